/*
 * Exercises the task-assignment screens for two accounts on the same line: the issuer sees four
 * tasks and an add action, the team sees only its own three and no action. Tests browse and filter
 * by line and department spinners, issue a task through the site and team pickers, push an unsent
 * task, read work logs, mark a task complete and write a log. Expectations come from the seeded
 * store: task ids 601 to 606, the site and team ids, and the log history are all checked by
 * number. Spinner changes go through select, which waits for the requests they trigger before the
 * list is read.
 */
package com.fenmevio.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenmevio.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Task assignment from the home screen's 任务下发 entry: rw_issuer issues tasks on the line 一工区
 * (工程部 of 城北快速路项目), rw_team's team 桥面一班 carries them out.
 */
public class TaskTest extends TaskAreaTest {

    /** The task list of 一工区 as the issuer sees it: 桥面铺装, 防撞护栏安装 (not pushed), 伸缩缝清理 (done), 桥面防水层. */
    private TaskListActivity asIssuer() {
        // Waits for the issuer's four rows so every test starts from the full, unfiltered list.
        TaskListActivity list = openEntry("rw_issuer", "123456", "任务下发", TaskListActivity.class);
        awaitRows(list, 4);
        return list;
    }

    /** The same line as 桥面一班 sees it: its own three tasks. */
    private TaskListActivity asTeam() {
        TaskListActivity list = openEntry("rw_team", "123456", "任务下发", TaskListActivity.class);
        awaitRows(list, 3);
        return list;
    }

    /**
     * Opens a team task's details and from there its log list; used for an open task and for the
     * completed one.
     */
    private TaskResponsibleDailyListActivity teamLogs(TaskListActivity list, int row) {
        tapRow(list, row);
        TaskResponsibleDetailsActivity details = next(list, TaskResponsibleDetailsActivity.class);
        tap(details.findViewById(R.id.taskResponsible_daily));
        return next(details, TaskResponsibleDailyListActivity.class);
    }

    @Test
    public void browsesTasksByLineAsIssuerAndAsResponsible() {
        TaskListActivity list = asIssuer();
        assertEquals("桥面铺装", text(row(list, 0), R.id.title));
        assertEquals("进行中", text(row(list, 0), R.id.isComplete));
        assertEquals("K2+100大桥->桥面系->桥面铺装", text(row(list, 0), R.id.site));
        assertEquals("桥面一班", text(row(list, 0), R.id.team));
        assertEquals("2024-05-20", text(row(list, 0), R.id.completeTime));
        // Rows 1 and 2 differ only in state, not pushed and done, so the label shows each case.
        assertEquals("未下发", text(row(list, 1), R.id.isComplete));
        assertEquals("已完成", text(row(list, 2), R.id.isComplete));
        assertEquals("桥面二班", text(row(list, 3), R.id.team));
        // The single title-bar action is the issuer's add button, which the team view lacks.
        assertEquals(1, actions(list).size());

        // The second line replaces the list with its one task; a department on that line with no
        // tasks then empties it.
        select(list, R.id.sp_line, 1);
        awaitRows(list, 1);
        assertEquals("路基压实", text(row(list, 0), R.id.title));
        select(list, R.id.sp_dept, 1);
        awaitRows(list, 0);

        TaskListActivity team = asTeam();
        assertEquals("赵队长", text(row(team, 0), R.id.createName));
        // The team's row layout has no team field at all, so the view lookup gives null instead of
        // a hidden view.
        assertNull(row(team, 0).findViewById(R.id.team));
        assertTrue(actions(team).isEmpty());
    }

    @Test
    public void issuesATaskWithSiteAndTeamButNotToALineWithoutTeams() {
        TaskListActivity list = asIssuer();
        actions(list).get(0).performClick();
        AddTaskActivity add = next(list, AddTaskActivity.class);
        ((EditText) add.findViewById(R.id.taskAdd_name)).setText("护栏混凝土浇筑");
        ((EditText) add.findViewById(R.id.taskAdd_info)).setText("左幅护栏C30混凝土");

        tap(add.findViewById(R.id.siteAddBtn));
        TaskAddSiteActivity site = next(add, TaskAddSiteActivity.class);
        // Site entry 1 is the guardrail part, which the path shown on the add screen confirms
        // after return.
        select(site, R.id.sp_site, 1);
        tap(site.findViewById(R.id.team_btn));
        returnTo(add, site);
        assertEquals("K2+100大桥->桥面系->防撞护栏", text(add, R.id.site));
        tap(add.findViewById(R.id.taskAdd_startTime));
        pick(2024, 6, 1);
        tap(add.findViewById(R.id.taskAdd_endTime));
        pick(2024, 6, 30);

        // 滨江大桥项目 / 工程部 / 桥梁工区 has no team
        tap(add.findViewById(R.id.taskAdd_team));
        TaskAddTeamActivity team = next(add, TaskAddTeamActivity.class);
        Spinner teams = (Spinner) team.findViewById(R.id.sp_team);
        // The default organisation starts with two teams; choosing entry 1 of the organisation
        // spinner switches to one with none.
        await(() -> teams.getAdapter() != null && teams.getAdapter().getCount() == 2);
        select(team, R.id.sp_org, 1);
        await(() -> teams.getAdapter().getCount() == 0);
        tap(team.findViewById(R.id.team_btn));
        returnTo(add, team);
        // Committing with no team must be refused: the message appears and the task table still
        // holds five rows.
        tap(add.findViewById(R.id.taskAdd_commit));
        confirm();
        assertEquals("请正确选择施工班组", latestToast());
        assertEquals(5, server.getStore().rows("tasks").size());

        tap(add.findViewById(R.id.taskAdd_team));
        TaskAddTeamActivity again = next(add, TaskAddTeamActivity.class);
        // With the default organisation again, team entry 1 is the second bridge-deck team, as the
        // add screen then shows.
        select(again, R.id.sp_team, 1);
        tap(again.findViewById(R.id.team_btn));
        returnTo(add, again);
        assertEquals("桥面二班", text(add, R.id.team));
        tap(add.findViewById(R.id.taskAdd_commit));
        confirm();
        awaitToast("任务新增成功");
        assertTrue(add.isFinishing());
        // The new task takes id 606; its name is stored under accountId, and siteId, receiveTeamId
        // and orgId carry the picked site, team and organisation.
        JsonObject task = record("tasks", 606);
        assertEquals("护栏混凝土浇筑", task.get("accountId").getAsString());
        assertEquals(604, task.get("siteId").getAsInt());
        assertEquals(602, task.get("receiveTeamId").getAsInt());
        assertEquals(651, task.get("orgId").getAsInt());
        assertEquals(601, task.get("createUserId").getAsInt());
        assertEquals("2024-06-30", task.get("endTime").getAsString());

        // The list reloads when paused and resumed, which is how the new, not yet pushed task
        // shows as a fifth row.
        comeBack(list);
        awaitRows(list, 5);
        assertEquals("未下发", text(row(list, 4), R.id.isComplete));
    }

