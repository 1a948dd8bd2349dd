/*
 * Stand-in for LWUIT's BorderLayout. Only CENTER is used here: each component fills the area.
 */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;

import java.util.Vector;

public class BorderLayout extends Layout {

    public static final String CENTER = "Center";

    public void layoutContainer(Vector components, int x, int y, int width, int height) {
        for (int i = 0; i < components.size(); i++) {
            ((Component) components.elementAt(i)).setBounds(x, y, width, height);
        }
    }
}
