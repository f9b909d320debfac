/*
 * Hosts the Me tab's PersonFragment in a bare FragmentActivity, signed in to both the backend and
 * the chat service. Its customer-service entry must open a P2P chat titled for the service
 * account, with the more-settings icon hidden. A message sent there shows prefixed by the sender's
 * id.
 */
package com.cn.obbedex.config;

import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.P2PChatTest;
import com.cn.obbedex.activity.P2PMsgActivity;
import com.cn.obbedex.fragment.PersonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's customer-service entry opens a chat with the service account. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void meTabOpensChatWithServiceAccount() throws Exception {
        String me = P2PChatTest.signIn("13500135401");
        P2PChatTest.nimLogin(me);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonFragment()).commitNow();

        main.findViewById(R.id.ll_customer_service).performClick();
        P2PMsgActivity chat = TestSupport.next(main, P2PMsgActivity.class);
        assertEquals(View.GONE, chat.findViewById(R.id.iv_message_more_set).getVisibility());
        assertEquals("官方客服", chat.getTitle().toString());
        P2PChatTest.send(chat, "充值没有到账");
        // The chat shows the sent message as the user's id, a colon, a space and the text.
        waitFor(() -> TestSupport.textContaining(chat.getWindow().getDecorView(), me + ": 充值没有到账") != null);
    }
}
