package com.fenmevio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.Utils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stand-in backend per test, reached through the JVM's HTTP proxy
 * setting, and helpers to drive screens like a user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;

    /**
     * A fresh process: no screen of an earlier test still listening on the process-wide event bus
     * (screens subscribe to it and are never destroyed here), and no button's last click remembered
     * (Utils.isFastDoubleClick would drop a click within a second of an earlier test's click on a
     * button of the same id). A spinner reports a selection once, when laid out, as on a device
     * (Robolectric's default also reports it at once, so a screen would send its request twice).
     */
    @Before
    public void startStandIn() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = Utils.class.getDeclaredField("lastClickTimes");
        clicks.setAccessible(true);
        ((SparseArray<?>) clicks.get(null)).clear();
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = new StandInServer(new File("stubs/server/data"));
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void stopStandIn() {
        OkHttpUtils.getInstance().getClient().connectionPool().evictAll();
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast (ToastUtils shows its own view), or null. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** The picture an ImageView shows, once Glide has loaded one (not its placeholder). */
    protected static Bitmap awaitPicture(ImageView view) {
        await(() -> view.getDrawable() instanceof GlideDrawable);
        Drawable d = view.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The text of the QR code an ImageView shows, once Glide has loaded it. */
    protected static String qrCode(ImageView view) throws Exception {
        Bitmap qr = awaitPicture(view);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        try {
            await(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", the latest is \"" + latestToast() + "\"");
        }
    }

    /** Starts an activity with an intent, as the system would. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity that `from` starts next and starts it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            fail("started " + intent[0].getComponent().getClassName() + " instead of " + type.getName());
        }
        return start(type, intent[0]);
    }

    /** Hands the result that the finished child set to the activity that started it for a result. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A picture of one colour in the device's Pictures folder, where the camera leaves it and the picture selector lists it. */
    protected static File picture(String name, int color) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Signs in from the launcher and returns the home screen. */
    protected static Activity signIn(String username, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.login_username)).setText(username);
        ((TextView) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return next(login, com.fenmevio.activity.MainActivity.class);
    }

    /** The labels of the home screen's entries. */
    protected static List<String> entries(Activity main) {
        Adapter adapter = ((GridView) main.findViewById(R.id.main_grid)).getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add((String) adapter.getItem(i));
        }
        return labels;
    }

    /** Taps the home entry with this label and returns the screen it starts. */
    protected static <T extends Activity> T open(Activity main, String label, Class<T> type) {
        int position = entries(main).indexOf(label);
        assertTrue(label, position >= 0);
        ((GridView) main.findViewById(R.id.main_grid)).performItemClick(null, position, position);
        return next(main, type);
    }

    /**
     * Taps a view, letting the main looper run before and after, as between a user's taps:
     * ButterKnife's debouncing listener drops every tap until its posted reset has run.
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The title bar's actions (the views at its right). */
    protected static List<View> actions(Activity a) {
        ViewGroup area = (ViewGroup) ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(2);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < area.getChildCount(); i++) {
            views.add(area.getChildAt(i));
        }
        return views;
    }

    /** Confirms the latest dialog (CustomDialog). */
    protected static void confirm() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Sets the wheels of the latest picker dialog (year, month, day ...) and confirms. */
    protected static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        click(dialog.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The index of the spinner's item whose view shows this name, or -1. */
    protected static int position(Spinner spinner, String name) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (name.equals(((TextView) adapter.getView(i, null, spinner)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** The list with this id (a pull-to-refresh list's own list). */
    protected static ListView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /** The number of data rows (header rows not counted); 0 before an adapter is set. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The list's own adapter (a screen may set a new one on each load), null before the first. */
    protected static Adapter data(ListView list) {
        return list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
    }

    /** Waits for the list with this id to be loaded with n data rows. */
    protected static ListView awaitRows(Activity a, int id, int n) {
        ListView list = list(a, id);
        await(() -> data(list) != null && rows(list) == n);
        return list;
    }

    /** The view of data row i, as the adapter makes it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** Ticks the tree row whose node has this name. */
    protected static void check(ListView tree, String name) {
        await(() -> tree.getAdapter() != null);
        for (int i = 0; i < tree.getAdapter().getCount(); i++) {
            if (name.equals(((Node) tree.getAdapter().getItem(i)).getName())) {
                tree.getAdapter().getView(i, null, tree).findViewById(R.id.id_treeNode_check).performClick();
                return;
            }
        }
        fail("no tree node " + name);
    }

    /** In the picture selector that `from` started for a result, ticks the files, confirms and hands the result back. */
    protected static void pickPictures(Activity from, File... files) {
        ImgSelActivity selector = next(from, ImgSelActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(1);
        for (File file : files) {
            for (int i = 0; i < images.getAdapter().getCount(); i++) {
                if (file.getAbsolutePath().equals(images.getAdapter().getItem(i))) {
                    images.performItemClick(null, i, i);
                }
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        returnTo(from, selector);
    }

    /** The stand-in's record of this id. */
    protected JsonObject record(String table, int id) {
        return server.getStore().first(table, "id", id);
    }

    /** The views under root whose text equals text. */
    protected static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The views of this type under view. */
    protected static <V> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Clicks the one view under root with this text. */
    protected static void click(View root, String text) {
        List<TextView> found = withText(root, text);
        assertNotNull(text, found.isEmpty() ? null : found);
        found.get(0).performClick();
    }
}
