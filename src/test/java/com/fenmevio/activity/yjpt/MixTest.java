/*
 * Tests the platform's mixing-station alarms: the filtered list and a single alarm's handling.
 * openAlarms signs in, opens the screen from the home tile, waits for two machines, sets the start
 * date and waits for three alarms; the other tests build on that state. Some tests edit or clear
 * store rows first to reach cases such as a missing alarm level or no machine to choose. Handling
 * is checked both on the details screen and in the store, and the list must show it after
 * returning.
 */
package com.fenmevio.activity.yjpt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.view.TitleBar;
import com.fenmevio.yjpt.activity.WarningPlatformActivity;
import com.fenmevio.yjpt.activity.mix.MixActivity;
import com.fenmevio.yjpt.activity.mix.MixDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Mixing-station alarms from the platform's home: browsing them (J17), opening and handling one (J18).
 */
public class MixTest extends YjptTest {

    /** The alarms of 1号拌合机 since 2024-05-01 00:00. */
    private MixActivity openAlarms(String user, String pw) {
        WarningPlatformActivity host = openPlatform(user, pw);
        tap(host.findViewById(R.id.relative_mix));
        MixActivity mix = next(host, MixActivity.class);
        // The machine spinner must be filled before the start date is picked, or the date change
        // has no machine to load for.
        awaitSpinner(mix, R.id.sp_mix, 2);
        pickDate(mix, R.id.star_date, 2024, 5, 1, 0, 0);
        alarms(mix, 3);
        return mix;
    }

    private static RecyclerView alarms(MixActivity mix, int n) {
        // Looks in the whole window for the list and waits until it has exactly n children.
        return awaitList(mix.getWindow().getDecorView(), R.id.mix_recycler, n);
    }

