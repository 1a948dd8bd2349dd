/*
 * Stand-in for LWUIT's Button: shows its command's name and runs the command when released.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;

public class Button extends Label {

    private final Command command;

    public Button(Command cmd) {
        super(cmd.name);
        setAlignment(CENTER);
        command = cmd;
    }

    public void paint(Graphics g) {
        g.g.drawRect(2, 2, getWidth() - 5, getHeight() - 5);
        super.paint(g);
    }

    public void pointerReleased(int x, int y) {
        command.actionPerformed(new ActionEvent(this));
    }
}
