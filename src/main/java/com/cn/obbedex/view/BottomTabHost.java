/*
 * Bottom navigation bar, built as a LinearLayout, that pairs each tab view with a fragment and
 * switches those fragments inside a host container. Call init once after construction: it builds
 * the fragment list, checks the image list and indices against that list, inflates one equal-width
 * tab per image, wires the click listeners, and shows the starting fragment. A switch hides the
 * current fragment and adds or shows the target under its class-name tag, and setFragmentsData
 * looks up that tag to reuse fragments when a saved bundle is given. One tab can carry a count
 * badge, and a listener hears of each change made through changeFragment.
 */
package com.cn.obbedex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.main.HomeFragment2;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.base.BaseFragment;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.MessageFragment2;
import com.cn.obbedex.fragment.PersonFragment;
import com.cn.obbedex.fragment.VideoFragment;
import com.cn.obbedex.utils.MyException;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义底部tabhost
 */
public class BottomTabHost extends LinearLayout {

    private LinearLayout tab_container;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<View> tabViewList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int fragmentContainerViewId;
    private int popPosition;//要显示pop的tab下标
    private int hideTabPosition;//要隐藏tab的下标
    private FrameLayout fl_pop;
    private TextView tv_pop;
    private LayoutInflater layoutInflater;

    /**
     * Index of the selected tab; it always moves together with currentFragment.
     */
    private int currentTab = 0;
    private Fragment currentFragment;
    private Activity activity;
    /**
     * Saved state passed to init; when it is non-null, existing fragments are reused and the start
     * tab is read from it.
     */
    private Bundle bundle;
    /**
     * Bundle key that holds the tab index to restore.
     */
    public static String TAB = "tab";

    private List<String> tvList;
    private List<Integer> imgList;

