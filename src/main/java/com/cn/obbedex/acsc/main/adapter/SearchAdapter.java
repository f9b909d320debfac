/*
 * Binds recommended search results into item_search rows, each showing name, "ID：" plus id and a
 * circular avatar, and shows a live tag only when the user is in a room. Tapping the tag asks the
 * server for that user's voice-room detail. It then closes any open audio-room screens and opens
 * the room. The user's own room goes straight to the live screen, and anyone else's goes through
 * BlackRoomQuery with the stored activity.
 */
package com.cn.obbedex.acsc.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.RecommendBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.Nav;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    private AppCompatActivity activity;

    public SearchAdapter(List<RecommendBean> datas, AppCompatActivity activity){
        super(R.layout.item_search, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecommendBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.sign, "ID："+item.getId());
        ImageUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.icon));
        LinearLayout ll_live_tag = (LinearLayout)helper.getView(R.id.ll_live_tag);
        // Any flag other than 1 sets GONE, so a recycled row never keeps a tag left from an
        // earlier item.
        if(item.getInRoomFlag() == 1)
            ll_live_tag.setVisibility(View.VISIBLE);
        else
            ll_live_tag.setVisibility(View.GONE);
        // The listener is set again on every bind, so it captures the item now in this row and not
        // one from a reused view.
        ll_live_tag.setOnClickListener(v -> {
            HttpGetRequest request = new HttpGetRequest();
            Map<String, String> map = new HashMap<>();
            map.put("userId", item.getId() + "");
            request.requestGet("http://203.0.113.10:81/voice-room/detail/user", map, new OnRequestListener() {
                @Override
                public void onSuccess(String url, String retDetail, int code) {
                    // Closing both room screen types first means at most one of each is in the
                    // stack once the new room opens.
                    if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class))
                        ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                    if (ActivityController.containsActivity(AudioRoomAudienceActivity.class))
                        ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                    Type type = new TypeToken<BaseObjectBean<AudioRoomData>>() {}.getType();
                    BaseObjectBean<AudioRoomData> obj = (BaseObjectBean<AudioRoomData>) JsonObjectUtils.parseJsonToBean(retDetail, type);
                    // With no room in the response (null data or id 0) the item's own roomId is
                    // used, so an item with roomId 88 and a response id of 0 opens room 88;
                    // otherwise the response's id wins.
                    if (obj.getData() == null || obj.getData().getId() == 0) {
                        // The ids are compared as strings, so numeric id 42 becomes "42" to match
                        // the stored app user id.
                        if (User.getAppUserId().equals(item.getId() + ""))
                            Nav.startAudioLiveActivity(mContext, item.getRoomId() + "");
                        else
                            BlackRoomQuery.queryUserInBlack(activity, item.getRoomId() + "");
                    } else {
                        AudioRoomData data = obj.getData();
                        if (User.getAppUserId().equals(item.getId() + ""))
                            Nav.startAudioLiveActivity(mContext, data.getId() + "");
                        else
                            BlackRoomQuery.queryUserInBlack(activity, data.getId() + "");
                    }
                }

                @Override
                public void onFaild(String url, String retDetail, int code) {

                }
            }, 0);
        });
    }
}
