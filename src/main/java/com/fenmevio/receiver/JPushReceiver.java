/*
 * Receives broadcasts from the push library and routes them by action. For an opened notification,
 * it parses the JSON extras into a string map, reads its key entry and chooses the screen to open.
 * For a received notification, it plays a sound from the application's shared sound pool. If one
 * of the running tasks is topped by this app's activity, the chosen screen starts alone over the
 * existing stack; otherwise MainActivity starts first with the chosen screen above it. Both
 * branches use the same key-to-screen table, copying extras such as blockId, orgId and a month
 * through for the list screens. notifyId is a static counter that processCustomMessage uses as
 * each posted notification's id and request code.
 */
package com.fenmevio.receiver;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.activity.MainActivity;
import com.fenmevio.activity.affiche.AfficheActivity;
import com.fenmevio.activity.attendance.AddLeaveActivity;
import com.fenmevio.activity.attendance.ApprovalDetailsActivity;
import com.fenmevio.activity.attendance.AttendanceActivity;
import com.fenmevio.activity.bankroll.BankrollListActivity;
import com.fenmevio.activity.filebrowse.FileBrowseListActivity;
import com.fenmevio.activity.loan.LoanListActivity;
import com.fenmevio.activity.quality.QualitySelectDetailActivity;
import com.fenmevio.activity.salary.SalaryListActivity;
import com.fenmevio.activity.task.TaskListActivity;
import com.fenmevio.utils.GsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 自定义接受器
 */
public class JPushReceiver extends BroadcastReceiver {
    /**
     * Static, so the count survives across receiver instances for the life of the process; it is
     * incremented before each use, so the first notification in a process gets 1.
     */
    public static int notifyId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // All custom fields arrive as one JSON string; when it is absent, Gson returns a null map,
        // key stays null and no screen is chosen.
        String info = intent.getExtras().getString("cn.jpush.android.EXTRA");
        Gson gson = new Gson();
        Map<String, String> map = gson.fromJson(info, new TypeToken<Map<String, String>>() {
        }.getType());
        // Stays null when there is no map or the map has no key entry, which skips all routing
        // below.
        String key = null;
        if (map != null) {
            key = map.get("key");
        }

