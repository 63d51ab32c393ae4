// Replacement of the J2ME-on-Android bridge: MMAPI's Player, with the bridge's state values.
package javax.microedition.media;

public interface Player {

    int CLOSED = 0;
    int UNREALIZED = 1;
    int REALIZED = 2;
    int PREFETCHED = 3;
    int STARTED = 4;

    int getState();

    void prefetch() throws MediaException;

    void start() throws MediaException;

    /** Pauses; start() goes on from the same place. */
    void stop() throws MediaException;

    /** Time in microseconds; returns the time set. */
    long setMediaTime(long now) throws MediaException;

    /** How many times start() plays the media; -1 loops until stopped. */
    void setLoopCount(int count);
}
