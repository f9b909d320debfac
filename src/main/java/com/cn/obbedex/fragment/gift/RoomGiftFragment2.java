/*
 * Shows a grid of gifts that the current user can send to one target user, with the user's coin
 * balance, over a blurred copy of the activity's window. Setup runs from initData: the target id
 * is read from the arguments, then the adapter, the gift-list, balance and user-detail requests,
 * the loading view and the blur are set up. Every reply arrives in onSuccess, which tells them
 * apart by URL and fills mList, mTargetName and blanceBean. Tapping a gift makes it the selected
 * bean. Confirm checks its price against the loaded balance, then either lets an outside listener
 * take the send or posts the send request with the count shown in tv_gift_number.
 */
package com.cn.obbedex.fragment.gift;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.WalletActivity;
import com.cn.obbedex.adapter.DialogGiftAdapter;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.BlanceBean;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.bean.PersonBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.dialog.BalanceTipDialog;
import com.cn.obbedex.dialog.GiftDialog;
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
import java.util.Map;

/**
 * Implements OnRequestListener itself, so every request started here passes this and returns
 * through onSuccess or onFaild; the tag is always 0, so only the URL identifies a reply.
 */
public class RoomGiftFragment2 extends BaseHttpFragment implements OnRequestListener {
    //要赠送的礼物目标用户Id
    public static final String GIFT_TARGET_ID = "gift_target_id";
    public static final String TAG = "GiftDialog";
    /**
     * Set once in initArgumentData; used both to fetch the user detail and as the receiver of
     * every send request.
     */
    private String mTargetId;


    /**
     * The host activity, taken in initArgumentData; the layout manager, the blur setup and the
     * top-up button all need it.
     */
    private Activity context;

    /**
     * Filled from the user-detail reply; starts empty so it is never null before that reply
     * arrives.
     */
    private String mTargetName = "";
    /**
     * Backing list shared with mAdapter, so each change must be followed by a notify call.
     */
    private ArrayList<GiftDisplayBean.DataBean> mList = new ArrayList<>();


    private DialogGiftAdapter mAdapter;


    /**
     * GET requests (gift list, user detail) go through mRequest; balance and send requests go
     * through mRequestPost.
     */
    private HttpGetRequest mRequest = new HttpGetRequest();
    private HttpPostRequest mRequestPost = new HttpPostRequest();

    @BindView(R.id.giftGridView)
    RecyclerView mGiftGridView;
    @BindView(R.id.video_remaind)
    TextView mVideoRemaind;
    @BindView(R.id.fl_gift_number)
    FrameLayout fl_gift_number;
    @BindView(R.id.tv_gift_number)
    TextView tv_gift_number;
    @BindView(R.id.blur)
    BlurView blur;


    private LoadService loadService;
    private RelativeLayout loadLayout;

    /**
     * initArgumentData reads the target id back from the arguments bundle set here.
     */
    public static RoomGiftFragment2 getInstance(String mtargetId) {
        RoomGiftFragment2 giftFragment2 = new RoomGiftFragment2();
        Bundle args = new Bundle();
        args.putString(GIFT_TARGET_ID, mtargetId);
        giftFragment2.setArguments(args);
        return giftFragment2;
    }

    @Override
    protected void initData() {


        // Must run before init, which reads mTargetId for the user-detail request and context for
        // the grid and the blur.
        initArgumentData();

        init();
    }

    /**
     * 读取参数中的目标用户Id
     */
    private void initArgumentData() {
        mTargetId = getArguments().getString(GIFT_TARGET_ID);
        context = getActivity();
    }


