/*
 * Walks leave requests through the attendance module's requests tab. It lists and filters one's
 * own requests, and creates, saves, edits, submits and deletes drafts. It also covers approving
 * and rejecting as approvers and reporting back from an approved leave. requests() opens the tab
 * and moves the start date to 2024-05-01, so every test begins from the same three rows. Each
 * action is checked by reading the stored askLeaves record back with record(). Two reflective
 * helpers read private ApprovalDetailsActivity fields so a test can wait for those states before
 * tapping.
 */
package com.fenmevio.activity.attendance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenmevio.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LeaveTest extends AttendanceTest {

    /** The requests tab from 2024-05-01 on, once it shows n requests. */
    private static RecyclerView requests(AttendanceActivity a, int n) {
        // Settling before the tab switch and again before the date pick lets each earlier load
        // finish, so the awaited count comes from the reload with the new start date.
        settle();
        tab(a, "申请");
        RecyclerView list = (RecyclerView) a.findViewById(R.id.attendance_apply_listview);
        settle();
        // Only the start date changes here; tests that need a different end date pick it
        // themselves.
        tap(a.findViewById(R.id.startTimeTv));
        pick(2024, 5, 1);
        awaitCount(list, n);
        return list;
    }

    private static void fill(AddLeaveActivity add, int field, String text) {
        ((EditText) add.findViewById(field)).setText(text);
    }

    /** Whether the screen has received the position it reports back from. */
    private static boolean located(ApprovalDetailsActivity details) {
        // Reads the private province field by reflection: non-null means the screen's address
        // lookup has finished. A missing field fails the test through AssertionError rather than
        // counting as not located.
        try {
            java.lang.reflect.Field province = ApprovalDetailsActivity.class.getDeclaredField("province");
            province.setAccessible(true);
            return province.get(details) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the server's check has found the request within the leave rules. */
    private static boolean withinRules(ApprovalDetailsActivity details) {
        // getBoolean requires canLeave to be a primitive boolean field; a renamed or retyped field
        // ends in AssertionError.
        try {
            java.lang.reflect.Field canLeave = ApprovalDetailsActivity.class.getDeclaredField("canLeave");
            canLeave.setAccessible(true);
            return canLeave.getBoolean(details);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void browsesMyRequestsByDatesOrgAndStatus() {
        AttendanceActivity a = attendance("kq_wang", "101101");
        // Rows come in a fixed order for this user: draft, pending, approved; row 2 shows its
        // stored start date, duration in days and department.
        RecyclerView list = requests(a, 3);
        assertEquals("未发起", text(row(list, 0), R.id.process));
        assertEquals("待审批", text(row(list, 1), R.id.process));
        assertEquals("审批通过", text(row(list, 2), R.id.process));
        assertEquals("2024-05-06", text(row(list, 2), R.id.startTime));
        assertEquals("3", text(row(list, 2), R.id.duration));
        assertEquals("工程部", text(row(list, 2), R.id.unit));

        Spinner orgs = (Spinner) a.findViewById(R.id.orgSpinner);
        assertEquals(2, orgs.getCount());
        Spinner status = (Spinner) a.findViewById(R.id.statusSpinner);
        // Status index 2 filters to pending requests, leaving only the one starting 2024-05-20.
        status.setSelection(2);
        awaitCount(list, 1);
        assertEquals("待审批", text(row(list, 0), R.id.process));
        assertEquals("2024-05-20", text(row(list, 0), R.id.startTime));

        // Moving the end date to 2024-05-19, before that row's start, empties the list.
        tap(a.findViewById(R.id.endTimeTv));
        pick(2024, 5, 19);
        awaitCount(list, 0);
    }

    @Test
    public void submitsANewRequestWithAPickedDelegate() {
        AttendanceActivity a = attendance("kq_wang", "101101");
        settle();
        tab(a, "申请");
        // The first action of the requests tab opens the new-request form, as next() confirms.
        actions(a).get(0).performClick();
        AddLeaveActivity add = next(a, AddLeaveActivity.class);
        // Both ends picked the same way give a duration of 1, so one day counts inclusively.
        tap(add.findViewById(R.id.leave_startTime));
        pick();
        tap(add.findViewById(R.id.leave_endTime));
        pick();
        assertEquals("1", text(add, R.id.duration));
        fill(add, R.id.leave_reason, "体检");
        fill(add, R.id.post, "技术员");
        fill(add, R.id.postPhone, "13800000101");

        // The delegate picker lists three people; tapping row 1 and returning copies that person's
        // post and phone into the form.
        tap(add.findViewById(R.id.clientBtn));
        LeaveClientSelectActivity clients = next(add, LeaveClientSelectActivity.class);
        RecyclerView people = (RecyclerView) clients.findViewById(R.id.countDayPersonList);
        awaitCount(people, 3);
        assertEquals("赵经理", text(row(people, 1), R.id.name));
        row(people, 1).performClick();
        returnTo(add, clients);
        assertEquals("项目经理", text(add, R.id.clientPost));
        assertEquals("13800000102", text(add, R.id.clientPhone));

        // Submitting closes the form and stores status 1, the delegate's name, numDays 1.0 and a
        // trace with one step.
        tap(add.findViewById(R.id.commit));
        awaitToast("提交成功");
        assertTrue(add.isFinishing());
        JsonObject leave = server.getStore().first("askLeaves", "cause", "体检");
        assertEquals(1, leave.get("flowTaskStatus").getAsInt());
        assertEquals("赵经理", leave.get("mandator").getAsString());
        assertEquals(1.0, leave.get("numDays").getAsDouble(), 0);
        assertEquals(1, leave.getAsJsonArray("flowProcessList").size());
    }

    @Test
    public void savesADraftThenEditsAndSubmitsIt() {
        AttendanceActivity a = attendance("kq_wang", "101101");
        RecyclerView list = requests(a, 3);
        // Row 0 is the draft, record 3; its reason text is awaited as the sign that the saved
        // fields have loaded.
        row(list, 0).performClick();
        AddLeaveActivity add = next(a, AddLeaveActivity.class);
        await(() -> "办理证件".equals(text(add, R.id.leave_reason)));
        assertEquals("2024-05-28", text(add, R.id.startTimeTv));
        assertEquals("1", text(add, R.id.duration));
        fill(add, R.id.leave_reason, "办理护照");
        // Saving keeps it a draft: the cause is updated while flowTaskStatus stays -1.
        tap(add.findViewById(R.id.save));
        awaitToast("保存成功");
        JsonObject draft = record("askLeaves", 3);
        assertEquals("办理护照", draft.get("cause").getAsString());
        assertEquals(-1, draft.get("flowTaskStatus").getAsInt());

        // Reopening loads the edited reason; submitting then sets both flowTaskStatus and send to
        // 1.
        row(list, 0).performClick();
        AddLeaveActivity again = next(a, AddLeaveActivity.class);
        await(() -> "办理护照".equals(text(again, R.id.leave_reason)));
        tap(again.findViewById(R.id.commit));
        awaitToast("提交成功");
        assertEquals(1, record("askLeaves", 3).get("flowTaskStatus").getAsInt());
        assertEquals(1, record("askLeaves", 3).get("send").getAsInt());
    }

    @Test
    public void aHalfDayDraftKeepsItsHalfDayWhenSavedAgain() {
        // The stored record is changed before the app reads it, so the form must show 0.5 and save
        // 0.5 back.
        record("askLeaves", 3).addProperty("numDays", 0.5);
        AttendanceActivity a = attendance("kq_wang", "101101");
        row(requests(a, 3), 0).performClick();
        AddLeaveActivity add = next(a, AddLeaveActivity.class);
        await(() -> "0.5".equals(text(add, R.id.duration)));
        tap(add.findViewById(R.id.save));
        awaitToast("保存成功");
        assertEquals(0.5, record("askLeaves", 3).get("numDays").getAsDouble(), 0);
    }

    @Test
    public void deletesADraft() {
        AttendanceActivity a = attendance("kq_wang", "101101");
        RecyclerView list = requests(a, 3);
        row(list, 0).performClick();
        AddLeaveActivity add = next(a, AddLeaveActivity.class);
        // The delete action appears only once the draft has loaded; after confirm() the record is
        // gone and the form closes.
        await(() -> !actions(add).isEmpty());
        actions(add).get(0).performClick();
        confirm();
        awaitToast("删除成功");
        assertTrue(add.isFinishing());
        assertNull(record("askLeaves", 3));
    }

    @Test
    public void theApproverSeesTheTraceAndPassesTheRequestOn() {
        AttendanceActivity a = attendance("admin", "123456");
        // As admin the list holds other users' requests; row 0 is record 2, pending approval.
        RecyclerView list = requests(a, 3);
        assertEquals("王五", text(row(list, 0), R.id.leaveName));
        row(list, 0).performClick();
        ApprovalDetailsActivity details = next(a, ApprovalDetailsActivity.class);
        await(() -> "待审批".equals(text(details, R.id.status)));
        assertEquals("王五", text(details, R.id.userNameStr));
        assertEquals("工程部", text(details, R.id.unit));
        assertEquals("陈七", text(details, R.id.client));
        // A pending request shows a one-step trace, the approve and reject bar, and neither the
        // report-back button (fake) nor the place row.
        ListView trace = (ListView) details.findViewById(R.id.process);
        assertEquals(1, trace.getAdapter().getCount());
        assertEquals("提交", text(row(trace, 0), R.id.tvAcceptAction));
        assertEquals(View.VISIBLE, details.findViewById(R.id.commitLin).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.fake).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.placeLin).getVisibility());

        ((EditText) details.findViewById(R.id.approval_reason)).setText("同意请假");
        // The approve tap waits until the server's rules check has set canLeave.
        await(() -> withinRules(details));
        tap(details.findViewById(R.id.agreedBtn));
        awaitToast("审核通过");
        // Approval moves record 2 to status 2 and appends a second trace step with the typed
        // reason and this approver's name.
        JsonObject leave = record("askLeaves", 2);
        assertEquals(2, leave.get("flowTaskStatus").getAsInt());
        JsonArray steps = leave.getAsJsonArray("flowProcessList");
        assertEquals(2, steps.size());
        assertEquals("同意请假", steps.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals("张工", steps.get(1).getAsJsonObject().get("handleUserName").getAsString());
    }

    @Test
    public void theLastApproverRejectsAndTheRequestGoesBackToTheForm() {
        // This approver handles record 4, shown as row 1 with status 审批中; rejecting sets status 3
        // and restart 0.
        AttendanceActivity a = attendance("kq_zhao", "102102");
        RecyclerView list = requests(a, 3);
        assertEquals("陈七", text(row(list, 1), R.id.leaveName));
        row(list, 1).performClick();
        ApprovalDetailsActivity details = next(a, ApprovalDetailsActivity.class);
        await(() -> "审批中".equals(text(details, R.id.status)));
        ((EditText) details.findViewById(R.id.approval_reason)).setText("工期紧张");
        tap(details.findViewById(R.id.rejectBtn));
        awaitToast("审核驳回");
        JsonObject leave = record("askLeaves", 4);
        assertEquals(3, leave.get("flowTaskStatus").getAsInt());
        assertEquals(0, leave.get("restart").getAsInt());

        // After the rejection the list reloads; widening the end date to 2024-05-31 shows row 1 as
        // 驳回, and opening it gives the editable form with its reason.
        awaitCount(list, 3);
        tap(a.findViewById(R.id.endTimeTv));
        pick(2024, 5, 31);
        await(() -> "驳回".equals(text(row(list, 1), R.id.process)));
        row(list, 1).performClick();
        AddLeaveActivity form = next(a, AddLeaveActivity.class);
        await(() -> "回乡".equals(text(form, R.id.leave_reason)));
    }

    @Test
    public void theApplicantReportsBackFromAnApprovedLeaveWhereHeIs() {
        // The position is set before the module starts; located() then waits for the screen's
        // address before the report-back tap.
        locateAt(30.2745, 120.1555, "浙江省", "杭州市", "西湖区", "文三路");
        AttendanceActivity a = attendance("kq_wang", "101101");
        RecyclerView list = requests(a, 3);
        // Row 2 is the approved record 1: report-back shows, the approve bar hides, and the trace
        // holds three steps.
        row(list, 2).performClick();
        ApprovalDetailsActivity details = next(a, ApprovalDetailsActivity.class);
        await(() -> "审批通过".equals(text(details, R.id.status)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.fake).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.commitLin).getVisibility());
        assertEquals(3, ((ListView) details.findViewById(R.id.process)).getAdapter().getCount());
        await(() -> located(details));
        // After confirming, reporting back sets salesLeave to 1 and stores the joined address as
        // salesPlace.
        tap(details.findViewById(R.id.fake));
        confirm();
        awaitToast("销假成功");
        JsonObject leave = record("askLeaves", 1);
        assertEquals(1, leave.get("salesLeave").getAsInt());
        assertEquals("浙江省杭州市西湖区文三路", leave.get("salesPlace").getAsString());
    }

    @Test
    public void theReadOnlyDetailsShowARequestAndItsTrace() {
        signIn("admin", "123456");
        // Started directly with businessId 1, the read-only screen loads that approved request's
        // reason and three-step trace.
        LeaveDetailsActivity details = start(LeaveDetailsActivity.class,
                new Intent().putExtra("businessId", 1));
        await(() -> "审批通过".equals(text(details, R.id.status)));
        assertEquals("家中有事", text(details, R.id.leave_reason));
        assertEquals(3, ((ListView) details.findViewById(R.id.process)).getAdapter().getCount());
    }
}
