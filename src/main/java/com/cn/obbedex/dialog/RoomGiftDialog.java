/*
 * Shows a gift dialog for a voice room with a four-column gift grid, a horizontal row of
 * receivers, the coin balance and a count picker, and sends the picked gift to the selected
 * receivers in one batch request. onCreate starts the gift list, balance, receiver and
 * online-member requests. Every response returns through onSuccess or onFaild, which switch on the
 * request URL to fill views and fields. Receivers come either from the room's gift member list,
 * all preselected, or from one user's profile when an other-user id is given. Clicks keep userList
 * and isselect in step with the selections, and a successful send refreshes the balance, reports
 * one gift bean per selected receiver to the send listener and closes the dialog.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.WalletActivity;
import com.cn.obbedex.adapter.DialogGiftAdapter;
import com.cn.obbedex.audioroom.adapter.LiveListAdapter;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.BlanceBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.FastClick;
import com.cn.obbedex.utils.FormatUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.SafetyUitl;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.loadsir.callback.LoadingCallback;
import com.cn.obbedex.view.loadsir.core.LoadService;
import com.cn.obbedex.view.loadsir.core.LoadSir;
import com.cn.obbedex.view.loadsir.core.Transport;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnRequestListener so every request it starts reports back to onSuccess or onFaild on
 * this same instance.
 */
public class RoomGiftDialog extends Dialog implements OnRequestListener {
    public static final String TAG = "GiftDialog";

    /**
     * These view fields are assigned by the view binding when onCreate binds the layout, and are
     * null before that.
     */
    RecyclerView mGiftGridView;

    TextView mVideoRemaind;

    TextView allBt;
    /**
     * Last parsed balance response; null until the balance request succeeds, and the send check
     * reads it.
     */
    private BlanceBean blanceBean;
    RecyclerView recyclerview;
    FrameLayout fl_gift_number;
    TextView tv_gift_number;

    private String mTargetName = "";
    private String  mTargetId;
    private String  roomId;
    private Context context;
    private List<AudioRoomLineUserBean> onLineUserBeans;

    private OnSendClickListener listener;
    private OnSendonSuccessListener successListener;

    /**
     * Backing list of the gift grid adapter; the gift list response appends to it, and the
     * selected flag on its items drives the highlight.
     */
    private ArrayList<GiftDisplayBean.DataBean> mList = new ArrayList<>();
    private HttpGetRequest mRequest = new HttpGetRequest();
    private HttpPostRequest mRequestPost = new HttpPostRequest();

    /**
     * Gift picked in the grid; null until a gift is tapped, and both the send and the
     * batch-success handler read its id, icon, name and price.
     */
    private GiftDisplayBean.DataBean bean;
    private DialogGiftAdapter mAdapter;
    private LiveListAdapter liveListAdapter;
    /**
     * Receiver list; initadapter replaces it with a fresh list that also backs liveListAdapter,
     * and the member response reassigns it to the parsed rows.
     */
    private List<AudioRoomLineUserBean> lineUserBeans;
    /**
     * Ids, as strings, of the receivers currently selected; the batch send posts this list, and an
     * empty list blocks sending.
     */
    private List<String> userList;
    /**
     * True once a gift is tapped; the send path clears it before posting so a repeat tap is
     * refused, and sets it back on a low balance or a failed send.
     */
    private boolean isselect = false;
   private String mOtherUid;

   private String [] userIds;
    /**
     * Page query for the online-member request; with these defaults it asks for page 0 with 10
     * rows.
     */
    public int pageIndex = 0;
    public int pageSize = 10;
    /**
     * Whether every receiver row is selected; it decides the filled or outlined style of the
     * select-all button.
     */
    private boolean isAllSelected=true;
    private LoadService loadService;
    private RelativeLayout  loadLayout;

    /**
     * Only stores the arguments; views and requests are set up in onCreate. An empty or null
     * mOtherUid selects the room-member receiver list, otherwise the single-user profile path.
     */
    public RoomGiftDialog(Context context,String mTargetId, String roomId,String mOtherUid) {
        super(context, R.style.dialog2);
        this.mTargetId = mTargetId;
        this.roomId = roomId;
        this.context = context;
        this.mOtherUid =mOtherUid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_room_gift, null);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Binding must run before the grid and receiver views below are used, since they are null
        // until then.
        ButterKnife.bind(this, view);
        lineUserBeans = new ArrayList<>();
        userList = new ArrayList<>();
        mAdapter = new DialogGiftAdapter(R.layout.item_gift_show, mList);
        mGiftGridView.setLayoutManager(new GridLayoutManager(context, 4));
        mGiftGridView.setAdapter(mAdapter);

