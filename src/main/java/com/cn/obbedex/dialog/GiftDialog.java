/*
 * Shows a grid of gifts that the user can send to one target user. It loads the gift list, the
 * user's coin balance and the target's details over HTTP, and posts a send request when the user
 * confirms. Every response comes back through onSuccess, which dispatches on the request URL: the
 * list fills mList, which the adapter renders, and the balance fills blanceBean and lifts the
 * loading overlay. Item clicks set bean and isselect, and the count panel writes tv_gift_number.
 * Confirm reads all of these and then either hands the gift to an OnSendClickListener or posts the
 * send itself.
 */
package com.cn.obbedex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.WalletActivity;
import com.cn.obbedex.adapter.DialogGiftAdapter;
import com.cn.obbedex.bean.BlanceBean;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.bean.PersonBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.FastClick;
import com.cn.obbedex.utils.FormatUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.SafetyUitl;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.loadsir.callback.LoadingCallback;
import com.cn.obbedex.view.loadsir.core.LoadService;
import com.cn.obbedex.view.loadsir.core.LoadSir;
import com.cn.obbedex.view.loadsir.core.Transport;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnRequestListener, so the dialog receives every HTTP callback itself. Each request
 * here passes flag 0, so responses are told apart only by URL.
 */
public class GiftDialog extends Dialog implements OnRequestListener {

    public static final String TAG = "GiftDialog";
    /**
     * These five views are package-private so GiftDialog_ViewBinding can assign them in bind and
     * null them in unbind.
     */
    RecyclerView mGiftGridView;
    TextView mVideoRemaind;
    FrameLayout fl_gift_number;
    TextView tv_gift_number;
    BlurView blur;
    private OnSendClickListener listener;
    private OnSendonSuccessListener successListener;
    private DialogGiftAdapter mAdapter;
    private HttpPostRequest mRequestPost;
    private String mTargetName = "";
    private String mTargetId;
    /**
     * The adapter holds this same list. Gift-list responses are appended rather than replacing the
     * contents, so a second response would add its gifts again.
     */
    private ArrayList<GiftDisplayBean.DataBean> mList = new ArrayList<>();
    private HttpGetRequest mRequest = new HttpGetRequest();
    /**
     * Null until the balance response arrives. While it is null, confirm refetches the balance
     * instead of sending.
     */
    private BlanceBean blanceBean;
    private RelativeLayout loadLayout;
    private LoadService loadService;
    /**
     * The currently selected gift; null until the first item click.
     */
    private GiftDisplayBean.DataBean bean;
    /**
     * Gate for confirm. An item click sets it, a send attempt clears it, and a low balance or a
     * failed request while a gift is chosen restores it.
     */
    private boolean isselect = false;