    //适配器
    private void init() {
        // 初始化View
        mAdapter = new DialogGiftAdapter(R.layout.item_gift_show, mList);

        // Four gifts per row.
        mGiftGridView.setLayoutManager(new GridLayoutManager(context, 4));
        mGiftGridView.setAdapter(mAdapter);
        //顶部横线
        View view = getLayoutInflater().inflate(R.layout.gift_head_line, null);
        mAdapter.addHeaderView(view);
        //点击列表对应的礼物
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps before the gift list has loaded; otherwise the tapped gift becomes
                // the only selected entry and isselect arms the confirm path.
                if (mList.size() > 0) {
                    // The loop variable below shadows this field, so the field is set first and
                    // marked selected after the loop has cleared every entry.
                    bean = (GiftDisplayBean.DataBean) mList.get(position);
                    for (GiftDisplayBean.DataBean bean : mList) {
                        bean.setSelected(false);
                    }
                    bean.setSelected(true);
                    isselect = true;
                    // Full refresh, because both the old and the new selection change.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The three requests are sent one after another without waiting; onSuccess handles each
        // reply by its URL.
        mRequest.requestGet("http://203.0.113.10:81/gift/list", params, this, 0);
        //查询当前余额
        fixMoneyData();

        //查询用户信息
        mRequest.requestGet("http://203.0.113.10:81/user/detail", ParamUtils.getParamsUserDetail(mTargetId), this, 0);

        //加载
        loadLayout = mView.findViewById(R.id.load_view);
        // The loading view stays until the balance reply calls showSuccess; the gift-list and
        // user-detail replies do not hide it.
        loadService = LoadSir.getDefault().register(loadLayout);
        loadService.showCallback(LoadingCallback.class);
        // When the loading callback is shown, its image gets the loading frame animation and
        // starts it.
        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The fragment is named explicitly because the order parameter called context
                // shadows the field.
                AnimationDrawable background = (AnimationDrawable) (RoomGiftFragment2.this.context.getResources().getDrawable(R.drawable.loading));
                ImageView view1 = mView.findViewById(R.id.loading);
                view1.setBackground(background);
                background.start();
            }
        });
        initBlur();
    }

    /**
     * Asks for the coin balance in CNY terms; the reply sets blanceBean, which confirm compares
     * gift prices against.
     */
    private void fixMoneyData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currency", "COIN");
        params.put("cashCurrency", "CNY");
        mRequestPost.requestPost("http://203.0.113.10:81/account/balance", params, RoomGiftFragment2.this, 0);
    }

    /**
     * Blurs the activity's content view behind the BlurView at radius 20 and keeps redrawing as
     * the content changes.
     */
    private void initBlur() {
//模糊activity背景
        final float radius = 20;
        final View decorView = context.getWindow().getDecorView();
//ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
//Set drawable to draw in the beginning of each blurred frame (Optional).
//Can be used in case your layout has a lot of transparent space and your content
//gets a too low alpha value after blur is applied.
        final Drawable windowBackground = decorView.getBackground();

        blur.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

    }

    /**
     * True while a gift is selected but not yet sent: set by a grid tap, cleared when confirm
     * starts a send, and set again when the balance check fails so the user can retry.
     */
    private boolean isselect = false;

    //网络请求
    @Override
    public void onSuccess(String url, String result, int tag) {
        switch (url) {
            //礼物列表
            case "http://203.0.113.10:81/gift/list":
                GiftDisplayBean giftDisplayBean = JsonObjectUtils.parseJsonToBean(result, GiftDisplayBean.class);
                // Appends rather than replaces, so the list grows with each gift-list reply.
                mList.addAll(giftDisplayBean.getData());
                mAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/user/detail":
                PersonBean person = JsonObjectUtils.parseJsonToBean(result, PersonBean.class);
                mTargetName = person.getData().getName();
                break;
            case "http://203.0.113.10:81/gift/gift":
                ToastUtils.show("赠送成功");
                // bean is the gift that was selected when the send was posted; its icon and name
                // go to the success listener, then the dismiss hook closes the dialog.
                if (successListener != null) {
                    successListener.onSendonSuccess(bean.getIcon(), bean.getName());
                }
                if (onSuccessListener2 != null) {
                    onSuccessListener2.dialogDismiss();
                }
                break;
            case "http://203.0.113.10:81/account/balance":
                blanceBean = JsonObjectUtils.parseJsonToBean(result, BlanceBean.class);
                // The balance is turned into text, parsed back to a double by SafetyUitl and
                // formatted for display; this reply is also the one that ends the loading view.
                mVideoRemaind.setText(FormatUtils.formatNumberWithMarkSplit(SafetyUitl.trydouble(blanceBean.getData().getBalance() + ""), 0));
                loadService.showSuccess();
                break;

        }
    }

    @Override
    public void onFaild(String url, String result, int tag) {

    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_gift;
    }

    /**
     * Both optional; with no send listener the fragment posts the send itself, and with no success
     * listener that callback is skipped.
     */
    private GiftDialog.OnSendClickListener listener;
    private GiftDialog.OnSendonSuccessListener successListener;

    public interface OnSendClickListener {
        void onSend(GiftDisplayBean.DataBean gift);

        boolean onSendClick();
    }

    public interface OnSendonSuccessListener {
        void onSendonSuccess(String url, String name);
    }

    public void setOnSendClick(GiftDialog.OnSendClickListener listener) {
        this.listener = listener;
    }

    public void setonSuccessListener(GiftDialog.OnSendonSuccessListener listener) {
        this.successListener = listener;
    }

    private GiftDisplayBean.DataBean bean;
    private BlanceBean blanceBean;


    //点击事件
    @OnClick({R.id.confirm, R.id.dialog_parent, R.id.parent_relative,R.id.top_up,
            R.id.ll_gift_multiple, R.id.ll_1314,
            R.id.ll_520, R.id.ll_138, R.id.ll_66, R.id.ll_33, R.id.ll_10, R.id.ll_1})
    public void onViewClicked(View view) {
        // confirm and parent_relative share one send path.
        switch (view.getId()) {
            //赠送礼物
            case R.id.confirm:
            case R.id.parent_relative:
                // Drops taps that FastClick reports as coming too soon after the last one.
                if (FastClick.isFastClick()) {
                    return;
                }
                // Nothing happens unless a gift is selected and not yet sent.
                if (isselect) {
                    isselect = false;
                    // Example: a price of 100 against a balance of 60 shows the balance hint
                    // dialog and keeps the selection armed; the check uses the single-gift price
                    // and does not include the chosen count.
                    if (bean.getPrice() > blanceBean.getData().getBalance()) {
                        isselect = true;
                        DialogUtil.showDialogCenter(new BalanceTipDialog(context));
                        return;
                    }
                    // onSend always hears about the gift first; if onSendClick then returns true
                    // the listener handles the send and no request is posted here, otherwise the
                    // fragment posts it.
                    if (listener != null) {
                        listener.onSend(bean);
                        if (listener.onSendClick()) {
                        } else {
                            if (bean != null) {
                                Map<String, String> map = new HashMap<>();
                                // The count is read from the tv_gift_number text, so it is
                                // whatever a preset button last set.
                                mRequestPost.requestPost("http://203.0.113.10:81/gift/gift", HttpParam.giftBatch2(bean.getId() + "", mTargetId, tv_gift_number.getText().toString()), RoomGiftFragment2.this, 0);
                            }
                        }
                    } else {
                        if (bean != null) {
                            Map<String, String> map = new HashMap<>();
                            mRequestPost.requestPost("http://203.0.113.10:81/gift/gift", HttpParam.giftBatch2(bean.getId() + "", mTargetId, tv_gift_number.getText().toString()), RoomGiftFragment2.this, 0);
                        }
                    }
                }
                break;
            // Tapping the outer area only asks the owner to dismiss; nothing is sent.
            case R.id.dialog_parent:
                if (onSuccessListener2 != null) {
                    onSuccessListener2.dialogDismiss();
                }
                break;
            //礼物个数
            case R.id.ll_gift_multiple:
                // Opens or closes the count picker, depending on whether it is showing now.
                showGiftNumber();
                break;
            // Each preset writes its count into the count text and hides the picker.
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
            // Opens the wallet screen with the extra name set to Coin.
            case R.id.top_up:
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra("name","Coin");
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Lets the owner replace the shown balance text, and does nothing before the views are bound;
     * blanceBean is not changed, so confirm still checks against the last fetched balance.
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
     * The count is kept only as text, which the send request reads back.
     */
    private void setGiftNumber(int number) {
        tv_gift_number.setText(number + "");
        fl_gift_number.setVisibility(View.GONE);
    }


    /**
     * Owner's dismiss hook, called after a successful send and on taps on the outer area.
     */
    private RoomGiftFragment.OnSuccessListener onSuccessListener2;
    public void setSuccessListener(RoomGiftFragment.OnSuccessListener listener) {
        this.onSuccessListener2 = listener;
    }

}
