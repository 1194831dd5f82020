package com.fenmevio.activity.docs;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.StandInTest;
import com.fenmevio.tree.Node;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of this area's tests: home entries, title-bar actions, list rows, tree picks and results.
 */
public abstract class DocsTest extends StandInTest {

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

    /** Taps a view; the looper runs first, as between a user's taps (ButterKnife drops a tap that follows another at once). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the title bar's first action (the "+" or OK image). */
    protected static void clickAction(Activity activity) {
        ViewGroup titleBar = (ViewGroup) activity.findViewById(R.id.titleBar);
        ((ViewGroup) titleBar.getChildAt(2)).getChildAt(0).performClick();
    }

    /** Hands the result that the finished child set to the activity that started it for a result. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    protected static ListView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /** Pulls the list down with the finger and lets go, as a user refreshes it. */
    protected static void pull(Activity activity, int id) {
        View view = activity.findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    /** The number of data rows (header rows not counted); 0 before an adapter is set. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of data row i, as the adapter makes it. */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void clickRow(ListView list, int i) {
        list.performItemClick(null, i + list.getHeaderViewsCount(), i);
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
}
