/*
 * Stand-in for LWUIT's Label: one line of text, left or centred.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Font;

public class Label extends Component {

    final String text;
    private int alignment;

    public Label(String text) {
        this.text = text;
    }

    public void setAlignment(int align) {
        alignment = align;
    }

    public void paint(Graphics g) {
        Font font = Font.getDefaultFont();
        int left = alignment == CENTER ? (getWidth() - font.stringWidth(text)) / 2 : 2;
        g.drawString(text, left, (getHeight() - font.getHeight()) / 2);
    }
}
