/*
 * Drives the mixing-station screens end to end under Robolectric, one workflow per test: browsing
 * the tabs, submitting and editing an application, claiming, releasing and returning a task,
 * filling the mix sheet, assigning machines, recording mixing and loads, and the technician's
 * final confirmation. Each test signs in as a seeded role through station(), opens a task with
 * task(), follows started screens with next() and comes back with returnTo(), so the screen
 * underneath reloads. Checks read both the visible list rows and the server's record store
 * (record(), server.getStore()), so most workflows are verified on screen and in what was
 * persisted.
 */
package com.fenmevio.activity.mixing;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenmevio.R;
import com.fenmevio.activity.synthesize.MixingDetailActivity;
import com.fenmevio.activity.synthesize.TeamSearchActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mixing station's jobs, each from the home screen (seeded applications, data/mixing.json: P303
 * with the technician, P302 waiting for the lab, P304 for the head, P305 for operator 孙拌合, P306's
 * loads waiting for the technician, P301 done).
 */
public class MixingStationTest extends MixingTest {

    @Test
    public void browsesADepartmentsTasksInTheThreeTabs() {
        // station() has already waited for the pending tab's data, and awaitRows then waits for
        // its single row, P303.
        MixingActivity station = station("bh_tech");
        ListView list = awaitRows(station, R.id.mixing_listView, 1);
        assertEquals("P303", text(row(list, 0), R.id.mixing_num));
        assertEquals("混凝土申请", text(row(list, 0), R.id.mixing_node));
        assertEquals("刘技术", text(row(list, 0), R.id.mixing_person));
        assertEquals("40", text(row(list, 0), R.id.mixing_count));
        // The same ListView instance is reused by every tab, so `list` keeps pointing at it;
        // waiting for four rows makes sure the reload has finished before row 0 and row 3 are
        // read.
        tap(station.findViewById(R.id.dealingBtn));
        awaitRows(station, R.id.mixing_listView, 4);
        assertEquals("P306", text(row(list, 0), R.id.mixing_num));
        assertEquals("拌合运输", text(row(list, 0), R.id.mixing_node));
        assertEquals("试验室配比", text(row(list, 3), R.id.mixing_node));
        // The history tab holds only the finished application, P301.
        tap(station.findViewById(R.id.historyBtn));
        awaitRows(station, R.id.mixing_listView, 1);
        assertEquals("P301", text(row(list, 0), R.id.mixing_num));
    }

