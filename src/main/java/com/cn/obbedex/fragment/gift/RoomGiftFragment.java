/*
 * Shows a grid of gifts loaded from the server, a picker of recipients and a picker of gift
 * counts, then sends the chosen gift to the chosen recipients. getInstance packs the arguments.
 * initData reads them, builds the gift grid and requests the gift list, then builds the recipient
 * list either from the passed members or from a user-detail reply that becomes a one-member list.
 * Selected recipient accounts live in userList, which has to match the selected flags in
 * lineUserBeans. On confirm, a gift with view type 1 is sent locally by spending the shared
 * AudioConfig free-gift counter; any other gift is posted as a batch request, and its reply is
 * turned into BaseGiftBean messages for OnSendClickListener.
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
import com.cn.obbedex.adapter.DialogGiftAdapter2;
import com.cn.obbedex.adapter.recycler.gitf.GiftMemberAdapter;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.config.AudioConfig;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.bean.BlanceBean;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.config.GiftConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.RoomGiftNumberDialog;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.utils.FastClick;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物和礼物麦位
 */
public class RoomGiftFragment extends BaseHttpFragment {

    public static final String TAG = "RoomGiftFragment";
    public static final String GIFT_TARGET_ID = "gift_target_id";
    public static final String GIFT_ROOM_ID = "gift_room_id";
    public static final String GIFT_OTHER_UID = "gift_other_uid";
    public static final String GIFT_MEMBER_LIST = "gift_member_list";
    public static final int HOMEOWNER_LOCATION = -1;

    private String mTargetId;
    private String mTargetName = "";
    /**
     * Backs the gift grid adapter. For a room, index 0 holds the free gift once addFreeGift has
     * inserted it.
     */
    private ArrayList<GiftDisplayBean.DataBean> mList = new ArrayList<>();
    /**
     * The currently chosen gift. The item click handler sets it, and startSendGift sets it again
     * from the selected flags just before sending.
     */
    private GiftDisplayBean.DataBean bean;

    /**
     * Filled only from a balance reply with tag 0.
     */
    private BlanceBean blanceBean;
    private DialogGiftAdapter2 mAdapter;
    private HttpGetRequest mRequest = new HttpGetRequest();
    private HttpPostRequest mRequestPost = new HttpPostRequest();
    private OnSendClickListener listener;
    private OnSuccessListener successListener;
    private boolean isselect = false;
    /**
     * Accounts of the selected recipients. It is sent as the receiver array of the batch request,
     * and its size is the free-gift cost.
     */
    private List<String> userList;
    private String roomId, mOtherUid;
    /**
     * Copies of the member beans given to the recipient adapter. Their selected flags decide the
     * summary label and which receivers get local send messages.
     */
    private List<AudioRoomLineUserBean2> lineUserBeans;
    public int pageIndex = 0;
    public int pageSize = 10;
    RecyclerView mGiftGridView, rv_recipient;
    TextView tv_member_all, tv_bottom_gift_number, tv_recipient_name;
    ImageView iv_bottom_gift_number, iv_recipient_avatar, iv_recipient_is_show;
    FrameLayout fl_man_number, fl_gift_number;
    GiftMemberAdapter giftMemberAdapter;
    ArrayList<AudioRoomLineUserBean2> memberList;
    /**
     * True when every seat is selected. It sets the style of the all button, and tapping that
     * button flips it.
     */
    private boolean isAllSelected = true;

    /**
     * Set once the free gift has been inserted. updateFreeGift does nothing until then.
     */
    boolean isAddFreeGift = false;
    /**
     * Blocks a second batch request while one is pending. It is cleared by the success or failure
     * reply of that request.
     */
    boolean isStartLoading = false;

