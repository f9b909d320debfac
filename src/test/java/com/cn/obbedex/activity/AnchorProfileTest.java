package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.dialog.PostVideoSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import backend.WalletState;
import okhttp3.OkHttpClient;

/**
 * The anchor's page shows the gifts the anchor received on its gift wall; follow the
 * anchor there, open the anchor's video and like it; its 更多 offers 举报, then the kinds of report,
 * whole on the screen, and 其他 opens the report form, whose 添加 stays in the window after two photos.
 * On a phone-sized screen, 关注 is touched after scrolling the page; the 视频 tab shows the videos without the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnchorProfileTest {

    @Test
    public void followAnchorAndLikeVideo() throws Exception {
        String anchor = VideoCallPriceTest.certifiedAnchor("13700000061");
        WalletState.coinsFromPoints(TestSupport.signIn("13700000062").getUserId(), 10);
        TestSupport.post("gift/gift/batch", "giftId=1&count=1&receiverIds=" + anchor);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorDetailActivity.class).putExtra("uid", anchor);
        AnchorDetailActivity page = Robolectric.buildActivity(AnchorDetailActivity.class, intent).setup().get();
        TextView id = page.findViewById(R.id.tv_user_id);
        waitFor(() -> ("ID: " + anchor).equals(id.getText().toString()));
        waitFor(() -> TestSupport.shownText(page.findViewById(R.id.rv_gift_wall), "玫瑰 × 1") != null);
        assertNull(TestSupport.textContaining(page.getWindow().getDecorView(), "The content view in SmartRefreshLayout is empty"));
        TextView follow = page.findViewById(R.id.bt_floww);
        waitFor(() -> "关注".equals(follow.getText().toString()));
        touch(follow);
        waitFor(() -> "取消关注".equals(follow.getText().toString()));

        ((XTabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertNull(TestSupport.shownText(page.getWindow().getDecorView(), "玫瑰 × 1"));
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        waitFor(() -> "All videos (1)".equals(((TextView) page.findViewById(R.id.video_num)).getText().toString())
                && videos.findViewHolderForAdapterPosition(0) != null);
        tap(videos.findViewHolderForAdapterPosition(0).itemView);
        SquareShowActivity video = next(page, SquareShowActivity.class);
        TextView likes = video.findViewById(R.id.zan_count);
        assertEquals("0", likes.getText().toString());
        tap(video.findViewById(R.id.dianzan));
        waitFor(() -> "1".equals(likes.getText().toString()));

        // the video's 更多 shows 举报 first, then the kinds of report, whole on a phone's screen
        tap(video.findViewById(R.id.more_menu));
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull(TestSupport.shownText(menu, "色情低俗"));
        tap(TestSupport.shownText(menu, "举报"));
        assertNull(TestSupport.shownText(menu, "举报"));
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        tap(TestSupport.shownText(menu, "色情低俗"));
        assertEquals("感谢你的举报", ShadowToast.getTextOfLatestToast());

        // 其他 opens the report form; with two photos picked from the gallery its 添加 footer is still in the window
        tap(video.findViewById(R.id.more_menu));
        menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(TestSupport.shownText(menu, "举报"));
        touch(TestSupport.shownText(menu, "其他"));
        ReportingActivity form = next(video, ReportingActivity.class);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a photo in the gallery: the media store's record, and its file
        Uri photo = form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (Cursor record = form.getContentResolver().query(photo, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            record.moveToFirst();
            File file = new File(record.getString(0));
            file.getParentFile().mkdirs();
            Files.copy(BecomeAnchorTest.picture().toPath(), file.toPath());
        }
        TextView add = TestSupport.textContaining(form.findViewById(R.id.photo_recycler_view), "添加");
        for (String count : new String[] {"1/3", "2/3"}) {
            touch(add);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(photo));
            waitFor(() -> count.contentEquals(((TextView) form.findViewById(R.id.photo_page)).getText()));
        }
        touch(add);
        assertEquals("从相册选择", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1));
    }

    /** A video posted from the Me tab is on my page, and its 更多 deletes it; each dialog is whole at 360x640. */
    @Test
    public void postedVideoIsDeletedFromMyPage() throws Exception {
        // the Me tab shows 发布视频 to an anchor only
        VideoCallPriceTest.certifiedAnchor("13700000063");
        MainActivity main = RoomTestSupport.meTab("13700000063");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(main.findViewById(R.id.release_video));
        SendVideoActivity send = next(main, SendVideoActivity.class);
        pickClip(send);
        TestSupport.type(send, R.id.etTitle, "我的视频");
        waitFor(() -> ReflectionHelpers.getField(send, "postVideoUrlFace") != null);
        // the video's upload waits until its progress has been measured
        CompletableFuture<Void> measured = new CompletableFuture<>();
        ReflectionHelpers.setField(send, "okHttpClient", new OkHttpClient.Builder().addInterceptor(chain -> {
            measured.join();
            return chain.proceed(chain.request());
        }).build());
        touch(send.findViewById(R.id.rightImg));
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        measured.complete(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PostVideoSuccessDialog);
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        assertNotNull(TestSupport.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传成功"));
        waitFor(send::isFinishing);
        assertTrue(TestSupport.post("product/page/own", "").contains("我的视频"));

        tap(main.findViewById(R.id.icon));
        AnchorDetailActivity page = next(main, AnchorDetailActivity.class);
        ((XTabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        // the certification video and the posted one, newest first
        waitFor(() -> "All videos (2)".equals(((TextView) page.findViewById(R.id.video_num)).getText().toString())
                && videos.findViewHolderForAdapterPosition(0) != null);
        tap(videos.findViewHolderForAdapterPosition(0).itemView);
        SquareShowActivity video = next(page, SquareShowActivity.class);
        tap(video.findViewById(R.id.more_menu));
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        touch(TestSupport.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        touch(TestSupport.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(video::isFinishing);
        assertFalse(TestSupport.post("product/page/own", "").contains("我的视频"));
    }

    /** Picks a clip on the post-video screen: what the host's media framework reads from it is 9 s of 64x64 frames. */
    private static void pickClip(SendVideoActivity send) throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 4500000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        touch(send.findViewById(R.id.rlSelectVideo));
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
    }

    /** A clip picked before the camera and storage are allowed gets its cover uploaded once they are. */
    @Test
    public void videoPickedBeforeThePermissionGetsItsCover() throws Exception {
        VideoCallPriceTest.certifiedAnchor("13700000064");
        MainActivity main = RoomTestSupport.meTab("13700000064");
        touch(main.findViewById(R.id.release_video));
        SendVideoActivity send = next(main, SendVideoActivity.class);
        pickClip(send);
        ShadowActivity.PermissionsRequest asked = shadowOf(send).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        send.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> ReflectionHelpers.getField(send, "postVideoUrlFace") != null);
    }
}
