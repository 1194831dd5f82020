/*
 * Drives the tunnel warning screens of a signed-in app: the all-warnings screen with its
 * unhandled, handled and statistics pages, the detail screen reached by tapping a row, and today's
 * warnings. The rows helper waits until a RecyclerView has settled at exactly n items, then reads
 * each row's place, time and state texts in that order. The first test checks one tunnel's two
 * warnings on each page, opens the handled one, then switches tunnels. The second test stores a
 * crown-settlement reading locally, uploads it through the data upload screen, and expects a new
 * level Ⅰ warning in today's list.
 */
package com.fenmevio.activity.gzznjklc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.ui.activity.MainActivity;
import com.fenmevio.gzznjklc.ui.activity.UploadDataActivity;
import com.fenmevio.gzznjklc.ui.activity.WarningAllActivity;
import com.fenmevio.gzznjklc.ui.activity.WarningAllDetailActivity;
import com.fenmevio.gzznjklc.ui.activity.WarningTodayActivity;
import com.fenmevio.gzznjklc.ui.fragment.UploadGDFragment;
import com.fenmevio.gzznjklc.ui.fragment.WarnNodealFragment;
import com.fenmevio.gzznjklc.ui.fragment.WarnStatisticsFragment;
import com.fenmevio.gzznjklc.ui.fragment.WarnYesdealFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A tunnel's warnings by status, today's warnings, and a warning's details.
 */
public class WarningTest extends GzznjklcTest {

    /** Each row as place, time and state, once the list shows n rows. */
    private static List<List<String>> rows(RecyclerView list, int n) {
        // All three conditions are needed: findViewHolderForAdapterPosition only finds holders
        // that have been laid out, so reading rows while a layout is pending would give a null
        // holder below. With n = 0 the wait itself asserts that the list has emptied.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n && !list.isLayoutRequested());
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The order place, time, state is what the expected lists in the tests are written
            // against.
            rows.add(Arrays.asList(text(row, R.id.item_warning_place), text(row, R.id.item_warning_time), text(row, R.id.item_warning_state)));
        }
        return rows;
    }

    @Test
    public void reviewsATunnelsWarningsByStatus() {
        MainActivity home = signInPart();
        WarningAllActivity all = openGrid(home, "全部预警", WarningAllActivity.class);
        // The three pages are fragments of the same activity, and the tunnel spinner below reloads
        // all of them.
        RecyclerView unhandled = (RecyclerView) page(all, WarnNodealFragment.class);
        RecyclerView handled = (RecyclerView) page(all, WarnYesdealFragment.class);
        RecyclerView statistics = (RecyclerView) page(all, WarnStatisticsFragment.class);
        // Both warnings belong to measuring point GD-2 and differ only in time and handling state,
        // so each page's filter is checked by which of the two it shows.
        List<String> gd2Unhandled = Arrays.asList("城北隧道 DK13+020断面 GD-2", "2024-05-05 12:10:00", "Ⅱ级预警 未处理");
        List<String> gd2Handled = Arrays.asList("城北隧道 DK13+020断面 GD-2", "2024-05-04 12:30:00", "Ⅱ级预警 已处理");
        assertEquals(Arrays.asList(gd2Unhandled), rows(unhandled, 1));
        assertEquals(Arrays.asList(gd2Handled), rows(handled, 1));
        // The statistics page lists both states together, with the unhandled warning first.
        assertEquals(Arrays.asList(gd2Unhandled, gd2Handled), rows(statistics, 2));

        // Tapping the handled row opens its details, so the expected state there is 已处理.
        handled.findViewHolderForAdapterPosition(0).itemView.performClick();
        WarningAllDetailActivity detail = next(all, WarningAllDetailActivity.class);
        // The handling result keeps its CRLF line break exactly as the server returns it.
        assertEquals(Arrays.asList("城北隧道", "出口工作面", "DK13+020断面", "GD-2", "Ⅱ", "已处理", "拱顶下沉", "DK13+020", "王测量",
                "加密监测频率\r\n增设临时支撑", "2024-05-04 16:00:00", "累计值21.5mm，预警值10mm"),
                Arrays.asList(text(detail, R.id.warning_tunnelName), text(detail, R.id.warning_workfaceName),
                        text(detail, R.id.warning_surfaceName), text(detail, R.id.warning_cddianName), text(detail, R.id.warning_dengji),
                        text(detail, R.id.warning_state), text(detail, R.id.warning_jctype), text(detail, R.id.warning_licheng),
                        text(detail, R.id.warning_person), text(detail, R.id.warning_chuliresult),
                        text(detail, R.id.warning_chulidatetime), text(detail, R.id.warning_description)));

        pick(all, R.id.mSpinner, "南山隧道");
        // A plain rows(unhandled, 1) could still read the previous tunnel's single row, so the
        // wait is on the place text changing.
        await(() -> rows(unhandled, 1).get(0).get(0).equals("南山隧道 DK5+100断面 GD-1"));
        // rows(handled, 0) waits for the handled page to empty, which is the real check; the size
        // assertion then always holds.
        assertEquals(0, rows(handled, 0).size());
        assertEquals("Ⅲ级预警 未处理", rows(statistics, 1).get(0).get(2));
    }

    @Test
    public void anUploadPastThePointsLimitIsTodaysWarning() {
        MainActivity home = signInPart();
        WarningTodayActivity today = openGrid(home, "今日预警", WarningTodayActivity.class);
        RecyclerView list = (RecyclerView) today.findViewById(R.id.recyclerView);
        // The wait inside rows proves that there is no warning today before the upload.
        assertEquals(0, rows(list, 0).size());

        // crown settlement of GD-1: 1.2455 on the server before, now 1.2380, so 4.5 + 7.5 = 12.0 mm (limit 10)
        stored("HeardDown", 740, "GD-1", 2, 1.238, System.currentTimeMillis(), 1, 1);
        UploadDataActivity upload = openGrid(home, "数据上传", UploadDataActivity.class);
        tap(upload.findViewById(R.id.btn_gd));
        View page = page(upload, UploadGDFragment.class);
        ListView stored = (ListView) page.findViewById(R.id.listview_sl);
        // The stored list fills asynchronously; the wait makes sure the one stored reading is
        // there before it is long-pressed.
        await(() -> stored.getAdapter() != null && stored.getAdapter().getCount() == 1);
        longPress(stored, 0);
        tap(page.findViewById(R.id.upload));
        // The stored list emptying is the sign that the upload finished.
        await(() -> stored.getAdapter().getCount() == 0);

        // The earlier instance of today's screen loaded before the upload, so it is opened again
        // to fetch the new warning.
        today = openGrid(home, "今日预警", WarningTodayActivity.class);
        List<String> warning = rows((RecyclerView) today.findViewById(R.id.recyclerView), 1).get(0);
        // The time column is skipped because it depends on when the test runs.
        assertEquals(Arrays.asList("城北隧道 DK12+340断面 GD-1", "Ⅰ级预警 未处理"), Arrays.asList(warning.get(0), warning.get(2)));
        ((RecyclerView) today.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        WarningAllDetailActivity detail = next(today, WarningAllDetailActivity.class);
        // 12.0 is the cumulative settlement from the stored reading and exceeds the 10 mm limit.
        assertEquals("累计值12.0mm，预警值10mm", text(detail, R.id.warning_description));
        // The new warning has no handler yet, and the person field shows "---" in that case.
        assertEquals("---", text(detail, R.id.warning_person));
    }
}
