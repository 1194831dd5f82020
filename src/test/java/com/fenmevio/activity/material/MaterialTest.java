package com.fenmevio.activity.material;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenmevio.R;
import com.fenmevio.activity.finance.FinanceTest;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the material tests: the home entry's list dialog, the record lists (RecyclerView in a
 * SmartRefreshLayout), text fields and the pictures of photo grids.
 */
public abstract class MaterialTest extends FinanceTest {

    /** Taps 材料管理 on the home screen; the list dialog it shows, or null when there is no such entry. */
    protected static AlertDialog entry(Activity main) {
        int i = entries(main).indexOf("材料管理");
        if (i < 0) {
            return null;
        }
        ((GridView) main.findViewById(R.id.main_grid)).performItemClick(null, i, i);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static List<String> labels(AlertDialog dialog) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            labels.add(String.valueOf(dialog.getListView().getAdapter().getItem(i)));
        }
        return labels;
    }

    /** Signs in, picks a screen in the entry's dialog and returns it. */
    protected static <T extends Activity> T open(String user, String pw, String label, Class<T> type) {
        Activity main = signIn(user, pw);
        AlertDialog dialog = entry(main);
        int i = labels(dialog).indexOf(label);
        assertTrue(label, i >= 0);
        dialog.getListView().performItemClick(null, i, i);
        return next(main, type);
    }

    protected static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.listview);
    }

    /** Waits until the record list holds n rows. */
    protected static void awaitItems(Activity a, int n) {
        await(() -> list(a).getAdapter().getItemCount() == n);
    }

    /** Row i of the record list, as its adapter binds it (a tap on it opens the record). */
    @SuppressWarnings("unchecked")
    protected static View item(Activity a, int i) {
        RecyclerView.Adapter adapter = list(a).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(a), adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Scrolls the list to its end and drags it up, as a user loads the next page. */
    protected static void loadMore(Activity a) {
        list(a).scrollToPosition(list(a).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = a.findViewById(R.id.refreshLayout);
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 390; y >= 100; y -= 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The colour in the middle of the picture Glide puts in the image view, once it is there. */
    protected static int shownColor(ImageView view) {
        Bitmap bitmap = awaitPicture(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The picture cell i of a photo grid, once the grid has laid it out. */
    protected static View cell(Activity a, int grid, int i) {
        GridView view = (GridView) a.findViewById(grid);
        await(() -> view.getChildCount() > i);
        return view.getChildAt(i);
    }
}
