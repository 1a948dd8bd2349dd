/*
 * Stand-in for the Vserv ad SDK's VservManager. It fetches and shows no ad: the start ad hands
 * straight back to the MIDlet, and the end ad returns with the app still running.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp;

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        ((UVserv) midlet).start();
    }

    public void showAtEnd() {
    }
}
