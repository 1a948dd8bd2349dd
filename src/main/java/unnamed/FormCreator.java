/*
 * Builds the game's LWUIT menu screens and wires their commands so that each screen can move to
 * another. Every navigation rebuilds the target form from scratch, and every Back command returns
 * to a fresh main menu stored in resultForm. getForm and the Help screen's Back command start an
 * AdThread that fills adData later, so the form is built before that data has arrived. The Like Us
 * command opens a web page and, once per run, configures and shows an end ad through VservManager
 * using the static fields.
 */
package unnamed;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.GridLayout;
import com.sun.lwuit.list.DefaultListCellRenderer;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

class FormCreator implements ActionListener {

    Form resultForm;
    /**
     * The MIDlet used for platform requests and passed to AdThread and GameCanvas; the constructor
     * accepts only a MenuMidlet.
     */
    MIDlet mainMidlet;
    // banner ad data filled in by AdThread; element 1 is the ad's target URL
    Vector adData;
    // Like Us fields. These are static, so they are shared by every Like Us command ever created,
    // not just this menu instance.
    static MIDlet vservMidlet;
    static Hashtable configHashTable;
    /**
     * Set true by the first Like Us press and never cleared here, so later presses still open the
     * page but skip the ad setup.
     */
    static boolean isEndInstanceRunning;

    /**
     * A single Exit command instance is added to every form this class builds; it ends the whole
     * application through LWUIT's Display.
     */
    public Command exitCommand = new Command("Exit") {

        public void actionPerformed(ActionEvent ev) {
            Display.getInstance().exitApplication();
        }
    };

    FormCreator(MenuMidlet menuMidlet) {
        this.mainMidlet = menuMidlet;
    }

    /**
     * Each call starts an ad fetch and returns at once, so the returned form is built before
     * adData is filled. Names must match exactly; any other name, including Menu, gives an empty
     * form from createForm titled with that name.
     */
    Form getForm(String name) {
        new AdThread(mainMidlet, this).start();
        if (name.equals("Main Menu")) {
            return mainMenuForm();
        } else if (name.equals("Help")) {
            return createHelpForm();
        } else if (name.equals("New Game")) {
            return newGameForm();
        } else {
            return createForm(name);
        }
    }

    /**
     * Shared setup for most screens: a centered title and a menu cell renderer. newGameForm and
     * continueGameForm create their Form directly and skip this.
     */
    public Form createForm(String title) {
        Form f = new Form(title);
        f.getTitleComponent().setAlignment(Component.CENTER);
        f.setMenuCellRenderer(new DefaultListCellRenderer(false));
        return f;
    }

