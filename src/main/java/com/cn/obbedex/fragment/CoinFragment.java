/*
 * Shows the user's coin balance, the payment methods the server enables and a top-up banner, and
 * sends taps to top-up, coin record and banner web pages. initData requests the balance and the
 * banner. Each balance response sets the label and then requests the channel list, so a channel
 * request follows every balance load. Responses come back through onSuccess, which picks a handler
 * by request URL and keeps the parsed balance, channel and banner data in fields. Later resumes
 * refresh only the balance and channel chain.
 */
package com.cn.obbedex.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.IncomeAndExpendDataActivity;
import com.cn.obbedex.activity.TopUpActivity3;
import com.cn.obbedex.activity.WebActivity;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.BalanceBean;
import com.cn.obbedex.bean.BannerBean;
import com.cn.obbedex.bean.ChannelBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值 金币
 */
public class CoinFragment extends BaseHttpFragment {

    TextView coin_value;
    LinearLayout apple_pay_ll;
    LinearLayout google_pay_ll;
    LinearLayout paypal_pay_ll;
    LinearLayout paytm_pay_ll;
    Banner mainViewpager;

    protected ProgressDialog mProgressDialog;
    /**
     * Becomes true at the end of initData; until then onResume skips reloading, so the balance is
     * re-requested only once the first load has been issued.
     */
    private boolean hasLoading;
    private BalanceBean.DataBean balance;
    private ChannelBean.DataBean channel;
    private Typeface typeFace1;
    private List<BannerBean.DataBean> banner;

    @Override
    protected void initView() {
        super.initView();
        // 自定义字体
        typeFace1 = Typeface.createFromAsset(getActivity().getAssets(), "text1.ttf");
    }

