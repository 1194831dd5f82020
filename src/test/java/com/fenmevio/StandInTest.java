package com.fenmevio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenmevio.activity.LoginActivity;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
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

    /** Clicks the one view under root with this text. */
    protected static void click(View root, String text) {
        List<TextView> found = withText(root, text);
        assertNotNull(text, found.isEmpty() ? null : found);
        found.get(0).performClick();
    }
}
