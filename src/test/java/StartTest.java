/*
 * Checks one shared emulated game: the menu at full 240x320, every image loaded, and the first-run
 * high-score tables. It also checks that pause and resume keep the same canvas, and that the help
 * screen scrolls, switches parts and returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    static RaceCanvas race;

    @BeforeClass
    public static void start() {
        race = Emulator.start();
    }

    @Test
    public void startShowsTheMenuFullScreenWithEveryImageAndTheTablesWritten() throws Exception {
        assertEquals(21, race.screen);
        assertEquals(240, race.screenWidth);
        assertEquals(320, race.screenHeight);
        // Reflection walks every Image and Image[] field, so any image field added later must also
        // be loaded.
        for (Field f : RaceCanvas.class.getDeclaredFields()) {
            if (f.getType() == Image.class) {
                assertNotNull(f.getName(), f.get(race));
            } else if (f.getType() == Image[].class) {
                Image[] images = (Image[]) f.get(race);
                for (int i = 0; i < images.length; i++) {
                    assertNotNull(f.getName() + "[" + i + "]", images[i]);
                }
            }
        }
        // First run: both tables cycle through the default names.
        for (int i = 0; i < 72; i++) {
            // Slot i gets default name i & 7, its place within the track.
            assertEquals(AngleTable.defaultNames[i & 7], AngleTable.nameTableA[i]);
            assertEquals(AngleTable.defaultNames[i & 7], AngleTable.nameTableB[i]);
        }
    }

    @Test
    public void resumeAfterAPauseKeepsTheRunningGame() {
        MotoGP2.instance.pauseApp();
        MotoGP2.instance.startApp();
        assertSame(race, Display.getDisplay(MotoGP2.instance).getCurrent());
    }

    @Test
    public void helpScrollsFlipsBetweenItsPartsStopsAndGoesBack() {
        int down = Emulator.key(race, Canvas.DOWN);
        Emulator.press(race, down, () -> race.menuRow == 1);
        Emulator.press(race, down, () -> race.menuRow == 2);
        Emulator.press(race, Emulator.key(race, Canvas.FIRE), () -> race.screen == 23);
        Emulator.waitFor(() -> race.scrollOffset < -3);
        Emulator.press(race, -6, () -> race.toggle == 1);
        // After the switch to the key list, the offset passes -515, beyond the 514 px where that
        // list starts.
        Emulator.waitFor(() -> race.scrollOffset < -515);
        // The key list stops at -700.
        race.scrollOffset = -695;
        Emulator.waitFor(() -> race.scrollOffset == -700);
        Emulator.press(race, -6, () -> race.toggle == 0);
        Emulator.waitFor(() -> race.scrollOffset > -100 && race.scrollOffset < 0);
        Emulator.press(race, -7, () -> race.screen == 21);
        // The menu keeps its row, since setScreen does not reset menuRow.
        assertEquals(2, race.menuRow);
    }
}
