/*
 * Drives the quality and safety screens end to end under Robolectric, and asserts both what the
 * views show and what the server's store recorded. Each test signs in as a checker, a rectifier or
 * a user without rights, then walks from a home entry through list, detail, create and review
 * screens. The inherited helpers carry the flow: openList takes 1 for the check list and 3 for the
 * rectification list, next returns the activity a screen started, returnTo hands a finished
 * screen's result back, and record or field read a row of a named table by id.
 */
package com.fenmevio.activity.quality;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Quality and safety checks from the home screen: the lists, a check, a new check, rectification
 * orders for a failed one, an order with its history, the rectifier's reply and the checker's recheck.
 */
public class QualityCheckTest extends QualityTest {

    @Test
    public void checksAreListedNewestFirstAndASearchOpensTheRowShown() {
        QualitySelectDetailActivity checks = openList("zl_zhijian", "111111", "质量管理", 1);
        // awaitRows waits until the list holds four checks; row 0 is expected to be the newest of
        // them, so a change to the list's sort order breaks the next two assertions.
        ListView list = awaitRows(checks, R.id.lv_quality_detail, 4);
        assertEquals("路基二队", text(row(list, 0), R.id.item_project_tv));
        assertEquals("2026-05-11", text(row(list, 0), R.id.item_check_date));
        assertEquals(View.VISIBLE, checks.findViewById(R.id.title_sheet_send).getVisibility());

        ((TextView) checks.findViewById(R.id.et_search)).setText("桥梁");
        // Typing into the search box filters the same ListView, and the four rows drop to the two
        // whose text matches, with no wait needed before counting them.
        assertEquals(2, rows(list));
        // Row 1 here is a position in the filtered list, and the detail shows that row's result,
        // so the click must follow the filtered data rather than the full list.
        clickRow(list, 1);
        QualityDetailActivity detail = next(checks, QualityDetailActivity.class);
        assertEquals("钢筋间距超出允许偏差", text(detail, R.id.quality_detail_result));
    }

    @Test
    public void withoutRightsNeitherListOpens() {
        // This account has neither right; awaitLoaded lets the loading dialog close first, so the
        // taps below meet the screen after its rights have arrived.
        QualityActivity hub = open(signIn("zl_putong", "333333"), "质量管理", QualityActivity.class);
        awaitLoaded();
        tap(hub.findViewById(R.id.layout_check));
        assertEquals("您没有相关权限", latestToast());
        tap(hub.findViewById(R.id.layout_change));
        assertEquals("您没有相关权限", latestToast());
        // The add-check button stays hidden for the same missing right, while the two list entries
        // stay visible and answer with a toast.
        assertEquals(View.GONE, hub.findViewById(R.id.iv_addnewcheck).getVisibility());
    }

    @Test
    public void checkShowsItsResultAndPictures() {
        QualitySelectDetailActivity checks = openList("zl_zhijian", "111111", "质量管理", 1);
        // The fourth row is opened; its detail fields, its single picture and its hidden create
        // button are checked below.
        clickRow(awaitRows(checks, R.id.lv_quality_detail, 4), 3);
        QualityDetailActivity detail = next(checks, QualityDetailActivity.class);
        assertEquals("桥梁一队", text(detail, R.id.quality_detail_project));
        assertEquals("2026-05-06", text(detail, R.id.quality_detail_date));
        assertEquals("赵质检", text(detail, R.id.quality_detail_person));
        assertEquals("钢筋工程", text(detail, R.id.quality_detail_type));
        assertEquals("钢筋间距", text(detail, R.id.quality_detail_item));
        assertEquals(Color.WHITE, ((TextView) detail.findViewById(R.id.quality_detail_change)).getCurrentTextColor());
        // The grid adapter holds exactly one entry, one for each picture of this check.
        assertEquals(1, ((GridView) detail.findViewById(R.id.quality_detail_gridView)).getAdapter().getCount());
        // its orders are issued already
        assertEquals(View.GONE, detail.findViewById(R.id.quality_detail_createTv).getVisibility());
    }

