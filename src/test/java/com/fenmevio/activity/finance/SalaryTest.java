/*
 * Runs the migrant-worker salary reports through listing, opening a roster, submitting from the
 * branch account and auditing from the auditor account. may() signs in as the given user and
 * returns the May list with two reports. roster() taps a row and waits until the roster list has
 * its adapter. The same report is labelled differently for each account. Submits and audits are
 * checked on the stored record and its audit history.
 */
package com.fenmevio.activity.finance;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.salary.SalaryDetailsActivity;
import com.fenmevio.activity.salary.SalaryHandleActivity;
import com.fenmevio.activity.salary.SalaryListActivity;
import com.fenmevio.activity.salary.SalaryStatusActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalaryTest extends FinanceTest {

    /** The reports of 2024-05 for 城北快速路项目 / 工程部: 钢筋一班 (not submitted), 混凝土班 (under review). */
    private SalaryListActivity may(String user, String pw) {
        SalaryListActivity list = openEntry(user, pw, "农民工工资", SalaryListActivity.class);
        // The empty wait lets the first load finish before the month is picked.
        awaitRows(list, 0);
        pickMonth(list, 2024, 5);
        awaitRows(list, 2);
        return list;
    }

    private SalaryDetailsActivity roster(SalaryListActivity list, int row) {
        tapRow(list, row);
        SalaryDetailsActivity details = next(list, SalaryDetailsActivity.class);
        ListView roster = (ListView) details.findViewById(R.id.salary_listView);
        // The roster's adapter is set once its fetch returns, so a non-null adapter marks the load
        // as done.
        await(() -> roster.getAdapter() != null);
        return details;
    }

    @Test
    public void browsesReportsAsTheAuditorSeesThem() {
        SalaryListActivity list = may("admin", "123456");
        assertEquals("城北劳务公司", text(row(list, 0), R.id.department));
        assertEquals("钢筋一班", text(row(list, 0), R.id.team));
        assertEquals("2024-05", text(row(list, 0), R.id.month));
        assertEquals("待处理", text(row(list, 1), R.id.status));
    }

    @Test
    public void aMonthPickedAfterAPushStaysWhenTheDivisionChanges() {
        signIn("admin", "123456");
        // The extras carry organisation, department and month as a push would, and the list first
        // loads the single April report.
        SalaryListActivity list = start(SalaryListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SalaryListActivity.class)
                .putExtra("blockId", "10").putExtra("deptId", "11").putExtra("date", "2024-04"));
        awaitRows(list, 1);
        pickMonth(list, 2024, 5);
        awaitRows(list, 2);
        ((Spinner) list.findViewById(R.id.sp_dept)).setSelection(1);
        awaitRows(list, 0);
        assertEquals("2024-05", text(list, R.id.date));
    }

    @Test
    public void opensAReportsRoster() {
        SalaryDetailsActivity details = roster(may("admin", "123456"), 0);
        ListView roster = (ListView) details.findViewById(R.id.salary_listView);
        assertEquals(2, roster.getAdapter().getCount());
        // Rows are built straight from the adapter, so the check does not depend on the list
        // having laid out its children.
        assertEquals("赵大山", text(roster.getAdapter().getView(0, null, roster), R.id.name));
        assertEquals("7800", text(roster.getAdapter().getView(0, null, roster), R.id.actualSalary));
    }

    @Test
    public void theBranchSubmitsAReport() {
        SalaryListActivity list = may("kuaiji", "112233");
        // For this account the second report shows as awaiting audit. The first report offers one
        // title action, the submit.
        assertEquals("待审核", text(row(list, 1), R.id.status));
        SalaryDetailsActivity details = roster(list, 0);
        await(() -> actions(details).size() == 1);
        actions(details).get(0).performClick();
        confirm();
        awaitToast("提交成功");
        assertTrue(details.isFinishing());
        // Submitting after the confirm dialog sets report 1's status to 1, and the list relabels
        // the row.
        assertEquals(1, record("labourerSalaries", 1).get("auditStatus").getAsInt());
        await(() -> "待审核".equals(text(row(list, 0), R.id.status)));
    }

    @Test
    public void theAuditorPassesAReportAndItsHistoryGrows() {
        SalaryListActivity list = may("admin", "123456");
        SalaryDetailsActivity details = roster(list, 1);
        click(details.findViewById(R.id.titleBar), "审核");
        SalaryHandleActivity handle = next(details, SalaryHandleActivity.class);
        assertEquals("张工", text(handle, R.id.salary_handle_person));
        // The change button picks the passing result. The stored status becomes 2, and the history
        // adds the typed opinion as a pass.
        tap(handle.findViewById(R.id.salary_handle_change));
        ((EditText) handle.findViewById(R.id.salary_handle_et)).setText("考勤核对无误");
        actions(handle).get(0).performClick();
        awaitToast("审核成功");
        assertTrue(handle.isFinishing() && details.isFinishing());
        assertEquals(2, record("labourerSalaries", 2).get("auditStatus").getAsInt());

        await(() -> "通过".equals(text(row(list, 1), R.id.status)));
        row(list, 1).findViewById(R.id.linear_status).performClick();
        SalaryStatusActivity status = next(list, SalaryStatusActivity.class);
        awaitRows(status, 2);
        assertEquals("考勤核对无误", text(row(status, 1), R.id.auditContent));
        assertEquals("通过", text(row(status, 1), R.id.auditType));
    }

    @Test
    public void anAuditNeedsAResultAndAReportNotYetSubmittedIsRefused() {
        SalaryDetailsActivity details = roster(may("admin", "123456"), 0);
        click(details.findViewById(R.id.titleBar), "审核");
        SalaryHandleActivity handle = next(details, SalaryHandleActivity.class);
        ((EditText) handle.findViewById(R.id.salary_handle_et)).setText("名单不全");
        actions(handle).get(0).performClick();
        // With only an opinion typed, the missing result is caught by a toast.
        assertEquals("审核结果必须填写", latestToast());

        // Picking a result with the pass button and submitting for the report not yet submitted
        // ends in the request-error toast. The status stays 0 and no history row is written.
        tap(handle.findViewById(R.id.salary_handle_pass));
        actions(handle).get(0).performClick();
        awaitToast("请求异常");
        assertEquals(0, record("labourerSalaries", 1).get("auditStatus").getAsInt());
        assertTrue(history("labourerSalaryContents", "laSaId", 1).isEmpty());
    }
}
