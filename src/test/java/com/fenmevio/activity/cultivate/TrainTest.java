/*
 * Drives the training screens reached from the home screen entry and checks both what the views
 * show and what the test server stores. The helpers chain the usual path: trainings opens the list
 * and waits for its three rows, details taps a row and waits for the theme to fill, and signs
 * opens the sign-in list from a details screen. scan places a QR image for the scanner, taps scan,
 * and waits for the scanner to finish. After each action, tests read the stored rows through
 * record and history, so a changed request shows up as a mismatch in the stored fields rather than
 * only on screen. The last test starts the tree picker directly with the extras it reads.
 */
package com.fenmevio.activity.cultivate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.activity.filebrowse.FileBrowsePdfActivity;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.activity.task.TaskAreaTest;
import com.fenmevio.tree.Node;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Training from the home screen's 培训管理 entry: rw_trainer runs the trainings of 工程部
 * (城北快速路项目); trainees sign in with their worker QR codes. Native graphics: the QR code is
 * drawn and decoded for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainTest extends TaskAreaTest {
    /**
     * The trainings list and the sign-in list both use this view id, so one constant serves every
     * row lookup.
     */
    private static final int LIST = R.id.listView;

    /** 工程部's trainings under way or not started: 安全技术交底培训 (0), 消防演练 (1), 班前安全讲话 (0, rw_observer's). */
    private TrainListActivity trainings(String user) {
        // Both users the tests sign in with share this password.
        TrainListActivity list = openEntry(user, "123456", "培训管理", TrainListActivity.class);
        // Returns only after the default list has loaded, so callers can index rows 0 to 2 at
        // once.
        awaitRows(list, LIST, 3);
        return list;
    }

    private TrainDetailsActivity details(TrainListActivity list, int row) {
        tapRow(list, LIST, row);
        TrainDetailsActivity details = next(list, TrainDetailsActivity.class);
        // An empty theme means the details have not arrived yet; buttons read before this would
        // still show their defaults.
        await(() -> !text(details, R.id.theme).isEmpty());
        return details;
    }

    private TrainSignActivity signs(TrainDetailsActivity details, int n) {
        tap(details.findViewById(R.id.signBtn));
        TrainSignActivity signs = next(details, TrainSignActivity.class);
        // n is the number of sign-ins expected for that training, and the helper blocks until that
        // many rows show.
        awaitRows(signs, LIST, n);
        return signs;
    }

    /** Shows the scanner a QR code of this text: the picture the scanning stand-in reads. */
    private static SignScanActivity scan(TrainSignActivity signs, String text) throws Exception {
        // The picture is put in place before the tap, because the tap is what starts the scanner
        // screen.
        showToScanner(signs, text);
        tap(signs.findViewById(R.id.scanSign));
        SignScanActivity scan = next(signs, SignScanActivity.class);
        // The scanner finishes itself after reading a code. Callers then hand its result back to
        // the sign-in screen, or read the toast a refused code raises.
        await(scan::isFinishing);
        return scan;
    }

    /**
     * Takes any Activity so it serves every screen that carries the picture grid.
     */
    private static GridView pictures(Activity details) {
        return (GridView) details.findViewById(R.id.picGridView);
    }

    @Test
    public void browsesTrainingsByUnitAndStatus() {
        TrainListActivity list = trainings("rw_trainer");
        assertEquals("安全技术交底培训", text(row(list, LIST, 0), R.id.theme));
        assertEquals("未开始", text(row(list, LIST, 0), R.id.status));
        // The edit control shows on the trainer's rows but stays hidden on the row another user
        // created.
        assertEquals(View.VISIBLE, row(list, LIST, 0).findViewById(R.id.compile).getVisibility());
        assertEquals("进行中", text(row(list, LIST, 1), R.id.status));
        assertEquals("周安全员", text(row(list, LIST, 2), R.id.createName));
        assertEquals(View.GONE, row(list, LIST, 2).findViewById(R.id.compile).getVisibility());

        // The done filter shows only the finished training. The second department then has none,
        // and the undone filter shows that department's one open training.
        list.findViewById(R.id.done).performClick();
        awaitRows(list, LIST, 1);
        assertEquals("高处作业培训", text(row(list, LIST, 0), R.id.theme));
        assertEquals("已完成", text(row(list, LIST, 0), R.id.status));
        select(list, R.id.sp_dept, 1);
        awaitRows(list, LIST, 0);
        list.findViewById(R.id.undone).performClick();
        awaitRows(list, LIST, 1);
        assertEquals("材料验收培训", text(row(list, LIST, 0), R.id.theme));
    }

    @Test
    public void createsATraining() {
        TrainListActivity list = trainings("rw_trainer");
        // The first action item opens the form; on the form, the first action item saves.
        actions(list).get(0).performClick();
        AddTrainActivity add = next(list, AddTrainActivity.class);
        actions(add).get(0).performClick();
        // Saving with no theme is refused by a toast before anything reaches the server.
        assertEquals("培训主题是必填项", latestToast());
        ((EditText) add.findViewById(R.id.theme)).setText("防汛应急培训");
        ((EditText) add.findViewById(R.id.site)).setText("项目部会议室");
        ((EditText) add.findViewById(R.id.trainer)).setText("孙教员");
        ((EditText) add.findViewById(R.id.trainUnit)).setText("桥面二班");
        ((EditText) add.findViewById(R.id.content)).setText("汛期撤离路线");
        tap(add.findViewById(R.id.dateBtn));
        // Six values set both date and time, stored as 2024-06-03 08:30:00.
        pick(2024, 6, 3, 8, 30, 0);
        actions(add).get(0).performClick();
        // Saving goes through a confirm dialog before the form closes.
        confirm();
        await(add::isFinishing);
        // The form's result is handed back to the list, which reloads to four rows with the new
        // training last.
        returnTo(list, add);
        awaitRows(list, LIST, 4);
        assertEquals("防汛应急培训", text(row(list, LIST, 3), R.id.theme));
        assertEquals("孙教员", text(row(list, LIST, 3), R.id.createName));
        JsonObject training = record("trainings", 606);
        // A new training is stored with status 0; later tests show starting sets 1 and ending sets
        // 2.
        assertEquals(0, training.get("status").getAsInt());
        assertEquals(11, training.get("orgId").getAsInt());
        assertEquals(603, training.get("createUserId").getAsInt());
        assertEquals("2024-06-03 08:30:00", training.get("trainTime").getAsString());
    }

    @Test
    public void editsAndDeletesANotStartedTraining() {
        TrainListActivity list = trainings("rw_trainer");
        row(list, LIST, 0).findViewById(R.id.compile).performClick();
        AddTrainActivity edit = next(list, AddTrainActivity.class);
        // The edit form opens prefilled from the chosen training.
        assertEquals("桥面一班", text(edit, R.id.trainUnit));
        ((EditText) edit.findViewById(R.id.theme)).setText("安全技术交底培训（二期）");
        actions(edit).get(0).performClick();
        confirm();
        await(edit::isFinishing);
        returnTo(list, edit);
        await(() -> "安全技术交底培训（二期）".equals(text(row(list, LIST, 0), R.id.theme)));
        // The changed theme is stored in the record's topic field.
        assertEquals("安全技术交底培训（二期）", record("trainings", 601).get("topic").getAsString());

        row(list, LIST, 0).findViewById(R.id.compile).performClick();
        AddTrainActivity delete = next(list, AddTrainActivity.class);
        tap(delete.findViewById(R.id.delete));
        confirm();
        await(delete::isFinishing);
        returnTo(list, delete);
        // After deletion the list falls from three rows to two, and the stored record is gone.
        awaitRows(list, LIST, 2);
        assertNull(record("trainings", 601));
    }

    @Test
    public void aCreatorWithoutRightsCanNeitherEditDeleteNorScore() {
        TrainListActivity list = trainings("rw_observer");
        // This user gets no action items and therefore no create button. The form still opens from
        // row 2, their own training, but refuses both saving and deleting.
        assertTrue(actions(list).isEmpty());
        assertEquals(View.GONE, row(list, LIST, 0).findViewById(R.id.compile).getVisibility());
        row(list, LIST, 2).findViewById(R.id.compile).performClick();
        AddTrainActivity edit = next(list, AddTrainActivity.class);
        actions(edit).get(0).performClick();
        assertEquals("没有修改权限", latestToast());
        tap(edit.findViewById(R.id.delete));
        assertEquals("没有删除权限", latestToast());
        // All five stored trainings remain, so neither refusal changed the server.
        assertEquals(5, server.getStore().rows("trainings").size());

        TrainSignActivity signs = signs(details(list, 1), 1);
        tapRow(signs, LIST, 0);
        // Tapping a sign-in row only toasts; no grade screen is started.
        assertEquals("没有修改成绩的权限", latestToast());
        assertNull(shadowOf(signs).getNextStartedActivity());
    }

    @Test
    public void endsAndStartsTrainingsAndOpensTheirAttachments() {
        TrainListActivity list = trainings("rw_trainer");
        TrainDetailsActivity drill = details(list, 1);
        // An ongoing training offers to end and shows its attachment section, whose grid has two
        // cells.
        assertEquals("结束培训", text(drill, R.id.trainBtn));
        assertEquals(View.VISIBLE, drill.findViewById(R.id.trainLinear).getVisibility());
        assertEquals(2, pictures(drill).getAdapter().getCount());
        // Cell 0 is a picture; tapping it starts the image viewer with that picture's address
        // first in the IMG_URL list.
        pictures(drill).performItemClick(null, 0, 0);
        Intent viewer = shadowOf(drill).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8914/imp/trainingManagement/fileShow/train-fire-drill-1.png", viewer.getStringArrayListExtra("IMG_URL").get(0));
        // The PDF attachment is found by its file name inside the attachment section.
        click(drill.findViewById(R.id.fileLinear), "train-fire-drill-plan.pdf");
        FileBrowsePdfActivity pdf = next(drill, FileBrowsePdfActivity.class);
        await(() -> "PDF · 1 pages".equals(pdf.findViewById(R.id.pdfView).getContentDescription()));

        tap(drill.findViewById(R.id.trainBtn));
        confirm();
        await(() -> drill.findViewById(R.id.trainBtn).getVisibility() == View.GONE);
        assertEquals(2, record("trainings", 602).get("status").getAsInt());
        // Once the training has ended the grid drops to one cell, because the add cell that starts
        // the selector no longer shows.
        assertEquals(1, pictures(drill).getAdapter().getCount());

        TrainDetailsActivity briefing = details(list, 0);
        // Row 0 has not started: its button offers to start, and the attachment section stays
        // hidden until it does.
        assertEquals("开始培训", text(briefing, R.id.trainBtn));
        assertEquals(View.GONE, briefing.findViewById(R.id.trainLinear).getVisibility());
        tap(briefing.findViewById(R.id.trainBtn));
        confirm();
        await(() -> "结束培训".equals(text(briefing, R.id.trainBtn)));
        assertEquals(1, record("trainings", 601).get("status").getAsInt());
        assertEquals(View.VISIBLE, briefing.findViewById(R.id.trainLinear).getVisibility());
    }

    @Test
    public void addsAndDeletesPhotos() throws Exception {
        // Writes a green picture file for the selector to list.
        File picked = picture("drill.png", Color.GREEN);
        TrainDetailsActivity drill = details(trainings("rw_trainer"), 1);
        // Cell 1, after the single picture, is the add cell that starts the selector.
        pictures(drill).performItemClick(null, 1, 1);
        ImgSelActivity selector = next(drill, ImgSelActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        // The selector's list has no id to look it up by, so it is found by type among the
        // children of the root layout; item 0 is the picture written above.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                ((ListView) root.getChildAt(i)).performItemClick(null, 0, 0);
            }
        }
        // Returning the selection uploads it: the grid grows to three cells, and the third stored
        // attachment holds exactly the picked bytes.
        returnTo(drill, selector);
        await(() -> pictures(drill).getAdapter().getCount() == 3);
        JsonArray files = record("trainings", 602).getAsJsonArray("attachmentList");
        assertEquals(3, files.size());
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.getStore().file(files.get(2).getAsJsonObject().get("fileName").getAsString()));

        GridView grid = pictures(drill);
        // The delete control of cell 0 is taken from a view freshly built by the adapter rather
        // than from the grid's shown child.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_del).performClick();
        await(() -> pictures(drill).getAdapter().getCount() == 2);
        assertEquals(2, files.size());
        // Two attachments remain, with the PDF first.
        assertEquals("train-fire-drill-plan.pdf", files.get(0).getAsJsonObject().get("fileName").getAsString());
    }

    @Test
    public void signsATraineeInByScanningTheWorkersCode() throws Exception {
        // The ongoing training starts with one sign-in whose score is not yet entered.
        TrainSignActivity signs = signs(details(trainings("rw_trainer"), 1), 1);
        assertEquals("刘大力", text(row(signs, LIST, 0), R.id.name));
        assertEquals("未录入", text(row(signs, LIST, 0), R.id.score));
        // A code of the form WorkUserId: followed by a worker id signs that worker in; the
        // scanner's result goes back to the list, which grows to two rows.
        returnTo(signs, scan(signs, "WorkUserId:602"));
        awaitRows(signs, LIST, 2);
        assertEquals("陈小明", text(row(signs, LIST, 1), R.id.name));
        assertEquals(602, record("trainSigns", 604).get("workUserId").getAsInt());
    }

    @Test
    public void refusesACodeThatIsNotAWorkersAndATraineeSignedInAlready() throws Exception {
        TrainSignActivity signs = signs(details(trainings("rw_trainer"), 1), 1);
        scan(signs, "http://203.0.113.10:8914/imp/notice/1");
        // A code not in that form is refused with a toast.
        assertEquals("不能识别的人员签到二维码", latestToast());
        scan(signs, "WorkUserId:601");
        // Scanning a worker who is already signed in toasts their name and stores nothing new, so
        // the training keeps its single sign-in.
        assertEquals("刘大力已签到", latestToast());
        assertEquals(1, history("trainSigns", "trainId", 602).size());
    }

    @Test
    public void entersATraineesScore() {
        TrainListActivity list = trainings("rw_trainer");
        list.findViewById(R.id.done).performClick();
        awaitRows(list, LIST, 1);
        // The finished training has two sign-ins, and the second already holds a score of 85.
        TrainSignActivity signs = signs(details(list, 0), 2);
        assertEquals("85", text(row(signs, LIST, 1), R.id.score));
        tapRow(signs, LIST, 1);
        TrainGradeActivity grade = next(signs, TrainGradeActivity.class);
        assertEquals("黄海", text(grade, R.id.name));
        ((EditText) grade.findViewById(R.id.grade)).setText("");
        tap(grade.findViewById(R.id.commit));
        assertEquals("成绩不能为空", latestToast());
        ((EditText) grade.findViewById(R.id.grade)).setText("92");
        tap(grade.findViewById(R.id.commit));
        await(grade::isFinishing);
        returnTo(signs, grade);
        await(() -> "92".equals(text(row(signs, LIST, 1), R.id.score)));
        // The new score is stored as a number.
        assertEquals(92, record("trainSigns", 603).get("score").getAsInt());
    }

    @Test
    public void selectTreeReturnsTheOnePersonTicked() {
        // nothing in the app starts this picker: it is started here as AddTrainActivity would
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainSelectTreeActivity.class)
                .putExtra("path", "http://203.0.113.10:8914/imp/org/selectOrgUserListByOrgIdForAPP.do?orgId=11")
                .putExtra("single", true)
                .putExtra("choiceList", new ArrayList<Node>());
        // Started with the extras the picker reads: the URL to load people from, single choice,
        // and an empty list of nodes already chosen.
        TrainSelectTreeActivity tree = start(TrainSelectTreeActivity.class, intent);
        ListView rows = (ListView) tree.findViewById(R.id.treeList);
        await(() -> rows.getAdapter() != null);
        check(rows, "工程部");
        // Ticking an org node is refused; in single mode only a person can be ticked.
        assertEquals("不能选择该节点", latestToast());
        check(rows, "赵队长");
        actions(tree).get(0).performClick();
        @SuppressWarnings("unchecked")
        List<Node> checked = (List<Node>) shadowOf(tree).getResultIntent().getSerializableExtra("checkedList");
        assertEquals(1, checked.size());
        assertEquals("赵队长", checked.get(0).getName());
        assertEquals(601, checked.get(0).getOrgid());
    }
}
