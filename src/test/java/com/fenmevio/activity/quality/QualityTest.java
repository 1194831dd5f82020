package com.fenmevio.activity.quality;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.StandInTest;
import com.fenmevio.activity.docs.DocsTest;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Helpers of the quality, safety and photo-post tests: the check and rectification lists, option
 * dialogs, the stand-in's records.
 */
public abstract class QualityTest extends DocsTest {

    /** Signs in, opens the home entry (质量管理 / 安全管理) and, once its rights have arrived, its check (1) or rectification (3) list. */
    protected static QualitySelectDetailActivity openList(String user, String pw, String entry, int list) {
        QualityActivity hub = open(signIn(user, pw), entry, QualityActivity.class);
        awaitLoaded();
        tap(hub.findViewById(list == 1 ? R.id.layout_check : R.id.layout_change));
        return next(hub, QualitySelectDetailActivity.class);
    }

    /** Taps a view the screen shows. */
    protected static void tap(View view) {
        assertTrue("not shown", view.isShown());
        StandInTest.tap(view);
    }

    /** Waits until the latest (loading) dialog has closed. */
    protected static void awaitLoaded() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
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
}
