/*
 * Exercises the ledger-link screen opened as the scan screen does, with the scanned item's id
 * passed as the materialId extra. scanned signs in, starts the screen and waits for the product
 * name, so every later check reads loaded data. A link is made by narrowing the cascaded ledger
 * spinners down to a fourth-level node and tapping commit. After that the screen shows the node's
 * path and hides commit. The tests also show which picks are refused: a third-level node, a node
 * with no children, and a user whose role has no right to link.
 */
package com.fenmevio.activity.material;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.fenmevio.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 台账关联, as the scan screen opens it with the scanned item's id. Seed: item 201 (30 of 钢筋
 * batch 201 issued to 一工区) is not linked yet; item 202 is linked to 承台, a third-level
 * node of 一工区's ledger (K3+200 跨河大桥 / 2#墩 / 墩身 (主筋, 箍筋) | 承台).
 */
public class MaterialInstallTest extends MaterialTest {

    /**
     * Signs in first because the screen loads the item with the signed-in user's rights.
     */
    private static MaterialInstallActivity scanned(String user, String pw, String materialId) {
        signIn(user, pw);
        MaterialInstallActivity install = start(MaterialInstallActivity.class,
                new Intent().putExtra("materialId", materialId));
        // An empty product name means the item has not loaded yet.
        await(() -> !text(install, R.id.productName).isEmpty());
        return install;
    }

    private static Spinner spinner(MaterialInstallActivity install, int id) {
        return (Spinner) install.findViewById(id);
    }

    @Test
    public void linksAnIssuedItemToTheLedgerAndShowsItsPath() {
        MaterialInstallActivity install = scanned("cl_zhuguan", "202202", "201");
        assertEquals("城南一工区", text(install, R.id.sp_org));
        assertEquals("钢筋", text(install, R.id.productName));
        assertEquals("中心试验室", text(install, R.id.inputMsgUnit));
        // The receipt section's picture row is shown for this item.
        assertEquals(View.VISIBLE, install.findViewById(R.id.inputMsgPicLin).getVisibility());
        assertEquals("省交通建设检测中心", text(install, R.id.testMsgUnit));
        assertEquals("30", text(install, R.id.outMsgOutNum));
        assertEquals("赵班长", text(install, R.id.outMsgApplyPerson));
        // Under the default third-level node 墩身 the fourth spinner lists its two children, 主筋 and
        // 箍筋.
        await(() -> spinner(install, R.id.sp_fourth).getCount() == 2);
        // Passing false sets the selection without animation; index 1 is 箍筋, the node the path
        // later shows.
        spinner(install, R.id.sp_fourth).setSelection(1, false);
        // The selection is applied asynchronously, so commit waits for it to take.
        await(() -> spinner(install, R.id.sp_fourth).getSelectedItemPosition() == 1);
        tap(install.findViewById(R.id.commitBtn));

        // The path section appears only once the link has been saved.
        await(() -> install.findViewById(R.id.orgMsg).getVisibility() == View.VISIBLE);
        // 205 is the id of the 箍筋 node, now stored on the issued item's record.
        assertEquals(205, record("materialOutStoreParts", 201).get("materialStandingId").getAsInt());
        assertEquals("K3+200 跨河大桥", text(install, R.id.orgMsgFirst));
        assertEquals("2#墩", text(install, R.id.orgMsgSecond));
        assertEquals("墩身", text(install, R.id.orgMsgThird));
        assertEquals("箍筋", text(install, R.id.orgMsgFourth));
        // Once an item is linked, commit is hidden, so it cannot be linked a second time.
        assertEquals(View.GONE, install.findViewById(R.id.commitBtn).getVisibility());
    }

    @Test
    public void aThirdLevelLinkShowsItsPathAndAThirdLevelPickIsRefused() {
        // Adds a childless second-level node under node 201 in 一工区's ledger; the store assigns its
        // id under the "id" key.
        JsonObject pier = new JsonObject();
        pier.addProperty("parentId", 201);
        pier.addProperty("orgId", 203);
        pier.addProperty("projectName", "3#墩");
        server.getStore().insert("materialStandings", "id", pier);
        // Item 202 is already linked to 承台, so the screen shows its path straight away.
        MaterialInstallActivity linked = scanned("cl_zhuguan", "202202", "202");
        assertEquals(View.VISIBLE, linked.findViewById(R.id.orgMsg).getVisibility());
        assertEquals("承台", text(linked, R.id.orgMsgThird));
        // A third-level link leaves the fourth path label empty.
        assertEquals("", text(linked, R.id.orgMsgFourth));

        MaterialInstallActivity install = scanned("cl_zhuguan", "202202", "201");
        // The third spinner lists 墩身 and 承台; index 1, 承台, has no children, so the fourth spinner
        // empties.
        await(() -> spinner(install, R.id.sp_third).getCount() == 2);
        spinner(install, R.id.sp_third).setSelection(1, false);
        await(() -> spinner(install, R.id.sp_fourth).getCount() == 0);
        // Without a fourth-level pick, commit is refused, and the item's record keeps a JSON null
        // link.
        tap(install.findViewById(R.id.commitBtn));
        assertEquals("请选择台账", latestToast());
        assertTrue(record("materialOutStoreParts", 201).get("materialStandingId").isJsonNull());
        // a second-level node without children offers nothing below it
        spinner(install, R.id.sp_second).setSelection(1, false);
        // Index 1 of the second spinner is the node added above, and both lower spinners become
        // empty.
        await(() -> spinner(install, R.id.sp_third).getCount() == 0);
        assertEquals(0, spinner(install, R.id.sp_fourth).getCount());

        // 王库管 may see the item but not link it
        assertEquals(View.GONE, scanned("cl_kuguan", "201201", "201").findViewById(R.id.commitBtn).getVisibility());
    }
}
