/*
 * Exercises the notices screen for an admin and a worker against announcements held in the test
 * server's store. The first test browses, inserts a notice straight into the store, pulls to
 * refresh to see it on top, and opens an attachment. The second walks the publish form through its
 * two refusals, picks recipients in a tree, and checks that the new notice also reaches the
 * worker's list.
 */
package com.fenmevio.activity.docs;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.affiche.AddAfficheActivity;
import com.fenmevio.activity.affiche.AfficheActivity;
import com.fenmevio.activity.affiche.AfficheDetailsActivity;
import com.fenmevio.activity.affiche.AfficheSelectTreeActivity;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class AfficheTest extends DocsTest {

    @Test
    public void browseRefreshAndOpenAnAttachment() {
        AfficheActivity affiche = open(signIn("admin", "123456"), "通知公告", AfficheActivity.class);
        ListView list = list(affiche, R.id.affiche_listView);
        await(() -> rows(list) == 2);
        assertEquals("端午节值班安排", text(row(list, 0), R.id.item_affiche_title));

        // Built and inserted directly into the store, bypassing the app, with the fields the list
        // and details read; pdfList is empty, so it has no attachments.
        JsonObject sent = new JsonObject();
        sent.addProperty("title", "防汛值班通知");
        sent.addProperty("content", "汛期各部门二十四小时值班。");
        sent.addProperty("receiveUnits", "11");
        sent.add("pdfList", new JsonArray());
        server.getStore().insert("announcements", "id", sent);
        // Pulling the list refetches it; the newest notice shows first and pushes the earlier one
        // to row 1.
        pull(affiche, R.id.affiche_listView);
        await(() -> rows(list) == 3);
        assertEquals("防汛值班通知", text(row(list, 0), R.id.item_affiche_title));

        clickRow(list, 1);
        AfficheDetailsActivity details = next(affiche, AfficheDetailsActivity.class);
        assertEquals("端午节值班安排", text(details, R.id.title));
        click(details.findViewById(R.id.fileLinear), "值班表.pdf");
        FileBrowsePdfActivity pdf = next(details, FileBrowsePdfActivity.class);
        await(() -> "PDF · 1 pages".equals(pdf.findViewById(R.id.pdfView).getContentDescription()));
    }

    @Test
    public void publishIsRefusedWithoutTitleOrRecipientsAndThenListed() {
        AfficheActivity affiche = open(signIn("admin", "123456"), "通知公告", AfficheActivity.class);
        ListView list = list(affiche, R.id.affiche_listView);
        await(() -> rows(list) == 2);
        clickAction(affiche);
        AddAfficheActivity add = next(affiche, AddAfficheActivity.class);
        Spinner project = (Spinner) add.findViewById(R.id.sp_org);
        // Waits until the org spinner has loaded and selected its first entry.
        await(() -> project.getAdapter() != null && project.getSelectedItemPosition() == 0);
        assertEquals("城北快速路项目", ((TextView) project.getSelectedView()).getText().toString());

        ((TextView) add.findViewById(R.id.affiche_content)).setText("周一上午九点在项目部召开安全例会。");
        clickAction(add);
        // With content but no title, saving toasts; with a title but no recipients, it toasts
        // again.
        await(() -> "标题是必填项".equals(latestToast()));
        ((TextView) add.findViewById(R.id.affiche_title)).setText("安全例会通知");
        clickAction(add);
        await(() -> "请选择通知人".equals(latestToast()));

        tap(add.findViewById(R.id.affiche_sendBtn));
        AfficheSelectTreeActivity tree = next(add, AfficheSelectTreeActivity.class);
        check((ListView) tree.findViewById(R.id.treeList), "工程部");
        check((ListView) tree.findViewById(R.id.treeList), "物资部");
        clickAction(tree);
        returnTo(add, tree);
        // The chosen unit names are joined, each followed by a space.
        assertEquals("工程部 物资部 ", text(add, R.id.affiche_tv));

        clickAction(add);
        // Publishing asks for confirmation in a dialog before the success toast.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        awaitToast("公告新建成功");
        returnTo(affiche, add);
        await(() -> rows(list) == 3);
        assertEquals("安全例会通知", text(row(list, 0), R.id.item_affiche_title));

        Activity worker = signIn("worker", "654321");
        AfficheActivity workers = open(worker, "通知公告", AfficheActivity.class);
        ListView workerList = list(workers, R.id.affiche_listView);
        // The worker's list holds two notices against the admin's three, with the new one on top.
        await(() -> rows(workerList) == 2);
        assertEquals("安全例会通知", text(row(workerList, 0), R.id.item_affiche_title));
    }
}
