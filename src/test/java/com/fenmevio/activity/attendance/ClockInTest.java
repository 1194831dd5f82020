/*
 * Exercises the attendance module's clock-in side. It covers which tabs an account gets, how
 * pushed extras pick the opening tab, browsing one's own records by day, and clocking in with or
 * without an address. A position exists only when a test calls locateAt before starting the
 * module. Otherwise the geocoder shadow answers no address, which the screen reports as a missing
 * permission and refuses to clock in. Tests that leave a request running end with settle(), so the
 * wait dialog has closed when they finish.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.activity.attendance.fragment.CheckOnWorkFragment;
import com.fenmevio.activity.attendance.fragment.CountDetailsFragment;
import com.fenmevio.activity.attendance.fragment.CountFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClockInTest extends AttendanceTest {

    @Test
    public void theTabsFollowTheSignInFlagsAndTheRequestsTabCountsWhatAwaitsMe() {
        AttendanceActivity admin = attendance("admin", "123456");
        assertEquals(Arrays.asList("打卡", "申请", "统计"), tabLabels(admin));
        // Tab 1 is the requests tab; the QBadgeView inside its custom view is awaited until its
        // content description reads 1, the one request waiting on the admin.
        View requests = moduleTabs(admin).getTabAt(1).getCustomView();
        List<QBadgeView> badges = new ArrayList<>();
        collect(requests, QBadgeView.class, badges);
        QBadgeView badge = badges.get(0);
        await(() -> "1".equals(badge.getContentDescription()));
        // As admin the count tab gives a CountFragment, which loads a child page into its own
        // frameLayout; that child is awaited before settling.
        CountFragment count = (CountFragment) tab(admin, "统计");
        await(() -> count.getChildFragmentManager().findFragmentById(R.id.frameLayout) != null);
        settle();
    }

    /** A day-count push opens the module with the extras JPushReceiver gives it. */
    @Test
    public void aPushedTabIsTheOneSelected() {
        signIn("admin", "123456");
        // Tag 3 maps to tab index 2, the count tab, so the module opens on CountFragment instead
        // of the clock-in page.
        AttendanceActivity a = start(AttendanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class)
                .putExtra("tag", 3).putExtra("orgId", "11").putExtra("countDay", "2024-05-20"));
        assertEquals(2, moduleTabs(a).getSelectedTabPosition());
        assertTrue(page(a) instanceof CountFragment);
        settle();
        // Switching back to the clock-in tab afterwards must still give CheckOnWorkFragment.
        assertTrue(tab(a, "打卡") instanceof CheckOnWorkFragment);
        settle();
    }

    @Test
    public void aWorkerWithoutTheCountFlagGetsHisOwnCalendar() {
        // This account lacks the count flag: only two tabs, and the count tab holds
        // CountDetailsFragment rather than CountFragment.
        AttendanceActivity a = attendance("kq_liu", "103103");
        assertEquals(Arrays.asList("打卡", "统计"), tabLabels(a));
        assertTrue(tab(a, "统计") instanceof CountDetailsFragment);
        settle();
    }

    @Test
    public void showsMyRecordsOfAPickedDayAndClocksInOnlyToday() {
        AttendanceActivity a = attendance("kq_wang", "101101");
        assertEquals("王五", text(a, R.id.userNameStr));
        assertEquals("kq_wang", text(a, R.id.username));
        ListView list = (ListView) a.findViewById(R.id.checkOnWorkList);
        settle();
        assertEquals(0, list.getAdapter().getCount());

        // Picking 2024-05-14 reloads the list with that day's single record; its outArea marker is
        // visible, unlike the records clocked in the next test.
        tap(a.findViewById(R.id.timeSelectBtn));
        pick(2024, 5, 14);
        awaitCount(list, 1);
        assertEquals("2024-05-14", text(a, R.id.timeSelectBtn));
        assertEquals("2024-05-14 08:42:00", text(row(list, 0), R.id.atteTime));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.outArea).getVisibility());

        // With a past day picked, the clock-in button refuses with a toast instead of sending.
        tap(a.findViewById(R.id.attendanceBtn));
        assertEquals("当前不能考勤打卡", latestToast());
    }

    @Test
    public void clocksInAtMyPositionOnOnOrOffDuty() {
        // locateAt must run before the module starts so the screen finds the fix; the location
        // text joins province, city, district and street with no separator.
        locateAt(30.2745, 120.1555, "浙江省", "杭州市", "西湖区", "文三路");
        AttendanceActivity a = attendance("kq_wang", "101101");
        await(() -> !text(a, R.id.location).isEmpty());
        assertEquals("浙江省杭州市西湖区文三路", text(a, R.id.location));
        settle();
        ListView list = (ListView) a.findViewById(R.id.checkOnWorkList);
        // The first tap clocks on duty and the second off duty; rows come newest first, so row 0
        // is the off-duty one.
        tap(a.findViewById(R.id.attendanceBtn));
        awaitToast("打卡成功");
        tap(a.findViewById(R.id.attendanceBtn));
        awaitCount(list, 2);
        assertEquals("下班", text(row(list, 0), R.id.atteType));
        assertEquals("上班", text(row(list, 1), R.id.atteType));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.outArea).getVisibility());

        // The last stored record for this login must carry the joined address, the exact latitude
        // and inArea true.
        List<JsonObject> mine = server.getStore().where("atteRecords", "loginName", "kq_wang");
        JsonObject last = mine.get(mine.size() - 1);
        assertEquals("浙江省杭州市西湖区文三路", last.get("address").getAsString());
        assertEquals(30.2745, last.get("latitude").getAsDouble(), 1e-9);
        assertTrue(last.get("inArea").getAsBoolean());
    }

    @Test
    public void withoutAnAddressTheLocationIsTakenForAMissingPermissionAndNobodyClocksIn() {
        AttendanceActivity a = attendance("kq_wang", "101101");
        await(() -> !text(a, R.id.location).isEmpty());
        assertEquals("应用没有被授权定位权限，请允许后重试", text(a, R.id.location));
        settle();
        // Counting rows before the tap shows the refused tap stored nothing.
        int before = server.getStore().rows("atteRecords").size();
        tap(a.findViewById(R.id.attendanceBtn));
        assertEquals("应用没有被授权定位权限，请允许后重试", latestToast());
        assertEquals(before, server.getStore().rows("atteRecords").size());
        assertFalse(a.isFinishing());
    }
}
