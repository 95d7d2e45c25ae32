/*
 * Checks that the sound option flips on each press and is stored every time, by reading the saved
 * flag back through a separate GameStorage.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class OptionsTest {

    // Reads the "lang" record back through a fresh GameStorage.
    private static int savedSound(RaceCanvas race) {
        // 7 is neither 0 nor 1, so a result of 0 or 1 must come from the record.
        race.soundOn = 7;
        new GameStorage().syncLanguage(race, 0);
        return race.soundOn;
    }

    @Test
    public void soundFlipsAndIsSavedEachTime() {
        RaceCanvas race = Emulator.start();
        assertEquals(1, race.soundOn);
        Emulator.press(race, Emulator.key(race, Canvas.DOWN), () -> race.menuRow == 1);
        Emulator.press(race, Emulator.key(race, Canvas.FIRE), () -> race.screen == 24);
        Emulator.press(race, Emulator.key(race, Canvas.RIGHT), () -> race.soundOn == 0);
        assertEquals(0, savedSound(race));
        Emulator.press(race, Emulator.key(race, Canvas.FIRE), () -> race.soundOn == 1);
        assertEquals(1, savedSound(race));
        Emulator.press(race, -7, () -> race.screen == 21);
    }
}
