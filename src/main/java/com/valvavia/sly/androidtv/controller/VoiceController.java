/*
 * Keeps one shared instance that converts the music stream volume to and from a 0–10 scale, mutes
 * and restores the notification stream, and turns key-click sounds on or off. The system
 * sound-effects setting is written only after requestWriteSettings has set mSystemAcquired. Until
 * then, setKeyVolEnable mutes the system stream instead, and getKeyVolEnable reads mKeyVolMuted to
 * report that state. The AudioManager is looked up once and cached. mNotificationVolume holds the
 * saved notification level between a mute and its restore.
 */
package com.valvavia.sly.androidtv.controller;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class VoiceController {

    public static final String TAG = "VoiceController";
    /**
     * Number of steps on the scale that musicVolumeValue returns and setMusicVolumeValue accepts.
     */
    public static final int    SETTINGS_VOLUME_RANGE = 10;

    private AudioManager mAudioManager;
    /**
     * Notification level saved by setNotificationVolume while muted; -1 means no level is saved.
     */
    private int                 mNotificationVolume = -1;
    /**
     * Set only by requestWriteSettings, and only when it returns without launching the permission
     * screen.
     */
    private boolean             mSystemAcquired     = false;
    private boolean             mKeyVolMuted        = false;

    private VoiceController() {

    }

    private static class Holder {
        /**
         * The holder class is initialized on the first call to getInstance, so the instance is
         * created once, when first needed.
         */
        private static final VoiceController INSTANCE = new VoiceController();
    }

    public static VoiceController getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The first lookup is cached, so later calls ignore the context they are given.
     */
    public AudioManager getAudioManager(Context context) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    public int musicVolumeValue(Context context) {
        int maxMusicVolume = SETTINGS_VOLUME_RANGE;
        int musicVolume = getAudioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC);
        // Rounds to the nearest step. For example, with a stream maximum of 15 and a current level
        // of 7, 7*10/15 = 4.67, plus 0.5 gives 5. The getAudioManager call just above sets the
        // field that maxMusicVolumeValue reads.
        int scaleVolumeValue = (int)(musicVolume * maxMusicVolume * 1.0f / maxMusicVolumeValue() + 0.5f);
        return scaleVolumeValue;
    }

    /**
     * Reads mAudioManager directly, so getAudioManager must have been called before this.
     */
    private int maxMusicVolumeValue() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setMusicVolumeValue(Context context, int value) {
        // make sure mAudioManager is set before maxMusicVolumeValue() uses it
        AudioManager audioManager = getAudioManager(context);
        // Inverse of musicVolumeValue. With a maximum of 15, a value of 5 gives 5*15/10 = 7.5,
        // plus 0.5 gives 8. A flags value of 0 requests no volume UI.
        int musicVolume = (int)(value * maxMusicVolumeValue() * 1.0f / SETTINGS_VOLUME_RANGE + 0.5f);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
    }

    public void setSystemVolume(Context context, boolean muted){
    }

    public void setKeyVolEnable(Context context, boolean enable) {
        // A null context does nothing.
        if (context == null) {
            return;
        }

        if (mSystemAcquired) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, enable ? 1 : 0);
        }
        else {
            AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            // Muting STREAM_SYSTEM silences key clicks without changing the setting, and the flag
            // records this for getKeyVolEnable.
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, !enable);
            mKeyVolMuted = !enable;
        }
    }

    public boolean getKeyVolEnable(Context context) {
        // Without write access, a mute done here wins. Otherwise the stored setting decides, and
        // it counts as off when absent.
        if (!mSystemAcquired && mKeyVolMuted) {
            return false;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0) != 0;
    }

    /**
     * Returns true only when the write-settings screen was launched; its result comes back to the
     * fragment with request code 110. On older APIs, or when permission is already held, it sets
     * mSystemAcquired and returns false.
     */
    public boolean requestWriteSettings(Fragment fragment) {
        if (fragment == null || fragment.getContext() ==  null) return false;
        Context context = fragment.getContext();
        // The write-settings permission is granted at runtime from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            try {
                fragment.startActivityForResult(intent, 110);
                return true;
            }
            catch (Exception e) {
                Log.d(TAG, "requestWriteSettings", e);
                return false;
            }
        }
        mSystemAcquired = true;
        return false;
    }

    public void setNotificationVolume(Context context, boolean open) {
        // With open false, the current level is saved (unless one is already saved) and the
        // stream is set to 0. With true, the saved level, if any, is written back.
        if (!open) {
            // A second mute keeps the first saved level. If the level was 6 and the stream is
            // muted twice, the restore still goes back to 6, not 0.
            if (mNotificationVolume < 0) {
                mNotificationVolume = getAudioManager(context).getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            }
        } else if (mNotificationVolume < 0) {
            // A restore with no earlier mute leaves the stream unchanged.
            return;
        }
        getAudioManager(context).setStreamVolume(AudioManager.STREAM_NOTIFICATION, open ? mNotificationVolume : 0, 0);
        if (open) {
            // Cleared so that the next mute saves a fresh level.
            mNotificationVolume = -1;
        }
    }

    public boolean isSystemAcquired() {
        return mSystemAcquired;
    }
}
