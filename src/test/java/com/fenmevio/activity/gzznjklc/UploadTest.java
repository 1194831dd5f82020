/*
 * Tests the 周边收敛 page of 数据上传, which lists Surrounding rows put in by stored(), with a spinner for
 * status. isupload 1 or 2 marks unsent or sent, isscarp 2 marks scrapped, and isdelete 2 hides a
 * sent row. A long press shows the action bar of scrap or restore, select all, delete or remove,
 * and upload, and each test checks the page and the table afterwards.
 */
package com.fenmevio.activity.gzznjklc;

import android.view.View;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.gzznjklc.ui.activity.MainActivity;
import com.fenmevio.gzznjklc.ui.activity.UploadDataActivity;
import com.fenmevio.gzznjklc.ui.fragment.UploadSLFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Stored measurements by status (scrap, restore, delete, remove) and their upload.
 */
public class UploadTest extends GzznjklcTest {
    /**
     * Times in milliseconds; the tests add 3600000 (one hour) or 86400000 (one day) to order their
     * rows.
     */
    private static final long MAY_6 = 1714996800000L;

    /** The 周边收敛 page of 数据上传, showing the rows of status flag. */
    private static View convergence(MainActivity home, String flag) {
        UploadDataActivity upload = openGrid(home, "数据上传", UploadDataActivity.class);
        View page = page(upload, UploadSLFragment.class);
        // pick waits for the status choice, and show then waits for the list adapter the choice
        // brings.
        show(page, flag);
        return page;
    }

    private static void show(View page, String flag) {
        pick(page, R.id.spinner, flag);
        await(() -> list(page).getAdapter() != null);
    }

    private static ListView list(View page) {
        return (ListView) page.findViewById(R.id.listview_sl);
    }

    /** The averages of the rows shown. */
    private static List<String> shown(View page) {
        List<String> averages = new ArrayList<>();
        for (int i = 0; i < list(page).getAdapter().getCount(); i++) {
            averages.add(text(list(page).getAdapter().getView(i, null, list(page)), R.id.item_upload_value));
        }
        return averages;
    }

    @Test
    public void scrapsAndRestoresStoredMeasurements() {
        MainActivity home = signInPart();
        // The three rows are unsent, sent, and unsent but scrapped, an hour apart.
        stored("Surrounding", 741, "SL-1", 3, 8.425, MAY_6, 1, 1);
        stored("Surrounding", 741, "SL-1", 3, 8.424, MAY_6 + 3600000, 2, 1);
        stored("Surrounding", 741, "SL-1", 3, 8.426, MAY_6 + 7200000, 1, 2);
        View page = convergence(home, "未上传");
        // 未上传 shows only the unsent row that is not scrapped.
        assertEquals(Arrays.asList("平均值:8.425"), shown(page));
        longPress(list(page), 0);
        // A long press opens the action bar.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout).getVisibility());
        tap(page.findViewById(R.id.scarp));
        // The scrapped row leaves the unsent list.
        assertEquals(0, list(page).getAdapter().getCount());

        show(page, "已废弃");
        // 已废弃 shows the newest first: 8.426 at two hours, then 8.425 at zero.
        assertEquals(Arrays.asList("平均值:8.426", "平均值:8.425"), shown(page));
        // On this status the scrap button reads 恢复.
        assertEquals("恢复", text(page, R.id.scarp));
        longPress(list(page), 1);
        tap(page.findViewById(R.id.scarp));
        assertEquals(Arrays.asList("平均值:8.426"), shown(page));
        // Only 8.425 goes back to isscarp 1; 8.426 stays scrapped and the sent row 8.424 is never
        // touched.
        assertEquals(Arrays.asList(Arrays.asList("8.425", "1"), Arrays.asList("8.424", "1"), Arrays.asList("8.426", "2")),
                local("select average, isscarp from Surrounding order by id"));
    }

