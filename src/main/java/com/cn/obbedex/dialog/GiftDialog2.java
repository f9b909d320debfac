/*
 * Hosts a gift page and an inventory page in tabs inside a full-screen DialogFragment, both aimed
 * at the target id passed to newInstance. onCreateView inflates the data-bound layout and sizes
 * the window; init then reads the argument, wires the backdrop click, builds the pager and applies
 * the blur. initData must run first because both pages receive mTargetId. Both pages report back
 * through the same RoomGiftFragment.OnSuccessListener shape, which either closes the dialog or
 * shows the low-balance tip.
 */
package com.cn.obbedex.dialog;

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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.databinding.DialogRoomGiftGroupBinding;
import com.cn.obbedex.fragment.gift.InventoryFragment;
import com.cn.obbedex.fragment.gift.RoomGiftFragment;
import com.cn.obbedex.fragment.gift.RoomGiftFragment2;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.utils.DialogUtil;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog2 extends DialogFragment{

    public static final String TAG = "GiftDialog2";
    private DialogRoomGiftGroupBinding binding;
    private RoomGiftFragment2 roomGiftFragment;
    private InventoryFragment inventoryFragment;
    private String mTargetId;
    ArrayList<AudioRoomLineUserBean2> memberList;
    private static final String GIFT_ROOM_ID = "gift_room_id";
    private static final String GIFT_NETEASE_ROOM_ID = "gift_netease_room_id";
    private static final String GIFT_TARGET_ID = "gift_target_id";
    private static final String GIFT_OTHER_UID = "gift_other_uid";
    private static final String GIFT_MEMBER_LIST = "gift_member_list";


    private HttpPostRequest httpPostRequest = new HttpPostRequest();

    /**
     * The target id goes into the fragment arguments rather than a field, so initData can read it
     * back from the Bundle.
     */
    public static GiftDialog2 newInstance(String mTargetId) {
        GiftDialog2 fragment = new GiftDialog2();
        Bundle args = new Bundle();
        args.putString(GIFT_TARGET_ID,mTargetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with attachToRoot false; the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_room_gift_group, container, false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Makes the window full screen, untitled and transparent, so only the blurred layout
        // shows.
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
        // Reapplies the full-screen size in onStart and sets dimAmount to 0, so the activity
        // behind is not darkened and the blur alone forms the backdrop.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount=0f;
        getDialog().getWindow().setAttributes(params);
    }


    /**
     * The order matters: initViewPager uses the mTargetId that initData reads, and initBlur needs
     * the inflated binding.
     */
    private void init() {

        initData();
        initView();
        initViewPager();
        initBlur();

    }

    private void initView() {
        // Tapping the ll view closes the dialog.
        binding.ll.setOnClickListener(view -> dismissDialog());
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("礼物");
        titles.add("包裹");
        roomGiftFragment = RoomGiftFragment2.getInstance(mTargetId);
        // Page callbacks: dismissDialog closes this dialog, showDialogCenter opens the low-balance
        // tip, and luckyStar is ignored.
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
            }
        });

        // The inventory page gets nulls for its first two arguments, plus the target id and
        // memberList.
        inventoryFragment = InventoryFragment.getInstance(null, null,mTargetId,memberList);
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

        // Positions 0 and 1 here must match the order of the two tab titles above.
        fragments.add(instantiateFragment(binding.viewPager, 0, roomGiftFragment));
        fragments.add(instantiateFragment(binding.viewPager, 1, inventoryFragment));
        // Uses the child fragment manager, the same one instantiateFragment searches for existing
        // pages.
        binding.viewPager.setAdapter(new ExclusiveEventAdapter<Fragment>(getChildFragmentManager(), fragments, titles));
        binding.tabType.addTab(binding.tabType.newTab().setText(titles.get(0)));
        binding.tabType.addTab(binding.tabType.newTab().setText(titles.get(1)));
        binding.tabType.setupWithViewPager(binding.viewPager);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // getArguments is only filled when the fragment is created through newInstance.
        mTargetId = bundle.getString(GIFT_TARGET_ID);
    }

    private void initBlur() {
        // 1. Set a source of the blur (whole screen in this example)
        final View decorView = getActivity().getWindow().getDecorView();
        // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        // Set drawable to draw in the beginning of each blurred frame (Optional).
        // Can be used in case your layout has a lot of transparent space and your content
        // gets a too low alpha value after blur is applied.
        final Drawable windowBackground = decorView.getBackground();
        // Same blur setup as GiftDialog: the activity content is blurred with radius 20 and
        // updated automatically.
        binding.blur.setupWith(rootView)
                .setFrameClearDrawable(windowBackground) // Optional
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20F)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
    }

    /**
     * Skips the dismiss when the fragment is detached or the activity is finishing. Allowing state
     * loss lets it close even after the state has been saved, instead of throwing.
     */
    public void dismissDialog() {

        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Looks up a page by the tag GiftDialog2:<pager id>:<position>; for example, pager id 42 at
     * position 1 gives GiftDialog2:42:1. A page already held by the child manager is reused,
     * otherwise the new one passed in is returned.
     */
    private Fragment instantiateFragment(
            ViewPager viewPager, int position, Fragment initFragment) {
        long id = position;
        String tag = "GiftDialog2" + ":" + viewPager.getId() + ":" + id;
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment != null ? fragment : initFragment;
    }

}
