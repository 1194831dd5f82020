/*
 * Exercises the money-plan screens: listing plans for a picked month, filtering by organisation,
 * opening a plan's pictures and files, submitting a plan, and auditing it from the handle screen.
 * may() is the common start and returns the list with its two plans drawn. details() taps a row
 * and waits for the plan's fields to load. After each action the test reads both the stored plan
 * record and the reloaded list, so a change must reach the store and show up on the list's next
 * fetch.
 */
package com.fenmevio.activity.finance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.fenmevio.R;
import com.fenmevio.activity.bankroll.BankrollDetailsActivity;
import com.fenmevio.activity.bankroll.BankrollHandleActivity;
import com.fenmevio.activity.bankroll.BankrollListActivity;
import com.fenmevio.activity.bankroll.BankrollStatusActivity;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.activity.sampling.SamplingWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankrollTest extends FinanceTest {

    /** The plan list of 2024-05 for 城北快速路项目 / 工程部. */
    private BankrollListActivity may() {
        BankrollListActivity list = openEntry("admin", "123456", "资金计划", BankrollListActivity.class);
        // Awaiting zero rows first lets the initial load settle, so the later count of 2 comes
        // from the fetch for the picked month.
        awaitRows(list, 0);
        pickMonth(list, 2024, 5);
        awaitRows(list, 2);
        return list;
    }

    private BankrollDetailsActivity details(BankrollListActivity list, int row) {
        tapRow(list, row);
        BankrollDetailsActivity details = next(list, BankrollDetailsActivity.class);
        // The fields fill in after a fetch; a non-empty receiving unit marks the load as done.
        await(() -> !text(details, R.id.receivingUnit).isEmpty());
        return details;
    }

    @Test
    public void browsesPlansByOrgDepartmentAndMonth() {
        BankrollListActivity list = may();
        assertEquals("第三期", text(row(list, 0), R.id.periods));
        assertEquals("钢筋供货合同", text(row(list, 0), R.id.contractName));
        assertEquals("待处理", text(row(list, 0), R.id.type));
        assertEquals("工程部正在进行审核", text(row(list, 1), R.id.status));
        ((Spinner) list.findViewById(R.id.sp_org)).setSelection(1);
        awaitRows(list, 1);
        assertEquals("江南机械租赁公司", record("moneyPlans", 4).get("receivingUnit").getAsString());
        assertEquals("已审核", text(row(list, 0), R.id.type));
    }

    @Test
    public void listsAPlanThatHasNoRollbackStatus() {
        // The field is removed before the list opens, so the plan is listed without it and must
        // show empty status text.
        record("moneyPlans", 2).remove("rollbackStatus");
        assertEquals("", text(row(may(), 1), R.id.status));
    }

    @Test
    public void opensAPlanWithItsPicturesAndFiles() {
        BankrollDetailsActivity details = details(may(), 0);
        assertEquals("宏达建材有限公司", text(details, R.id.receivingUnit));
        assertEquals("太凤分部", text(details, R.id.status));
        GridView pictures = (GridView) details.findViewById(R.id.picGridView);
        assertEquals(2, pictures.getAdapter().getCount());
        // Clicking picture 1 starts the image viewer with the whole URL list and the tapped
        // position 1, so the viewer opens at the second picture.
        pictures.performItemClick(null, 1, 1);
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8914/imp/moneyPlan/file/moneyplan_invoice.png", viewer.getStringArrayListExtra("IMG_URL").get(1));
        assertEquals(1, viewer.getIntExtra("position", 0));

        // Files open by type. The PDF goes to the in-app viewer, whose two pages are awaited. The
        // text file goes to the web view with its URL.
        click(details.findViewById(R.id.fileLinear), "供货合同.pdf");
        FileBrowsePdfActivity pdf = next(details, FileBrowsePdfActivity.class);
        await(() -> "PDF · 2 pages".equals(pdf.findViewById(R.id.pdfView).getContentDescription()));
        click(details.findViewById(R.id.fileLinear), "验收单.txt");
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(SamplingWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8914/imp/moneyPlan/file/moneyplan_check.txt", web.getStringExtra("url"));
    }

    @Test
    public void submitsAPlanAndTheListShowsItUnderReview() {
        BankrollListActivity list = may();
        BankrollDetailsActivity details = details(list, 0);
        // For the plan still to be submitted, the handle button is hidden and the first title
        // action submits after a confirm dialog.
        assertEquals(View.GONE, details.findViewById(R.id.handleBtn).getVisibility());
        actions(details).get(0).performClick();
        confirm();
        awaitToast("提交成功");
        assertTrue(details.isFinishing());
        // Row 0 is stored plan 1. Its status becomes 1, and its first history entry records audit
        // type 2.
        assertEquals(1, record("moneyPlans", 1).get("rollbackStatus").getAsInt());
        await(() -> "工程部正在进行审核".equals(text(row(list, 0), R.id.status)));
        assertEquals(2, history("moneyPlanContents", "moneyPlanId", 1).get(0).get("auditType").getAsInt());
    }

    @Test
    public void approvesAPlanAndItsHistoryGrows() {
        BankrollListActivity list = may();
        BankrollDetailsActivity details = details(list, 1);
        // The handle button becomes visible once the plan has loaded, so it is awaited before
        // tapping.
        await(() -> details.findViewById(R.id.handleBtn).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.handleBtn));
        BankrollHandleActivity handle = next(details, BankrollHandleActivity.class);
        assertEquals("张工", text(handle, R.id.bankroll_handle_person));
        // In this flow the change button selects approval. The stored status moves to 2, and the
        // list then shows the next department reviewing.
        tap(handle.findViewById(R.id.bankroll_handle_change));
        ((EditText) handle.findViewById(R.id.bankroll_handle_et)).setText("资料齐全，同意");
        actions(handle).get(0).performClick();
        awaitToast("审核成功");
        assertTrue(details.isFinishing() && handle.isFinishing());
        assertEquals(2, record("moneyPlans", 2).get("rollbackStatus").getAsInt());

        await(() -> "合同部正在进行审核".equals(text(row(list, 1), R.id.status)));
        // Tapping the status area opens the audit history. It now has a second entry with the
        // typed opinion, the pass result and the auditing department.
        row(list, 1).findViewById(R.id.linear_status).performClick();
        BankrollStatusActivity status = next(list, BankrollStatusActivity.class);
        awaitRows(status, 2);
        assertEquals("资料齐全，同意", text(row(status, 1), R.id.auditContent));
        assertEquals("通过", text(row(status, 1), R.id.auditType));
        assertEquals("工程部", text(row(status, 1), R.id.unitName));
    }

    @Test
    public void anAuditNeedsAnOpinionAndAReturnSendsThePlanBack() {
        BankrollDetailsActivity details = details(may(), 1);
        await(() -> details.findViewById(R.id.handleBtn).getVisibility() == View.VISIBLE);
        tap(details.findViewById(R.id.handleBtn));
        BankrollHandleActivity handle = next(details, BankrollHandleActivity.class);
        // Here the pass button picks the sending-back result. Submitting with no opinion is
        // refused by a toast before anything is stored, so the history stays at one entry.
        tap(handle.findViewById(R.id.bankroll_handle_pass));
        actions(handle).get(0).performClick();
        assertEquals("审核内容必须填写", latestToast());
        assertEquals(1, history("moneyPlanContents", "moneyPlanId", 2).size());

        ((EditText) handle.findViewById(R.id.bankroll_handle_et)).setText("付款金额有误");
        actions(handle).get(0).performClick();
        // With the opinion typed, the return succeeds, the stored status goes to 0 and the history
        // grows to two entries.
        awaitToast("打回成功");
        assertEquals(0, record("moneyPlans", 2).get("rollbackStatus").getAsInt());
        assertEquals(2, history("moneyPlanContents", "moneyPlanId", 2).size());
    }
}
