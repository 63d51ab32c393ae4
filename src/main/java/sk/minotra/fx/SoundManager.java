/*
 * Drives two separate sound paths. The first is a list of MIDP Players built from file names
 * ending in "mid" or "mp3", addressed by their position in the list given to LoadPlayList. The
 * second is one static SoundPool whose sample ids are cached by asset file name. The single static
 * flag bMusicOn gates both Play and playSfx, and both the "Sound" and "Music" getter and setter
 * pairs read and write that same flag. Play, Stop and pauseAll return without effect until
 * LoadPlayList has built the player array, while playSfx loads any unmapped asset on first use.
 */
package sk.minotra.fx;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import sk.minotra.MainCanvas;

public class SoundManager {

    /**
     * Entries follow playlist order. A slot stays null when the name has another ending or when
     * creation threw, and each caller checks for null before using it.
     */
    private Player[] apPlayers = null;
    /**
     * Static, so it is shared by every instance and by the static sfx methods.
     */
    public static boolean bMusicOn = false;
    /**
     * Parallel to apPlayers: pauseAll sets an entry for each player it stops, and Play clears it.
     */
    private boolean[] abPaused = null;

    public boolean IsSoundOn() {
        return bMusicOn;
    }

    public void SetSoundOn(boolean bState) {
        bMusicOn = bState;
    }

    public void LoadPlayList(String[] asSoundFiles) {
        // Clearing the reference before System.gc() leaves the previous players unreachable while
        // the collector runs.
        apPlayers = null;
        System.gc();
        apPlayers = new Player[asSoundFiles.length];
        abPaused = new boolean[asSoundFiles.length];

        for (int i = 0; i < asSoundFiles.length; i++) {
            abPaused[i] = false;
            // A name ending in, say, "wav" leaves a null slot, so the indices still match
            // asSoundFiles and Play skips that slot.
            if (asSoundFiles[i].endsWith("mid") || asSoundFiles[i].endsWith("mp3")) {
                try {
                    apPlayers[i] = Manager.createPlayer(asSoundFiles[i]);
                } catch (IOException e) {
                    apPlayers[i] = null;
                    e.printStackTrace();
                } catch (MediaException e) {
                    apPlayers[i] = null;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops each started player but, unlike pauseAll, leaves abPaused untouched.
     */
    public void Stop() {
        if (apPlayers == null) {
            return;
        }

        for (int i = 0; i < apPlayers.length; i++) {
            if (apPlayers[i] != null) {
                if (apPlayers[i].getState() == Player.STARTED) {
                    try {
                        apPlayers[i].stop();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Works like Stop, but records in abPaused which players were running.
     */
    public void pauseAll() {
        if (apPlayers == null) {
            return;
        }
        for (int i = 0; i < apPlayers.length; i++) {
            if (apPlayers[i] != null) {
                if (apPlayers[i].getState() == Player.STARTED) {
                    abPaused[i] = true;
                    try {
                        apPlayers[i].stop();
                    } catch (MediaException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public boolean IsMusicOn() {
        return bMusicOn;
    }

    public void SetMusicOn(boolean musicOn) {
        bMusicOn = musicOn;
    }

    /**
     * Returns silently when MainCanvas.interuptionIn is set, sound is off, no playlist is loaded
     * or the slot is null. iSoundID must be below the playlist length, because an out-of-range
     * index throws before the try block.
     */
    public void Play(int iSoundID, int iLoops) {

        if (MainCanvas.interuptionIn == true) {
            return;
        }

        if (bMusicOn == false) {
            return;
        }

        if (apPlayers == null) {
            return;
        }

        if (apPlayers[iSoundID] == null) {
            return;
        }

        try {
            // Rewinding first makes every Play start from the beginning, even for a player that
            // pauseAll stopped midway.
            apPlayers[iSoundID].setMediaTime(0);
            apPlayers[iSoundID].setLoopCount(iLoops);
            apPlayers[iSoundID].prefetch();
            apPlayers[iSoundID].start();
            abPaused[iSoundID] = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an asset file name to its SoundPool sample id and is shared by all the static sfx
     * methods.
     */
    static HashMap<String, Integer> mapSfxPlayers = new HashMap<String, Integer>();

    /**
     * Created once when the class loads, and allows at most 10 streams to play at the same time.
     */
    static SoundPool pSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

    public static void LoadSfxList(String[] asSoundFiles) {
        // A file that fails to load gets no map entry, so playSfx tries to load it again on first
        // use. The samples of the last list are unloaded first.
        for (Integer pOldID : mapSfxPlayers.values()) {
            pSoundPool.unload(pOldID);
        }
        mapSfxPlayers.clear();
        AssetFileDescriptor pAFD;
        for (int i = 0; i < asSoundFiles.length; i++) {
            try {
                pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(asSoundFiles[i]);
                Integer pID = pSoundPool.load(pAFD, 1);
                pAFD.close();
                // The name is mapped only if openFd, load and close all succeed.
                mapSfxPlayers.put(asSoundFiles[i], pID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays at rate 1.0 and volume 1.0.
     */
    public static void playSfx(String strFileName) {
        playSfx(strFileName, 1.0f, 1.0f);
    }

    /**
     * Fixes the rate at 1.0, so fVolume moves to the third argument of the full overload.
     */
    public static void playSfx(String strFileName, float fVolume) {
        playSfx(strFileName, 1.0f, fVolume);
    }

    /**
     * Skips names that are already mapped, so repeated calls never load the same file twice.
     */
    public static void preloadSfx(String strFileName) {
        if (mapSfxPlayers.containsKey(strFileName) == false) {
            try {
                AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);
                Integer pID = pSoundPool.load(pAFD, 1);
                pAFD.close();
                mapSfxPlayers.put(strFileName, pID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * fVolume is used for both the left and right channel, with priority 1, loop 0 (one play) and
     * fRate as the playback rate. For example, playSfx(name, 0.5f) plays at rate 1.0 with volume
     * 0.5 on each side.
     */
    public static void playSfx(String strFileName, float fRate, float fVolume) {
        if (bMusicOn == false) {
            return;
        }

        Integer pID = null;
        if (mapSfxPlayers.containsKey(strFileName) == true) {
            pID = mapSfxPlayers.get(strFileName);
        } else {
            AssetFileDescriptor pAFD;
            try {
                pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);
                pID = pSoundPool.load(pAFD, 1);
                pAFD.close();
                mapSfxPlayers.put(strFileName, pID);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // pID stays null when loading threw, in which case nothing plays.
        if (pID != null) {
            pSoundPool.play(pID, fVolume, fVolume, 1, 0, fRate);
        }
    }
}
