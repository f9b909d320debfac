/*
 * Plays both ends of a video call. The caller is given 100 coins and creates the call room. The
 * anchor's app then receives the invitation as a custom notification, and the call screen opens.
 * The anchor answers, which charges the first minute. The call is then stretched to 2:05 and hung
 * up. The caller's balance and the call list's duration text show that three minutes were billed.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.data.User;
import com.cn.obbedex.nim.AVChatProfile;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.CallState;
import backend.WalletState;

/**
 * Another user's call reaches the anchor's call screen; the anchor answers, talks two minutes
 * and a bit and hangs up: the caller pays three minutes, and the call record keeps its length.
 */
@RunWith(RobolectricTestRunner.class)
public class AVChatActiviityTest {

    @Test
    public void incomingCallIsAnsweredAndHungUp() throws Exception {
        String a = VideoCallPriceTest.certifiedAnchor("13500135201");
        // The anchor's price is 20 coins a minute, and the charges checked below are worked out
        // from it.
        TestSupport.post("user/anchor/price/adjust", "price=20");
        String b = P2PChatTest.signIn("13500135202");
        String bName = User.getAppUserName();
        // the caller's coins come from points exchanged
        WalletState.earnPoints(b, 100);
        TestSupport.post("user/setSecondaryPassWord", "userId=" + b + "&password=123456&confirmPassword=123456");
        TestSupport.post("account/integralToCoin", "userId=" + b + "&amount=100&currency=INTEGRAL&secondPassword=123456");
        // The caller's app: the backend makes the call room, the AVChat engine its channel, and
        // the invitation goes to the callee as a custom notification.
        String room = new JSONObject(TestSupport.post("message/room/create", "userId=" + a))
                .getJSONObject("data").getString("roomId");
        // Creates the call channel on the caller's side under the same room id that the backend
        // returned.
        AVChatManager.getInstance().createRoom(room, null, null);

        // From here the test acts as the anchor, who logs in to the IM and registers the call
        // observer before the invitation arrives.
        P2PChatTest.signIn("13500135201");
        P2PChatTest.nimLogin(a);
        AVChatProfile.sharedInstance().registerObserver(true);
        CustomNotification invite = new CustomNotification();
        invite.setSessionId(b);
        invite.setSessionType(SessionTypeEnum.P2P);
        // The content names the room, the caller's account and name, and an empty avatar.
        invite.setContent(new JSONObject().put("avchatType", 13).put("room", room).put("account", b)
                .put("callName", bName).put("callAvater", "").toString());
        MsgServiceImpl.getInstance().receiveCustomNotification(invite);

        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The call screen is started from the application rather than an activity, so the
        // application's started intents are polled.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent started = next[0];
        assertEquals(AVChatActiviity.class.getName(), started.getComponent().getClassName());
        AVChatActiviity call = Robolectric.buildActivity(AVChatActiviity.class, started).setup().get();
        assertEquals(bName, ((TextView) call.findViewById(R.id.noanswerName)).getText().toString());

        // Camera and microphone are granted before answering, so answering does not wait on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        call.findViewById(R.id.answer).performClick();
        TextView time = call.findViewById(R.id.time);
        waitFor(() -> time.getVisibility() == View.VISIBLE && time.getText().length() > 0);
        // Answering charges the first minute: 100 − 20 = 80.
        waitFor(() -> WalletState.coins(b) == 80);

        // 125,000 ms is 2 min 5 s, so the call list below must show "02:05".
        CallState.lastedLonger(room, 125_000);
        call.findViewById(R.id.hangup).performClick();
        assertTrue(call.isFinishing());
        assertEquals("Call Ended", ShadowToast.getTextOfLatestToast());
        // The lambda cannot throw checked exceptions, so the post's exception is wrapped in a
        // RuntimeException.
        waitFor(() -> {
            try {
                return TestSupport.post("message/video-call/page", "queryType=ALL&page=0&size=10").contains("\"durationText\":\"02:05\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // 2:05 is billed as three started minutes: 3 × 20 = 60, and 100 − 60 = 40.
        assertEquals(40, WalletState.coins(b));
        // Unregisters the observer that was registered above for this test.
        AVChatProfile.sharedInstance().registerObserver(false);
    }
}
