/*
 * Drives the measuring screen end to end: it signs in, opens 测量 from the home grid and picks a
 * point, then feeds readings in one of three ways. Readings come from a Bluetooth total station,
 * from an instrument that sends comma-separated lines, or from values typed in level mode. 计算
 * opens a result dialog, and 保存 writes the row to the table of the point's type (Surrounding,
 * HeardDown or GroundDown), which the tests then read back with local().
 */
package com.fenmevio.activity.gzznjklc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.ui.activity.FindBluetoothActivity;
import com.fenmevio.gzznjklc.ui.activity.MainActivity;
import com.fenmevio.gzznjklc.ui.activity.MeasureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Measuring: the instrument over Bluetooth, the three measurement types, and manual level mode.
 */
public class MeasureTest extends GzznjklcTest {

    /**
     * Signs in afresh and opens the measuring screen at the point, for tests that need no second
     * screen from the same home.
     */
    private static MeasureActivity measure(String point) {
        return measure(signInPart(), point);
    }

    private static MeasureActivity measure(MainActivity home, String point) {
        // openGrid waits for the screen it opened, and pick waits until the point spinner has
        // loaded the ledger and taken the choice.
        MeasureActivity measure = openGrid(home, "测量", MeasureActivity.class);
        pick(measure, R.id.spinner_cd, point);
        return measure;
    }

    private static ListView readings(MeasureActivity measure) {
        return (ListView) measure.findViewById(R.id.listview);
    }

