package com.fenmevio.activity.material;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenmevio.R;
import com.fenmevio.activity.finance.FinanceTest;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the material tests: the home entry's list dialog, the record lists (RecyclerView in a
 * SmartRefreshLayout), the pickers, the photo selector and results handed back.
 */
public abstract class MaterialTest extends FinanceTest {

    /** Taps 材料管理 on the home screen; the list dialog it shows, or null when there is no such entry. */
    protected static AlertDialog entry(Activity main) {
        GridView grid = (GridView) main.findViewById(R.id.main_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("材料管理".equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        return null;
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

    /** Sets the NumberPickers of the latest picker dialog to these values and confirms. */
    protected static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        click(dialog.getWindow().getDecorView(), "确定");
    }

    private static void pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The colour in the middle of the picture Glide puts in the image view, once it is there. */
    protected static int shownColor(ImageView view) {
        await(() -> view.getDrawable() instanceof GlideDrawable);
        Drawable d = view.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        d.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The picture cell i of a photo grid, once the grid has laid it out. */
    protected static View cell(Activity a, int grid, int i) {
        GridView view = (GridView) a.findViewById(grid);
        await(() -> view.getChildCount() > i);
        return view.getChildAt(i);
    }

    /** Hands the result that the finished child set to the activity that started it. */
    protected static void giveBack(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** In the photo selector that `from` started, ticks every picture listed and confirms. */
    protected static void selectAll(Activity from) {
        ImgSelActivity selector = next(from, ImgSelActivity.class);
        ListView pictures = null;
        List<View> views = new ArrayList<>();
        views.add(selector.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ListView) {
                pictures = (ListView) views.get(i);
            } else if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }
        for (int i = 0; i < pictures.getAdapter().getCount(); i++) {
            pictures.performItemClick(null, i, i);
        }
        click(selector.getWindow().getDecorView(), "确定(" + pictures.getAdapter().getCount() + "/9)");
        giveBack(from, selector);
    }
}