    public BottomTabHost(Context context) {
        this(context, null);
    }
    public BottomTabHost(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BottomTabHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        // Because a root is passed, inflate attaches the layout and returns that root, so
        // tab_container is this view itself and the tabs are added straight into it.
        tab_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tab_container, this);
    }

    /**
     * 初始化数据
     *
     * @param activity           当前页面
     * @param bundle             参数
     * @param fragmentManager    管理器
     * @param fragmentContainerViewId fragment容器id
     * @param tvList             tab 文字
     * @param imgList            tab 图片  该数组图片顺序对应tab位置顺序
     * @param popPosition        显示pop的tab 下标
     */
    public void init(Activity activity, Bundle bundle, FragmentManager fragmentManager, int fragmentContainerViewId, List<String> tvList, List<Integer> imgList, int popPosition, int hideTabPosition) {

        this.activity = activity;
        this.bundle = bundle;
        this.fragmentManager = fragmentManager;
        this.fragmentContainerViewId = fragmentContainerViewId;

        this.tvList = tvList;
        this.imgList = imgList;

        this.popPosition = popPosition;
        this.hideTabPosition = hideTabPosition;

        // Order matters: checkResourse compares against fragmentList, so the fragments must exist
        // first; tabClick needs the views from addTabs; and showFirstTab needs the tab views to
        // mark the selection.
        setFragmentsData();//设置Fragment的数据

        checkResourse();//检查资源文件

        addTabs();//添加Tab

        tabClick();//添加点击事件

        showFirstTab();//展示 第一个tab
    }

    private void setFragmentsData() {

        fragmentList.clear();

        // After recreation the FragmentManager may still hold the old fragments under their
        // class-name tags, so reuse them to avoid stacking duplicates; a new instance is made only
        // when no tag matches.
        if (bundle != null) {
            Fragment homeFragment = fragmentManager.findFragmentByTag(HomeFragment2.class.getName());
            if (null == homeFragment) {
                homeFragment = new HomeFragment2();
            }
            Fragment videoFragment = fragmentManager.findFragmentByTag(VideoFragment.class.getName());
            if (null == videoFragment) {
                videoFragment = new VideoFragment();
            }
            Fragment messageFragment = fragmentManager.findFragmentByTag(MessageFragment2.class.getName());
            if (null == messageFragment) {
                messageFragment = new MessageFragment2();
            }
            Fragment person = fragmentManager.findFragmentByTag(PersonFragment.class.getName());
            if (null == person) {
                person = new PersonFragment();
            }
            // The list order sets the tab order: index 0 is home, 1 is messages, 2 is person, so
            // imgList and tvList must follow the same order.
            fragmentList.add((HomeFragment2) homeFragment);

            fragmentList.add((MessageFragment2) messageFragment);
            fragmentList.add((PersonFragment) person);
        } else {
            fragmentList.add(new HomeFragment2());
            fragmentList.add(new MessageFragment2());
            fragmentList.add(new PersonFragment());
        }
    }

    /**
     * 检查资源文件
     */
    private void checkResourse() {
        // imgList must have exactly one entry per fragment, which is three here. tvList is not
        // checked but is read at each index, so it must be at least as long. Only upper bounds are
        // checked: a negative popPosition or hideTabPosition passes and matches no tab.
        if (imgList.size() != fragmentList.size()) {
            throw new MyException("初始化资源文件不一致");
        }
        if (popPosition >= imgList.size()) {
            throw new MyException("要展示的pop不存在");
        }
        if (hideTabPosition >= imgList.size()) {
            throw new MyException("要隐藏的tab不存在");
        }
    }

    /**
     * 添加 tab
     */
    private void addTabs() {
        tabViewList.clear();
        tab_container.removeAllViews();
        for (int i = 0; i < imgList.size(); i++) {
            // Each tab is inflated without a parent, then added with width 0 and weight 1, so all
            // tabs share the bar width equally.
            View v = layoutInflater.inflate(R.layout.bottom_tab, null);
            tabViewList.add(v);
            ImageView iv_tab = v.findViewById(R.id.iv_tab);
            TextView tv_tab = v.findViewById(R.id.tv_name);
            iv_tab.setImageResource(imgList.get(i));
            tv_tab.setText(tvList.get(i));
            LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            tab_container.addView(v, layoutParams);

            // Only the chosen tab's badge views are kept; if no tab matches, tv_pop stays null and
            // getPop throws.
            if (popPosition == i) {//pop初始化
                fl_pop = v.findViewById(R.id.fl_pop);
                tv_pop = v.findViewById(R.id.tv_pop);
            }

            if (hideTabPosition == i) {//需要隐藏某个tab
                // INVISIBLE rather than GONE keeps the tab's weighted slot, so the other tabs do
                // not widen.
                v.setVisibility(INVISIBLE);
            }
        }
        tab_container.invalidate();
    }

    /**
     * 显示第一个tab
     */
    private void showFirstTab() {
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so the home tab is the default. This
            // branch shows no fragment itself; it relies on the FragmentManager's restored state.
            int position = bundle.getInt(TAB);
            if (position >= 0 && position < fragmentList.size()) {
                currentFragment = fragmentList.get(position);
                setTabSelected(position);
                currentTab = position;
            }
        } else {
            currentFragment = fragmentList.get(0);
            // The fragment is added under its class-name tag so that a later setFragmentsData can
            // find it again.
            if (!currentFragment.isAdded()) {
                fragmentManager.beginTransaction().add(fragmentContainerViewId, currentFragment, currentFragment.getClass().getName()).commit();
            } else {
                fragmentManager.beginTransaction().show(currentFragment).commit();
            }
            setTabSelected(0);
            currentTab = 0;
        }
    }

    /**
     * 点击监听
     */
    private void tabClick() {
        for (int i = 0; i < tabViewList.size(); i++) {
            final int position = i;
            tabViewList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tab 0 opens without a login; any other tap with an empty user id starts
                    // LoginActivity and finishes the host activity.
                    if(isLogin() || position == 0){
                        changeFragment(position);
                    }else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * 替换Fragment
     */
    private synchronized void changeFragment(int position) {
        Fragment to = fragmentList.get(position);
        // Re-tapping the selected tab does nothing, which keeps the fragment from being added
        // twice.
        if (currentFragment.equals(to)) {
            return;
        }
        if (!to.isAdded()) {
            Log.e("sss","notAdded");
            // commitAllowingStateLoss lets a switch go through even after the activity state has
            // been saved; that switch may then be lost on restore.
            fragmentManager.beginTransaction().hide(currentFragment).add(fragmentContainerViewId, to, to.getClass().getName()).commitAllowingStateLoss();
        } else {
            Log.e("sss","isAdded");
            fragmentManager.beginTransaction().hide(currentFragment).show(to).commitAllowingStateLoss();
        }
        // The selection, fields and listener update only after the transaction is committed, so
        // the listener sees the new currentTab.
        setTabSelected(position);
        this.currentFragment = to;
        currentTab = position;
        if (onTabChangedListener!= null){
            onTabChangedListener.tabChange(position);
        }
    }

    /**
     * 设置字体颜色，底图
     */
    private void setTabSelected(int position) {
        for (int i = 0; i < tabViewList.size(); i++) {
            TextView view = tabViewList.get(i).findViewById(R.id.tv_name);
            if (position == i) {
                // The selected tab gets dark text and all others get grey; the icon's selected
                // state follows the same index.
                view.setTextColor(Color.parseColor("#222222"));
            } else {
                view.setTextColor(Color.parseColor("#A3A3A3"));
            }
            tabViewList.get(i).findViewById(R.id.iv_tab).setSelected((position == i));
        }
    }

    /**
     * 获取需要显示pop的tv
     *
     * @return tv
     */
    public TextView getPop() {
        if (tv_pop == null) {
            throw new MyException("pop为空,先在init里面设置pop的索引");
        }
        return tv_pop;
    }

    /**
     * 根据下标切换tab
     */
    public void setCurrentTab(int position) {
        // This path calls changeFragment directly, so it skips the login check that tab taps
        // apply.
        if (position < 0 || position > (imgList.size() - 1)) {
            throw new MyException("要展示的tab不存在");
        }
        changeFragment(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void hideTextView() {
        for (View v : tabViewList) {
            v.findViewById(R.id.tv_name).setVisibility(GONE);
        }
    }

    public void hideImgView() {
        for (View v : tabViewList) {
            v.findViewById(R.id.iv_tab).setVisibility(GONE);
        }
    }

    /**
     * Needs a valid popPosition in init, since fl_pop and tv_pop are set only in addTabs. Counts
     * below 99 show as-is; for example, 98 shows "98" while 99 and 150 both show "99+". A count of
     * 0 hides the badge and any other value shows it. The visibility checks avoid redundant
     * setVisibility calls.
     */
    public void showPop(int count) {
        if (count<99){
            tv_pop.setText(String.valueOf(count));
        }else {
            tv_pop.setText("99+");
        }
        if (count==0){
            if (View.GONE != fl_pop.getVisibility()){
                fl_pop.setVisibility(GONE);
            }
        }else if (fl_pop.getVisibility() != View.VISIBLE){
            fl_pop.setVisibility(VISIBLE);
        }
    }

    protected boolean isLogin() {
        // A user counts as logged in when the stored app user id is neither null nor empty.
        return !TextUtils.isEmpty(User.getAppUserId());
    }

    /**
     * Optional; when it is null, tab changes just skip the callback.
     */
    private OnTabChangedListener onTabChangedListener;
    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener){
        this.onTabChangedListener = onTabChangedListener;
    }
    public interface OnTabChangedListener{
        void tabChange(int position);
    }
}
