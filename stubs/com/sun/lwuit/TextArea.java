/*
 * Stand-in for LWUIT's TextArea, read only: the text wraps at spaces and at line breaks to the
 * component's width.
 */
package com.sun.lwuit;

import javax.microedition.lcdui.Font;

public class TextArea extends Component {

    private final String text;

    public TextArea(String text) {
        this.text = text;
    }

    public TextArea(String text, int rows, int columns) {
        this(text);
    }

    /** The stand-in's text areas take no typing; only false is passed here. */
    public void setEditable(boolean editable) {
    }

    public void paint(Graphics g) {
        Font font = Font.getDefaultFont();
        int y = 2;
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = paragraphs[p].split(" ");
            for (int i = 0; i < words.length; i++) {
                String longer = line.length() == 0 ? words[i] : line + " " + words[i];
                if (line.length() > 0 && font.stringWidth(longer) > getWidth() - 4) {
                    g.drawString(line, 2, y);
                    y += font.getHeight();
                    longer = words[i];
                }
                line = longer;
            }
            g.drawString(line, 2, y);
            y += font.getHeight();
        }
    }
}
