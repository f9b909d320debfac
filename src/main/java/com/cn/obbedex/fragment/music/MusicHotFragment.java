/*
 * Lists hot music in pages of 100 with pull-to-refresh and load-more, lets the user play a track
 * or toggle whether it is collected, and keeps the play markers in step with the audio service. A
 * refresh, or the page becoming visible, resets page to 0, and a load-more increments it. Both go
 * through getMusicList, which the isMusicLoading flag limits to one request at a time. The list
 * response replaces the rows on page 0 and appends them otherwise, marking each with its selection
 * state. Collect and uncollect requests carry the track id, which comes back in the long-id
 * callbacks to update that row's flag.
 */
package com.cn.obbedex.fragment.music;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.music.MusicHotAdapter;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.dialog.music.MusicListDialog;
import com.cn.obbedex.http.OnRequestListener2;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.view.refresh.MyClassicsHeader;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import java.util.ArrayList;
import java.util.List;

public class MusicHotFragment extends BaseHttpFragment implements OnRequestListener2 {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recycler_view;

    final int fixedSize = 100;
    int page = 0, size = fixedSize;
    MusicHotAdapter adapter;
    List<MusicBean2> list;

    /**
     * isMusicLoading allows one list request at a time and isMusicCollect one collect or uncollect
     * request at a time; each is cleared in both the success and the failure callback for its
     * URLs.
     */
    boolean isMusicCollect = false, isMusicLoading = false;

    MusicListDialog.OnMusicListener musicListener;
    AudioService.MusicObserver musicObserver;

    /**
     * The listener is kept only in a field, not in the arguments Bundle, so a fragment recreated
     * by the system has a null listener; the play handlers check for that.
     */
    public static MusicHotFragment newInstance(MusicListDialog.OnMusicListener musicListener) {
        MusicHotFragment fragment = new MusicHotFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.musicListener = musicListener;
        return fragment;
    }


    @Override
    public int getLayoutById() {
        return R.layout.fragment_music_hot;
    }

