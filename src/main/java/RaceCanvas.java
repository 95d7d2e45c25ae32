/*
 * Runs the game's front end on one canvas. tick forces a synchronous paint, and paint both draws
 * the current screen and reads the key held, so drawing and input happen on the same thread, one
 * frame at a time. keyPressed and keyReleased only record the key. takeKey turns that into one
 * action per press, and setScreen blocks the key that caused a switch until it is released. The
 * menu leads to options, help, rankings and the career editor. The rider, the sound flag and the
 * high-score tables go through GameStorage, which the tests use with 0 to read and 1 to write.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas that MotoGP2 ticks. Each screen draws itself in paint and acts on the
 * key held there; the ask screens are numbered by the label of their question (22, 224, 225).
 */
public final class RaceCanvas extends Canvas {

    // Label indexes of the help screen's right soft key (返  回) and title (游戏帮助).
    static final int backLabel = 2;
    static final int titleLabel = 118;
    // The main menu's labels, and the y of each career row.
    private static final int[] menuItems = { 54, 57, 58, 60 };
    /**
     * One y per row of paintCareer: the three choice rows come first, then the four bar rows 18 px
     * apart from 162.
     */
    private static final int[] careerRowY = { 60, 98, 118, 162, 180, 198, 216 };

    /**
     * The same array as UiText.labels, so every texts[i] below is label i.
     */
    String[] texts = UiText.labels;
    byte     languageIdx = 0;
    // The sound flag: 0 off, 1 on.
    int      soundOn     = 1;

    // The rider, as syncPageTable saves it.
    char[] playerNameChars = new char[12];
    char[] secondNameChars = new char[12];
    int    teamIndex, countryIndex, rankIndex, levelCount, levelIndex, bestRank, startPos, gameMode;
    int    difficulty, pointsLeft, penaltyCount;
    /**
     * barCopy is the floor Left cannot take a bar below; newRider zeroes it and a yes to the save
     * question copies barValues into it.
     */
    int[]  lapTimes  = new int[8];
    int[]  barValues = new int[4];
    int[]  barCopy   = new int[4];

    int screenWidth, screenHeight;
    int scrollOffset, animOffset, actionPending, keyCode, toggle;
    /**
     * Starts on 21, the main menu, with the first row selected.
     */
    int screen = 21, menuRow, careerRow, trackIndex;

    Image treeImage, buttonImage, titleImage, rainImage, sunImage, borderImage;
    Image selectorImage, buttonBackImage, stripeImageA, stripeImageB, ridersImage, flagsImage;
    Image countryImage, arrowImage, panelImage, dialImage;
    Image[] trackImages   = new Image[9];
    Image[] circuitImages = new Image[9];
    Image[] tileImages    = new Image[32];
    Image[] bikeImages    = new Image[12];
    Image[] vehicleImages = new Image[6];
    Image[] buttonImages  = new Image[3];
    Image[] bendImages    = new Image[10];
    Image[] roofImages    = new Image[4];
    Image[] roadImages    = new Image[2];
    Image[] bannerImages  = new Image[1];

    private final GameStorage storage = new GameStorage();
    private final MidiPlayer  music   = new MidiPlayer();

    public RaceCanvas(MotoGP2 midlet) {
        setFullScreenMode(true);
        screenWidth  = getWidth();
        screenHeight = getHeight();
        // GameStorage fills this canvas's image fields by id; StartTest checks that afterwards
        // every Image field and array slot is set.
        for (int i = 2; i <= 85; i++) {
            GameStorage.loadImage(this, i);
        }
        // The saved sound flag must be read before the play check below, or the default of 1 would
        // decide.
        storage.syncLanguage(this, 0);
        storage.syncHighTable(0);
        music.loadMidi("/gfx/music.mid", false, true, 0);
        if (soundOn == 1) {
            music.play(0);
        }
    }

