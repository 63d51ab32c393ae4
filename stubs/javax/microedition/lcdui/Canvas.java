// Replacement of the J2ME-on-Android bridge: MIDP's Canvas, painted into a Bitmap of the
// resolution the activity chose; the activity's view shows that Bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.midlet.MIDlet;

public abstract class Canvas extends Displayable {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final InlogicMidletActivity activity;
    /** The picture; also the lock that serializes paints and the view's drawing of it. */
    private final Bitmap bitmap;
    private boolean repaintPending;

    private final Runnable paintRequest = new Runnable() {
        public void run() {
            synchronized (Canvas.this) {
                if (!repaintPending)
                    return;
                repaintPending = false;
            }
            paintNow();
        }
    };

    protected Canvas() {
        activity = MIDlet.DEFAULT_MIDLET.getActivity();
        bitmap = Bitmap.createBitmap(activity.getCanvasWidth(), activity.getCanvasHeight(),
                Bitmap.Config.ARGB_8888);
    }

    /** Bridge: the canvas picture, as last painted. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    protected abstract void paint(Graphics g);

    /** Asks for a paint on the UI thread; requests made before it runs are merged. */
    public final void repaint() {
        synchronized (this) {
            if (repaintPending)
                return;
            repaintPending = true;
        }
        mainHandler.post(paintRequest);
    }

    /** Paints at once on the calling thread, in place of any pending request. */
    public final void serviceRepaints() {
        synchronized (this) {
            repaintPending = false;
        }
        paintNow();
    }

    public void setFullScreenMode(boolean mode) {
    }

    private void paintNow() {
        synchronized (bitmap) {
            paint(new Graphics(new android.graphics.Canvas(bitmap), bitmap.getWidth(),
                    bitmap.getHeight()));
        }
        activity.getView().postInvalidate();
    }

    // Called by the platform (public here so that the activity can reach them).
    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }
}
