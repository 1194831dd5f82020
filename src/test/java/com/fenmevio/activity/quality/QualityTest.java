package com.fenmevio.activity.quality;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.fenmevio.R;
import com.fenmevio.activity.docs.DocsTest;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the quality, safety and photo-post tests: the check and rectification lists, date
 * and option dialogs, pictures picked from the device, the stand-in's records.
 */
public abstract class QualityTest extends DocsTest {

    /** Signs in, opens the home entry (质量管理 / 安全管理) and, once its rights have arrived, its check (1) or rectification (3) list. */
    protected static QualitySelectDetailActivity openList(String user, String pw, String entry, int list) {
        QualityActivity hub = open(signIn(user, pw), entry, QualityActivity.class);
        awaitLoaded();
        tap(hub.findViewById(list == 1 ? R.id.layout_check : R.id.layout_change));
        return next(hub, QualitySelectDetailActivity.class);
    }

    /**
     * Taps a view the screen shows, as DocsTest does, then lets the looper run once more:
     * ButterKnife's debouncing drops every tap until its posted reset has run, and a reset left
     * pending would carry into the next test.
     */
    protected static void tap(View view) {
        assertTrue("not shown", view.isShown());
        DocsTest.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest (loading) dialog has closed. */
    protected static void awaitLoaded() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list's rows once it shows n of them. */
    protected static ListView awaitRows(Activity a, int listId, int n) {
        ListView list = list(a, listId);
        await(() -> rows(list) == n);
        return list;
    }

    /** Sets year, month and day in the open date picker and confirms. */
    protected static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(2).setValue(day);
        click(dialog.getWindow().getDecorView(), "确定");
    }

    /** Chooses an option of the open list dialog (AlertDialog.setAdapter). */
    protected static void choose(String option) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (option.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
                return;
            }
        }
        fail("no option " + option);
    }

    /** Confirms the open dialog (CustomDialog). */
    protected static void confirm() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** In the picture selector that `from` started for a result, ticks the files, confirms and hands the result back. */
    protected static void pickPictures(Activity from, File... files) {
        ImgSelActivity selector = next(from, ImgSelActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(1);
        for (File file : files) {
            for (int i = 0; i < images.getAdapter().getCount(); i++) {
                if (file.getAbsolutePath().equals(images.getAdapter().getItem(i))) {
                    images.performItemClick(null, i, i);
                }
            }
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        returnTo(from, selector);
    }

    protected JsonObject record(String table, int id) {
        return server.getStore().first(table, "id", id);
    }

    protected String field(String table, int id, String field) {
        JsonObject row = record(table, id);
        return row.get(field).isJsonNull() ? null : row.get(field).getAsString();
    }

    /** The bytes the stand-in keeps for a picture of a record: an image model {imgPath} under prefix, or a post's {imgName} (prefix ""). */
    protected byte[] keptPicture(JsonObject picture, String prefix) {
        String path = picture.get(prefix.isEmpty() ? "imgName" : "imgPath").getAsString();
        assertEquals(prefix, path.substring(0, prefix.length()));
        return server.getStore().file(path.substring(prefix.length()));
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