    @Override
    protected void initData() {
        startLoad();
        getbanner();
        hasLoading = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasLoading) {
            startLoad();
        }
    }

    @Override
    public void onSuccess(String url, String result, int id) {
        switch (url) {
            case "http://203.0.113.1:81/account/balance":
                BalanceBean balanceBean = (BalanceBean) parseJsonToBean(result, BalanceBean.class);
                balance = balanceBean.getData();
                // The numeric balance is shown as plain text; onViewClicked later reads this label
                // back when opening the coin record.
                coin_value.setText(String.valueOf(balance.getBalance()));
                // Channels are requested only after a balance arrives, so the payment rows depend
                // on a successful balance response.
                getHttp("http://203.0.113.1:81/config/channel", ParamUtils.getParamsPay());
                break;
            case "http://203.0.113.1:81/config/channel":
                ChannelBean channelBean = (ChannelBean) parseJsonToBean(result, ChannelBean.class);
                channel = channelBean.getData();
                // Each listed channel id reveals its matching row. Rows are only ever shown here,
                // never hidden, so an id dropped on a later reload leaves its row visible; ids
                // with no matching check are ignored.
                for (int i = 0; i < channel.getChannels().size(); i++) {
                    if (channel.getChannels().get(i) == 6) {  //APPLE
                        apple_pay_ll.setVisibility(View.VISIBLE);
                    }
                    if (channel.getChannels().get(i) == 3) {  //GOOGLE
                        google_pay_ll.setVisibility(View.VISIBLE);
                    }
                    if (channel.getChannels().get(i) == 7) {  //PayPal
                        paypal_pay_ll.setVisibility(View.VISIBLE);
                    }
                    if (channel.getChannels().get(i) == 8) {  //Paytm
                        paytm_pay_ll.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "http://203.0.113.1:81/config/banner/topup":
                BannerBean bannerBean = (BannerBean) parseJsonToBean(result, BannerBean.class);
                banner = bannerBean.getData();
                // A null or empty list hides the banner view, so initbanner can rely on at least
                // one entry.
                if (banner != null && banner.size() > 0) {
                    initbanner();
                } else {
                    mainViewpager.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void startLoad() {
        postHttp("http://203.0.113.1:81/account/balance", ParamUtils.getParamsUserBalanceCoin());
    }

    /***
     * 获取banner数据
     */
    private void getbanner() {
        getHttp("http://203.0.113.1:81/config/banner/topup", new HashMap<>());
    }

    /**
     * banner 数据
     */
    public void initbanner() {
        // Only the first banner entry is displayed, so the carousel holds a single image even when
        // the server returns several; the click handler below also always uses entry 0.
        List<String> images = new ArrayList<>();
        images.add(banner.get(0).getImage());

        //设置样式
        mainViewpager.setBannerStyle(0);

//设置图片加载器
        mainViewpager.setImageLoader(new MyLoader());

//设置图片的集合
        mainViewpager.setImages(images);

//设置banner的展示效果
        mainViewpager.setBannerAnimation(Transformer.Default);

//设置轮播间隔 3000毫秒
        mainViewpager.setDelayTime(3000);

//设置自动轮播
        mainViewpager.isAutoPlay(true);

//设置指示器的位置
        mainViewpager.setIndicatorGravity(7);


//设置点击监听，跳转到第一张banner的链接
        mainViewpager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String title = banner.get(0).getTitle();
                // The token is appended only when the rewritten link shares an origin with
                // Url.base_Url; for any other host the URL carries just the fixed device, version
                // and app query parameters.
                String url = banner.get(0).getLink() + "?device=Android&version=2.2.4&appFlag=hem"
                        + (BackendAddress.sameOrigin(Url.base_Url, BackendAddress.rewrite(banner.get(0).getLink())) ? "&auth=" + User.getAppToken() : "");
                Log.d("url", banner.get(0).getLink());
                // The URL is built and logged before this check, but an empty link opens nothing.
                if (!TextUtils.isEmpty(banner.get(0).getLink())) {
                    WebActivity.actionActivity(getActivity(), title, url, "topup");
                }
            }
        });

//banner设置方法全部调用完毕时最后调用
        mainViewpager.start();

        // Reads the banner's private indicator view by reflection so it can be moved; if the field
        // can't be read the value is null and the margin step is skipped.
        Object type = getFieldValue(mainViewpager, "indicator");
        if (type instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) type;  //把获取的Object 类型转为LinearLayout类型
            // Assumes the indicator sits in a RelativeLayout; setMargins takes pixels, so the
            // bottom gap is 15 px regardless of screen density.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll.getLayoutParams(); //取指示器当前的布局参数
            linearParams.setMargins(0, 0, 0, 15);// 底部边距 15
            ll.setLayoutParams(linearParams);
        }

    }

    /**
     * Looks the field up with getDeclaredField on the object's runtime class only, so a field
     * declared in a superclass is not found. Any failure, including using the null field after a
     * failed lookup, is swallowed and null is returned.
     */
    public static Object getFieldValue(Object ownerObject, String fieldName) {
        Object value = null;
        try {
            Field field = null;
            Class ownerClass = ownerObject.getClass();
            try {
                field = ownerClass.getDeclaredField(fieldName);
            } catch (Exception e) {
            }

            field.setAccessible(true);
            value = field.get(ownerObject);
        } catch (Exception e) {
        }
        return value;
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner path is turned into a string and loaded as a rounded image into the
            // carousel's ImageView.
            ImageUtils.loadRoundedImage(getActivity(), String.valueOf(path), imageView);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coin: // 充值 金币
                startActivity(new Intent(getActivity(), TopUpActivity3.class));
                break;
            case R.id.tv_coin_record: // 金币明细
                // Passes the balance as currently displayed, so before the first response it is
                // whatever text the layout holds.
                IncomeAndExpendDataActivity.actionStart(getActivity(), "COIN", coin_value.getText().toString());
                break;
        }
    }

    /**
     * Failures are ignored: the views keep their previous state, and after a failed balance
     * request the channel request is never sent.
     */
    @Override
    public void onFaild(String url, String result, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_coin;
    }
}