    private Form createHelpForm() {
        Form f = createForm("Help");
        f.setLayout(new BorderLayout());

        String text = "Contact us :" + "\n" + "games@studio.example" + "\n" + "www.studio.example" + "\n" + "for any issue" + "\n" + "please drop us mail" + "\n" + "we shall happy to" + "\n" + "help you.";

        TextArea t = new TextArea(text);
        t.setEditable(false);
        f.addComponent(BorderLayout.CENTER, t);
        Command backCommand = new Command("Back") {
            public void actionPerformed(ActionEvent ev) {
                // The URL is opened only when an ad has arrived, and it is read from element 1, so
                // adData must hold at least two elements. A new fetch then refreshes adData for
                // the next visit. If the platform request fails, the refresh is skipped but the
                // menu is still shown.
                if (adData != null) {

                    try {
                        mainMidlet.platformRequest(adData.elementAt(1).toString());
                        new AdThread(mainMidlet, FormCreator.this).start();
                    } catch (ConnectionNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
                resultForm = mainMenuForm();
                resultForm.show();
            }
        };

        f.addCommand(backCommand);
        f.addCommand(exitCommand);
        return f;
    }

    private Form newGameForm() {
        Form f = new Form("Flying Bird");
        f.setLayout(new BorderLayout());
        // A new canvas is made on each call, so each New Game starts from fresh canvas state
        // rather than reusing an earlier canvas.
        final GameCanvas gc = new GameCanvas(mainMidlet);

        f.addComponent(BorderLayout.CENTER, gc);
        Command backCommand = new Command("Back") {
            public void actionPerformed(ActionEvent ev) {

                try {
                    // The music may not have been created yet. A MediaException on stop is only
                    // printed, and the menu is still shown.
                    if (gc.gameMusic != null) {
                        gc.gameMusic.stop();
                    }
                } catch (MediaException ex) {
                    ex.printStackTrace();
                }
                resultForm = mainMenuForm();
                resultForm.show();
            }
        };
        f.addCommand(backCommand);

        f.addCommand(exitCommand);
        return f;
    }

    private Form continueGameForm() {
        Form f = new Form("Flying Bird");
        f.setLayout(new BorderLayout());
        Command backCommand = new Command("Back") {
            public void actionPerformed(ActionEvent ev) {
                // Like every Back command here, this builds a new main menu instead of returning
                // to an earlier form object.
                resultForm = mainMenuForm();
                resultForm.show();
            }
        };
        f.addCommand(backCommand);
        f.addCommand(exitCommand);
        return f;
    }

    private Form aboutUsForm() {
        Form f = createForm("About Us");
        f.setLayout(new BorderLayout());
        String text = "\n" + "Developer  : Alex Doe"
                + "\n" + "Application: Flying Bird" + "\n" + "Version    : Version 1.0" + "\n \n" + "\n" + "games@studio.example"
                + "\n" + "www.studio.example";
        TextArea t = new TextArea(text);
        t.setEditable(false);
        f.addComponent(BorderLayout.CENTER, t);
        Command backCommand = new Command("Back") {
            public void actionPerformed(ActionEvent ev) {
                resultForm = mainMenuForm();
                resultForm.show();
            }
        };
        f.addCommand(backCommand);
        f.addCommand(exitCommand);
        return f;
    }

    private Form highScoreForm() {
        Form f = createForm("High Score");
        f.setLayout(new BorderLayout());
        // The score is read once when the form is built, so the label shows the value at that
        // moment and does not update while the form is open.
        HighScore highScore = new HighScore();
        f.addComponent(BorderLayout.CENTER, new Label(" High Score : " + highScore.previousScore));
        Command backCommand = new Command("Back") {
            public void actionPerformed(ActionEvent ev) {
                resultForm = mainMenuForm();
                resultForm.show();
            }
        };
        f.addCommand(backCommand);
        f.addCommand(exitCommand);
        return f;
    }

    private Form gameRulesForm() {
        Form f = createForm("Game Rules");
        f.setLayout(new BorderLayout());
        String text = "Take up and down "
                + "bird using arrow touch on screen.It Will move fast if "
                + "dragged.Save it from fire balls.Enjoy :)";
        // Sized to 20 rows by 15 columns, so the rules text wraps within a narrow area.
        TextArea t = new TextArea(text, 20, 15);
        t.setEditable(false);
        f.addComponent(BorderLayout.CENTER, t);
        Command backCommand = new Command("Back") {
            public void actionPerformed(ActionEvent ev) {
                resultForm = mainMenuForm();
                resultForm.show();
            }
        };
        f.addCommand(backCommand);
        f.addCommand(exitCommand);
        return f;
    }

    private Form mainMenuForm() {
        Form mainForm = createForm("Menu");
        mainForm.setLayout(new GridLayout(4, 1));
        Command newGame = new Command("New Game") {
            public void actionPerformed(ActionEvent ev) {
                newGameForm().show();
            }
        };
        Command continueGame = new Command("Continue") {
            public void actionPerformed(ActionEvent ev) {
                Form f = continueGameForm();
                f.show();
            }
        };
        Command aboutUs = new Command("About Us") {
            public void actionPerformed(ActionEvent ev) {
                aboutUsForm().show();
            }
        };
        Command highScore = new Command("High Score") {
            public void actionPerformed(ActionEvent ev) {
                highScoreForm().show();
            }
        };
        Command gameRules = new Command("Game Rules") {
            public void actionPerformed(ActionEvent ev) {
                gameRulesForm().show();
            }
        };
        Command likeUs = new Command("Like Us") {
            public void actionPerformed(ActionEvent ev) {
                try {
                    // A failed platform request is only printed, and the handler goes on to the ad
                    // setup either way.
                    mainMidlet.platformRequest("https://www.facebook.com/plugins/likebox.php?href=https%3A%2F%2Fwww.facebook.com%2Fpages%2FExample-Studio%2F000000000000000&width&height=290&colorscheme=light&show_faces=true&header=true&stream=false&show_border=true&appId=YOUR_APP_ID");
                } catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                }

                // This is assigned before the guard, so the static MIDlet reference is refreshed
                // on every press even when the setup is skipped.
                vservMidlet = mainMidlet;
                // the end ad is shown only once
                if (isEndInstanceRunning) {
                    return;
                }

//              ---------------- Put your Zone ID in place of following in between double quotes------------------
                String zoneId = "YOUR_ZONE_ID";
//                ------------------------------END-----------------------------------

                isEndInstanceRunning = true;

                // Because the flag is set just above, this table is built at most once per run. It
                // is replaced rather than merged, and all of its values are strings.
                configHashTable = new Hashtable();

//                ------------------ Replace value of key according to your choice-----------------------------
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", zoneId);
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                configHashTable.put("showAds", "true");
//                ------------------------END OF SETTING AD PROPERTIES------------------------------------------

                VservManager vservManager = new VservManager(vservMidlet, configHashTable);
                // Hands the static config and the MIDlet to VservManager and asks it to show the
                // end ad.
                vservManager.showAtEnd();
            }
        };

        // Each button wraps its command, so a press runs that command's actionPerformed. Help and
        // Exit are added as form commands instead.
        Button b1 = new Button(newGame);
        Button b2 = new Button(highScore);
        Button b3 = new Button(gameRules);
        Button b4 = new Button(aboutUs);
        final Button b5 = new Button(likeUs);
        Command helpCommand = new Command("Help") {
            public void actionPerformed(ActionEvent ev) {
                // Going through getForm rather than createHelpForm also starts another ad fetch
                // before the Help form appears.
                resultForm = getForm("Help");
                resultForm.show();
            }
        };

        mainForm.addComponent(b1);
        mainForm.addComponent(b2);
        mainForm.addComponent(b3);
        mainForm.addComponent(b4);
        mainForm.addComponent(b5);
        mainForm.addCommand(helpCommand);
        mainForm.addCommand(exitCommand);
        return mainForm;
    }

    /**
     * Acts only for a component named New Game, which opens a fresh game form; any other name is
     * printed and ignored. A component with no name makes equals throw, because the name is
     * dereferenced.
     */
    public void actionPerformed(ActionEvent ae) {
        System.out.println(ae.getComponent().getName());
        String componentName = ae.getComponent().getName();

        if (componentName.equals("New Game")) {
            newGameForm().show();
        }
    }
}
