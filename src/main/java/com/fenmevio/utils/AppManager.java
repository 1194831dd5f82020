/*
 * Eagerly created singleton that keeps open activities in opening order so exit() can finish them
 * all. The list is a plain ArrayList without locking, so it relies on being used from one thread.
 */
package com.fenmevio.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈: BaseActivity 打开时加入, 关闭时移除; exit() 关闭所有界面 (不结束进程).
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterating over a copy keeps the loop valid if finish() leads to removeActivity; clear()
        // then drops whatever remains.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
