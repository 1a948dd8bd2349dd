/*
 * Stand-in for LWUIT's Component: bounds set by the form's layout, painting and taps.
 */
package com.sun.lwuit;

public class Component {

    public static final int CENTER = 4;

    int x;
    int y;
    int width;
    int height;
    Form form;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** No component here is given a name. */
    public String getName() {
        return null;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void paint(Graphics g) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    /** Asks for a new paint, only while this component's form is the one shown. */
    public void repaint() {
        Display display = Display.getInstance();
        if (form != null && display.current == form) {
            display.repaint();
        }
    }
}
