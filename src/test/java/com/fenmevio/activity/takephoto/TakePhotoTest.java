/*
 * Drives the photo-post screens end to end under Robolectric with the inherited quality-test
 * helpers. Each test signs in, opens the post list from the home entry and waits for its rows,
 * then taps through the list, detail, publish and visibility-chooser screens. Results are checked
 * on screen (row texts, hidden edit buttons, toasts) and in the fake server's store through
 * record(table, id). One account sees two posts and has no camera action; the other sees three,
 * can publish and owns the first row. Row counts and the ids 4 and 5 come from the seeded store
 * and must change with it.
 */
package com.fenmevio.activity.takephoto;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevio.R;
import com.fenmevio.activity.quality.ChoiceProjectActivity;
import com.fenmevio.activity.quality.QualityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Photo posts from the home screen: the list a user may see and its search, one post, publishing
 * with pictures and who may see it, and editing and deleting one's own private post.
 */
public class TakePhotoTest extends QualityTest {

    /**
     * Returns the list only once it holds the expected number of rows, so callers can read rows at
     * once; a count the seed never produces leaves every caller waiting on it.
     */
    private static TakePhotoListActivity openPosts(String user, String pw, int rows) {
        TakePhotoListActivity posts = open(signIn(user, pw), "拍照发布", TakePhotoListActivity.class);
        awaitRows(posts, R.id.take_photo_lv, rows);
        return posts;
    }

    @Test
    public void postsShownAreThoseTheUserMaySeeAndASearchOpensTheRowShown() {
        TakePhotoListActivity posts = openPosts("zl_putong", "333333", 2);
        ListView list = list(posts, R.id.take_photo_lv);
        assertEquals("路基压实", text(row(list, 0), R.id.item_take_photo_title));
        assertEquals("部分可见", text(row(list, 0), R.id.item_take_photo_power));
        // This row belongs to someone else, so its edit control is hidden rather than disabled.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_take_photo_edit).getVisibility());
        // no right to publish: no camera in the title bar
        assertEquals(0, actions(posts).size());

        ((TextView) posts.findViewById(R.id.take_photo_et_search)).setText("1号");
        // Typing alone narrows the list, with no separate submit; the click that follows must open
        // the filtered row, not the first row of the full list.
        assertEquals(1, rows(list));
        clickRow(list, 0);
        TakePhotoDetailActivity detail = next(posts, TakePhotoDetailActivity.class);
        assertEquals("钢筋绑扎", text(detail, R.id.take_photo_detail_title));
    }

    @Test
    public void postShowsAllItHolds() {
        TakePhotoListActivity posts = openPosts("zl_putong", "333333", 2);
        clickRow(list(posts, R.id.take_photo_lv), 0);
        TakePhotoDetailActivity detail = next(posts, TakePhotoDetailActivity.class);
        // Row 0 is the first post; the power field here shows the chosen unit's name, whereas the
        // list row showed only the visibility mode.
        assertEquals("路基压实", text(detail, R.id.take_photo_detail_title));
        assertEquals("K2+300段压实度检测", text(detail, R.id.take_photo_detail_content));
        assertEquals("赵质检", text(detail, R.id.take_photo_detail_per));
        assertEquals("路基K2+300", text(detail, R.id.take_photo_detail_location));
        assertEquals("2026-05-08 08:30", text(detail, R.id.take_photo_detail_time));
        assertEquals("路基二队", text(detail, R.id.take_photo_detail_power));
    }

