/*
 * Robolectric tests for the comprehensive query screens reached from the home screen: queries by
 * part, by team and by mixing machine, plus the beam-yard sheets. parts() and team() open a query
 * with its selections and start date, wait for the rows, and return the screen. Each test then
 * opens the details from a row and checks their texts. When a date is refused, the test keeps the
 * old adapter and waits for a new one, to show the query runs again with the dates it kept.
 */
package com.fenmevio.activity.synthesize;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.LinearLayout;

import com.fenmevio.R;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.activity.mixing.MixingTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comprehensive query's jobs, from the home screen, over the mixing station's records
 * (data/mixing.json): applications P301 (done, with over-limit records) and P304 on 桩基, P305 and
 * P306 on other sites, all of May 2024, so each query first picks 2024-05-01 as its start.
 */
public class SynthesizeTest extends MixingTest {

    /** The concrete of 沿江大道项目 / 工程部 / K1+200大桥 / 下部结构 / 桩基 since 2024-05-01. */
    private static PartSearchActivity parts() {
        // With the hierarchy chosen, the list stays empty until the start date is moved back; then
        // two applications appear.
        PartSearchActivity parts = query(R.id.layout_part, PartSearchActivity.class);
        choose(parts, R.id.sp_unit_project, "K1+200大桥");
        choose(parts, R.id.sp_branch_project, "下部结构");
        choose(parts, R.id.sp_item_project, "桩基");
        awaitRows(parts, R.id.part_search_lv, 0);
        pickDate(parts, R.id.sp_starttime, 2024, 5, 1);
        awaitRows(parts, R.id.part_search_lv, 2);
        return parts;
    }

    @Test
    public void theHubShowsTheQueriesTheUserMayRun() {
        SynthesizeActivity hub = openEntry("bh_tech", "123456", "综合查询", SynthesizeActivity.class);
        // For this user the team query entry is hidden, while the part and machine entries stay
        // visible.
        await(() -> !shown(hub, R.id.layout_team));
        assertTrue(shown(hub, R.id.layout_part) && shown(hub, R.id.layout_manufacture));
        tap(hub.findViewById(R.id.layout_manufacture));
        next(hub, ManufactorySearchMixActivity.class);
    }

    @Test
    public void queriesConcreteByPartAndKeepsTheDatesWhenOneIsRefused() {
        PartSearchActivity parts = parts();
        ListView list = list(parts, R.id.part_search_lv);
        assertEquals("29.5", text(row(list, 0), R.id.realNumTv));
        assertEquals("30", text(row(list, 0), R.id.applyNumTv));
        // The second application has no real amount yet, so its field is empty.
        assertEquals("", text(row(list, 1), R.id.realNumTv));
        // The current adapter is kept so the test can tell when the list has been reloaded.
        Adapter shown = data(list);
        pickDate(parts, R.id.sp_starttime, 2099, 1, 1);
        assertEquals("开始时间不能大于结束时间", latestToast());
        // A start date after the end date is refused, and the start field keeps its earlier date.
        assertTrue(text(parts, R.id.sp_starttime).startsWith("2024-05-01"));
        // The query still runs again with the kept dates, so a new adapter comes in with the same
        // two rows.
        await(() -> data(list) != shown);
        assertEquals(2, rows(list));
    }

