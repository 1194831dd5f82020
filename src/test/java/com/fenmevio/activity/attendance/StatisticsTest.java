/*
 * Drives the attendance statistics tab under Robolectric, signed in as users seeded on the test
 * server, and checks the shown figures against that seed. The helpers statistics and rows wait for
 * the org spinner and the inner list to load before they return, so every test starts from a
 * settled page. countTab switches the page's own tab layout, and child reads whichever fragment
 * sits in its frame layout at that moment. The month, day-summary and leave tests narrow the data
 * by picking dates and spinner entries, then follow a tapped row into the activity it starts. The
 * last test signs in as a different user and checks the personal calendar that user's tab shows.
 */
package com.fenmevio.activity.attendance;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.attendance.fragment.CountFragment;
import com.fenmevio.adapter.attendance.CountLeaveDayAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatisticsTest extends AttendanceTest {

    /** The statistics page of kq_zhao (who may count the project's days), its org list loaded. */
    private static CountFragment statistics(AttendanceActivity a) {
        // Lets pending work finish before the tab is looked up, and again after selecting it, so
        // the fragment's view exists before its spinner is read.
        settle();
        CountFragment count = (CountFragment) tab(a, "统计");
        settle();
        // Once loaded, the org spinner is expected to hold exactly two entries.
        await(() -> ((Spinner) count.getView().findViewById(R.id.orgSpinner)).getCount() == 2);
        // Waits for the default list of three rows, so callers never index into an adapter that is
        // still empty.
        rows(count, 3);
        settle();
        return count;
    }

    /** The list the statistics tab shows, once it has n rows. */
    private static RecyclerView rows(CountFragment count, int n) {
        // Each link from child fragment to adapter is null-checked first, because the child and
        // its list may not be attached yet while data loads. The condition holds only when the
        // adapter reports exactly n items.
        await(() -> child(count) != null && child(count).getView() instanceof RecyclerView
                && ((RecyclerView) child(count).getView()).getAdapter() != null
                && ((RecyclerView) child(count).getView()).getAdapter().getItemCount() == n);
        // Reads the child again rather than keeping a captured reference, so the list returned is
        // the one that matched.
        return (RecyclerView) child(count).getView();
    }

    /** How many orgs the org tree holds from orgid down (other areas seed orgs under project 10 too). */
    private int orgsUnder(int orgid) {
        int n = 1;
        for (JsonObject child : server.getStore().where("orgs", "parentid", orgid)) {
            n += orgsUnder(child.get("orgid").getAsInt());
        }
        return n;
    }

    /**
     * Returns null until a child fragment is attached to frameLayout; rows guards against that.
     */
    private static Fragment child(CountFragment count) {
        return count.getChildFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * The tests use index 1 for the day summary and 2 for leave, and settle so the new child
     * fragment is in place.
     */
    private static void countTab(CountFragment count, int i) {
        ((TabLayout) count.getView().findViewById(R.id.tabLayout)).getTabAt(i).select();
        settle();
    }

    @Test
    public void monthStatisticsFollowTheJobFilterAndTheStatus() {
        AttendanceActivity a = attendance("kq_zhao", "102102");
        CountFragment count = statistics(a);
        // Picking May 2024 refetches the month, so the rows are waited for again.
        tap(count.getView().findViewById(R.id.monthTv));
        pick(2024, 5);
        RecyclerView list = rows(count, 3);
        // The default job filter is the spinner's first entry, compared with its trailing spaces
        // as the view renders them.
        assertEquals("管理人员  ", text(count.getView(), R.id.jobSpinner));
        assertEquals("张工", text(row(list, 0), R.id.name));
        assertEquals("23", text(row(list, 0), R.id.yi));
        assertEquals("王五", text(row(list, 1), R.id.name));
        assertEquals("1101", text(row(list, 1), R.id.num));
        assertEquals("18", text(row(list, 1), R.id.yi));
        assertEquals("2", text(row(list, 1), R.id.wei));
        assertEquals("3", text(row(list, 1), R.id.jia));

        tap(count.getView().findViewById(R.id.jobSpinner));
        // The job spinner opens as a popup, so the latest popup window's list is clicked directly.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView jobs = (ListView) popup.getContentView();
        // Position 1 chooses the second job, and the list grows from three to five rows.
        jobs.performItemClick(null, 1, 1);
        list = rows(count, 5);
        assertEquals("刘六", text(row(list, 3), R.id.name));

        ((Spinner) count.getView().findViewById(R.id.statusSpinner)).setSelection(1);
        // Status entry 1 narrows the list to a single row.
        list = rows(count, 1);
        assertEquals("张工", text(row(list, 0), R.id.name));

        // a filtered row opens its own person's calendar
        ((Spinner) count.getView().findViewById(R.id.statusSpinner)).setSelection(2);
        // After the status change the previous rows may still show briefly, so the wait checks
        // both the count of two and the first name before tapping.
        await(() -> "王五".equals(text(row(rows(count, 2), 0), R.id.name)));
        row(rows(count, 2), 0).performClick();
        // The detail activity shows the tapped row's person, not whoever was first in the
        // unfiltered list.
        assertEquals("王五", text(next(a, AttendanceCountDetailActivity.class), R.id.name));
    }

    @Test
    public void aPersonsCalendarListsTheRecordsOrTheLeaveOfATappedDay() {
        AttendanceActivity a = attendance("kq_zhao", "102102");
        CountFragment count = statistics(a);
        tap(count.getView().findViewById(R.id.monthTv));
        pick(2024, 5);
        // Row 1 of the May list opens that person's calendar, which first shows one clock-in
        // record.
        row(rows(count, 3), 1).performClick();
        AttendanceCountDetailActivity person = next(a, AttendanceCountDetailActivity.class);
        assertEquals("王五", text(person, R.id.name));
        assertEquals("技术员", text(person, R.id.post));
        ListView day = (ListView) person.findViewById(R.id.countList);
        awaitCount(day, 1);
        assertEquals("2024-05-01 08:42:00", text(row(day, 0), R.id.atteTime));

        // On the 14th the single record is marked as made outside the area.
        tapDay(person.getWindow().getDecorView(), 2024, 5, 14);
        await(() -> day.getAdapter().getCount() == 1 && row(day, 0).findViewById(R.id.outArea).getVisibility() == View.VISIBLE);

        tapDay(person.getWindow().getDecorView(), 2024, 5, 20);
        // On a day with nothing to show, the list is hidden outright rather than left empty.
        assertEquals(View.GONE, day.getVisibility());

        tapDay(person.getWindow().getDecorView(), 2024, 5, 7);
        // A leave day swaps in CountLeaveDayAdapter, whose row opens the approval details of that
        // request.
        await(() -> day.getVisibility() == View.VISIBLE && day.getAdapter() instanceof CountLeaveDayAdapter);
        assertEquals("审批通过", text(row(day, 0), R.id.process));
        row(day, 0).performClick();
        ApprovalDetailsActivity details = next(person, ApprovalDetailsActivity.class);
        await(() -> "家中有事".equals(text(details, R.id.leave_reason)));
    }

    @Test
    public void theDaySummaryCountsEachCategoryAndListsItsPeople() {
        AttendanceActivity a = attendance("kq_zhao", "102102");
        CountFragment count = statistics(a);
        countTab(count, 1);
        tap(count.getView().findViewById(R.id.monthTv));
        // Three values pick a single day; the wait targets the first total, then the other figures
        // are read from the same view.
        pick(2024, 5, 14);
        await(() -> "4".equals(text(child(count).getView(), R.id.yingTv)));
        View day = child(count).getView();
        assertEquals("2", text(day, R.id.yiTv));
        assertEquals("2", text(day, R.id.weiTv));
        assertEquals("0", text(day, R.id.jiaTv));
        // The first three figures add up to the expected 4 (2 + 2 + 0); yidiTv is shown
        // separately.
        assertEquals("1", text(day, R.id.yidiTv));

        // Tapping a category opens the list of its people, two here, matching its count.
        tap(day.findViewById(R.id.wei));
        CountDayPersonActivity people = next(a, CountDayPersonActivity.class);
        RecyclerView list = (RecyclerView) people.findViewById(R.id.countDayPersonList);
        awaitCount(list, 2);
        assertEquals("赵经理", text(row(list, 0), R.id.name));
        assertEquals("陈七", text(row(list, 1), R.id.name));
    }

    @Test
    public void leaveStatisticsGroupTheRequestsByOrgAndOpenOneOrgsRequests() {
        AttendanceActivity a = attendance("kq_zhao", "102102");
        CountFragment count = statistics(a);
        countTab(count, 2);
        // Row count comes from the store rather than a constant; before any start date is picked,
        // row 1 shows zero requests.
        assertEquals("0条", text(row(rows(count, orgsUnder(10)), 1), R.id.count));
        settle();
        tap(count.getView().findViewById(R.id.startTimeTv));
        // A start date of 1 May brings three requests into row 1's org, while row 2 stays at zero.
        pick(2024, 5, 1);
        RecyclerView orgs = rows(count, orgsUnder(10));
        assertEquals("3条", text(row(orgs, 1), R.id.count));
        assertEquals("工程部", text(row(orgs, 1), R.id.orgName));
        assertEquals("0条", text(row(orgs, 2), R.id.count));

        // The org's request list has three entries; the third is still pending approval.
        row(orgs, 1).performClick();
        CountLeaveActivity leaves = next(a, CountLeaveActivity.class);
        RecyclerView list = (RecyclerView) leaves.findViewById(R.id.countDayPersonList);
        awaitCount(list, 3);
        row(list, 2).performClick();
        ApprovalDetailsActivity details = next(leaves, ApprovalDetailsActivity.class);
        await(() -> "审批中".equals(text(details, R.id.status)));
        assertEquals("陈七", text(details, R.id.userNameStr));
    }

    @Test
    public void myOwnCalendarShowsMyMonthAndADaysRecords() {
        // This user's statistics tab is kept as a plain Fragment and read for the user's own name
        // and number.
        AttendanceActivity a = attendance("kq_wang", "101101");
        settle();
        Fragment mine = tab(a, "统计");
        settle();
        assertEquals("王五", text(mine.getView(), R.id.name));
        assertEquals("1101", text(mine.getView(), R.id.num));
        tap(mine.getView().findViewById(R.id.monthTv));
        pick(2024, 5);
        ListView day = (ListView) mine.getView().findViewById(R.id.countList);
        await(() -> day.getAdapter().getCount() == 1);
        // The month label reads year-dash-month, here 2024-05.
        assertEquals("2024-05", text(mine.getView(), R.id.monthTv));
        // Tapping the 8th switches to the leave adapter, and the list stays shown.
        tapDay(mine.getView(), 2024, 5, 8);
        await(() -> day.getAdapter() instanceof CountLeaveDayAdapter);
        assertEquals("家中有事", text(row(day, 0), R.id.reason));
        assertTrue(day.isShown());
    }
}
