import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitAsksThenNoStaysAndYesEndsTheRunLoop() {
        RaceCanvas race = Emulator.start();
        Emulator.press(race, -7, () -> race.screen == 22);
        Emulator.press(race, -7, () -> race.screen == 21);
        assertTrue(MotoGP2.running);
        Emulator.press(race, -7, () -> race.screen == 22);
        Emulator.press(race, -6, () -> !MotoGP2.running);
        // The loop ends and the MIDlet destroys itself: the host moves on from it.
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != MotoGP2.instance);
        assertEquals(22, race.screen);
    }
}
