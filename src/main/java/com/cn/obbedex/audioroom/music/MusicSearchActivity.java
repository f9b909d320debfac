/*
 * Searches music by the keyword typed into the search box, lists the results, and lets the user
 * play a track or add it to or remove it from downloads. A search starts from the search button or
 * the keyboard's search action. getMusicList posts the keyword with the page and size fields.
 * onSuccess rebuilds the shared list, marks each track with its play state from MusicUtil, then
 * refreshes the adapter and the empty view. Download and delete requests each have a busy flag,
 * and a successful reply to either runs the search again so the list shows the new state.
 */
package com.cn.obbedex.audioroom.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.music.MusicSearchAdapter;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicSearchActivity extends BaseHttpActivity {

    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_empty_data)
    LinearLayout ll_empty_data;

    MusicSearchAdapter adapter;
    /**
     * The same instance is handed to the adapter in initRecyclerView, so it is cleared and
     * refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    List<MusicBean2> list;
    /**
     * Sent unchanged with every search: page 0 with up to 20 rows.
     */
    int page = 0;
    int size = 20;

    /**
     * Each flag is set while its request is in flight and cleared when the reply for that URL
     * arrives, whether it succeeds or fails; while a flag is set, further taps on that action are
     * dropped.
     */
    boolean isMusicDownload = false;
    boolean isMusicDel = false;

    /**
     * Started for a result, so the caller receives onActivityResult with requestCode when this
     * screen finishes.
     */
    public static void newInstance(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MusicSearchActivity.class), requestCode);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_music_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        initEditText();
    }

    @Override
    public void onSuccess(String url, String object, int requestCode) {
        // Picks the handling by request URL; replies for any other URL are ignored.
        switch (url) {
            case "http://203.0.113.10:81/music/list":
                CommonList musicBeans = JsonObjectUtils.parseJsonToBean(object, CommonList.class);
                // The list is emptied before the reply is checked, so a reply without rows leaves
                // an empty list and shows the empty view instead of stale results.
                if (list != null) list.clear();
                if (musicBeans != null && musicBeans.getData() != null
                        && musicBeans.getData().getRows() != null && list != null) {
                    // The rows arrive untyped, so they are written back to JSON and parsed again
                    // as MusicBean2 items.
                    List<MusicBean2> musicBeanList = JsonUtils.listFromJson(JsonUtils
                            .toJson(musicBeans.getData().getRows()), MusicBean2.class);

                    //当前正在播放的歌曲
                    for (MusicBean2 musicBean : musicBeanList) {
                        // Each fresh result gets its play state from MusicUtil, so a track that is
                        // already selected keeps its icon.
                        MusicUtil.MusicStatus musicStatus = MusicUtil.checkSelectedMusic(musicBean);
                        musicBean.getRoomMusicEntity().setIsSelectPlay(musicStatus);
                    }
                    list.addAll(musicBeanList);
                }
                if (adapter != null) adapter.notifyDataSetChanged();
                setEmptyView();
                break;
            case "http://203.0.113.10:81/music/download":
                // Clear the guard before searching again so the next download tap is accepted; the
                // new search reloads every track's flag.
                isMusicDownload = false;
                getMusicList();
                break;
            case "http://203.0.113.10:81/music/del":
                isMusicDel = false;
                getMusicList();
                break;
        }
    }

    @Override
    public void onFaild(String url, String object, int requestCode) {
        switch (url) {
            // On failure only the guard is reset and nothing is reloaded, so the list keeps the
            // state it had before the tap.
            case "http://203.0.113.10:81/music/download":
                isMusicDownload = false;
                break;
            case "http://203.0.113.10:81/music/del":
                isMusicDel = false;
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_start:
                getMusicList();
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicSearchAdapter(this, list, new MusicSearchAdapter.OnMusicHotItemListener() {
            @Override
            public void itemClick(int position, MusicBean2 musicBean) {
                //更新播放图标
                MusicUtil.MusicStatus musicStatus = MusicUtil.checkUpdateMusicStatus(musicBean.getRoomMusicEntity().getIsSelectPlay());
                // The new status is the toggle of the item's current one; MusicUtil acts on the
                // list at this position first, then the item is marked and the whole list redrawn.
                MusicUtil.playMeMusicList(list, position, musicStatus);

                list.get(position).getRoomMusicEntity().setIsSelectPlay(musicStatus);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void collect(int position, MusicBean2 musicBean) {
                // Without a room music entity there is no id to send, so the tap is ignored.
                if (musicBean == null || musicBean.getRoomMusicEntity() == null) {
                    return;
                }

                // Flag 0 downloads the track; any other value removes the download.
                if (musicBean.getFlag() == 0) {//下载
                    musicDownload(musicBean.getRoomMusicEntity().getId());
                } else {//取消下载
                    musicDel(musicBean.getRoomMusicEntity().getId());
                }
            }

            @Override
            public void onlyPlay(int position, MusicBean2 musicBean) {
                // Unlike itemClick, this always forces the playing status rather than toggling.
                MusicUtil.MusicStatus musicStatus = MusicUtil.MusicStatus.MUSIC_PLAY;
                updatePlayRecyclerView(position, musicStatus);
            }
        });
        recycler_view.setAdapter(adapter);
    }

    private void initEditText() {
        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a search and consumes the event; other actions
                // return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getMusicList();
                    search_content.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }

    private void setEmptyView() {
        // Shown for both a null and an empty list.
        if (list == null || list.size() == 0) {
            ll_empty_data.setVisibility(View.VISIBLE);
        } else {
            ll_empty_data.setVisibility(View.GONE);
        }
    }

    /**
     * 更新播放歌单列表图标状态
     */
    private void updatePlayRecyclerView(int adapterPosition, MusicUtil.MusicStatus musicStatus) {
        // Same order as itemClick with a given status: MusicUtil first, then this row, then a full
        // redraw.
        MusicUtil.playMeMusicList(list, adapterPosition, musicStatus);

        list.get(adapterPosition).getRoomMusicEntity().setIsSelectPlay(musicStatus);

        adapter.notifyDataSetChanged();
    }

    private void getMusicList() {
        String keyWord = search_content.getText().toString();
        // An empty keyword sends nothing, so the list and the empty view keep their previous
        // state.
        if (!TextUtils.isEmpty(keyWord)) {
            String url = "http://203.0.113.10:81/music/list";
            Map<String, String> param = HttpParam.musicList(keyWord, page, size);
            postHttp(url, param);
        }
    }

    /**
     * 下载音乐
     */
    private void musicDownload(long id) {
        // The flag is set before posting, so a second tap before the reply is dropped.
        if (isMusicDownload) return;
        isMusicDownload = true;
        String url = "http://203.0.113.10:81/music/download";
        Map<String, String> param = HttpParam.musicDownload(id);
        postHttp(url, param);
    }

    /**
     * 取消下载音乐
     */
    private void musicDel(long id) {
        // Guarded like musicDownload, with its own flag, so a pending download does not block a
        // delete.
        if (isMusicDel) return;
        isMusicDel = true;
        String url = "http://203.0.113.10:81/music/del";
        Map<String, String> param = HttpParam.musicDel(id);
        postHttp(url, param);
    }
}
