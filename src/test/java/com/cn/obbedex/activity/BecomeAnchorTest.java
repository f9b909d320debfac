package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.tap;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J31: from "become an anchor" to the certification form, which is not sent while incomplete. */
@RunWith(RobolectricTestRunner.class)
public class BecomeAnchorTest {

    @Test
    public void incompleteApplicationIsNotSent() throws Exception {
        String me = TestSupport.signIn("13700000051").getUserId();
        BecomeAuthActivity become = Robolectric.buildActivity(BecomeAuthActivity.class).setup().get();
        tap(become.findViewById(R.id.auth_certification));
        AuthCertificationActivity form = next(become, AuthCertificationActivity.class);
        waitFor(() -> me.equals(((TextView) form.findViewById(R.id.id_txt)).getText().toString()));
        tap(form.findViewById(R.id.tv_finish));
        assertEquals("Please fill in the information", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
