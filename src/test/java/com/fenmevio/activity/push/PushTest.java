/*
 * Simulates push-service notifications by broadcasting the service's intent actions with the JSON
 * extra, letting the app's manifest receiver handle them, and checks which screen it starts.
 * PUSHES pairs each payload with the expected activity and extras; the tests compare them with the
 * component of the started Intent and with its extras, read into a map by extras(Intent).
 * appRunning() makes the shadow ActivityManager report a task topped by MainActivity; without it,
 * home is also expected to be started beneath the screen. A received, not yet opened, notification
 * only plays a sound.
 */
package com.fenmevio.activity.push;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenmevio.MyApplication;
import com.fenmevio.R;
import com.fenmevio.StandInTest;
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
import com.fenmevio.module.ConstructionModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes as the push service broadcasts them to the app (the action and the
 * `cn.jpush.android.EXTRA` JSON), handled by the manifest's receiver. Whether the app has a task
 * is what the device's ActivityManager reports.
 */
public class PushTest extends StandInTest {

    /** Each key's push, the screen it opens and that screen's extras while the app runs. */
    private static final Object[][] PUSHES = {
            {"{'key':'msgSend'}", AfficheActivity.class, extras()},
            {"{'key':'taskSend'}", TaskListActivity.class, extras()},
            {"{'key':'qualityCheckSend'}", QualitySelectDetailActivity.class, extras("TYPE", 1)},
            {"{'key':'safetyCheckSend'}", QualitySelectDetailActivity.class, extras("TYPE", 2)},
            {"{'key':'qualityChangeSend'}", QualitySelectDetailActivity.class, extras("TYPE", 3)},
            {"{'key':'qualityChangeReview'}", QualitySelectDetailActivity.class, extras("TYPE", 3)},
            {"{'key':'safetyChangeSend'}", QualitySelectDetailActivity.class, extras("TYPE", 4)},
            {"{'key':'safetyChangeReview'}", QualitySelectDetailActivity.class, extras("TYPE", 4)},
            {"{'key':'docSpreadSend'}", FileBrowseListActivity.class, extras()},
            {"{'key':'docUndertakeSend'}", FileBrowseListActivity.class, extras()},
            {"{'key':'moneyPlanSend','blockId':'20','orgId':'21','planMonth':'2024-05'}", BankrollListActivity.class,
                    extras("blockId", "20", "deptId", "21", "date", "2024-05")},
            {"{'key':'labourerSalarySend','blockId':'10','orgId':'11','planMonth':'2024-04'}", SalaryListActivity.class,
                    extras("blockId", "10", "deptId", "11", "date", "2024-04")},
            {"{'key':'overnightMoneySend','blockId':'10','orgId':'11','borrowMonth':'2024-05'}", LoanListActivity.class,
                    extras("blockId", "10", "deptId", "11", "date", "2024-05")},
            {"{'key':'attdancePushCard'}", AttendanceActivity.class, extras("tag", 1)},
            {"{'key':'attdanceCountDay','orgId':'11','countDay':'2024-05-20'}", AttendanceActivity.class,
                    extras("tag", 3, "orgId", "11", "countDay", "2024-05-20")},
            {"{'key':'askLeave','businessId':'2','restart':'0'}", AddLeaveActivity.class, extras("businessId", 2)},
            {"{'key':'askLeave','businessId':'2'}", ApprovalDetailsActivity.class, extras("businessId", 2)},
    };

    /**
     * Arguments alternate key and value, so extras("TYPE", 1) gives {TYPE=1}; values keep their
     * boxed type, so Integer 1 and String "1" do not compare equal.
     */
    private static Map<String, Object> extras(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> extras(Intent intent) {
        Bundle bundle = intent.getExtras();
        Map<String, Object> map = new HashMap<>();
        // A null bundle counts as empty, so an Intent without extras equals extras().
        for (String key : bundle == null ? Collections.<String>emptySet() : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    /** Broadcasts what the push service sends for this action and extra JSON. */
    private static void push(String action, String json) {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package confine the broadcast to this app, and the single quotes of the
        // table are turned into double quotes to make valid JSON.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", json.replace('\'', '"')));
        // Idling runs the receiver, so its effects exist before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device reports the app's task, home on top, as while the app runs. */
    private static void appRunning() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A task topped by MainActivity is what marks the app as running.
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private static Intent nextStarted() {
        // Each call takes the next recorded start off the queue and returns null once none are
        // left, so assertNull proves no further screen was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void receivedNotificationPlaysTheNoticeSound() {
        push("NOTIFICATION_RECEIVED", "{'key':'msgSend'}");
        // The notice sound plays, and no screen opens.
        assertTrue(shadowOf(MyApplication.getSoundPool()).wasResourcePlayed(R.raw.notice));
        assertNull(nextStarted());
    }

    @Test
    public void openedNotificationOpensItsScreenOverTheRunningApp() {
        signIn("admin", "123456");
        appRunning();
        // The money-plan Intent is kept so the screen can be started from it after the loop.
        Intent moneyPlans = null;
        for (Object[] row : PUSHES) {
            push("NOTIFICATION_OPENED", (String) row[0]);
            Intent started = nextStarted();
            if (row[1] == BankrollListActivity.class) {
                moneyPlans = started;
            }
            // The payload is the failure message, naming the row that failed.
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals((String) row[0], row[2], extras(started));
            // While the app runs, each screen is started with exactly NEW_TASK and CLEAR_TOP and
            // nothing else follows.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
            assertNull(nextStarted());
        }
        // The money plans open at the pushed branch, department and month.
        BankrollListActivity list = start(BankrollListActivity.class, moneyPlans);
        // The push's blockId 20 selects the branch and its orgId 21 the department; both reach the
        // screen as extras, as blockId and deptId.
        await(() -> "2024-05".equals(((TextView) list.findViewById(R.id.date)).getText().toString()));
        assertEquals(20, (int) ((ConstructionModule) ((Spinner) list.findViewById(R.id.sp_org)).getSelectedItem()).getOrgid());
        assertEquals(21, (int) ((ConstructionModule) ((Spinner) list.findViewById(R.id.sp_dept)).getSelectedItem()).getOrgid());
    }

    @Test
    public void openedNotificationWithoutTaskStacksTheScreenOnHome() {
        // No task is reported here, so each opened push also starts home.
        for (Object[] row : PUSHES) {
            push("NOTIFICATION_OPENED", (String) row[0]);
            // Started last, taken first: the screen, then home under it.
            Intent started = nextStarted();
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals((String) row[0], row[2], extras(started));
            // Starts come off the queue in reverse, so MainActivity, started first, is read
            // second.
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertNull(nextStarted());
        }
    }

    @Test
    public void unknownKeyOpensNothing() {
        // An unknown key starts nothing, with or without a running task.
        push("NOTIFICATION_OPENED", "{'key':'weeklyReport'}");
        assertNull(nextStarted());
        appRunning();
        push("NOTIFICATION_OPENED", "{'key':'weeklyReport'}");
        assertNull(nextStarted());
    }
}