    /** The result dialog of 计算. */
    private static AlertDialog compute(MeasureActivity measure) {
        // The dialog from before the tap is kept so the assertion can prove that this tap opened a
        // new one and that a stale dialog is not returned.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(measure.findViewById(R.id.button_jisuan));
        assertTrue(ShadowDialog.getLatestDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps 保存 in the result dialog. */
    private static void save(AlertDialog result) {
        tap(result.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Confirms the latest 确定/取消 dialog (the support library's). */
    private static void confirmDelete() {
        // Only the support library's dialog type is accepted here; the cast throws if the latest
        // dialog is a framework AlertDialog.
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void connectsTheInstrumentFromTheDeviceList() throws IOException {
        MeasureActivity measure = measure("SL-1");
        BluetoothDevice leica = instrument("徕卡TS09");
        tap(measure.findViewById(R.id.button_sousuo));
        FindBluetoothActivity finder = next(measure, FindBluetoothActivity.class);
        ListView bonded = (ListView) finder.findViewById(R.id.lv_yiyou);
        // Each row of the bonded list reads as the device name, a newline, then the MAC set by
        // instrument().
        assertEquals("徕卡TS09\n00:11:22:33:44:55", bonded.getAdapter().getItem(0));
        bonded.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(finder).getResultCode());
        // The finder's result is handed back by hand, as Robolectric does not return it to the
        // measuring screen by itself.
        shadowOf(measure).receiveResult(finder.getIntent(), shadowOf(finder).getResultCode(), shadowOf(finder).getResultIntent());
        awaitToast("连接到：徕卡TS09");
        await(() -> "徕卡TS09".equals(text(measure, R.id.button_sousuo)));
    }

    @Test
    public void asksToTurnBluetoothOnFirst() {
        MainActivity home = signInPart();
        MeasureActivity measure = measure(home, "SL-1");
        tap(measure.findViewById(R.id.button_sousuo));
        // instrument() has not been called yet, so the adapter stays disabled and the search
        // button asks to enable Bluetooth instead of opening the device list.
        Intent request = shadowOf(measure).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(measure).receiveResult(request, Activity.RESULT_CANCELED, null);
        // Refusing Bluetooth closes the measuring screen.
        assertTrue(measure.isFinishing());

        MeasureActivity again = measure(home, "SL-1");
        tap(again.findViewById(R.id.button_sousuo));
        instrument("徕卡TS09");
        // instrument() turns the adapter on before RESULT_OK arrives, so the second try goes on to
        // the device list.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, null);
        next(again, FindBluetoothActivity.class);
    }

    @Test
    public void measuresConvergenceInPairsOfReadings() throws IOException {
        MeasureActivity measure = measure("SL-1");
        BluetoothDevice leica = instrument("徕卡TS09");
        connect(measure, leica);
        for (double[] point : new double[][]{{100, 200}, {103, 204}, {110, 210}}) {
            tap(measure.findViewById(R.id.cecun));
            // Each tap on 测存 must send exactly one measure command, with a real CR LF at its end.
            assertEquals("GET/M/WI81/WI82/WI83\r\n", received(leica));
            // The count is taken before the reply is sent, so the wait below looks for exactly one
            // new row per reply.
            int count = readings(measure).getCount();
            send(gsi(point[0], point[1], 1.5));
            await(() -> readings(measure).getCount() == count + 1);
        }
        // Row columns are the sequence number, point, cx, cy, cz; cx shows the northing and cy the
        // easting, so point three (110, 210) reads 210.0 then 110.0.
        assertEquals(Arrays.asList("3", "SL-1", "210.0", "110.0", "1.5"), reading(readings(measure), 2));
        tap(measure.findViewById(R.id.button_jisuan));
        // With three readings in the list, 计算 refuses and shows only a toast.
        assertEquals("缺少数据无法计算", latestToast());

        // Tapping a reading asks to delete it; confirming leaves the first two readings.
        readings(measure).performItemClick(null, 2, 2);
        confirmDelete();
        assertEquals(2, readings(measure).getCount());
        AlertDialog result = compute(measure);
        // The length is the plane distance between the two readings: (100,200) to (103,204) gives
        // sqrt(3²+4²) = 5.0.
        assertTrue(message(result), message(result).startsWith("第1次测量长度:5.0"));
        assertTrue(message(result).contains("与上一次的差值:缺少上次测量值"));
        save(result);
        assertEquals("保存成功", latestToast());
        // Saving clears the readings list.
        assertEquals(0, readings(measure).getCount());
        // The saved row takes its tunnel, section and point ids from the ledger (point 741, type
        // 3). The difference is 0.0 because there is no earlier value, and the three flags are
        // stored as 1.
        assertEquals(Arrays.asList(Arrays.asList("城北隧道", "DK12+340断面", "SL-1", "741", "3", "5.0", "0.0", "1", "1", "1")),
                local("select sdname, dmname, cdname, cdid, typeid, average, diffvalue, isupload, isscarp, isdelete from Surrounding"));
    }

    private static List<String> reading(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return Arrays.asList(text(row, R.id.sort), text(row, R.id.cd), text(row, R.id.cx), text(row, R.id.cy), text(row, R.id.cz));
    }

    @Test
    public void measuresSettlementAgainstTheLastMeasurement() throws IOException {
        MeasureActivity measure = measure("GD-1");
        // For this device the screen hides 测存, because the instrument pushes its readings itself.
        pick(measure, R.id.spinner_device, "索佳SET");
        assertEquals(View.INVISIBLE, measure.findViewById(R.id.cecun).getVisibility());
        connect(measure, instrument("索佳SET"));
        // Each line ends with a height; the stored average is its absolute value, so -1.2480 is
        // stored as 1.248.
        for (String line : new String[]{"1,200.000,100.000,-1.2480", "2,200.000,100.000,-1.2455"}) {
            send(line);
            // Saving clears the list, so each pass waits for exactly one reading again.
            await(() -> readings(measure).getCount() == 1);
            AlertDialog result = compute(measure);
            save(result);
        }
        // The difference is (1.2480 - 1.2455) × 1000 = 2.5, and the total equals it because the
        // first measurement has none.
        assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("与上一次的差值为:2.5\r\n\r\n累计值:2.5"));
        List<List<String>> rows = local("select average, diffvalue, countvalue, speedvalue, time from HeardDown order by id");
        // The first measurement of a point stores zero difference, total and rate.
        assertEquals(Arrays.asList("1.248", "0.0", "0.0", "0.0"), rows.get(0).subList(0, 4));
        assertEquals(Arrays.asList("1.2455", "2.5", "2.5"), rows.get(1).subList(0, 3));
        double days = (Long.parseLong(rows.get(1).get(4)) - Long.parseLong(rows.get(0).get(4))) / 86400000.0;
        // The rate is the difference divided by the days between the two stored times, as both
        // rows' times show.
        assertEquals(2.5 / days, Double.parseDouble(rows.get(1).get(3)), 0.0001);

        // A point of another type on the same screen is saved to GroundDown with type 1.
        pick(measure, R.id.spinner_cd, "DB-1");
        send("3,200.000,100.000,0.8120");
        await(() -> readings(measure).getCount() == 1);
        save(compute(measure));
        assertEquals(Arrays.asList(Arrays.asList("DB-1", "1", "0.812")), local("select cdname, typeid, average from GroundDown"));
    }

    @Test
    public void levelModeAveragesTheEnteredValues() {
        MeasureActivity measure = measure("GD-1");
        pick(measure, R.id.spinner_device, "水准仪DS05");
        // Level mode hides the Bluetooth search button, since values are typed in.
        assertEquals(View.GONE, measure.findViewById(R.id.button_sousuo).getVisibility());
        LinearLayout rows = (LinearLayout) measure.findViewById(R.id.measure_lin_itemLittle);
        for (int i = 0; i < 3; i++) {
            measure.findViewById(R.id.measure_iv_item).performClick();
        }
        // Each added row shows its sequence number and the chosen point name.
        assertEquals("3", text(rows.getChildAt(2), R.id.item_tv_sequence));
        assertEquals("GD-1", text(rows.getChildAt(2), R.id.item_tv));
        ((EditText) rows.getChildAt(0).findViewById(R.id.item_et)).setText("1.2");
        ((EditText) rows.getChildAt(1).findViewById(R.id.item_et)).setText("1.3");
        tap(measure.findViewById(R.id.button_jisuan));
        // Row three is still empty, so 计算 names the first missing entry.
        assertEquals("请输入第3次的测量值", latestToast());
        ((EditText) rows.getChildAt(2).findViewById(R.id.item_et)).setText(".");
        tap(measure.findViewById(R.id.button_jisuan));
        // A lone "." does not count as a value and gets the same toast.
        assertEquals("请输入第3次的测量值", latestToast());
        ((EditText) rows.getChildAt(2).findViewById(R.id.item_et)).setText("1.25");
        // Cancelling the dialog saves nothing, so the rows stay for the next try.
        compute(measure).cancel();

        // a row added after a dismissed result and deleted again, then 计算: the three values once
        measure.findViewById(R.id.measure_iv_item).performClick();
        // A long press on a row asks to delete it, and confirming removes the fourth row again.
        rows.getChildAt(3).performLongClick();
        confirmDelete();
        AlertDialog result = compute(measure);
        // The result lists the three values, none from the deleted row, and their mean: (1.2 + 1.3
        // + 1.25) / 3 = 1.25.
        assertTrue(message(result).contains("第3次测量长度为:1.25"));
        assertFalse(message(result).contains("第4次"));
        assertTrue(message(result).endsWith("检测值为:1.25"));
        save(result);
        // A GD-1 result is stored in HeardDown.
        assertEquals(Arrays.asList(Arrays.asList("GD-1", "1.25")), local("select cdname, average from HeardDown"));

        // numbering starts again at 1 once every row is gone
        measure.findViewById(R.id.measure_iv_item).performClick();
        // After saving, the single new row is at index 0; deleting it leaves no row, so the next
        // one added starts at 1.
        rows.getChildAt(0).performLongClick();
        confirmDelete();
        measure.findViewById(R.id.measure_iv_item).performClick();
        assertEquals("1", text(rows.getChildAt(0), R.id.item_tv_sequence));
    }
}
