/*
 * Starts the app, which leads to the login screen where the first-run consent dialog is shown. The
 * test clicks the first link in that dialog's text and checks the agreement page that opens. It
 * checks the page's title and the address its web view loaded, then fetches that address to check
 * the page's heading.
 */
package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;
import com.cn.obbedex.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The user agreement link of the first-run consent dialog opens the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void agreementLinkShowsAgreementPage() throws Exception {
        // Starts the backend before the app's first screen makes any requests.
        TestSupport.backend();
        LoginActivity login = next(Robolectric.buildActivity(StartActivity.class).setup().get(), LoginActivity.class);
        // Runs the main looper's pending work so that the consent dialog's fragment is added
        // before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> dialogs = login.getSupportFragmentManager().getFragments();
        // The dialog is taken to be the last fragment added.
        DialogFragment protocol = (DialogFragment) dialogs.get(dialogs.size() - 1);
        TextView text = protocol.requireView().findViewById(R.id.tv_content1);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly, standing in for a touch on the linked text.
        links[0].onClick(text);

        AgreementActivity2 page = next(login, AgreementActivity2.class);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.container)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/rules/agreement"));
        // The URL is fetched for real, so the test checks the page the backend serves and not only
        // the address.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>用户协议</h3>"));
        }
    }
}
