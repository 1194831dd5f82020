/*
 * Tests the beam production screens reached by scanning a beam's code: the step list with its
 * photos, the supervisor's check, recording the next step with its responsible person and photos,
 * the one-time final inspection, the raw materials, and a tree picker started directly. The beam
 * helper scans and waits for the step list's adapter. After that, each test clicks through the
 * screens and compares the shown rows with the server store's beamProduces, beamSituations and
 * file records. step and treeIndex build adapter rows with getView, so rows are read whether or
 * not they are on screen.
 */
package com.fenmevio.activity.register;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenmevio.R;
import com.fenmevio.activity.bridgetask.BridgeCheckActivity;
import com.fenmevio.activity.bridgetask.BridgeMaterialListActivity;
import com.fenmevio.activity.bridgetask.BridgePersonSelectActivity;
import com.fenmevio.activity.bridgetask.BridgeSelectTreeActivity;
import com.fenmevio.activity.bridgetask.BridgeTaskActivity;
import com.fenmevio.activity.bridgetask.BridgeTaskEditActivity;
import com.fenmevio.activity.quality.ImageViewActivity;
import com.fenmevio.tree.Node;
import com.fenmevio.utils.DatetimeUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Beams are reached by scanning their codes: native graphics, so the scanner decodes real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeamWorkTest extends RegisterTest {

    @Test
    public void showsABeamsStepsAndTheirPhotos() throws Exception {
        // Beam 560 has two recorded steps; the first has photos, and the second has no photo
        // button and still lacks the supervisor's check.
        BridgeTaskActivity task = beam(560);
        assertEquals("滨江大桥项目", text(task, R.id.bridge_task_project_name));
        assertEquals("BJ-30-01", text(task, R.id.bridge_task_project_num));
        View first = step(task, 0);
        assertEquals("工序一", text(first, R.id.item_bridge_task_num_title));
        assertEquals("模板打磨与拼装", text(first, R.id.item_bridge_task_name));
        assertEquals("赵钢", text(first, R.id.item_bridge_task_check_per));
        assertEquals("2026-06-02", text(first, R.id.supervisionTime));
        assertEquals(View.GONE, step(task, 1).findViewById(R.id.checkPicBtn).getVisibility());
        first.findViewById(R.id.checkPicBtn).performClick();
        // The photo button starts the image viewer directly, passing the step's photo as a full
        // image-show URL in the IMG_URL list.
        Intent images = shadowOf(task).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(Arrays.asList("http://203.0.113.10:8914/imp/beamProduceImage/imageShow/beam-570.png"),
                images.getStringArrayListExtra("IMG_URL"));
    }

    @Test
    public void theSupervisorChecksTheLastStepBeforeTheNextOneIsRecorded() throws Exception {
        BridgeTaskActivity task = beam(560);
        // Beam 560's second step is not yet supervised, so recording a further step is refused
        // with a toast.
        actions(task).get(0).performClick();
        assertEquals("监理人员还未检查当前工序", latestToast());
        step(task, 1).findViewById(R.id.supervisionBtn).performClick();
        pick();
        confirm();
        String today = DatetimeUtil.toDateStringYMD(new Date());
        // The expected date comes from the app's own DatetimeUtil on today's date, so the check
        // does not depend on the day the test runs.
        await(() -> today.equals(text(step(task, 1), R.id.supervisionTime)));
        assertEquals(View.GONE, step(task, 1).findViewById(R.id.supervisionBtn).getVisibility());
        // Record 571 is the beam's second step, and the supervisor's name is stored on it.
        assertEquals("张工", record("beamProduces", 571).get("supervisorName").getAsString());
        actions(task).get(0).performClick();
        // With the last step supervised, the same action now opens the step editor.
        next(task, BridgeTaskEditActivity.class);
    }

    @Test
    public void recordsTheNextStepWithItsResponsiblePersonAndPhotos() throws Exception {
        // Beam 561's last step is already supervised, so the editor opens at once for the next
        // step, labelled as step two.
        BridgeTaskActivity task = beam(561);
        actions(task).get(0).performClick();
        BridgeTaskEditActivity edit = next(task, BridgeTaskEditActivity.class);
        assertEquals("工序二", text(edit, R.id.bridge_task_project_name_title));
        assertEquals("钢筋加工及安装", text(edit, R.id.bridge_task_project_name));
        tap(edit.findViewById(R.id.checkPersonBtn));
        BridgePersonSelectActivity person = next(edit, BridgePersonSelectActivity.class);
        choose(person, R.id.teamSp, "工程部");
        choose(person, R.id.classSp, "桥梁工区");
        // Each spinner fills only after the previous choice's request returns, and choose waits
        // for that before selecting.
        choose(person, R.id.personSp, "钱浇");
        tap(person.findViewById(R.id.team_btn));
        returnTo(edit, person);
        // The editor joins department, area and person with slashes.
        assertEquals("工程部/桥梁工区/钱浇", text(edit, R.id.bridge_task_edit_check_per));
        actions(edit).get(0).performClick();
        // A step cannot be submitted without at least one picture.
        assertEquals("至少上传一张图片", latestToast());

        String photo = picture("step.png", Color.YELLOW).getAbsolutePath();
        ((android.widget.GridView) edit.findViewById(R.id.photo_gridView)).performItemClick(null, 0, 0);
        // pick answers the picture selector that the grid's add cell started with the photo's
        // path.
        pick(edit, photo);
        actions(edit).get(0).performClick();
        confirm();
        awaitToast("数据提交成功");
        returnTo(task, edit);
        // After submission the step list reloads with two steps, the new one showing the chosen
        // person.
        await(() -> ((ListView) task.findViewById(R.id.bridge_task_lv)).getAdapter().getCount() == 2);
        assertEquals("钱浇", text(step(task, 1), R.id.item_bridge_task_check_per));
        JsonObject step = server.getStore().where("beamProduces", "beamId", 561).get(1);
        // where returns beam 561's steps in order, so index 1 is the new step; 502 is the chosen
        // person's id.
        assertEquals(502, step.get("checkPersonId").getAsInt());
        assertArrayEquals(Files.readAllBytes(Paths.get(photo)),
                server.getStore().file(step.getAsJsonArray("fileNameList").get(0).getAsString()));
    }

    @Test
    public void entersTheFinalInspectionOnceAndThenShowsIt() throws Exception {
        BridgeTaskActivity task = beam(562);
        // The inspection entry is a title bar item found by its text.
        click(task.findViewById(R.id.titleBar), "检查情况");
        BridgeCheckActivity check = next(task, BridgeCheckActivity.class);
        actions(check).get(0).performClick();
        // The 28-day strength is the first required field.
        assertEquals("请填写28天强度", latestToast());
        ((EditText) check.findViewById(R.id.bridge_task_level)).setText("C50 53.2MPa");
        ((EditText) check.findViewById(R.id.bridge_task_ratio)).setText("96%");
        ((EditText) check.findViewById(R.id.bridge_task_size)).setText("合格");
        actions(check).get(0).performClick();
        confirm();
        awaitToast("填写检查情况成功");
        // The ratio typed in is stored in the maskant field of the beam's situation record.
        assertEquals("96%", server.getStore().first("beamSituations", "beamId", 562).get("maskant").getAsString());

        returnTo(task, check);
        // settle waits until no request is running, so the beam screen has reloaded with the saved
        // situation before it is opened again.
        settle();
        click(task.findViewById(R.id.titleBar), "检查情况");
        BridgeCheckActivity shown = next(task, BridgeCheckActivity.class);
        assertEquals("C50 53.2MPa", text(shown, R.id.bridge_task_level));
        // Once an inspection exists, the screen shows it read-only, with disabled fields and no
        // actions.
        assertFalse(shown.findViewById(R.id.bridge_task_level).isEnabled());
        assertEquals(0, actions(shown).size());
    }

    @Test
    public void listsTheBeamsRawMaterials() throws Exception {
        BridgeTaskActivity task = beam(560);
        tap(task.findViewById(R.id.materialBtn));
        BridgeMaterialListActivity materials = next(task, BridgeMaterialListActivity.class);
        ListView list = (ListView) materials.findViewById(R.id.bridge_task_material);
        // Beam 560 lists two raw materials, each row showing a name and a batch number.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("钢绞线", text(first, R.id.item_material_name));
        assertEquals("GJ2026-031", text(first, R.id.item_material_batchNo));
    }

    /** Nothing in the app starts this picker; here it is given the step leaders' tree, as its extras read. */
    @Test
    @SuppressWarnings("unchecked")
    public void theTreePickerTakesOnlyAPersonInSingleMode() {
        // Sign-in comes first, since the picker loads its tree over the network with the session.
        signIn("admin", "123456");
        Intent intent = new Intent().putExtra("path", "http://203.0.113.1:8914/imp/beamProduce/getBeamProduceLeaderByOrgId.do")
                .putExtra("single", true).putExtra("orgId", 20).putExtra("choiceList", new ArrayList<Node>());
        BridgeSelectTreeActivity tree = start(BridgeSelectTreeActivity.class, intent);
        ListView list = (ListView) tree.findViewById(R.id.treeList);
        await(() -> list.getAdapter() != null);
        // In single mode a department node cannot be checked; the picker answers with a toast.
        check(list, "工程部");
        assertEquals("不能选择该节点", latestToast());
        list.performItemClick(null, treeIndex(list, "工程部"), 0);
        // Clicking a row expands it, so the area and then the person rows appear below it.
        list.performItemClick(null, treeIndex(list, "桥梁工区"), 0);
        check(list, "赵钢");
        actions(tree).get(0).performClick();
        List<Node> checked = (List<Node>) shadowOf(tree).getResultIntent().getSerializableExtra("checkedList");
        assertEquals(1, checked.size());
        // Only the one person comes back in checkedList, with orgid 501.
        assertEquals(501, checked.get(0).getOrgid());
    }

    /** Signs in as admin and opens a beam's process record by scanning its code from the home screen. */
    private static BridgeTaskActivity beam(int id) throws Exception {
        // scan signs in as admin, shows the code to the scanner and returns the screen that the
        // scan result opens.
        BridgeTaskActivity task = scan("http://203.0.113.10:8914/imp/beamStanding/showBeamProducer.do?id=" + id, BridgeTaskActivity.class);
        // The adapter is set only once the beam's steps have arrived.
        await(() -> ((ListView) task.findViewById(R.id.bridge_task_lv)).getAdapter() != null);
        return task;
    }

    private static View step(BridgeTaskActivity task, int i) {
        ListView steps = (ListView) task.findViewById(R.id.bridge_task_lv);
        // getView with no recycled view builds a fresh row for position i, even if that row is not
        // on screen.
        return steps.getAdapter().getView(i, null, steps);
    }

    private static int treeIndex(ListView list, String name) {
        // Positions shift as nodes expand, so the index is searched again on each call; a missing
        // name fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(text(list.getAdapter().getView(i, null, list), R.id.id_treenode_name))) {
                return i;
            }
        }
        throw new AssertionError("no tree row " + name);
    }
}
