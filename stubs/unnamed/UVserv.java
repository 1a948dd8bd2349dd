/*
 * Stand-in for the Vserv ad SDK's UVserv: the MIDlet that the SDK puts under the app. It shows no
 * ad; it only starts the app through the hooks the app implements.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public abstract class UVserv extends MIDlet {

    public UVserv() {
        constructorMainApp();
    }

    public void startApp() {
        start();
    }

    protected abstract void start();

    public abstract void startMainApp();

    public abstract void pauseMainApp();

    public abstract void constructorMainApp();
}
