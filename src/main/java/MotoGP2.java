/*
 * Runs the game as a MIDlet: the first startApp shows a RaceCanvas and starts a thread that ticks
 * it until the static running flag is cleared, and then the MIDlet ends itself.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MotoGP2 extends MIDlet implements Runnable
{
    private RaceCanvas screen;
    private Thread gameThread;
    public static boolean running = false;
    public static MotoGP2 instance;
    
    public MotoGP2()
    {
    	instance = this;
    	Display.getDisplay(this);
    }
    
    protected final void startApp()
    {
    	// A resume after pauseApp keeps the canvas and the thread that still run.
    	if (screen != null)
    		return;
    	screen = new RaceCanvas(this);
    	Display.getDisplay(this).setCurrent(screen);
    	gameThread = new Thread(this);
    	// Set before the thread starts, or run would see false and exit at once.
    	running = true;
    	gameThread.start();
    }
    
    public final void run()
    {
        while(running)
            screen.tick();
        // Reached only once running turns false.
        notifyDestroyed();
    }
    
    protected final void pauseApp(){}
    
    
    protected final void destroyApp(boolean unconditional)
    {
    	screen.shutdown();
    }
    

}