    @Test
    public void newCheckWithUnitItemAndPhotoGoesOnToItsRectification() throws Exception {
        // picture writes a solid blue image file whose bytes are compared later with what the
        // server kept.
        File photo = picture("rebar.png", Color.BLUE);
        QualityActivity hub = open(signIn("zl_zhijian", "111111"), "质量管理", QualityActivity.class);
        // The add button appears only once the rights have loaded, so the tap waits for it.
        await(() -> hub.findViewById(R.id.iv_addnewcheck).getVisibility() == View.VISIBLE);
        tap(hub.findViewById(R.id.iv_addnewcheck));
        AddCheckOrderActivity add = next(hub, AddCheckOrderActivity.class);
        // Submitting the empty form reports the inspected unit as the first missing field.
        clickAction(add);
        assertEquals("请选择受检单位", latestToast());

        tap(add.findViewById(R.id.layout_project));
        ChoiceProjectActivity units = next(add, ChoiceProjectActivity.class);
        check((ListView) units.findViewById(R.id.tree_lv), "桥梁一队");
        clickAction(units);
        // returnTo delivers the unit picker's result back to the add screen before the date, type
        // and item are chosen.
        returnTo(add, units);
        tap(add.findViewById(R.id.layout_date));
        pick(2026, 5, 12);
        tap(add.findViewById(R.id.layout_check_type));
        choose("钢筋工程");
        tap(add.findViewById(R.id.layout_check_item));
        choose("保护层厚度");
        tap(add.findViewById(R.id.tv_check_change));
        ((TextView) add.findViewById(R.id.check_result_et)).setText("箍筋保护层不足");
        ((GridView) add.findViewById(R.id.add_newcheck_gridView)).performItemClick(null, 0, 0);
        // Clicking grid position 0 starts the picture selector, and pickPictures answers it with
        // the one photo.
        pickPictures(add, photo);
        // the picked photo's thumbnail draws
        ImageView thumb = (ImageView) ((GridView) add.findViewById(R.id.add_newcheck_gridView)).getChildAt(0).findViewById(R.id.select_img);
        // The thumbnail loads asynchronously, so the test waits for its drawable before creating
        // the check.
        await(() -> thumb.getDrawable() != null);
        // Creating this check opens the rectification screen for it instead of returning to the
        // hub.
        tap(add.findViewById(R.id.add_create_layout));

        QualityChangeDetailActivity change = next(add, QualityChangeDetailActivity.class);
        // The four listed checks take ids 1 to 4, so the new check is read as record 5.
        JsonObject check = record("qualityChecks", 5);
        assertEquals(401, check.get("projectId").getAsInt());
        // caryOrgIds holds the chosen unit's id as a string, the same 401 that projectId holds as
        // a number.
        assertEquals("401", check.get("caryOrgIds").getAsString());
        assertEquals("保护层厚度", check.get("checkItemsStr").getAsString());
        assertEquals(3, check.get("checkResult").getAsInt());
        JsonArray images = check.getAsJsonArray("qualityImgModels");
        // keptPicture asserts the stored path starts with the image-show prefix, strips it and
        // reads the kept file; byte equality shows the upload was not recompressed.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), keptPicture(images.get(0).getAsJsonObject(), "/qualityCheck/imageShow/"));
        // the new check's own photo, still on the device
        GridView grid = (GridView) change.findViewById(R.id.quality_change_gridView);
        // The rectification screen's grid still points at the local file path, not a server path.
        assertEquals(photo.getAbsolutePath(), grid.getAdapter().getItem(0));
        assertEquals("2026-05-12", text(change, R.id.quality_change_date));
        assertEquals("保护层厚度", text(change, R.id.quality_change_item));
    }

