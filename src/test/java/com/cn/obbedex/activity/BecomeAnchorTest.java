/*
 * Runs the anchor certification flow end to end: a user with a filled-in profile goes from the Me
 * tab through BecomeAuthActivity to AuthCertificationActivity, whose first submit is refused. The
 * test then supplies photos, a video, voice clips, a birthday and tags, answering each picker
 * through activity results and dialogs. The helpers answer, footer, picture and pickPhoto answer
 * those requests as the host's gallery and crop screens would. The form's HTTP client is swapped
 * by reflection for one that holds back the video thumbnail's upload. After the second submit, the
 * backend's user/detail and product/page answers are checked for the tags, the age and the five
 * uploaded works.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.touch;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.data.Url;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** From "become an anchor" to the certification form, which is not sent while incomplete, and is sent once complete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BecomeAnchorTest {

    /** The screen's latest request for a result is answered with RESULT_OK and the data, as the host's screen would; the screen is laid out again. */
    private static void answer(Activity screen, Intent data) {
        // This takes the intent the screen started most recently for a result, so it must follow
        // right after the touch that opened the picker. Idling the main looper afterwards runs the
        // screen's result handling before the caller reads any views.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "add" view at the end of the screen's photo or video list, scrolled to (a photo is as wide as the list). */
    static View footer(Activity form, int id) {
        RecyclerView list = form.findViewById(id);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. With
        // a photo as wide as the list, the last item sits off-screen until the list is scrolled to
        // it and the looper has run the layout.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The footer item's root is a ViewGroup, and the view that takes the touch is its first
        // child.
        return ((ViewGroup) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView).getChildAt(0);
    }

    /** A small JPEG file, as a photo on the device. */
    public static File picture() throws Exception {
        // Each call gets a unique temporary name. The caller reuses one file for both photos.
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        return picture;
    }

    /** In the screen's pick dialog, the gallery: the picture picked there and cropped, as the host's gallery and crop screens give them back. */
    public static void pickPhoto(Activity screen, File picture) throws Exception {
        // Item 1 is the gallery entry. The pick dialog must already be showing, opened by the
        // caller's touch on the footer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(screen, new Intent().setData(Uri.fromFile(picture)));
        // The gallery answer makes the screen start a crop request. Its EXTRA_OUTPUT names the
        // file the screen will read back, so the picture is copied under that name into
        // Url.savePath before the crop result arrives.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Files.copy without REPLACE_EXISTING throws if a file of that name is already in
        // Url.savePath. Each crop must therefore name a new output file.
        Files.copy(picture.toPath(), new File(Url.savePath, output.getLastPathSegment()).toPath());
        // The result goes to the crop intent held above, because that intent has already been
        // taken off the started-activity queue.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** A photo picked from the gallery and cropped, added to the form's photos. */
    private static void addPhoto(AuthCertificationActivity form, File picture) throws Exception {
        // The photo list's footer opens the pick dialog that pickPhoto then answers.
        touch(footer(form, R.id.photo_recycler_view));
        pickPhoto(form, picture);
    }

    @Test
    public void incompleteApplicationIsNotSentACompleteOneIs() throws Exception {
        String phone = "13700000051";
        String me = TestSupport.signIn(phone).getUserId();
        // Sets avatar, city, height and signature on the backend before the form loads the
        // profile.
        TestSupport.post("user/edit", "avatar=http://127.0.0.1/a.jpg&city=北京&height=170&signature=你好");
        MainActivity main = RoomTestSupport.meTab(phone);
        tap(main.findViewById(R.id.become_anchor));
        BecomeAuthActivity become = next(main, BecomeAuthActivity.class);
        tap(become.findViewById(R.id.auth_certification));
        AuthCertificationActivity form = next(become, AuthCertificationActivity.class);
        // the video's thumbnail (the file faceName) is answered only once the photos' answers are in
        // and have taken the loading dialog down
        OkHttpClient.Builder slow = new OkHttpClient.Builder().addInterceptor(chain -> {
            Response answer = chain.proceed(chain.request());
            String part = ((MultipartBody) chain.request().body()).part(0).headers().get("Content-Disposition");
            // Only the upload whose first multipart part's Content-Disposition contains faceName
            // is held. The loop polls every 10 ms until the loading dialog hides. The response has
            // already been received, so only its return to the form is delayed.
            while (part.contains(ReflectionHelpers.getField(form, "faceName")) && form.getmLoadingDialog().isShowing()) {
                LockSupport.parkNanos(10_000_000);
            }
            return answer;
        });
        // Both fields are set, so whichever client the form builds or uses carries the
        // interceptor.
        ReflectionHelpers.setField(form, "httpBuilder", slow);
        ReflectionHelpers.setField(form, "okHttpClient", slow.build());
        // The id text fills once the profile request is answered. Waiting for it makes sure the
        // empty submit below tests an incomplete form, not a form that is still loading.
        waitFor(() -> me.equals(((TextView) form.findViewById(R.id.id_txt)).getText().toString()));
        touch(form.findViewById(R.id.tv_finish));
        assertEquals("Please fill in the information", ShadowToast.getTextOfLatestToast());
        // A refused submit starts no screen.
        assertNull(shadowOf(form).getNextStartedActivity());
        touch(form.findViewById(R.id.avatar_tip_tip));
        // assertWhole checks the tip dialog against the 360x640dp screen. Its btn_tip then closes
        // it.
        TestSupport.assertWhole(ShadowDialog.getLatestDialog());
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip));

        // Granted before the pickers are touched, so the screen has no permission request to wait
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        File picture = picture();
        addPhoto(form, picture);
        addPhoto(form, picture);
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // what the host's media framework reads from the clip: 9 s of 64x64 frames
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        // The frame is registered at 4,500,000 µs, half of the 9000 ms duration above. That is the
        // time the screen's thumbnail is taken from.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 4500000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        touch(footer(form, R.id.video_recycler_view));
        // The video answer carries only the file URI. The screen reads the size, duration and
        // frame from the retriever metadata registered above.
        answer(form, new Intent().setData(Uri.fromFile(video)));
        touch(form.findViewById(R.id.voice_ll));
        // These extras become the works of type 3 with texts GREET and REPLY, and keep their own
        // URLs in the final check.
        answer(form, new Intent().putExtra("GREETURL", "http://127.0.0.1/greet.aac").putExtra("GREETDURATION", 5L)
                .putExtra("REPLYURL", "http://127.0.0.1/reply.aac").putExtra("REPLYDURATION", 6L));

        touch(form.findViewById(R.id.parent_age2));
        Dialog date = ShadowDialog.getLatestDialog();
        // 1 January, 28 years ago (the wheels start at 1950)
        ((WheelView) date.findViewById(R.id.wheel_view1)).setCurrentItem(LocalDate.now().getYear() - 28 - 1950);
        tap(date.findViewById(R.id.commit));
        // The birthday is 1 January, already past this year, so the age is exactly 28.
        assertEquals("28", ((TextView) form.findViewById(R.id.age_txt)).getText().toString());

        touch(form.findViewById(R.id.parent_tag));
        Intent askTags = shadowOf(form).getNextStartedActivityForResult().intent;
        // The tags screen is built by hand from the intent the form asked for. Its result code and
        // intent are then handed back to the form under that same intent.
        ImageTagActivity tags = Robolectric.buildActivity(ImageTagActivity.class, askTags).setup().get();
        RecyclerView list = tags.findViewById(R.id.super_recycler_view);
        // Waits for the four tags the backend returns.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // Measuring and laying out at 1000x2000 px gives every row a view holder, so positions 0
        // and 2 can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_pl));
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tag_pl));
        tap(tags.findViewById(R.id.submit));
        shadowOf(form).receiveResult(askTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("阳光", ((TextView) form.findViewById(R.id.tag2)).getText().toString());

        touch(form.findViewById(R.id.tv_finish));
        // The form finishes only after the held thumbnail upload and the submit have completed.
        waitFor(form::isFinishing);
        AttentioningActivity review = next(form, AttentioningActivity.class);
        assertEquals("完成", ((TextView) review.findViewById(R.id.tv_finish)).getText().toString());
        JSONObject detail = new JSONObject(TestSupport.post("user/detail", "")).getJSONObject("data");
        assertEquals("[\"温柔\",\"阳光\"]", detail.getJSONArray("tags").toString());
        assertEquals(28, detail.getInt("age"));
        JSONArray works = new JSONObject(TestSupport.post("product/page", "userId=" + me)).getJSONObject("data").getJSONArray("rows");
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < works.length(); i++) {
            JSONObject work = works.getJSONObject(i);
            // an uploaded file's URL is the backend's own address for it, ending in the file's name
            listed.add(work.getInt("type") + " " + work.getString("text") + " "
                    + work.getString("url").replaceFirst("^http://127\\.0\\.0\\.1:\\d+/storage/file/\\w+-.*\\.", "upload."));
        }
        // Sorting makes the comparison independent of the backend's row order. Type 1 (video)
        // comes first, then the two type 2 photos, then the type 3 voices.
        Collections.sort(listed);
        assertEquals(Arrays.asList("1  upload.mp4", "2  upload.jpg", "2  upload.jpg",
                "3 GREET http://127.0.0.1/greet.aac", "3 REPLY http://127.0.0.1/reply.aac"), listed);
    }
}
