/*
 * Stand-in for LWUIT's Display: one lcdui Canvas on the MIDlet's screen that paints the current
 * Form and passes taps to it.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public class Display extends Canvas {

    private static Display instance;

    private MIDlet midlet;

    Form current;

    public static void init(Object midlet) {
        instance = new Display();
        instance.midlet = (MIDlet) midlet;
        instance.setFullScreenMode(true);
        javax.microedition.lcdui.Display.getDisplay(instance.midlet).setCurrent(instance);
    }

    /**
     * Null until init runs, and each init replaces it, unlike LWUIT, whose getInstance returns one
     * instance for the whole run.
     */
    public static Display getInstance() {
        return instance;
    }

    public void exitApplication() {
        midlet.notifyDestroyed();
    }

    protected void paint(javax.microedition.lcdui.Graphics g) {
        if (current != null) {
            current.paint(g, getWidth(), getHeight());
        }
    }

    protected void pointerPressed(int x, int y) {
        if (current != null) {
            current.pointer(Form.PRESSED, x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (current != null) {
            current.pointer(Form.RELEASED, x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (current != null) {
            current.pointer(Form.DRAGGED, x, y);
        }
    }
}
