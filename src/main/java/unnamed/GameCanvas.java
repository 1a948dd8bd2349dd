/*
 * Runs a side-scrolling dodging game inside one component whose paint method is the game loop:
 * each call draws a frame, updates state, sleeps for time milliseconds and requests another
 * repaint. The first paint sets sizes and positions from the component's width and height. An
 * intro animation then slides the sprite in. After that, each frame scrolls the background, moves
 * and recycles bricks, moves the player after taps, checks collisions and may spawn a power-up.
 * Bricks live in two parallel ten-slot arrays kept packed below brickCount, and updateGameStatus
 * turns crossed-brick and life counts into flags that the next paint acts on.
 */
package unnamed;

import com.sun.lwuit.Component;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

class GameCanvas extends Component implements CommandListener {

    Random random;
    int w;
    int h;
    boolean loadBackground;
    int playerLocationX;
    int playerLocationY;
    int playerWidth;
    int playerHeight;
    public boolean clickFlag;
    public boolean moveUp;
    /**
     * Each row holds a brick's x and y; a row of 0,0 marks a free slot that fillBrickLocations may
     * refill, and a slot with x of 0 is neither moved nor drawn.
     */
    int[][] brickLocations;
    /**
     * Width and height for each slot, parallel to brickLocations.
     */
    int[][] brickDimensions;
    int brickCount = 1;
    public int gameLevel;
    public boolean newBrick;
    /**
     * Milliseconds slept at the end of every paint; a power-up boost sets it to 1 and level-ups
     * lower it by 3 while it is above 10.
     */
    int time = 20;
    int brickSpeed = 1;
    int userSpeed = 1;
    int bgSpeed = 1;
    Image batman;
    Image levelNumber;
    int level = 1;
    public boolean initilizeVariables = false;
    public boolean animation = true;
    public boolean gameoverflag = false;
    int score = 0;
    int maxBricksOnScreen;
    int targetBricksCross;
    public int life;
    public int brickCrossed = 0;
    public boolean levelCompleted = false;
    public int collisionWithBrickNumber = -1;
    public Image ballImage;
    public Image gameOver;
    public Image up;
    public Image down;
    int highScore = 0;
    int h75;
    public Player gameMusic;
    Vector adData;
    MIDlet mainMidlet;
    boolean flag501;
    Image bg;
    int bgx = 0;
    /**
     * Five frames that drawPlayer cycles through.
     */
    Image[] sprite = new Image[5];
    Image power;
    int spriteCounter = 0;
    /**
     * True while no power-up is on screen; it is cleared on spawn and set again when the power-up
     * is eaten or passes the left edge.
     */
    public boolean powerflag = true;
    int powerx;
    int powery;
    int powerWH;
    public boolean powerGrantedFlag = false;
    int powerType = 1;
    /**
     * Times 10 this gives the crossed-brick threshold for the next power-up; it grows by level
     * after each spawn.
     */
    int powerCount = 1;
    /**
     * Brick and background speeds saved when a boost starts and restored when it ends.
     */
    public int oldSpeed;
    public int oldBgSpeed;
    public int powerCounter;

