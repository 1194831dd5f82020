/*
 * Tests the part's sign-in against the fake server and the offline sign-in from saved credentials.
 * It also checks the ledger and instrument download into the local database, and what each
 * home-grid entry opens. Most tests start from signInPart(), which picks the host, signs in as the
 * surveyor and waits for the ledger toast.
 */
package com.fenmevio.activity.gzznjklc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.GridView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.ui.activity.AboutActivity;
import com.fenmevio.gzznjklc.ui.activity.LoginActivity;
import com.fenmevio.gzznjklc.ui.activity.MainActivity;
import com.fenmevio.gzznjklc.ui.activity.MeasureActivity;
import com.fenmevio.gzznjklc.ui.activity.QuerySelectActivity;
import com.fenmevio.gzznjklc.ui.activity.UploadDataActivity;
import com.fenmevio.gzznjklc.ui.activity.WarningAllActivity;
import com.fenmevio.gzznjklc.ui.activity.WarningTodayActivity;
import com.fenmevio.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The part's sign-in (project host, online and offline), the ledger download, and its home grid.
 */
public class PartLoginTest extends GzznjklcTest {

    @Test
    public void choosesTheProjectHostBeforeSigningIn() {
        // a phone that gives no IMEI
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        LoginActivity login = openPart();
        logIn(login, "jk_survey", "jk123456");
        // Signing in before a host is chosen is refused with a toast.
        assertEquals("请选择项目", latestToast());
        chooseHost(login, "城北隧道项目部");
        assertEquals("城北隧道项目部", text(login, R.id.project));
        // Choosing a host saves its URL under the preference "host", and a newly opened sign-in
        // shows the saved project again.
        assertEquals("http://203.0.113.10:8890/imp", PreferencesUtils.getString(login, "host"));
        assertEquals("城北隧道项目部", text(openPart(), R.id.project));
    }

    @Test
    public void signsInAndDownloadsTheLedgerAndInstruments() {
        MainActivity home = signInPart();
        assertEquals(701, PreferencesUtils.getInt(home, "userId"));
        assertEquals(1, PreferencesUtils.getInt(home, "leaderFlag"));
        assertEquals(13, local("select * from Project").size());
        // Project rows hold the ledger tree by ID; 710 is the tunnel that stored() also uses, with
        // 701 as its org.
        assertEquals(Arrays.asList("710", null, "城北隧道", "1", null, null, "701"), local("select * from Project where ID=710").get(0));
        assertEquals(Arrays.asList("拱顶下沉", "2"), local("select pointTypeName, pointTypeId from Project where ID=740").get(0));
        // Each instrument is saved for the user with its measure command. Here the command text
        // holds a literal backslash r backslash n, while MeasureTest expects a real CR LF to reach
        // the instrument.
        assertEquals(Arrays.asList(Arrays.asList("jk_survey", "徕卡TS09", "GET/M/WI81/WI82/WI83\\r\\n"),
                Arrays.asList("jk_survey", "索佳SET", ""), Arrays.asList("jk_survey", "水准仪DS05", "")),
                local("select username, devicetype, command from Users order by ID"));
        // a second sign-in keeps the ledger it has
        LoginActivity again = openPart();
        logIn(again, "jk_survey", "jk123456");
        next(again, MainActivity.class);
        // The second download still leaves 13 rows, so the ledger is not stored twice.
        assertEquals(13, local("select * from Project").size());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = openPart();
        chooseHost(login, "城北隧道项目部");
        logIn(login, "jk_survey", "wrong");
        awaitToast("用户名或密码不正确");
        // A refused sign-in opens no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // a reply that is no JSON, e.g. a proxy's error page
        server.on(8890, "/android/loginForJKLC.do", call -> "<html>busy</html>");
        logIn(login, "jk_survey", "jk123456");
        // A reply that is not JSON gets the server-error toast and opens no screen.
        awaitToast("服务器出错，请稍后再试！");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signsInOfflineWithTheSavedNameAndPassword() {
        signInPart();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the sign-in checks against what the last online sign-in saved.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = openPart();
        // The saved name is filled in when the sign-in opens.
        assertEquals("jk_survey", text(login, R.id.username));
        logIn(login, "jk_survey", "other");
        // A password other than the saved one opens nothing offline.
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, "jk_survey", "jk123456");
        next(login, MainActivity.class);
        assertEquals("本地登录成功", latestToast());
    }

    @Test
    public void downloadsTheLedgerAgainFromTheGrid() {
        MainActivity home = signInPart();
        JsonObject point = JsonParser.parseString("{\"id\": 744, \"parentId\": 731, \"name\": \"SL-2\", \"typeId\": 4, \"pointTypeId\": 3, "
                + "\"pointTypeName\": \"周边收敛\", \"orgId\": 701, \"warnValue\": 20}").getAsJsonObject();
        // The server's ledger gains point 744 and loses 711, then 台账下载 fetches it again.
        server.getStore().rows("jklcLedger").add(point);
        server.getStore().rows("jklcLedger").removeIf(row -> row.get("id").getAsInt() == 711);
        tapGrid(home, "台账下载");
        await(() -> !local("select * from Project where ID=744").isEmpty());
        assertEquals("台账信息已下载", latestToast());
        // The count stays 13 because one row was added and one removed, so the download replaces
        // the local ledger rather than adding to it.
        assertEquals(13, local("select * from Project").size());
        assertEquals(Arrays.asList("SL-2", "731"), local("select name, parentId from Project where ID=744").get(0));
        assertTrue(local("select * from Project where ID=711").isEmpty());
    }

    @Test
    public void homeGridOpensEachScreenAndExits() {
        MainActivity home = signInPart();
        GridView grid = (GridView) home.findViewById(R.id.main_grid);
        assertNotNull(grid.getAdapter().getView(0, null, grid).getBackground()); // the white label is drawn on a colour
        List<String> labels = Arrays.asList("测量", "数据上传", "全部预警", "今日预警", "综合查询");
        List<Class<?>> screens = Arrays.asList(MeasureActivity.class, UploadDataActivity.class, WarningAllActivity.class,
                WarningTodayActivity.class, QuerySelectActivity.class);
        for (int i = 0; i < labels.size(); i++) {
            // Each of the five labels must open its own activity class; the cast ties the Class to
            // openGrid's Activity bound.
            assertEquals(screens.get(i), openGrid(home, labels.get(i), screens.get(i).asSubclass(android.app.Activity.class)).getClass());
        }
        AboutActivity about = openGrid(home, "关于", AboutActivity.class);
        // The about screen's title bar shows 关于 exactly once.
        assertEquals(1, withText(about.findViewById(R.id.titleBar), "关于").size());
        tapGrid(home, "退出");
        // 退出 closes the home screen only; an about screen opened from it stays.
        assertTrue(home.isFinishing());
        assertFalse(about.isFinishing());
    }
}
