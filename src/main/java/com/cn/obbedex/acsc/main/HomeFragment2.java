/*
 * Home screen with a room-list tab and a follow tab in a pager. The create-room button checks
 * login and token, shows the loading dialog and requests the user's own room. The response,
 * matched by URL, opens that room if one exists, otherwise the room-creation screen. The dialog is
 * dismissed on every outcome for that URL, and EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.cn.obbedex.acsc.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.audioroom.CreateAudioRoomActivity2;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.RankAllActivity;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.fragment.AudioAttentionFragment;
import com.cn.obbedex.fragment.home.AudioRoomFragment2;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment2 extends BaseHttpFragment implements Callback {

    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.create_room)
    ImageView createRoom;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Parallel to mTitles: page i uses fragment i and title i. Both hold two entries, and the
     * adapter reads both, so they must stay the same length.
     */
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;
    /**
     * Data from the last successful own-room response; replaced on each response.
     */
    private AudioRoomData roominfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus accepts registration only because
        // onUserLogin is annotated with @Subscribe.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {
        // The adapter reads mFragments lazily through getCount, so the lists only need to be
        // filled before setAdapter below.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mFragments = new ArrayList<>();
        mTitles = new String[]{"木木语音", "关注"};
        mFragments.add(AudioRoomFragment2.getInstance("http://203.0.113.10:81/voice-room/page"));
        mFragments.add(new AudioAttentionFragment());
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Opens login only when no user id is stored and position equals 2. Any other
                // selection just switches the tab.
                if (TextUtils.isEmpty(User.getAppUserId()) && position == 2) {
                    startActivity(LoginActivity.class);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mSearch.setVisibility(View.VISIBLE);
        createRoom.setVisibility(View.VISIBLE);
        // The tab layout builds its tabs from the pager's adapter, so the adapter must be set
        // before setViewPager.
        viewPager.setAdapter(myPagerAdapter);
        stl.setViewPager(viewPager);
    }
    /**
     * Sends an empty parameter map. The reply is recognised in the callbacks by this exact URL
     * string.
     */
    private void getroom() {
        Map<String, String> map = new HashMap<>();
        String url = "http://203.0.113.10:81/voice-room/detail/own";
        getHttp(url,map);
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_home;
    }

    /**
     * Every action first checks User.isLogIn, so logged-out users get none of these screens.
     */
    @OnClick({R.id.search, R.id.create_room, R.id.iv_rank_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rank_all://排行榜
                if (User.isLogIn(getActivity())) {
                    startActivity(new Intent(getActivity(), RankAllActivity.class));
                }

                break;
            case R.id.search:
                if (User.isLogIn(getActivity())) {
                    startActivity(SearchActivity.class);
                }
                break;

            case R.id.create_room:
                if (User.isLogIn(getActivity())) {
                    // Creating a room also needs a non-empty token. Without one, login is launched
                    // from the application context, which needs FLAG_ACTIVITY_NEW_TASK because
                    // that context is not an activity.
                    if (!TextUtils.isEmpty(User.getAppToken())){
                        // Shown before the request. Each success and failure callback for this URL
                        // dismisses it, so it never stays up after a reply.
                        loading.show();
                        getroom();
                    } else {
                        Intent i = new Intent(App.getInstance(), LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().startActivity(i);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(MessageEvent event) {

    }

        /**
         * Dismisses a still-showing dialog, for example when the fragment is destroyed before the
         * own-room reply arrives.
         */
        @Override
        public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(loading.isShowing()){
                loading.dismiss();
                }
                }

    /**
     * Returns the same fragment instances held in mFragments, so page state lives in those
     * objects.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }



    /**
     * Dispatches on the exact request URL and ignores any other URL. Trace: code 200 with data id
     * 15 opens the live room with "15"; code 200 with no data opens room creation; any other code
     * toasts the server message.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(HttpInfo httpInfo)throws IOException {
        String url=httpInfo.getUrl();
        com.cn.obbedex.acsc.bean.BaseObjectBean<com.cn.obbedex.bean.AudioRoomData> base = null;
        String result = httpInfo.getRetDetail();
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail/own":
                if(loading.isShowing()){
                    loading.dismiss();
                }
                // The anonymous TypeToken subclass keeps the full generic type, so the parser
                // builds an AudioRoomData inside the wrapper.
                base = (BaseObjectBean<AudioRoomData>) parseJsonToBean(result, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
                if (base.getCode() == 200) {
                    roominfo= (AudioRoomData) base.getData();
                    if(roominfo!=null){
                        Nav.startAudioLiveActivity(getActivity(), roominfo.getId() + "");
                    }else{
                        startActivity(CreateAudioRoomActivity2.class);
                    }
                }else{
                    ToastUtils.show(base.getMsg());
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onFailure(HttpInfo httpInfo)throws IOException {
        String url=httpInfo.getUrl();
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail/own":
                if(loading.isShowing()){
                    loading.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String url, String result, int tag) {
        com.cn.obbedex.acsc.bean.BaseObjectBean<com.cn.obbedex.bean.AudioRoomData> base = null;
        switch (url) {
            case "http://203.0.113.10:81/voice-room/detail/own":
                if(loading.isShowing()){
                    loading.dismiss();
                }
                base = (com.cn.obbedex.acsc.bean.BaseObjectBean<com.cn.obbedex.bean.AudioRoomData>) parseJsonToBean(result, new TypeToken<com.cn.obbedex.acsc.bean.BaseObjectBean<com.cn.obbedex.bean.AudioRoomData>>() {
                }.getType());
                if (base.getCode() == 200) {
                    roominfo= (com.cn.obbedex.bean.AudioRoomData) base.getData();
                    if(roominfo!=null){
                        Nav.startAudioLiveActivity(getActivity(), roominfo.getId() + "");
                    }else{
                        startActivity(CreateAudioRoomActivity2.class);
                    }
                }else{
                    ToastUtils.show(base.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(String url,String exception, int tag) {
        switch (url) {

            case "http://203.0.113.10:81/voice-room/detail/own":
                if(loading.isShowing()){
                    loading.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
