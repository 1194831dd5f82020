package com.fenmevio.activity.finance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.StandInTest;
import com.fenmevio.activity.loan.LoanSelectTreeActivity;
import com.fenmevio.view.TitleBar;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the money-plan, loan and salary tests: home entries, the month picker, list rows,
 * title-bar actions and dialogs.
 */
public abstract class FinanceTest extends StandInTest {

    /** Signs in, taps the home entry with this label and returns the screen it opens. */
    protected static <T extends Activity> T openEntry(String user, String pw, String label, Class<T> type) {
        Activity main = signIn(user, pw);
        GridView grid = (GridView) main.findViewById(R.id.main_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return next(main, type);
            }
        }
        fail("no home entry " + label);
        return null;
    }

    /**
     * Clicks a view bound by ButterKnife and lets the main looper run: its debouncing listener
     * drops every click until a posted reset has run, as it does between a user's taps.
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks year and month in the list's month picker and confirms. */
    protected static void pickMonth(Activity list, int year, int month) {
        tap(list.findViewById(R.id.date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** Confirms the latest dialog (CustomDialog). */
    protected static void confirm() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** The list's rows (the pull-to-refresh list's own adapter), once it shows n of them. */
    protected static Adapter awaitRows(Activity a, int n) {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.task_listView)).getRefreshableView();
        await(() -> rows(list) != null && rows(list).getCount() == n);
        return rows(list);
    }

    private static Adapter rows(ListView list) {
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Row i of the list as drawn. */
    protected static View row(Activity a, int i) {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.task_listView)).getRefreshableView();
        return rows(list).getView(i, null, list);
    }

    /** Taps row i (the list's header row comes first). */
    protected static void tapRow(Activity a, int i) {
        ((PullToRefreshListView) a.findViewById(R.id.task_listView)).getRefreshableView().performItemClick(null, i + 1, i + 1);
    }

    /** The texts of the title bar's actions. */
    protected static List<View> actions(Activity a) {
        ViewGroup area = (ViewGroup) ((TitleBar) a.findViewById(R.id.titleBar)).getChildAt(2);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < area.getChildCount(); i++) {
            views.add(area.getChildAt(i));
        }
        return views;
    }

    /** Waits until the screen's approver list (fetched when it opens) has arrived, as a user waits for it. */
    protected static void awaitApprovers(Activity a) {
        await(() -> {
            try {
                java.lang.reflect.Field field = a.getClass().getDeclaredField("mOtherList");
                field.setAccessible(true);
                List<?> approvers = (List<?>) field.get(a);
                return approvers != null && !approvers.isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** In the people tree started by `from` for a result, ticks `name`, confirms, and hands the result back. */
    protected static void pickPerson(Activity from, String name) {
        LoanSelectTreeActivity tree = next(from, LoanSelectTreeActivity.class);
        ListView list = (ListView) tree.findViewById(R.id.treeList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.id_treenode_name))) {
                row.findViewById(R.id.id_treeNode_check).performClick();
            }
        }
        actions(tree).get(0).performClick();
        shadowOf(from).receiveResult(tree.getIntent(), shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected JsonObject record(String table, int id) {
        return server.getStore().first(table, "id", id);
    }

    protected List<JsonObject> history(String table, String field, int id) {
        return server.getStore().where(table, field, id);
    }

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
}
