/*
 * Shows a gift picker page that sends one chosen gift, in a chosen quantity, to one or more
 * recipients in a single batch request. On load it reads the target, room and member arguments and
 * fetches the gift grid. It builds the recipient list from the passed members or, when none were
 * passed, from a user-detail request for the other user. Recipient selection lives in private
 * copies of the members, mirrored by a list of selected accounts that the send path reads. A
 * successful send hands gift records to the send listener and closes the dialog through the
 * success listener. The isStartLoading flag blocks a second post until a reply arrives.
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
import com.cn.obbedex.adapter.recycler.gitf.GiftMagicMemberAdapter;
import com.cn.obbedex.app.App;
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

public class MagicGiftFragment extends BaseHttpFragment {
    public static final String TAG = "MagicGiftFragment";

    RecyclerView mGiftGridView;
    ImageView iv_recipient_avatar;
    TextView tv_recipient_name;


    private String mTargetId;
    private String mTargetName = "";
    private String mOtherUid;
    private String roomId;
    /**
     * The gift picked in the grid. It is set on item click and found again from mList's selected
     * flags in startSendGift, just before sending.
     */
    private GiftDisplayBean.DataBean bean;
    private DialogGiftAdapter2 mAdapter;
    private ArrayList<GiftDisplayBean.DataBean> mList = new ArrayList<>();//礼物列表
    private HttpGetRequest mRequest = new HttpGetRequest();
    private HttpPostRequest mRequestPost = new HttpPostRequest();
    private RoomGiftFragment.OnSendClickListener listener;
    private RoomGiftFragment.OnSuccessListener successListener;
    private boolean isselect = false;//判断是否选中礼物，防止未选择礼物就打赏操作
    public int pageIndex = 0;
    public int pageSize = 20;
    ImageView iv_recipient_is_show;
    TextView tv_bottom_gift_number;
    FrameLayout fl_man_number;
    FrameLayout fl_gift_number;
    RecyclerView rv_recipient_magic;
    ImageView iv_bottom_gift_number;
    //全选成员
    TextView tv_member_all;

    /**
     * Private copies of the recipients shown in rv_recipient_magic. Their selected flags are the
     * source for userList, the select-all style and the recipient label.
     */
    private List<AudioRoomLineUserBean2> magicLineUserBeans;
    private GiftMagicMemberAdapter giftMagicMemberAdapter;
    /**
     * True when every copied recipient is selected. It sets the style of tv_member_all and the
     * direction the select-all button flips to.
     */
    private boolean isAllSelected = true;

    /**
     * Accounts of the currently selected recipients, sent as the batch receiver list. An empty
     * list stops startSendGift before any request.
     */
    private List<String> userList;
    /**
     * Members taken from the arguments, or the single user built from the user-detail reply.
     */
    private ArrayList<AudioRoomLineUserBean2> memberList;
    public static final String GIFT_TARGET_ID = "gift_target_id";
    public static final String GIFT_ROOM_ID = "gift_room_id";
    public static final String GIFT_OTHER_UID = "gift_other_uid";
    public static final String GIFT_MEMBER_LIST = "gift_member_list";


    /**
     * The member list is stored only when it is non-empty. An empty list therefore reaches
     * initData as null and triggers the user-detail lookup instead of an empty recipient panel.
     */
    public static MagicGiftFragment getInstance(String targetId,
                                                String roomId,
                                                 String otherUid,
                                                 ArrayList<AudioRoomLineUserBean2> memberList) {
        MagicGiftFragment selectDialogFragment = new MagicGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GIFT_TARGET_ID, targetId);
        bundle.putString(GIFT_ROOM_ID, roomId);
        bundle.putString(GIFT_OTHER_UID, otherUid);
        if (memberList != null && memberList.size() > 0) {
            bundle.putSerializable(GIFT_MEMBER_LIST, memberList);
        }
        selectDialogFragment.setArguments(bundle);
        return selectDialogFragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        // Order matters here: initArgumentData fills memberList, and init creates userList, which
        // initadapter then appends to.
        initArgumentData();
        init();

        // memberList is non-null only when the arguments carried a member list. Otherwise the
        // single recipient comes from a user-detail request.
        if (memberList != null) {
            initadapter(memberList);
        }else {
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
        // Collapses both drop-down panels when the page leaves the screen, so they are closed when
        // it comes back.
        if (!isVisibleToUser) {
            hideMemberAndNumber();
        }
    }

    public void roomMeber() {

    }

    /**
     * Creates userList and the gift grid with its header, wires single-choice gift selection, and
     * starts the gift list request.
     */
    protected void init() {
        userList = new ArrayList<>();
        mAdapter = new DialogGiftAdapter2(mList);

        mGiftGridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mGiftGridView.setAdapter(mAdapter);
        mGiftGridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMemberAndNumber();
            }
        });
        View inflate = getLayoutInflater().inflate(R.layout.gift_head_line, null);
        mAdapter.addHeaderView(inflate);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every gift's flag and then marks the tapped one, so at most one gift is
                // selected. The loop variable shadows the field, so the field keeps the tapped
                // gift.
                if (mList.size() > 0) {
                    bean = mList.get(position);
                    for (GiftDisplayBean.DataBean bean : mList) {
                        bean.setSelected(false);
                    }
                    bean.setSelected(true);
                    isselect = true;
                    mAdapter.notifyDataSetChanged();
                }
                hideMemberAndNumber();
            }
        });

        // The reply comes back through onSuccess, where the gifts are appended to mList and the
        // grid is refreshed.
        mRequest.requestGet("http://203.0.113.10:81/gift/list", HttpParam.giftList(1), this, 0);
    }

    private void initRecipientRecyclerView(List<AudioRoomLineUserBean2> seatlist) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_recipient_magic.setLayoutManager(layoutManager);

        //复制成新的对象，选中状态的修改不影响传入的列表
        magicLineUserBeans = new ArrayList<>();
        if (seatlist.size() > 0) {
            for (AudioRoomLineUserBean2 bean : seatlist) {
                magicLineUserBeans.add(new AudioRoomLineUserBean2(bean.getAccount(), bean.getNick(), bean.getAvatar(), bean.getPosition(), bean.isSelected()));
            }
        }

        // Each tap flips one flag, recomputes isAllSelected and rebuilds userList from scratch, so
        // the list always matches the flags. Example: with A and C selected, tapping B selects all
        // three, sets isAllSelected to true and makes userList [A, B, C].
        giftMagicMemberAdapter = new GiftMagicMemberAdapter(getContext(), magicLineUserBeans, (position, lineMember) -> {
            if (magicLineUserBeans != null && giftMagicMemberAdapter != null) {
                if (lineMember.isSelected()) {
                    magicLineUserBeans.get(position).setSelected(false);
                } else {
                    magicLineUserBeans.get(position).setSelected(true);
                }
                isAllSelected = true;
                for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                    if (!bean.isSelected()) {
                        isAllSelected = false;
                    }
                }
                userList.clear();
                for (int i = 0; i < magicLineUserBeans.size(); i++) {
                    if (magicLineUserBeans.get(i).isSelected()) {
                        userList.add(magicLineUserBeans.get(i).getAccount());
                    }
                }
                setAllBtView();
                setGiftMemberDataView();

                giftMagicMemberAdapter.notifyItemChanged(position);
            }
        });
        rv_recipient_magic.setAdapter(giftMagicMemberAdapter);
    }

    private void initArgumentData() {
        mTargetId = getArguments().getString(GIFT_TARGET_ID);
        roomId = getArguments().getString(GIFT_ROOM_ID);
        mOtherUid = getArguments().getString(GIFT_OTHER_UID);
        // memberList is assigned before the cast. If the cast fails, the error is printed and
        // memberList stays empty but non-null, so initData builds an empty recipient list.
        if (getArguments().getSerializable(GIFT_MEMBER_LIST) != null) {
            try {
                memberList = new ArrayList<>();
                ArrayList<AudioRoomLineUserBean2> serializable = (ArrayList<AudioRoomLineUserBean2>) getArguments().getSerializable(GIFT_MEMBER_LIST);
                memberList.addAll(serializable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //打赏单个用户时获取其详情
    private void initAuthDetail() {
        // The reply is handled in onSuccess's user-detail branch, which wraps the user as a
        // one-member list.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mOtherUid);
        new HttpGetRequest().requestGet("http://203.0.113.10:81/user/detail", params, this, 0);
    }

    /**
     * Pre-selects only the member whose account equals mOtherUid and leaves out the current app
     * user. It then seeds userList and isAllSelected. Example: members [self, X, Y] with mOtherUid
     * X give list [X, Y], userList [X] and isAllSelected false.
     */
    private void initadapter(ArrayList<AudioRoomLineUserBean2> memberList) {
        List<AudioRoomLineUserBean2> list = new ArrayList<>();
        if (memberList != null && memberList.size() > 0) {
            //判断当前人是否有在连麦列表
            for (AudioRoomLineUserBean2 bean : memberList) {
                if (!TextUtils.isEmpty(mOtherUid) && mOtherUid.equals(bean.getAccount())) {
                    // This flag is written on the caller's beans themselves, before the recipient
                    // panel copies them.
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
                if (User.getUserBean() != null && User.getAppUserId().equals(bean.getAccount())) {
                    continue;
                }
                list.add(bean);
            }
        }
        // userList is appended to, not cleared, so this expects the empty list created by init.
        isAllSelected = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                userList.add(list.get(i).getAccount());
            } else {
                isAllSelected = false;
            }
        }
        setAllBtView();
        initRecipientRecyclerView(list);
        setGiftMemberDataView();
    }

    @Override
    public void onSuccess(String url, String jsonString, int requestCode) {
        // Replies are routed by request URL, because every request here uses request code 0.
        switch (url) {
            case "http://203.0.113.10:81/gift/list"://礼物展示列表
                GiftDisplayBean showGiftBean = parseJsonToBean(jsonString, GiftDisplayBean.class);
                mList.addAll(showGiftBean.getData());
                mAdapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.10:81/user/detail"://获取用户详情
                BaseObjectBean<UserBean> authDetail = parseJsonToBean(jsonString, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean userBeanData = authDetail.getData();

                memberList = new ArrayList<>();
                // Builds one member at position 0 from the detail. initadapter then resets its
                // flag by comparing with mOtherUid, so it stays selected only when mOtherUid
                // equals the returned id.
                AudioRoomLineUserBean2 bean = new AudioRoomLineUserBean2(String.valueOf(userBeanData.getId()), userBeanData.getName(), userBeanData.getAvatar(), 0, true);
                memberList.add(bean);
                initadapter(memberList);
                break;
            case "http://203.0.113.10:81/gift/gift/batch"://批量打赏礼物
                // Clearing the flag lets the user send again.
                isStartLoading = false;
                // In a room, gift records are built from the response and passed to the send
                // listener. Without a room, only a toast is shown.
                if (!TextUtils.isEmpty(roomId)) {
                    setSendSuccessData(jsonString);
                } else {
                    ToastUtils.show("赠送成功");

                }
                // Called without a null check, so setSuccessListener must be called before any
                // batch reply arrives.
                successListener.dialogDismiss();
                break;
            case "http://203.0.113.10:81/account/balance"://余额查询
                BlanceBean blanceBean = parseJsonToBean(jsonString, BlanceBean.class);
                break;
        }
    }

    @Override
    public void onFaild(String url, String jsonString, int requestCode) {
        switch (url) {
            // Only a failed batch send is handled. It clears the in-flight flag and hides the
            // loading dialog so the user can retry.
            case "http://203.0.113.10:81/gift/gift/batch"://批量打赏礼物
                isStartLoading = false;
                if (listener != null) listener.dismissLoadingDialog();
                break;
        }
    }

    /**
     * Set when a batch post starts and cleared by either reply. While it is true, sendCommonGift
     * posts nothing.
     */
    boolean isStartLoading = false;

    @Override
    public int getLayoutById() {
        return R.layout.fragment_magic_gift;
    }

    /**
     * Dispatches taps from the recipient area, the quantity presets, the custom quantity option,
     * confirm and select-all. Each preset writes its count into the label that the send path later
     * parses.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recipient_area: //礼物成员区域
                showGiftMemberView();
                break;
            case R.id.ll_bottom_gift_number: //礼物数量区域
                showGiftNumber();
                break;
            case R.id.ll_1:
                setGiftNumber(1);
                break;
            case R.id.ll_10:
                setGiftNumber(10);
                break;
            case R.id.ll_33:
                setGiftNumber(33);
                break;
            case R.id.ll_66:
                setGiftNumber(66);
                break;
            case R.id.ll_138:
                setGiftNumber(138);
                break;
            case R.id.ll_520:
                setGiftNumber(520);
                break;
            case R.id.ll_1314:
                setGiftNumber(1314);
                break;
            case R.id.ll_customize: //自定义
                setGiftCustomizeNumber();
                hideMemberAndNumber();
                break;
            case R.id.confirm://确认
                startSendGift();
                break;
            case R.id.tv_member_all_magic: //全部勾选

                // Flips relative to the current state: when all are selected this deselects all,
                // and otherwise it selects all.
                setAllSelectedOrNo(!isAllSelected);
                break;
        }
    }

    /**
     * Does nothing when there are no recipients. Otherwise it sets every flag the same way, and
     * checkAllSelected then rebuilds userList to match.
     */
    private void setAllSelectedOrNo(boolean isAllSelected) {
        if (giftMagicMemberAdapter == null || magicLineUserBeans == null || magicLineUserBeans.size() == 0) {
            return;
        }

        this.isAllSelected = isAllSelected;
        if (isAllSelected) {
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                bean.setSelected(true);
            }
        } else {
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                bean.setSelected(false);
            }
        }
        if (giftMagicMemberAdapter != null) {
            giftMagicMemberAdapter.notifyDataSetChanged();
        }
        checkAllSelected();
        setGiftMemberDataView();
    }

    /**
     * Fills userList only when every recipient is selected and clears it otherwise. Callers here
     * always set all flags alike first, so a cleared list matches an all-unselected panel.
     */
    private void checkAllSelected() {
        isAllSelected = true;
        if (magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                if (!bean.isSelected()) {
                    isAllSelected = false;
                }
            }
        }

        if (isAllSelected) {
            if (userList != null) {
                userList.clear();
            }
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                if (bean.isSelected() && userList != null) {
                    userList.add(bean.getAccount());
                }
            }
        } else {
            if (userList != null) {
                userList.clear();
            }
        }
        setAllBtView();

    }

    private void setAllBtView() {
        // The filled style needs both a full selection and a non-empty list, so an empty panel
        // always shows the unfilled style.
        if (isAllSelected && magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            tv_member_all.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.white));
            tv_member_all.setBackgroundResource(R.drawable.dialog_room_man_item_number_tv_fillet_2);
        } else {
            tv_member_all.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_F47334));
            tv_member_all.setBackgroundResource(R.drawable.dialog_room_man_item_number_tv_fillet_1);
        }
    }

    /**
     * The label text is later parsed with Integer.parseInt and Integer.valueOf as the gift count.
     */
    private void setGiftNumber(int number) {
        tv_bottom_gift_number.setText(String.valueOf(number));

        hideMemberAndNumber();

    }

    private void showGiftNumber() {

        // Opening one panel closes the other and resets its arrow, so at most one panel is open at
        // a time.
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

    private void hideMemberAndNumber() {
        // The null checks let this run from setUserVisibleHint, which can be called before the
        // views are bound.
        if (fl_man_number != null && iv_recipient_is_show != null && fl_gift_number != null && iv_bottom_gift_number != null) {
            fl_man_number.setVisibility(View.GONE);
            iv_recipient_is_show.setImageResource(R.mipmap.gift_arrow_down);

            fl_gift_number.setVisibility(View.GONE);
            iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
        }
    }


    /**
     * One selected recipient shows their avatar and nick. Several show a count, with the all-seats
     * wording when every recipient is selected. None hides both views. Example: 4 of 4 selected
     * shows the all-seats label with 4, while 2 of 4 shows " 2人".
     */
    private void setGiftMemberDataView() {
        if (magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            List<AudioRoomLineUserBean2> beanList = new ArrayList<>();
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                if (bean.isSelected()) {
                    beanList.add(bean);
                }
            }


            if (beanList.size() == 1) {
                iv_recipient_avatar.setVisibility(View.VISIBLE);
                tv_recipient_name.setVisibility(View.VISIBLE);

                ImageUtils.loadCircleImage(getContext(), beanList.get(0).getAvatar(), iv_recipient_avatar);
                tv_recipient_name.setText(beanList.get(0).getNick());
            } else if (beanList.size() > 1) {
                iv_recipient_avatar.setVisibility(View.GONE);
                tv_recipient_name.setVisibility(View.VISIBLE);



                if (beanList.size() == magicLineUserBeans.size()) {
                    tv_recipient_name.setText("全麦" + beanList.size() + "人");
                } else {
                    tv_recipient_name.setText(" " + beanList.size() + "人");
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
     * The dialog's result replaces the quantity label and collapses the quantity panel.
     */
    private void setGiftCustomizeNumber() {
        RoomGiftNumberDialog.newInstance(number -> {
            tv_bottom_gift_number.setText(number);
            fl_gift_number.setVisibility(View.GONE);
            iv_bottom_gift_number.setImageResource(R.mipmap.gift_arrow_down);
        }).show(getFragmentManager(), TAG);
    }

    /**
     * Builds one record per selected recipient from the chosen gift and the label count. Entry and
     * play icons are copied only when getIsPlay() is 1.
     */
    private void setSendSuccessData() {
        if (magicLineUserBeans != null && magicLineUserBeans.size() > 0) {
            List<BaseGiftBean> sendSuccessMagicLinkUserList = new ArrayList<>();
            for (AudioRoomLineUserBean2 bean : magicLineUserBeans) {
                if (bean.isSelected()) {
                    BaseGiftBean baseGiftBean = new BaseGiftBean();
                    baseGiftBean.setGiftId(this.bean.getId() + "");
                    baseGiftBean.setGiftImg(this.bean.getIcon());
                    baseGiftBean.setGiftName(this.bean.getName());
                    baseGiftBean.setReceiver(bean.getNick());
                    baseGiftBean.setUserName(User.getAppUserName());
                    baseGiftBean.setReceiverId(bean.getAccount());
                    // Non-numeric label text makes Integer.valueOf throw a NumberFormatException
                    // here.
                    baseGiftBean.setGiftCount(Integer.valueOf(tv_bottom_gift_number.getText().toString()));
                    if (this.bean.getIsPlay() == 1) {
                        baseGiftBean.setInIcon(this.bean.getInIcon());
                        baseGiftBean.setPlayIcon(this.bean.getPlayIcon());
                    }
                    baseGiftBean.setGiftType(this.bean.getGiftType());
                    baseGiftBean.setFlag(this.bean.getFlag());
                    baseGiftBean.setSenderId(User.getUserBean().getId());
                    sendSuccessMagicLinkUserList.add(baseGiftBean);
                }
            }
            if (listener != null) {
                listener.onSend(sendSuccessMagicLinkUserList);
            }
        }
    }

    /**
     * Delegates record building to GiftConfig with the recipient copies and the label count. The
     * loading dialog is dismissed when a listener is set, but records are forwarded only when
     * non-null.
     */
    private void setSendSuccessData(String response) {
        List<BaseGiftBean> list = GiftConfig.setSendSuccessData(response, magicLineUserBeans, Integer.valueOf(tv_bottom_gift_number.getText().toString()));
        if (listener != null) {
            listener.dismissLoadingDialog();
            if (list != null) {
                listener.onSend(list);
            }
        }
    }


    /**
     * Checks run in order: collapse the panels, drop rapid repeat taps, require at least one
     * recipient, require a count of 1 or more, then require a selected gift. parseInt throws on
     * non-numeric label text.
     */
    private void startSendGift() {

        hideMemberAndNumber();
        if (FastClick.isFastClick()) return;
        if (userList == null || userList.size() == 0) {
            ToastUtils.show("请选择礼物和用户!");
            return;
        }
        if (Integer.parseInt(tv_bottom_gift_number.getText().toString().trim()) <= 0) {
            ToastUtils.show("礼物数量不能小于1!");
            return;
        }

        // The gift is found again from the flags instead of trusting the old isselect value. If
        // several were flagged, the last one in mList wins.
        isselect = false;
        if (mList != null) {
            for (GiftDisplayBean.DataBean bean : mList) {
                if (bean.isSelected()) {
                    this.bean = bean;
                    isselect = true;
                }
            }
        }
        if (isselect) {
            isselect = false;
            sendCommonGift();
        } else {
            ToastUtils.show("请选择礼物和用户!");
        }
    }

    /**
     * Without a room id the batch is posted with a null scene type; with one it uses "VOICE_ROOM".
     * isStartLoading prevents a second post while one is pending.
     */
    private void sendCommonGift() {
        if (bean == null) {
            return;
        }

        if (TextUtils.isEmpty(roomId) || userList == null) {
            if (!isStartLoading) {
                isStartLoading = true;
                if (listener != null) listener.showLoadingDialog();
                HashMap<String, Object> giftMember = HttpParam.giftBatch(String.valueOf(bean.getId()), userList.toArray(), null, roomId, tv_bottom_gift_number.getText().toString());
                mRequestPost.requestPost2("http://203.0.113.10:81/gift/gift/batch", giftMember, this, 0);
            }
        } else {
            if (!isStartLoading) {
                isStartLoading = true;
                if (listener != null) listener.showLoadingDialog();
                HashMap<String, Object> giftMember = HttpParam.giftBatch(String.valueOf(bean.getId()), userList.toArray(), "VOICE_ROOM", roomId, tv_bottom_gift_number.getText().toString());
                mRequestPost.requestPost2("http://203.0.113.10:81/gift/gift/batch", giftMember, this, 0);
            }
        }
    }

    /**
     * Receives loading-dialog and sent-gift callbacks. Every use of it is null-checked.
     */
    public void setSendClickListener(RoomGiftFragment.OnSendClickListener listener) {
        this.listener = listener;
    }

    public void setSuccessListener(RoomGiftFragment.OnSuccessListener lis) {
        this.successListener = lis;
    }
}
