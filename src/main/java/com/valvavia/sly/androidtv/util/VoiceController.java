/*
 * Keeps one shared instance that maps the media stream volume to and from a 0–10 scale, saves and
 * restores the notification volume, and switches key-press sounds. Key sounds go through system
 * settings once requestWriteSettings has found write access already held, and otherwise by muting
 * the system stream. The AudioManager is fetched lazily and cached.
 */
package com.valvavia.sly.androidtv.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;

public class VoiceController {

    public static final int SETTINGS_VOLUME_RANGE = 10;
    public static final String TAG = "VoiceController";
    private AudioManager mAudioManager;
    /**
     * -1 means no notification volume is saved; a value of zero or more is the level to restore.
     */
    private int mNotificationVolume = -1;
    private boolean mSystemAcquired = false;
    private boolean mKeyVolMuted = false;

    private VoiceController() {
    }

    private static class Holder {
        private static final VoiceController INSTANCE = new VoiceController();
    }

    public static VoiceController getInstance() {
        return Holder.INSTANCE;
    }

    public AudioManager getAudioManager(Context context) {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    /**
     * 取音量
     */
    public int musicVolumeValue(Context context) {
        // Rounds to the nearest step: with a maximum of 15 and a stream level of 7, 7*10/15 = 4.67
        // gives 5.
        int stream = getAudioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC);
        float result = stream * SETTINGS_VOLUME_RANGE * 1.0f / maxMusicVolumeValue();
        return (int) (result + 0.5f);
    }

    /**
     * 最大音量
     */
    private int maxMusicVolumeValue() {
        // Reads the cached field directly, so callers must call getAudioManager first, as both
        // callers here do.
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置音量
     */
    public void setMusicVolumeValue(Context context, int value) {
        AudioManager audioManager = getAudioManager(context);
        // Inverse of musicVolumeValue: with a maximum of 15, value 5 gives 5*15/10 = 7.5, rounded
        // to 8, and flag 0 shows no volume UI.
        float resutl = value * maxMusicVolumeValue() * 1.0f / SETTINGS_VOLUME_RANGE;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (resutl + 0.5f), 0);
    }

    /**
     * 系统按键音效开关
     */
    public void setKeyVolEnable(Context context, boolean open) {
        if (context == null) return;

        if (mSystemAcquired) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, open ? 1 : 0);
        } else {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_SYSTEM, !open);
            mKeyVolMuted = !open;
        }
    }

    /**
     * 获取系统按键音效开关
     */
    public boolean getKeyVolEnable(Context context) {
        // Reads false when the setting is absent, or when the system stream was muted instead.
        if (!mSystemAcquired && mKeyVolMuted) {
            return false;
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0) != 0;
    }

    /**
     * 申请获取系统设置权限
     */
    public boolean requestWriteSettings(Fragment fragment) {
        if (fragment == null || fragment.getContext() == null) return false;

        Context context = fragment.getContext();

        // Below Android M, or when access is already granted, no request is needed: the flag is
        // set and false is returned, so false alone does not mean failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {


            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            try {
                // Request code 110 comes back to the fragment's onActivityResult; true only means
                // the settings screen was opened, not that access was granted.
                fragment.startActivityForResult(intent, 110);

            } catch (Exception e) {
                Log.d(TAG, "requestWriteSettings", e);
                return false;
            }
        } else {
            mSystemAcquired = true;
            return false;
        }
        return true;
    }

    public void setNotificationVolume(Context context, boolean open) {
        if (!open) {
            // Closing saves the current level (unless one is already saved), and opening restores
            // the level from the first close.
            if (mNotificationVolume < 0) {
                this.mNotificationVolume = getAudioManager(context).getStreamVolume(AudioManager.STREAM_NOTIFICATION);
            }
        } else if (mNotificationVolume < 0) {
            return;
        }
        // Closing sets the level to zero; opening applies the saved level and then forgets it, so
        // a second open returns early.
        getAudioManager(context).setStreamVolume(AudioManager.STREAM_NOTIFICATION, open ? mNotificationVolume : 0, 0);
        if (open) {
            mNotificationVolume = -1;
        }
    }

    public void setSystemVolume(Context context, boolean open) {

    }

    public boolean isSystemAcquired() {
        return mSystemAcquired;
    }
}
