/*
 * Covers the platform's 我的信息 tab. Each test signs in to the platform and selects tab index 2, then
 * works through the account fields, password change, update check, about, download code and the
 * exit dialog. Checks read the screens, the server store and shared preferences. Native graphics
 * mode is needed because the download code is decoded from the drawn image.
 */
package com.fenmevio.activity.yjpt;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.utils.PreferencesUtils;
import com.fenmevio.yjpt.activity.WarningPlatformActivity;
import com.fenmevio.yjpt.activity.mine.ChangePasswordActivity;
import com.fenmevio.yjpt.activity.mine.ConcerningActivity;
import com.fenmevio.yjpt.activity.mine.DownloadActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The platform's 我的信息 tab: the account (J7), password (J5), update check (J9b), about (J10b),
 * download code (J12b), exit and switch user (J3b). Native graphics: the QR code is decoded for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends YjptTest {

    /**
     * Tab index 2 is the 我的信息 tab; the account fields are read straight from the host after
     * switching.
     */
    private WarningPlatformActivity openMine() {
        WarningPlatformActivity host = openPlatform("yj_jiance", "801801");
        selectTab(host, R.id.platform_tabs, 2);
        return host;
    }

    /** Clicks a button of the latest (v7) alert dialog. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Callers check toasts and finishing right after the click, so a pass through await
        // follows it.
        await(() -> true);
    }

    @Test
    public void showsTheAccountThePlatformGave() {
        WarningPlatformActivity host = openMine();
        assertEquals("王建国", text(host, R.id.mine_username));
        assertEquals("(yj_jiance)", text(host, R.id.mine_accountName));
        assertEquals("隧道工程公司", text(host, R.id.mine_organization));
        // The version shown is the app's own, which the update test relies on.
        assertEquals("1.0", text(host, R.id.mine_version_number));
    }

    /**
     * Each call overwrites all three fields and submits, so one screen serves several attempts in
     * a row.
     */
    private static void fill(ChangePasswordActivity psw, String old, String pw, String confirm) {
        ((TextView) psw.findViewById(R.id.oldPsw)).setText(old);
        ((TextView) psw.findViewById(R.id.newPsw)).setText(pw);
        ((TextView) psw.findViewById(R.id.confirmPsw)).setText(confirm);
        tap(psw.findViewById(R.id.changePsw_btn));
    }

    @Test
    public void changesThePlatformPasswordAndSignsOut() {
        WarningPlatformActivity host = openMine();
        tap(host.findViewById(R.id.mine_password));
        ChangePasswordActivity psw = next(host, ChangePasswordActivity.class);
        // The first attempt fails on Chinese characters in the new password, the second on a wrong
        // old password; only the third reaches the server.
        fill(psw, "801801", "新密码8", "新密码8");
        assertEquals("密码不能包含中文符号", latestToast());
        fill(psw, "000000", "abc801", "abc801");
        assertEquals("原密码填写不正确", latestToast());

        fill(psw, "801801", "abc801", "abc801");
        awaitToast("更改成功");
        assertEquals("abc801", row("users", "userId", 801).get("password").getAsString());
        // A successful change empties the saved password, closes both screens and opens sign-in;
        // signing in with the new password then proves the store was updated.
        assertEquals("", PreferencesUtils.getString(psw, "password"));
        assertTrue(host.isFinishing() && psw.isFinishing());
        next(psw, LoginActivity.class);
        openPlatform("yj_jiance", "abc801");
    }

    @Test
    public void theSameVersionIsAlreadyNewest() {
        // Setting the newest published version to the app's own 1.0 makes the check find nothing
        // newer.
        row("yjptVersions", "id", 890).addProperty("version", "1.0");
        WarningPlatformActivity host = openMine();
        tap(host.findViewById(R.id.mine_version));
        // The update prompt is a v7 alert, so the wait checks its type before answer casts it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("当前已经是最新版本", latestToast());
    }

    @Test
    public void aboutAndTheDownloadCode() throws Exception {
        WarningPlatformActivity host = openMine();
        tap(host.findViewById(R.id.mine_concerning));
        ConcerningActivity about = next(host, ConcerningActivity.class);
        assertTrue(text(about, R.id.tv).trim().startsWith("施工监测预警是一套"));

        tap(host.findViewById(R.id.mine_download));
        DownloadActivity download = next(host, DownloadActivity.class);
        // The decoded text must be the download address with version 1 as its query value.
        assertEquals("http://203.0.113.11:8890/imp/android/getPhoneApplication.do?version=1",
                qrCode((ImageView) download.findViewById(R.id.download_qrcode)));
    }

    @Test
    public void exitClosesThePlatformAndSwitchUserReturnsToSignIn() {
        WarningPlatformActivity host = openMine();
        // The positive button exits: the host finishes and the signed-in flag is cleared.
        tap(host.findViewById(R.id.ztTestBtn));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.isFinishing());
        assertFalse(PreferencesUtils.getBoolean(host, "logined"));

        WarningPlatformActivity again = openMine();
        tap(again.findViewById(R.id.ztTestBtn));
        // The neutral button switches user: the host finishes and sign-in is opened instead.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(again.isFinishing());
        next(again, LoginActivity.class);
    }
}
