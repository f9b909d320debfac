/*
 * Shows the current user's published songs as a paged, pull-to-refresh list whose rows can be
 * played, paused or deleted. Pages of 100 come from a POST request. A refresh resets page to 0 and
 * replaces the list, and load-more appends the next page. The shared isMusicLoading flag lets only
 * one list request run at a time. Row play state is kept in step with AudioService through an
 * observer that is added in initView and removed in onDestroy, and row clicks are passed to the
 * listener given to newInstance.
 */
package com.cn.obbedex.fragment.music;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.music.MusicMeAdapter;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.music.MusicListDialog;
import com.cn.obbedex.http.OnRequestListener2;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.view.refresh.MyClassicsHeader;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MusicMeFragment extends BaseHttpFragment implements OnRequestListener2 {
    SmartRefreshLayout smartRefreshLayout;
    SwipeRecyclerView recycler_view;
    LinearLayout ll_empty_data;

    List<MusicBean2> list;
    MusicMeAdapter adapter;
    MusicListDialog.OnMusicListener musicListener;

    /**
     * Page size sent with every list request; size starts equal to it, and no code here changes
     * either value.
     */
    final int fixedSize = 100;
    int page = 0, size = fixedSize;
    /**
     * isMusicDel lets only one delete request be in flight, and isMusicLoading does the same for
     * list requests; both flags are cleared in the success and failure callbacks.
     */
    boolean isMusicDel = false, isMusicLoading = false;

    /**
     * The listener is kept in a field rather than in the argument bundle, which stays empty.
     */
    public static MusicMeFragment newInstance(MusicListDialog.OnMusicListener listener) {
        MusicMeFragment fragment = new MusicMeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.musicListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_music_me;
    }

    /**
     * The list and adapter are created before the observer is registered, so they already exist by
     * the time any AudioService callback arrives.
     */
    @Override
    protected void initView() {
        super.initView();
        initSmartRefreshLayout();
        initRecyclerView();
        initObserver();
    }

    /**
     * Left empty: the first load comes from setUserVisibleHint or a pull to refresh, not from
     * here.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioService.getInstance().removeMusicObserver(musicObserver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list is reloaded from page 0, unless a list
        // request is already running.
        if (isVisibleToUser) {
            clearUpdateMusicList();
        }
    }

    @Override
    public void onSuccess(String url, String value, int id) {
        // The int-id callback receives the list request that getMusicList starts through postHttp.
        switch (url) {
            case "http://203.0.113.1:81/music/myMusicList":
                //我发布的歌曲列表
                isMusicLoading = false;
                finishLoading();
                CommonList mList = JsonObjectUtils.parseJsonToBean(value, CommonList.class);

                //清空数据
                if (list != null && page == 0) list.clear();

                // Only page 0 clears the list just above; later pages append, so loading page 0
                // and then page 1 leaves the first page's rows followed by the second page's.
                if (mList != null && mList.getData() != null) {
                    if (mList.getData().getRows() != null && list != null) {
                        // Rows are serialised to JSON and parsed again to get typed MusicBean2
                        // objects. Each one takes its play state from MusicUtil.checkSelectedMusic
                        // before it is appended, so a song that is already playing still shows as
                        // playing after a reload.
                        List<MusicBean2> subList = JsonUtils.listFromJson(JsonUtils.toJson(mList.getData().getRows()), MusicBean2.class);

                        //播放状态
                        for (MusicBean2 musicBean : subList) {
                            //检查已经播放的状态
                            MusicUtil.MusicStatus mStatus = MusicUtil.checkSelectedMusic(musicBean);
                            musicBean.getRoomMusicEntity().setIsSelectPlay(mStatus);
                        }
                        list.addAll(subList);
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // This runs even when the response had no rows, so an empty first page shows the
                // empty-data view.
                setEmptyView();
                break;
        }
    }

    @Override
    public void onFaild(String url, String value, int id) {
        switch (url) {
            case "http://203.0.113.1:81/music/myMusicList":
                // On failure the page counter is rolled back, so the next load-more asks for the
                // failed page again.
                if (page > 0) page = page - 1;
                isMusicLoading = false;
                finishLoading();
                break;
        }
    }

    @Override
    public void onSuccess(String url, String value, long id) {
        switch (url) {
            case "http://203.0.113.1:81/music/del":
                //删除成功
                isMusicDel = false;
                updateMusicItem(id, false);
                break;
        }
    }

    @Override
    public void onFail(String url, String value, long id) {
        switch (url) {
            case "http://203.0.113.1:81/music/del":
                //删除失败
                isMusicDel = false;
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds this same list instance, which is later changed in place and redrawn
        // with notifyDataSetChanged rather than replaced.
        adapter = new MusicMeAdapter(getContext(), list, new MusicMeAdapter.OnMusicHotItemListener() {
            @Override
            public void itemClick(int position, MusicBean2 entity) {
                // Clicks toggle play state only when a listener was supplied;
                // MusicUtil.checkUpdateMusicStatus derives the next status from the row's current
                // one.
                if (musicListener != null) {
                    //切换播放状态
                    MusicUtil.MusicStatus mStatus = MusicUtil.checkUpdateMusicStatus(entity.getRoomMusicEntity().getIsSelectPlay());
                    updatePlayRecyclerView(position, mStatus);
                }
            }

            @Override
            public void deleteItem(int position, MusicBean2 entity) {
                //删除我的音乐
                if (entity != null && entity.getRoomMusicEntity() != null)
                    musicDel(entity.getRoomMusicEntity().getId());
            }

            @Override
            public void onlyPlay(int position, MusicBean2 entity) {
                //只主动点击播放，而没有手动播放
                MusicUtil.MusicStatus mStatus = MusicUtil.MusicStatus.MUSIC_PLAY;
                // Unlike itemClick, this forces MUSIC_PLAY and runs even without a listener.
                updatePlayRecyclerView(position, mStatus);
            }
        });
        recycler_view.setAdapter(adapter);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        // Load-more does not fire while the rows are too few to fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            clearUpdateMusicList();
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            addUpdateMusicList();
        });
    }

    /**
     * 更新界面
     */
    private void updatePlayRecyclerView(int position, MusicUtil.MusicStatus mStatus) {
        //手动播放或暂停歌曲
        MusicUtil.playMeMusicList(list, position, mStatus);
        // MusicUtil handles playback first. The row's status is then stored so the redraw shows
        // it, and only after that is the listener told which position was chosen.
        list.get(position).getRoomMusicEntity().setIsSelectPlay(mStatus);
        adapter.notifyDataSetChanged();
        if (musicListener != null) musicListener.onSelected(list, position);
    }

    /**
     * 移除音乐条目
     */
    private void updateMusicItem(long id, boolean isKeep) {
        // Removes the first row whose music id matches and then stops. With isKeep true the row
        // stays and the list is only redrawn, and rows without a music entity are skipped.
        if (list == null || list.size() <= 0) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRoomMusicEntity() == null) continue;

            if (id == list.get(i).getRoomMusicEntity().getId()) {
                if (!isKeep) {
                    //移除
                    list.remove(i);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    AudioService.MusicObserver musicObserver;

    private void initObserver() {
        musicObserver = new AudioService.MusicObserver() {
            @Override
            public void musicProgressUpdated(long progress, long total) {
            }

            @Override
            public void nextMusic(MusicBean2 mBean) {
                // AudioService calls this when the playing track changes.
                updateNextView(mBean);
            }
        };
        AudioService.getInstance().addMusicObserver(musicObserver);
    }

    private void finishLoading() {
        if (smartRefreshLayout != null) {
            // The refresh header closes after a 100 ms delay and load-more closes at once; both
            // are called because either gesture may have started the request.
            smartRefreshLayout.finishRefresh(100);
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void updateNextView(MusicBean2 mBean) {
        if (list == null || adapter == null || mBean == null || mBean.getRoomMusicEntity() == null) return;
        // Rows with the reported id take the status from the service, and every other row is reset
        // to MUSIC_UNSELECTED, so no stale play marker is left on an earlier song.
        for (MusicBean2 musicBean : list) {
            if (musicBean.getRoomMusicEntity() != null && musicBean.getRoomMusicEntity().getId() == mBean.getRoomMusicEntity().getId()) {
                musicBean.getRoomMusicEntity().setIsSelectPlay(mBean.getRoomMusicEntity().getIsSelectPlay());
            } else {
                musicBean.getRoomMusicEntity().setIsSelectPlay(MusicUtil.MusicStatus.MUSIC_UNSELECTED);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setEmptyView() {
        if (list == null || list.size() == 0) {
            ll_empty_data.setVisibility(View.VISIBLE);
        } else {
            ll_empty_data.setVisibility(View.GONE);
        }
    }

    /**
     * Http
     */
    private void addUpdateMusicList() {
        //加载下一页
        if (!isMusicLoading) {
            // The page advances only when a request will actually be sent. For example, from page
            // 0 a load-more asks for page 1, and if it fails onFaild rolls page back to 0.
            page = page + 1;
            getMusicList();
        }
    }

    private void clearUpdateMusicList() {
        //下拉加载最新列表
        if (!isMusicLoading) {
            // Resetting to 0 makes onSuccess clear the list before the new rows are added.
            page = 0;
            getMusicList();
        }
    }

    private void getMusicList() {
        //加载列表
        if (!isMusicLoading) {
            isMusicLoading = true;
            postHttp("http://203.0.113.1:81/music/myMusicList", HttpParam.myMusicList(User.getAppUserId(), page, size));
        }
    }

    private void musicDel(long musicId) {
        if (!isMusicDel) {
            isMusicDel = true;
            // The music id is passed as the request id so that the delete callbacks get it back.
            getHttpPostRequest().requestPostLong4("http://203.0.113.1:81/music/del", HttpParam.musicDel(musicId), this, musicId);
        }
    }
}
