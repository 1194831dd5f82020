package com.fenmevio.activity.attendance;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.activity.finance.FinanceTest;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the attendance tests: the module's tabs, the calendar, list rows, and the device's
 * position (a last known fix and the address the geocoder gives for it).
 */
@Config(shadows = AttendanceTest.FixedGeocoder.class)
public abstract class AttendanceTest extends FinanceTest {

    /** The geocoder's answer for every point: the address set by a test, or none. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** A fresh process: no position yet. */
    @Before
    public void freshProcess() {
        FixedGeocoder.addresses = Collections.emptyList();
    }

    /** Waits until the latest wait dialog is gone, i.e. the screen's request has been answered. */
    protected static void settle() {
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Signs in and opens the attendance module from the home screen. */
    protected static AttendanceActivity attendance(String user, String pw) {
        return openEntry(user, pw, "智能考勤", AttendanceActivity.class);
    }

    /** The device's last known fix and the address for it, as the location permission allows. */
    protected static void locateAt(double latitude, double longitude, String province, String city, String district, String street) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare(street);
        FixedGeocoder.addresses = Collections.singletonList(address);
    }

    /** Taps the module's tab with this label and returns the page it shows. */
    protected static Fragment tab(AttendanceActivity a, String label) {
        moduleTabs(a).getTabAt(tabLabels(a).indexOf(label)).select();
        return page(a);
    }

    protected static List<String> tabLabels(AttendanceActivity a) {
        TabLayout tabs = moduleTabs(a);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            labels.add(withText(custom, "打卡").isEmpty() ? withText(custom, "申请").isEmpty() ? "统计" : "申请" : "打卡");
        }
        return labels;
    }

    /** The module's own tabs (below the page, which may hold tabs of its own). */
    protected static TabLayout moduleTabs(AttendanceActivity a) {
        ViewGroup root = (ViewGroup) a.findViewById(R.id.frameLayout).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) {
                return (TabLayout) root.getChildAt(i);
            }
        }
        throw new AssertionError("no module tabs");
    }

    protected static Fragment page(AttendanceActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Taps a day (month 1-12) in the calendar, as a user does. */
    protected static void tapDay(View root, int year, int month, int day) {
        if (root.getClass().getSimpleName().equals("DayView") && CalendarDay.from(year, month - 1, day).equals(dayOf(root))) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapDay(((ViewGroup) root).getChildAt(i), year, month, day);
            }
        }
    }

    private static Object dayOf(View dayView) {
        try {
            java.lang.reflect.Method date = dayView.getClass().getMethod("getDate");
            date.setAccessible(true);
            return date.invoke(dayView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows n rows. */
    protected static void awaitCount(RecyclerView list, int n) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    protected static void awaitCount(ListView list, int n) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** Row i of the list as drawn. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }
}
