package com.fenmevio.activity.task;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.fenmevio.activity.finance.FinanceTest;
import com.fenmevio.utils.OkHttpUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the task, training and registration tests: lists by id, spinners, the date picker,
 * results and the scanner's picture.
 */
public abstract class TaskAreaTest extends FinanceTest {

    protected static ListView list(Activity a, int id) {
        View view = a.findViewById(id);
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The rows of the list with this id, once it shows n of them. */
    protected static Adapter awaitRows(Activity a, int id, int n) {
        ListView list = list(a, id);
        await(() -> rows(list) != null && rows(list).getCount() == n);
        return rows(list);
    }

    /** Row i of the list with this id as drawn. */
    protected static View row(Activity a, int id, int i) {
        ListView list = list(a, id);
        return rows(list).getView(i, null, list);
    }

    /** Taps row i of the list with this id (a pull-to-refresh list's header row comes first). */
    protected static void tapRow(Activity a, int id, int i) {
        ListView list = list(a, id);
        int position = list.getAdapter() instanceof HeaderViewListAdapter ? i + 1 : i;
        list.performItemClick(null, position, position);
    }

    /**
     * Selects entry i of a spinner, once it has one, and waits for the requests its listener sends
     * (under Robolectric the listener runs twice, at once and again at the next layout).
     */
    protected static void select(Activity a, int id, int i) {
        Spinner spinner = (Spinner) a.findViewById(id);
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > i);
        spinner.setSelection(i);
        await(() -> OkHttpUtils.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the wheels of the latest date picker (year, month, day ...) and confirms. */
    protected static void pickTime(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collectPickers(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        click(dialog.getWindow().getDecorView(), "确定");
    }

    private static void collectPickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The user comes back to this screen from one opened over it: it pauses and resumes. */
    protected static void comeBack(Activity a) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnResume(a);
    }

    /**
     * Places the picture the scanning stand-in reads in place of a camera frame (scan.png in the
     * app's files folder): a QR code of this text, or, with no text, a picture with no code.
     */
    protected static void showToScanner(Context context, String text) throws WriterException, IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "scan.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Hands the result that the finished child set back to the activity that started it. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
