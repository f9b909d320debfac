/*
 * Shows a full-width dialog anchored at the bottom with three room ranking tabs: consumer list,
 * charm list and audience list, each created from the room id. newInstance stores the room id plus
 * owner and queue flags in the arguments. onCreateView styles the window, lets a tap outside
 * cancel it and builds the pager through initView. onStart then replaces the wrapped height with a
 * fixed height.
 */
package com.cn.obbedex.dialog.audio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.fragment2.audio.CharmListDialogFragment;
import com.cn.obbedex.audioroom.fragment2.audio.ConsumerListDialogFragment;
import com.cn.obbedex.audioroom.fragment2.audio.UserListDialogFragment;
import com.cn.obbedex.databinding.DialogAudioUserListBinding;
import com.cn.obbedex.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioUserListDialog extends DialogFragment {
    public static final String TAG = "AudioUserListDialog";
    private DialogAudioUserListBinding binding;
    /**
     * Room id, owner flag and queue flag, all filled by initData from the arguments.
     */
    String roomId;
    boolean isOwner;
    boolean isInQueu;

    public static AudioUserListDialog newInstance(String roomId, boolean isOwner, boolean isInQueue) {
        AudioUserListDialog fragment = new AudioUserListDialog();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putBoolean("isOwner", isOwner);
        args.putBoolean("isInQueue", isInQueue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_audio_user_list, container, false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Initial full-width, wrap-content layout; onStart later replaces the height.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
       
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs once the dialog window is shown, so this 500 dp height, converted to pixels
        // by DimensionUtil.dip2px, overrides the WRAP_CONTENT height set in onCreateView.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(getContext(), 500));
    }

    /**
     * initData must run first, because each page is created with roomId.
     */
    private void initView() {
        initData();
        initViewPager();
    }


    /**
     * Three pages in tab order: index 0 consumer list, 1 charm list, 2 audience list, with titles
     * at the same positions in strJobs.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> strJobs = new ArrayList<>();
        strJobs.add(" 消费榜 ");
        strJobs.add(" 魅力榜 ");
        strJobs.add("观众老爷");

        fragments.add(instantiateFragment(binding.viewPager, 0, ConsumerListDialogFragment.newInstance(roomId)));
        fragments.add(instantiateFragment(binding.viewPager, 1, CharmListDialogFragment.newInstance(roomId)));
        fragments.add(instantiateFragment(binding.viewPager, 2, UserListDialogFragment.newInstance(roomId)));

        ExclusiveEventAdapter<Fragment> homeFragmentAdapter = new ExclusiveEventAdapter(getChildFragmentManager(), fragments, strJobs);
        // A limit of 2 keeps all three pages alive, since from any page the other two are at most
        // two positions away.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(homeFragmentAdapter);
        // The tabs are created from the adapter's page titles, so strJobs decides their labels and
        // order.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initData() {
        roomId = getArguments().getString("roomId");
        isOwner = getArguments().getBoolean("isOwner");
        isInQueu = getArguments().getBoolean("isInQueue");
    }

    /**
     * Skips dismissal when the activity is gone or finishing; dismissAllowingStateLoss still works
     * after state has been saved.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Reuses a fragment already registered under "AudioUserListDialog:" + pager id + ":" +
     * position, otherwise returns the new default.
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
        String name = TAG + ":" + viewPager.getId() + ":" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
        return fragment != null ? fragment : defaultFragment;
    }
 
}