    // One frame: the title slides in, the screen paints and acts, then a short pause.
    public final void tick() {
        if (animOffset > 0) {
            animOffset--;
        }
        // serviceRepaints makes paint run before tick returns, so each frame reads at most one key
        // for one screen.
        repaint();
        serviceRepaints();
        try {
            // A 40 ms pause per frame caps the loop near 25 frames a second, so the 10 frames set
            // by setScreen last at least 0.4 s.
            Thread.sleep(40);
        } catch (InterruptedException ex) {}
    }

    // Ends the run loop, so the MIDlet destroys itself, and lets the music go.
    public final void shutdown() {
        MotoGP2.running = false;
        music.release();
    }

    protected final void keyPressed(int code) {
        keyCode = code;
    }

    protected final void keyReleased(int code) {
        // Clearing actionPending here is what lets takeKey act on the next press, including the
        // first press after setScreen.
        keyCode = 0;
        actionPending = 0;
    }

    // The key that opened a screen does not act on it too.
    final void setScreen(int n) {
        // actionPending stays 1 until keyReleased, whatever is held.
        actionPending = 1;
        scrollOffset = 0;
        toggle = 0;
        animOffset = 10;
        screen = n;
    }

    // Returns the soft key (-6, -7) or the game action of the key held, once a press; else 0.
    private int takeKey() {
        // A held key returns 0 on every later frame, since actionPending is set below and only
        // keyReleased clears it.
        if (actionPending != 0 || keyCode == 0) {
            return 0;
        }
        actionPending = 1;
        // Soft keys pass through raw so screens can tell them from game actions, which are never
        // negative.
        return keyCode == -6 || keyCode == -7 ? keyCode : getGameAction(keyCode);
    }

    // Clears the screen and draws the title backdrop at y; 1 is the only backdrop.
    final void drawFrame(Graphics g, int backdrop, int y) {
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(titleImage, screenWidth >> 1, y, Graphics.TOP | Graphics.HCENTER);
    }

    final void drawCentredLabel(Graphics g, int code, int y, int color) {
        g.setColor(color);
        g.drawString(texts[code], screenWidth >> 1, y, Graphics.TOP | Graphics.HCENTER);
    }

