import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MidiPlayer{
	private InputStream[] midiStream = null;
	private Player[] midiPlayer = null;
	private static final int MIDI_NUM = 1;

	public MidiPlayer() {
		midiPlayer = new Player[MIDI_NUM];
		midiStream = new InputStream[MIDI_NUM];
	}

	/**
	 * Players are closed, which stops them and frees their resources, then dereferenced;
	 * System.gc() merely requests collection.
	 */
	final void release() {
		for (int i = 0; i < MIDI_NUM; i++) {
			if (midiPlayer[i] != null)
				midiPlayer[i].close();
			midiPlayer[i] = null;
		}
		System.gc();
	}

	// Only the single slot 0 is used; the flags and index are ignored.
	final void loadMidi(String path, boolean haveMoreStream,boolean isStart, int index) {
		// Media and I/O failures are swallowed, so the caller gets no sign the load failed.
		try {
			midiStream[0] = this.getClass().getResourceAsStream(path);
			midiPlayer[0] = Manager.createPlayer(midiStream[0],"audio/midi");
			midiPlayer[0].realize();
			// A loop count of -1 repeats the track until it is stopped.
			midiPlayer[0].setLoopCount(-1);
			midiPlayer[0].prefetch();
		} catch (MediaException e) {
		} catch (IOException e) {
		}
	}

	final void play(int index) {
		if (midiPlayer[0] == null)
			return;
		try {
			midiPlayer[0].start();
		} catch (MediaException e) {}
	}

	final void stop(int index) {
		if (midiPlayer[0] == null)
			return;
		try {
			midiPlayer[0].stop();
		} catch (MediaException e) {}
	}
}
