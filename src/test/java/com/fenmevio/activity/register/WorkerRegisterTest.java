/*
 * Robolectric tests that drive a team's worker register screens: the list, the details, the add
 * and edit form, the cache of workers saved without a network, and the photo collection screen.
 * Each test starts from the list returned by roadTeam() and follows the screens it opens through
 * next(). Each test checks what the user sees, such as texts and toasts, and what the server store
 * keeps afterwards, including record fields and uploaded file bytes. The private helpers at the
 * end bundle repeated steps. saveOffline removes the network and keeps the old network info in the
 * field online, so any test that wants to go back online must call saveOffline first.
 */
package com.fenmevio.activity.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.utils.DatetimeUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkerRegisterTest extends RegisterTest {

    @Test
    public void browsesATeamsWorkersAndFiltersThemByName() {
        RegisterListActivity list = roadTeam();
        // Row 2 holds a worker who has already left;
        // editingAWorkerWhoLeftKeepsHimLeftOnHisExitDate opens this same row.
        assertEquals("离场", text(row(list, R.id.register_listView, 2), R.id.item_register_state));
        ((EditText) list.findViewById(R.id.nameEt)).setText("张");
        // Typing one character into the name filter should leave only the two workers whose names
        // contain it, in list order.
        awaitNames(list, R.id.register_listView, "张伟", "张小军");
    }

    @Test
    public void opensAWorkerWithHisAttachments() {
        RegisterListActivity list = roadTeam();
        tapRow(list, R.id.register_listView, 0);
        // Row 0 is worker 张伟, whose stored record has id 540, as the edit test below shows.
        RegisterDetailsActivity details = next(list, RegisterDetailsActivity.class);
        assertEquals("组长", text(details, R.id.jobType));
        assertEquals("2026-03-02", text(details, R.id.date));
        assertEquals("钢筋工", text(details, R.id.workType));
        assertEquals("路基班", text(details, R.id.team));
        assertEquals("603001", text(details, R.id.jobNum));
        assertEquals("在场", text(details, R.id.state));
        // Exactly one attachment in the grid and only one title-bar action are expected for this
        // worker.
        assertEquals(1, ((GridView) details.findViewById(R.id.add_file_gridView)).getAdapter().getCount());
        assertEquals(1, actions(details).size());
    }

    @Test
    public void registersANewWorkerWithPhotoAndAttachment() throws IOException {
        RegisterListActivity list = roadTeam();
        AddRegisterActivity add = add(list);
        // The form fills in the job number and the work type on its own after it opens, so the
        // test polls for both before typing anything.
        await(() -> "603004".equals(text(add, R.id.jobNum)) && "工人".equals(text(add, R.id.workType)));
        assertEquals("路基班", text(add, R.id.team));
        fill(add, "刘洋", "36070219990909");
        // Action 0 of the form is the submit action; it is refused first because the 14-digit ID
        // is too short.
        actions(add).get(0).performClick();
        assertEquals("身份证号长度不正确", latestToast());
        ((EditText) add.findViewById(R.id.idCard)).setText("360702199909090015");
        String head = picture("head.png", Color.BLUE).getAbsolutePath();
        String card = picture("card.png", Color.GREEN).getAbsolutePath();
        // Tapping the head image and then picking a file sets the photo; clicking grid item 0 and
        // picking again adds the attachment.
        tap(add.findViewById(R.id.person_img));
        pick(add, head);
        ((GridView) add.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        pick(add, card);
        actions(add).get(0).performClick();
        // Submitting asks for confirmation first, and only after confirm() does the upload start.
        confirm();
        awaitToast("人员信息已登记");

        JsonObject worker = server.getStore().first("entryRegisters", "idCardNo", "360702199909090015");
        assertEquals("刘洋", worker.get("name").getAsString());
        // The team id 603 and the job prefix 603 both come from the list's team, and 530 is the id
        // of the 工人 work type the form chose.
        assertEquals(603, worker.get("teamId").getAsInt());
        assertEquals(530, worker.get("workTypeId").getAsInt());
        assertEquals("603004", worker.get("jobNo").getAsString());
        // The store must hold the exact bytes of the picked file, so the photo is uploaded without
        // any change.
        assertArrayEquals(Files.readAllBytes(Paths.get(head)), server.getStore().file(worker.get("photoPath").getAsString()));
        // The attachment is found through entryId, which links it to the new worker's id; its
        // stored file must match the card picture.
        JsonObject attachment = server.getStore().first("entryAttachments", "entryId", worker.get("id").getAsInt());
        assertArrayEquals(Files.readAllBytes(Paths.get(card)), server.getStore().file(attachment.get("fileName").getAsString()));
        // The list reloads on its own and shows the new worker after the three existing ones.
        awaitNames(list, R.id.register_listView, "张伟", "张小军", "李海", "刘洋");
    }

    @Test
    public void aWorkerAlreadyRegisteredElsewhereIsRefused() {
        AddRegisterActivity add = add(roadTeam());
        await(() -> "603004".equals(text(add, R.id.jobNum)) && "工人".equals(text(add, R.id.workType)));
        // This ID already belongs to a record in the store, so the server refuses the
        // registration.
        fill(add, "王芳", "421102199404040044");
        actions(add).get(0).performClick();
        confirm();
        awaitToast("该身份证号已登记");
        // After the refusal the form stays open, and the store still holds exactly one row with
        // this ID.
        assertFalse(add.isFinishing());
        assertEquals(1, server.getStore().where("entryRegisters", "idCardNo", "421102199404040044").size());
    }

    @Test
    public void theIdCardScanEndsInTheLicenceRefusal() {
        AddRegisterActivity add = add(roadTeam());
        // The ID card scan needs a text recognition licence, which fails under test; only a toast
        // appears and no other activity starts.
        tap(add.findViewById(R.id.cameraBtn));
        assertEquals("应用获取文字识别许可失败。", latestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void editsAWorkerRemovesAnAttachmentAndMarksHimAsLeft() {
        RegisterListActivity list = roadTeam();
        tapRow(list, R.id.register_listView, 0);
        RegisterDetailsActivity details = next(list, RegisterDetailsActivity.class);
        click(details.findViewById(R.id.titleBar), "编辑");
        AddRegisterActivity edit = next(details, AddRegisterActivity.class);
        assertEquals("张伟", text(edit, R.id.name));
        GridView grid = (GridView) edit.findViewById(R.id.gridView);
        // getView with a null convertView builds a new view for attachment 0, and the test clicks
        // that view's delete button directly.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_del).performClick();
        awaitToast("删除图片成功");
        // The only attachment of worker 540 is deleted on the server as soon as the button is
        // pressed, before the form is saved.
        assertNull(server.getStore().first("entryAttachments", "entryId", 540));

        tap(edit.findViewById(R.id.register_status));
        choosePopup("离场");
        actions(edit).get(0).performClick();
        confirm();
        awaitToast("人员信息已修改");
        JsonObject worker = record("entryRegisters", 540);
        // Choosing 离场 saves type 1 and today's date as exitTime, written in the same
        // year-month-day form that DatetimeUtil produces.
        assertEquals(1, worker.get("type").getAsInt());
        assertEquals(DatetimeUtil.toDateStringYMD(new Date()), worker.get("exitTime").getAsString());
        // Row 0 of the list, still open underneath, updates to show the worker as left.
        await(() -> "离场".equals(text(row(list, R.id.register_listView, 0), R.id.item_register_state)));
    }

    @Test
    public void editingAWorkerWhoLeftKeepsHimLeftOnHisExitDate() {
        RegisterListActivity list = roadTeam();
        tapRow(list, R.id.register_listView, 2);
        RegisterDetailsActivity details = next(list, RegisterDetailsActivity.class);
        click(details.findViewById(R.id.titleBar), "编辑");
        AddRegisterActivity edit = next(details, AddRegisterActivity.class);
        // For a worker who has already left, the status field shows the state followed by the exit
        // date.
        assertEquals("离场2026-05-20", text(edit, R.id.status));
        ((EditText) edit.findViewById(R.id.remark)).setText("工资已结清");
        actions(edit).get(0).performClick();
        confirm();
        awaitToast("人员信息已修改");
        JsonObject worker = record("entryRegisters", 542);
        assertEquals("工资已结清", worker.get("remark").getAsString());
        // Saving an edit that only changes the remark keeps type 1 and the stored exit date; it
        // does not use today's date.
        assertEquals(1, worker.get("type").getAsInt());
        assertEquals("2026-05-20", worker.get("exitTime").getAsString());
    }

    @Test
    public void savesAWorkerOfflineThenEditsAndDeletesTheSavedOne() {
        RegisterListActivity list = roadTeam();
        AddRegisterActivity add = saveOffline(list, "孙强");
        // While offline the form hides the scan button, and submitting stores nothing on the
        // server.
        assertEquals(View.GONE, add.findViewById(R.id.cameraBtn).getVisibility());
        assertNull(server.getStore().first("entryRegisters", "name", "孙强"));

        RegisterCacheListActivity cache = cacheList(list, "孙强");
        // Tapping the saved entry reopens it in the same form used to register online.
        tapRow(cache, R.id.photoList, 0);
        AddRegisterActivity saved = next(cache, AddRegisterActivity.class);
        ((EditText) saved.findViewById(R.id.name)).setText("孙小强");
        actions(saved).get(0).performClick();
        confirm();
        // Submitting a saved entry while still offline closes the form; the cache then shows the
        // new name.
        assertTrue(saved.isFinishing());

        cache = cacheList(list, "孙小强");
        tapRow(cache, R.id.photoList, 0);
        AddRegisterActivity again = next(cache, AddRegisterActivity.class);
        // The delete button removes the saved entry; calling cacheList with no names then waits
        // for an empty cache.
        tap(again.findViewById(R.id.delBtn));
        assertEquals("数据已删除", latestToast());
        cacheList(list);
    }

    @Test
    public void uploadsASavedWorkerOnceOnlineWithTeamAndWorkTypePicked() {
        RegisterListActivity list = roadTeam();
        saveOffline(list, "孙强");
        // Restores the network info that saveOffline kept before removing it.
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        RegisterCacheListActivity cache = cacheList(list, "孙强");
        tapRow(cache, R.id.photoList, 0);
        AddRegisterActivity saved = next(cache, AddRegisterActivity.class);
        actions(saved).get(0).performClick();
        // The offline entry carries no work type, so the first upload attempt is refused with a
        // toast.
        assertEquals("请选择工种", latestToast());

        tap(saved.findViewById(R.id.register_workType));
        RegisterWorkTypeActivity workType = next(saved, RegisterWorkTypeActivity.class);
        choose(workType, R.id.spinner_workType, "钢筋工");
        tap(workType.findViewById(R.id.workType_btn));
        // returnTo hands the picker's result back to the form before the next picker opens.
        returnTo(saved, workType);
        tap(saved.findViewById(R.id.register_team));
        RegisterTeamActivity team = next(saved, RegisterTeamActivity.class);
        // The four spinners are chosen from the top down: organisation, department, line and then
        // team.
        choose(team, R.id.sp_org, "城北快速路项目");
        choose(team, R.id.sp_dept, "工程部");
        choose(team, R.id.sp_line, "一工区");
        choose(team, R.id.sp_team, "桥面二班");
        tap(team.findViewById(R.id.team_btn));
        returnTo(saved, team);
        // 桥面二班 already has 黄海 as 602001
        await(() -> "602002".equals(text(saved, R.id.jobNum)));
        actions(saved).get(0).performClick();
        confirm();
        awaitToast("人员信息已登记");

        JsonObject worker = server.getStore().first("entryRegisters", "name", "孙强");
        assertEquals(602, worker.get("teamId").getAsInt());
        // 531 is the id of 钢筋工, the work type picked above, and 602 is the id of the chosen team.
        assertEquals(531, worker.get("workTypeId").getAsInt());
        assertEquals("602002", worker.get("jobNo").getAsString());
        // Once uploaded, the worker leaves the cache and the cache list shows no names.
        cacheList(list);
    }

    @Test
    public void collectsPhotosNamedByIdNumberAndUploadsThemBehindTheServicePassword() throws IOException {
        RegisterListActivity list = roadTeam();
        // A wrong password only shows a toast; the right one opens the photo input screen.
        servicePassword(list, "123");
        assertEquals("服务密码错误", latestToast());
        servicePassword(list, "<SERVICE_PASSWORD>");
        InputPhotoActivity input = next(list, InputPhotoActivity.class);
        // A five-digit number is refused as an ID format error, and nothing is saved for it.
        collect(input, "known.png", "12345");
        assertEquals("身份证号码格式不正确", latestToast());
        collect(input, "known.png", "511302199705050032");
        assertEquals("保存成功", latestToast());
        // The third ID matches no worker in the store; the later upload keeps its file.
        collect(input, "unknown.png", "110101200001010015");

        actions(input).get(0).performClick();
        PhotoListActivity photos = next(input, PhotoListActivity.class);
        // The list holds the two saved photos, and each file is named after its ID number.
        assertEquals(2, list(photos, R.id.photoList).getCount());
        actions(photos).get(0).performClick();
        // After the upload, only the photo whose ID matched a worker leaves the list.
        await(() -> list(photos, R.id.photoList).getCount() == 1);
        assertEquals("110101200001010015.jpg", ((File) list(photos, R.id.photoList).getItemAtPosition(0)).getName());
        // Record 541 is the worker with the matching ID; its photo bytes must equal the blue
        // picture, which picture() writes again.
        String photo = record("entryRegisters", 541).get("photoPath").getAsString();
        assertArrayEquals(Files.readAllBytes(picture("known.png", Color.BLUE).toPath()), server.getStore().file(photo));
    }

    private static AddRegisterActivity add(RegisterListActivity list) {
        // Action 1 of the register list opens an empty registration form.
        actions(list).get(1).performClick();
        return next(list, AddRegisterActivity.class);
    }

    /** Fills what a registration needs besides work type, team and job number. */
    private static void fill(AddRegisterActivity add, String name, String idCard) {
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.age)).setText("26");
        ((EditText) add.findViewById(R.id.place)).setText("江西省赣州市");
        ((EditText) add.findViewById(R.id.idCard)).setText(idCard);
        // Sex is chosen from a popup, and pick() with no arguments accepts the date picker's
        // preset date.
        tap(add.findViewById(R.id.register_sex));
        choosePopup("男");
        tap(add.findViewById(R.id.register_date));
        pick();
    }

    /**
     * Network info taken away by saveOffline, kept so a test can restore it later.
     */
    private NetworkInfo online;

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** With no network, registers a worker of the list's team; the editor saves him on the device. */
    private AddRegisterActivity saveOffline(RegisterListActivity list, String name) {
        // The current network info must be read before it is set to null, or there would be
        // nothing left to restore.
        online = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        AddRegisterActivity add = add(list);
        // Every offline worker uses this same 18-digit ID, which passes the length check.
        fill(add, name, "360702199808080026");
        actions(add).get(0).performClick();
        confirm();
        // With no network, confirming saves on the device and closes the form instead of
        // uploading.
        assertTrue(add.isFinishing());
        return add;
    }

    /** Opens the saved (not uploaded) workers and waits for these names. */
    private static RegisterCacheListActivity cacheList(RegisterListActivity list, String... names) {
        // Action 0 of the register list opens the cache of saved workers.
        actions(list).get(0).performClick();
        RegisterCacheListActivity cache = next(list, RegisterCacheListActivity.class);
        awaitNames(cache, R.id.photoList, names);
        return cache;
    }

    /** Long-presses the list's title and answers the service-password prompt. */
    private static void servicePassword(RegisterListActivity list, String password) {
        ((ViewGroup) list.findViewById(R.id.titleBar)).getChildAt(1).performLongClick();
        // Only the dialog opened most recently is used, and its content view is the password field
        // itself.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks a picture (always the same blue one) and saves it under an ID number. */
    private static void collect(InputPhotoActivity input, String picture, String idCard) throws IOException {
        tap(input.findViewById(R.id.photo));
        pick(input, picture(picture, Color.BLUE).getAbsolutePath());
        ((TextView) input.findViewById(R.id.idCard)).setText(idCard);
        tap(input.findViewById(R.id.saveBtn));
    }
}