        View headView = getLayoutInflater().inflate(R.layout.gift_head_line, null);
        mAdapter.addHeaderView(headView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check skips clicks while the gift list is still empty. Selection is
                // exclusive: every gift is cleared, then only the tapped one is marked.
                if (mList.size() > 0) {
                    bean = mList.get(position);
                    for (GiftDisplayBean.DataBean bean : mList) {
                        bean.setSelected(false);
                    }
                    bean.setSelected(true);
                    isselect = true;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        HashMap<String, String> map = new HashMap<>();
        // These requests all pass request code 0, so onSuccess tells them apart only by URL.
        mRequest.requestGet("http://203.0.113.1:81/gift/list", map, this, 0);

        fixMoneyData();

        if (TextUtils.isEmpty(mOtherUid)) {
            roomMeber();
        }else {
           initAuthDetail();
        }
        roomMeberList();
        loadLayout = findViewById(R.id.load_view);
        // The loading view stays up until the balance response calls showSuccess; a failed balance
        // request dismisses the dialog instead.
        loadService = LoadSir.getDefault().register(loadLayout);
        loadService.showCallback(LoadingCallback.class);
        // The transport fetches the loading animation drawable and starts it on the loading image.
        loadService.setCallBack(LoadingCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                AnimationDrawable animationDrawable = (AnimationDrawable) RoomGiftDialog.this.context.getResources().getDrawable(R.drawable.loading);
                ImageView staffPhotoView = RoomGiftDialog.this.findViewById(R.id.loading);
                staffPhotoView.setBackground(animationDrawable);
                animationDrawable.start();
            }
        });
    }

    //获取个人资料
    private void initAuthDetail(){
        // The profile response becomes the single receiver row.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mOtherUid);
        new HttpGetRequest().requestGet("http://203.0.113.1:81/user/detail", map, this,0);
    }
    /**
     * Requests the coin balance; it runs at open and again after each successful batch send, so
     * the shown balance follows the spend.
     */
    private void fixMoneyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currency", "COIN");
        map.put("cashCurrency", "CNY");
        mRequestPost.requestPost("http://203.0.113.1:81/account/balance", map, this, 0);
    }

    /**
     * The online members fetched here are not shown; they are only kept in onLineUserBeans and
     * handed to the send listener.
     */
    public void roomMeberList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageIndex));
        map.put("size", String.valueOf(pageSize));
        map.put("roomId", roomId);
        map.put("inRoomFlag", "1");
        mRequestPost.requestPost("http://203.0.113.1:81/voice-room/member/page", map, this, 0);
    }

    /**
     * The response fills the receiver row with every member preselected.
     */
    public void roomMeber(){
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        mRequestPost.requestPost("http://203.0.113.1:81/voice-room/member/page/gift", map, this, 0);
    }

    /**
     * Creates a fresh receiver adapter over a new lineUserBeans list and attaches it; each
     * receiver response calls this first, so the row holds only the latest response.
     */
    private void initadapter() {
        lineUserBeans = new ArrayList<>();
        liveListAdapter = new LiveListAdapter((ArrayList<AudioRoomLineUserBean>) lineUserBeans);
        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AudioRoomLineUserBean item = liveListAdapter.getItem(position);
               List<AudioRoomLineUserBean> data = liveListAdapter.getData();
                // A tap toggles the row. Selecting rescans all rows: the loop stops at the first
                // unselected one with false, and only reaching the end leaves isAllSelected true,
                // which fills the select-all button.
                if (!item.isSelected()) {
                    item.setSelected(true);
                    for (AudioRoomLineUserBean bean : data) {
                        if (!bean.isSelected()) {
                            isAllSelected = false;
                            break;
                        } else {
                            isAllSelected = true;
                        }
                    }
                    if (isAllSelected) {
                        allBt.setTextColor(getContext().getResources().getColor(R.color.color_222222));
                        allBt.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius6_ffcf2a));
                    }
                } else {
                    // Deselecting any row means not all are selected, so the button goes back to
                    // the outlined style.
                    isAllSelected = false;
                    allBt.setTextColor(getContext().getResources().getColor(R.color.color_FFCF2A));
                    allBt.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius6_ffcf2a_box));
                    item.setSelected(false);
                }

                // userList is rebuilt from the selected rows each time, so it holds no duplicates
                // or stale ids. Example: three preselected members with one tapped off leave two
                // ids.
                userList.clear();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        userList.add("" + data.get(i).getId());
                    }
                }
                liveListAdapter.notifyItemChanged(position);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(liveListAdapter);
    }

    @Override
    public void onSuccess(String url, String response, int requestCode) {
        // Each case matches one request URL; responses for any other URL are ignored.
        switch (url) {
            case "http://203.0.113.1:81/account/balance":
                blanceBean = JsonObjectUtils.parseJsonToBean(response, BlanceBean.class);
                // The balance passes through SafetyUitl.trydouble and FormatUtils before display;
                // showSuccess then replaces the loading view.
                mVideoRemaind.setText(FormatUtils.formatNumberWithMarkSplit(SafetyUitl.trydouble(blanceBean.getData().getBalance() + ""), 0));
                loadService.showSuccess();
                break;
            case "http://203.0.113.1:81/gift/list":
                GiftDisplayBean giftDisplayBean = JsonObjectUtils.parseJsonToBean(response, GiftDisplayBean.class);
                // Gifts are appended in response order rather than replacing the grid's contents.
                mList.addAll(giftDisplayBean.getData());
                mAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.1:81/voice-room/member/page/gift":
                initadapter();
                CommonList orderList1 = JsonObjectUtils.parseJsonToBean(response, CommonList.class);
                // Rows are converted by serialising them to JSON and parsing the result back as
                // AudioRoomLineUserBean.
                lineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(orderList1.getData().getRows()), AudioRoomLineUserBean.class);
                    // The parsed items are appended to the adapter's own list, so marking them
                    // selected below also changes what the row draws.
                    liveListAdapter.addData((ArrayList<AudioRoomLineUserBean>) lineUserBeans);
                userIds = new String[lineUserBeans.size()];
                for (int j = 0; j < lineUserBeans.size(); j++) {
                    // All room members start selected and are added to userList, so the row shows
                    // them as receivers before any user is tapped.
                    lineUserBeans.get(j).setSelected(true);
                    userList.add("" + lineUserBeans.get(j).getId());
                }
                liveListAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.1:81/voice-room/member/page":
                CommonList orderList = JsonObjectUtils.parseJsonToBean(response, CommonList.class);
                onLineUserBeans = JsonUtils.listFromJson(JsonUtils.toJson(orderList.getData().getRows()), AudioRoomLineUserBean.class);
                break;
             case "http://203.0.113.1:81/user/detail":
                 initadapter();
                OtherUserBean otherUserBean = JsonObjectUtils.parseJsonToBean(response, OtherUserBean.class);
                OtherUserBean.DataBean data = otherUserBean.getData();
                AudioRoomLineUserBean userItem=new AudioRoomLineUserBean();
                userItem.setAvatar(data.getAvatar());
                userItem.setName(data.getName());
                // The profile id must parse as an int, or parseInt throws NumberFormatException.
                userItem.setId(Integer.parseInt(data.getId()));
                // lineUserBeans here is the list initadapter just gave the adapter, so it holds
                // only this user.
                lineUserBeans.add(userItem);
                liveListAdapter.setNewData(lineUserBeans);
                // The id goes into userList as the profile returned it, so this receiver is sent
                // to even before anything is tapped.
                userList.add(data.getId());
             break;
            case "http://203.0.113.1:81/gift/gift/batch":
                fixMoneyData();
                // One BaseGiftBean is built per selected row. The count is read from
                // tv_gift_number, whose text must be an integer for Integer.valueOf. Example: two
                // selected receivers and a count of 66 give two onSend calls, each with count 66.
                for (AudioRoomLineUserBean userBean : liveListAdapter.getData()) {
                    if (userBean.isSelected()) {
                        BaseGiftBean gift = new BaseGiftBean();
                        gift.setGiftId(this.bean.getId() + "");
                        gift.setGiftImg(this.bean.getIcon());
                        gift.setGiftName(this.bean.getName());
                        gift.setReceiver(userBean.getName());
                        gift.setUserName(User.getAppUserName());
                        gift.setReceiverId(userBean.getId() + "");
                        gift.setGiftCount(Integer.valueOf(tv_gift_number.getText().toString()));
                        if (listener != null) {
                            listener.onSend(gift, onLineUserBeans);
                        }
                    }
                }
                // The dialog closes whether or not a listener received the gifts.
                dismiss();
                break;
            case "http://203.0.113.1:81/gift/gift":
                dismiss();
                break;
        }
    }


    @Override
    public void onFaild(String url, String response, int requestCode) {
        // Without a balance the price check cannot run, so a failed balance load closes the
        // dialog.
        if ("http://203.0.113.1:81/account/balance".equals(url)) {
            ToastUtils.show("加载失败");
            dismiss();
        } else if ("http://203.0.113.1:81/gift/gift/batch".equals(url)) {
            // Restoring isselect lets the user retry the same gift without tapping it again.
            isselect = true;
            ToastUtils.show("发送失败");
        }
    }


    /**
     * A listener whose onSendClick returns true does the sending itself, and the dialog posts
     * nothing.
     */
    public void setOnSendClick(OnSendClickListener listener) {
        this.listener = listener;
    }

    public void setonSuccessListener(OnSendonSuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * The view binding routes every clickable view here, and the view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_relative:
            case R.id.confirm:
                if (!FastClick.isFastClick()) {
                    // An empty receiver list and an unpicked gift both give the same prompt.
                    if (userList.size() == 0) {
                        ToastUtils.show("请选择礼物和用户!");
                        return;
                    }
                    if (isselect) {
                        // Clearing isselect before the request stops a second send until the
                        // response arrives; the balance rejection below and onFaild both set it
                        // back.
                        isselect =false;
                        // This compares the price of the chosen count of gifts, one while none is
                        // chosen, with the balance. It needs the balance response to have arrived.
                        if (bean.getPrice() * Math.max(1, SafetyUitl.trydouble(tv_gift_number.getText().toString())) > blanceBean.getData().getBalance()){
                            isselect =true;
                            DialogUtil.showDialogCenter(new BalanceTipDialog(context));
                            return;
                        }
                        if (listener!=null){
                            if (!listener.onSendClick()) {
                                if (bean != null) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map = HttpParam.giftBatch(bean.getId() + "", userList.toArray(), "VOICE_ROOM", roomId + "", tv_gift_number.getText().toString());
                                    // The request code carries the receiver count. The batch body
                                    // holds the gift id, every id in userList, the VOICE_ROOM
                                    // type, the room id and the count text.
                                    mRequestPost.requestPost2("http://203.0.113.1:81/gift/gift/batch", map, this, userList.size());
                                }
                            }
                        }else {
                            if (bean != null) {
                                HashMap<String, Object> map = new HashMap<>();
                                // With no listener set, the sent ids also come from userList.
                                map = HttpParam.giftBatch(bean.getId() + "", userList.toArray(), "VOICE_ROOM", roomId + "", tv_gift_number.getText().toString());
                                mRequestPost.requestPost2("http://203.0.113.1:81/gift/gift/batch", map, this, userList.size());
                            }
                        }
                    } else {
                        ToastUtils.show("请选择礼物和用户!");
                    }
                }
                break;
            case R.id.all_bt:
                // Needs liveListAdapter, which exists only once a receiver response has been
                // handled.
                List<AudioRoomLineUserBean> data = liveListAdapter.getData();
                for (AudioRoomLineUserBean bean : data) {
                    if (!bean.isSelected()) {
                        bean.setSelected(true);
                    }
                }
                allBt.setTextColor(getContext().getResources().getColor(R.color.color_222222));
                allBt.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius6_ffcf2a));
                isAllSelected = true;
                liveListAdapter.notifyDataSetChanged();
                // userList is rebuilt after every row is selected, so it lists all row ids.
                userList.clear();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        userList.add("" + data.get(i).getId());
                    }
                }
                break;
            case R.id.dialog_parent:
                dismiss();
                break;
            case R.id.top_up:
                // Opens the wallet screen with the name extra set to Coin so the user can top up.
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra("name","Coin");
                context.startActivity(intent);
                break;
            case R.id.ll_gift_multiple:
                // Toggles the preset count panel; picking a preset below also hides it.
                showGiftNumber();
                break;
            case R.id.ll_1314:
                // Each preset writes its count into tv_gift_number, which the price check and the
                // send both read.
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
     * Lets a caller overwrite the shown balance text; before onCreate binds the views, the call
     * does nothing.
     */
    public void setBanlce(String banlce) {
        if (mVideoRemaind != null) {
            mVideoRemaind.setText(banlce);
        }
    }

    private void setGiftNumber(int giftNumber) {
        tv_gift_number.setText(String.valueOf(giftNumber));
        fl_gift_number.setVisibility(View.GONE);
    }

    private void showGiftNumber() {
        if (fl_gift_number.getVisibility() == View.VISIBLE) {
            fl_gift_number.setVisibility(View.GONE);
        } else {
            fl_gift_number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onSendClick is asked first, and returning true stops the dialog's own request. onSend is
     * called once per selected receiver after a batch succeeds, with the online-member list, which
     * is null if that response has not arrived.
     */
    public interface OnSendClickListener {
        boolean onSendClick();

        void onSend(BaseGiftBean gift, List<AudioRoomLineUserBean> allUserBeans);
    }

    public interface OnSendonSuccessListener {
        void onSendonSuccess(String s, String json);
    }
}