    public static RoomGiftFragment getInstance(String uid, String roomId, String otherUid, ArrayList<AudioRoomLineUserBean2> memberList) {
        RoomGiftFragment fragment = new RoomGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GIFT_TARGET_ID, uid);
        bundle.putString(GIFT_ROOM_ID, roomId);
        bundle.putString(GIFT_OTHER_UID, otherUid);
        // The list is stored only when it is non-empty. With an empty or null list, initData
        // fetches the detail of otherUid instead.
        if (memberList != null && memberList.size() > 0) {
            bundle.putSerializable(GIFT_MEMBER_LIST, memberList);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_room_gift_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Arguments must be read first, because init and initadapter use them. init must also run
        // before initadapter, since it creates userList, which initadapter fills.
        initArgumentData();
        init();
        // memberList is non-null only when the arguments carried a non-empty list; otherwise a
        // single recipient is fetched by mOtherUid.
        if (memberList != null) {
            initadapter(memberList);
        } else {
            initAuthDetail();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * FragmentPagerAdapter 切换Fragment时代码能执行。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes the count and seat popups when the page leaves view, so they are not still open
        // when the user returns.
        if (!isVisibleToUser) {
            hideMemberAndNumber();
        }
    }

    protected void init() {
        userList = new ArrayList<>();
        mAdapter = new DialogGiftAdapter2(mList);
        // Gifts are laid out four per row.
        mGiftGridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mGiftGridView.setAdapter(mAdapter);
        mGiftGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMemberAndNumber();
            }
        });
        // The header is added above the gift items.
        View headView = getLayoutInflater().inflate(R.layout.gift_head_line, null);
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, the clicked gift is marked, and
                // luckyStar learns whether its flag is 1. For example, flag 1 gives
                // luckyStar(true), while a null flag or flag 0 gives luckyStar(false).
                if (mList.size() > 0) {
                    bean = mList.get(position);
                    for (GiftDisplayBean.DataBean item : mList) {
                        item.setSelected(false);
                    }
                    bean.setSelected(true);
                    isselect = true;
                    mAdapter.notifyDataSetChanged();
                    if (bean != null && bean.getFlag() != null && 1 == bean.getFlag() && successListener != null) {
                        successListener.luckyStar(true);
                    } else if (successListener != null) {
                        successListener.luckyStar(false);
                    }
                }
                hideMemberAndNumber();
            }
        });
        // Requests the gift list with parameter 2. onSuccess appends the items and may put the
        // free gift in front.
        mRequest.requestGet("http://203.0.113.10:81/gift/list", HttpParam.giftList(2), this, 0);
    }


    /**
     * 显示可选择的收礼人
     *
     * @param lineUserBeans data
     */
    private void initRecipientRecyclerView(List<AudioRoomLineUserBean2> lineUserBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_recipient.setLayoutManager(layoutManager);
        // New bean objects are built from each member, so toggling selection here leaves the
        // caller's beans untouched.
        this.lineUserBeans = new ArrayList<>();
        if (lineUserBeans.size() > 0) {
            for (AudioRoomLineUserBean2 userBean : lineUserBeans) {
                AudioRoomLineUserBean2 bean = new AudioRoomLineUserBean2(userBean.getAccount(), userBean.getNick(),
                        userBean.getAvatar(), userBean.getPosition(), userBean.isSelected());
                this.lineUserBeans.add(bean);
            }
        }
        // A tap toggles that seat, recomputes isAllSelected, and rebuilds userList in seat order.
        // For example, with seats A, B, C where A and C are selected, tapping B gives
        // isAllSelected true and userList [A, B, C].
        giftMemberAdapter = new GiftMemberAdapter(getContext(), this.lineUserBeans, (position, bean) -> {
            if (this.lineUserBeans != null && giftMemberAdapter != null) {
                if (bean.isSelected()) {
                    this.lineUserBeans.get(position).setSelected(false);
                } else {
                    this.lineUserBeans.get(position).setSelected(true);
                }
                isAllSelected = true;
                for (AudioRoomLineUserBean2 b : this.lineUserBeans) {
                    if (!b.isSelected()) {
                        isAllSelected = false;
                    }
                }
                userList.clear();
                for (int i = 0; i < this.lineUserBeans.size(); i++) {
                    if (this.lineUserBeans.get(i).isSelected()) {
                        userList.add(this.lineUserBeans.get(i).getAccount());
                    }
                }
                setAllBtView();
                setGiftMemberDataView();
                giftMemberAdapter.notifyItemChanged(position);
            }
        });
        rv_recipient.setAdapter(giftMemberAdapter);
    }

    private void initArgumentData() {
        // Requires the arguments Bundle that getInstance sets; the fragment reads it without a
        // null check.
        mTargetId = getArguments().getString(GIFT_TARGET_ID);
        roomId = getArguments().getString(GIFT_ROOM_ID);
        mOtherUid = getArguments().getString(GIFT_OTHER_UID);
        // The cast is unchecked. A failure is printed and leaves memberList null, which leads
        // initData to fetch the user detail.
        if (getArguments().getSerializable(GIFT_MEMBER_LIST) != null) {
            try {
                memberList = (ArrayList<AudioRoomLineUserBean2>) getArguments().getSerializable(GIFT_MEMBER_LIST);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接口获取用户数据，并存到memberList里
     */
    private void initAuthDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The reply to this request is handled in onSuccess, which turns the user into one
        // preselected seat.
        params.put("id", mOtherUid);
        HttpGetRequest getRequest = new HttpGetRequest();
        getRequest.requestGet("http://203.0.113.10:81/user/detail", params, this, 0);
    }

    private void initadapter(ArrayList<AudioRoomLineUserBean2> memberList1) {
        List<AudioRoomLineUserBean2> memberList = new ArrayList<>();
        if (memberList1 != null && memberList1.size() > 0) {
            for (AudioRoomLineUserBean2 userBean : memberList1) {
                // Only the member whose account equals mOtherUid starts selected. For example,
                // with members [self, A, B] and mOtherUid B, the list becomes [A, B], userList
                // becomes [B] and isAllSelected is false.
                if (!TextUtils.isEmpty(mOtherUid) && mOtherUid.equals(userBean.getAccount())) {
                    userBean.setSelected(true);
                } else {
                    userBean.setSelected(false);
                }
                // The current app user is dropped so they cannot be picked as a recipient. Their
                // flag has already been set above, before they are skipped.
                if (User.getUserBean() != null && User.getAppUserId().equals(userBean.getAccount())) {
                    continue;
                }
                memberList.add(userBean);
            }
        }
        isAllSelected = true;
        for (int i = 0; i < memberList.size(); i++) {
            if (memberList.get(i).isSelected()) {
                userList.add(memberList.get(i).getAccount());
            } else {
                isAllSelected = false;
            }
        }
        setAllBtView();
        // Builds the recipient list from the filtered members, then shows the summary of who is
        // selected.
        initRecipientRecyclerView(memberList);
        setGiftMemberDataView();
    }


    @Override
    public void onSuccess(String url, String json, int tag) {
        // Replies are told apart by the request URL. The tag is checked only for the balance
        // reply.
        switch (url) {
            case "http://203.0.113.10:81/account/balance":
                BlanceBean temBean = parseJsonToBean(json, BlanceBean.class);
                if (tag == 0) {
                    blanceBean = temBean;
                }
                break;
            case "http://203.0.113.10:81/gift/list": //获取礼物列表
                GiftDisplayBean bean = parseJsonToBean(json, GiftDisplayBean.class);
                // New gifts are appended, then the free gift is put at index 0 before the grid
                // refreshes.
                mList.addAll(bean.getData());
                addFreeGift();
                mAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/user/detail":
                BaseObjectBean<UserBean> userDetail = parseJsonToBean(json, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean userBean = userDetail.getData();
                // The fetched user becomes the only seat, with position 0 and already selected, so
                // it passes through the same initadapter path as passed members.
                memberList = new ArrayList<>();
                AudioRoomLineUserBean2 lineUserBean = new AudioRoomLineUserBean2(String.valueOf(userBean.getId()), userBean.getName(),
                        userBean.getAvatar(), 0, true);
                memberList.add(lineUserBean);
                initadapter(memberList);
                break;
            case "http://203.0.113.10:81/gift/gift/batch": //赠送礼物
                // The guard is cleared first, so the user can send again once this reply arrives.
                isStartLoading = false;
                // An empty roomId marks a personal gift, which only shows a toast. Room gifts
                // build messages from the reply.
                if (!TextUtils.isEmpty(roomId)) { //房间礼物
                    setSendSuccessData(json);
                } else { //用户个人 礼物
                    ToastUtils.show("赠送成功");
                }
                if (successListener != null) {
                    successListener.dialogDismiss();
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String errorMsg, int tag) {
        switch (url) {
            // Only a failed batch send is handled: the guard is cleared and loading is hidden.
            // Other failures are ignored.
            case "http://203.0.113.10:81/gift/gift/batch":
                isStartLoading = false;
                if (listener != null) {
                    listener.dismissLoadingDialog();
                }
                break;
        }
    }

    /**
     * Maps view ids to actions. The preset counts write the number straight into the count view,
     * which the send path later parses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm: //发送
                startSendGift();
                break;
            case R.id.ll_1: //1
                setGiftNumber(1);
                break;
            case R.id.ll_10: //10
                setGiftNumber(10);
                break;
            case R.id.ll_33: //33
                setGiftNumber(33);
                break;
            case R.id.ll_66: //66
                setGiftNumber(66);
                break;
            case R.id.ll_138: //138
                setGiftNumber(138);
                break;
            case R.id.ll_520: //520
                setGiftNumber(520);
                break;
            case R.id.ll_1314: //1314
                setGiftNumber(1314);
                break;
            case R.id.ll_customize: //自定义数量
                setGiftCustomizeNumber();
                hideMemberAndNumber();
                break;
            case R.id.ll_recipient_area: //选择麦位
                showGiftMemberView();
                break;
            case R.id.tv_member_all: //选择全麦
                // Each tap flips the current all-selected state.
                setAllSelectedOrNo(!isAllSelected);
                break;
            case R.id.ll_bottom_gift_number: //选择礼物数量
                showGiftNumber();
                break;
        }
    }

    /**
     * 是否选择全麦
     *
     * @param isAllSelect 是否选择全麦
     */
    private void setAllSelectedOrNo(boolean isAllSelect) {
        // Does nothing when there are no seats, so the flag never flips on an empty list.
        if (giftMemberAdapter == null || lineUserBeans == null || lineUserBeans.size() == 0) {
            return;
        }
        isAllSelected = isAllSelect;
        if (isAllSelect) {
            for (AudioRoomLineUserBean2 b : lineUserBeans) {
                b.setSelected(true);
            }
        } else {
            for (AudioRoomLineUserBean2 b : lineUserBeans) {
                b.setSelected(false);
            }
        }
        if (giftMemberAdapter != null) {
            giftMemberAdapter.notifyDataSetChanged();
        }
        // Recomputes the flag and rebuilds userList. After select-all, userList holds every
        // account; after deselect-all, it is empty.
        checkAllSelected();
        setGiftMemberDataView();
    }

    /**
     * 检查是否选择了全麦
     */
    private void checkAllSelected() {
        isAllSelected = true;
        if (this.lineUserBeans != null && this.lineUserBeans.size() > 0) {
            for (AudioRoomLineUserBean2 b : lineUserBeans) {
                if (!b.isSelected()) {
                    isAllSelected = false;
                }
            }
        }
        // Reached after every flag has been set the same way, so either every account is listed or
        // none is.
        if (isAllSelected) {
            if (userList != null) {
                userList.clear();
            }
            for (AudioRoomLineUserBean2 b : lineUserBeans) {
                if (b.isSelected()) {
                    if (userList != null) {
                        userList.add(b.getAccount());
                    }
                }
            }
        } else {
            if (userList != null) {
                userList.clear();
            }
        }

        setAllBtView();
    }

    /**
     * 设置全麦显示效果
     */
    private void setAllBtView() {
        // The highlighted style needs every seat selected and at least one seat present. Otherwise
        // the outline style is used.
        if (isAllSelected && lineUserBeans != null && lineUserBeans.size() > 0) {
            tv_member_all.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            tv_member_all.setBackgroundResource(R.drawable.dialog_room_man_item_number_tv_fillet_2);
        } else {
            tv_member_all.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_F47334));
            tv_member_all.setBackgroundResource(R.drawable.dialog_room_man_item_number_tv_fillet_1);
        }
    }

    /**
     * 设置底部礼物数量
     *
     * @param number 数量
     */
    private void setGiftNumber(int number) {
        // The count is kept only as the view's text. startSendGift and the message builders parse
        // it back.
        tv_bottom_gift_number.setText(String.valueOf(number));
        hideMemberAndNumber();
    }

    /**
     * 显示礼物数量列表
     */
    private void showGiftNumber() {
        // Opening one popup closes the other, so at most one of the count list and the seat list
        // is visible.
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
     * 显示可选麦位列表
     */
    private void showGiftMemberView() {
        if (fl_man_number.getVisibility() == View.VISIBLE) {
            fl_man_number.setVisibility(View.GONE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_down); //下
        } else {
            fl_gift_number.setVisibility(View.GONE);
            fl_man_number.setVisibility(View.VISIBLE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_up); //上
        }
    }

    /**
     * 隐藏麦位和数量
     */
    private void hideMemberAndNumber() {
        // Null checks let this run from setUserVisibleHint, which can be called before the views
        // are bound.
        if (fl_man_number != null && iv_recipient_is_show != null && fl_gift_number != null && iv_bottom_gift_number != null) {
            fl_man_number.setVisibility(View.GONE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_down); //下
            fl_gift_number.setVisibility(View.GONE);
            iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
        }
    }

    /**
     * 设置麦位的显示
     */
    private void setGiftMemberDataView() {
        // One selected seat shows its avatar and nick. Several show a count, with the all prefix
        // only when every seat is chosen; none hides both. For example, with 5 seats, selecting 5
        // labels all 5, while selecting 3 shows the count 3.
        if (lineUserBeans != null && lineUserBeans.size() > 0) {
            List<AudioRoomLineUserBean2> memberList = new ArrayList<>();
            for (AudioRoomLineUserBean2 b : lineUserBeans) {
                if (b.isSelected()) {
                    memberList.add(b);
                }
            }
            if (memberList.size() == 1) { //选择单麦
                iv_recipient_avatar.setVisibility(View.VISIBLE);
                tv_recipient_name.setVisibility(View.VISIBLE);
                ImageUtils.loadCircleImage(getContext(), memberList.get(0).getAvatar(), iv_recipient_avatar);
                tv_recipient_name.setText(memberList.get(0).getNick());
            } else if (memberList.size() > 1) { //全麦或多麦
                iv_recipient_avatar.setVisibility(View.GONE);
                tv_recipient_name.setVisibility(View.VISIBLE);
                if (memberList.size() == lineUserBeans.size()) {
                    tv_recipient_name.setText("全麦" + memberList.size() + "人");
                } else {
                    tv_recipient_name.setText(" " + memberList.size() + "人");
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

    /**
     * 设置自定义数量显示框
     */
    private void setGiftCustomizeNumber() {
        // The dialog passes the count back as text, which is written into the count view
        // unchanged.
        RoomGiftNumberDialog.newInstance(number -> {
            tv_bottom_gift_number.setText(number);
            fl_gift_number.setVisibility(View.GONE);
            iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
        }).show(getFragmentManager(), TAG);
    }

    /**
     * 是否添加免费礼物
     */
    private void addFreeGift() {
        // Only room gifts get the free gift, and only once the loaded list is non-empty. It is
        // inserted first with price 0 and the current remaining free count.
        if (mList != null && mList.size() > 0 && mAdapter != null && !TextUtils.isEmpty(roomId)) { //房间礼物
            GiftDisplayBean.DataBean bean = setFreeGiftView();
            bean.setPrice(0);
            bean.setFreeGiftNumber(AudioConfig.FREE_GIFTS_NUMBER_NOW);
            mList.add(0, bean);
            isAddFreeGift = true;
        }
    }

    /**
     * 免费礼物
     *
     * @return bean
     */
    private GiftDisplayBean.DataBean setFreeGiftView() {
        GiftDisplayBean.DataBean bean = new GiftDisplayBean.DataBean();
        if (mList != null && mAdapter != null) {
            // View type 1 marks the free gift; startSendGift uses it to route to sendFreeGift
            // instead of the batch request. Its id is -1.
            bean.setViewType(1); //礼物类型
            bean.setId(-1);
            bean.setName("烟花"); //名字
            bean.setIcon("https://gift-assets.example/free_gift.png"); //icon
            bean.setSelected(false); //是否选中
            bean.setGiftType(1);
        }
        return bean;
    }

    /**
     * 更新烟花状态
     */
    public void updateFreeGift(int price) {
        // Refreshes the price and remaining count of the free gift at index 0. If index 0 does not
        // hold a free gift, a new free gift replaces that entry.
        if (isAddFreeGift && mList != null && mList.size() > 0 && mAdapter != null) {
            GiftDisplayBean.DataBean freeGiftBean;
            if (mList.get(0) != null && mList.get(0).getViewType() == 1) {
                freeGiftBean = mList.get(0);
            } else {
                freeGiftBean = setFreeGiftView();
            }
            freeGiftBean.setPrice(price);
            mList.set(0, freeGiftBean);
            freeGiftBean.setFreeGiftNumber(AudioConfig.FREE_GIFTS_NUMBER_NOW);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 发送免费礼物
     */
    private void sendFreeGift() {
        // Each recipient costs one free gift, and the count must be 1. For example, with 3
        // remaining and 2 recipients, the counter becomes 1 and againFreeGiftsCountdown receives
        // 3, the value before the deduction.
        int tempUserSize = userList.size();
        if (tempUserSize > AudioConfig.FREE_GIFTS_NUMBER_NOW) { //超出免费礼物数量，提示
            ToastUtils.show("礼物数量不够哦!");
            return;
        } else if (Integer.parseInt(tv_bottom_gift_number.getText().toString().trim()) > 1) {
            ToastUtils.show("烟花一次只能赠送一个哦");
            return;
        } else {
            int temNumber = AudioConfig.FREE_GIFTS_NUMBER_NOW;
            // The shared static counter is lowered locally; no request is made for the free gift.
            AudioConfig.FREE_GIFTS_NUMBER_NOW = AudioConfig.FREE_GIFTS_NUMBER_NOW - tempUserSize;
            if (listener != null) {
                listener.showLoadingDialog();
                listener.againFreeGiftsCountdown(temNumber);
            }
        }
        // Builds the local messages and closes the dialog right away, because there is no server
        // reply to wait for.
        setSendSuccessData();
        if (successListener != null) {
            successListener.dialogDismiss();
        }
    }

    /**
     * 发送免费礼物成功
     */
    private void setSendSuccessData() {
        // Creates one message per selected seat from the chosen gift, the sender's name and id,
        // and the count parsed from the count view.
        if (lineUserBeans != null && lineUserBeans.size() > 0) {
            List<BaseGiftBean> message = new ArrayList<>();
            for (AudioRoomLineUserBean2 bean2 : lineUserBeans) {
                if (bean2.isSelected()) {
                    BaseGiftBean resultMessage = new BaseGiftBean();
                    resultMessage.setGiftId("" + bean.getId()); //礼物id
                    resultMessage.setGiftImg(bean.getIcon()); //礼物icon
                    resultMessage.setGiftName(bean.getName()); //礼物name
                    resultMessage.setReceiver(bean2.getNick());
                    resultMessage.setUserName(User.getAppUserName());
                    resultMessage.setReceiverId(bean2.getAccount()); //收礼人id
                    resultMessage.setGiftCount(Integer.valueOf(tv_bottom_gift_number.getText().toString())); //礼物数量
                    // The play icon is copied only when isPlay is 1; the other gift fields are
                    // always copied.
                    if (bean.getIsPlay() == 1) {
                        resultMessage.setPlayIcon(bean.getPlayIcon());
                    }
                    resultMessage.setInIcon(bean.getInIcon());
                    resultMessage.setGiftType(bean.getGiftType());
                    resultMessage.setIsPlay(bean.getIsPlay());
                    resultMessage.setFlag(bean.getFlag());
                    resultMessage.setSenderId(User.getUserBean().getId());
                    message.add(resultMessage);
                }
            }
            if (listener != null) {
                listener.dismissLoadingDialog();
                listener.onSend(message);
            }
        }
    }

    /**
     * 发送真实礼物成功数据
     */
    private void setSendSuccessData(String json) {
        // GiftConfig builds the messages from the reply, the seats and the count. A null result
        // forwards nothing, but loading is still dismissed.
        List<BaseGiftBean> sendSuccessGiftBeans = GiftConfig.setSendSuccessData(json, this.lineUserBeans, Integer.valueOf(tv_bottom_gift_number.getText().toString()));
        if (listener != null) {
            listener.dismissLoadingDialog();
            if (sendSuccessGiftBeans != null) {
                listener.onSend(sendSuccessGiftBeans);
            }
        }
    }

    /**
     * 开始赠送礼物
     */
    private void startSendGift() {
        // The popups close before any check, so they close even when the send is rejected.
        hideMemberAndNumber();
        if (FastClick.isFastClick()) //点击过快
            return;
        // Recipients are checked before the count and the gift, and both an empty recipient list
        // and a missing gift show the same prompt.
        if (userList == null || userList.size() == 0) {
            ToastUtils.show("请选择礼物和用户!");
            return;
        }
        if (Integer.parseInt(tv_bottom_gift_number.getText().toString().trim()) <= 0) {
            ToastUtils.show("礼物数量不能小于1!");
                return;
        }
        // The chosen gift is read again from the selected flags instead of trusting bean; if
        // several were flagged, the last one wins.
        isselect = false;
        if (mList != null) {
            for (GiftDisplayBean.DataBean data : mList) {
                if (data.isSelected()) {
                    bean = data;
                    isselect = true;
                }
            }
        }
        if (isselect) {
            isselect = false;
            // View type 1 takes the local free-gift path; every other gift goes through the batch
            // request.
            if (bean.getViewType() == 1) { //烟花
                sendFreeGift();
                return;
            } else {
                sendCommonGift();
                return;
            }
        } else {
            ToastUtils.show("请选择礼物和用户!");
            return;
        }
    }

    /**
     * 发送普通礼物
     */
    private void sendCommonGift() {
        // Both branches post to the same endpoint. Room sends carry the voice-room scene and
        // roomId; personal sends pass a null scene.
        if (bean != null) {
            if (!TextUtils.isEmpty(roomId) && userList != null) {//房间礼物
                if (!isStartLoading) { //判断重复点击
                    isStartLoading = true;
                    if (listener != null) {
                        listener.showLoadingDialog();
                    }
                    HashMap<String, Object> params = HttpParam.giftBatch(String.valueOf(bean.getId()), userList.toArray(), "VOICE_ROOM", roomId, tv_bottom_gift_number.getText().toString());
                    mRequestPost.requestPost2("http://203.0.113.10:81/gift/gift/batch", params, this, 0);
                }
            } else { //个人礼物
                if (!isStartLoading) { //判断重复点击
                    isStartLoading = true;
                    if (listener != null) {
                        listener.showLoadingDialog();
                    }
                    HashMap<String, Object> params = HttpParam.giftBatch(String.valueOf(bean.getId()), userList.toArray(), null, roomId, tv_bottom_gift_number.getText().toString());
                    mRequestPost.requestPost2("http://203.0.113.10:81/gift/gift/batch", params, this, 0);
                }
            }
        }
    }

    /**
     * Host callbacks for sending. showLoadingDialog and dismissLoadingDialog surround a send,
     * onSend receives the built messages, and againFreeGiftsCountdown gets the free count from
     * before the deduction.
     */
    public interface OnSendClickListener {
        boolean onSendClick();

        void onSend(List<BaseGiftBean> baseGiftBeans);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void againFreeGiftsCountdown(int number);
    }

    public void setSendClickListener(OnSendClickListener listener) {
        this.listener = listener;
    }

    public void setSuccessListener(OnSuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Host callbacks for the dialog. dialogDismiss follows a completed send, and luckyStar reports
     * whether the clicked gift's flag is 1.
     */
    public interface OnSuccessListener {
        void dialogDismiss();

        void showDialogCenter();

        void luckyStar(boolean isMagic);


    }
}
