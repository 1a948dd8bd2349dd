/*
 * Stand-in for LWUIT's Resources. It reads a plain text layout of its own: a line "[name]" starts
 * a theme, and the "key=value" lines after it are that theme's properties.
 */
package com.sun.lwuit.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class Resources {

    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();

    /** Reads a resource file from the class path; throws IOException when it is absent. */
    public static Resources open(String resource) throws IOException {
        InputStream in = Resources.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException(resource + " not found");
        }
        Resources res = new Resources();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        Hashtable theme = null;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.startsWith("[") && line.endsWith("]")) {
                String name = line.substring(1, line.length() - 1);
                theme = new Hashtable();
                res.themeNames.addElement(name);
                res.themes.put(name, theme);
            } else if (theme != null && eq > 0) {
                theme.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        reader.close();
        return res;
    }

    public String[] getThemeResourceNames() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    public Hashtable getTheme(String id) {
        return (Hashtable) themes.get(id);
    }
}
