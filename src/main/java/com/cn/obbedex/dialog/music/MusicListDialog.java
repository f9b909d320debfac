/*
 * Shows a full-screen, undimmed music picker whose two swipeable pages, the user's own list and a
 * hot list, are child fragments built in initViewPager. Both fragments are handed the same
 * OnMusicListener that newInstance stored, and song choices go from them straight to that
 * listener. The dialog itself only handles closing and the jump to the search screen. The listener
 * lives in a field rather than the arguments bundle, so it exists only on instances created
 * through newInstance.
 */
package com.cn.obbedex.dialog.music;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.music.MusicSearchActivity;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.databinding.DialogMusicListBinding;
import com.cn.obbedex.fragment.music.MusicHotFragment;
import com.cn.obbedex.fragment.music.MusicMeFragment;

import java.util.ArrayList;
import java.util.List;

public class MusicListDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "MusicListDialog";

    private DialogMusicListBinding binding;

    /**
     * The arguments stay empty and the listener is set directly on the field, so an instance the
     * framework recreates through the no-argument constructor starts with a null listener.
     */
    public static MusicListDialog newInstance(OnMusicListener musicListener) {
        MusicListDialog dialog = new MusicListDialog();
        dialog.setArguments(new Bundle());
        dialog.musicListener = musicListener;
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_music_list, container, false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // An empty ColorDrawable draws nothing, replacing the default dialog background so only
        // the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        getDialog().requestWindowFeature(1);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // These values are reapplied after super.onStart so they win over the sizing done when the
        // dialog is shown, and dimAmount 0 leaves the screen behind undimmed.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0f;
        getDialog().getWindow().setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll:
                dismissDialog();
                break;
            case R.id.ll_search:
                // 2001 is passed as the request code, and the picker is dismissed right after the
                // search screen is launched.
                MusicSearchActivity.newInstance(getActivity(), 2001);
                dismissDialog();
                break;
        }
    }


    /*---------------------------------前端曲库-----------------------------------------*/
    private void initView() {
        setView();
        initViewPager();
    }

    private void setView() {
        binding.ll.setOnClickListener(this);
        // llBg has no case in onClick, so clicks on it are consumed without closing the dialog,
        // unlike clicks on ll.
        binding.llBg.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("我的歌单");
        tabTitles.add("热门歌曲");
        // Titles and fragments share the same order, with index 0 the own-list page and index 1
        // the hot page, and both fragments get the same listener, which may be null.
        fragments.add(instantiateFragment(binding.viewPager, 0, MusicMeFragment.newInstance(musicListener)));
        fragments.add(instantiateFragment(binding.viewPager, 1, MusicHotFragment.newInstance(musicListener)));


        ExclusiveEventAdapter fragmentPagerAdapter = new ExclusiveEventAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        binding.tabType.addTab(binding.tabType.newTab().setText(tabTitles.get(0)));
        binding.tabType.addTab(binding.tabType.newTab().setText(tabTitles.get(1)));
        binding.tabType.setupWithViewPager(binding.viewPager);

    }
    /*---------------------------------前端曲库-----------------------------------------*/

    public void dismissDialog() {
        // Dismissal is skipped while no activity is attached or it is finishing.
        // dismissAllowingStateLoss lets the close happen even after the activity has saved its
        // state, where a plain dismiss would throw.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Reuses a child fragment already registered under a tag built from the pager id and page
     * index, for example "MusicListDialog:42:1" for page 1 of a pager with id 42, and otherwise
     * falls back to defaultFragment. The caller always constructs that default, even when a tagged
     * fragment is found.
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
        final String tag = "MusicListDialog:" + viewPager.getId() + ":" + position;
        Fragment fragment = (Fragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = defaultFragment;
        }
        return fragment;
    }


    OnMusicListener musicListener;

    public interface OnMusicListener {
        /**
         * 选择音乐
         */
        void onSelected(List<MusicBean2> musicBeans, int position);

    }
}
