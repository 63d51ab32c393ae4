// Replacement of the J2ME-on-Android bridge: the Activity that runs the MIDlet named in the
// MIDlet attributes (assets/app.jad) and shows its Canvas.
package inlogic.android.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class InlogicMidletActivity extends Activity {

    /** The MIDlet attributes file among the assets. */
    public static final String ATTRIBUTES_FILE = "app.jad";

    /** Key code given to the MIDlet for Android's BACK key. */
    public static final int KEY_BACK = -7;

    private static final ArrayList<int[]> supportedResolutions = new ArrayList<int[]>();

    private MIDlet midlet;
    private View view;
    private int canvasWidth, canvasHeight;

    public static void addSupportedResolution(int width, int height) {
        for (int[] r : supportedResolutions)
            if (r[0] == width && r[1] == height)
                return;
        supportedResolutions.add(new int[] { width, height });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Properties attributes = readAttributes();
        String midletClass = attributes.getProperty("MIDlet-1").split(",")[2].trim();
        try {
            midlet = (MIDlet) Class.forName(midletClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create MIDlet " + midletClass, e);
        }
        MIDlet.DEFAULT_MIDLET = midlet;
        midlet.setActivity(this, attributes);
        chooseResolution();
        view = new CanvasView();
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            midlet.performStartApp();
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        midlet.performPauseApp();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            midlet.performDestroyApp();
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Canvas canvas = getCurrentCanvas();
        if (canvas == null)
            return super.onKeyDown(keyCode, event);
        if (event.getRepeatCount() == 0)
            canvas.keyPressed(toMidpKey(keyCode));
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Canvas canvas = getCurrentCanvas();
        if (canvas == null)
            return super.onKeyUp(keyCode, event);
        canvas.keyReleased(toMidpKey(keyCode));
        return true;
    }

    /** Width of the canvas: the chosen supported resolution. */
    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    /** The content view that shows the current Canvas and takes touches. */
    public View getView() {
        return view;
    }

    private static int toMidpKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_BACK ? KEY_BACK : keyCode;
    }

    private Canvas getCurrentCanvas() {
        Displayable current = Display.getDisplay(midlet).getCurrent();
        return current instanceof Canvas ? (Canvas) current : null;
    }

    /** Name: value lines, as in a JAD file. */
    private Properties readAttributes() {
        Properties attributes = new Properties();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(getAssets().open(ATTRIBUTES_FILE), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0)
                    attributes.setProperty(line.substring(0, colon).trim(),
                            line.substring(colon + 1).trim());
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + ATTRIBUTES_FILE, e);
        }
        return attributes;
    }

    /** The largest supported resolution that fits the display, else the smallest. */
    private void chooseResolution() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int[] best = null, smallest = null;
        for (int[] r : supportedResolutions) {
            int area = r[0] * r[1];
            if (smallest == null || area < smallest[0] * smallest[1])
                smallest = r;
            if (r[0] <= metrics.widthPixels && r[1] <= metrics.heightPixels
                    && (best == null || area > best[0] * best[1]))
                best = r;
        }
        if (best == null)
            best = smallest;
        canvasWidth = best[0];
        canvasHeight = best[1];
    }

    /** Draws the current Canvas's picture stretched over the view and passes touches on. */
    private class CanvasView extends View {
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Rect bounds = new Rect();

        CanvasView() {
            super(InlogicMidletActivity.this);
        }

        @Override
        protected void onDraw(android.graphics.Canvas c) {
            Canvas canvas = getCurrentCanvas();
            if (canvas == null)
                return;
            Bitmap picture = canvas.getBitmap();
            bounds.set(0, 0, getWidth(), getHeight());
            synchronized (picture) {
                c.drawBitmap(picture, null, bounds, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Canvas canvas = getCurrentCanvas();
            if (canvas == null || getWidth() == 0 || getHeight() == 0)
                return false;
            int x = (int) (event.getX() * canvasWidth / getWidth());
            int y = (int) (event.getY() * canvasHeight / getHeight());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    canvas.pointerPressed(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    canvas.pointerDragged(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    canvas.pointerReleased(x, y);
                    break;
            }
            return true;
        }
    }
}
