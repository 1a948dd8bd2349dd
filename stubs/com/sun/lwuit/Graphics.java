/*
 * Stand-in for LWUIT's Graphics, drawing on the lcdui Graphics of the screen. Scaled images are
 * drawn nearest neighbour.
 */
package com.sun.lwuit;

public class Graphics {

    static final int TOP_LEFT = javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT;
    static final int TOP_CENTER = javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.HCENTER;

    final javax.microedition.lcdui.Graphics g;

    Graphics(javax.microedition.lcdui.Graphics g) {
        this.g = g;
    }

    public void setColor(int rgb) {
        g.setColor(rgb);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    public void drawString(String str, int x, int y) {
        g.drawString(str, x, y, TOP_LEFT);
    }

    public void drawImage(Image img, int x, int y) {
        g.drawImage(img.image, x, y, TOP_LEFT);
    }

    public void drawImage(Image img, int x, int y, int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        int imageWidth = img.image.getWidth();
        int imageHeight = img.image.getHeight();
        int[] source = new int[imageWidth * imageHeight];
        img.image.getRGB(source, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        int[] scaled = new int[w * h];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                scaled[row * w + col] = source[row * imageHeight / h * imageWidth + col * imageWidth / w];
            }
        }
        g.drawImage(javax.microedition.lcdui.Image.createRGBImage(scaled, w, h, true), x, y, TOP_LEFT);
    }
}
