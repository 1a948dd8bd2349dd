/*
 * Stand-in for the Inneractive ad SDK's IADView. It fetches nothing: the banner is a blank image
 * made here, and its click-through address points at this machine.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

    public static Vector getBannerAdData(MIDlet midlet) {
        Vector data = new Vector();
        data.addElement(Image.createImage(320, 50));
        data.addElement("http://localhost/banner");
        return data;
    }
}
