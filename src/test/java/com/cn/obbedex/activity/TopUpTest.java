package com.cn.obbedex.activity;

import static com.cn.obbedex.TestSupport.next;
import static com.cn.obbedex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.WalletState;

/**
 * The wallet's coin tab shows the balance and the top-up banner, whose image the backend serves and whose tap
 * opens its page, with the user's token only when the page is on the backend; top up: choose a package and pay with Alipay; with no Alipay on the device nothing is paid, the
 * order waits and no coins are added.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    /** The wallet opened on its coin tab, as the Me tab opens it. */
    private static WalletActivity coinWallet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("name", "Coin");
        return Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidOrderAddsNoCoins() throws Exception {
        String id = TestSupport.signIn("13700000041").getUserId();
        WalletActivity wallet = coinWallet();
        TextView coins = wallet.findViewById(R.id.coin_value);
        waitFor(() -> "0".contentEquals(coins.getText()));
        ViewPager banner = (ViewPager) ((ViewGroup) wallet.findViewById(R.id.main_viewpager)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        wallet.findViewById(R.id.ll_coin).performClick();
        TopUpActivity3 topUp = next(wallet, TopUpActivity3.class);
        RecyclerView packages = topUp.findViewById(R.id.recycler_view);
        waitFor(() -> packages.getAdapter().getItemCount() == 6);
        ((CheckBox) topUp.findViewById(R.id.radioButton)).setChecked(true);
        topUp.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败", shadowOf(answer).getMessage().toString());
        assertEquals(Collections.singletonList("WAIT_PAY"), WalletState.orderStatuses(id));
        assertEquals(0, WalletState.coins(id));
    }

    @Test
    public void bannerShowsItsImageAndOpensItsPage() throws Exception {
        String token = TestSupport.signIn("13700000042").getToken();
        WalletActivity wallet = coinWallet();
        ViewPager banner = (ViewPager) ((ViewGroup) wallet.findViewById(R.id.main_viewpager)).getChildAt(0);
        waitFor(() -> banner.getChildCount() == 1);
        ImageView page = (ImageView) banner.getChildAt(0);
        // the served image, not the placeholder or error image that ImageUtils sets
        waitFor(() -> page.getDrawable() != null && shadowOf(page.getDrawable()).getCreatedFromResId() != R.mipmap.ic_launcher_circle);

        page.performClick();
        WebActivity web = next(wallet, WebActivity.class);
        WebView view = web.findViewById(R.id.webView);
        assertNotNull(shadowOf(view).getJavascriptInterface("callAndroid"));
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("&auth=" + token));
        try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>欢迎光临</h3>"));
        }
    }

    @Test
    public void bannerLinkingElsewhereOpensWithoutTheToken() throws Exception {
        TestSupport.signIn("13700000043");
        String own = WalletState.bannerLink("http://other.example/page");
        try {
            WalletActivity wallet = coinWallet();
            ViewPager banner = (ViewPager) ((ViewGroup) wallet.findViewById(R.id.main_viewpager)).getChildAt(0);
            waitFor(() -> banner.getChildCount() == 1);
            banner.getChildAt(0).performClick();
            WebView view = next(wallet, WebActivity.class).findViewById(R.id.webView);
            assertEquals("http://other.example/page?device=Android&version=2.2.4&appFlag=hem", shadowOf(view).getLastLoadedUrl());
        } finally {
            WalletState.bannerLink(own);
        }
    }
}
