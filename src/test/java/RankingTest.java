/*
 * Tests the ranking screen's track and table keys, a save-and-load round trip of both high-score
 * tables, and block letters for the accented track name. The tests share one emulated game through
 * the static field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class RankingTest {

    static RaceCanvas race;

    @BeforeClass
    public static void start() {
        race = Emulator.start();
    }

    @Test
    public void rankingMovesAcrossTheNineTracksFlipsTablesAndGoesBack() {
        int up = Emulator.key(race, Canvas.UP);
        // Up from row 0 wraps to row 3, the ranking entry.
        Emulator.press(race, up, () -> race.menuRow == 3);
        Emulator.press(race, Emulator.key(race, Canvas.FIRE), () -> race.screen == 25);
        assertEquals(0, race.trackIndex);
        Emulator.press(race, Emulator.key(race, Canvas.LEFT), () -> race.trackIndex == 8);
        Emulator.press(race, Emulator.key(race, Canvas.RIGHT), () -> race.trackIndex == 0);
        Emulator.press(race, -6, () -> race.toggle == 1);
        Emulator.press(race, -6, () -> race.toggle == 0);
        Emulator.press(race, -7, () -> race.screen == 21);
    }

    @Test
    public void aSavedTableComesBackTheSame() {
        GameStorage storage = new GameStorage();
        // Slot 9 is track 1, place 2 of table A; slots 70 and 71 are places 7 and 8 of the last
        // track in table B.
        AngleTable.nameTableA[9] = "Tester      ";
        AngleTable.nameTableB[70] = "Racer       ";
        AngleTable.timeTableA[9] = 123456;
        AngleTable.timeTableB[71] = -5;
        storage.syncHighTable(1);
        // Overwriting before the load shows that the values come back from storage.
        AngleTable.nameTableA[9] = AngleTable.nameTableB[70] = "x";
        AngleTable.timeTableA[9] = AngleTable.timeTableB[71] = 0;
        storage.syncHighTable(0);
        assertEquals("Tester      ", AngleTable.nameTableA[9]);
        assertEquals("Racer       ", AngleTable.nameTableB[70]);
        assertEquals(123456, AngleTable.timeTableA[9]);
        assertEquals(-5, AngleTable.timeTableB[71]);
        // Slot 8 was never set here, so it keeps default name 8 & 7 = 0.
        assertEquals(AngleTable.defaultNames[0], AngleTable.nameTableA[8]);
    }

    @Test
    public void blockLettersDrawRioWithAndWithoutItsAccent() {
        // Both spellings must light some pixels, so the accented literal is not drawn blank.
        assertTrue(litPixels(AngleTable.trackNames[7]) > 0);
        assertTrue(litPixels("Rio") > 0);
    }

    // A new mutable image is all white; counts the pixels the black letters cover.
    private static int litPixels(String text) {
        Image image = Image.createImage(120, 30);
        GameStorage.drawBlockText(image.getGraphics(), text, 8, 0, 60, 4, 0);
        int[] rgb = new int[120 * 30];
        image.getRGB(rgb, 0, 120, 0, 0, 120, 30);
        int lit = 0;
        for (int i = 0; i < rgb.length; i++) {
            // Only pure black counts, the colour 0 passed to drawBlockText, with the alpha byte
            // masked off.
            if ((rgb[i] & 0xFFFFFF) == 0) {
                lit++;
            }
        }
        return lit;
    }
}
