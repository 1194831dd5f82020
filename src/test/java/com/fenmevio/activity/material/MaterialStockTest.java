/*
 * Tests the material stock screens reached through the home screen's 材料管理 dialog: entries per
 * role, receipts listed per lab page by page, new receipts with product lines and photos, a
 * receipt's photos changed, an outsourced test recorded, an issue made from stock, and the stock
 * count with its batches. Each test drives the UI, then reads what the in-memory server store
 * holds through record and history. addLine fills one product line on a receipt, and count reads
 * one product's row from a fresh stock count screen. Native graphics mode makes Robolectric draw
 * real bitmaps, so the photo checks can read pixel colours.
 */
package com.fenmevio.activity.material;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenmevio.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Receipts, outsourced tests, issues and the stock count, each from the home entry, as 陈主管 (every
 * material right) or 王库管 (may add receipts and issues, not change them). Seed (data/material.json):
 * 中心试验室 (201) has receipt 201 with 钢筋 batch 201 (100, 60 left) and 水泥 batch 202 (200), and
 * issues 201, 202 of batch 201 to 一工区; 工地试验室 (202) has receipt 202 with 钢筋 batch 203 (50).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialStockTest extends MaterialTest {

    @Test
    public void entryOffersTheScreensTheUserMaySee() {
        // The entries offered depend on the role; a user without the 材料管理 entry gets null from
        // entry.
        assertEquals(Arrays.asList("产品入库", "外委试验", "产品出库", "库存统计"), labels(entry(signIn("admin", "123456"))));
        assertEquals(Arrays.asList("产品入库", "产品出库", "库存统计"), labels(entry(signIn("cl_kuguan", "201201"))));
        assertNull(entry(signIn("worker", "654321")));
    }

    @Test
    public void browsesReceiptsByLabPageByPage() {
        // With the seeded receipt, lab 202 then has 23 receipts, so a page of 20 is followed by a
        // page of 3.
        for (int i = 1; i <= 22; i++) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("orgId", 202);
            receipt.addProperty("inStoreFlowNo", 202404010000L + i);
            server.getStore().insert("materialInStores", "id", receipt);
        }
        MaterialInputListActivity list = open("cl_zhuguan", "202202", "产品入库", MaterialInputListActivity.class);
        awaitItems(list, 1);
        assertEquals("202403010201", text(item(list, 0), R.id.materialNum));
        // The lab's receipt joins the specs of its batches with a comma, and the total is the sum
        // of their quantities: 100 + 200 = 300.
        assertEquals("HRB400 Φ25,P.O 42.5", text(item(list, 0), R.id.specifications));
        assertEquals("300 件", text(item(list, 0), R.id.total));
        ((Spinner) list.findViewById(R.id.sp_org)).setSelection(1, false);
        awaitItems(list, 20);
        // Receipts are listed by descending flow number, so the last one added comes first.
        assertEquals("202404010022", text(item(list, 0), R.id.materialNum));
        loadMore(list);
        awaitItems(list, 23);
        // After the second page the seeded receipt, whose flow number is the lowest, comes last at
        // position 22.
        assertEquals("202403020202", text(item(list, 22), R.id.materialNum));
    }

    /** Adds a product line on the receipt through the product screen. */
    private static void addLine(MaterialAddInputActivity receipt, int product, String maker, String batch, String number) {
        tap(receipt.findViewById(R.id.addBtn));
        AddMaterialActivity line = next(receipt, AddMaterialActivity.class);
        // The name field fills once the product list has loaded; picking before that would find no
        // products.
        await(() -> !text(line, R.id.nameTv).isEmpty());
        tap(line.findViewById(R.id.nameTvBtn));
        // product is the index of the entry in the product picker dialog.
        pick(product);
        type(line, R.id.productEt, maker);
        type(line, R.id.numEt, "XK-" + batch);
        tap(line.findViewById(R.id.timeTvBtn));
        // Only the date part is set; the stored manufacture date ends in 00:00:00.
        pick(2024, 3, 20, 0, 0, 0);
        type(line, R.id.batchEt, batch);
        tap(line.findViewById(R.id.commitBtn));
        // Commit is refused while the quantity is empty, so each line also checks that validation.
        assertEquals("请正确填写产品信息", latestToast());
        type(line, R.id.inStoreEt, number);
        tap(line.findViewById(R.id.commitBtn));
        // Waits until the line screen has finished and the receipt is back in front with the new
        // line.
        returnTo(receipt, line);
    }

    /** The stock count row of a product in the user's first lab: what came in, what is left. */
    private static List<String> count(String user, String pw, String product) {
        // The count screen opens on the user's first lab, which is why the row comes from that
        // lab.
        MaterialCountActivity count = open(user, pw, "库存统计", MaterialCountActivity.class);
        await(() -> list(count).getAdapter().getItemCount() > 0);
        // Products are matched by their specifications text; the method returns null when the
        // product has no row.
        for (int i = 0; i < list(count).getAdapter().getItemCount(); i++) {
            View row = item(count, i);
            if (product.equals(text(row, R.id.specifications))) {
                return Arrays.asList(text(row, R.id.numberCount), text(row, R.id.restNumCount));
            }
        }
        return null;
    }

    @Test
    public void registersAReceiptWithTwoProductsAndPhotos() throws Exception {
        File photo = picture("slip.png", Color.RED);
        MaterialInputListActivity list = open("cl_kuguan", "201201", "产品入库", MaterialInputListActivity.class);
        awaitItems(list, 1);
        // The list screen's first action opens an empty receipt form.
        actions(list).get(0).performClick();
        MaterialAddInputActivity receipt = next(list, MaterialAddInputActivity.class);
        // A new receipt defaults its receiving unit and receiver to the signed-in user's lab and
        // name.
        assertEquals("中心试验室", text(receipt, R.id.receiverUnit));
        assertEquals("王库管", text(receipt, R.id.receiverEt));
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.addBtn).getVisibility());
        tap(receipt.findViewById(R.id.commitBtn));
        // A receipt without product lines is refused before anything is sent.
        assertEquals("请添加入库产品信息", latestToast());

        // Picker entries 1 and 2 are 水泥 P.O 42.5 (product info 202) and Φs15.2, in that order.
        addLine(receipt, 1, "海螺水泥", "S2403-20", "120");
        addLine(receipt, 2, "江苏法尔胜", "J2403-02", "30");
        ListView lines = (ListView) receipt.findViewById(R.id.listView);
        assertEquals(2, lines.getAdapter().getCount());
        // The line view's batch field shows the product spec, not the batch number typed in.
        assertEquals("Φs15.2", text(lines.getAdapter().getView(1, null, lines), R.id.batch));
        ((android.widget.GridView) receipt.findViewById(R.id.picGridView)).performItemClick(null, 0, 0);
        pickPictures(receipt, photo);
        tap(receipt.findViewById(R.id.commitBtn));
        awaitToast("提交成功");

        // 203 is the id after the two seeded receipts.
        JsonObject saved = record("materialInStores", 203);
        assertEquals("王库管", saved.get("receiver").getAsString());
        assertEquals(201, saved.get("orgId").getAsInt());
        List<JsonObject> batches = history("materialTests", "inStoreId", 203);
        assertEquals(2, batches.size());
        assertEquals(202, batches.get(0).get("materialInfoId").getAsInt());
        // Nothing has been issued from the new batch yet, so its rest equals the 120 received.
        assertEquals(120, batches.get(0).get("restNum").getAsInt());
        assertEquals("2024-03-20 00:00:00", batches.get(1).get("manufactureDate").getAsString());
        JsonObject upload = history("uploadFiles", "parentId", 203).get(0);
        // A receipt photo is stored with fileType 0, while a test report gets 1 in
        // recordsAnOutsourcedTestResult.
        assertEquals(0, upload.get("fileType").getAsInt());
        // The server keeps the picture byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.getStore().file(upload.get("tempFileName").getAsString()));

        returnTo(list, receipt);
        awaitItems(list, 2);
        assertEquals("P.O 42.5,Φs15.2", text(item(list, 0), R.id.specifications));
        // The new receipt is listed first, and its total is 120 + 30 = 150.
        assertEquals("150 件", text(item(list, 0), R.id.total));
        // Cement in lab 201: the seeded 200 plus the 120 just received, all of it still in stock.
        assertEquals(Arrays.asList("320 件", "320 件"), count("cl_kuguan", "201201", "水泥(P.O 42.5)"));
    }

    @Test
    public void reviewsAReceiptAndChangesItsPhotos() throws Exception {
        File slip = picture("slip2.png", Color.BLUE);
        MaterialInputListActivity list = open("cl_zhuguan", "202202", "产品入库", MaterialInputListActivity.class);
        awaitItems(list, 1);
        // Tapping a row opens the existing receipt read-only, with no add button.
        item(list, 0).performClick();
        MaterialAddInputActivity receipt = next(list, MaterialAddInputActivity.class);
        assertEquals(View.GONE, receipt.findViewById(R.id.addBtn).getVisibility());
        ListView lines = (ListView) receipt.findViewById(R.id.listView);
        // Batch 201 received 100 and has 60 left.
        assertEquals("60", String.valueOf(((com.fenmevio.module.material.MaterialModel) lines.getAdapter().getItem(0)).getRestNum()));
        lines.performItemClick(null, 0, 0);
        AddMaterialActivity line = next(receipt, AddMaterialActivity.class);
        assertEquals("华北钢铁", text(line, R.id.productEt));
        assertEquals("100", text(line, R.id.inStoreEt));
        // A saved line cannot be committed again.
        assertEquals(View.GONE, line.findViewById(R.id.commitBtn).getVisibility());

        // the delivery slip's photo comes from the server
        View seeded = cell(receipt, R.id.picGridView, 0);
        // The seeded slip's picture is compared by its centre pixel once Glide has loaded it.
        assertEquals(0xff2e9e5b, shownColor((android.widget.ImageView) seeded.findViewById(R.id.select_img)));
        JsonObject file = record("uploadFiles", 201);
        // Removing the server record makes the delete request fail, so the failure toast is
        // checked; the record is then restored so the same tap succeeds.
        server.getStore().rows("uploadFiles").remove(file);
        seeded.findViewById(R.id.img_del).performClick();
        awaitToast("删除失败");
        server.getStore().rows("uploadFiles").add(file);
        seeded.findViewById(R.id.img_del).performClick();
        awaitToast("删除成功");
        assertNull(record("uploadFiles", 201));

        ((android.widget.GridView) receipt.findViewById(R.id.picGridView)).performItemClick(null, 0, 0);
        pickPictures(receipt, slip);
        tap(receipt.findViewById(R.id.commitBtn));
        awaitToast("提交成功");
        List<JsonObject> photos = history("uploadFiles", "parentId", 201);
        // The seeded photo was deleted, so only the new upload remains under receipt 201.
        assertEquals(1, photos.size());
        assertEquals("material/contract/", photos.get(0).get("virticalPath").getAsString());
        // Changing photos leaves the receipt's two batches as they were.
        assertEquals(2, history("materialTests", "inStoreId", 201).size());
    }

    @Test
    public void recordsAnOutsourcedTestResult() throws Exception {
        File report = picture("report.png", Color.RED);
        MaterialInputListActivity list = open("cl_zhuguan", "202202", "外委试验", MaterialInputListActivity.class);
        awaitItems(list, 2);
        // The newest batch, 水泥 202, has no test unit yet, so the unit column is empty.
        assertEquals("", text(item(list, 0), R.id.materialUnit));
        item(list, 0).performClick();
        MaterialTestDetailsActivity test = next(list, MaterialTestDetailsActivity.class);
        assertEquals("水泥", text(test, R.id.nameTv));
        assertEquals("200", text(test, R.id.inStoreTv));
        tap(test.findViewById(R.id.commitBtn));
        // The test form is refused until the unit, the test time and a report picture are all
        // given.
        assertEquals("请完整填写试验单", latestToast());

        type(test, R.id.testUnitEt, "省交通建设检测中心");
        tap(test.findViewById(R.id.timeTvBtn));
        pick(2024, 3, 18, 9, 30, 0);
        ((android.widget.GridView) test.findViewById(R.id.picGridView)).performItemClick(null, 0, 0);
        pickPictures(test, report);
        tap(test.findViewById(R.id.commitBtn));
        awaitToast("提交成功");
        JsonObject batch = record("materialTests", 202);
        assertEquals("2024-03-18 09:30:00", batch.get("testTime").getAsString());
        // A test report is stored with fileType 1.
        assertEquals(1, history("uploadFiles", "parentId", 202).get(0).get("fileType").getAsInt());

        returnTo(list, test);
        // The list reloads on return; waiting for the unit text avoids reading the old row.
        await(() -> list(list).getAdapter().getItemCount() == 2 && !text(item(list, 0), R.id.materialUnit).isEmpty());
        assertEquals("省交通建设检测中心", text(item(list, 0), R.id.materialUnit));
        assertEquals("2024-03-18 09:30:00", text(item(list, 0), R.id.materialTestTime));
    }

    @Test
    public void issuesFromStockAndReviewsTheIssue() {
        MaterialInputListActivity list = open("cl_zhuguan", "202202", "产品出库", MaterialInputListActivity.class);
        awaitItems(list, 2);
        // Issues are listed newest first.
        assertEquals("钱班长", text(item(list, 0), R.id.usePerson));
        actions(list).get(0).performClick();
        MaterialAddOutputActivity issue = next(list, MaterialAddOutputActivity.class);
        tap(issue.findViewById(R.id.commitBtn));
        // An issue with no lines is refused with the same toast as a receipt.
        assertEquals("请添加入库产品信息", latestToast());

        // stock: 钢筋 203 (50), 水泥 202 (200), 钢筋 201 (60), newest first
        tap(issue.findViewById(R.id.addBtn));
        AddMaterialActivity line = next(issue, AddMaterialActivity.class);
        await(() -> !text(line, R.id.nameTv).isEmpty());
        tap(line.findViewById(R.id.nameTvBtn));
        // Entry 2 is 钢筋 batch 201, the oldest of the three in stock.
        pick(2);
        assertEquals("G2402-07", text(line, R.id.batchEt));
        assertEquals("60", text(line, R.id.restNumTv));
        type(line, R.id.outStoreTv, "70");
        tap(line.findViewById(R.id.commitBtn));
        // 70 is more than the 60 left in the batch, so the line is refused.
        assertEquals("请正确填写出库数量", latestToast());
        type(line, R.id.outStoreTv, "20");
        tap(line.findViewById(R.id.commitBtn));
        returnTo(issue, line);

        tap(issue.findViewById(R.id.addBtn));
        AddMaterialActivity again = next(issue, AddMaterialActivity.class);
        await(() -> !text(again, R.id.nameTv).isEmpty());
        tap(again.findViewById(R.id.nameTvBtn));
        pick(2);
        // The picker subtracts the 20 already on this issue: 60 - 20 = 40.
        assertEquals("40", text(again, R.id.restNumTv));
        type(again, R.id.outStoreTv, "10");
        tap(again.findViewById(R.id.commitBtn));
        assertEquals("该规格产品已添加", latestToast());
        // A second line for the same product is refused, and the line screen stays open.
        assertFalse(again.isFinishing());

        // The unit spinner shows 请选择 once the units have loaded.
        await(() -> "请选择".equals(text(issue, R.id.useUnitEt)));
        tap(issue.findViewById(R.id.unitBtn));
        pick(2);
        assertEquals("一工区", text(issue, R.id.useUnitEt));
        type(issue, R.id.usePersonEt, "孙班长");
        type(issue, R.id.outputPersonEt, "王库管");
        tap(issue.findViewById(R.id.commitBtn));
        // The out time is still missing, so commit is refused.
        assertEquals("请输入必填项", latestToast());
        tap(issue.findViewById(R.id.outTimeBtn));
        pick(2024, 3, 20, 14, 0, 0);
        tap(issue.findViewById(R.id.commitBtn));
        awaitToast("添加成功");
        JsonObject saved = record("materialOutStores", 203);
        // 203 is the org id of 一工区, picked above.
        assertEquals(203, saved.get("useOrg").getAsInt());
        assertEquals("2024-03-20 14:00:00", saved.get("outStroreTime").getAsString());
        // The server lowers the batch's rest by the issued 20, from 60 to 40.
        assertEquals(40, record("materialTests", 201).get("restNum").getAsInt());

        returnTo(list, issue);
        awaitItems(list, 3);
        item(list, 0).performClick();
        MaterialOutputDetailsActivity details = next(list, MaterialOutputDetailsActivity.class);
        assertEquals("一工区", text(details, R.id.useUnit));
        assertEquals("孙班长", text(details, R.id.usePerson));
        assertEquals("2024-03-20 14:00:00", text(details, R.id.outTime));
        ListView lines = (ListView) details.findViewById(R.id.listView);
        assertEquals("20", text(lines.getAdapter().getView(0, null, lines), R.id.num));
        lines.performItemClick(null, 0, 0);
        AddMaterialActivity shown = next(details, AddMaterialActivity.class);
        // The saved line shows the batch's rest after the issue.
        assertEquals("40", text(shown, R.id.restNumTv));
        assertEquals("20", text(shown, R.id.outStoreTv));
        // The count now shows 100 received and 40 left.
        assertEquals(Arrays.asList("100 件", "40 件"), count("cl_zhuguan", "202202", "钢筋(HRB400 Φ25)"));
    }

    @Test
    public void countsStockPerProductAndListsItsBatches() {
        MaterialCountActivity count = open("cl_zhuguan", "202202", "库存统计", MaterialCountActivity.class);
        // Lab 201 has two products, 钢筋 and 水泥, with 钢筋 first.
        awaitItems(count, 2);
        assertEquals("钢筋(HRB400 Φ25)", text(item(count, 0), R.id.specifications));
        assertEquals("60 件", text(item(count, 0), R.id.restNumCount));
        assertEquals("200 件", text(item(count, 1), R.id.numberCount));
        ((Spinner) count.findViewById(R.id.sp_org)).setSelection(1, false);
        // Lab 202 holds only 钢筋 batch 203, with 50 left.
        awaitItems(count, 1);
        assertEquals("50 件", text(item(count, 0), R.id.restNumCount));

        item(count, 0).performClick();
        MaterialCountDetailsActivity batches = next(count, MaterialCountDetailsActivity.class);
        // The details hide the lab filter row and list 钢筋 batches from both labs, with lab 202's
        // batch first and batch 201 (60 left) second.
        assertEquals(View.GONE, batches.findViewById(R.id.orgLin).getVisibility());
        awaitItems(batches, 2);
        assertEquals("工地试验室", text(item(batches, 0), R.id.receivingUnit));
        assertEquals("G2402-07", text(item(batches, 1), R.id.batch));
        assertEquals("60", text(item(batches, 1), R.id.restNum));
    }
}
