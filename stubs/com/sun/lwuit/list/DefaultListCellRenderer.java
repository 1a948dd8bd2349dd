/*
 * Stand-in for LWUIT's DefaultListCellRenderer. Forms keep it; with at most two commands a form
 * never draws a command menu list.
 */
package com.sun.lwuit.list;

public class DefaultListCellRenderer {

    public DefaultListCellRenderer(boolean showNumbers) {
    }
}
