/*
 * Stand-in for LWUIT's Command: a named action that the project overrides.
 */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public class Command implements ActionListener {

    final String name;

    public Command(String command) {
        name = command;
    }

    public void actionPerformed(ActionEvent evt) {
    }
}