    static void drawText(Graphics g, String s, int x, int y, int color) {
        g.setColor(color);
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    private void drawSoftKeys(Graphics g, int left, int right) {
        // Both labels sit at y 295; the right one is measured in the current font so that it ends
        // 4 px from the right edge.
        drawText(g, texts[left], 4, 295, 0xFFFFFF);
        drawText(g, texts[right], screenWidth - g.getFont().stringWidth(texts[right]) - 4, 295, 0xFFFFFF);
    }

    // A new rider: the default name, a blank second name, nothing won and points to spend.
    private void newRider() {
        // Label 13 must have at least 12 chars, or getChars throws.
        texts[13].getChars(0, 12, playerNameChars, 0);
        for (int i = 0; i < 12; i++) {
            secondNameChars[i] = ' ';
        }
        teamIndex = countryIndex = rankIndex = levelCount = bestRank = startPos = gameMode = 0;
        difficulty = penaltyCount = 0;
        for (int i = 0; i < 8; i++) {
            lapTimes[i] = 0;
        }
        for (int i = 0; i < 4; i++) {
            barValues[i] = barCopy[i] = 0;
        }
        // The four bars share these 10 points, moved one at a time in paintCareer.
        pointsLeft = 10;
    }

    protected final void paint(Graphics g) {
        // Help draws its whole frame through GameStorage, so it returns before the shared
        // backdrop.
        if (screen == 23) {
            GameStorage.drawFrame(this, g);
            return;
        }
        drawFrame(g, 1, 0);
        switch (screen) {
        case 21:
            paintMenu(g);
            break;
        case 24:
            paintOptions(g);
            break;
        case 25:
            paintRanking(g);
            break;
        case 27:
            paintCareer(g);
            break;
        // Screens 22, 224 and 225 are the yes/no questions.
        default:
            paintAsk(g);
        }
    }

    private void paintMenu(Graphics g) {
        for (int i = 0; i < 4; i++) {
            // Rows sit 30 px apart from y 110, with the selected one in yellow.
            drawCentredLabel(g, menuItems[i], 110 + i * 30, i == menuRow ? 0xFFFF00 : 0xFFFFFF);
        }
        drawSoftKeys(g, 5, 3);
        // The key is read after drawing, so a move shows on the next frame.
        int key = takeKey();
        if (key == UP || key == DOWN) {
            // Adding 3 and masking with 3 steps up with wrap: from row 0, Up gives 3; from row 3,
            // Down gives 0.
            menuRow = (menuRow + (key == UP ? 3 : 1)) & 3;
        } else if (key == -7) {
            setScreen(22);
        } else if (key == FIRE || key == -6) {
            if (menuRow == 0) {
                // A saved rider brings the continue question (224) first; otherwise a fresh rider
                // goes straight to the editor.
                if (storage.hasPageTable()) {
                    setScreen(224);
                } else {
                    newRider();
                    setScreen(27);
                }
            } else if (menuRow == 3) {
                // The ranking always opens on the first track, and setScreen resets the table
                // toggle.
                trackIndex = 0;
                setScreen(25);
            } else {
                // 游戏选项 opens 24, 游戏帮助 opens 23.
                setScreen(25 - menuRow);
            }
        }
    }

    // 是 on the left soft key, 否 on the right.
    private void paintAsk(Graphics g) {
        // The question shown is the label whose index equals the screen number.
        drawCentredLabel(g, screen, 140, 0xFFFFFF);
        drawSoftKeys(g, 23, 24);
        int key = takeKey();
        // Directions and fire are still consumed by takeKey, so they do nothing here until
        // released.
        if (key != -6 && key != -7) {
            return;
        }
        if (screen == 22) {
            if (key == -6) {
                // The run loop ends, but screen stays 22.
                shutdown();
            } else {
                setScreen(21);
            }
            return;
        }
        if (screen == 224) {
            if (key == -6) {
                // Yes loads the saved rider, and no replaces it with a new one; both land in the
                // editor.
                storage.syncPageTable(this, 0);
            } else {
                newRider();
            }
        } else if (key == -6) {
            // Only yes saves; copying the bars makes the saved values the new floor for Left. No
            // returns to the editor unsaved.
            storage.syncPageTable(this, 1);
            System.arraycopy(barValues, 0, barCopy, 0, 4);
        }
        setScreen(27);
    }

    private void paintOptions(Graphics g) {
        drawCentredLabel(g, 57, 40, 0xFFFFFF);
        drawText(g, texts[47], 60, 140, 0xFFFFFF);
        // Labels 25 and 26 are the words for off and on, picked by the 0/1 flag.
        drawText(g, texts[25 + soundOn], 150, 140, 0xFFFF00);
        drawSoftKeys(g, 5, 2);
        int key = takeKey();
        if (key == -7) {
            setScreen(21);
        } else if (key == LEFT || key == RIGHT || key == FIRE || key == -6) {
            // Each flip is saved at once, before the music changes, and 1 - soundOn keeps the flag
            // at 0 or 1.
            soundOn = 1 - soundOn;
            storage.syncLanguage(this, 1);
            if (soundOn == 1) {
                music.play(0);
            } else {
                music.stop(0);
            }
        }
    }

    // toggle 0 shows table A (最短时间), 1 table B (最高分).
    private void paintRanking(Graphics g) {
        GameStorage.drawBlockText(g, AngleTable.trackNames[trackIndex], 8, animOffset, screenWidth >> 1, 30, 0xFFFF00);
        // The title names the table shown, and the left soft key (299) names the other one: 68 for
        // A, 12 for B.
        drawCentredLabel(g, toggle == 0 ? 68 : 12, 56, 0xFFFFFF);
        String[] names = toggle == 0 ? AngleTable.nameTableA : AngleTable.nameTableB;
        int[]    times = toggle == 0 ? AngleTable.timeTableA : AngleTable.timeTableB;
        for (int p = 0; p < 8; p++) {
            int y = 84 + p * 24;
            // Place numbers start at 1, with label 104+p as their suffix.
            drawText(g, (p + 1) + texts[104 + p], 12, y, 0xFFFFFF);
            // Track 1, place 2 reads slot 1*8+1 = 9.
            drawText(g, names[trackIndex * 8 + p], 52, y, 0xFFFFFF);
            drawText(g, String.valueOf(times[trackIndex * 8 + p]), 180, y, 0xFFFFFF);
        }
        drawSoftKeys(g, toggle == 0 ? 12 : 68, 2);
        int key = takeKey();
        if (key == LEFT || key == RIGHT) {
            // Adding 8 mod 9 steps back with wrap: Left from 0 gives 8, and Right from 8 gives 0.
            trackIndex = (trackIndex + (key == LEFT ? 8 : 1)) % 9;
        } else if (key == -6) {
            toggle = 1 - toggle;
        } else if (key == -7) {
            setScreen(21);
        }
    }

    // Rows: team, country, difficulty, then the four bars.
    private void paintCareer(Graphics g) {
        // Rebuilt every frame: each team owns three labels from 199, each country two from 183,
        // and each difficulty one from 175.
        String[] rows = {
            texts[128] + texts[199 + 3 * teamIndex],
            texts[130] + texts[183 + 2 * countryIndex] + " " + texts[184 + 2 * countryIndex],
            texts[74] + " " + texts[175 + difficulty],
            texts[131], texts[132], texts[133], texts[134]
        };
        drawCentredLabel(g, 78, 16, 0xFFFFFF);
        drawText(g, texts[127] + new String(playerNameChars), 12, 40, 0xFFFFFF);
        drawText(g, texts[129] + texts[200 + 3 * teamIndex], 12, 78, 0xFFFFFF);
        drawText(g, texts[75], 12, 142, 0xFFFFFF);
        for (int i = 0; i < 7; i++) {
            int color = i == careerRow ? 0xFFFF00 : 0xFFFFFF;
            drawText(g, rows[i], 12, careerRowY[i], color);
            if (i > 2) {
                // The bar takes the colour drawText just set, so the selected bar is yellow; each
                // point is 8 px wide from x 64.
                g.fillRect(64, careerRowY[i] + 4, barValues[i - 3] * 8, 8);
                drawText(g, String.valueOf(barValues[i - 3]), 200, careerRowY[i], color);
            }
        }
        drawText(g, texts[76] + " " + pointsLeft, 12, 240, 0xFFFFFF);
        drawSoftKeys(g, 101, 2);
        int key = takeKey();
        if (key == UP || key == DOWN) {
            // Adding 6 mod 7 steps up with wrap across the seven rows.
            careerRow = (careerRow + (key == UP ? 6 : 1)) % 7;
        } else if (key == LEFT || key == RIGHT) {
            int d = key == RIGHT ? 1 : -1;
            if (careerRow == 0) {
                // The &7 mask keeps 8 teams and wraps both ways: 0 minus 1 gives 7. Countries work
                // the same way, and difficulty wraps over 4.
                teamIndex = (teamIndex + d) & 7;
            } else if (careerRow == 1) {
                countryIndex = (countryIndex + d) & 7;
            } else if (careerRow == 2) {
                difficulty = (difficulty + d) & 3;
            } else if (d > 0 ? pointsLeft > 0 : barValues[careerRow - 3] > barCopy[careerRow - 3]) {
                // A bar takes its point from pointsLeft and never drops below the saved value.
                barValues[careerRow - 3] += d;
                // Example: a saved bar of 2 with barCopy 2 and 8 points. Left is refused; Right
                // makes 3 with 7 points; Left then gives back 2 and 8.
                pointsLeft -= d;
            }
        } else if (key == -6) {
            // The left soft key asks the save question; the right returns to the menu without
            // saving.
            setScreen(225);
        } else if (key == -7) {
            setScreen(21);
        }
    }
}