    @Test
    public void failedSafetyCheckGetsOneOrderForEachUnit() {
        QualitySelectDetailActivity checks = openList("zl_zhijian", "111111", "安全管理", 1);
        // The safety entry's check list has two rows; row 1 is a failed check without orders yet.
        clickRow(awaitRows(checks, R.id.lv_quality_detail, 2), 1);
        QualityDetailActivity detail = next(checks, QualityDetailActivity.class);
        assertEquals("路基边坡临边防护缺失", text(detail, R.id.quality_detail_result));
        tap(detail.findViewById(R.id.quality_detail_createTv));
        QualityChangeDetailActivity change = next(detail, QualityChangeDetailActivity.class);
        clickAction(change);
        // Submitting with an empty requirement is refused before any unit is checked.
        assertEquals("请填写整改要求", latestToast());

        ((TextView) change.findViewById(R.id.quality_change_demand_Et)).setText("补设临边防护栏杆");
        tap(change.findViewById(R.id.quality_change_per_layout));
        ChoiceProjectActivity units = next(change, ChoiceProjectActivity.class);
        check((ListView) units.findViewById(R.id.tree_lv), "路基二队");
        // Two units are checked, so one order is created for each.
        check((ListView) units.findViewById(R.id.tree_lv), "桥梁一队");
        clickAction(units);
        returnTo(change, units);
        tap(change.findViewById(R.id.quality_copy_per_layout));
        ChoiceProjectActivity copy = next(change, ChoiceProjectActivity.class);
        check((ListView) copy.findViewById(R.id.tree_lv), "工程部");
        clickAction(copy);
        returnTo(change, copy);
        tap(change.findViewById(R.id.change_detail_time_layout));
        pick(2026, 5, 7);
        // The first completion date picked is refused with a toast and the date is picked again.
        assertEquals("请选择正确时间", latestToast());
        tap(change.findViewById(R.id.change_detail_time_layout));
        pick(2026, 5, 15);
        clickAction(change);

        awaitToast("创建整改单成功！");
        // After success the check's detail screen closes as well as the order screen.
        assertEquals(true, detail.isFinishing());
        // Orders are numbered in the order the units were checked: order 1 goes to the first unit
        // (402), order 2 to the second (401).
        assertEquals("402", field("safetyRectifiOrders", 1, "rectificationPerson"));
        assertEquals("路基二队", field("safetyRectifiOrders", 1, "rectificationPersonStr"));
        assertEquals("401", field("safetyRectifiOrders", 2, "rectificationPerson"));
        assertEquals("补设临边防护栏杆", field("safetyRectifiOrders", 2, "rectificationRequire"));
        assertEquals("2026-05-15", field("safetyRectifiOrders", 2, "compleDateStr"));
        // The copy recipient, the engineering department, is stored by its id, and every order
        // shares the requirement, date and copy person.
        assertEquals("11", field("safetyRectifiOrders", 2, "copyPerson"));
        // The source check is flagged as having its rectification orders issued.
        assertEquals("1", field("safetyChecks", 1, "rectificationFlag"));

        // the rectifier opens his new order, which waits for the checker
        QualitySelectDetailActivity orders = openList("zl_zhenggai", "222222", "安全管理", 3);
        clickRow(awaitRows(orders, R.id.lv_quality_detail, 1), 0);
        detail = next(orders, QualityDetailActivity.class);
        assertEquals("补设临边防护栏杆", text(detail, R.id.quality_detail_demand));
        // The new order waits on the checker, so the rectifier gets no reply button yet.
        assertEquals(View.GONE, detail.findViewById(R.id.add_review_tv).getVisibility());
    }

    @Test
    public void ordersAreSearchedAndOneShowsItsHistory() {
        // The checker's rectification list holds two orders; row 0 shows the unit the first order
        // goes to.
        QualitySelectDetailActivity orders = openList("zl_zhijian", "111111", "质量管理", 3);
        ListView list = awaitRows(orders, R.id.lv_quality_detail, 2);
        assertEquals("路基二队", text(row(list, 0), R.id.item_change_person_tv));
        ((TextView) orders.findViewById(R.id.et_search)).setText("桥梁");
        assertEquals(1, rows(list));
        clickRow(list, 0);
        QualityDetailActivity detail = next(orders, QualityDetailActivity.class);
        assertEquals("按设计间距重新绑扎", text(detail, R.id.quality_detail_demand));
        assertEquals("桥梁一队", text(detail, R.id.quality_detail_change_person));
        assertEquals("工程部", text(detail, R.id.quality_detail_send_person));
        assertEquals("2026-05-20", text(detail, R.id.quality_detail_finish_time));
        ViewGroup history = (ViewGroup) detail.findViewById(R.id.quality_detail_lv);
        // The history holds one entry, written by the checker, whose role label and content are
        // checked.
        assertEquals(1, history.getChildCount());
        assertEquals("复检人：", text(history.getChildAt(0), R.id.item_review_person_mode));
        assertEquals("现场复查仍不合格", text(history.getChildAt(0), R.id.item_review_content));
        // the rectifier's turn: the checker has nothing to add
        assertEquals(View.GONE, detail.findViewById(R.id.add_review_tv).getVisibility());
    }

