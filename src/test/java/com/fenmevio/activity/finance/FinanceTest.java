package com.fenmevio.activity.finance;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.StandInTest;
import com.fenmevio.activity.loan.LoanSelectTreeActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the money-plan, loan and salary tests: home entries, the month picker, list rows,
 * title-bar actions and dialogs.
 */
public abstract class FinanceTest extends StandInTest {

    /** Signs in, taps the home entry with this label and returns the screen it opens. */
    protected static <T extends Activity> T openEntry(String user, String pw, String label, Class<T> type) {
        return open(signIn(user, pw), label, type);
    }

    /** Picks year and month in the list's month picker and confirms. */
    protected static void pickMonth(Activity list, int year, int month) {
        tap(list.findViewById(R.id.date));
        pick(year, month);
    }

    /** The list's rows, once it shows n of them. */
    protected static ListView awaitRows(Activity a, int n) {
        return awaitRows(a, R.id.task_listView, n);
    }

    /** Row i of the list as drawn. */
    protected static View row(Activity a, int i) {
        return row(list(a, R.id.task_listView), i);
    }

    /** Taps row i (the list's header row comes first). */
    protected static void tapRow(Activity a, int i) {
        ((PullToRefreshListView) a.findViewById(R.id.task_listView)).getRefreshableView().performItemClick(null, i + 1, i + 1);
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
        check((ListView) tree.findViewById(R.id.treeList), name);
        actions(tree).get(0).performClick();
        shadowOf(from).receiveResult(tree.getIntent(), shadowOf(tree).getResultCode(), shadowOf(tree).getResultIntent());
    }

    protected List<JsonObject> history(String table, String field, int id) {
        return server.getStore().where(table, field, id);
    }
}