    @Test
    public void postIsPublishedWithItsPicturesForTheUnitsChosen() throws Exception {
        // The generated file's bytes are compared at the end with what the server kept.
        File photo = picture("pier.png", Color.GREEN);
        TakePhotoListActivity posts = openPosts("zl_zhijian", "111111", 3);
        // The camera action is added only after the publishing right is known, so it is awaited
        // instead of being read straight away.
        await(() -> actions(posts).size() == 1);
        clickAction(posts);
        pickPictures(posts, photo);
        TakePhotoActivity publish = next(posts, TakePhotoActivity.class);
        // Submitting before any title is filled must stop at the title message and create nothing.
        clickAction(publish);
        confirm();
        assertEquals("请填写标题", latestToast());

        describe(publish, "墩柱浇筑", "2号桥墩墩柱浇筑完成");
        tap(publish.findViewById(R.id.take_photo_power));
        // The partial-visibility choice is what opens the unit chooser awaited on the next line.
        choose("谁可以看(部分可见)");
        ChoiceProjectActivity who = next(publish, ChoiceProjectActivity.class);
        check((ListView) who.findViewById(R.id.tree_lv), "路基二队");
        clickAction(who);
        returnTo(publish, who);
        clickAction(publish);
        confirm();

        // The publish screen finishes only after the save is accepted, so the store is read after
        // this wait.
        await(publish::isFinishing);
        // The new post takes id 5, the next one after the three seeded posts.
        JsonObject post = record("snapshots", 5);
        assertEquals("2号桥墩", post.get("locationName").getAsString());
        // The chosen unit is stored twice: its id as a string in checkOrgId and its name in
        // checkOrgIdStr.
        assertEquals("402", post.get("checkOrgId").getAsString());
        assertEquals("路基二队", post.get("checkOrgIdStr").getAsString());
        assertEquals(401, post.get("userId").getAsInt());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), keptPicture(post.getAsJsonArray("picsList").get(0).getAsJsonObject(), ""));
    }

    @Test
    public void postStaysPublicWhenNoUnitIsChosen() throws Exception {
        TakePhotoListActivity posts = openPosts("zl_zhijian", "111111", 3);
        await(() -> actions(posts).size() == 1);
        clickAction(posts);
        pickPictures(posts, picture("gate.png", Color.RED));
        TakePhotoActivity publish = next(posts, TakePhotoActivity.class);
        describe(publish, "门架", "门架安装");
        tap(publish.findViewById(R.id.take_photo_power));
        choose("谁可以看(部分可见)");
        ChoiceProjectActivity who = next(publish, ChoiceProjectActivity.class);
        // Confirms the chooser with nothing ticked.
        clickAction(who);
        returnTo(publish, who);
        clickAction(publish);
        confirm();

        await(publish::isFinishing);
        // A flag of 0 is what the store holds here, while an edited restricted post keeps 1.
        assertEquals(0, record("snapshots", 5).get("isPublic").getAsInt());
    }

    @Test
    public void ownPrivatePostIsEditedWithItsPictures() throws Exception {
        File photo = picture("night.png", Color.YELLOW);
        TakePhotoListActivity posts = openPosts("zl_zhijian", "111111", 3);
        ListView list = list(posts, R.id.take_photo_lv);
        assertEquals("夜间施工", text(row(list, 0), R.id.item_take_photo_title));
        // The second row is not this user's, so only the first offers editing.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_take_photo_edit).getVisibility());
        row(list, 0).findViewById(R.id.item_take_photo_edit).performClick();
        TakePhotoActivity edit = next(posts, TakePhotoActivity.class);
        assertEquals("1号桥墩", text(edit, R.id.take_photo_location_tv));
        GridView grid = (GridView) edit.findViewById(R.id.take_photo_gridView);
        // Removing a picture goes to the server at once: the assertion below reads the store
        // before the edit is saved.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_del).performClick();
        // After the delete, one cell remains, and position 0 is clicked next to add a replacement
        // picture.
        await(() -> grid.getAdapter().getCount() == 1);
        assertEquals(0, record("snapshots", 4).getAsJsonArray("picsList").size());
        grid.performItemClick(null, 0, 0);
        pickPictures(edit, photo);
        ((TextView) edit.findViewById(R.id.take_photo_title)).setText("夜间浇筑");
        clickAction(edit);
        confirm();

        await(edit::isFinishing);
        JsonObject post = record("snapshots", 4);
        assertEquals("夜间浇筑", post.get("title").getAsString());
        // Changing the title and picture leaves the post's visibility flag as it was.
        assertEquals(1, post.get("isPublic").getAsInt());
        JsonArray pics = post.getAsJsonArray("picsList");
        assertEquals(1, pics.size());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), keptPicture(pics.get(0).getAsJsonObject(), ""));
    }

    @Test
    public void ownPrivatePostIsDeleted() {
        TakePhotoListActivity posts = openPosts("zl_zhijian", "111111", 3);
        ListView list = list(posts, R.id.take_photo_lv);
        // Deletion needs the confirm dialog; without it the row and the record stay.
        row(list, 0).findViewById(R.id.item_take_photo_delete).performClick();
        confirm();
        // Three rows drop to two, the record is gone, and the next post moves up to the top.
        await(() -> rows(list) == 2);
        assertNull(record("snapshots", 4));
        assertEquals("路基压实", text(row(list, 0), R.id.item_take_photo_title));
    }

    /** Fills in a new post's title and text and places it at 2号桥墩. */
    private static void describe(TakePhotoActivity publish, String title, String content) {
        ((TextView) publish.findViewById(R.id.take_photo_title)).setText(title);
        ((TextView) publish.findViewById(R.id.take_photo_content_et)).setText(content);
        // Location comes from the tree picker, and returnTo brings the publish screen back with
        // the chosen place filled in.
        tap(publish.findViewById(R.id.take_photo_location));
        TakePhotoSelectTreeActivity where = next(publish, TakePhotoSelectTreeActivity.class);
        check((ListView) where.findViewById(R.id.treeList), "2号桥墩");
        clickAction(where);
        returnTo(publish, where);
    }
}
