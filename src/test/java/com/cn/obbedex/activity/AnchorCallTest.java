/*
 * A user with no coins opens an anchor's page, starts a chat and calls from it. The call screen
 * shows the anchor's name as the backend gives it and offers a top-up. The first time the user
 * cancels: the screen closes and no call record is left. The second time the user accepts and
 * lands on the wallet.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.textContaining;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.audioroom.RoomTestSupport;
import com.cn.obbedex.dialog.AvchantBalanceTipDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** From an anchor's page the user chats and calls; with no coins the call screen offers a top-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnchorCallTest {

    @Test
    public void callWithoutCoinsOffersTopUp() throws Exception {
        String anchor = VideoCallPriceTest.certifiedAnchor("13700000081");
        // The anchor's app never signs in to the IM; the backend registered the anchor's name and
        // avatar with the IM when it made the account and when they changed, which the call reads.
        P2PChatTest.signIn("13700000082");
        MainActivity main = RoomTestSupport.home("13700000082").get();
        // Camera, microphone and storage are granted beforehand, so the call screen goes straight
        // to the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent(main, AnchorDetailActivity.class).putExtra("uid", anchor);
        AnchorDetailActivity page = Robolectric.buildActivity(AnchorDetailActivity.class, intent).setup().get();
        TextView id = page.findViewById(R.id.tv_user_id);
        // Waits for the page to show the anchor's id, which shows its data has loaded before the
        // buttons are used.
        waitFor(() -> ("ID: " + anchor).equals(id.getText().toString()));
        tap(page.findViewById(R.id.bt_sendmessage));
        P2PMsgActivity chat = next(page, P2PMsgActivity.class);
        tap(textContaining(chat.getWindow().getDecorView(), "通话"));
        AVChatActiviity call = next(chat, AVChatActiviity.class);
        // The expected name is read from the backend and not hard-coded.
        String name = new JSONObject(TestSupport.post("user/detail", "id=" + anchor)).getJSONObject("data").getString("name");
        assertEquals(name, ((TextView) call.findViewById(R.id.noanswerName)).getText().toString());

        // The backend refuses the call room for want of a minute's coins; the screen offers a top-up.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AvchantBalanceTipDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt must fit entirely within the 360x640 screen.
        TestSupport.assertWhole(prompt);
        TestSupport.touch(prompt.findViewById(R.id.btn_cancel));
        assertTrue(call.isFinishing());
        // A refused call room leaves no entry in the call list.
        assertTrue(TestSupport.post("message/video-call/page", "queryType=ALL&page=0&size=10").contains("\"totalCount\":0"));

        // Called again, the user takes the top-up.
        tap(textContaining(chat.getWindow().getDecorView(), "通话"));
        AVChatActiviity again = next(chat, AVChatActiviity.class);
        // Waits for a new prompt, not the cancelled one, before pressing its OK.
        waitFor(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() instanceof AvchantBalanceTipDialog);
        TestSupport.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        next(again, WalletActivity.class);
    }
}
