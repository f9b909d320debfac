/*
 * Shows the user's backpack items in a four-column grid and lets them send one chosen item, in a
 * chosen count, to recipients picked from a member list. Setup reads the arguments, builds the
 * grid and requests the backpack. It then fills the recipient picker either from a passed member
 * list or from a profile fetched for the single other user. The chosen item lives in bean, the
 * recipient accounts in userList and the count in the bottom number label, and confirm reads all
 * three. Every request answers through onSuccess or onFaild, which dispatch on the request URL,
 * and a send only starts while isSendGift is false.
 */
package com.cn.obbedex.fragment.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.adapter.InventoryAdapter;
import com.cn.obbedex.adapter.recycler.gitf.GiftMagicMemberAdapter;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.InventoryBean;
import com.cn.obbedex.config.GiftConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.InventoryPasswordDialog;
import com.cn.obbedex.dialog.RoomGiftNumberDialog;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.utils.FastClick;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class InventoryFragment extends BaseHttpFragment {

    public static final String TAG = "InventoryFragment";

    /**
     * Argument keys that getInstance writes and initArgumentData reads back.
     */
    public static final String GIFT_TARGET_ID = "gift_target_id";
    public static final String GIFT_ROOM_ID = "gift_room_id";
    public static final String GIFT_OTHER_UID = "gift_other_uid";
    public static final String GIFT_MEMBER_LIST = "gift_member_list";
    private String mTargetId;
    private String mTargetName = "";
    /**
     * The same list instance is handed to InventoryAdapter, so the backpack callback refreshes the
     * grid by clearing and refilling it and then notifying the adapter.
     */
    private ArrayList<InventoryBean> mList = new ArrayList<>();
    /**
     * Accounts of the selected recipients. Room sends use all of them; single and
     * password-protected sends use only the first entry.
     */
    private List<String> userList;
    private InventoryAdapter mAdapter;
    private HttpGetRequest mRequest = new HttpGetRequest();
    private HttpPostRequest mRequestPost = new HttpPostRequest();
    private RoomGiftFragment.OnSendClickListener listener;
    private RoomGiftFragment.OnSuccessListener successListener;
    /**
     * The grid item last tapped. confirm sends it only while its selected flag is set, and the
     * backpack callback swaps it for the matching fresh object.
     */
    private InventoryBean bean;

    @BindView(R.id.gift_list1)
    RecyclerView mGiftGridView;

    @BindView(R.id.rv_recipient_magic)
    RecyclerView rv_recipient_magic;  //魔法成员
    @BindView(R.id.tv_member_all)
    TextView tv_member_all;     //全麦按钮
    @BindView(R.id.iv_recipient_avatar)
    ImageView iv_recipient_avatar;  //接收人头像
    @BindView(R.id.tv_recipient_name)
    TextView tv_recipient_name;     //接收人昵称
    @BindView(R.id.iv_recipient_is_show)
    ImageView iv_recipient_is_show;  //接收人指示
    @BindView(R.id.fl_man_number)
    FrameLayout fl_man_number;       //魔法麦选择

    @BindView(R.id.iv_bottom_gift_number)
    ImageView iv_bottom_gift_number;  //礼物数量指示
    @BindView(R.id.tv_bottom_gift_number)
    TextView tv_bottom_gift_number;     //礼物数量
    @BindView(R.id.fl_gift_number)
    FrameLayout fl_gift_number;       //礼物数量选择

    public int pageIndex = 0;
    public int pageSize = 20;



    private String roomId;
    private String mOtherUid;
    /**
     * Recipient candidates, either passed in or built from the fetched profile; it stays null when
     * none were passed.
     */
    private ArrayList<AudioRoomLineUserBean2> memberList;
    /**
     * Copies of the candidates shown in the picker. Their selected flags are what userList, the
     * recipient label and the all button are derived from.
     */
    private List<AudioRoomLineUserBean2> magicLineUserBeans;
    /**
     * True when every picker candidate is selected; it drives the all button's style and decides
     * whether its next tap selects all or none.
     */
    private boolean isAllSelected = true;  //是否全选
    private GiftMagicMemberAdapter giftMagicMemberAdapter;



    /**
     * A null or empty member list is left out of the bundle, so initArgumentData leaves memberList
     * null and initData falls back to fetching the profile of mOtherUid.
     */
    public static InventoryFragment getInstance(String mTargetId, String roomId, String mOtherUid, ArrayList<AudioRoomLineUserBean2> memberList) {
        InventoryFragment sf = new InventoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GIFT_TARGET_ID, mTargetId);
        bundle.putString(GIFT_ROOM_ID, roomId);
        bundle.putString(GIFT_OTHER_UID, mOtherUid);
        if (memberList!=null && memberList.size()>0) {
            bundle.putSerializable(GIFT_MEMBER_LIST, memberList);
        }
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_inventory;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // The order matters: arguments are read first, then init creates userList and mAdapter,
        // which the backpack callback and initadapter later write to.
        initArgumentData();
        init();
        getUserBackPack();
        // With no member list, the picker is filled later, once the profile request answers in
        // onSuccess.
        if (memberList != null) {
             initadapter(memberList);
        }
        else{
            initAuthDetail();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Collapses the recipient and count panels when the page leaves view, so they are closed
        // when the user returns.
        if (!isVisibleToUser) {
            hideMemberAndNumber();
        }
    }

    protected void init() {
        userList = new ArrayList<>();
        mAdapter = new InventoryAdapter(mList);
        mGiftGridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mGiftGridView.setAdapter(mAdapter);
        // Tapping the grid itself closes any open panel.
        mGiftGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMemberAndNumber();
            }
        });
        // A header row sits above the items in the grid.
        View view = getLayoutInflater().inflate(R.layout.gift_head_line,null);
        mAdapter.addHeaderView(view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every item's flag and then marks the tapped one, so at most one item is
                // selected at a time and the tapped item becomes the one confirm sends.
                if (mList.size() > 0) {
                    bean = mList.get(position);
                    for (InventoryBean bean : mList) {
                        bean.setSelected(false);
                    }
                    bean.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                }
                //隐藏开关
                hideMemberAndNumber();
            }
        });
    }

    private void getUserBackPack(){//数据
        // Asks for the first page with room for up to 1000 items, so the whole backpack normally
        // arrives in one reply.
        String url = "http://203.0.113.10:81/user/userBackPack";
        mRequestPost.requestPost(url, HttpParam.userBackPack(0,1000), this,0);
    }

    private void initRecipientRecyclerView(List<AudioRoomLineUserBean2> magicLineUserBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_recipient_magic.setLayoutManager(linearLayoutManager);
        // Fresh copies are made so that toggling selection in the picker does not change the beans
        // held in memberList.
        this.magicLineUserBeans = new ArrayList<>();
        if (magicLineUserBeans.size()>0) {
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                AudioRoomLineUserBean2 audioRoomLineUserBean1 = new AudioRoomLineUserBean2(bean.getAccount(),bean.getNick(),bean.getAvatar(),
                        bean.getPosition(),bean.isSelected());
                this.magicLineUserBeans.add(audioRoomLineUserBean1);
            }
        }

        // Each tap flips the item's flag, then rebuilds isAllSelected and userList from every
        // candidate in picker order. For example, with A selected and B not, tapping B selects
        // both, sets isAllSelected to true and makes userList [A, B].
        giftMagicMemberAdapter = new GiftMagicMemberAdapter(getContext(),this.magicLineUserBeans, (position, bean) -> {
            if (this.magicLineUserBeans != null){
                if (giftMagicMemberAdapter != null) {
                    if (bean.isSelected()) {
                        this.magicLineUserBeans.get(position).setSelected(false);
                    }else{
                        this.magicLineUserBeans.get(position).setSelected(true);
                    }

                    isAllSelected = true;
                    for (AudioRoomLineUserBean2 bean2 : this.magicLineUserBeans) {
                        if (!bean2.isSelected()){
                            isAllSelected = false;
                        }
                    }

                    userList.clear();
                    for (int i = 0; i < this.magicLineUserBeans.size(); i++) {
                        if (this.magicLineUserBeans.get(i).isSelected()) {
                            userList.add(this.magicLineUserBeans.get(i).getAccount());
                        }
                    }

                    setAllBtView();
                    setGiftMemberDataView();
                    giftMagicMemberAdapter.notifyItemChanged(position);
                }
            }
        });

        rv_recipient_magic.setAdapter(giftMagicMemberAdapter);

    }

    private void initArgumentData() {
        // The arguments come from getInstance, which always sets a bundle.
        mTargetId = getArguments().getString(GIFT_TARGET_ID);
        roomId = getArguments().getString(GIFT_ROOM_ID);
        mOtherUid = getArguments().getString(GIFT_OTHER_UID);
        // The list is copied into a new ArrayList. If the read or cast throws, the error is
        // printed and memberList stays an empty, non-null list, so initData builds an empty picker
        // instead of fetching the profile.
        if (getArguments().getSerializable(GIFT_MEMBER_LIST) != null) {
            try {
                memberList = new ArrayList<AudioRoomLineUserBean2>();
                ArrayList<AudioRoomLineUserBean2> lists = (ArrayList<AudioRoomLineUserBean2>) getArguments().getSerializable(GIFT_MEMBER_LIST);
                for (AudioRoomLineUserBean2 bean : lists) {
                }
                memberList.addAll(lists);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    private void initAuthDetail() {
        HashMap<String, String> map = new HashMap<>();
        // Looks up the single recipient by mOtherUid; onSuccess turns the reply into a one-member
        // list.
        map.put("id",mOtherUid);
        new HttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", map, this, 0);
    }

    /**
     * Only the candidate whose account equals mOtherUid starts selected. For example, members A
     * (mOtherUid), B and the current user C give candidates [A, B], userList [A] and isAllSelected
     * false.
     */
    private void initadapter(ArrayList<AudioRoomLineUserBean2> memberList) {
        List<AudioRoomLineUserBean2> temps = new ArrayList<>();
        if (memberList != null && memberList.size()>0){
            for (AudioRoomLineUserBean2 bean : memberList) {
                if (!TextUtils.isEmpty(mOtherUid) && mOtherUid.equals(bean.getAccount())){
                    bean.setSelected(true);
                }
                else{
                    bean.setSelected(false);
                }

                // The current user's own entry is dropped; when there is no user bean, every
                // member is kept.
                if ((User.getUserBean() == null || !User.getAppUserId().equals(bean.getAccount()))){
                    temps.add(bean);
                }
            }
        }
        // Selected accounts are added to userList, and any unselected candidate clears
        // isAllSelected. An empty candidate list leaves isAllSelected true.
        isAllSelected = true;
        for (int i = 0; i < temps.size(); i++) {
            if (temps.get(i).isSelected()) {
                userList.add(temps.get(i).getAccount());
            }
            else{
                isAllSelected = false;
            }
        }

        setAllBtView();
        initRecipientRecyclerView(temps);
        // Runs after initRecipientRecyclerView has built the picker copies, which this method
        // reads to fill the recipient label.
        setGiftMemberDataView();
    }

    @Override
    public void onSuccess(String url, String json, int pathPosition) {
        // Replies are routed by the exact request URL string, so a URL changed where the request
        // is made must be changed here too.
        switch (url) {
            case "http://203.0.113.10:81/user/userBackPack":  //数据
                // Rows are serialized again and parsed as InventoryBean, because the parse above
                // uses the raw CommonList class and so carries no element type.
                CommonList<InventoryBean> data = parseJsonToBean(json, CommonList.class);
                ArrayList<InventoryBean> listPacks = JsonUtils.listFromJson(JsonUtils.toJson(data.getData().getRows()), InventoryBean.class);
                if (mList !=null && mAdapter !=null) {
                    mList.clear();
                    mList.addAll(listPacks);
                    // Keeps the user's pick across a refresh. The new item with the same itemId
                    // takes the old selected flag and replaces bean, so confirm sends an object
                    // that is actually in the grid.
                    if (bean !=null && mList !=null && mList.size() >0) {
                        for (InventoryBean bean1 : mList) {
                            if (bean.getItemId() == bean1.getItemId()) {
                                bean1.setSelected(bean.isSelected());
                                bean =bean1;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "http://203.0.113.10:81/user/detail":
                BaseObjectBean<UserBean> userBeanObjectBeans = parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {}.getType());
                UserBean userBean = userBeanObjectBeans.getData();
                // The profile becomes a single, preselected candidate and then takes the same path
                // as a passed member list.
                memberList = new ArrayList<AudioRoomLineUserBean2>();
                AudioRoomLineUserBean2 audioRoomLineUserBean = new AudioRoomLineUserBean2(String.valueOf(userBean.getId()),userBean.getName(),
                        userBean.getAvatar(),0,true);
                memberList.add(audioRoomLineUserBean);
                initadapter(memberList);
                break;
            case "http://203.0.113.10:81/gift/backpackGIft":  //普通礼物赠送成功
                ToastUtils.show("赠送成功");
                // Clearing the flag lets the next confirm send again.
                isSendGift = false;
                if (successListener !=null) {
                    successListener.dialogDismiss();
                }
                break;
            case "http://203.0.113.10:81/gift/backpackGIftBatch":  //批量赠送
                // The batch reply is turned into gift display data for the listener, which also
                // hides its loading dialog.
                setSendSuccessData(json);
                if (successListener !=null) {
                    successListener.dialogDismiss();
                }
                break;
            case "http://203.0.113.10:81/gift/giftQualified":  //魔法礼物赠送成功
                ToastUtils.show("赠送成功");
                isSendGift = false;
                if (successListener !=null) {
                    successListener.dialogDismiss();
                }
                break;

        }
    }

    @Override
    public void onFaild(String url, String json, int pathPosition) {
        // Any failed send clears the flag and hides the loading dialog, so the user can try again.
        switch (url){
            case "http://203.0.113.10:81/gift/backpackGIft":
            case "http://203.0.113.10:81/gift/backpackGIftBatch":  //房间礼物赠送
            case "http://203.0.113.10:81/gift/giftQualified":
                isSendGift = false;
                if (listener != null) {
                    listener.dismissLoadingDialog();
                }
                break;

        }
    }


    @OnClick({R.id.confirm, R.id.tv_member_all_magic, R.id.ll_recipient_area, R.id.ll_1, R.id.ll_10,
            R.id.ll_66, R.id.ll_138, R.id.ll_520, R.id.ll_1314, R.id.ll_33, R.id.ll_customize,R.id.ll_bottom_gift_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:                       //选择信息确认
                confirm();
                break;
            case R.id.tv_member_all_magic:         //全麦
                // Switches between selecting every candidate and selecting none.
                setAllSelectedOrNo(!isAllSelected);
                break;
            // Opens or closes the recipient panel.
            case R.id.ll_recipient_area:             //显示选择房间麦克
                showGiftMemberView();
                break;
            case R.id.ll_1:                          //数量按钮
                setGiftNumber(1);
                break;
            case R.id.ll_10:                          //数量按钮
                setGiftNumber(10);
                break;
            case R.id.ll_66:                          //数量按钮
                setGiftNumber(66);
                break;
            case R.id.ll_138:                          //数量按钮
                setGiftNumber(138);
                break;
            case R.id.ll_520:                          //数量按钮
                setGiftNumber(520);
                break;
            case R.id.ll_1314:                          //数量按钮
                setGiftNumber(1314);
                break;
            case R.id.ll_33:                          //数量按钮
                setGiftNumber(33);
                break;
            // Opens a dialog for a custom count and collapses both panels.
            case R.id.ll_customize:                   //选择自定义
                setGiftCustomizeNumber();
                hideMemberAndNumber();
                break;
            case R.id.ll_bottom_gift_number:
                showGiftNumber();
                break;

        }
    }

    /**
     * 全选和取消全选
     */
    private void setAllSelectedOrNo(boolean isAllSelected) {
        // Does nothing until the picker has candidates.
        if (giftMagicMemberAdapter == null || magicLineUserBeans == null || magicLineUserBeans.size() == 0) {
            return;
        }
        this.isAllSelected = isAllSelected;
        if (isAllSelected) {
            for (AudioRoomLineUserBean2 item : magicLineUserBeans) {
                item.setSelected(true);
            }
        } else {
            for (AudioRoomLineUserBean2 item : magicLineUserBeans) {
                item.setSelected(false);
            }
        }

        if (giftMagicMemberAdapter != null) giftMagicMemberAdapter.notifyDataSetChanged();
        // Rebuilds userList: it holds every account after selecting all and is empty after
        // clearing all.
        checkAllSelected();
        setGiftMemberDataView();
    }

    /**
     * 判断是否全选
     */
    private void checkAllSelected() {
        // Fills userList only when every candidate is selected and empties it otherwise; partial
        // selections are built by the picker's tap handler instead.
        isAllSelected = true;
        if (magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            for (AudioRoomLineUserBean2 item : magicLineUserBeans) {
                if (!item.isSelected()) isAllSelected = false;
            }
        }
        if (isAllSelected) {      //全选
            if (userList != null) userList.clear();
            for (AudioRoomLineUserBean2 item : magicLineUserBeans) {
                if (item.isSelected()) {
                    if (userList != null) userList.add(item.getAccount());
                }
            }
        }else{
            if (userList != null) userList.clear();
        }
        setAllBtView();
    }

    /**
     * 刷新全麦按钮
     */
    private void setAllBtView() {
        // The white-text style needs both a full selection and at least one candidate, so an empty
        // picker shows the other style even while isAllSelected is true.
        if (isAllSelected && magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            tv_member_all.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            tv_member_all.setBackgroundResource(R.drawable.dialog_room_man_item_number_tv_fillet_2);
        } else {
            tv_member_all.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_F47334));
            tv_member_all.setBackgroundResource(R.drawable.dialog_room_man_item_number_tv_fillet_1);
        }
    }

    /**
     * 设置礼物数量
     */
    private void setGiftNumber(int count) {
        // The label text is the count that sends read, so preset buttons and custom input share
        // one path.
        tv_bottom_gift_number.setText(String.valueOf(count));
        hideMemberAndNumber();
    }

    /**
     * 展示礼物数量布局
     */
    private void showGiftNumber() {
        // The two panels never show together: opening one closes the other and resets its arrow.
        if (fl_gift_number.getVisibility() == View.VISIBLE) {
            fl_gift_number.setVisibility(View.GONE);
            iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
        } else {
            fl_man_number.setVisibility(View.GONE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_down);

            fl_gift_number.setVisibility(View.VISIBLE);
            iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_up);
        }
    }

    /**
     * 展示成员选择布局
     */
    private void showGiftMemberView() {
        if (fl_man_number.getVisibility() == View.VISIBLE) {
            fl_man_number.setVisibility(View.GONE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_down);
        } else {
            fl_gift_number.setVisibility(View.GONE);

            fl_man_number.setVisibility(View.VISIBLE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_up);
        }
    }

    /**
     * 隐藏选择麦上人数切换布局和选择数量布局
     */
    private void hideMemberAndNumber() {
        // Views are bound only once the layout exists. setUserVisibleHint can call this earlier,
        // so the method returns while any of them is null.
        if (fl_man_number == null || iv_recipient_is_show == null || fl_gift_number == null || iv_bottom_gift_number == null) {
            return;
        }
        fl_man_number.setVisibility(View.GONE);
        iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_down);

        fl_gift_number.setVisibility(View.GONE);
        iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
    }

    /**
     * 设置成员选择数据展示
     */
    private void setGiftMemberDataView() {
        if (magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            List<AudioRoomLineUserBean2> lineUserBeans = new ArrayList<>();
            for (AudioRoomLineUserBean2 item : magicLineUserBeans) {
                if (item.isSelected()) {
                    lineUserBeans.add(item);
                }
            }
            // One recipient shows an avatar and nickname; several show a count, with the all-mic
            // prefix when every candidate is chosen; none hides both. For example, 2 of 3 selected
            // shows only the count label, with no avatar.
            if (lineUserBeans.size() == 1) {
                iv_recipient_avatar.setVisibility(View.VISIBLE);
                tv_recipient_name.setVisibility(View.VISIBLE);
                ImageUtils.loadCircleImage(getContext(), lineUserBeans.get(0).getAvatar(), iv_recipient_avatar);
                tv_recipient_name.setText(lineUserBeans.get(0).getNick());
            } else if (lineUserBeans.size() > 1) {
                iv_recipient_avatar.setVisibility(View.GONE);
                tv_recipient_name.setVisibility(View.VISIBLE);
                if (lineUserBeans.size() == magicLineUserBeans.size()){
                    tv_recipient_name.setText("全麦" + lineUserBeans.size() + "人");
                }
                else{
                    tv_recipient_name.setText( " " + lineUserBeans.size() + "人");
                }
            } else {
                iv_recipient_avatar.setVisibility(View.GONE);
                tv_recipient_name.setVisibility(View.GONE);
            }
        } else {
            iv_recipient_avatar.setVisibility(View.GONE);
            tv_recipient_name.setVisibility(View.GONE);
        }
    }

    private void setGiftCustomizeNumber() {
        RoomGiftNumberDialog.newInstance(new RoomGiftNumberDialog.Listener() {
            @Override
            public void onSelectListener(String money) {
                // The dialog's text goes straight into the label, and sends later parse it as an
                // integer.
                tv_bottom_gift_number.setText(money);
                fl_gift_number.setVisibility(View.GONE);
                iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
            }
        }).show(getFragmentManager(), TAG);
    }


    private void confirm() {
        // Rapid repeated taps are ignored.
        if (FastClick.isFastClick())
            return;
        if (bean !=null && bean.isSelected()){
            // Items with source type 3 need the six-digit payment password first; all other items
            // are sent at once.
            if (bean.getSourceType() == 3){//检查是否有6位支付密码
                checkSecondPassword();
            }
            else{
                sendCommonGift();
            }
        }
        else{
            ToastUtils.show("请选择物品!");
        }

    }

    private void checkSecondPassword(){
        // A flag of 1 means a password is set, so it is asked for and passed to sendLimitGift.
        // Otherwise the password setup screen opens and nothing is sent.
        if (User.getUserBean() != null && User.getUserBean().getSecondPassFlag() == 1) {//有6位密码
            InventoryPasswordDialog.getInstance(pass -> {
                sendLimitGift(pass);
            }).show(getChildFragmentManager(), TAG);
        }
        else{
            PasswordSetActivity.actionStart(getActivity(),null);
        }
    }

    /**
     * Set when a send request goes out and cleared by the single-send, password-send and failure
     * callbacks.
     */
    boolean isSendGift = false;

    private void sendLimitGift(String pass) {
        if (userList == null || userList.size() == 0) {
            ToastUtils.show("请选择用户!");
            return;
        }
        // The count is parsed from the label, and values below 1 stop the send.
        int nums = Integer.parseInt(tv_bottom_gift_number.getText().toString().trim());
        if (nums <= 0) {
            ToastUtils.show("数量不能小于1!");
            return;
        }

        // Only the first selected account receives this gift.
        String toAccount = userList !=null ? userList.get(0) : "";

        //请求赠送礼物
        if (!isSendGift) {
            isSendGift = true;
            // The number of selected recipients is passed as the request's position value.
            mRequestPost.requestPost2("http://203.0.113.10:81/gift/giftQualified",
                    HttpParam.giftQualified(User.getAppUserId(),toAccount,String.valueOf(bean.getItemId()),tv_bottom_gift_number.getText().toString(), pass),
                    this, userList.size());

        }
    }

    private void sendCommonGift(){
        if (userList == null || userList.size() == 0) {
            ToastUtils.show("请选择用户!");
            return;
        }
        int nums = Integer.parseInt(tv_bottom_gift_number.getText().toString().trim());
        if (nums <= 0) {
            ToastUtils.show("数量不能小于1!");
            return;
        }
        String toAccount = userList !=null ? userList.get(0) : "";
        // Inside a room, the item goes to every selected account in one batch request; outside a
        // room, only the first account receives it.
        if (!TextUtils.isEmpty(roomId)){//房间赠送礼物
            //请求赠送礼物
            if (!isSendGift) {
                isSendGift = true;
                if (listener != null)listener.showLoadingDialog();
                mRequestPost.requestPost2("http://203.0.113.10:81/gift/backpackGIftBatch",
                        HttpParam.backpackGIftBatch(userList.toArray(),roomId,String.valueOf(nums), String.valueOf(bean.getItemId())), this, 0);
            }
        }
        else {

            if (!isSendGift) {
                isSendGift = true;
                if (listener != null)listener.showLoadingDialog();
                mRequestPost.requestPost2("http://203.0.113.10:81/gift/backpackGIft",
                        HttpParam.backpackGIft(toAccount,String.valueOf(nums), String.valueOf(bean.getItemId())), this, 0);
            }
        }
    }

    private void setSendSuccessData() {
        if (magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            List<BaseGiftBean> giftBeans = new ArrayList<BaseGiftBean>();
            for (AudioRoomLineUserBean2 item : magicLineUserBeans) {
                if (item.isSelected()) {

                    BaseGiftBean bean1 = new BaseGiftBean();
                    bean1.setGiftId("" + bean.getItemId());
                    bean1.setGiftImg(bean.getItemIcon());
                    bean1.setGiftName(bean.getItemName());
                    bean1.setReceiver(item.getNick());
                    bean1.setUserName(User.getAppUserName());
                    bean1.setReceiverId(item.getAccount());
                    bean1.setGiftCount(Integer.valueOf(tv_bottom_gift_number.getText().toString()));
                    if (bean.getIsPlay() == 1){//有配置播放图标
                        bean1.setPlayIcon(bean.getPlayIcon());
                    }
                    bean1.setInIcon(bean.getInIcon());
                    bean1.setIsPlay(bean.getIsPlay());
                    bean1.setFlag(bean.getFlag());
                    bean1.setSenderId(User.getUserBean().getId());

                    giftBeans.add(bean1);

                }
            }
            if (listener != null) listener.onSend(giftBeans);
        }
    }

    private void setSendSuccessData(String json) {
        // GiftConfig turns the reply, the picker candidates and the count into display beans. A
        // null result skips onSend, but the loading dialog still closes.
        List<BaseGiftBean> giftBeans = GiftConfig.setSendSuccessData(json,magicLineUserBeans,  Integer.valueOf(tv_bottom_gift_number.getText().toString()));
        if (listener != null){
            listener.dismissLoadingDialog();
            if (giftBeans !=null){
                listener.onSend(giftBeans);
            }
        }
    }

    /**
     * Set by the host. Both listeners are null-checked before every use, so sends also run when
     * they are unset.
     */
    public void setSendClickListener(RoomGiftFragment.OnSendClickListener listener) {
        this.listener = listener;
    }

    public void setSuccessListener(RoomGiftFragment.OnSuccessListener listener) {
        this.successListener = listener;
    }

}
