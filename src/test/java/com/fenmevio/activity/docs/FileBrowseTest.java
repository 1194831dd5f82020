/*
 * Walks the document-circulation flow from the home entry into the list and its details screen.
 * The tests cover the validation toasts, the person picker, the submit that finishes the screen,
 * and the mark-read path that ends in the PDF viewer. openList is the shared entry: it stores the
 * list view in mList, which each test then reads rows from. Some tests edit the stored document
 * record before the list opens or while the details screen is open, so the screens meet that state
 * on their next fetch.
 */
package com.fenmevio.activity.docs;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowseActivity;
import com.fenmevio.activity.filebrowse.FileBrowseDetailsActivity;
import com.fenmevio.activity.filebrowse.FileBrowseListActivity;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.filebrowse.FileBrowseSelectTreeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FileBrowseTest extends DocsTest {

    /**
     * Set by openList; a test must call it before reading rows.
     */
    private ListView mList;

    /** Home → 公文传阅 → 公文传阅 tile: the first branch's documents, newest first. */
    private FileBrowseListActivity openList() {
        FileBrowseActivity entry = open(signIn("admin", "123456"), "公文传阅", FileBrowseActivity.class);
        tap(entry.findViewById(R.id.fileBrowse_read));
        FileBrowseListActivity list = next(entry, FileBrowseListActivity.class);
        mList = list(list, R.id.fileBrowse_listView);
        // Awaited because the rows come in after a fetch. Later row(mList, i) calls rely on both
        // being drawn.
        await(() -> rows(mList) == 2);
        return list;
    }

    @Test
    public void processTheUsersStepMovesTheDocumentOn() {
        FileBrowseListActivity list = openList();
        View row = row(mList, 1);
        assertEquals("2026-011", text(row, R.id.num));
        assertEquals("未处理", text(row, R.id.isComplete));
        assertEquals("张工", text(row, R.id.deal));

        clickRow(mList, 1);
        FileBrowseDetailsActivity details = next(list, FileBrowseDetailsActivity.class);
        await(() -> !text(details, R.id.firstLeader).isEmpty());
        // The expected text keeps its two trailing spaces, so this match breaks if the screen
        // changes how it formats the name.
        assertEquals("李四  ", text(details, R.id.firstLeader));
        tap(details.findViewById(R.id.instructions_btn));
        // Submitting with nothing filled in checks the opinion before the person. The first toast
        // asks for the opinion, and only once it is typed does the second toast ask for a person.
        assertEquals("请填写承办部门意见", latestToast());
        ((TextView) details.findViewById(R.id.undertakeDeptSuggest)).setText("请李四落实");
        tap(details.findViewById(R.id.instructions_btn));
        assertEquals("请选择承办人", latestToast());

        tap(details.findViewById(R.id.undertakePersonBtn));
        FileBrowseSelectTreeActivity tree = next(details, FileBrowseSelectTreeActivity.class);
        // Ticking a department node is refused with a toast. Only the person node ticked next is
        // confirmed and comes back to the details screen through returnTo.
        check((ListView) tree.findViewById(R.id.treeList), "物资部");
        assertEquals("不能选择该节点", latestToast());
        check((ListView) tree.findViewById(R.id.treeList), "李四");
        clickAction(tree);
        returnTo(details, tree);
        assertEquals("李四", text(details, R.id.undertakePerson));

        tap(details.findViewById(R.id.instructions_btn));
        // The submit is asynchronous; the screen finishing marks success. After that the list
        // reloads, and row 1 shows the handled state and the picked person.
        await(details::isFinishing);
        returnTo(list, details);
        await(() -> "已处理".equals(text(row(mList, 1), R.id.isComplete)));
        assertEquals("李四", text(row(mList, 1), R.id.deal));
    }

    /** The second document's step with 李四 already named as its person and the opinion typed in. */
    private FileBrowseDetailsActivity openTheStepWithItsPersonNamed() {
        // Setting the person id to 2 on the stored record before the list opens makes the details
        // screen show that person already filled, so no picker is needed.
        record("docSpread", 1).addProperty("udTakeManId", 2);
        FileBrowseListActivity list = openList();
        clickRow(mList, 1);
        FileBrowseDetailsActivity details = next(list, FileBrowseDetailsActivity.class);
        await(() -> "李四  ".equals(text(details, R.id.undertakePerson)));
        ((TextView) details.findViewById(R.id.undertakeDeptSuggest)).setText("请李四落实");
        return details;
    }

    @Test
    public void aPersonAlreadyNamedIsKeptWhenNotPickedAgain() {
        FileBrowseDetailsActivity details = openTheStepWithItsPersonNamed();
        tap(details.findViewById(R.id.instructions_btn));
        await(details::isFinishing);
        // Submitting without re-picking must leave the stored person id at 2 rather than clearing
        // it.
        assertEquals(2, record("docSpread", 1).get("udTakeManId").getAsInt());
    }

    @Test
    public void aStepTakenMeanwhileIsReportedAndTheInputStays() {
        FileBrowseDetailsActivity details = openTheStepWithItsPersonNamed();
        // Moving the record's step to 4 after the screen has loaded makes the submit meet a step
        // already taken. The failure toast appears, the screen stays open and the typed opinion is
        // kept.
        record("docSpread", 1).addProperty("currStep", 4);
        tap(details.findViewById(R.id.instructions_btn));
        awaitToast("更新失败");
        assertFalse(details.isFinishing());
        assertEquals("请李四落实", text(details, R.id.undertakeDeptSuggest));
    }

    @Test
    public void markReadSticksAndTheFileOpens() {
        FileBrowseListActivity list = openList();
        assertEquals("(待传阅)", text(row(mList, 0), R.id.isRead));
        clickRow(mList, 0);
        FileBrowseDetailsActivity details = next(list, FileBrowseDetailsActivity.class);
        await(() -> !text(details, R.id.fileName).isEmpty());
        View read = details.findViewById(R.id.read_btn);
        assertEquals(View.VISIBLE, read.getVisibility());
        // For this unread document the read button shows and the instructions button is hidden.
        // Tapping read gives the success toast and hides the button.
        assertEquals(View.GONE, details.findViewById(R.id.instructions_btn).getVisibility());
        tap(read);
        awaitToast("更新成功");
        assertEquals(View.GONE, read.getVisibility());

        tap(details.findViewById(R.id.fileBrowse));
        FileBrowsePdfActivity pdf = next(details, FileBrowsePdfActivity.class);
        // The viewer loads its file asynchronously and reports the page count in its content
        // description, which is awaited.
        await(() -> "PDF · 1 pages".equals(pdf.findViewById(R.id.pdfView).getContentDescription()));

        // Back is sent to the details screen. Once the test returns to the list, the first row
        // must show the document as read, which proves the mark was stored.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnTo(list, details);
        await(() -> "(已传阅)".equals(text(row(mList, 0), R.id.isRead)));
    }
}
