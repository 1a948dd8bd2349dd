/*
 * Runs MenuMidlet in MicroEmulator's headless mode and plays it through Screen, which reads the
 * stub LWUIT form that is current and taps through the emulator's input. Later tests step a
 * detached GameCanvas frame by frame on an off-screen Graphics instead. Tests share one running
 * MIDlet: @Before launches it only when the menu is not shown, and screen tests go back to the
 * menu when they end. MicroEmulator messages are queued by text in requests, where tests look for
 * the addresses the MIDlet opens. The record store outlasts each test, so tests that check the
 * high score write it first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Display;
import com.sun.lwuit.Screen;
import com.sun.lwuit.TextArea;

import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Runs the MIDlet in MicroEmulator as the host does, and plays it through taps on its screen. */
public class MenuMidletTest {

    /**
     * Message texts in arrival order; startAtTheMenu empties it so each test sees only its own.
     */
    static final Vector<String> requests = new Vector<String>();

    @BeforeClass
    public static void listenForRequests() {
        Message.addListener((level, title, text, throwable) -> requests.add(text));
    }

    /** The menu is on the MIDlet's screen and painted, so its buttons have their places. */
    static boolean menuShown() {
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        // The last check needs a paint, because the stub layout sets component bounds only when
        // the form is painted; until then taps would miss the buttons.
        return midlet instanceof MenuMidlet && "Menu".equals(Screen.title())
                && javax.microedition.lcdui.Display.getDisplay(midlet).getCurrent() == Display.getInstance()
                && Screen.component(0).getWidth() > 0;
    }

    @Before
    public void startAtTheMenu() {
        if (!menuShown()) {
            // Display.init in the new MIDlet replaces the instance, so waiting for a change keeps
            // menuShown from passing on the old one.
            Display shown = Display.getInstance();
            Headless.main(new String[] {"--usesystemclassloader", "unnamed.MenuMidlet"});
            waitFor(() -> Display.getInstance() != shown);
        }
        waitFor(MenuMidletTest::menuShown);
        requests.clear();
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls without sleeping and fails the test after 30 seconds, for example when a screen
        // never appears.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    static void waitForRequest(String address) {
        waitFor(() -> requests.size() > 0);
        // Takes the oldest message, so requests must be checked in the order they were made.
        assertTrue(requests.remove(0).endsWith(address));
    }

    static void back() {
        Screen.press("Back");
        waitFor(MenuMidletTest::menuShown);
    }

    static GameCanvas newGame() {
        Screen.press("New Game");
        waitFor(() -> "Flying Bird".equals(Screen.title()));
        return (GameCanvas) Screen.component(0);
    }

    @Test
    public void startPassesTheStartAdToTheThemedMenu() {
        assertTrue(VservManager.startMainApp);
        // items() lists labels and buttons before commands, so the menu has these seven buttons
        // and no command.
        assertEquals("New Game|High Score|Game Rules|About Us|Like Us|Help|Exit|", Screen.items());
        // The stub Form fills the screen with the theme's bgColor, or white when no theme sets it,
        // so any other colour here shows the theme was applied.
        assertEquals(0x1c2e4a, Screen.pixel(null, 0, 0));
    }

    @Test
    public void newGameFliesTheBirdUntilItsLivesRunOut() {
        // Resetting the saved score to 0 lets the last assertion see the score this game saves.
        new HighScore().upDateScore(0);
        GameCanvas game = newGame();
        waitFor(() -> !game.animation);
        assertEquals(game.w * 5 / 100, game.playerLocationX);
        int start = game.playerLocationY;
        Screen.tap(game.w * 3 / 4, 50);
        // The 3-pixel margins keep small drift from counting: a tap on the right side must raise
        // the bird, and a tap on the left side must lower it.
        waitFor(() -> game.playerLocationY < start - 3);
        int high = game.playerLocationY;
        Screen.tap(game.w / 4, 50);
        waitFor(() -> game.playerLocationY > high + 3);
        Screen.tap(game.w * 3 / 4, 50);
        waitFor(() -> game.life < 2);
        waitFor(() -> game.gameoverflag);
        back();
        assertTrue(game.score > 0);
        assertEquals(game.score, new HighScore().previousScore);
    }

    @Test
    public void highScoreShowsTheSavedScore() {
        new HighScore().upDateScore(42);
        Screen.press("High Score");
        waitFor(() -> "High Score".equals(Screen.title()));
        assertEquals(" High Score : 42|Back|Exit|", Screen.items());
        back();
    }

    @Test
    public void gameRulesAndAboutUsShowTheirTexts() {
        Screen.press("Game Rules");
        waitFor(() -> "Game Rules".equals(Screen.title()));
        assertTrue(Screen.component(0) instanceof TextArea);
        back();
        Screen.press("About Us");
        waitFor(() -> "About Us".equals(Screen.title()));
        assertTrue(Screen.component(0) instanceof TextArea);
        back();
    }

    @Test
    public void helpBackOpensTheBanner() {
        Screen.press("Help");
        waitFor(() -> "Help".equals(Screen.title()));
        back();
        // The address the IADView stub gives its banner.
        waitForRequest("http://localhost/banner");
    }

