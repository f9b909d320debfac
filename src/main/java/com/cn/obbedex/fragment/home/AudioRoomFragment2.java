/*
 * Builds a home screen tab that stacks several sections in one RecyclerView through vlayout's
 * DelegateAdapter: a tag row, a banner, a broadcast section with its title, a room title, a
 * two-column room grid and an empty placeholder. Each section adapter shows a list owned by this
 * fragment, and the HTTP callbacks refill those lists and notify the matching adapter.
 * Pull-to-refresh, onResume and a login event reload page 0 of rooms plus the broadcast list.
 * Pull-up loads the next page, and a tag click reloads page 0 filtered by that tag. NIM custom
 * notifications update the broadcast section live while the observer is registered, from initData
 * until onDestroy.
 */
package com.cn.obbedex.fragment.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.activity.ExpandedPlazaActivity;
import com.cn.obbedex.adapter.recycler.home.delegate.ChatRoomAdapter;
import com.cn.obbedex.adapter.recycler.home.delegate.ChatRoomEmptyAdapter;
import com.cn.obbedex.adapter.recycler.home.delegate.ChatRoomTitleAdapter;
import com.cn.obbedex.adapter.recycler.home.delegate.HomeBannerAdapter;
import com.cn.obbedex.adapter.recycler.home.delegate.HomeExpandAdapter;
import com.cn.obbedex.adapter.recycler.home.delegate.HomeExpandTitleAdapter;
import com.cn.obbedex.adapter.recycler.home.delegate.RoomTagAdapter;
import com.cn.obbedex.audioroom.observer.HomeBroadcastMessage;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.BannerBean;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.CommonList2;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.bean.home.TagListBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.view.refresh.MyClassicsHeader;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioRoomFragment2 extends BaseHttpFragment implements Callback {
    /**
     * Key under which getInstance stores the url in the fragment arguments.
     */
    private static final String AUDIO_ROOM_URL_KEY = "audio_room_url_key";

    @BindView(R.id.my_super_recycler)
    RecyclerView mySuperRecycler;//可定制性极强的RecyclerView
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//可定制性极强的刷新布局

    VirtualLayoutManager virtualLayoutManager;
    DelegateAdapter delegateAdapter;
    RoomTagAdapter roomTagAdapter;
    ChatRoomAdapter chatRoomAdapter;
    ChatRoomEmptyAdapter chatRoomEmptyAdapter;
    ChatRoomTitleAdapter chatRoomTitleAdapter;
    HomeBannerAdapter homeBannerAdapter;//图片轮播的adapter
    HomeExpandTitleAdapter homeExpandTitleAdapter;
    HomeExpandAdapter homeExpandAdapter;
    HomeBroadcastMessage myBroadcastMessage; //钻石主播消息监听

    List<TagListBean> tagList;
    List<BannerBean.DataBean> bannerList;
    List<Integer> homeExpandTitle;
    List<ExpandBean.Row> expandList;
    List<Integer> audioRoomEmptyList;
    List<AudioRoomData> audioRoomList;

    /**
     * Zero-based page to request. It is static, so every instance shares it, and the tag click
     * handler also resets it. A refresh sets 0 and each pull-up adds 1, e.g. 0 then 1 then 2.
     */
    public static int chatRoomPageIndex; //分页查询 当前页 X
    public static int chatRoomPageSize = 20; //分页查询 当前页数量 X

    /**
     * Id of the local recommend tag; getAudioRoomData skips it, so choosing it sends no tag
     * filter.
     */
    final int RECOMMEND_ID = -1;

    /**
     * Factory that stores url in the arguments under AUDIO_ROOM_URL_KEY before returning the new
     * fragment.
     */
    public static AudioRoomFragment2 getInstance(String url) {
        AudioRoomFragment2 sf = new AudioRoomFragment2();
        Bundle b = new Bundle();
        b.putString(AUDIO_ROOM_URL_KEY, url);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {

    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {

    }

    /**
     * Every resume reloads page 0 of the room list and the broadcast section.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRefreshAudioRoomData();
    }

    /**
     * Sets up all sections, then registers for the EventBus events handled by onUserLogin;
     * onDestroy undoes that registration.
     */
    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        EventBus.getDefault().register(this);
    }

    /**
     * Removes both the EventBus subscriber and the NIM notification observer added in initView and
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        setObserveBroadcastMessage(false);//取消广播消息监听
    }

    /**
     * Starts the broadcast observer, sets up the refresh layout and requests the banner and tag
     * list; the room list and broadcast rows come from getRefreshAudioRoomData in onResume.
     */
    @Override
    protected void initData() {
        initBroadcastMessage();
        getArgumentData();
        initOther();
        getData();
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_fans2;
    }

    /**
     * The call order here is the on-screen order of the sections, since each init appends its
     * adapter to delegateAdapter. initLayout must run first because it creates delegateAdapter.
     */
    private void initRecyclerView() {
        initLayout();
        initTagList();
        initBanner();
        initExpandTitle();
        initExpand();
        initChatRoomTitle();
        initChatRoom();
        initChatRoomEmpty();

        mySuperRecycler.setAdapter(delegateAdapter);
    }

    private void initOther() {
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // While the content is shorter than the screen, pull-up loading stays off.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getRefreshAudioRoomData());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMoreAudioRoomData());
    }

    private void initBroadcastMessage() {
        // A pushed headline or row goes straight into homeExpandAdapter, which initExpand creates.
        // The section title is then shown or hidden to match the new item count.
        myBroadcastMessage = new HomeBroadcastMessage(new HomeBroadcastMessage.OnBroadcastMessageListener() {
            @Override
            public void headlinesData(ExpandBean.BroadUserVO broadUserVO) {
                homeExpandAdapter.updateTopData(broadUserVO);
                setHomeExpandTitleCount();
            }

            @Override
            public void expandData(ExpandBean.Row row) {
                homeExpandAdapter.updateExpandData(row);
                setHomeExpandTitleCount();
            }
        });

        setObserveBroadcastMessage(true);
    }

    /**
     * true adds and false removes the same broadcastMessage observer, so myBroadcastMessage must
     * be set before either call.
     */
    private void setObserveBroadcastMessage(boolean register){
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(myBroadcastMessage.broadcastMessage, register);
    }

    private void getArgumentData() {
    }

    private void getData() {
        getBanner(); //获取首页的轮播图
        getTagList(); //获取标签列表
    }

    /**
     * 获取主播列表（下拉刷新）
     */
    public void getRefreshAudioRoomData() {
        // Page 0 makes onSuccess replace the room list instead of appending to it.
        chatRoomPageIndex = 0;
        getAudioRoomData();
        getBroadcastList(); //钻石主播和头条
    }

    /**
     * 获取主播列表（上拉加载）
     */
    private void getMoreAudioRoomData() {
        // The index is raised before the request returns and is rolled back on failure, so a
        // failed load asks for that page again on the next pull-up.
        chatRoomPageIndex++;
        getAudioRoomData();
        // The broadcast section is reloaded on every pull-up as well, replacing its rows.
        getBroadcastList(); //钻石主播和头条
    }

    @Override
    public void onSuccess(String url, String json, int id) {
        // Dispatches on the request url. Each branch parses its JSON, refills the list its adapter
        // shows and notifies that adapter. The room, tag and broadcast branches also end any
        // running refresh or load-more.
        switch (url) {
            case "http://203.0.113.10:81/voice-room/page": //获取房间列表
                finishLoading();
                // A missing body or data only updates the empty placeholder and keeps the rows
                // already shown.
                CommonList<AudioRoomData> audioRoomData = (CommonList<AudioRoomData>) parseJsonToBean(json, CommonList.class);
                if (audioRoomData == null || audioRoomData.getData() == null) {
                    checkEmptyView();
                    break;
                }
                List<AudioRoomData> rows = audioRoomData.getData().getRows();
                //数据转换
                String resultJson = JsonUtils.toJson(rows);
                List<AudioRoomData> lives = JsonUtils.listFromJson(resultJson, AudioRoomData.class);

                // Page 0 replaces the list and later pages append, e.g. after a refresh with 20
                // rows, page 1 adds its rows as items 21 onward.
                if (chatRoomPageIndex == 0) audioRoomList.clear();

                if (audioRoomList != null && chatRoomAdapter != null) {
                    audioRoomList.addAll(lives);
                    chatRoomAdapter.notifyDataSetChanged();
                }
                checkEmptyView();
                break;
            case "http://203.0.113.10:81/user/tag/list": //获取标签列表
                finishLoading();
                CommonList2 commonList2 = (CommonList2) parseJsonToBean(json, CommonList2.class);
                String resultJson2 = JsonUtils.toJson(commonList2.getData());
                List<TagListBean> tags = JsonUtils.listFromJson2(resultJson2, TagListBean.class);
                // The local recommend tag is put first and marked selected. After each tag load,
                // no tag filter applies until another tag is clicked.
                TagListBean recommendTag = new TagListBean(RECOMMEND_ID, true, "推荐", null);//设置默认推荐
                if (tagList != null && roomTagAdapter != null) {
                    tagList.clear();
                    tagList.add(recommendTag);
                    tagList.addAll(tags);
                    roomTagAdapter.notifyDataSetChanged();
                }
                break;
            case "http://203.0.113.10:81/broadcast/getBroadcastList"://钻石主播和头条
                finishLoading();
                BaseObjectBean<ExpandBean> broadcastList = (BaseObjectBean<ExpandBean>) parseJsonToBean(json,
                        new TypeToken<BaseObjectBean<ExpandBean>>() {}.getType());
                // Rows and headline are cleared before filling, so a response without data leaves
                // the section empty.
                if (expandList != null) expandList.clear();
                if (homeExpandAdapter != null && homeExpandAdapter.userVO != null) {
                    homeExpandAdapter.userVO.setBroadUserVO(null);
                }
                if (broadcastList != null && broadcastList.getData() != null) {
                    if (expandList != null) {
                        expandList.addAll(broadcastList.getData().getRows());
                        if (broadcastList.getData().getBroadUserVO() != null) {
                            homeExpandAdapter.userVO.setBroadUserVO(broadcastList.getData().getBroadUserVO());

                        }
                    }
                }
                if (homeExpandAdapter != null) {
                    homeExpandAdapter.isRefresh = true;//是否初始化首页的头条数据
                    homeExpandAdapter.notifyDataSetChanged();
                }
                // Shows or hides the section title to match the new item count.
                setHomeExpandTitleCount();
                break;
            case "http://203.0.113.10:81/config/banner/index": //获取轮播图
                BannerBean bannerBean = (BannerBean) parseJsonToBean(json, BannerBean.class);
                List<BannerBean.DataBean> banner = bannerBean.getData();
                if (bannerList != null && homeBannerAdapter != null) {
                    // A null or empty banner list leaves bannerList empty after this clear.
                    bannerList.clear();
                    //清空原来缓存的bannerList
                    if (banner != null && banner.size() > 0) {
                        bannerList.addAll(banner);
                    }
                    homeBannerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String msg, int id) {
        // Only a failed room page request is handled here; other failures change nothing. A failed
        // pull-up for page 3 moves the index back to 2, so the next pull-up asks for 3 again.
        switch (url) {
            case "http://203.0.113.10:81/voice-room/page":
                if (chatRoomPageIndex > 0) chatRoomPageIndex--;
                finishLoading();
                break;
        }
    }

    // 主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(MessageEvent messageEvent) {
        // Only the MAIN_HOME type with the REFRESH action reloads; other events are ignored.
        if (messageEvent.getType() == EventConstants.MAIN_HOME && messageEvent.getAction() == EventConstants.REFRESH) {
            //刷新主播列表
            getRefreshAudioRoomData(); //登陆后 刷新主播列表
        }
    }

    private void initLayout() {
        virtualLayoutManager = new VirtualLayoutManager(getActivity()); //设置虚拟布局管理器
        mySuperRecycler.setLayoutManager(virtualLayoutManager);
        //设置recyclerview 公共的回收池
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mySuperRecycler.setRecycledViewPool(recycledViewPool);
        // The shared pool keeps up to 10 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        //delegateAdapter
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
    }

    /**
     * 完成刷新、上拉加载 功能
     */
    public void finishLoading() {
        // Ends both states, whichever one is active; the refresh header closes after a 100 ms
        // delay.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadMore();
    }

    private void initTagList() {
        tagList = new ArrayList<>();
        //标签列表
        SingleLayoutHelper singleLayoutHelper1 = new SingleLayoutHelper();
        // Every tag is deselected, then the clicked one gets the opposite of data's selected flag,
        // so at most one tag stays selected. Page 0 is then requested with that tag as the filter.
        roomTagAdapter = new RoomTagAdapter(getActivity(), singleLayoutHelper1, tagList, (postion, data) -> {
            clearTagSelected();
            if (data.getSelected()) {
                tagList.get(postion).setSelected(false);
            } else {
                tagList.get(postion).setSelected(true);
            }
            if (roomTagAdapter != null) roomTagAdapter.notifyDataSetChanged();
            AudioRoomFragment2.chatRoomPageIndex = 0;
            getAudioRoomData();
        });
        delegateAdapter.addAdapter(roomTagAdapter);
    }

    private void initBanner() {
        bannerList = new ArrayList<>();
        //轮播图
        SingleLayoutHelper bannerHelper = new SingleLayoutHelper();
        // The listener only checks the login state: a guest is sent to the login screen.
        homeBannerAdapter = new HomeBannerAdapter(getActivity(), bannerHelper, bannerList, ((position, data) -> {
            User.isLogIn(getActivity());
        }));
        delegateAdapter.addAdapter(homeBannerAdapter);
    }

    private void clearTagSelected() {
        if (tagList != null) {
            for (TagListBean data : tagList) {
                data.setSelected(false);
            }
        }
    }

    private void initExpandTitle() {
        homeExpandTitle = new ArrayList<>();
        // One element makes the title row show before any data arrives. setHomeExpandTitleCount
        // later keeps this list at one or zero elements.
        homeExpandTitle.add(0);
        //展开广场标题
        SingleLayoutHelper expandTitleHelper = new SingleLayoutHelper();
        // The plaza screen opens only when User.isLogIn returns true.
        homeExpandTitleAdapter = new HomeExpandTitleAdapter(getActivity(), expandTitleHelper, homeExpandTitle, () -> {
            if (User.isLogIn(getActivity())) {
                startActivity(new Intent(getActivity(), ExpandedPlazaActivity.class));
            }
        });
        delegateAdapter.addAdapter(homeExpandTitleAdapter);
    }

    private void initExpand() {
        expandList = new ArrayList<>();
        //展开广场数据 item
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Starts with an empty BroadUserVO headline. Clicking the headline or a row enters that
        // room, but only for a logged-in user.
        homeExpandAdapter = new HomeExpandAdapter(getActivity(), linearLayoutHelper, expandList, new ExpandBean.BroadUserVO(), true, new HomeExpandAdapter.OnHomeExpandListener() {
            @Override
            public void itemTopClick(ExpandBean.BroadUserVO data) {
                //点击头条图片
                if (User.isLogIn(getActivity()))
                    IntoAudioRoomUtil.intoAudioRoom(getActivity(), data.getVoiceRoomId(), data.getUserId());
            }

            @Override
            public void itemClick(int position, ExpandBean.Row data) {
                if (User.isLogIn(getActivity()))
                    IntoAudioRoomUtil.intoAudioRoom(getActivity(), data.getVoiceRoomId(), data.getUserId());
            }
        });
        delegateAdapter.addAdapter(homeExpandAdapter);
    }

    private void initChatRoomTitle() {
        SingleLayoutHelper chatRoomTitleHelper = new SingleLayoutHelper();
        chatRoomTitleAdapter = new ChatRoomTitleAdapter(getActivity(), chatRoomTitleHelper, 1);
        delegateAdapter.addAdapter(chatRoomTitleAdapter);
    }

    private void initChatRoom() {
        audioRoomList = new ArrayList<>();
        //主播列表
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        chatRoomAdapter = new ChatRoomAdapter(getActivity(), gridLayoutHelper, audioRoomList, (position, data) -> {
            // The room and user ids are cast to long for IntoAudioRoomUtil.
            if (User.isLogIn(getActivity()))
                IntoAudioRoomUtil.intoAudioRoom(getActivity(), (long) data.getId(), (long) data.getUserId());
        });
        delegateAdapter.addAdapter(chatRoomAdapter);
    }

    private void initChatRoomEmpty() {
        SingleLayoutHelper chatRoomEmptyHelper = new SingleLayoutHelper();
        audioRoomEmptyList = new ArrayList<>();
        // checkEmptyView adds one element to audioRoomEmptyList when there are no rooms, which
        // makes the placeholder row show.
        chatRoomEmptyAdapter = new ChatRoomEmptyAdapter(getActivity(), chatRoomEmptyHelper, audioRoomEmptyList);
        delegateAdapter.addAdapter(chatRoomEmptyAdapter);
    }

    /**
     * Its list becomes [1] while the broadcast adapter has items and stays empty otherwise, so the
     * title row appears or disappears.
     */
    private void setHomeExpandTitleCount() {
        if (homeExpandTitleAdapter != null) {
            homeExpandTitle.clear();
            if (homeExpandAdapter != null && homeExpandAdapter.getItemCount() > 0) {
                homeExpandTitle.add(1);
            }
            homeExpandTitleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A refresh returning zero rows leaves audioRoomList empty, so audioRoomEmptyList becomes [1]
     * and the placeholder shows. Any rows make it empty again.
     */
    private void checkEmptyView() {
        if (audioRoomEmptyList != null && chatRoomEmptyAdapter != null) {
            audioRoomEmptyList.clear();
            if (audioRoomList == null || audioRoomList.size() == 0) {
                audioRoomEmptyList.add(1);
            }
            chatRoomEmptyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前页主播列表
     */
    private void getAudioRoomData() {
        // Takes the last selected tag other than the recommend tag; with none, tagId stays null.
        // That value is sent with chatRoomPageIndex and chatRoomPageSize, e.g. page 2 with size
        // 20.
        Integer tagId = null;
        if (tagList != null) {
            for (TagListBean tag : tagList) {
                if (tag.getSelected() && tag.getId() != RECOMMEND_ID) {
                    tagId = tag.getId();
                }
            }
        }
        getHttpPostRequest().requestPost2("http://203.0.113.10:81/voice-room/page", HttpParam.getAudioRoomList(tagId, chatRoomPageIndex, chatRoomPageSize), this, 0);
    }

    /**
     * 获取轮播图
     */
    public void getBanner() {
        getHttp("http://203.0.113.10:81/config/banner/index", new HashMap<>());
    }

    /**
     * 获取标签列表
     */
    public void getTagList() {
        // The list is cleared at once, without notifying roomTagAdapter, and is refilled in
        // onSuccess.
        if (tagList != null) tagList.clear();
        getHttp("http://203.0.113.10:81/user/tag/list", HttpParam.getTagList("2"));
    }

    /**
     * 获取钻石主播
     */
    private void getBroadcastList() {
        // In onSuccess, the response replaces both the rows and the headline.
        getHttp("http://203.0.113.10:81/broadcast/getBroadcastList", new HashMap<>());
    }
}