    public GameCanvas() {
        try {
            for (int i = 0; i < sprite.length; i++) {
                sprite[i] = Image.createImage("/bird" + i + ".png");
            }
            spriteCounter = 0;
            ballImage = Image.createImage("/ball1.png");
            up = Image.createImage("/up.png");
            down = Image.createImage("/down.png");
            bg = Image.createImage("/bg.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        highScore = new HighScore().previousScore;
        try {
            gameMusic = Manager.createPlayer(this.getClass().getResourceAsStream("/smooth.mp3"), "audio/mpeg");
            // A loop count of -1 repeats the track indefinitely.
            gameMusic.setLoopCount(-1);
            gameMusic.start();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        String str = System.getProperty("microedition.platform");
        System.out.println(str);
        // flag501 is set only when the platform text before the first slash matches one model
        // name, ignoring case; a null property or one with no slash leaves it false.
        if (str != null && str.indexOf("/") >= 0
                && str.substring(0, str.indexOf("/")).equalsIgnoreCase("Nokia501")) {
            flag501 = true;
        }
    }

    GameCanvas(MIDlet mainMidlet) {
        this();
        this.mainMidlet = mainMidlet;
        // Keeps the MIDlet for platformRequest and starts an AdThread given the MIDlet and this
        // canvas.
        new AdThread(mainMidlet, this).start();
    }

    public void imageNumberChange() {
    }

    public void paint(Graphics g) {
        w = this.getWidth();
        h = this.getHeight();

        // Initialisation waits for the first paint because it needs the component's real width and
        // height.
        if (!initilizeVariables) {
            initilizeVariables();
            initilizeVariables = true;
        }

        if (animation) {
            animationIsGoingOn(g);
        } else if (gameoverflag) {
            try {
                gameOver = Image.createImage("/gameover1.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            updateScreen(g);
            g.drawImage(gameOver, 10, 10, w - 10, h - 10);
            if (adData != null) {
                // The first element of adData is drawn as a banner over the top seventh of the
                // screen.
                g.drawImage(Image.createImage(adData.elementAt(0)), 0, 0, this.getWidth(), this.getHeight() / 7);
            }
        } else if (levelCompleted && !powerGrantedFlag) {
            System.out.println("Level Increasing......");
            level++;
            gameLevel(level);
            levelCompleted = false;
        } else if (powerGrantedFlag) {

            switch (powerType) {
                case 1:
                    // The boost lasts 99 frames: powerCounter starts at 1 and reaches 100, and
                    // then the saved speeds and the 20 ms delay return. No collisions or player
                    // moves happen during it.
                    if (powerCounter < 100) {
                        powerCounter++;
                    }
                    if (powerCounter >= 100) {
                        powerGrantedFlag = false;
                        bgSpeed = oldBgSpeed;
                        brickSpeed = oldSpeed;
                        time = 20;
                        powerflag = true;
                    }
                    updateScreen(g);
                    showBricks(g);
                    drawPlayer(g);
                    break;
                default:
                    break;
            }
        } else {
            if (!loadBackground) {
                loadScreen(g);
            } else {
                updateScreen(g);
            }
            showBricks(g);

            if (clickFlag) {
                upDatePlayerLocation();
            }
            // On a hit, a life is lost and the struck brick is cleared and removed by shifting
            // later slots down, which also refills the last slot.
            if (checkForCollison()) {
                life--;
                brickLocations[collisionWithBrickNumber][0] = 0;
                brickLocations[collisionWithBrickNumber][1] = 0;
                swapToPreviousIndex(collisionWithBrickNumber);
            }
            // spawn a power-up once the crossed brick count reaches the next threshold
            if (brickCrossed > 10 * powerCount && brickCrossed < 10 * powerCount + 10 && powerflag) {
                // Example: with powerCount 1 the spawn window is 11 to 19 crossed bricks; a spawn
                // at level 2 makes powerCount 3, so the next window is 31 to 39.
                powerCount += level;
                powerflag = false;
                powerCounter = 1;
                // powery falls within the top 70 percent of the height, and powerx starts 10
                // pixels past the right edge.
                powery = randomInRange(percentage(h, 70));
                powerx = w + 10;
                powerType = 1;
                try {
                    power = Image.createImage("/apple1.png");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (!powerflag) {
                if (powerx < 0) {
                    power = null;
                    powerflag = true;
                }
                if (power != null) {
                    g.drawImage(power, powerx, powery, powerWH, powerWH);
                    powerx -= brickSpeed;
                    // Checked only once the power-up passes mid-screen; eating it saves the
                    // speeds, triples the brick speed, quadruples the background speed and drops
                    // the delay to 1 ms.
                    if (powerx < w / 2 && ispowerEaten()) {
                        powerGrantedFlag = true;
                        oldSpeed = brickSpeed;
                        oldBgSpeed = bgSpeed;
                        brickSpeed *= 3;
                        bgSpeed *= 4;
                        time = 1;
                        power = null;
                        powerflag = true;
                    }
                }
            }
            drawPlayer(g);

        }
        // These three steps run after every branch, so each paint schedules the next frame.
        updateGameStatus();
        delay(time);
        repaint();
    }

    /**
     * Maps nextInt into 0 to limit-1 by folding negative remainders, for example -7 % 5 = -2,
     * which is returned as 3. A limit of 0 throws ArithmeticException.
     */
    public int randomInRange(int limit) {
        int i = random.nextInt() % limit;
        if (i < 0) 
            return i + limit;
        return i;
    }

    public void delay(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    public void makeSound(int note) {
        try {
            // Plays the note for 100 ms at volume 100; media failures are ignored.
            Manager.playTone(note, 100, 100);
        } catch (MediaException me) {
        }
    }

    public void pointerPressed(int x, int y) {
        System.out.println("Clicked ...");
        if (!gameoverflag) {
            // A tap on the right half moves the player up and a tap on the left half moves it
            // down; after game over a tap opens the second entry of adData as a URL.
            moveUp = x > w / 2;
        } else {
            try {
                if (adData != null) {
                    System.out.println("CLICK URL : " + adData.elementAt(1).toString());
                    mainMidlet.platformRequest(adData.elementAt(1).toString());
                }
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        // clickFlag is never cleared after a tap, so the player keeps drifting every frame in the
        // last chosen direction.
        clickFlag = true;
        repaint();
    }

    public void pointerReleased(int x, int y) {
        repaint();
    }

    public void pointerDragged(int x, int y) {
        // Each drag event moves the player one pixel: down on the left half, up on the right.
        // Clamping happens only in upDatePlayerLocation.
        if (x < w / 2) {
            playerLocationY++;
        } else {
            playerLocationY--;
        }
        repaint();
    }

    private void loadScreen(Graphics g) {
        loadBackground = true;
    }

    private void updateScreen(Graphics g) {
        w = this.getWidth();
        h = this.getHeight();
        g.setColor(0);
        g.drawImage(bg, bgx, 0);
        // Once fewer than w pixels of the image remain, a second copy is drawn 1000 pixels to the
        // right. Example: with w=240 and bgx=-800, the copy lands at x=200. bgx wraps to 0 at
        // -1000.
        bgx -= bgSpeed;
        if (bgx <= -1000 + w) {
            g.drawImage(bg, 1000 + bgx, 0);
        }
        if (bgx <= -1000) {
            bgx = 0;
        }
        // The game-over screen gets only the background.
        if (gameoverflag) {
            return;
        }
        // A green line at 75 percent of the height separates the play area from the panel below,
        // which holds the down arrow on the left, the up arrow on the right and the text at 30
        // percent of the width.
        h75 = percentage(h, 75);
        g.setColor(0x00ff00);
        g.drawLine(0, h75, w, h75);
        g.drawLine(0, h75 + 2, w, h75 + 2);

        g.drawImage(down, 10, h75 + 4, percentage(w, 20), h75 / 3);
        g.drawImage(up, percentage(w, 80), h75 + 4, percentage(w, 20), h75 / 3);
        g.drawString("Score :" + score, percentage(w, 30), percentage(h, 77));
        g.drawString("Life  :" + life, percentage(w, 30), percentage(h, 84));
        g.drawString("Top   :" + highScore, percentage(w, 30), percentage(h, 91));
    }

    private int percentage(int w, int i) {
        // Multiplies before dividing so small values keep precision; the result truncates, for
        // example percentage(240, 75) = 180.
        return (i * w) / 100;
    }
    int gapCount = 0;

    private void drawPlayer(Graphics g) {
        g.setColor(200);

        g.drawImage(sprite[spriteCounter], playerLocationX, playerLocationY, playerWidth, playerHeight);
        // gapCount cycles 0 to 4, so the frame advances every fifth call and all five frames loop
        // every 25 calls.
        if (gapCount == 0) {
            spriteCounter++;
            spriteCounter %= sprite.length;
        }
        gapCount++;
        gapCount %= 5;
    }

    private void upDatePlayerLocation() {

        if (moveUp) {
            playerLocationY -= userSpeed;
        } else {
            playerLocationY += userSpeed;
        }

        // Keeps the player between 10 pixels from the top and the green line at 75 percent of the
        // height.
        if (playerLocationY < 10) {
            playerLocationY = 10;
        } else if (playerLocationY + playerHeight > percentage(h, 75)) {
            playerLocationY = percentage(h, 75) - playerHeight;
        }
    }

    private void showBricks(Graphics g) {
        g.setColor(0xff0000);
        // Only slot 0 is checked, as the leading brick: once its x is 10 or less it is removed,
        // counted as crossed, and adds level to the score.
        if (brickLocations[0][0] <= 10) {
            swapToPreviousIndex(0);
            brickCrossed++;
            score += level;
        }
        for (int i = 0; i < brickCount; i++) {
            if (brickLocations[i][0] != 0) {
                // The compound assignment moves the brick left by brickSpeed inside the draw call,
                // so movement and drawing happen together.
                g.drawImage(ballImage, brickLocations[i][0] -= brickSpeed, brickLocations[i][1], brickDimensions[i][0], brickDimensions[i][1]);
            }
        }

        System.out.println("Next Power At " + 10 * powerCount + " Speed " + brickSpeed + "   Time :" + time + "    BrickCount:" + brickCount + " Score :" + score + " target : " + targetBricksCross + " BrickCrossed :" + brickCrossed + " Life :" + life + "  Level :" + level + " Power Granted: " + powerGrantedFlag + " Power Counter : " + powerCounter);
    }

    private void fillBrickLocations(int i) {
        // Only a slot at 0,0 is filled, and -1 is ignored.
        if (i == -1) {
            return;
        }
        if (brickLocations[i][0] != 0 || brickLocations[i][1] != 0) {
            return;
        }
        // The new x lies past the right edge by up to 75 percent of the width.
        brickLocations[i][0] = this.getWidth() + randomInRange(percentage(w, 75));
        // With chance 1 in brickCount, y is anywhere in the top 70 percent; otherwise it falls
        // within half a player height of the player's top.
        if (randomInRange(brickCount) == 0) {
            brickLocations[i][1] = percentage(h, randomInRange(70));
        } else {
            brickLocations[i][1] = nearPlayer();

        }

        brickDimensions[i][0] = percentage(w, 10);
        brickDimensions[i][1] = percentage(h, 10);
    }

    private void swapToPreviousIndex(int i) {
        int j;
        // Indices wrap modulo 10 because brickLocations and brickDimensions hold 10 slots; entries
        // after i slide down one and the freed last slot is zeroed and refilled with a new brick.
        for (j = i; j < brickCount - 1; j++) {
            j = j % 10;
            brickLocations[j][0] = brickLocations[(j + 1) % 10][0];
            brickLocations[j][1] = brickLocations[(j + 1) % 10][1];
            brickDimensions[j][0] = brickDimensions[(j + 1) % 10][0];
            brickDimensions[j][1] = brickDimensions[(j + 1) % 10][1];
        }
        // After the loop, j is brickCount-1, or i when i is already last; that slot becomes the
        // free one. Example: with brickCount 3 and i=0, slots 1 and 2 move to 0 and 1, and slot 2
        // is zeroed and refilled.
        brickLocations[j][0] = 0;
        brickLocations[j][1] = 0;
        fillBrickLocations(j);
    }

    /**
     * A hit needs the centres of the player and a brick to be within half the player's height
     * vertically and half its width horizontally. Only the player's size sets the tolerance, and
     * the first matching slot is recorded.
     */
    private boolean checkForCollison() {
        int playerMidHeight = playerLocationY + playerHeight / 2;
        int playerMidWidth = playerLocationX + playerWidth / 2;

        for (int i = 0; i < brickCount; i++) {
            int brickMidHeight = brickLocations[i][1] + brickDimensions[i][1] / 2;
            int heightDifference = playerMidHeight - brickMidHeight;

            int brickMidWidth = brickLocations[i][0] + brickDimensions[i][0] / 2;
            int widthDifference = playerMidWidth - brickMidWidth;
            if ((heightDifference >= 0 && heightDifference <= (playerHeight / 2)) || (heightDifference <= 0 && heightDifference * -1 <= (playerHeight / 2))) {
                if ((widthDifference >= 0 && widthDifference <= (playerWidth / 2)) || (widthDifference < 0 && widthDifference * -1 <= (playerWidth / 2))) {
                    collisionWithBrickNumber = i;
                    return true;
                }
            }
        }
        return false;
    }

    public void commandAction(Command c, Displayable d) {
    }

    private void initilizeVariables() {
        System.gc();
        random = new Random();
        loadBackground = false;
        // The player starts off-screen at -25 percent of the width so the intro animation can
        // slide it in.
        playerLocationX = 0 - percentage(w, 25);
        playerLocationY = percentage(h, 40);
        playerWidth = percentage(w, 20);
        playerHeight = percentage(h, 10);
        // The power-up is a square as tall as the player.
        powerWH = playerHeight;
        // Ten fixed slots; gameLevel stops adding bricks at 8.
        brickLocations = new int[10][2];
        brickDimensions = new int[10][2];
        gameLevel = 7;
        clickFlag = false;
        moveUp = false;
        newBrick = true;
        brickCount = 3;
        fillBrickLocations(0);
        fillBrickLocations(1);
        fillBrickLocations(2);
        brickCrossed = 0;
        brickSpeed = 2;
        targetBricksCross = 10;
        life = 2;

    }

    /**
     * Raises brickSpeed up to 6, then lowers time by 3 while it is above 10 (20, 17, 14, 11, 8),
     * then raises brickSpeed up to 10. The target grows by 5*brickSpeed + (50 - time). Example:
     * the first level-up sets brickSpeed to 3 and the target to 10 + 15 + 30 = 55.
     */
    private void gameLevel(int i) {

        if (brickSpeed < 6) {
            brickSpeed++;
        } else if (time > 10) {
            time -= 3;
        } else if (brickSpeed >= 6 && brickSpeed < 10) {
            brickSpeed++;
        }

        targetBricksCross = targetBricksCross + 5 * brickSpeed + (50 - time);

        score += i * 100;
        if (score > highScore) {
            new HighScore().upDateScore(score);
            highScore = score;
        }
        // User and background speed rise only when the new brickSpeed is even, until userSpeed
        // reaches 5.
        if (brickSpeed % 2 == 0 && userSpeed < 5) {
            userSpeed++;
            bgSpeed++;
        }
        // One brick is added per level, up to 8.
        if (brickCount < 8) {
            brickCount++;
            fillBrickLocations(brickCount - 1);
        }
    }

    /**
     * Slides the player right one pixel per frame until it reaches 5 percent of the width, then
     * ends the animation; no bricks are drawn meanwhile.
     */
    private void animationIsGoingOn(Graphics g) {
        updateScreen(g);
        if (playerLocationX < percentage(w, 5)) {
            playerLocationX++;
        } else {
            animation = false;
        }
        drawPlayer(g);
    }

    private void gameSpeed() {
    }

    private void updateGameStatus() {

        // These flags only take effect on the next paint.
        if (brickCrossed > targetBricksCross) {
            levelCompleted = true;
        }

        // At zero lives the music stops and the score is saved if it beats the stored high score.
        if (life <= 0) {
            gameoverflag = true;
            try {
                gameMusic.stop();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            if (score > highScore) {
                new HighScore().upDateScore(score);
            }
        }
    }

    private int nearPlayer() {
        // Returns a y from the player's top to just under half a player height below it.
        return playerLocationY + randomInRange(playerHeight / 2);
    }

    /**
     * Uses the same centre-distance test as checkForCollison, with the power-up square in place of
     * a brick.
     */
    private boolean ispowerEaten() {
        int playerMidHeight = playerLocationY + playerHeight / 2;
        int playerMidWidth = playerLocationX + playerWidth / 2;

        int brickMidHeight = powery + powerWH / 2;
        int heightDifference = playerMidHeight - brickMidHeight;

        int brickMidWidth = powerx + powerWH / 2;
        int widthDifference = playerMidWidth - brickMidWidth;
        if ((heightDifference >= 0 && heightDifference <= (playerHeight / 2)) || (heightDifference <= 0 && heightDifference * -1 <= (playerHeight / 2))) {
            if ((widthDifference >= 0 && widthDifference <= (playerWidth / 2)) || (widthDifference < 0 && widthDifference * -1 <= (playerWidth / 2))) {
                return true;
            }
        }
        return false;

    }
}
