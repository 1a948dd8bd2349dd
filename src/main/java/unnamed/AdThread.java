/*
 * Loads banner ad data on a background thread and hands it to whichever screen created it, a game
 * canvas or a menu form, by writing that object's adData field. The ad listener callbacks are not
 * used for delivery, and each of them throws UnsupportedOperationException.
 */
package unnamed;

import InneractiveSDK.IADView;
import InneractiveSDK.InneractiveAdEventsListener;

import javax.microedition.midlet.MIDlet;

public class AdThread extends Thread implements InneractiveAdEventsListener {

    MIDlet midlet;
    GameCanvas game;
    FormCreator form;

    AdThread(MIDlet mainMidlet, GameCanvas gameCanvas) {
        this.midlet = mainMidlet;
        this.game = gameCanvas;
    }

    AdThread(MIDlet mainMidlet, FormCreator formCreator) {
        this.midlet = mainMidlet;
        this.form = formCreator;
    }

    /**
     * Each constructor sets only one of game or form, so only one branch runs. The fetch blocks
     * this thread, not the caller of start().
     */
    public void run() {
        if (game != null) {
            game.adData = IADView.getBannerAdData(midlet);
        } else if (form != null) {
            form.adData = IADView.getBannerAdData(midlet);
        }
    }

    public void inneractiveOnReceiveAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnFailedToReceiveAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnClickAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnSkipAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnReceiveDefaultAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
