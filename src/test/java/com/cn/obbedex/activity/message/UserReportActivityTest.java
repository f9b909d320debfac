/*
 * Opens the report screen as one account against another, whose id goes in the user_id extra. The
 * form is driven in order: an empty submit is refused, every report kind is touched, text is
 * written, two photos are added, and the submit finishes the screen with the success toast. The
 * class's phone-size qualifier gives a real layout, so touch() shows whether each kind and the add
 * footer can be reached on screen.
 */
package com.cn.obbedex.activity.message;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.BecomeAnchorTest;
import com.cn.obbedex.app.App;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Report a user from the in-room user card (or profile "more"): pick a reason, write, send.
 * On a phone-sized screen every report kind and the add-photo footer can be touched, the footer still after two photos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserReportActivityTest {

    @Test
    public void reportWithReasonAndTextIsSent() throws Exception {
        String target = TestSupport.signIn("13700137011").getUserId();
        // The second sign-in makes the reporter the current user. The first only supplied the
        // target's id.
        TestSupport.signIn("13700137012");
        Intent intent = new Intent(App.getInstance(), UserReportActivity.class).putExtra("user_id", target);
        UserReportActivity report = Robolectric.buildActivity(UserReportActivity.class, intent).setup().get();
        TagFlowLayout types = report.findViewById(R.id.tfl_type);
        // Report kinds and the target's name load asynchronously. Clicks wait until both have
        // appeared.
        waitFor(() -> types.getChildCount() > 0 && ((TextView) report.findViewById(R.id.tv_name)).getText().length() > 0);

        // Submitting before a kind is chosen is refused at once with the choose-a-kind toast.
        report.findViewById(R.id.ll_confirm).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        // Every kind is touched rather than clicked, so a kind placed off screen would not be
        // selected.
        for (int i = 0; i < types.getChildCount(); i++) {
            TestSupport.touch(types.getChildAt(i));
        }
        ((EditText) report.findViewById(R.id.et_report_content)).setText("在房间里骂人");
        shadowOf(Looper.getMainLooper()).idle();
        // Granting camera and storage up front lets the photo picker open without a permission
        // prompt.
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // two photos picked from the gallery and cropped
        RecyclerView photos = report.findViewById(R.id.photo_recycler_view);
        // The add footer is found by its text, because it sits in the same list as the photos.
        TextView add = TestSupport.textContaining(photos, "添加");
        // Item counts after each photo: one photo plus the footer gives 2, and a second photo
        // gives 3.
        for (int rows : new int[] {2, 3}) { // the photos and 添加
            TestSupport.touch(add);
            BecomeAnchorTest.pickPhoto(report, BecomeAnchorTest.picture());
            waitFor(() -> photos.getAdapter().getItemCount() == rows);
        }
        // After two photos the footer still opens the chooser, whose second item is the
        // pick-from-gallery option.
        TestSupport.touch(add);
        assertEquals("从相册选择", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1));
        // Dismissed so the dialog does not sit over the submit bar.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // with a kind and words, 提交's word takes the ready bar's colour
        assertEquals(report.getColor(R.color.color111111), TestSupport.shownText(report.findViewById(R.id.ll_confirm), "提交").getCurrentTextColor());
        TestSupport.touch(report.findViewById(R.id.ll_confirm));
        // A successful report finishes the screen and shows the success toast.
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
