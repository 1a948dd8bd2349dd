/*
 * Stand-in for LWUIT's Layout: places a form's components in its area.
 */
package com.sun.lwuit.layouts;

import java.util.Vector;

public abstract class Layout {

    public abstract void layoutContainer(Vector components, int x, int y, int width, int height);
}