    @Test
    public void deletesUnsentAndRemovesSentMeasurements() {
        MainActivity home = signInPart();
        // Rows: 8.424 sent, 8.426 unsent and scrapped, 8.423 sent and scrapped.
        stored("Surrounding", 741, "SL-1", 3, 8.424, MAY_6, 2, 1);
        stored("Surrounding", 741, "SL-1", 3, 8.426, MAY_6 + 3600000, 1, 2);
        stored("Surrounding", 741, "SL-1", 3, 8.423, MAY_6 + 7200000, 2, 2);
        View page = convergence(home, "已废弃");
        longPress(list(page), 0);
        tap(page.findViewById(R.id.all));
        tap(page.findViewById(R.id.delete));
        // Deleting every scrapped row empties that list.
        assertEquals(0, list(page).getAdapter().getCount());
        show(page, "已上传");
        // On the sent status the delete button reads 移除.
        assertEquals("移除", text(page, R.id.delete));
        longPress(list(page), 0);
        tap(page.findViewById(R.id.delete));
        assertEquals(0, list(page).getAdapter().getCount());
        // the unsent one is gone; the sent ones stay, hidden
        assertEquals(Arrays.asList(Arrays.asList("8.424", "2"), Arrays.asList("8.423", "2")),
                local("select average, isdelete from Surrounding order by id"));
    }

    @Test
    public void uploadsSelectedMeasurementsOnly() {
        MainActivity home = signInPart();
        stored("Surrounding", 741, "SL-1", 3, 8.425, MAY_6, 1, 1);
        stored("Surrounding", 741, "SL-1", 3, 8.424, MAY_6 + 86400000, 1, 1);
        View page = convergence(home, "未上传");
        longPress(list(page), 0);
        tap(page.findViewById(R.id.all));
        tap(page.findViewById(R.id.upload));
        // The upload ends when the list is empty and the action bar has gone away, and both rows
        // are then marked sent.
        await(() -> list(page).getAdapter().getCount() == 0 && page.findViewById(R.id.layout).getVisibility() == View.GONE);
        assertEquals(Arrays.asList(Arrays.asList("2"), Arrays.asList("2")), local("select isupload from Surrounding"));
        List<JsonObject> sent = server.getStore().where("jklcData", "pointid", 741);
        assertEquals(4, sent.size());
        // The sent record carries the signed-in user 701 and the tunnel 710 and section 730 that
        // stored() writes, with the row's average, time and type.
        assertEquals(Arrays.asList(8.425, MAY_6, 701, 710, 730, 3), Arrays.asList(sent.get(2).get("avgvalue").getAsDouble(),
                sent.get(2).get("monitortime").getAsLong(), sent.get(2).get("userid").getAsInt(), sent.get(2).get("tunnelid").getAsInt(),
                sent.get(2).get("sectionid").getAsInt(), sent.get(2).get("typeId").getAsInt()));

        show(page, "已上传");
        assertEquals(2, list(page).getAdapter().getCount());
        longPress(list(page), 0);
        tap(page.findViewById(R.id.upload));
        // Rows already sent are refused with a toast, and the server still holds four records for
        // point 741.
        assertEquals("请选择未上传的条目", latestToast());
        assertEquals(4, server.getStore().where("jklcData", "pointid", 741).size());
    }

    @Test
    public void uploadOfAPointTheServerNoLongerHasIsRefused() {
        MainActivity home = signInPart();
        stored("Surrounding", 741, "SL-1", 3, 8.425, MAY_6, 1, 1);
        // With point 741 gone from the server's ledger, the upload is refused.
        server.getStore().rows("jklcLedger").removeIf(row -> row.get("id").getAsInt() == 741);
        View page = convergence(home, "未上传");
        longPress(list(page), 0);
        tap(page.findViewById(R.id.upload));
        awaitToast("服务器已经没有该测点，请删除数据");
        // A refused upload leaves the row unsent.
        assertEquals(Arrays.asList(Arrays.asList("1")), local("select isupload from Surrounding"));
    }
}
