package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.data.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Profile editing for an anchor, on a phone-sized screen: from my own anchor page to EditActivity; the sex I pick is read back after the screen restarts, the birthday is kept as picked, a new avatar and album photo are kept, a confirmed delete removes a photo and a video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnchorEditTest {

    private static EditActivity openEdit(String me) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorDetailActivity.class).putExtra("uid", me);
        AnchorDetailActivity page = Robolectric.buildActivity(AnchorDetailActivity.class, intent).setup().get();
        touch(page.findViewById(R.id.ed_profile_bt));
        EditActivity edit = next(page, EditActivity.class);
        TextView id = edit.findViewById(R.id.id_txt);
        waitFor(() -> me.equals(id.getText().toString()));
        return edit;
    }

    @Test
    public void sexIsReadBack() throws Exception {
        String me = VideoCallPriceTest.certifiedAnchor("13700000071");
        EditActivity edit = openEdit(me);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvFemale).getVisibility());

        touch(edit.findViewById(R.id.parent_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        tap(sex.findViewById(R.id.male));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvMale).getVisibility());

        EditActivity again = openEdit(me);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvMale).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tvFemale).getVisibility());
    }

    @Test
    public void birthdayIsKeptAsPicked() throws Exception {
        EditActivity edit = openEdit(VideoCallPriceTest.certifiedAnchor("13700000075"));
        touch(edit.findViewById(R.id.parent_age2));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view1)).setCurrentItem(1990 - 1950);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        String shown = ((TextView) edit.findViewById(R.id.age_txt)).getText().toString();
        waitFor(() -> shown.equals(ageOnBackend()));
    }

    private static String ageOnBackend() {
        try {
            return new JSONObject(TestSupport.post("user/detail", "")).getJSONObject("data").getString("age");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A photo picked and cropped after the tap on the view; anchors are first told what a photo must show (AddPhotosDialog). */
    private static void pickPhoto(EditActivity edit, View view) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(view);
        Dialog tell = ShadowDialog.getLatestDialog();
        TestSupport.assertWhole(tell);
        touch(tell.findViewById(R.id.btn_ok));
        BecomeAnchorTest.pickPhoto(edit, BecomeAnchorTest.picture());
    }

    /** An approved anchor's avatar is not under review: a tap on it picks a new one, which user/detail then gives. */
    @Test
    public void newAvatarIsReadBack() throws Exception {
        String me = VideoCallPriceTest.certifiedAnchor("13700000072");
        EditActivity edit = openEdit(me);
        assertEquals(View.GONE, edit.findViewById(R.id.iv_stamp).getVisibility());
        pickPhoto(edit, edit.findViewById(R.id.icon));
        // the screen keeps what user/detail answers after user/edit
        waitFor(() -> User.getAppUserAvatar().contains("/storage/file/"));
        assertEquals(User.getAppUserAvatar(), new JSONObject(TestSupport.post("user/detail", "")).getJSONObject("data").getString("avatar"));
    }

    @Test
    public void newAlbumPhotoIsListed() throws Exception {
        String me = VideoCallPriceTest.certifiedAnchor("13700000073");
        EditActivity edit = openEdit(me);
        RecyclerView photos = edit.findViewById(R.id.photo_recycler_view);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        pickPhoto(edit, BecomeAnchorTest.footer(edit, R.id.photo_recycler_view));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.textContaining(loading.getWindow().getDecorView(), "加载中"));
        waitFor(() -> !loading.isShowing());
        JSONArray listed = new JSONObject(TestSupport.post("product/page", "userId=" + me + "&type=2")).getJSONObject("data").getJSONArray("rows");
        assertEquals(2, listed.length());
        assertTrue(listed.getJSONObject(0).getString("url").contains("/storage/file/"));
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
    }

    /** An anchor confirms each delete in a dialog (DeletePhotoDialog, DeleteVdioDialog); its 确定 deletes the photo and the video. */
    @Test
    public void confirmedDeletesAreGone() throws Exception {
        String me = VideoCallPriceTest.certifiedAnchor("13700000074");
        EditActivity edit = openEdit(me);
        for (int id : new int[] {R.id.photo_recycler_view, R.id.video_recycler_view}) {
            RecyclerView list = edit.findViewById(id);
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            int count = list.getAdapter().getItemCount();
            touch(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.close));
            Dialog sure = ShadowDialog.getLatestDialog();
            TestSupport.assertWhole(sure);
            touch(sure.findViewById(R.id.btn_ok));
            waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        }
        assertEquals(0, new JSONObject(TestSupport.post("product/page", "userId=" + me)).getJSONObject("data").getJSONArray("rows").length());
    }
}
