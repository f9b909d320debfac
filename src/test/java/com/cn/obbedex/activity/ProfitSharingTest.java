/*
 * A single Robolectric test checks the invitation screen against the user's profile from the test
 * backend, then checks the share dialog that the screen opens. The invite code is read from
 * user/detail beforehand, so the screen must show that same value. A new account must show an
 * invite count of 0. Tapping the Twitter entry must only dismiss the dialog.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.dialog.ShareDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My invite code and invite count, and sharing the invitation (the Twitter stand-in opens nothing). */
@RunWith(RobolectricTestRunner.class)
public class ProfitSharingTest {

    @Test
    public void showsInviteCodeAndShares() throws Exception {
        TestSupport.signIn("13700000031");
        // The expected code is taken from the same backend the screen loads from, so it is never
        // hard-coded.
        String code = new JSONObject(TestSupport.post("user/detail", "")).getJSONObject("data").getString("inviteCode");
        ProfitSharingActivity sharing = Robolectric.buildActivity(ProfitSharingActivity.class).setup().get();
        TextView inviteCode = sharing.findViewById(R.id.tvInviteCode);
        TextView count = sharing.findViewById(R.id.tvCount);
        // Both fields fill asynchronously, and waiting on them together means a pass needs both of
        // them set.
        waitFor(() -> code.equals(inviteCode.getText().toString()) && "0".equals(count.getText().toString()));

        tap(sharing.findViewById(R.id.viewInvite));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(ShareDialog.class, share.getClass());
        tap(share.findViewById(R.id.Twitter_ll));
        // Choosing the entry closes the dialog; no started activity is checked.
        assertFalse(share.isShowing());
    }
}