    @Test
    public void showsAnApplicationsOverLimitRecordsAndTheirHandling() {
        PartSearchActivity parts = parts();
        // The over-limit link of row 0 opens its warning records.
        row(list(parts, R.id.part_search_lv), 0).findViewById(R.id.warmingTv).performClick();
        WarmingListActivity warnings = next(parts, WarmingListActivity.class);
        ListView list = awaitRows(warnings, R.id.warming_list_lv, 2);
        View first = row(list, 0);
        assertEquals("3", text(first, R.id.warming_list_unit_tv));
        // The second record is built on the first record's row view, past any header, so fields it
        // lacks must be cleared instead of kept.
        View recycled = list.getAdapter().getView(list.getHeaderViewsCount() + 1, first, list);
        assertEquals("二级", text(recycled, R.id.warming_list_grade_tv));
        assertEquals("", text(recycled, R.id.warming_list_unit_tv));

        // Row 0's check view opens that record's handling, with its grade, two materials, reason
        // and file.
        row(list, 0).findViewById(R.id.warming_list_check_view).performClick();
        WarmingActivity warning = next(warnings, WarmingActivity.class);
        assertEquals("一级", text(warning, R.id.warming_grade_tv));
        LinearLayout materials = (LinearLayout) warning.findViewById(R.id.warming_lv);
        assertEquals(2, materials.getChildCount());
        assertEquals("水1", text(materials.getChildAt(0), R.id.name_tv));
        assertEquals("15", text(materials.getChildAt(1), R.id.error_tv));
        // The reason arrives after the screen opens, so the test waits for it.
        await(() -> "水泥秤计量偏差".equals(text(warning, R.id.warming_reason_tv)));
        assertEquals("校准记录.pdf", text(warning, R.id.warming_file_tv));
    }

    @Test
    public void showsAnApplicationItsMixProportionAndItsMixing() {
        PartSearchActivity parts = parts();
        ListView list = list(parts, R.id.part_search_lv);
        // Three links on the same row open the application, its mix proportion and its mixing
        // record in turn.
        row(list, 0).findViewById(R.id.applyOrderTv).performClick();
        ApplyOrderActivity apply = next(parts, ApplyOrderActivity.class);
        await(() -> "水下混凝土".equals(text(apply, R.id.apply_type_tv)));
        assertEquals("沿江大道项目", text(apply, R.id.apply_project_tv));
        assertEquals("K1+200大桥", text(apply, R.id.apply_name_tv));

        row(list, 0).findViewById(R.id.matchingOrderTv).performClick();
        MatchingActivity matching = next(parts, MatchingActivity.class);
        ListView materials = awaitRows(matching, R.id.matching_lv, 3);
        assertEquals("中心试验室", text(matching, R.id.matching_lab_name));
        assertEquals("砂", text(row(materials, 1), R.id.oneTv));

        row(list, 0).findViewById(R.id.mixingTv).performClick();
        MixingDetailActivity mixing = next(parts, MixingDetailActivity.class);
        await(() -> "29.5".equals(text(mixing, R.id.mixing_detail_real_num)));
        assertEquals("15", text(mixing, R.id.mixing_detail_mixing_num));
        assertEquals("马队长", text(mixing, R.id.mixing_detail_person));
        LinearLayout machines = (LinearLayout) mixing.findViewById(R.id.mixing_detail_matching_layout);
        // The second child of the machines layout pairs machine 2 with its operator.
        assertEquals("2号拌合机: 周拌合", text(machines.getChildAt(1), R.id.item_mixing_detail_matching_tv));
    }

    @Test
    public void queriesATeamsConcreteByMachineAndItsParts() {
        TeamSearchActivity team = team();
        ListView list = list(team, R.id.lv_team_search);
        assertEquals("桩基", text(row(list, 0), R.id.subProjectTv));
        assertEquals("2号拌合机", text(row(list, 1), R.id.mixingMachineTv));
        // Tapping row 0 expands it; the machine view is then reached as the list's second child.
        tapRow(list, 0);
        list.getChildAt(1).findViewById(R.id.mixingMachineView).performClick();
        // The machine view offers a choice, and 拌合详情 opens the mixing details.
        pickItem("拌合详情");
        MixingDetailActivity mixing = next(team, MixingDetailActivity.class);
        await(() -> "19.5".equals(text(mixing, R.id.mixing_detail_real_num)));
        assertEquals(1, ((LinearLayout) mixing.findViewById(R.id.mixing_detail_matching_layout)).getChildCount());

        Adapter shown = data(list);
        // An end date before the start is refused with a toast, yet the query runs again and keeps
        // three rows.
        pickDate(team, R.id.sp_endtime, 2024, 4, 1);
        assertEquals("请选择正确的结束时间", latestToast());
        await(() -> data(list) != shown);
        assertEquals(3, rows(list));
        // Sheet three lists the team's parts instead of its machines.
        tap(team.findViewById(R.id.title_sheet_three));
        awaitRows(team, R.id.lv_team_search, 2);
        assertEquals("现浇箱梁", text(row(list, 1), R.id.subProjectTv));
    }

