/*
 * A single test starts the app from a notification click and checks where it routes. A signed-in
 * account and a saved IM login are set up first. StartActivity is launched with the notification's
 * message list and must start MainActivity. MainActivity is created from that intent and must in
 * turn start the P2P chat for the message's session. The test never starts either screen's intent
 * through the system; it reads each started intent from the shadow and builds the next activity
 * from it.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cn.obbedex.TestSupport;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.bean.LocalBean;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** With a saved account and token, a notification click opens the main screen and then the chat. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @Test
    public void savedAccountOpensMainThenNotifiedChat() throws Exception {
        LocalBean.DataBean me = TestSupport.signIn("13700137000");
        // What MainActivity keeps after its IM login succeeded.
        MainActivity.saveLoginInfo(me.getUserId(), "im-token");

        // The notification content is a list of IM messages under the NIM extra key; here it holds
        // one empty P2P message whose session id is the account the chat must open.
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(MessageBuilder.createEmptyMessage("100777", SessionTypeEnum.P2P, 0));
        Intent click = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, click).setup().get();

        Intent[] toMain = new Intent[1];
        // The start screen routes through the main screen rather than opening the chat itself.
        waitFor(() -> (toMain[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), toMain[0].getComponent().getClassName());
        // Created only: the home tabs need a layout pass that this build cannot run yet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain[0]).create().get();
        // The main screen also asks for runtime permissions; the chat is the screen sought here.
        Intent[] chat = new Intent[1];
        // Each poll takes one started intent and keeps it only if it targets P2PMsgActivity, so
        // the permission requests and other starts are skipped until the chat appears.
        waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && P2PMsgActivity.class.getName().equals(started.getComponent().getClassName())) {
                chat[0] = started;
            }
            return chat[0] != null;
        });
        // The chat opens for the message's session id, passed as the account extra.
        assertEquals("100777", chat[0].getStringExtra("account"));
    }
}
