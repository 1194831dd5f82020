package com.fenmevio.activity.yjpt;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.finance.FinanceTest;
import com.fenmevio.utils.OkHttpUtils;
import com.fenmevio.yjpt.activity.WarningPlatformActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the warning platform's tests: the host reached from the home screen's 智能告警 entry,
 * its tabs, the lists, spinners and date pickers of its screens.
 */
public abstract class YjptTest extends FinanceTest {

    /** Signs in, opens 智能告警 and waits for the platform's sign-in and its first tab. */
    protected static WarningPlatformActivity openPlatform(String user, String pw) {
        WarningPlatformActivity host = openEntry(user, pw, "智能告警", WarningPlatformActivity.class);
        await(() -> host.findViewById(R.id.relative_monitor) != null);
        return host;
    }

    /** Selects tab i of a TabLayout, as a tap does. */
    protected static void selectTab(Activity a, int tabLayout, int i) {
        ((TabLayout) a.findViewById(tabLayout)).getTabAt(i).select();
        await(() -> true);
    }

    /**
     * Waits for the replies under way, then until the list (the RecyclerView in a
     * PullLoadMoreRecyclerView under root) holds n rows.
     */
    protected static RecyclerView awaitList(View root, int id, int n) {
        RecyclerView list = (RecyclerView) ((ViewGroup) root.findViewById(id)).getChildAt(0);
        awaitReplies();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    /** Row i of a list as drawn (scrolled to, when off screen). */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits until the spinner offers n items and returns their texts. */
    protected static List<String> awaitSpinner(Activity a, int id, int n) {
        Spinner spinner = (Spinner) a.findViewById(id);
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == n);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            names.add(text(spinner.getAdapter().getView(i, null, spinner), android.R.id.text1));
        }
        return names;
    }

    /** Taps the date field and picks the values (year, month, day[, hour, minute]) in its picker. */
    protected static void pickDate(Activity a, int field, int... values) {
        awaitReplies();
        tap(a.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, pickers);
        for (int i = 0; i < values.length; i++) {
            NumberPicker picker = pickers.get(i);
            int old = picker.getValue();
            picker.setValue(values[i]);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, values[i]);
        }
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** Lets what was sent go out, then waits until every reply has come and its callback has run. */
    protected static void awaitReplies() {
        await(() -> true);
        await(() -> OkHttpUtils.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        await(() -> true);
    }

    /** The drawable resource an ImageView shows. */
    protected static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected JsonObject row(String table, String idField, int id) {
        return server.getStore().first(table, idField, id);
    }
}
