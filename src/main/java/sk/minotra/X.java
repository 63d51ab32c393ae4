/*
 * Starts the app: registers the supported resolutions, builds one canvas and keeps static handles
 * to it and to itself. Lifecycle calls run showNotify and hideNotify on the default thread and
 * stop sound on pause and exit.
 */
package sk.minotra;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class X extends MIDlet {

	public static X singleton = null;
    public static MainCanvas mainCanvas = null;
    
    public X()
    {
    	singleton = this;
    	InlogicMidletActivity.addSupportedResolution(320, 240);
    	InlogicMidletActivity.addSupportedResolution(400, 240);
    	InlogicMidletActivity.addSupportedResolution(800, 480);
    }

    protected void startApp() throws MIDletStateChangeException {
    	   System.out.println("start app");
           // The canvas and its loop thread are created only on the first start; later starts
           // reuse them.
           if (mainCanvas == null)
           {
        	   System.out.println("creating canvas");
        	   mainCanvas = new MainCanvas();
        	   mainCanvas.startCanvas();
           }
           
           Display.getDisplay(this).setCurrent(mainCanvas);
           // invokeAndWait makes startApp return only after showNotify has run.
           MIDlet.DEFAULT_MIDLET.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
	    	   mainCanvas.showNotify();
				
			}
		});
    }

    protected void pauseApp() {
    	
    	MIDlet.DEFAULT_MIDLET.invokeAndWait(new Runnable() {
			
			@Override
			public void run() {
				// Stopping sound both before and after hideNotify also stops any sound the screen
				// starts in beforeInteruption.
				MainCanvas.soundManager.Stop();
		    	mainCanvas.hideNotify();
		    	MainCanvas.soundManager.Stop();

				
			}
		});
        
    }

    public void destroyApp( boolean unconditional ) {
    	MainCanvas.soundManager.Stop();
    }
    
    
    public void requestLink(String url)
    {
    	try {
			platformRequest(url);
		} catch (Exception e) {

		}
    }
    
    /**
     * Relies on the constructor having set singleton and on the canvas having created
     * soundManager.
     */
    public static void quitApp()
    {
    	MainCanvas.soundManager.Stop();
    	X.singleton.destroyApp(true);
    	X.singleton.notifyDestroyed();
    }
}