    private Activity context;
    /**
     * Stores the target user id used for the detail lookup and the send request; no views exist
     * until onCreate runs.
     */
    public GiftDialog(Activity context, String other_uid) {
        super(context, R.style.dialog2);
        mRequestPost = new HttpPostRequest();
        mTargetId = other_uid;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_gift, null);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Must run before the grid setup below, because it assigns mGiftGridView; it also wires
        // onViewClicked to the confirm, dismiss, top-up and count views.
        ButterKnife.bind(this, view);
        mAdapter = new DialogGiftAdapter(R.layout.item_gift_show, mList);
        // Four gifts per row.
        mGiftGridView.setLayoutManager(new GridLayoutManager(context, 4));
        mGiftGridView.setAdapter(mAdapter);
        View giftHeadLine = getLayoutInflater().inflate(R.layout.gift_head_line, null);
        mAdapter.addHeaderView(giftHeadLine);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks while the list is still empty.
                if(mList.size()>0){
                    bean = mList.get(position);
                     // Single selection: every gift is cleared, then only the clicked one is
                     // marked. Clicking a second gift therefore moves the mark to it.
                     for (GiftDisplayBean.DataBean bean1 : mList) {
                        bean1.setSelected(false);
                    }
                    bean.setSelected(true);
                    isselect = true;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        HashMap<String, String> map = new HashMap<>();

        // The gift-list response lands in the gift/list branch of onSuccess.
        mRequest.requestGet("http://203.0.113.1:81/gift/list", map, this, 0);
        fixMoneyData();

        // The response only fills mTargetName.
        mRequest.requestGet("http://203.0.113.1:81/user/detail", ParamUtils.getParamsUserDetail(mTargetId), this, 0);

        loadLayout = findViewById(R.id.load_view);

        loadService = LoadSir.getDefault().register(loadLayout);
        // The overlay stays up until the balance response arrives or any request fails; both paths
        // call showSuccess.
        loadService.showCallback(LoadingCallback.class);

        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The cast requires R.drawable.loading to be an AnimationDrawable; the animation
                // starts once the loading view is shown.
                AnimationDrawable drawable = (AnimationDrawable) GiftDialog.this.context.getResources().getDrawable(R.drawable.loading);
                ImageView imageView = GiftDialog.this.findViewById(R.id.loading);
                imageView.setBackground(drawable);
                drawable.start();
            }
        });

        initBlur();
    }

    /**
     * Posts a balance query in COIN with CNY as the cash currency. It runs on open and again from
     * confirm whenever blanceBean is still null.
     */
    private void fixMoneyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currency", "COIN");
        map.put("cashCurrency", "CNY");
        mRequestPost.requestPost("http://203.0.113.1:81/account/balance", map, this, 0);
    }

    private void initBlur() {
        // 1. Set a source of the blur (whole screen in this example)
        final View decorView = context.getWindow().getDecorView();
        // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // Set drawable to draw in the beginning of each blurred frame (Optional).
        // Can be used in case your layout has a lot of transparent space and your content
        // gets a too low alpha value after blur is applied.
        final Drawable windowBackground = decorView.getBackground();
        // Blurs the activity's content view behind the dialog with radius 20 and redraws the blur
        // automatically as that content changes.
        blur.setupWith(rootView)
                .setFrameClearDrawable(windowBackground) // Optional
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20F)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
    }

    /**
     * Failures are not told apart by URL, so any failed request lifts the loading overlay. If a
     * gift was chosen, the selection is re-enabled so the user can tap confirm again.
     */
    @Override
    public void onFaild(String result, String info, int flag) {
        //失敗
        loadService.showSuccess();
        isselect = bean != null;
    }

    @Override
    public void onSuccess(String url, String result, int flag) {
        //成功的回调
        switch (url) {
            case "http://203.0.113.1:81/user/detail": {
                PersonBean bean = JsonObjectUtils.parseJsonToBean(result, PersonBean.class);
                mTargetName = bean.getData().getName();
                break;
            }
            case "http://203.0.113.1:81/account/balance": {
                blanceBean = JsonObjectUtils.parseJsonToBean(result, BlanceBean.class);
                // The loading overlay is lifted only after the balance text is set.
                mVideoRemaind.setText(FormatUtils.formatNumberWithMarkSplit(SafetyUitl.trydouble("" + blanceBean.getData().getBalance()), 0));
                loadService.showSuccess();
                break;
            }
            case "http://203.0.113.1:81/gift/list": {
                GiftDisplayBean bean = JsonObjectUtils.parseJsonToBean(result, GiftDisplayBean.class);

                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
                break;
            }
            case "http://203.0.113.1:81/gift/gift": {
                ToastUtils.show("赠送成功");
                if (successListener != null) {
                    // This bean is the selected-gift field; the other branches declare their own
                    // local bean.
                    successListener.onSendonSuccess(bean.getIcon(),bean.getName());
                }
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * With a listener set, confirm reports the gift to it first and lets its onSendClick decide
     * who posts the send.
     */
    public void setOnSendClick(OnSendClickListener listener) {
        this.listener = listener;
    }

    public void setonSuccessListener(OnSendonSuccessListener successListener) {
        this.successListener = successListener;
    }

    @OnClick({R.id.confirm, R.id.dialog_parent, R.id.parent_relative, R.id.top_up,
            R.id.ll_gift_multiple,R.id.ll_1314,R.id.ll_520,R.id.ll_138,R.id.ll_66,R.id.ll_33,
            R.id.ll_10,R.id.ll_1})
    public void onViewClicked(View view) {
        // Confirm and parent_relative share one branch, so tapping either tries to send.
        switch (view.getId()) {
            case R.id.confirm:
            case R.id.parent_relative:
                // Throttles rapid repeat taps on top of the binding's own click debouncing.
                if(FastClick.isFastClick()){
                    return;
                }
                if(!isselect){
                    return;
                }
                // The click is dropped after refetching the balance, so the user must tap again
                // once it loads.
                if(blanceBean == null){
                    fixMoneyData();
                    return;
                }
                // Cleared before sending so a second tap cannot post again while this one is
                // pending.
                isselect =false;
                // Compares the unit price times the chosen count, one while none is chosen. Low
                // balance opens the top-up hint and keeps the selection so the user can retry.
                if(bean.getPrice()*Math.max(1, SafetyUitl.trydouble(tv_gift_number.getText().toString()))>blanceBean.getData().getBalance()){
                    //余额不足
                    isselect =true;
                    // Example: price 10 and count text 33 cost 330, so a balance of 300 opens this
                    // tip while a balance of 400 goes on to send.
                    DialogUtil.showDialogCenter(new BalanceTipDialog(context));
                    return;
                }
                // onSend always sees the gift first. When onSendClick returns false, the dialog
                // posts the gift id, target id and raw count text itself.
                if (listener != null) {
                    listener.onSend(bean);
                    if (!listener.onSendClick() && bean != null) {
                        HashMap<String, String> map = new HashMap<>();
                        mRequestPost.requestPost("http://203.0.113.1:81/gift/gift", HttpParam.giftBatch2(String.valueOf(bean.getId()),mTargetId,tv_gift_number.getText().toString()), this, 0);
                    }
                } else {
                    // Without a listener, the dialog always posts the send itself.
                    if (bean != null) {
                        HashMap<String, String> map = new HashMap<>();
                        mRequestPost.requestPost("http://203.0.113.1:81/gift/gift", HttpParam.giftBatch2(String.valueOf(bean.getId()),mTargetId,tv_gift_number.getText().toString()), this, 0);
                    }
                }
                break;
            case R.id.dialog_parent:
                dismiss();
                break;
            case R.id.top_up:
                // Opens the wallet screen with the extra name set to Coin and leaves the dialog
                // open.
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra("name", "Coin");
                context.startActivity(intent);
                break;
            case R.id.ll_gift_multiple://礼物数量
                showGiftNumber();
                break;
            // Each preset writes its count into tv_gift_number and hides the panel.
            case R.id.ll_1314:
                setGiftNumber(1314);
                break;
            case R.id.ll_520:
                setGiftNumber(520);
                break;
            case R.id.ll_138:
                setGiftNumber(138);
                break;
            case R.id.ll_66:
                setGiftNumber(66);
                break;
            case R.id.ll_33:
                setGiftNumber(33);
                break;
            case R.id.ll_10:
                setGiftNumber(10);
                break;
            case R.id.ll_1:
                setGiftNumber(1);
                break;

        }
    }

    /**
     * The null check covers calls made before onCreate binds the views or after unbind. A later
     * balance response overwrites this text.
     */
    public void setBanlce(String balance) {
        if (mVideoRemaind != null) {
            mVideoRemaind.setText(balance);
        }
    }


    private void showGiftNumber() {
        if (fl_gift_number.getVisibility() == View.VISIBLE) {
            fl_gift_number.setVisibility(View.GONE);
        } else {
            fl_gift_number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The count is kept only as text; confirm parses it back when checking the balance and sends
     * it unchanged.
     */
    private void setGiftNumber(int number) {
        tv_gift_number.setText(String.valueOf(number));
        fl_gift_number.setVisibility(View.GONE);
    }


    /**
     * onSend is called before onSendClick. Returning true from onSendClick means the caller does
     * the sending; false makes the dialog post the request.
     */
    public interface OnSendClickListener {
        boolean onSendClick();

        void onSend(GiftDisplayBean.DataBean bean);
    }

    /**
     * Called after a successful send with the selected gift's icon and name, just before the
     * dialog closes.
     */
    public interface OnSendonSuccessListener {
        void onSendonSuccess(String picUrl,String name);
    }
}
