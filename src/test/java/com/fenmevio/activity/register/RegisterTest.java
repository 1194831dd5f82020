package com.fenmevio.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.bridgetask.ScanActivity;
import com.fenmevio.activity.task.TaskAreaTest;
import com.fenmevio.database.DatabaseHelper;
import com.fenmevio.utils.OkHttpUtils;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the registration, scanning and beam-work tests: spinners picked by name, list names,
 * pictures handed back by the picture selector, the choice popup, codes shown to the scanner.
 */
public abstract class RegisterTest extends TaskAreaTest {

    /** The local database helper is a singleton over the app of one test: a new test gets a new one. */
    @After
    public void forgetDatabase() throws ReflectiveOperationException {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseHelper helper = (DatabaseHelper) instance.get(null);
        if (helper != null) {
            helper.close();
            instance.set(null, null);
        }
    }

    /** Signs in as admin and opens 进场登记 on the team 城北快速路项目 / 工程部 / 二工区 / 路基班. */
    protected static RegisterListActivity roadTeam() {
        RegisterListActivity list = openEntry("admin", "123456", "进场登记", RegisterListActivity.class);
        choose(list, R.id.sp_org, "城北快速路项目");
        choose(list, R.id.sp_dept, "工程部");
        choose(list, R.id.sp_line, "二工区");
        choose(list, R.id.sp_team, "路基班");
        awaitNames(list, R.id.register_listView, "张伟", "张小军", "李海");
        return list;
    }

    /** Signs in as admin, shows the scanner of the home screen's 扫码 this code and returns the screen it opens. */
    protected static <T extends Activity> T scan(String code, Class<T> type) throws Exception {
        showToScanner(RuntimeEnvironment.getApplication(), code);
        return next(openEntry("admin", "123456", "扫码", ScanActivity.class), type);
    }

    /** Waits until the screen has settled and the spinner offers the item, and selects it, as a user picks it. */
    protected static void choose(Activity a, int spinnerId, String name) {
        Spinner spinner = (Spinner) a.findViewById(spinnerId);
        await(() -> settled() && position(spinner, name) >= 0);
        spinner.setSelection(position(spinner, name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen has settled (see settled). */
    protected static void settle() {
        await(RegisterTest::settled);
    }

    /** No request is under way and every reply has been handled (a reply may start further requests). */
    protected static boolean settled() {
        Dispatcher requests = OkHttpUtils.getInstance().getClient().dispatcher();
        if (requests.runningCallsCount() > 0) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idle();
        return requests.runningCallsCount() == 0;
    }

    /** Waits until the list shows these names (the first text of each row's name view). */
    protected static void awaitNames(Activity a, int listId, String... names) {
        await(() -> names(a, listId).equals(Arrays.asList(names)));
    }

    protected static List<String> names(Activity a, int listId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(list(a, listId)); i++) {
            names.add(text(row(a, listId, i), R.id.item_register_name));
        }
        return names;
    }

    /** Answers the picture selector that `from` started last with these paths, as the user picks them. */
    protected static void pick(Activity from, String... paths) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Intent result = new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(paths)));
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** Picks an item of the open choice popup (性别, 岗位, 状态): its row takes the tap. */
    protected static void choosePopup(String item) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) withText(popup, item).get(0).getParent()).performClick();
    }


}