    @Test
    public void rectifierRepliesAndTheCheckerPassesTheRecheck() {
        // The rectifier sees only the one order assigned to his unit, while the checker sees two.
        QualitySelectDetailActivity orders = openList("zl_zhenggai", "222222", "质量管理", 3);
        clickRow(awaitRows(orders, R.id.lv_quality_detail, 1), 0);
        QualityDetailActivity detail = next(orders, QualityDetailActivity.class);
        // The action button's label depends on the role: the rectifier gets a reply, the checker a
        // recheck.
        assertEquals("整改回复", text(detail, R.id.add_review_tv));
        tap(detail.findViewById(R.id.add_review_tv));
        QualityReviewActivity reply = next(detail, QualityReviewActivity.class);
        // A reply has no pass or fail choice, so the bottom result layout is hidden.
        assertEquals(View.GONE, reply.findViewById(R.id.review_layout_bottom).getVisibility());
        clickAction(reply);
        assertEquals("请输入回复内容", latestToast());
        ((TextView) reply.findViewById(R.id.review_content_tv)).setText("已按设计间距重新绑扎");
        clickAction(reply);
        await(reply::isFinishing);
        // Returning to the detail reloads it, and the history grows to two entries, the second one
        // the rectifier's.
        returnTo(detail, reply);
        ViewGroup history = (ViewGroup) detail.findViewById(R.id.quality_detail_lv);
        assertEquals(2, history.getChildCount());
        assertEquals("整改人：", text(history.getChildAt(1), R.id.item_review_person_mode));
        assertEquals("钱整改", text(history.getChildAt(1), R.id.item_review_person_tv));
        assertEquals(View.GONE, detail.findViewById(R.id.add_review_tv).getVisibility());
        // replyStatus 2 marks the order as answered by the rectifier and waiting on the checker.
        assertEquals("2", field("qualityRectifiOrders", 1, "replyStatus"));

        orders = openList("zl_zhijian", "111111", "质量管理", 3);
        // The same order sits at row 1 of the checker's list.
        clickRow(awaitRows(orders, R.id.lv_quality_detail, 2), 1);
        detail = next(orders, QualityDetailActivity.class);
        assertEquals("复检", text(detail, R.id.add_review_tv));
        tap(detail.findViewById(R.id.add_review_tv));
        QualityReviewActivity recheck = next(detail, QualityReviewActivity.class);
        ((TextView) recheck.findViewById(R.id.review_content_tv)).setText("复查合格");
        clickAction(recheck);
        // A recheck needs a pass or fail result besides its text.
        assertEquals("请选择复检结果", latestToast());
        tap(recheck.findViewById(R.id.review_pass_rl));
        clickAction(recheck);
        await(recheck::isFinishing);
        assertEquals("1", field("qualityRectifiOrders", 1, "orderStatus"));
        // Passing the recheck closes the order (orderStatus 1) and moves the source check's
        // checkResult to 4.
        assertEquals("4", field("qualityChecks", 1, "checkResult"));
    }

    @Test
    public void checkersFirstRecheckSendsTheOrderToTheRectifier() {
        QualitySelectDetailActivity orders = openList("zl_zhijian", "111111", "质量管理", 3);
        // Row 0 of the checker's list is order 2, still on its first recheck.
        clickRow(awaitRows(orders, R.id.lv_quality_detail, 2), 0);
        QualityDetailActivity detail = next(orders, QualityDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.add_review_tv).getVisibility());
        tap(detail.findViewById(R.id.add_review_tv));
        QualityReviewActivity recheck = next(detail, QualityReviewActivity.class);
        assertEquals("复检人：", text(recheck, R.id.review_person_type_tv));
        // Choosing fail here sends the order back to the rectifier.
        tap(recheck.findViewById(R.id.review_no_pass_rl));
        ((TextView) recheck.findViewById(R.id.review_content_tv)).setText("蜂窝未处理");
        clickAction(recheck);
        await(recheck::isFinishing);
        // replyStatus 1 marks the order as waiting on the rectifier again.
        assertEquals("1", field("qualityRectifiOrders", 2, "replyStatus"));
        JsonObject record = record("qualityRectifiOrders", 2).getAsJsonArray("recordList").get(0).getAsJsonObject();
        // The new history record has checkStatus 2 for a failed recheck, and
        // rectificationPersonName holds the name of the checker who wrote it.
        assertEquals(2, record.get("checkStatus").getAsInt());
        assertEquals("赵质检", record.get("rectificationPersonName").getAsString());
    }
}
