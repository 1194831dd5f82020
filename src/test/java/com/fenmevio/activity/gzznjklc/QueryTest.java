/*
 * Tests 综合查询: picking a point loads its measurement history from the server into a list. Tapping a
 * value column opens a line chart of that series. The second test makes the history request fail,
 * or return a body that is not JSON, and checks that no rows of the previous point stay shown.
 */
package com.fenmevio.activity.gzznjklc;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.ui.activity.QuerySelectActivity;
import com.fenmevio.gzznjklc.ui.activity.SelectChartActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A point's history from the server, and its chart.
 */
public class QueryTest extends GzznjklcTest {

    private static ListView history(QuerySelectActivity query) {
        return (ListView) query.findViewById(R.id.query_listview);
    }

    @Test
    public void showsAPointsHistoryAndChartsItsTotals() {
        QuerySelectActivity query = openGrid(signInPart(), "综合查询", QuerySelectActivity.class);
        pick(query, R.id.spinner_cd, "GD-1");
        // The list gets an adapter only once a reply arrives, so the wait checks for it before
        // counting GD-1's three rows.
        await(() -> history(query).getAdapter() != null && history(query).getAdapter().getCount() == 3);
        View last = history(query).getAdapter().getView(2, null, history(query));
        // Each row shows the measured value, difference, total and rate under their own labels.
        assertEquals(Arrays.asList("检测值：1.2455", "差 值：2.5", "累计值：4.5", "速率值：1.25"), Arrays.asList(text(last, R.id.jiancezhi),
                text(last, R.id.chazhi), text(last, R.id.leijizhi), text(last, R.id.sulvzhi)));
        assertTrue(text(last, R.id.time).startsWith("2024-05-05"));

        // Tapping the 累计值 header charts the totals.
        tap(query.findViewById(R.id.leijizhi));
        SelectChartActivity chart = next(query, SelectChartActivity.class);
        LineChart lineChart = (LineChart) chart.findViewById(R.id.mChart);
        // The chart has no size until layout, so touching earlier would hit nothing.
        await(() -> lineChart.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and up at the right edge, halfway up, selects the last entry.
            lineChart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, lineChart.getWidth() - 1, lineChart.getHeight() / 2f, 0));
        }
        // The toast shows the entry's short date and its total, 4.5, the same as the last row's
        // 累计值.
        assertEquals("x: 24-05-05\ny: 4.5", latestToast());
    }

    @Test
    public void aFailedLoadLeavesNothingOfThePreviousPoint() {
        QuerySelectActivity query = openGrid(signInPart(), "综合查询", QuerySelectActivity.class);
        pick(query, R.id.spinner_cd, "GD-1");
        // A row must be on screen before the failure, so the later zero count shows that the old
        // point's rows were cleared.
        await(() -> history(query).getAdapter() != null && history(query).getChildCount() > 0);
        server.on(8890, "/monitoringData/getAndroidShowData.do", call -> {
            throw new IOException("database down");
        });
        pick(query, R.id.spinner_cd, "SL-1");
        awaitToast("获取数据失败。");
        assertEquals(0, history(query).getChildCount());
        tap(query.findViewById(R.id.jiancezhi));
        // After a failed load, tapping a value column shows a toast and opens no chart.
        assertEquals("该测点没有数据", latestToast());
        assertNull(shadowOf(query).getNextStartedActivity());

        // a reply that is no JSON, e.g. a proxy's error page
        server.on(8890, "/monitoringData/getAndroidShowData.do", call -> "<html>busy</html>");
        // The adapter from before the non-JSON reply is kept, so the wait knows when a new one has
        // been set.
        Object failed = history(query).getAdapter();
        pick(query, R.id.spinner_cd, "GD-1");
        await(() -> history(query).getAdapter() != failed);
        assertEquals(0, history(query).getAdapter().getCount());
    }
}
