/*
 * Stand-in for LWUIT's Image, holding an lcdui Image.
 */
package com.sun.lwuit;

import java.io.IOException;

public class Image {

    final javax.microedition.lcdui.Image image;

    private Image(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    /** Loads a resource image; throws IOException when it is missing. */
    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    /** Takes an lcdui Image. */
    public static Image createImage(Object nativeImage) {
        return new Image((javax.microedition.lcdui.Image) nativeImage);
    }
}
