/*
 * Stand-in for LWUIT's ActionEvent: the component that raised it, or null for a command's cell.
 */
package com.sun.lwuit.events;

import com.sun.lwuit.Component;

public class ActionEvent {

    private final Component source;

    public ActionEvent(Component source) {
        this.source = source;
    }

    public Component getComponent() {
        return source;
    }
}
