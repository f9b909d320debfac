/*
 * Full-screen, transparent, blurred gift panel that pages between four child fragments
 * (RoomGiftFragment, MagicGiftFragment, AvatarFrameFragment, InventoryFragment) and shows the
 * user's two balances. initData reads the factory arguments, and initViewPager passes them into
 * the child fragments. The children call back through OnSuccessListener to close the panel, show
 * BalanceTipDialog or toggle the lucky-star icon. onCreateView runs init, so the binding exists
 * before any view is touched. The two balance requests share one listener, and their type tag (0
 * coins, 1 integral) picks which label to fill.
 */
package com.cn.obbedex.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.TopUpActivity3;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.bean.BlanceBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.databinding.DialogRoomGiftGroupBinding;
import com.cn.obbedex.fragment.gift.AvatarFrameFragment;
import com.cn.obbedex.fragment.gift.InventoryFragment;
import com.cn.obbedex.fragment.gift.MagicGiftFragment;
import com.cn.obbedex.fragment.gift.RoomGiftFragment;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.DialogUtil;
import com.cn.obbedex.utils.FormatUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.SafetyUitl;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomGiftDialog2 extends DialogFragment implements OnRequestListener {

    /**
     * Bundle keys written by newInstance and read back in initData; both sides must use the same
     * key.
     */
    private static final String GIFT_TARGET_ID = "gift_target_id",
            GIFT_ROOM_ID = "gift_room_id",
            GIFT_OTHER_USER_ID = "gift_other_uid",
            GIFT_MEMBER_LIST = "gift_member_list",
            GIFT_NETEASE_ROOM_ID = "gift_netease_room_id";

    public static final String TAG = "RoomGiftDialog2";

    private DialogRoomGiftGroupBinding binding;
    private String mTargetId;
    private String roomId;
    private  String neteaseRoomId;
    private String mOtherUid;
    private HttpPostRequest mRequestPost;
    private RoomGiftFragment roomGiftFragment;
    private MagicGiftFragment magicGiftFragment;
    private InventoryFragment inventoryFragment;
    public AvatarFrameFragment avatarFrameFragment;
    /**
     * Null unless a non-empty member list was passed to the first factory; it is handed as-is to
     * three of the child fragments.
     */
    ArrayList<AudioRoomLineUserBean2> memberList;
    /**
     * Held weakly, so the dialog does not keep the caller's listener reachable. It lives only in
     * this field and not in the Bundle, so an instance rebuilt by the framework has none; the null
     * checks in initViewPager allow for that.
     */
    WeakReference<RoomGiftFragment.OnSendClickListener> sendClickListener;

    /**
     * Last lucky-star state reported by the gift page; every page change re-applies it so the icon
     * follows the visible page.
     */
    boolean luckyStarSelected = false;

    /**
     * Full factory: the ids and member list go into the arguments Bundle, and the send listener is
     * attached directly to the instance.
     */
    public static RoomGiftDialog2 newInstance(String mTargetId, String roomId, String otherUid, String neteaseRoomId,
                                              ArrayList<AudioRoomLineUserBean2> mMemberList, RoomGiftFragment.OnSendClickListener sendClickListener) {
        RoomGiftDialog2 giftDialog = new RoomGiftDialog2();
        Bundle args = new Bundle();
        args.putString(GIFT_TARGET_ID, mTargetId);
        args.putString(GIFT_ROOM_ID, roomId);
        args.putString(GIFT_OTHER_USER_ID, otherUid);
        args.putString(GIFT_NETEASE_ROOM_ID, neteaseRoomId);
        // A null or empty list is not stored, so initData leaves memberList null in both cases.
        if (mMemberList != null && mMemberList.size() > 0) args.putSerializable(GIFT_MEMBER_LIST, mMemberList);
        giftDialog.setArguments(args);
        giftDialog.sendClickListener = new WeakReference<>(sendClickListener);
        return giftDialog;
    }

    /**
     * Factory with only the other user's id: the target, room and NetEase room ids stay null and
     * no send listener is attached.
     */
    public static RoomGiftDialog2 newInstance(String otherUid) {
        RoomGiftDialog2 giftDialog = new RoomGiftDialog2();
        Bundle args = new Bundle();
        args.putString(GIFT_OTHER_USER_ID, otherUid);
        giftDialog.setArguments(args);
        return giftDialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating here and running init before returning means every init step can rely on
        // binding being set.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_room_gift_group, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The window is stretched to full screen with a transparent background, so only the
        // inflated layout and its blur are visible.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Layout params are applied again once the dialog is showing. dimAmount 0 turns off the
        // default darkening behind the window, leaving the backdrop to the blur view.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.f;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onSuccess(String url, String json, int type) {
        // Both balance requests post to the same address, so the match only filters other
        // responses; the type tag set in getCoin or getIntegral chooses the label.
        switch (url) {
            case "http://203.0.113.1:81/account/balance":
                BlanceBean blanceBean = (BlanceBean) JsonUtils.parseJsonToBean(json, BlanceBean.class);
                if (type == 0) {
                    // The balance is turned into a string, parsed to a double by
                    // SafetyUitl.trydouble and formatted with 0 decimal places. Type 0 writes
                    // btvGold, and any other type writes btvIntegral.
                    binding.btvGold.setText(FormatUtils.formatNumberWithMarkSplit(SafetyUitl.trydouble(blanceBean.getData().getBalance() + ""), 0));                } else {
                    binding.btvIntegral.setText(FormatUtils.formatNumberWithMarkSplit(SafetyUitl.trydouble(String.valueOf(blanceBean.getData().getBalance())), 0));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFaild(String url, String json, int type) {
    }

    /**
     * Order matters: initData fills the ids the child fragments are built with, and the request
     * object must exist before getCoin and getIntegral use it.
     */
    private void init() {
        mRequestPost = new HttpPostRequest();
        initData();
        initView();
        initViewPager();
        initBlur();
        getCoin();
        getIntegral();
    }

    private void initView() {
        // Tapping binding.ll closes the panel.
        binding.ll.setOnClickListener(v -> {
            dismissDialog();
        });
        // The gold row opens TopUpActivity3 and then closes the panel.
        binding.llGold.setOnClickListener(v -> {
            getActivity().startActivity(new Intent(getActivity(), TopUpActivity3.class));
            dismissDialog();
        });
    }

    /**
     * Builds the pages in a fixed order: gift 0, magic 1, avatar frame 2, inventory 3.
     * setGiftLuckyStarView relies on the gift page being index 0.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        mTitles.add("礼物");
        mTitles.add("魔法");
        mTitles.add("装扮");
        mTitles.add("包裹");

        //礼物
        roomGiftFragment = RoomGiftFragment.getInstance(mTargetId, roomId, mOtherUid, memberList);
        // Only the gift page's listener forwards luckyStar; the other three listeners are the same
        // apart from leaving it empty.
        roomGiftFragment.setSuccessListener(new RoomGiftFragment.OnSuccessListener() {
            @Override
            public void dialogDismiss() {
                dismissDialog();
            }

            @Override
            public void showDialogCenter() {
                DialogUtil.showDialogCenter(new BalanceTipDialog(getContext()));
            }

            @Override
            public void luckyStar(boolean isIntoLuckyStar) {
                setGiftLuckyStarView(isIntoLuckyStar);
            }
        });
        // The send listener is attached only while it is still reachable; a collected or absent
        // one leaves the child without a send callback.
        if (sendClickListener != null && sendClickListener.get() != null) {
            roomGiftFragment.setSendClickListener(sendClickListener.get());
        }

        //魔法
        magicGiftFragment = MagicGiftFragment.getInstance(mTargetId, roomId, mOtherUid, memberList);
        magicGiftFragment.setSuccessListener(new RoomGiftFragment.OnSuccessListener() {
            @Override
            public void dialogDismiss() {
                dismissDialog();
            }

            @Override
            public void showDialogCenter() {
                DialogUtil.showDialogCenter(new BalanceTipDialog(getContext()));
            }

            @Override
            public void luckyStar(boolean isIntoLuckyStar) {
            }
        });

        if (sendClickListener != null && sendClickListener.get() != null) {
            magicGiftFragment.setSendClickListener(sendClickListener.get());
        }

        // The avatar frame page takes the NetEase room id and its listener through getInstance,
        // and it gets no send listener.
        avatarFrameFragment = AvatarFrameFragment.getInstance(neteaseRoomId, new RoomGiftFragment.OnSuccessListener() {
            @Override
            public void dialogDismiss() {
                dismissDialog();
            }

            @Override
            public void showDialogCenter() {
                DialogUtil.showDialogCenter(new BalanceTipDialog(getContext()));
            }

            @Override
            public void luckyStar(boolean isIntoLuckyStar) {
            }
        });

        inventoryFragment = InventoryFragment.getInstance(mTargetId, roomId, mOtherUid, memberList);
        inventoryFragment.setSuccessListener(new RoomGiftFragment.OnSuccessListener() {
            @Override
            public void dialogDismiss() {
                dismissDialog();
            }

            @Override
            public void showDialogCenter() {
                DialogUtil.showDialogCenter(new BalanceTipDialog(getContext()));
            }

            @Override
            public void luckyStar(boolean isIntoLuckyStar) {
            }
        });
        if (sendClickListener != null && sendClickListener.get() != null) {
            inventoryFragment.setSendClickListener(sendClickListener.get());
        }

        // instantiateFragment prefers a child fragment already registered under the page's tag, so
        // a restored instance is used instead of the one just configured.
        fragments.add(instantiateFragment(binding.viewPager, 0,roomGiftFragment));
        fragments.add(instantiateFragment(binding.viewPager, 1, magicGiftFragment));
        fragments.add(instantiateFragment(binding.viewPager, 2,avatarFrameFragment));
        fragments.add(instantiateFragment(binding.viewPager, 3, inventoryFragment));

        // A limit of 3 with four pages keeps every page alive whichever one is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new ExclusiveEventAdapter<>(getChildFragmentManager(), fragments, mTitles));
        binding.tabType.addTab(binding.tabType.newTab().setText(mTitles.get(0)));
        binding.tabType.addTab(binding.tabType.newTab().setText(mTitles.get(1)));
        binding.tabType.addTab(binding.tabType.newTab().setText(mTitles.get(2)));
        binding.tabType.addTab(binding.tabType.newTab().setText(mTitles.get(3)));
        binding.tabType.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Checks the stored flag against the new page. Leaving page 0 hides the icon, and
                // returning to it shows the icon again if the flag is still true.
                setGiftLuckyStarView(luckyStarSelected);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Requires arguments, which both factories always set; the ids may be null when the
     * single-argument factory was used.
     */
    private void initData() {
        mTargetId = getArguments().getString(GIFT_TARGET_ID);
        roomId = getArguments().getString(GIFT_ROOM_ID);
        mOtherUid = getArguments().getString(GIFT_OTHER_USER_ID);
        neteaseRoomId = getArguments().getString(GIFT_NETEASE_ROOM_ID);
        if (getArguments().getSerializable(GIFT_MEMBER_LIST) != null) {
            // A failed cast is printed, and memberList stays null.
            try {
                memberList = (ArrayList<AudioRoomLineUserBean2>) getArguments().getSerializable(GIFT_MEMBER_LIST);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blurs the host activity's content view behind the dialog. The decor background clears each
     * frame, RenderScriptBlur applies a radius of 20, and auto-update redraws the blur as the
     * content changes.
     */
    private void initBlur() {
        View decorView = getActivity().getWindow().getDecorView();
        //Activity's root View. Can also be root view of your layout
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        //set background, if your root layout doesn't have one
        Drawable windowBackground = decorView.getBackground();
        binding.blur.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
    }

    /**
     * The tag has the form TAG:viewPagerId:position, for example RoomGiftDialog2:<pager id>:2 for
     * the avatar frame page. It returns the fragment found under that tag in the child manager,
     * and otherwise the one passed in.
     */
    private Fragment instantiateFragment(
            ViewPager viewPager, final int position, Fragment fragment) {
        final String name = RoomGiftDialog2.TAG + ":" + viewPager.getId() + ":" + position;
        Fragment findFragment = getChildFragmentManager().findFragmentByTag(name);
        return findFragment != null ? findFragment : fragment;
    }

    /**
     * Stores the flag first so page changes can reuse it. The icon is VISIBLE only when page 0 is
     * current and the flag is true, and GONE in every other case.
     */
    private void setGiftLuckyStarView(boolean isIntoLuckyStar) {
        luckyStarSelected = isIntoLuckyStar;
        if (binding.viewPager != null && binding.viewPager.getCurrentItem() == 0 && isIntoLuckyStar) {
            //显示
            binding.ivGiftLuckyStar.setVisibility(View.VISIBLE);
        } else {
            binding.ivGiftLuckyStar.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the dialog is detached or the activity is finishing.
     * dismissAllowingStateLoss lets it run even after the host has saved its state.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Forwards the free-gift count to the gift page; does nothing until initViewPager has created
     * it.
     */
    public void updateFreeGift(int number) {
        if (roomGiftFragment != null) {
            roomGiftFragment.updateFreeGift(number);
        }
    }

    /**
     * Type 0 sends the reply to the gold label in onSuccess.
     */
    private void getCoin() {
        HashMap<String, String> params = ParamUtils.getParamsUserBalanceCoin();
        mRequestPost.requestPost("http://203.0.113.1:81/account/balance", params, this, 0);
    }

    /**
     * Type 1 sends the reply to the integral label. Being public, it lets callers refresh this
     * balance later with the request object created in init.
     */
    public void getIntegral() {
        HashMap<String, String> params = ParamUtils.getParamsUserBalanceIntegral();
        mRequestPost.requestPost("http://203.0.113.1:81/account/balance", params, this, 1);
    }
}
