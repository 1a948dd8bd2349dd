package com.sun.lwuit;

import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.InputMethodImpl;

/**
 * Test helper: reads the form on the emulator's screen, and taps it through the emulator's input
 * as a player does.
 */
public class Screen {

    public static String title() {
        Display display = Display.getInstance();
        // Null before the first Display.init or while no form is shown, so waits can poll this
        // from the start.
        return display == null || display.current == null ? null : display.current.title.text;
    }

    public static Component component(int index) {
        return (Component) Display.getInstance().current.components.elementAt(index);
    }

    /** The texts of the current form's labels and buttons, then its commands, joined by '|'. */
    public static String items() {
        Form form = Display.getInstance().current;
        StringBuffer items = new StringBuffer();
        // Buttons extend Label, so they are listed here too. Text areas and other components are
        // left out, and every item, the last one included, ends in '|'.
        for (int i = 0; i < form.components.size(); i++) {
            if (form.components.elementAt(i) instanceof Label) {
                items.append(((Label) form.components.elementAt(i)).text).append('|');
            }
        }
        for (int i = 0; i < form.commands.size(); i++) {
            items.append(((Command) form.commands.elementAt(i)).name).append('|');
        }
        return items.toString();
    }

    public static void tap(int x, int y) {
        // Goes through the emulator's input so that the tap takes the same path to the Display as
        // a player's tap.
        InputMethodImpl input = (InputMethodImpl) DeviceFactory.getDevice().getInputMethod();
        input.pointerPressed(x, y);
        input.pointerReleased(x, y);
    }

    /** Taps the button or the command cell that shows name. */
    public static void press(String name) {
        Display display = Display.getInstance();
        Form form = display.current;
        for (int i = 0; i < form.components.size(); i++) {
            Component cmp = (Component) form.components.elementAt(i);
            // A button wins over a command with the same name.
            if (cmp instanceof Button && ((Button) cmp).text.equals(name)) {
                tap(cmp.x + cmp.width / 2, cmp.y + cmp.height / 2);
                return;
            }
        }
        for (int i = 0; i < form.commands.size(); i++) {
            if (((Command) form.commands.elementAt(i)).name.equals(name)) {
                // The cells split the width equally, as Form draws them. At 176 wide with two
                // commands, the second is tapped at x 132. Two pixels above the bottom is inside
                // the command bar.
                int cell = display.getWidth() / form.commands.size();
                tap(cell * i + cell / 2, display.getHeight() - 2);
                return;
            }
        }
        throw new AssertionError(name + " is not on " + title());
    }

    /** The colour that a paint of the screen gives at x, y of the component, or of the screen. */
    public static int pixel(Component cmp, int x, int y) {
        Display display = Display.getInstance();
        javax.microedition.lcdui.Image image =
                javax.microedition.lcdui.Image.createImage(display.getWidth(), display.getHeight());
        display.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, cmp == null ? x : cmp.x + x, cmp == null ? y : cmp.y + y, 1, 1);
        // Alpha is dropped so that tests compare plain RGB values.
        return rgb[0] & 0xffffff;
    }

    public static Graphics graphics(int width, int height) {
        return new Graphics(javax.microedition.lcdui.Image.createImage(width, height).getGraphics());
    }
}
