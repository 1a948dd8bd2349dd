/*
 * Stand-in for LWUIT's UIManager: keeps the theme; forms take their colours from it.
 */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {

    private static final UIManager INSTANCE = new UIManager();

    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }

    /** The theme's colour under key (hex digits), or defaultColor where the theme sets none. */
    public int getColor(String key, int defaultColor) {
        Object value = themeProps.get(key);
        return value == null ? defaultColor : Integer.parseInt((String) value, 16);
    }
}
