/*
 * Drives the career editor with real key presses in the emulated game. It creates a rider, spends
 * points, saves, checks that the saved bars act as a floor, then loads and refuses the saved rider
 * from the menu. Each press waits for the field it should change, so the steps keep pace with the
 * game's own frame loop.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CareerTest {

    @Test
    public void aRiderSetUpAndSavedComesBackAndIsOfferedAgain() {
        RaceCanvas race = Emulator.start();
        GameStorage storage = new GameStorage();
        int fire = Emulator.key(race, Canvas.FIRE);
        int down = Emulator.key(race, Canvas.DOWN);
        int left = Emulator.key(race, Canvas.LEFT);
        int right = Emulator.key(race, Canvas.RIGHT);
        // Relies on the in-memory record store starting empty, so that Fire opens the editor
        // directly.
        assertFalse(storage.hasPageTable());
        Emulator.press(race, fire, () -> race.screen == 27);
        assertEquals("Gilbert     ", new String(race.playerNameChars));
        assertEquals(10, race.pointsLeft);

        Emulator.press(race, right, () -> race.teamIndex == 1);
        Emulator.press(race, down, () -> race.careerRow == 1);
        // Left from country 0 wraps to 7 through the &7 mask.
        Emulator.press(race, left, () -> race.countryIndex == 7);
        Emulator.press(race, down, () -> race.careerRow == 2);
        Emulator.press(race, down, () -> race.careerRow == 3);
        Emulator.press(race, right, () -> race.barValues[0] == 1);
        Emulator.press(race, right, () -> race.barValues[0] == 2);
        assertEquals(8, race.pointsLeft);
        // A negative and a large lap time, set directly, must both survive save and load.
        race.lapTimes[0] = -1234567;
        race.lapTimes[7] = 300;
        Emulator.press(race, -6, () -> race.screen == 225);
        Emulator.press(race, -6, () -> race.screen == 27);
        assertTrue(storage.hasPageTable());

        // The saved bar is the new floor: Left takes nothing off it.
        Emulator.press(race, left, () -> race.actionPending == 1);
        Emulator.press(race, right, () -> race.barValues[0] == 3);
        Emulator.press(race, left, () -> race.barValues[0] == 2);
        Emulator.press(race, left, () -> race.actionPending == 1);
        Emulator.press(race, right, () -> race.pointsLeft == 7);

        // These edits are never saved, so loading must bring back team 1 and country 7.
        race.teamIndex = 5;
        race.countryIndex = 0;
        race.lapTimes[0] = race.lapTimes[7] = 0;
        // 继续游戏? 是 loads the saved rider.
        Emulator.press(race, -7, () -> race.screen == 21);
        Emulator.press(race, fire, () -> race.screen == 224);
        Emulator.press(race, -6, () -> race.screen == 27);
        assertEquals(1, race.teamIndex);
        assertEquals(7, race.countryIndex);
        assertEquals(2, race.barValues[0]);
        assertEquals(8, race.pointsLeft);
        assertEquals(-1234567, race.lapTimes[0]);
        assertEquals(300, race.lapTimes[7]);

        // 否 starts a new one.
        Emulator.press(race, -7, () -> race.screen == 21);
        Emulator.press(race, fire, () -> race.screen == 224);
        Emulator.press(race, -7, () -> race.screen == 27);
        assertEquals(0, race.teamIndex);
        assertEquals(10, race.pointsLeft);
    }
}