    @Test
    public void likeUsRequestsTheLikePageOnEveryPress() {
        Screen.press("Like Us");
        waitForRequest("&appId=YOUR_APP_ID");
        // A second press must raise a second request, and the menu must stay shown.
        Screen.press("Like Us");
        waitForRequest("&appId=YOUR_APP_ID");
        assertTrue(menuShown());
    }

    @Test
    public void exitEndsTheMidlet() {
        Screen.press("Exit");
        waitFor(() -> {
            MIDletAccess launcher = MIDletBridge.getMIDletAccess();
            // The MIDlet has ended once the launcher's display shows a List.
            return !(MIDletBridge.getCurrentMIDlet() instanceof MenuMidlet) && launcher != null
                    && launcher.getDisplayAccess() != null
                    && launcher.getDisplayAccess().getCurrent() instanceof List;
        });
    }

    @Test
    public void gameOverShowsTheBannerAndATapOpensIt() {
        GameCanvas game = newGame();
        waitFor(() -> game.gameoverflag && game.adData != null);
        // The IADView stub's banner is a blank mutable image, which MIDP makes white, so white
        // here shows the banner is drawn.
        assertEquals(0xffffff, Screen.pixel(game, game.w / 2, 3));
        Screen.tap(game.w / 2, 100);
        waitForRequest("http://localhost/banner");
        back();
    }

    /** A game of the given size, set up by its first frame, with the intro skipped. */
    static GameCanvas game() {
        // Not added to any form, so its repaint requests are dropped and only frames() moves it
        // on.
        GameCanvas game = new GameCanvas();
        game.setBounds(0, 0, 176, 176);
        frames(game, 1);
        game.animation = false;
        return game;
    }

    static void frames(GameCanvas game, int count) {
        // Each paint draws and advances one frame; the off-screen Graphics keeps the device screen
        // out of it.
        com.sun.lwuit.Graphics g = Screen.graphics(176, 176);
        for (int i = 0; i < count; i++) {
            game.paint(g);
        }
    }

    @Test
    public void crossingAFireBallScoresAndRespawnsIt() {
        GameCanvas game = game();
        for (int crossed = 1; crossed <= 4; crossed++) {
            // x 5 lies left of the bird's x, 176 * 5 / 100 = 8, so the next frame counts the
            // crossing and sends every fire ball back beyond x 10.
            game.brickLocations[0][0] = 5;
            frames(game, 1);
            assertEquals(crossed, game.score);
            for (int i = 0; i < game.brickCount; i++) {
                assertTrue(game.brickLocations[i][0] > 10);
            }
        }
    }

    @Test
    public void levelUpRaisesSpeedAndTargetAndSavesTheScore() {
        new HighScore().upDateScore(0);
        GameCanvas game = game();
        game.brickCrossed = game.targetBricksCross + 1;
        frames(game, 2);
        assertEquals(2, game.level);
        assertEquals(3, game.brickSpeed);
        // 10 + 5 * 3 + 30 = 55.
        assertEquals(10 + 5 * 3 + 30, game.targetBricksCross);
        assertEquals(4, game.brickCount);
        assertTrue(game.brickLocations[3][0] > 0);
        assertEquals(200, new HighScore().previousScore);
    }

    @Test
    public void appleSpeedsUpTheGameUntilItWearsOff() {
        GameCanvas game = game();
        game.playerLocationX = 8;
        // A target of 1000 keeps a level change out of this test.
        game.targetBricksCross = 1000;
        game.brickCrossed = 11;
        frames(game, 1);
        assertFalse(game.powerflag);
        game.powerx = 20;
        game.powery = game.playerLocationY;
        frames(game, 1);
        assertTrue(game.powerGrantedFlag);
        assertEquals(6, game.brickSpeed);
        assertEquals(4, game.bgSpeed);
        assertEquals(1, game.time);
        frames(game, 100);
        assertFalse(game.powerGrantedFlag);
        assertEquals(2, game.brickSpeed);
        assertEquals(1, game.bgSpeed);
        assertEquals(20, game.time);
    }

    @Test
    public void highScoreKeepsTheLastSavedScore() {
        // A later, lower score replaces an earlier one, because upDateScore does not compare
        // scores.
        new HighScore().upDateScore(42);
        assertEquals(42, new HighScore().previousScore);
        new HighScore().upDateScore(7);
        assertEquals(7, new HighScore().previousScore);
    }

    @Test
    public void menuShowsWithoutTheThemeFile() throws Exception {
        // This works only when aa.res is a plain file on the class path, because its URI must
        // become a File to be renamed.
        File theme = new File(MenuMidletTest.class.getResource("/aa.res").toURI());
        File aside = new File(theme.getPath() + ".aside");
        assertTrue(theme.renameTo(aside));
        try {
            // startApp runs again on the running MIDlet, and waiting for a new Display shows that
            // the menu was rebuilt with the theme file gone.
            Display shown = Display.getInstance();
            ((MenuMidlet) MIDletBridge.getCurrentMIDlet()).startApp();
            waitFor(() -> Display.getInstance() != shown && menuShown());
        } finally {
            // Restoring the name keeps the theme for later tests.
            aside.renameTo(theme);
        }
    }
}