        // Calling equals on the constant string means a null action simply falls through every
        // branch.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Intent notificationIntent;
            // Running branch: the app already has a stack, so the target screen is started on its
            // own.
            if (getAppStatus(context, context.getPackageName())) {
                Log.i("NotificationReceiver", "the app process is alive");
                notificationIntent = null;
                if (key != null) {
                    if (key.equals("msgSend")) {
                        notificationIntent = new Intent(context, AfficheActivity.class);
                    } else if (key.equals("taskSend")) {
                        notificationIntent = new Intent(context, TaskListActivity.class);
                    } else if (key.equals("qualityCheckSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 1);
                    } else if (key.equals("qualityChangeSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 3);
                    } else if (key.equals("qualityChangeReview")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 3);
                    } else if (key.equals("safetyCheckSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 2);
                    } else if (key.equals("safetyChangeSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 4);
                    } else if (key.equals("safetyChangeReview")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 4);
                    } else if (key.equals("docSpreadSend") || key.equals("docUndertakeSend")) {
                        notificationIntent = new Intent(context, FileBrowseListActivity.class);
                    } else if (key.equals("moneyPlanSend")) {
                        notificationIntent = new Intent(context, BankrollListActivity.class);
                        // The push's orgId travels on as deptId and planMonth as date; an entry
                        // missing from the map is put as a null extra.
                        String blockId = map.get("blockId");
                        String deptId = map.get("orgId");
                        String date = map.get("planMonth");
                        notificationIntent.putExtra("blockId", blockId);
                        notificationIntent.putExtra("deptId", deptId);
                        notificationIntent.putExtra("date", date);
                    } else if (key.equals("labourerSalarySend")) {
                        notificationIntent = new Intent(context, SalaryListActivity.class);
                        String blockId = map.get("blockId");
                        String deptId = map.get("orgId");
                        String date = map.get("planMonth");
                        notificationIntent.putExtra("blockId", blockId);
                        notificationIntent.putExtra("deptId", deptId);
                        notificationIntent.putExtra("date", date);
                    } else if (key.equals("overnightMoneySend")) {
                        notificationIntent = new Intent(context, LoanListActivity.class);
                        String blockId = map.get("blockId");
                        String deptId = map.get("orgId");
                        // Unlike the plan and salary keys, this one reads its month from
                        // borrowMonth.
                        String date = map.get("borrowMonth");
                        notificationIntent.putExtra("blockId", blockId);
                        notificationIntent.putExtra("deptId", deptId);
                        notificationIntent.putExtra("date", date);
                    } else if (key.equals("attdancePushCard")) {
                        notificationIntent = new Intent(context, AttendanceActivity.class);
                        // tag selects the attendance view; this key uses 1 with no other extras,
                        // while the daily-count key below uses 3 with orgId and countDay.
                        notificationIntent.putExtra("tag", 1);
                    } else if (key.equals("attdanceCountDay")) {
                        notificationIntent = new Intent(context, AttendanceActivity.class);
                        String orgId = map.get("orgId");
                        String countDay = map.get("countDay");
                        notificationIntent.putExtra("orgId", orgId);
                        notificationIntent.putExtra("countDay", countDay);
                        notificationIntent.putExtra("tag", 3);//是汇总
                    } else if (key.equals("askLeave")) {
                        // A missing restart counts as "1", so only an explicit 0 opens the leave
                        // form; for example, restart "0" gives AddLeaveActivity, while absent or
                        // "2" gives ApprovalDetailsActivity.
                        String businessIdStr = map.get("businessId");
                        String restartStr = map.get("restart");
                        if (restartStr == null) {
                            restartStr = "1";
                        }
                        // businessId must be present and numeric, because parseInt throws
                        // NumberFormatException otherwise.
                        int businessId = Integer.parseInt(businessIdStr);
                        int restart = Integer.parseInt(restartStr);
                        if (restart == 0) {
                            notificationIntent = new Intent(context, AddLeaveActivity.class);
                        } else {
                            notificationIntent = new Intent(context, ApprovalDetailsActivity.class);
                        }
                        notificationIntent.putExtra("businessId", businessId);
                    }

                    // An unrecognised key leaves the intent null, so tapping that notification
                    // opens nothing.
                    if (notificationIntent != null) {
                        // NEW_TASK is needed to start an activity from a receiver's non-activity
                        // context; CLEAR_TOP removes activities above an existing instance of the
                        // target, so that instance comes to the front.
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(notificationIntent);
                    }
                }
            } else {
                Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                mIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                // MainActivity forms the bottom of the stack built below; as the first intent
                // started from a non-activity context, it carries NEW_TASK.
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notificationIntent = null;
                if (key != null) {
                    if (key.equals("msgSend")) {
                        notificationIntent = new Intent(context, AfficheActivity.class);
                    } else if (key.equals("taskSend")) {
                        notificationIntent = new Intent(context, TaskListActivity.class);
                    } else if (key.equals("qualityCheckSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 1);
                    } else if (key.equals("qualityChangeSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notificationIntent.putExtra("TYPE", 3);
                    } else if (key.equals("qualityChangeReview")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 3);
                    } else if (key.equals("safetyCheckSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 2);
                    } else if (key.equals("safetyChangeSend")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 4);
                    } else if (key.equals("safetyChangeReview")) {
                        notificationIntent = new Intent(context, QualitySelectDetailActivity.class);
                        notificationIntent.putExtra("TYPE", 4);
                    } else if (key.equals("docSpreadSend") || key.equals("docUndertakeSend")) {
                        notificationIntent = new Intent(context, FileBrowseListActivity.class);
                    } else if (key.equals("moneyPlanSend")) {
                        notificationIntent = new Intent(context, BankrollListActivity.class);
                        // The same extras as the running branch, read straight from the map.
                        notificationIntent.putExtra("blockId", map.get("blockId"));
                        notificationIntent.putExtra("deptId", map.get("orgId"));
                        notificationIntent.putExtra("date", map.get("planMonth"));
                    } else if (key.equals("labourerSalarySend")) {
                        notificationIntent = new Intent(context, SalaryListActivity.class);
                        notificationIntent.putExtra("blockId", map.get("blockId"));
                        notificationIntent.putExtra("deptId", map.get("orgId"));
                        notificationIntent.putExtra("date", map.get("planMonth"));
                    } else if (key.equals("overnightMoneySend")) {
                        notificationIntent = new Intent(context, LoanListActivity.class);
                        notificationIntent.putExtra("blockId", map.get("blockId"));
                        notificationIntent.putExtra("deptId", map.get("orgId"));
                        notificationIntent.putExtra("date", map.get("borrowMonth"));
                    } else if (key.equals("attdancePushCard")) {
                        notificationIntent = new Intent(context, AttendanceActivity.class);
                        notificationIntent.putExtra("tag", 1);
                    } else if (key.equals("attdanceCountDay")) {
                        notificationIntent = new Intent(context, AttendanceActivity.class);
                        String orgId = map.get("orgId");
                        String countDay = map.get("countDay");
                        notificationIntent.putExtra("orgId", orgId);
                        notificationIntent.putExtra("countDay", countDay);
                        notificationIntent.putExtra("tag", 3);//是汇总
                    } else if (key.equals("askLeave")) {
                        String businessIdStr = map.get("businessId");
                        String restartStr = map.get("restart");
                        if (restartStr == null) {
                            restartStr = "1";
                        }
                        int businessId = Integer.parseInt(businessIdStr);
                        int restart = Integer.parseInt(restartStr);
                        if (restart == 0) {
                            notificationIntent = new Intent(context, AddLeaveActivity.class);
                        } else {
                            notificationIntent = new Intent(context, ApprovalDetailsActivity.class);
                        }
                        notificationIntent.putExtra("businessId", businessId);
                    }
                    if (notificationIntent != null) {
                        // startActivities lays the intents down as one back stack in array order,
                        // so the target shows on top and pressing back returns to MainActivity.
                        context.startActivities(new Intent[]{mainIntent, notificationIntent});
                    }
                }

            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // SoundPool.play arguments: sound ID 1, full left and right volume, priority 1, no
            // loop (0), normal rate (1).
            MyApplication.getSoundPool().play(1, 1, 1, 1, 0, 1);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        }
    }

    /**
     * True if the top activity of any of the first 20 running tasks belongs to packageName. Since
     * API 21, getRunningTasks returns only the caller's own tasks, which still covers checking
     * this app itself; with no task of the app the list is empty.
     */
    public boolean getAppStatus(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(20);
        // The first-entry check is only a shortcut; the loop below would find the same match.
        if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(packageName)) {
            isAppRunning = true;
        } else {
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.topActivity.getPackageName().equals(packageName)) {
                    isAppRunning = true;
                    break;
                }
            }
        }
        return isAppRunning;
    }

    /**
     * Builds and posts a notification for a custom message: the text comes from the message field,
     * while the extras JSON decides the sound and which screen a tap opens.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Map<String, String> map = (Map<String, String>) GsonUtils.fromJson(extras, new TypeToken<Map<String, String>>() {
        }.getType());
        notification
                .setAutoCancel(true)
                .setContentText(message)
                .setContentTitle("极光测试")
                .setSmallIcon(R.mipmap.tflogo);
        // The custom sound is set only when extras text exists; otherwise the builder keeps its
        // default.
        if (!TextUtils.isEmpty(extras)) {
            notification.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131230721"));//设置声音
        }
        String key = map.get("key");
        Intent mIntent = new Intent(context, MainActivity.class);
        // Key "1" opens MainActivity with an extra, key "2" opens AfficheActivity, and any other
        // key keeps the plain MainActivity intent built above.
        if (key.equals("1")) {
            mIntent = new Intent(context, MainActivity.class);
            mIntent.putExtra("asd", 123);
        } else if (key.equals("2")) {
            mIntent = new Intent(context, AfficheActivity.class);
        }
        // Incrementing before use gives each notification a fresh request code, so PendingIntents
        // for different notifications don't merge; FLAG_UPDATE_CURRENT replaces the extras only
        // when a matching one already exists.
        notifyId++;
        PendingIntent pi = PendingIntent.getActivity(context, notifyId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setContentIntent(pi);
        // The notification id is the same counter value, so each call adds a new entry rather than
        // replacing an earlier one.
        nm.notify(notifyId, notification.build());
    }
}