    @Override
    protected void initView() {
        super.initView();
        // initRecyclerView creates list and adapter, which onSuccess and the observer callback
        // test for null before use; the observer is added last and removed in onDestroy.
        initSmartRefreshLayout();
        initRecyclerView();
        initObserver();
    }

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
        // Each time the page is shown it reloads from the first page; initData loads nothing, so
        // this or a pull-to-refresh is what fills the list.
        if (isVisibleToUser) {
            clearUpdateMusicList();
        }
    }

    @Override
    public void onSuccess(String url, String jsonResult, int tabID) {
        switch (url) {
            case "http://203.0.113.1:81/music/list":
                isMusicLoading = false;
                finishLoading();
                CommonList commonList = JsonObjectUtils.parseJsonToBean(jsonResult, CommonList.class);
                // On page 0 the old rows are cleared before the new ones are added, even when the
                // response holds no rows; later pages only append.
                if (list != null && page == 0) {
                    list.clear();
                }
                if (commonList != null && commonList.getData() != null && commonList.getData().getRows() != null && list != null) {
                    // The rows are written back to JSON and parsed again so that each one is read
                    // as a MusicBean2.
                    String strDto = JsonUtils.toJson(commonList.getData().getRows());
                    List<MusicBean2> datas = JsonUtils.listFromJson(strDto, MusicBean2.class);
                    for (MusicBean2 musicBean : datas) {
                        //判断是否选中
                        MusicUtil.MusicStatus musicStatus = MusicUtil.checkSelectedMusic(musicBean);
                        musicBean.getRoomMusicEntity().setIsSelectPlay(musicStatus);
                    }
                    list.addAll(datas);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String jsonResult, int tabID) {
        switch (url) {
            case "http://203.0.113.1:81/music/list":
                // Undoes the increment from addUpdateMusicList so the next load-more asks for the
                // same page: with page 1 shown, load-more requests page 2, a failure sets page
                // back to 1, and the next load-more asks for page 2 again.
                if (page > 0) page--;
                isMusicLoading = false;
                finishLoading();
                break;
        }
    }

    @Override
    public void onSuccess(String url, String result, long id) {
        switch (url) {
            case "http://203.0.113.1:81/music/download":
                isMusicCollect = false;
                updateMusicItem(id, true);
                break;
            case "http://203.0.113.1:81/music/del":
                isMusicCollect = false;
                updateMusicItem(id, false);
                break;
        }
    }

    @Override
    public void onFail(String url, String result, long id) {
        switch (url) {
            case "http://203.0.113.1:81/music/del":
            case "http://203.0.113.1:81/music/download":
                isMusicCollect = false;
                break;
        }
    }


    private void initRecyclerView() {
        list = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MusicHotAdapter(getContext(), list, new MusicHotAdapter.OnMusicHotItemListener() {
            @Override
            public void itemClick(int position, MusicBean2 bean) {
                if (musicListener != null) {
                    MusicUtil.MusicStatus musicStatus = MusicUtil.checkUpdateMusicStatus(bean.getRoomMusicEntity().getIsSelectPlay());
                    updatePlayRecyclerView(position, musicStatus);
                }
            }

            @Override
            public void collect(int position, MusicBean2 bean) {
                if (bean == null || bean.getRoomMusicEntity() == null) {
                    return;
                }
                // Flag 0 sends a download request and any other value a delete; on success
                // updateMusicItem sets the flag to 1 or 0 to match.
                if (bean.getFlag() == 0) {
                    musicDownload(bean.getRoomMusicEntity().getId());
                } else {
                    musicDel(bean.getRoomMusicEntity().getId());
                }
            }

            @Override
            public void onlyPlay(int position, MusicBean2 bean) {
                if (musicListener != null) {
                    // Unlike itemClick, which asks MusicUtil for the status that follows the
                    // current one, this always requests the playing status.
                    MusicUtil.MusicStatus musicStatus = MusicUtil.MusicStatus.MUSIC_PLAY;
                    updatePlayRecyclerView(position, musicStatus);
                }
            }

        });
        recycler_view.setAdapter(adapter);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        // Load-more is not offered while the rows do not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            clearUpdateMusicList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            addUpdateMusicList();
        });
    }


    private void initObserver() {
        musicObserver = new AudioService.MusicObserver() {

            @Override
            public void nextMusic(MusicBean2 music) {
                updateNextView(music);
            }

            @Override
            public void musicProgressUpdated(long position, long duration) {

            }

        };
        AudioService.getInstance().addMusicObserver(musicObserver);
    }

    private void finishLoading() {
        if (smartRefreshLayout != null) {
            // finishRefresh is delayed by 100 ms; both calls are made because a response can
            // follow either a refresh or a load-more.
            smartRefreshLayout.finishRefresh(100);
            smartRefreshLayout.finishLoadMore();//结束加载
        }
    }

    /**
     * 下一首
     */
    private void updateNextView(MusicBean2 music) {
        if (list == null || adapter == null) {
            return;
        }
        // The row whose id matches the track the service moved to takes that track's play status,
        // and every other row is set to unselected, so only one row shows as selected.
        if (music != null && music.getRoomMusicEntity() != null) {
            for (MusicBean2 musicBean : list) {
                if (musicBean.getRoomMusicEntity() != null && musicBean.getRoomMusicEntity().getId() == music.getRoomMusicEntity().getId()) {
                    musicBean.getRoomMusicEntity().setIsSelectPlay(music.getRoomMusicEntity().getIsSelectPlay());
                } else {
                    musicBean.getRoomMusicEntity().setIsSelectPlay(MusicUtil.MusicStatus.MUSIC_UNSELECTED);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 单击播放歌曲
     */
    private void updatePlayRecyclerView(int position, MusicUtil.MusicStatus musicStatus) {
        // MusicUtil gets the whole list, the position and the status before the row is updated
        // here; the listener is then told which position was chosen.
        MusicUtil.playMeMusicList(list, position, musicStatus);
        list.get(position).getRoomMusicEntity().setIsSelectPlay(musicStatus);
        adapter.notifyDataSetChanged();
        musicListener.onSelected(list, position);
    }

    private void updateMusicItem(long id, boolean isAdd) {
        if (this.list == null || this.list.size() <= 0) {
            return;
        }
        // Stops at the first row with the id and refreshes only that item; if no row has the id,
        // as after a refresh, nothing changes.
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getRoomMusicEntity() != null && id == this.list.get(i).getRoomMusicEntity().getId()) {
                if (isAdd) {
                    this.list.get(i).setFlag(1);
                } else {
                    this.list.get(i).setFlag(0);
                }

                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }


    /**
     * 上拉加载更多时进入
     */
    private void addUpdateMusicList() {
        if (!isMusicLoading) {
            page++;
            getMusicList();
        }

    }

    /**
     * 清空刷新
     */
    private void clearUpdateMusicList() {
        // Both entry points check isMusicLoading first so page is not changed while a request is
        // in flight; getMusicList checks it again before sending.
        if (!isMusicLoading) {
            page = 0;
            getMusicList();
        }
    }

    private void getMusicList() {
        if (isMusicLoading) {
            return;
        }
        isMusicLoading = true;
        HttpParam param = HttpParam.musicList(null, page, size);
        postHttp("http://203.0.113.1:81/music/list", param);
    }


    private void musicDownload(long id) {
        // A tap while a collect or uncollect request is pending is dropped, not queued.
        if (isMusicCollect) {
            return;
        }
        isMusicCollect = true;
        HttpParam param = HttpParam.musicDownload(id);
        // The id is passed along with the request so the long-id onSuccess or onFail can find the
        // row it belongs to.
        getHttpPostRequest().requestPostLong4("http://203.0.113.1:81/music/download", param, this, id);
    }

    private void musicDel(long id) {
        if (isMusicCollect) {
            return;
        }
        isMusicCollect = true;
        HttpParam param = HttpParam.musicDel(id);
        getHttpPostRequest().requestPostLong4("http://203.0.113.1:81/music/del", param, this, id);
    }

}
