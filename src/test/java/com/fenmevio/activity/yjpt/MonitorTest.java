/*
 * Drives the monitoring part of the warning platform through its screens and checks them against
 * the fake server's stored rows. openWarnings is the shared entry point. It signs in, opens the
 * monitor list and waits for each of the three spinners to offer two items. It then waits for an
 * empty list and picks a start date, after which the list should hold n rows. Each test goes on to
 * filter by tab, tunnel or dates, or opens a row and commits handling results, reading both the
 * screen and the warnInfos table. Every action is followed by a wait on the list or the replies,
 * so that assertions run only after the requests have finished.
 */
package com.fenmevio.activity.yjpt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.yjpt.activity.WarningPlatformActivity;
import com.fenmevio.yjpt.activity.monitor.MonitorActivity;
import com.fenmevio.yjpt.activity.monitor.WarningDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Tunnel-monitoring warnings from the platform's home: browsing them (J15), opening and handling one (J16).
 */
public class MonitorTest extends YjptTest {

    /** The n warnings of 青山隧道进口 not yet handled, since 2024-05-01. */
    private MonitorActivity openWarnings(int n) {
        // Uses the user whose platform sign-in shows the monitor entry, as PlatformTest checks.
        WarningPlatformActivity host = openPlatform("yj_jiance", "801801");
        tap(host.findViewById(R.id.relative_monitor));
        MonitorActivity monitor = next(host, MonitorActivity.class);
        assertEquals(Arrays.asList("山岭隧道项目", "沿江高速项目"), awaitSpinner(monitor, R.id.spinner_project, 2));
        assertEquals(Arrays.asList("一标段", "二标段"), awaitSpinner(monitor, R.id.spinner_section, 2));
        assertEquals(Arrays.asList("青山隧道进口", "青山隧道出口"), awaitSpinner(monitor, R.id.spinner_tunnel, 2));
        // Waits for the list to hold zero rows before the start date is set, so that the later
        // count of n comes from the reply to the date filter and not from an earlier load.
        awaitList(monitor.getWindow().getDecorView(), R.id.frameLayout, 0);
        pickDate(monitor, R.id.start_time, 2024, 5, 1);
        // Returning only after n rows are present lets callers call warnings again with the same
        // n, which then returns the list without a new load.
        warnings(monitor, n);
        return monitor;
    }

    /**
     * Waits inside awaitList until the adapter holds exactly n rows, so a wrong n is caught by
     * that wait rather than by an assertion here.
     */
    private static RecyclerView warnings(MonitorActivity monitor, int n) {
        return awaitList(monitor.getWindow().getDecorView(), R.id.frameLayout, n);
    }

    @Test
    public void browsesWarningsByTunnelTabAndDates() {
        MonitorActivity monitor = openWarnings(3);
        RecyclerView list = warnings(monitor, 3);
        assertEquals("测点 【DB-01】", text(row(list, 0), R.id.monitor_point));
        assertEquals("2024-05-06 09:30:00", text(row(list, 0), R.id.monitor_time));
        assertEquals("未处理", text(row(list, 2), R.id.monitor_deal));

        // Tab 1 holds handled warnings, and with the same start date it has one row, whose state
        // text is a handling-in-progress label.
        selectTab(monitor, R.id.tabLayout, 1);
        assertEquals("黄色预警处理中", text(row(warnings(monitor, 1), 0), R.id.monitor_deal));
        // Moving the start date a month earlier widens tab 1 to two rows, and then setting the end
        // date narrows it to one, so both ends of the range filter together.
        pickDate(monitor, R.id.start_time, 2024, 4, 1);
        assertEquals("测点 【DB-05】", text(row(warnings(monitor, 2), 1), R.id.monitor_point));
        pickDate(monitor, R.id.end_time, 2024, 4, 30);
        warnings(monitor, 1);

        // The tunnel is changed directly on the spinner, without a wait of its own; the pickDate
        // that follows first waits for replies, so the final count of one reflects both changes.
        selectTab(monitor, R.id.tabLayout, 0);
        ((Spinner) monitor.findViewById(R.id.spinner_tunnel)).setSelection(1);
        pickDate(monitor, R.id.end_time, 2024, 5, 31);
        assertEquals("测点 【SL-06】", text(row(warnings(monitor, 1), 0), R.id.monitor_point));
    }

