/*
 * Lets the user pick an audio room tag from a server list and returns the choice to the calling
 * screen. actionStartReturn opens this screen for a result and passes the currently chosen tag
 * under the key "tag". initData reads that tag and requests the list, and pull-to-refresh requests
 * it again. Each successful response is parsed and given a freshly built adapter, with entries
 * whose tag equals the passed one marked selected. Tapping an entry returns its id and tag with
 * RESULT_OK and closes the screen.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.AudioRoomTagAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomTagBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class AudioRoomTagActivity extends BaseHttpActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    RecyclerView mySuperRecycler;
    RelativeLayout loadView;
    SmartRefreshLayout smartRefreshLayout;

    private AudioRoomTagAdapter roomTagAdapter;
    private List<AudioRoomTagBean.DataBean> tagBean;
    private String tag;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_audio_room_tag;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // May be null or empty, in which case no entry is preselected.
        tag= getIntent().getStringExtra("tag");
        getTaglist();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTaglist();
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }


    private void getTaglist() {
        // This URL string must match the case label in onSuccess exactly, because responses are
        // dispatched by comparing URLs. roomId is sent as an empty value.
        String url = "http://203.0.113.10:81/voice-room/tag/list";
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", "");
        getHttp(url, params);
    }



    /**
     * Runs on every successful load, so each refresh replaces the adapter and its listener with
     * new instances.
     */
    private void initRecyclerView() {
        roomTagAdapter = new AudioRoomTagAdapter(this);
        roomTagAdapter.setlistener(new AudioRoomTagAdapter.OnExtraItemClickListener() {
            @Override
            public void onItemClick(AudioRoomTagBean.DataBean tagBean) {
                String tag = tagBean.getTag();
                // Concatenating with an empty string turns the id into text, e.g. 12 becomes "12",
                // so it is stored as a String extra. The extras use the keys "Id" and "Tag",
                // capitalised unlike the incoming "tag" key.
                String id = tagBean.getId()+"";

                Intent intent = new Intent();
                intent.putExtra("Id",id);
                intent.putExtra("Tag",tag);

                setResult(RESULT_OK,intent);
                finish();

            }
        });
        mySuperRecycler.setAdapter(roomTagAdapter);
        mySuperRecycler.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void onSuccess(String url, String response, int method) {
        switch (url) {
            case "http://203.0.113.10:81/voice-room/tag/list":
                finishLoading();
                AudioRoomTagBean tagListBean = parseJsonToBean(response,AudioRoomTagBean.class);
                tagBean = tagListBean.getData();
                initRecyclerView();
                // Selection uses an exact, case-sensitive string match, and every entry with that
                // tag is marked, not only the first.
                if(!TextUtils.isEmpty(tag)){
                    for(AudioRoomTagBean.DataBean dataBean :tagBean ){
                        if(dataBean.getTag().equals(tag)){
                            dataBean.setSelected(true);
                        }
                    }
                }
                roomTagAdapter.setData(tagBean);
                break;

        }
    }

    @Override
    public void onFaild(String url, String response, int method) {

    }

    public void finishLoading() {
        // Ends the refresh animation after 100 ms and stops any load-more animation. It runs
        // before the response is parsed.
        smartRefreshLayout.finishRefresh(100);
        smartRefreshLayout.finishLoadmore();
    }

    public static void actionStartReturn(Activity from, int code, String tag) {
        Intent intent = new Intent(from, AudioRoomTagActivity.class);
        intent.putExtra("tag",tag);
        from.startActivityForResult(intent, code);
    }
}
