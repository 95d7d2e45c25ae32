import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator's headless mode and presses its keys. */
final class Emulator {

    static RaceCanvas start() {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
            "--resizableDevice", "240", "320", "MotoGP2" });
        waitFor(() -> MotoGP2.instance != null
            && Display.getDisplay(MotoGP2.instance).getCurrent() instanceof RaceCanvas);
        return (RaceCanvas) Display.getDisplay(MotoGP2.instance).getCurrent();
    }

    // Holds the key until the screen shows its effect, then lets it go.
    static void press(RaceCanvas race, int key, BooleanSupplier effect) {
        race.keyPressed(key);
        waitFor(effect);
        race.keyReleased(key);
    }

    static int key(RaceCanvas race, int gameAction) {
        return race.getKeyCode(gameAction);
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the game");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {}
        }
    }
}
