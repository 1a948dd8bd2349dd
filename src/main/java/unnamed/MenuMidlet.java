/*
 * Starts the menu app either at once or through an ad screen. start runs the app when
 * VservManager.startMainApp is set. Otherwise it fills a configuration table and passes it to a
 * new VservManager's showAtStart. isStartInstanceRunning stops a second call from building another
 * manager while the first is pending.
 */
package unnamed;

import com.sun.lwuit.Display;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class MenuMidlet extends UVserv {
  static Hashtable configHashTable;

  static MIDlet vservMidlet;

  static boolean isStartInstanceRunning;

  public void startMainApp() {
    LocalApp app = new LocalApp(this);
    // Display.init must come before app.start, which loads the theme and shows forms.
    Display.init(this);
    app.start();
  }

  public void pauseMainApp() {

  }

  public void destroyApp(boolean unconditional) {

  }

  public void pauseApp() {
    // Pauses are passed on only after the main app has started.
    if (!VservManager.startMainApp) {
      return;
    }
    pauseMainApp();
  }

  public void constructorMainApp() {

  }

  protected void start() {
    if (VservManager.startMainApp) {
      startMainApp();
      return;
    }

    if (isStartInstanceRunning) {
      return;
    }

    isStartInstanceRunning = true;

    configHashTable = new Hashtable();
    configHashTable.put("staticAdOnlyOnFailure", "false");
    configHashTable.put("staticAdTemplate", "staticAd_start.txt");
    configHashTable.put("zoneId", "YOUR_ZONE_ID");
    configHashTable.put("viewMandatory", "true");
    configHashTable.put("staticAdPosition", "0");
    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
    // Screen sizes separated by vertical bars.
    configHashTable.put("supportedScreens",
        "352x288|300x250|216x162|168x126|120x90");

    configHashTable.put("showAds", "true");

    VservManager vservManager = new VservManager(this, configHashTable);
    vservManager.showAtStart();
  }
}
