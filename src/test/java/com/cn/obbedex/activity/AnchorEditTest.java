package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J30 for an anchor: from my own anchor page to EditActivity; the sex I pick is read back after the screen restarts. */
@RunWith(RobolectricTestRunner.class)
public class AnchorEditTest {

    private static EditActivity openEdit(String me) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorDetailActivity.class).putExtra("uid", me);
        AnchorDetailActivity page = Robolectric.buildActivity(AnchorDetailActivity.class, intent).setup().get();
        tap(page.findViewById(R.id.ed_profile_bt));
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

        tap(edit.findViewById(R.id.parent_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        tap(sex.findViewById(R.id.male));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvMale).getVisibility());

        EditActivity again = openEdit(me);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvMale).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tvFemale).getVisibility());
    }

    /** An approved anchor's avatar is not under review: a tap on it leads to picking a new one. */
    @Test
    public void newAvatarIsReadBack() throws Exception {
        String me = VideoCallPriceTest.certifiedAnchor("13700000072");
        EditActivity edit = openEdit(me);
        assertEquals(View.GONE, edit.findViewById(R.id.iv_stamp).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(edit.findViewById(R.id.icon));
        // anchors are first told what a photo must show (AddPhotosDialog)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        BecomeAnchorTest.pickPhoto(edit, BecomeAnchorTest.picture());
    }
}
