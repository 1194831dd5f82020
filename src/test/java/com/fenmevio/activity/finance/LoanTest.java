/*
 * Covers the loan approval screens: the month list, a loan's details with its audit opinions,
 * editing and resubmitting a returned loan, and approving or returning a loan from the handle
 * screen. may() opens the May list with three loans. details() taps a row and waits for the title
 * actions, which appear once the loan loads. handle() goes from the second loan's details to its
 * audit screen. After each submit the assertions read the stored loan record and audit history,
 * then await the list's reload.
 */
package com.fenmevio.activity.finance;

import android.view.View;
import android.widget.EditText;

import com.fenmevio.R;
import com.fenmevio.activity.loan.LoanDetailsActivity;
import com.fenmevio.activity.loan.LoanEditActivity;
import com.fenmevio.activity.loan.LoanHandleActivity;
import com.fenmevio.activity.loan.LoanListActivity;
import com.fenmevio.activity.loan.LoanStatusActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoanTest extends FinanceTest {

    /** The loans of 2024-05 for 城北快速路项目 / 工程部, newest first: 1003, 1002 (admin's to audit), 1001 (returned to admin). */
    private LoanListActivity may() {
        LoanListActivity list = openEntry("admin", "123456", "借款审批表", LoanListActivity.class);
        // Awaiting an empty list first keeps the initial load apart from the fetch for the picked
        // month.
        awaitRows(list, 0);
        pickMonth(list, 2024, 5);
        awaitRows(list, 3);
        return list;
    }

    private LoanDetailsActivity details(LoanListActivity list, int row) {
        tapRow(list, row);
        LoanDetailsActivity details = next(list, LoanDetailsActivity.class);
        await(() -> !actions(details).isEmpty());
        return details;
    }

    private LoanHandleActivity handle(LoanListActivity list) {
        LoanDetailsActivity details = details(list, 1);
        click(details.findViewById(R.id.titleBar), "审核");
        return next(details, LoanHandleActivity.class);
    }

    @Test
    public void browsesLoansByMonth() {
        LoanListActivity list = may();
        assertEquals("1003", text(row(list, 0), R.id.saveNo));
        // A finished loan shows the end marker where the next approver would be.
        assertEquals("结束", text(row(list, 0), R.id.flowUserId));
        assertEquals("通过", text(row(list, 0), R.id.type));
        assertEquals("待处理", text(row(list, 1), R.id.type));
        assertEquals("张工", text(row(list, 1), R.id.flowUserId));
        assertEquals("打回", text(row(list, 2), R.id.type));
    }

    @Test
    public void opensALoanWithItsAuditOpinions() {
        LoanDetailsActivity details = details(may(), 1);
        assertEquals("零星材料采购", text(details, R.id.applyCause));
        assertEquals("王会计", text(details, R.id.signature));
        assertEquals("情况属实", text(details, R.id.auditIdea_gcb));
        assertEquals(View.VISIBLE, details.findViewById(R.id.linear_auditIdea_gcb).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.linear_auditIdea_htb).getVisibility());
        // This loan offers a single title action, the audit action that handle() clicks.
        assertEquals(1, actions(details).size());
    }

    @Test
    public void editsAndResubmitsAReturnedLoanToTheNextApprover() {
        LoanListActivity list = may();
        LoanDetailsActivity details = details(list, 2);
        click(details.findViewById(R.id.titleBar), "编辑");
        LoanEditActivity edit = next(details, LoanEditActivity.class);
        await(() -> !text(edit, R.id.applyMoney).isEmpty());
        ((EditText) edit.findViewById(R.id.applyMoney)).setText("12345.6");
        // The capital amount is written in Chinese financial numerals as soon as the amount text
        // changes, with no await.
        assertEquals("壹万贰仟叁佰肆拾伍元陆角", text(edit, R.id.applyMoneyCase));
        // The picker needs the approver list the edit screen fetches on opening, so that list is
        // awaited before the tap.
        awaitApprovers(edit);
        tap(edit.findViewById(R.id.undertakeDeptBtn));
        pickPerson(edit, "李四");
        assertEquals("李四", text(edit, R.id.undertakeDept));
        ((EditText) edit.findViewById(R.id.applyMoney)).setText(".");
        actions(edit).get(0).performClick();
        assertEquals("金额格式不正确", latestToast());
        ((EditText) edit.findViewById(R.id.applyMoney)).setText("12345.6");
        actions(edit).get(0).performClick();
        awaitToast("提交成功");
        // A successful submit finishes both the edit screen and the details screen beneath it.
        assertTrue(edit.isFinishing() && details.isFinishing());

        // Row 2 is stored loan 1. It now holds the new amount and its capital form, with
        // flowUserId 2 and flowPlace 1, and the list shows the picked approver waiting.
        JsonObject loan = record("overnightMoneys", 1);
        assertEquals("12345.6", loan.get("applyMoney").getAsString());
        assertEquals("壹万贰仟叁佰肆拾伍元陆角", loan.get("applyMoneyCase").getAsString());
        assertEquals(2, loan.get("flowUserId").getAsInt());
        assertEquals(1, loan.get("flowPlace").getAsInt());
        await(() -> "李四".equals(text(row(list, 2), R.id.flowUserId)));
        assertEquals("待审核", text(row(list, 2), R.id.type));
    }

    @Test
    public void approvesALoanToTheNextApproverAndItsHistoryGrows() {
        LoanListActivity list = may();
        LoanHandleActivity handle = handle(list);
        // The change button picks approval and shows the approver button. The pass button hides it
        // and picks a return, as the last test shows.
        tap(handle.findViewById(R.id.loan_handle_change));
        assertEquals(View.VISIBLE, handle.findViewById(R.id.undertakeDeptBtn).getVisibility());
        ((EditText) handle.findViewById(R.id.loan_handle_et)).setText("同意借支");
        awaitApprovers(handle);
        tap(handle.findViewById(R.id.undertakeDeptBtn));
        pickPerson(handle, "王会计");
        actions(handle).get(0).performClick();
        awaitToast("审核成功");
        JsonObject loan = record("overnightMoneys", 2);
        // Approving moves loan 2 to place 3 with user 3 as the next approver. Its history gains a
        // third row carrying the opinion, the pass result and the signer.
        assertEquals(3, loan.get("flowPlace").getAsInt());
        assertEquals(3, loan.get("flowUserId").getAsInt());

        await(() -> "审核中".equals(text(row(list, 1), R.id.type)));
        row(list, 1).findViewById(R.id.status_relative).performClick();
        LoanStatusActivity status = next(list, LoanStatusActivity.class);
        awaitRows(status, 3);
        assertEquals("同意借支", text(row(status, 2), R.id.auditIdea));
        assertEquals("通过", text(row(status, 2), R.id.auditStatus));
        assertEquals("张工", text(row(status, 2), R.id.signature));
    }

    @Test
    public void anApprovalNeedsANextApproverAndAReturnGoesBackToTheApplicant() {
        LoanHandleActivity handle = handle(may());
        tap(handle.findViewById(R.id.loan_handle_change));
        ((EditText) handle.findViewById(R.id.loan_handle_et)).setText("同意借支");
        // Approving without a next approver is refused with a toast.
        actions(handle).get(0).performClick();
        assertEquals("审批人必须填写", latestToast());

        tap(handle.findViewById(R.id.loan_handle_pass));
        assertEquals(View.GONE, handle.findViewById(R.id.undertakeDeptBtn).getVisibility());
        actions(handle).get(0).performClick();
        awaitToast("打回成功");
        JsonObject loan = record("overnightMoneys", 2);
        // The return sets the place to 0 while the user stays 3, and the newest audit row has
        // status 2.
        assertEquals(0, loan.get("flowPlace").getAsInt());
        assertEquals(3, loan.get("flowUserId").getAsInt());
        List<JsonObject> audits = history("overnightMoneyAudits", "overnightMoneyId", 2);
        assertEquals(2, audits.get(audits.size() - 1).get("auditStatus").getAsInt());
    }
}
