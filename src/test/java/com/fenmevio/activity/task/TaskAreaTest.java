package com.fenmevio.activity.task;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenmevio.activity.finance.FinanceTest;
import com.fenmevio.utils.OkHttpUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the task, training and registration tests: lists by id, spinners, coming back to a
 * screen and the scanner's picture.
 */
public abstract class TaskAreaTest extends FinanceTest {

    /** Row i of the list with this id as drawn. */
    protected static View row(Activity a, int id, int i) {
        return row(list(a, id), i);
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
}
