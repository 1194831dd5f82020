/*
 * Holds process-wide objects that are created once in onCreate and handed out through static
 * getters: the application Context, a Volley request queue and a one-stream SoundPool with the
 * notice sound loaded. The getters return null if they are called before onCreate has run.
 */
package com.fenmevio;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {
    private static Context context;
    private static RequestQueue queues;
    private static SoundPool soundPool;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // HurlStack makes every request on this queue go through HttpURLConnection.
        queues = Volley.newRequestQueue(context, new HurlStack());
        //推送提示音, JPushReceiver 播放 id 为 1 的声音
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        soundPool.load(context, R.raw.notice, 1);
    }

    public static Context getContext() {
        return context;
    }

    public static RequestQueue getHttpQueues() {
        return queues;
    }

    public static SoundPool getSoundPool() {
        return soundPool;
    }
}
