package com.fenmevio.activity.mixing;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.finance.FinanceTest;
import com.fenmevio.activity.synthesize.SynthesizeActivity;
import com.fenmevio.activity.synthesize.TeamSearchActivity;
import com.fenmevio.tree.Node;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the mixing-station and query tests: the station's department, the lists of its
 * screens, spinners, list dialogs, the date picker and the site tree. The seeded users
 * (data/mixing.json, password 123456) are bh_tech, bh_lab, bh_head, bh_op1, bh_op2 and bh_query.
 */
public abstract class MixingTest extends FinanceTest {

    /** Signs in and opens the mixing station on 沿江大道项目 / 工程部, once its first tab has loaded. */
    protected static MixingActivity station(String user) {
        MixingActivity station = openEntry(user, "123456", "拌合站", MixingActivity.class);
        choose(station, R.id.sp_org, "沿江大道项目");
        choose(station, R.id.sp_dept, "工程部");
        await(() -> data(list(station, R.id.mixing_listView)) != null);
        return station;
    }

    /** Signs in as bh_query (every query right) and opens a query of the hub. */
    protected static <T extends Activity> T query(int entry, Class<T> type) {
        SynthesizeActivity hub = openEntry("bh_query", "123456", "综合查询", SynthesizeActivity.class);
        tap(hub.findViewById(entry));
        T screen = next(hub, type);
        choose(screen, R.id.sp_org, "沿江大道项目");
        choose(screen, R.id.sp_dept, "工程部");
        return screen;
    }

    /** The concrete of team 桥梁一班 since 2024-05-01, by mixing machine. */
    protected static TeamSearchActivity team() {
        TeamSearchActivity team = query(R.id.layout_team, TeamSearchActivity.class);
        choose(team, R.id.sp_line, "一工区");
        choose(team, R.id.sp_team, "桥梁一班");
        awaitRows(team, R.id.lv_team_search, 0);
        pickDate(team, R.id.sp_starttime, 2024, 5, 1);
        awaitRows(team, R.id.lv_team_search, 3);
        return team;
    }

    /** Opens the task with this process number from the station's tab (a radio button id). */
    protected static MixingDetailsActivity task(MixingActivity station, int tab, String processNum) {
        tap(station.findViewById(tab));
        ListView list = list(station, R.id.mixing_listView);
        await(() -> indexOf(list, R.id.mixing_num, processNum) >= 0);
        list.performItemClick(null, indexOf(list, R.id.mixing_num, processNum) + 1, 0);
        MixingDetailsActivity details = next(station, MixingDetailsActivity.class);
        await(() -> processNum.equals(text(details, R.id.processNum)));
        return details;
    }

    /**
     * Runs a workflow button of the details (after its confirm dialog) and waits for the reload,
     * which hides the button (the step is done) and shows the task's node and handler.
     */
    protected static void handle(MixingDetailsActivity details, int button, String taskName, String handler) {
        assertTrue(shown(details, button));
        tap(details.findViewById(button));
        confirm();
        await(() -> !shown(details, button) && taskName.equals(text(details, R.id.taskName))
                && handler.equals(text(details, R.id.dealUser)));
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits until the spinner offers this name and selects it. */
    protected static void choose(Activity a, int id, String name) {
        Spinner spinner = (Spinner) a.findViewById(id);
        await(() -> position(spinner, name) >= 0);
        spinner.setSelection(position(spinner, name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data row whose view shows text in the view id, or -1. */
    private static int indexOf(ListView list, int id, String text) {
        for (int i = 0; i < rows(list); i++) {
            if (text.equals(text(row(list, i), id))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps data row i with the row view the list shows. */
    protected static void tapRow(ListView list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        int position = i + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    /** Waits for a list dialog (its items may come from the server) and picks the item with this text. */
    protected static void pickItem(String text) {
        List<ListView> lists = new ArrayList<>();
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            lists.clear();
            if (dialog != null && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), ListView.class, lists);
            }
            return !lists.isEmpty();
        });
        ListView list = lists.get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no item " + text);
    }

    /** Picks a day (at 00:00) in the date picker that the view opens, and confirms. */
    protected static void pickDate(Activity a, int id, int year, int month, int day) {
        tap(a.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, pickers);
        int[] values = {year, month, day, 0, 0, 0};
        for (int i = 0; i < pickers.size(); i++) {
            pickers.get(i).setValue(values[i]);
        }
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** In the site tree started by `from`, opens the path down to the leaf, ticks it, confirms and hands the result back. */
    protected static void pickSite(Activity from, String... path) {
        MixingSelectTreeActivity tree = next(from, MixingSelectTreeActivity.class);
        ListView list = (ListView) tree.findViewById(R.id.treeList);
        await(() -> list.getAdapter() != null);
        for (int step = 0; step < path.length; step++) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (path[step].equals(((Node) list.getAdapter().getItem(i)).getName())) {
                    if (step < path.length - 1) {
                        list.performItemClick(null, i, i);
                    } else {
                        list.getAdapter().getView(i, null, list).findViewById(R.id.id_treeNode_check).performClick();
                    }
                    break;
                }
            }
        }
        actions(tree).get(0).performClick();
        returnTo(from, tree);
    }

    /** Leaves the screen by its title bar's back arrow. */
    protected static void back(Activity a) {
        ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(0).performClick();
    }
}
