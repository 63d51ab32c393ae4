// Replacement of the J2ME-on-Android bridge: MMAPI's Manager; players play assets through
// android.media.MediaPlayer.
package javax.microedition.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

/**
 * Unlike MMAPI, createPlayer takes an asset name, not a locator, and its players begin in REALIZED
 * rather than UNREALIZED.
 */
public final class Manager {

    private Manager() {
    }

    /** A player for the asset of that name, e.g. "menu.mp3". */
    public static Player createPlayer(String assetName) throws IOException, MediaException {
        AssetFileDescriptor afd = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(assetName);
        Player player = new AssetPlayer(afd);
        try {
            afd.close(); // MediaPlayer keeps its own copy of the descriptor
        } catch (Exception e) {
            // Robolectric on Java 17 cannot close it without --add-opens java.base/java.io
        }
        return player;
    }

    private static final class AssetPlayer implements Player, MediaPlayer.OnCompletionListener {

        /** Null when Android cannot play the asset; the player then only keeps its state. */
        private MediaPlayer mediaPlayer;
        private int state = REALIZED;
        private int loopCount = 1;
        private int playsLeft;

        AssetPlayer(AssetFileDescriptor afd) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                mediaPlayer.setOnCompletionListener(this);
            } catch (Exception e) {
                // An asset Android cannot play gives a silent player here, where MMAPI's
                // createPlayer would throw a MediaException.
                System.out.println("Player: cannot play asset: " + e);
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        public synchronized int getState() {
            return state;
        }

        public synchronized void prefetch() throws MediaException {
            if (state != REALIZED)
                return;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.prepare();
                } catch (Exception e) {
                    throw new MediaException("Cannot prefetch: " + e);
                }
            }
            state = PREFETCHED;
        }

        public synchronized void start() throws MediaException {
            prefetch();
            if (state == STARTED)
                return;
            playsLeft = loopCount;
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(loopCount == -1);
                mediaPlayer.start();
            }
            state = STARTED;
        }

        public synchronized void stop() throws MediaException {
            if (state != STARTED)
                return;
            if (mediaPlayer != null)
                mediaPlayer.pause();
            state = PREFETCHED;
        }

        public synchronized long setMediaTime(long now) throws MediaException {
            if (mediaPlayer != null && state != REALIZED)
                mediaPlayer.seekTo((int) (now / 1000));
            // Returns the requested time, not the media time actually reached as MMAPI does.
            return now;
        }

        public synchronized void setLoopCount(int count) {
            if (count == 0 || count < -1)
                throw new IllegalArgumentException("Loop count " + count);
            if (state == STARTED)
                throw new IllegalStateException("Player is started");
            loopCount = count;
        }

        public synchronized void onCompletion(MediaPlayer mp) {
            if (playsLeft > 1) {
                playsLeft--;
                mp.start();
            } else if (state == STARTED) {
                state = PREFETCHED;
            }
        }
    }
}