    @Test
    public void browsesAlarmsByOrgMachineAndDates() {
        // Removing one alarm's level before opening checks that the list still loads all three
        // rows.
        server.getStore().first("mixRecords", "id", 873).remove("execLevel");
        MixActivity mix = openAlarms("yj_jiance", "801801");
        assertEquals(Arrays.asList("山岭隧道项目", "沿江高速项目"), awaitSpinner(mix, R.id.sp_item, 2));
        assertEquals(Arrays.asList("一号拌合站"), awaitSpinner(mix, R.id.sp_org, 1));
        RecyclerView list = alarms(mix, 3);
        assertEquals("BH-0605", text(row(list, 0), R.id.siteNo));
        assertEquals("2024-05-06 10:20:00", text(row(list, 0), R.id.endTime));
        assertEquals(R.drawable.icon_warning_r, image(row(list, 0), R.id.execLevel));
        // An unhandled alarm and a handled one show different icons, compared on rows 0 and 2.
        assertEquals(R.drawable.icon_mix_untreated, image(row(list, 0), R.id.untreated));
        assertEquals(R.drawable.icon_mix_no_untreated, image(row(list, 2), R.id.untreated));

        // An earlier end date leaves two alarms; switching to machine 1 then shows a single alarm
        // with the other level icon.
        pickDate(mix, R.id.over_date, 2024, 5, 5, 23, 59);
        assertEquals("BH-0512", text(row(alarms(mix, 2), 0), R.id.siteNo));
        ((Spinner) mix.findViewById(R.id.sp_mix)).setSelection(1);
        assertEquals("BH-2101", text(row(alarms(mix, 1), 0), R.id.siteNo));
        assertEquals(R.drawable.icon_warning_l, image(row(alarms(mix, 1), 0), R.id.execLevel));
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndNotUsedLater() {
        MixActivity mix = openAlarms("yj_jiance", "801801");
        String end = text(mix, R.id.over_date);
        // An end before the start is refused with a message and the end date text stays as it was.
        pickDate(mix, R.id.over_date, 2024, 4, 1, 0, 0);
        assertEquals("结束时间不能小于开始时间", latestToast());
        assertEquals(end, text(mix, R.id.over_date));
        // a handled alarm's screen asks the list to reload
        mix.sendBroadcast(new Intent("com.fenmevio.yjpt.activity.mix"));
        alarms(mix, 3);
    }

    @Test
    public void pullingBeforeAMachineIsChosenReloadsNothingAndKeepsTheScreen() {
        // With no stations, no machine is ever chosen.
        server.getStore().rows("mixOrgs").clear();
        WarningPlatformActivity host = openPlatform("yj_jiance", "801801");
        tap(host.findViewById(R.id.relative_mix));
        MixActivity mix = next(host, MixActivity.class);
        awaitSpinner(mix, R.id.sp_item, 2);
        View pull = mix.findViewById(R.id.mix_recycler);
        // A synthetic pull-down: press near the top, drag 290 pixels down, release.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 300, 0));
        // The pull loads nothing and the screen stays open.
        alarms(mix, 0);
        assertFalse(mix.isFinishing());
    }

    @Test
    public void anAlarmIsHandledOnceWithCauseAndResult() {
        MixActivity mix = openAlarms("yj_jiance", "801801");
        row(alarms(mix, 3), 0).performClick();
        MixDetailsActivity details = next(mix, MixDetailsActivity.class);
        assertEquals("高级超标", text(details, R.id.grade));
        assertEquals("2.0", text(details, R.id.volume));
        RecyclerView materials = (RecyclerView) details.findViewById(R.id.mix_details_recycler);
        // One material row, with the second sand line hidden.
        await(() -> materials.getChildCount() == 1);
        assertEquals("8.6%", text(materials.getChildAt(0), R.id.deviation_cement1));
        assertEquals(View.GONE, materials.getChildAt(0).findViewById(R.id.linear_sand2).getVisibility());

        tap(details.findViewById(R.id.handle_btn));
        ((EditText) details.findViewById(R.id.reasons_et)).setText("水泥秤零点漂移");
        // A cause without a handling method is refused before anything is sent.
        tap(details.findViewById(R.id.submit_btn));
        assertEquals("请填写处理方法", latestToast());
        ((EditText) details.findViewById(R.id.method_et)).setText("校准水泥秤, 该盘废弃");
        tap(details.findViewById(R.id.submit_btn));
        awaitToast("处理成功");
        // After success the handler panel appears and the handle button is hidden, so an alarm can
        // be handled only once.
        await(() -> details.findViewById(R.id.handle_man_linear).getVisibility() == View.VISIBLE);
        assertEquals("王建国", text(details, R.id.handle_man_tv));
        assertEquals(View.GONE, details.findViewById(R.id.handle_btn).getVisibility());
        // The handling is stored against alarm 870, the first row.
        JsonObject operate = server.getStore().first("mixOperates", "dataId", 870);
        assertEquals("校准水泥秤, 该盘废弃", operate.get("result").getAsString());

        ((TitleBar) details.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(details.isFinishing());
        // The list picks up the handling after details closes, so row 0 turns to the handled icon.
        await(() -> image(row(alarms(mix, 3), 0), R.id.untreated) == R.drawable.icon_mix_no_untreated);
    }

    @Test
    public void aHandledAlarmShowsItsHandlingAndOneWithoutTheRightHasNoHandleButton() {
        MixActivity mix = openAlarms("yj_jiance", "801801");
        row(alarms(mix, 3), 2).performClick();
        MixDetailsActivity handled = next(mix, MixDetailsActivity.class);
        // Row 2 was handled in the seed; its cause, method and time are filled in, and the submit
        // row stays hidden.
        await(() -> "含水率测定偏低".equals(text(handled, R.id.reasons_et)));
        assertEquals("重新测定砂含水率并调整配比", text(handled, R.id.method_et));
        assertEquals("2024-05-02 11:00:00", text(handled, R.id.handle_time_tv));
        assertEquals(View.GONE, handled.findViewById(R.id.submit_cancel_linear).getVisibility());

        // The second account opens the same alarms but its details never show a handle button.
        MixActivity other = openAlarms("yj_banhe", "802802");
        row(alarms(other, 3), 0).performClick();
        MixDetailsActivity details = next(other, MixDetailsActivity.class);
        // Waits for the details to load before checking the button, so a still-empty screen cannot
        // pass.
        await(() -> "BH-0605".equals(text(details, R.id.position)));
        assertEquals(View.GONE, details.findViewById(R.id.handle_btn).getVisibility());
    }
}