    @Test
    public void viewsAnIssuedTaskAndPushesIt() {
        TaskListActivity list = asIssuer();
        tapRow(list, 0);
        TaskIssuedDetailsActivity sent = next(list, TaskIssuedDetailsActivity.class);
        assertEquals("已下发", text(sent, R.id.tv_isSend));
        // An already pushed task hides the push button; only the unsent one on row 1 can be
        // pushed.
        assertEquals(View.GONE, sent.findViewById(R.id.task_send).getVisibility());

        tapRow(list, 1);
        TaskIssuedDetailsActivity details = next(list, TaskIssuedDetailsActivity.class);
        assertEquals("防撞护栏安装", text(details, R.id.taskIssued_name));
        assertEquals("K2+100大桥->桥面系->防撞护栏", text(details, R.id.taskIssued_part));
        assertEquals("2024-06-10", text(details, R.id.endTime));
        assertEquals("未下发", text(details, R.id.tv_isSend));
        tap(details.findViewById(R.id.task_send));
        awaitToast("任务下发成功");
        assertTrue(details.isFinishing());
        // Pushing sets isSend to 1 on task 602 and closes the details screen.
        assertEquals(1, record("tasks", 602).get("isSend").getAsInt());
    }

    @Test
    public void readsATasksWorkLogs() {
        TaskListActivity list = asIssuer();
        tapRow(list, 0);
        TaskIssuedDetailsActivity details = next(list, TaskIssuedDetailsActivity.class);
        tap(details.findViewById(R.id.taskIssued_daily));
        TaskIssuedDailyListActivity logs = next(details, TaskIssuedDailyListActivity.class);
        // The first task has two seeded logs, shown in the order checked below.
        awaitRows(logs, R.id.daily_listView, 2);
        assertEquals("2024-05-06", text(row(logs, R.id.daily_listView, 0), R.id.logTime));
        assertEquals("铺装50m，洒水养护", text(row(logs, R.id.daily_listView, 1), R.id.content));
    }

    @Test
    public void marksATaskComplete() {
        TaskListActivity list = asTeam();
        tapRow(list, 0);
        TaskResponsibleDetailsActivity details = next(list, TaskResponsibleDetailsActivity.class);
        assertEquals("赵队长", text(details, R.id.createName));
        assertEquals("桥面铺装", text(details, R.id.taskResponsible_name));
        tap(details.findViewById(R.id.task_complete));
        confirm();
        awaitToast("完成情况提交成功");
        assertTrue(details.isFinishing());
        // Completion is stored on task 601 as isComplete 1 after the confirm dialog.
        assertEquals(1, record("tasks", 601).get("isComplete").getAsInt());
    }

    @Test
    public void writesAWorkLogButNotOnACompletedTask() {
        TaskListActivity list = asTeam();
        TaskResponsibleDailyListActivity logs = teamLogs(list, 0);
        awaitRows(logs, R.id.daily_listView, 2);
        actions(logs).get(0).performClick();
        TaskWriteLogActivity write = next(logs, TaskWriteLogActivity.class);
        // Submitting with empty content must stop at the empty-log message before anything is
        // saved.
        actions(write).get(0).performClick();
        confirm();
        assertEquals("日志内容不能为空", latestToast());
        ((EditText) write.findViewById(R.id.contentLog)).setText("铺装至K2+250");
        tap(write.findViewById(R.id.writeLogTime));
        pick(2024, 5, 8);
        actions(write).get(0).performClick();
        confirm();
        awaitToast("日志提交成功");
        assertTrue(write.isFinishing());
        List<JsonObject> saved = history("taskWorkLogs", "taskId", 601);
        // The two seeded logs plus the new one, the new one last with the picked date.
        assertEquals(3, saved.size());
        assertEquals("2024-05-08", saved.get(2).get("logTime").getAsString());

        // Row 2 is the completed task: its log list refuses a new log with a message and starts no
        // screen.
        TaskResponsibleDailyListActivity done = teamLogs(list, 2);
        awaitRows(done, R.id.daily_listView, 1);
        actions(done).get(0).performClick();
        assertEquals("任务完成，不能再写日志", latestToast());
        assertNull(shadowOf(done).getNextStartedActivity());
    }
}
