// Replacement of the J2ME-on-Android bridge: MIDP's MIDlet, run inside InlogicMidletActivity.
package javax.microedition.midlet;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import inlogic.android.app.InlogicMidletActivity;

public abstract class MIDlet {

    /** The running MIDlet, set by the activity that created it. */
    public static MIDlet DEFAULT_MIDLET;

    private InlogicMidletActivity activity;
    private Properties properties = new Properties();
    private boolean destroyed;

    protected abstract void startApp() throws MIDletStateChangeException;

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

    public InlogicMidletActivity getActivity() {
        return activity;
    }

    /** Bridge: called by the activity before the first startApp. */
    public final void setActivity(InlogicMidletActivity activity, Properties properties) {
        this.activity = activity;
        this.properties = properties;
    }

    /** Bridge entry points for the activity's lifecycle; nothing runs after notifyDestroyed. */
    public final void performStartApp() throws MIDletStateChangeException {
        if (!destroyed)
            startApp();
    }

    public final void performPauseApp() {
        if (!destroyed)
            pauseApp();
    }

    public final void performDestroyApp() throws MIDletStateChangeException {
        if (!destroyed) {
            destroyed = true;
            destroyApp(true);
        }
    }

    public final String getAppProperty(String key) {
        return properties.getProperty(key);
    }

    public final void notifyDestroyed() {
        destroyed = true;
        activity.finish();
    }

    /** Opens the URL in another application; the MIDlet need not exit first. */
    public final boolean platformRequest(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return false;
    }

    /** Runs r on the UI thread and returns when it has finished. */
    public final void invokeAndWait(final Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    r.run();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
