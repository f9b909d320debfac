/*
 * Presents a cancelable share sheet that reports which network row was tapped and then closes.
 * Inflation and binding happen in onCreate, not in the constructor, so the view fields stay null
 * until the dialog is first created. The facebookShow flag decides whether the Facebook row starts
 * visible. Clicks reach onClick, which calls the matching OnShareButtonClickListener method when
 * one is set and dismisses in every case. As an OnRequestListener, the dialog can also reveal rows
 * from a channel list in a server response.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.ChannelBean;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.JsonObjectUtils;

/**
 * 分享框架
 */
public class ShareDialog extends Dialog implements OnRequestListener {

    LinearLayout FacebookLl;
    LinearLayout TwitterLl;
    LinearLayout instagramLl;
    LinearLayout whatsappLl;

    private Context context;

    private HttpGetRequest httpGetRequest = new HttpGetRequest();
    /**
     * Holds the last parsed channel data; only onSuccess assigns it.
     */
    private ChannelBean.DataBean channel;
    private OnShareButtonClickListener listener;
    private boolean facebookShow;

    public ShareDialog(Context context, boolean facebookShow) {
        super(context, R.style.dialog); // 引用style
        this.context = context;
        this.facebookShow = facebookShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_share, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        /** 点击外部，隐藏分享框架 */
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (facebookShow) {
            FacebookLl.setVisibility(View.VISIBLE);
        } else {
            FacebookLl.setVisibility(View.GONE);
        }
        TwitterLl.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.Facebook_ll:
                    listener.onFaceBookClick();
                    break;
                case R.id.Twitter_ll:
                    listener.onTwitterClick();
                    break;
                case R.id.instagram_ll:
                    listener.onInstagramClick();
                    break;
                case R.id.whatsapp_ll:
                    listener.onWhatsappFriendClick();
                    break;
                default:
                    break;
            }
        }
        // dismiss runs even when no listener is set or the id matches no case. The cancel row has
        // no case of its own, so tapping it just closes the sheet.
        dismiss();
    }

    public void setOnShareButtonClickListener(OnShareButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String url, String result, int a) {
        // Only a response from the channel config address is handled; other URLs fall through.
        switch (url) {
            case "http://203.0.113.10:81/config/channel":
                channel = JsonObjectUtils.parseJsonToBean(result, ChannelBean.class).getData();
                // Each channel code makes one row visible: 1 shows Facebook, 2 Twitter, 4
                // Instagram and 5 WhatsApp, and other codes are skipped. Rows are only ever shown
                // here, never hidden, so a list of [2, 5] leaves Facebook as onCreate set it.
                for (int i = 0; i < channel.getChannels().size(); i++) {
                    if (channel.getChannels().get(i) == 1) {
                        FacebookLl.setVisibility(View.VISIBLE);
                    }
                    if (channel.getChannels().get(i) == 2) {
                        TwitterLl.setVisibility(View.VISIBLE);
                    }
                    if (channel.getChannels().get(i) == 4) {
                        instagramLl.setVisibility(View.VISIBLE);
                    }
                    if (channel.getChannels().get(i) == 5) {
                        whatsappLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String error, int a) {

    }

    public interface OnShareButtonClickListener {
        void onFaceBookClick();

        void onTwitterClick();

        void onInstagramClick();

        void onWhatsappFriendClick();
    }
}
