/*
 * Robolectric tests for the screens reached from the home screen's 设置 entry: profile, password
 * change, head photo, switching or leaving the account, the version check with its update, about
 * and help. openSettings signs in, keeps the home activity in the field home, and opens settings
 * from there. The tests follow the screens through next() and check toasts, texts, the server
 * store's users and files, and the values kept by PreferencesUtils. The local tap helper idles the
 * main looper before each click.
 */
package com.fenmevio.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.StandInTest;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and help, each job from the home screen's 设置 entry against the stand-in.
 * Native graphics: the pictures Glide shows are decoded for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest extends StandInTest {

    /**
     * The home activity from the latest openSettings call; the account-switch test checks that it
     * finishes.
     */
    private Activity home;

    private SettingActivity openSettings(String user, String password) {
        home = signIn(user, password);
        return open(home, "设置", SettingActivity.class);
    }

    /** Clicks a view; idles first, as ButterKnife's click listeners take one click per frame. */
    private static void tap(Activity activity, int id) {
        shadowOf(activity.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Waits for the confirm dialog with this message. */
    private static Dialog awaitDialog(String message) {
        // The latest dialog can be missing, hidden, another dialog type without a message view, or
        // one with a different message, so the test polls until all four conditions hold.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject user(String loginName) {
        // Reads the live store row, so a test can change it as if the server had changed it.
        return server.getStore().first("users", "loginName", loginName);
    }

    @Test
    public void headerAndUserInfoShowTheSignedInUser() {
        SettingActivity setting = openSettings("worker", "654321");
        // The header shows the login name followed by the user's real name.
        assertEquals("worker 李四", text(setting, R.id.setting_head_name));
        assertEquals("1.0", text(setting, R.id.setting_versionCode));

        tap(setting, R.id.setting_userInfo);
        SettingUserInfoActivity info = next(setting, SettingUserInfoActivity.class);
        assertEquals("李四", text(info, R.id.username));
        // The department is loaded after the screen opens, so the test waits for it.
        await(() -> "物资部".equals(text(info, R.id.dept)));
    }

    private ChangePswActivity openChangePassword(String user, String password) {
        SettingActivity setting = openSettings(user, password);
        tap(setting, R.id.setting_userInfo);
        SettingUserInfoActivity info = next(setting, SettingUserInfoActivity.class);
        tap(info, R.id.changePsw);
        return next(info, ChangePswActivity.class);
    }

    private static void fill(ChangePswActivity psw, String old, String pw, String confirm) {
        ((TextView) psw.findViewById(R.id.oldPsw)).setText(old);
        ((TextView) psw.findViewById(R.id.newPsw)).setText(pw);
        ((TextView) psw.findViewById(R.id.confirmPsw)).setText(confirm);
        // Each call fills all three fields again and submits, so every refusal below comes from
        // one fresh attempt.
        tap(psw, R.id.changePsw_btn);
    }

    @Test
    public void changedPasswordIsStoredAndLeadsBackToSignIn() {
        ChangePswActivity psw = openChangePassword("admin", "123456");
        fill(psw, "123456", "abc789", "abc789");
        awaitToast("密码修改成功");
        // The store keeps the new password exactly as it was typed.
        assertEquals("abc789", user("admin").get("password").getAsString());
        assertTrue(psw.isFinishing());
        LoginActivity login = next(psw, LoginActivity.class);

        ((TextView) login.findViewById(R.id.login_password)).setText("123456");
        tap(login, R.id.login_btn);
        awaitToast("用户名或密码错误");
        signIn("admin", "abc789");
    }

    @Test
    public void badPasswordChangesAreRefused() {
        ChangePswActivity psw = openChangePassword("admin", "123456");
        // The screen itself checks in turn: the wrong old password, a mismatched confirmation, a
        // password equal to the old one, Chinese characters, and empty fields.
        fill(psw, "654321", "abc789", "abc789");
        assertEquals("原密码填写不正确", latestToast());
        fill(psw, "123456", "abc789", "abc788");
        assertEquals("两次新密码输入不相同", latestToast());
        fill(psw, "123456", "123456", "123456");
        assertEquals("新密码不能与原密码相同", latestToast());
        fill(psw, "123456", "密码789", "密码789");
        assertEquals("密码不能包含中文符号", latestToast());
        fill(psw, "123456", "", "");
        assertEquals("请完整填写密码信息", latestToast());
        // changed meanwhile on the server: its refusal is shown and the screen stays
        user("admin").addProperty("password", "000000");
        fill(psw, "123456", "abc789", "abc789");
        awaitToast("原密码错误");
        assertEquals("000000", user("admin").get("password").getAsString());
        assertFalse(psw.isFinishing());
    }

    @Test
    public void pickedPhotoIsUploadedKeptAndShown() throws Exception {
        // The picture is created before settings open, so the selector finds it as item 0.
        picture("me.png", Color.RED);
        SettingActivity setting = openSettings("admin", "123456");
        ImageView head = (ImageView) setting.findViewById(R.id.setting_head_iv);

        tap(setting, R.id.setting_head_iv);
        // The pick request is captured, and the selector is started with the same intent; its
        // result is then passed to settings by hand.
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        ImgSelActivity selector = start(ImgSelActivity.class, pick.intent);
        findList(selector).performItemClick(null, 0, 0);
        shadowOf(setting).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // The photo field holds an empty string until the upload finishes.
        await(() -> !"".equals(user("admin").get("photo").getAsString()));
        String photo = user("admin").get("photo").getAsString();
        // the picked picture is cropped to the 200 x 200 the screen asks for
        Bitmap kept = BitmapFactory.decodeByteArray(server.getStore().file(photo), 0, server.getStore().file(photo).length);
        assertEquals(200, kept.getWidth());
        assertEquals(200, kept.getHeight());
        // The new path is also kept in preferences under photo.
        await(() -> photo.equals(PreferencesUtils.getString(setting, "photo")));
        Bitmap shown = awaitPicture(head);
        // Glide decodes the real image under native graphics, so the middle pixel must show the
        // red it was drawn with.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    private static ListView findList(Activity activity) {
        // Searches only the direct children of the layout's root view and returns null if none of
        // them is a ListView.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                return (ListView) root.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void switchAccountReturnsToSignInAndSignOutClosesEverything() {
        SettingActivity setting = openSettings("admin", "123456");
        tap(setting, R.id.login_out);
        // 切换账号 clears the logged-in flag, closes both home and settings, and opens sign-in with
        // the user name filled in.
        click(awaitDialog("请确认选择").getWindow().getDecorView(), "切换账号");
        assertFalse(PreferencesUtils.getBoolean(setting, "logined"));
        assertTrue(home.isFinishing() && setting.isFinishing());
        LoginActivity login = next(setting, LoginActivity.class);
        assertEquals("admin", text(login, R.id.login_username));

        SettingActivity again = openSettings("worker", "654321");
        tap(again, R.id.login_out);
        // 退出账号 also closes the sign-in screen from the first switch and opens no other screen.
        click(awaitDialog("请确认选择").getWindow().getDecorView(), "退出账号");
        assertFalse(PreferencesUtils.getBoolean(again, "logined"));
        assertTrue(again.isFinishing() && login.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void newerVersionOpensTheUpdateWhichDownloadsAndChecksTheArchive() throws Exception {
        SettingActivity setting = openSettings("admin", "123456");
        tap(setting, R.id.setting_version);
        // The stored version is newer, so the check asks before downloading; confirming opens the
        // update screen.
        click(awaitDialog("检测到新版本，是否立即下载更新").getWindow().getDecorView(), "确定");
        AppUpdateActivity update = next(setting, AppUpdateActivity.class);
        assertEquals("1.0", text(update, R.id.locVersion));
        assertEquals("2.0", text(update, R.id.webVersion));
        assertEquals("1. 新增帮助中的注意事项；2. 修正若干问题", text(update, R.id.versionInfo));

        // Under Robolectric the downloaded archive gives no signatures and the installed app has
        // none either, so the code's check refuses it and starts no installer.
        awaitToast("下载文件损坏");
        File apk = new File(Environment.getExternalStorageDirectory(), "zhgd/zhgd.apk");
        // The saved archive must have the same bytes as the server's file, and progress must reach
        // 100 even though installation is refused.
        assertArrayEquals(server.getStore().file("zhgd-2.apk"), Files.readAllBytes(apk.toPath()));
        assertEquals(100, ((android.widget.ProgressBar) update.findViewById(R.id.progress)).getProgress());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void sameVersionIsAlreadyNewest() {
        // With the stored version set to 1, the check finds no newer version and only shows a
        // toast.
        server.getStore().rows("appVersions").get(0).addProperty("version", "1");
        SettingActivity setting = openSettings("admin", "123456");
        tap(setting, R.id.setting_version);
        awaitToast("当前已是最新版本");
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheAppText() {
        SettingActivity setting = openSettings("admin", "123456");
        tap(setting, R.id.setting_about);
        SettingAboutActivity about = next(setting, SettingAboutActivity.class);
        // Only the start of the about text is compared.
        assertTrue(text(about, R.id.about).startsWith("智慧工地是一种崭新的工程全生命周期管理理念"));
    }

    private SettingHelpActivity openHelp() {
        SettingActivity setting = openSettings("admin", "123456");
        tap(setting, R.id.setting_help);
        return next(setting, SettingHelpActivity.class);
    }

    @Test
    public void helpShowsTheManualTheDownloadCodeAndTheNotices() throws Exception {
        SettingHelpActivity help = openHelp();
        tap(help, R.id.setting_help_operate);
        SettingHelpOperateActivity operate = next(help, SettingHelpOperateActivity.class);
        // The content description of the PDF view reports two pages once the manual has loaded.
        await(() -> "PDF · 2 pages".equals(operate.findViewById(R.id.pdfView).getContentDescription()));

        tap(help, R.id.setting_help_download);
        SettingHelpDownloadActivity download = next(help, SettingHelpDownloadActivity.class);
        // The QR code on the download screen is decoded and compared with the download address it
        // must encode.
        assertEquals("http://203.0.113.10:8914/imp/appUpdate/downloadApp.do?type=1&appLogo=1",
                qrCode((ImageView) download.findViewById(R.id.setting_help_download_qrcode)));

        tap(help, R.id.setting_help_notice);
        SettingHelpNoticeActivity notice = next(help, SettingHelpNoticeActivity.class);
        // The notices load after the screen opens; each of the three must appear exactly once, and
        // the list has three rows.
        await(() -> withText(notice.getWindow().getDecorView(), "请勿将账号借给他人使用。").size() == 1);
        assertEquals(1, withText(notice.getWindow().getDecorView(), "上传图片前请确认内容清晰。").size());
        assertEquals(1, withText(notice.getWindow().getDecorView(), "离开工地前请退出账号。").size());
        assertEquals(3, ((ListView) notice.findViewById(R.id.setting_help_listview)).getAdapter().getCount());
    }
}