    @Test
    public void technicianSubmitsAnApplication() {
        MixingActivity station = station("bh_tech");
        awaitRows(station, R.id.mixing_listView, 1);
        // The first action view of the station's title bar opens a new application form.
        actions(station).get(0).performClick();
        AddRequestActivity add = next(station, AddRequestActivity.class);
        // pickSite walks the site tree down to the leaf and ticks it; the form then joins the
        // three levels with "--->".
        tap(add.findViewById(R.id.siteBtn));
        pickSite(add, "K1+200大桥", "下部结构", "桩基");
        assertEquals("K1+200大桥--->下部结构--->桩基", text(add, R.id.site));
        tap(add.findViewById(R.id.typeBtn));
        pickItem("水下混凝土");
        tap(add.findViewById(R.id.numBtn));
        pickItem("C30-01");
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.rg)).getChildAt(0)).setChecked(true);
        // The picker also sets hour, minute and second to zero, which is why labUseDate is stored
        // as "2024-06-01 00:00:00".
        pickDate(add, R.id.dateBtn, 2024, 6, 1);
        // The quantity is still empty, so the submit is refused with a toast before any confirm
        // dialog; the quantity is filled in next.
        actions(add).get(0).performClick();
        assertEquals("申请数量是必填项", latestToast());

        ((EditText) add.findViewById(R.id.useNum)).setText("18");
        actions(add).get(0).performClick();
        // The confirm dialog is accepted, and the form finishes once the save succeeds.
        confirm();
        await(add::isFinishing);
        // Returning resumes the station, which reloads its pending tab; the new application P307
        // is listed first, above P303.
        returnTo(station, add);
        ListView list = awaitRows(station, R.id.mixing_listView, 2);
        assertEquals("P307", text(row(list, 0), R.id.mixing_num));
        // The persisted business holds the picked type, the use type of the first radio button,
        // the picked date and the typed quantity.
        JsonObject b = record("mixBusinesses", 307);
        assertEquals(303, b.get("projectInventoryId").getAsInt());
        assertEquals("水下混凝土", b.get("applyType").getAsString());
        assertEquals("内部使用", b.get("useType").getAsString());
        assertEquals("2024-06-01 00:00:00", b.get("labUseDate").getAsString());
        assertEquals("18", b.get("applyNum").getAsString());
    }

    @Test
    public void technicianEditsAnApplication() {
        // task() taps the pending tab, opens P303's details and waits until they show its process
        // number.
        MixingDetailsActivity details = task(station("bh_tech"), R.id.notDealBtn, "P303");
        assertEquals("40", text(details, R.id.applyNum));
        tap(details.findViewById(R.id.compile));
        AddRequestActivity edit = next(details, AddRequestActivity.class);
        assertEquals("40", text(edit, R.id.useNum));
        // The edit form is prefilled from the stored application: quantity 40 and the second
        // use-type radio checked.
        assertTrue(((RadioButton) ((RadioGroup) edit.findViewById(R.id.rg)).getChildAt(1)).isChecked());
        ((EditText) edit.findViewById(R.id.useNum)).setText("45");
        actions(edit).get(0).performClick();
        confirm();
        await(edit::isFinishing);
        returnTo(details, edit);
        // After the reload the quantity reads 45, and the seeded remark is unchanged.
        await(() -> "45".equals(text(details, R.id.applyNum)));
        assertEquals("第一联箱梁", text(details, R.id.remarks));
    }

    @Test
    public void labClaimsReleasesAndSendsATaskBack() {
        // The lab has not claimed P302 yet, so next stays hidden until it signs.
        MixingDetailsActivity details = task(station("bh_lab"), R.id.notDealBtn, "P302");
        assertEquals("试验室配比", text(details, R.id.taskName));
        assertFalse(shown(details, R.id.next));
        // Signing keeps the node and handler as they were, and then brings up next and goBack in
        // place of sign.
        handle(details, R.id.sign, "试验室配比", "陈试验");
        assertTrue(shown(details, R.id.next) && shown(details, R.id.goBack) && !shown(details, R.id.sign));
        // unSign releases the claim, so sign comes back and unSign is hidden.
        handle(details, R.id.unSign, "试验室配比", "陈试验");
        assertTrue(shown(details, R.id.sign) && !shown(details, R.id.unSign));
        handle(details, R.id.sign, "试验室配比", "陈试验");
        // goBack returns the task to the application node under the technician, after which the
        // lab has no sign, next or repeal on it.
        handle(details, R.id.goBack, "混凝土申请", "刘技术");
        assertFalse(shown(details, R.id.sign) || shown(details, R.id.next) || shown(details, R.id.repeal));
    }

    @Test
    public void technicianPassesATaskOnAndUndoesIt() {
        MixingDetailsActivity details = task(station("bh_tech"), R.id.notDealBtn, "P303");
        assertTrue(shown(details, R.id.delete) && !shown(details, R.id.unSign));
        // next hands P303 to the lab's 陈试验; repeal then appears, so the technician can pull the
        // task back while it is not yet claimed.
        handle(details, R.id.next, "试验室配比", "陈试验");
        assertTrue(shown(details, R.id.repeal) && !shown(details, R.id.next));
        // repeal restores the application node and handler, and next shows again.
        handle(details, R.id.repeal, "混凝土申请", "刘技术");
        assertTrue(shown(details, R.id.next) && !shown(details, R.id.repeal));
    }

    @Test
    public void labFillsTheMixProportionSheetAndPassesItOn() {
        MixingDetailsActivity details = task(station("bh_lab"), R.id.notDealBtn, "P302");
        handle(details, R.id.sign, "试验室配比", "陈试验");
        // Passing on without a mix sheet is refused after the confirm dialog.
        tap(details.findViewById(R.id.next));
        confirm();
        assertEquals("请填写配比单", latestToast());

        tap(details.findViewById(R.id.create));
        MixingOrderActivity order = next(details, MixingOrderActivity.class);
        ListView rows = (ListView) order.findViewById(R.id.listView);
        // The sheet opens with seven material rows; choosing the C30 template replaces them with
        // that template's three rows.
        await(() -> rows.getChildCount() == 7);
        choose(order, R.id.template, "C30桩基模板");
        await(() -> rows.getChildCount() == 3);
        ((EditText) order.findViewById(R.id.num)).setText("20");
        // Row 2 is the water row; its standard is cleared to make the completeness check refuse
        // the save.
        EditText water = (EditText) rows.getChildAt(2).findViewById(R.id.standard);
        water.setText("");
        actions(order).get(0).performClick();
        assertEquals("请完整填写材料水的内容", latestToast());
        water.setText("自来水");
        actions(order).get(0).performClick();
        confirm();
        await(order::isFinishing);
        returnTo(details, order);
        // The details list then shows the sheet's three rows with the corrected standard, and the
        // business takes its strength, C30, from the template.
        await(() -> rows(list(details, R.id.listView)) == 3);
        assertEquals("自来水", text(row(list(details, R.id.listView), 2), R.id.twoTv));
        assertEquals("C30", record("mixBusinesses", 302).get("labStrength").getAsString());

        // With a sheet saved, next succeeds and moves the task to distribution under 马队长.
        handle(details, R.id.next, "拌合分配", "马队长");
    }

    @Test
    public void aTemplatesRowsArrivingAfterAnotherChoiceAreDropped() {
        signIn("bh_lab", "123456");
        // Replaces the server's template-detail handler on port 8914 with one that sleeps 300 ms
        // before answering, so the C30 rows arrive only after the second choice below has been
        // made.
        server.on(8914, "/mixLabDetTemp/getTempDetilforApp.do", call -> {
            Thread.sleep(300);
            return call.store.array(call.store.where("mixTempDetails", "tempId", call.param("tempId")));
        });
        // The order screen is started on its own with an empty Intent, outside any task.
        MixingOrderActivity order = start(MixingOrderActivity.class, new Intent());
        ListView rows = (ListView) order.findViewById(R.id.listView);
        await(() -> rows.getChildCount() == 7);
        choose(order, R.id.template, "C30桩基模板");
        choose(order, R.id.template, "默认空模板");
        // Waits a full second, well past the 300 ms delay, and then expects the seven rows to
        // remain: the C30 answer, which came in after the later choice, was not applied.
        long late = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > late);
        assertEquals(7, rows.getChildCount());
    }

    @Test
    public void headAssignsMachinesAndOperatorsAndPassesTheTaskOn() {
        MixingDetailsActivity details = task(station("bh_head"), R.id.notDealBtn, "P304");
        handle(details, R.id.sign, "拌合分配", "马队长");
        tap(details.findViewById(R.id.task));
        // The first attempt offers 30, which is refused as above the remaining quantity, and then
        // 15 is assigned.
        assign(details, "1号拌合机", "30", "15");
        // With only 15 assigned, passing on is refused because the total is below the applied
        // quantity; a second machine with 10 more lets next succeed.
        tap(details.findViewById(R.id.next));
        confirm();
        assertEquals("您的分配数量小于申请数量，请完成分配", latestToast());
        assign(details, "2号拌合机", null, "10");
        // Row 1 is the second machine's assignment and shows its operator.
        assertEquals("周拌合", text(row(list(details, R.id.listView), 1), R.id.mixing_person));

        handle(details, R.id.next, "拌合运输", "孙拌合");
        // The store then holds two open node-4 tasks (no endTime) for P304, one for each machine
        // assigned above.
        assertEquals(2, server.getStore().where("mixTasks", "processInstanceId", "P304").stream()
                .filter(t -> t.get("node").getAsInt() == 4 && t.get("endTime") == null).count());
    }

    /** Adds a machine assignment from the task tab; a first, too large amount is refused. */
    private static void assign(MixingDetailsActivity details, String machine, String tooMuch, String amount) {
        // Counting rows first lets the final wait detect exactly one new assignment.
        int before = rows(list(details, R.id.listView));
        tap(details.findViewById(R.id.create));
        AddTaskActivity add = next(details, AddTaskActivity.class);
        tap(add.findViewById(R.id.name));
        pickItem(machine);
        EditText num = (EditText) add.findViewById(R.id.assignNum);
        // A null tooMuch skips the refusal check.
        if (tooMuch != null) {
            num.setText(tooMuch);
            actions(add).get(0).performClick();
            assertEquals("分配数量不能大于剩余数量", latestToast());
        }
        num.setText(amount);
        actions(add).get(0).performClick();
        await(add::isFinishing);
        returnTo(details, add);
        await(() -> rows(list(details, R.id.listView)) == before + 1);
    }

    @Test
    public void operatorStartsMixingAndRecordsATruckLoad() {
        // Operator bh_op1 opens P305 before signing it.
        MixingDetailsActivity details = task(station("bh_op1"), R.id.notDealBtn, "P305");
        tap(details.findViewById(R.id.task));
        ListView list = awaitRows(details, R.id.listView, 1);
        // Starting the mixing is refused before signing, and tapping the row opens no screen
        // either.
        tapStart(details);
        assertEquals("签收任务后，才可以开始拌料", latestToast());
        tapRow(list, 0);
        assertNull(shadowOf(details).getNextStartedActivity());
        handle(details, R.id.sign, "拌合运输", "孙拌合");
        // Even after signing, the operator gets no next button.
        assertFalse(shown(details, R.id.next));
        tapStart(details);
        awaitToast("开始拌料操作成功");
        // The row's start label turns to 已拌料 once the start has been saved.
        await(() -> "已拌料".equals(text(row(list, 0), R.id.startPie)));

        tap(details.findViewById(R.id.transport));
        tap(details.findViewById(R.id.create));
        AddTransportActivity load = next(details, AddTransportActivity.class);
        // The form shows 12 as the quantity that can still be carried; 13 is refused after the
        // confirm dialog and 6 is accepted.
        assertEquals("12", text(load, R.id.canTransNum));
        ((EditText) load.findViewById(R.id.carId)).setText("川A99999");
        ((EditText) load.findViewById(R.id.transportNum)).setText("13");
        actions(load).get(0).performClick();
        confirm();
        awaitToast("运送方量不能大于可运方量");
        ((EditText) load.findViewById(R.id.transportNum)).setText("6");
        actions(load).get(0).performClick();
        confirm();
        await(load::isFinishing);
        returnTo(details, load);
        await(() -> rows(list) == 1 && "川A99999".equals(text(row(list, 0), R.id.carId)));
        // A new load waits for the technician, so it shows 未确认.
        assertEquals("未确认", text(row(list, 0), R.id.techStatus));
    }

    private static void tapStart(MixingDetailsActivity details) {
        ListView list = list(details, R.id.listView);
        // Idling the main looper lets the list lay out its row views before child 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.startPie).performClick();
    }

    @Test
    public void operatorRecordsTheMixedQuantityFromHisRowAndTheQueryShowsIt() {
        // Operator bh_op2 opens P306, whose loads are already waiting for the technician.
        MixingDetailsActivity details = task(station("bh_op2"), R.id.notDealBtn, "P306");
        tap(details.findViewById(R.id.task));
        // Tapping the operator's own row opens the form for the mixed quantity.
        tapRow(awaitRows(details, R.id.listView, 1), 0);
        AddTransportNumActivity num = next(details, AddTransportNumActivity.class);
        ((EditText) num.findViewById(R.id.pieNum)).setText("8");
        tap(num.findViewById(R.id.startTransport));
        // With only the mixed quantity filled, the save is refused; the real quantity is added
        // next.
        assertEquals("请正确填写", latestToast());
        ((EditText) num.findViewById(R.id.realNum)).setText("15.5");
        tap(num.findViewById(R.id.startTransport));
        await(num::isFinishing);
        returnTo(details, num);

        // team() signs in as bh_query and opens the team query with three rows since 2024-05-01.
        TeamSearchActivity team = team();
        ListView list = list(team, R.id.lv_team_search);
        // After tapping data row 2, child view 3 holds the mixing-machine control, whose menu
        // offers the mixing details.
        tapRow(list, 2);
        list.getChildAt(3).findViewById(R.id.mixingMachineView).performClick();
        pickItem("拌合详情");
        MixingDetailActivity mixing = next(team, MixingDetailActivity.class);
        // The query's details show the 15.5 and 8 saved above.
        await(() -> "15.5".equals(text(mixing, R.id.mixing_detail_real_num)));
        assertEquals("8", text(mixing, R.id.mixing_detail_mixing_num));
    }

    @Test
    public void operatorEditsAndDeletesALoadFromItsRow() {
        MixingDetailsActivity details = task(station("bh_op2"), R.id.notDealBtn, "P306");
        tap(details.findViewById(R.id.transport));
        // The transport tab lists P306's two seeded loads.
        ListView list = awaitRows(details, R.id.listView, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the second load, 川A56789; only its quantity is changed, to 6.
        list.getChildAt(1).performClick();
        AddTransportActivity edit = next(details, AddTransportActivity.class);
        assertEquals("川A56789", text(edit, R.id.carId));
        ((EditText) edit.findViewById(R.id.transportNum)).setText("6");
        actions(edit).get(0).performClick();
        confirm();
        await(edit::isFinishing);
        returnTo(details, edit);
        await(() -> "6".equals(text(row(list, 1), R.id.transportNum)));

        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the first load; deleting it leaves one row.
        list.getChildAt(0).performClick();
        AddTransportActivity delete = next(details, AddTransportActivity.class);
        delete.findViewById(R.id.delete).performClick();
        await(delete::isFinishing);
        returnTo(details, delete);
        awaitRows(details, R.id.listView, 1);
    }

    @Test
    public void technicianConfirmsTheLoadsAndEndsTheTask() {
        MixingActivity station = station("bh_tech");
        // For the technician P306 is in the dealing tab, not the pending one.
        MixingDetailsActivity details = task(station, R.id.dealingBtn, "P306");
        tap(details.findViewById(R.id.task));
        tapRow(awaitRows(details, R.id.listView, 1), 0);
        // The confirm list is built through an ActivityController rather than next() so that
        // confirmLoad can pause and resume it, which reloads its rows.
        ActivityController<MixingTechConfirmListActivity> screen = Robolectric.buildActivity(
                MixingTechConfirmListActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        MixingTechConfirmListActivity loads = screen.get();
        ListView list = awaitRows(loads, R.id.listView, 2);
        // Submitting while any load is still 未确认 is refused.
        actions(loads).get(0).performClick();
        assertEquals("您还有未确认的运料，请确认后提交。", latestToast());

        // Load 0 is accepted with 7.5 and load 1 is rejected with 8.
        confirmLoad(screen, 0, "7.5", "接收");
        confirmLoad(screen, 1, "8", "不接收");
        assertEquals("7.5", text(row(list, 0), R.id.realTransport));
        assertEquals("不接收", text(row(list, 1), R.id.techStatus));
        actions(loads).get(0).performClick();
        confirm();
        // Once the submission succeeds, the title bar's third child is hidden.
        await(() -> ((ViewGroup) loads.findViewById(R.id.titleBar)).getChildAt(2).getVisibility() == View.GONE);
        // Task 319 gets an end time and mixing 304 a techEndStatus of 1.
        assertFalse(record("mixTasks", 319).get("endTime").isJsonNull());
        assertEquals(1, record("mixMixings", 304).get("techEndStatus").getAsInt());

        back(loads);
        returnTo(details, loads);
        back(details);
        returnTo(station, details);
        // Back on the station, the dealing tab opened by task() drops from four rows to three, and
        // the history gains P306 at the top.
        awaitRows(station, R.id.mixing_listView, 3);
        tap(station.findViewById(R.id.historyBtn));
        ListView history = awaitRows(station, R.id.mixing_listView, 2);
        assertEquals("P306", text(row(history, 0), R.id.mixing_num));
    }

    /** Confirms load i of the list: the real quantity and accepted or not. */
    private static void confirmLoad(ActivityController<MixingTechConfirmListActivity> screen, int i, String realNum, String choice) {
        MixingTechConfirmListActivity loads = screen.get();
        tapRow(list(loads, R.id.listView), i);
        MixingTechConfirmActivity confirm = next(loads, MixingTechConfirmActivity.class);
        ((EditText) confirm.findViewById(R.id.realNum)).setText(realNum);
        click(confirm.findViewById(R.id.rg), choice);
        tap(confirm.findViewById(R.id.confirm));
        await(confirm::isFinishing);
        // Pausing and resuming the list makes it reload, and the wait ends when row i no longer
        // reads 未确认.
        screen.pause().resume();
        await(() -> !"未确认".equals(text(row(list(loads, R.id.listView), i), R.id.techStatus)));
    }
}