    @Test
    public void aLongListLoadsItsNextPageAtTheEnd() {
        for (int i = 0; i < 30; i++) {
            // Each copy of warning 852 gets its own time: i from 0 to 29 gives minutes 10 to 39.
            // deepCopy leaves the stored row 852 untouched.
            JsonObject w = row("warnInfos", "infoid", 852).deepCopy();
            w.addProperty("warntime", "2024-05-01 08:" + (10 + i) + ":00");
            server.getStore().insert("warnInfos", "infoid", w);
        }
        // With the 30 inserted rows plus the 3 unhandled ones, the first page shows 30 rows.
        // Scrolling far past the end loads the next page, which brings the count to 33.
        MonitorActivity monitor = openWarnings(30);
        RecyclerView list = warnings(monitor, 30);
        list.scrollBy(0, 100000);
        warnings(monitor, 33);
        // The last row, 32, carries 08:10, the time given to the copy made at i = 0.
        assertEquals("2024-05-01 08:10:00", text(row(list, 32), R.id.monitor_time));
    }

    @Test
    public void aRedWarningIsHandledInTwoStepsAndLeavesTheUnhandledList() {
        MonitorActivity monitor = openWarnings(3);
        row(warnings(monitor, 3), 0).performClick();
        WarningDetailActivity detail = next(monitor, WarningDetailActivity.class);
        await(() -> "DB-01".equals(text(detail, R.id.cdName)));
        assertEquals("青山隧道进口", text(detail, R.id.sdName));
        assertEquals("地表沉降", text(detail, R.id.type));
        assertEquals("Ⅰ级", text(detail, R.id.level));

        // Tapping the handle button preselects the second radio button. Committing with the first
        // result still empty is refused with a toast.
        tap(detail.findViewById(R.id.dealBtn));
        assertEquals(R.id.secondRd, ((RadioGroup) detail.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        tap(detail.findViewById(R.id.commitBtn));
        assertEquals("请填写处理结果", latestToast());
        ((EditText) detail.findViewById(R.id.firstResult)).setText("加密监测, 暂停开挖");
        tap(detail.findViewById(R.id.commitBtn));
        // After the first commit, the first history section appears and warning 850's stored
        // dealFlag becomes 2. The warning also leaves the unhandled list, which drops to two rows
        // with GD-02 first.
        await(() -> detail.findViewById(R.id.YHistoryLayout).getVisibility() == View.VISIBLE);
        assertEquals("加密监测, 暂停开挖", text(detail, R.id.YDealHistory));
        assertEquals(2, row("warnInfos", "infoid", 850).get("dealFlag").getAsInt());
        assertEquals("测点 【GD-02】", text(row(warnings(monitor, 2), 0), R.id.monitor_point));

        // Second step: after the second result is committed, both histories show and the handle
        // button is hidden. The stored dealResult then joins the two results with <br/>, in the
        // order they were entered.
        tap(detail.findViewById(R.id.dealBtn));
        ((EditText) detail.findViewById(R.id.secondResult)).setText("已注浆加固, 沉降稳定");
        tap(detail.findViewById(R.id.commitBtn));
        await(() -> detail.findViewById(R.id.GHistoryLayout).getVisibility() == View.VISIBLE);
        assertEquals("加密监测, 暂停开挖", text(detail, R.id.YDealHistory));
        assertEquals("已注浆加固, 沉降稳定", text(detail, R.id.GDealHistory));
        assertEquals(View.GONE, detail.findViewById(R.id.dealBtn).getVisibility());
        // The unhandled list stays at two rows, because the warning already left it after the
        // first step.
        assertEquals("测点 【GD-02】", text(row(warnings(monitor, 2), 0), R.id.monitor_point));
        assertEquals("加密监测, 暂停开挖<br/>已注浆加固, 沉降稳定", row("warnInfos", "infoid", 850).get("dealResult").getAsString());
    }

    @Test
    public void handlingFromTheHandledTabUpdatesTheRowInPlace() {
        // Tab 1's single row is warning 853, which is already past its first step. Its detail
        // shows the earlier first result, and tapping handle opens the second-level section
        // directly.
        MonitorActivity monitor = openWarnings(3);
        selectTab(monitor, R.id.tabLayout, 1);
        row(warnings(monitor, 1), 0).performClick();
        WarningDetailActivity detail = next(monitor, WarningDetailActivity.class);
        await(() -> detail.findViewById(R.id.dealBtn).getVisibility() == View.VISIBLE);
        assertEquals("已加密监测频率, 停止掘进", text(detail, R.id.YDealHistory));
        tap(detail.findViewById(R.id.dealBtn));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.secondLevelLayout).getVisibility());
        ((EditText) detail.findViewById(R.id.secondResult)).setText("已施作临时仰拱");
        tap(detail.findViewById(R.id.commitBtn));
        // Here the list keeps its one row, and only that row's state text changes to the completed
        // label. The stored result ends with the new text after the <br/> separator.
        RecyclerView list = warnings(monitor, 1);
        await(() -> "处理完成".equals(text(row(list, 0), R.id.monitor_deal)));
        assertTrue(row("warnInfos", "infoid", 853).get("dealResult").getAsString().endsWith("<br/>已施作临时仰拱"));
    }
}
