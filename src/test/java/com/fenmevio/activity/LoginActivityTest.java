/*
 * Drives the login screen against the test server and checks what each path leaves behind. On
 * success it checks the stored preferences and the home screen's entry labels for each account. On
 * refusal it checks the toast shown and that no other screen opens. It also covers the kept
 * password, which signs in again on the next start until the logined flag is cleared.
 */
package com.fenmevio.activity;

import android.content.Intent;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.StandInTest;
import com.fenmevio.utils.PreferencesUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends StandInTest {

    @Test
    public void signInOpensHomeWithTheUsersEntries() {
        // The cast holds only if this account lands on MainActivity; the preference reads check
        // the user id, display name and flags the sign-in left behind.
        MainActivity main = (MainActivity) signIn("worker", "654321");
        assertEquals(2, PreferencesUtils.getInt(main, "userId"));
        assertEquals("李四", PreferencesUtils.getString(main, "usernameStr"));
        assertTrue(PreferencesUtils.getBoolean(main, "logined"));
        assertFalse(PreferencesUtils.getBoolean(main, "moneyPlan"));
        // The worker gets 7 entries and the admin 21, so entry visibility depends on the account;
        // assertEquals on lists also fixes their order.
        assertEquals(Arrays.asList("公文传阅", "通知公告", "新闻资讯", "设置", "智能告警", "监控量测", "扫码"), entries(main));
        MainActivity adminMain = (MainActivity) signIn("admin", "123456");
        assertEquals(Arrays.asList("形象进度", "公文传阅", "通知公告", "新闻资讯", "设置", "资金计划", "农民工工资", "借款审批表",
                "任务下发", "培训管理", "质量管理", "安全管理", "拍照发布", "智能告警", "监控量测", "智能考勤", "材料管理", "进场登记", "扫码", "拌合站", "综合查询"),
                entries(adminMain));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.login_username)).setText("admin");
        ((TextView) login.findViewById(R.id.login_password)).setText("wrong");
        // The server's message is awaited rather than read at once, since the toast only appears
        // once the reply is handled.
        login.findViewById(R.id.login_btn).performClick();
        awaitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedWithoutSending() throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.login_username)).setText("admin");
        login.findViewById(R.id.login_btn).performClick();
        // The toast is read before any wait, so the empty field is caught without a request; after
        // sleeping and draining the looper it is still the latest and no screen opened.
        assertEquals("请输入密码", latestToast());
        Thread.sleep(300);
        shadowOf(login.getMainLooper()).idle();
        assertEquals("请输入密码", latestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rememberedSignInSignsInAgainUntilSignedOut() throws InterruptedException {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.login_username)).setText("worker");
        ((TextView) login.findViewById(R.id.login_password)).setText("654321");
        // Ticking remember before the login click is what keeps the password for the next start.
        login.findViewById(R.id.login_remember).performClick();
        login.findViewById(R.id.login_btn).performClick();
        next(login, MainActivity.class);

        // A fresh LoginActivity finds the kept password filled in and moves on to MainActivity
        // with no button press.
        LoginActivity again = start(LoginActivity.class, new Intent());
        assertEquals("654321", ((TextView) again.findViewById(R.id.login_password)).getText().toString());
        next(again, MainActivity.class);

        // Clearing logined stands for signing out; the sleep and looper drain give any automatic
        // sign-in time to fire, and the null next activity shows none did.
        PreferencesUtils.putBoolean(again, "logined", false);
        LoginActivity signedOut = start(LoginActivity.class, new Intent());
        Thread.sleep(300);
        shadowOf(signedOut.getMainLooper()).idle();
        assertNull(shadowOf(signedOut).getNextStartedActivity());
    }
}