    @Test
    public void showsATeamsWorkersAWorkersDetailsAndBeamWork() {
        TeamSearchActivity team = team();
        // Sheet four lists the team's workers, and row 0 opens that worker's details.
        tap(team.findViewById(R.id.title_sheet_four));
        ListView list = awaitRows(team, R.id.lv_team_search, 2);
        assertEquals("郑师傅", text(row(list, 1), R.id.item_register_name));
        tapRow(list, 0);
        TeamDetailsActivity worker = next(team, TeamDetailsActivity.class);
        assertEquals("钱师傅", text(worker, R.id.name));
        assertEquals("组长", text(worker, R.id.jobType));
        assertEquals("在场", text(worker, R.id.state));
        worker.findViewById(R.id.select_img).performClick();
        // The photo opens the image viewer with a one-item list holding the worker's image
        // address.
        Intent photo = shadowOf(worker).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(Arrays.asList("http://203.0.113.10:8914/imp/upload/worker-311.png"), photo.getStringArrayListExtra("IMG_URL"));
        tap(worker.findViewById(R.id.checkBeam));
        TeamCheckBeamActivity beams = next(worker, TeamCheckBeamActivity.class);
        ListView beamList = awaitRows(beams, R.id.bridge_task_material, 2);
        assertEquals("1-2#箱梁", text(row(beamList, 1), R.id.boxBeamNameTv));
    }

    @Test
    public void queriesAMixingMachinesTeamsAndParts() {
        ManufactorySearchMixActivity machine = query(R.id.layout_manufacture, ManufactorySearchMixActivity.class);
        choose(machine, R.id.sp_mix_machine, "1号拌合机");
        // Nothing shows until the start date is picked.
        awaitRows(machine, R.id.lv_mixing_search, 0);
        pickDate(machine, R.id.sp_starttime, 2024, 5, 1);
        ListView list = awaitRows(machine, R.id.lv_mixing_search, 2);
        assertEquals("桥梁二班", text(row(list, 1), R.id.teamNameTv));
        assertEquals("12", text(row(list, 1), R.id.assignNumTv));
        Adapter shown = data(list);
        // An end date before the start is refused, and the list is loaded again with the same two
        // teams.
        pickDate(machine, R.id.sp_endtime, 2024, 4, 1);
        assertEquals("请选择正确的结束时间", latestToast());
        await(() -> data(list) != shown);
        assertEquals(2, rows(list));
        Adapter teams = data(list);
        // Sheet two shows the machine's parts, which come as a new adapter with two rows.
        tap(machine.findViewById(R.id.title_sheet_two));
        await(() -> data(list) != teams);
        assertEquals(2, rows(list));
        assertEquals("墩身", text(row(list, 1), R.id.subProjectTv));
    }

    @Test
    public void theBeamYardQuerySwitchesItsSheets() {
        // This screen is started directly with an empty intent, not through the hub.
        ManufactorySearchBridgeActivity bridge = start(ManufactorySearchBridgeActivity.class, new Intent());
        tap(bridge.findViewById(R.id.title_sheet_two));
        assertTrue(bridge.findViewById(R.id.title_sheet_two).isSelected());
        // Selecting sheet two shows its header and hides sheet one's.
        assertTrue(shown(bridge, R.id.team_search_head_two) && !shown(bridge, R.id.team_search_head_one));
    }
}
