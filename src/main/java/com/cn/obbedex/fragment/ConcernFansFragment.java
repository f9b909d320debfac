/*
 * Shows a paged list of the user's fans, fetched by posting page parameters with queryType FAN;
 * paging, holder binding and click dispatch come from BaseListFragment. Tapping a row fetches that
 * user's detail and opens the anchor screen or the plain user screen, depending on the anchor
 * flag. Rows whose in-room flag is "1" show a live tag. Tapping the tag fetches the user's voice
 * room, closes any open room screen, then opens the live screen for the app user's own entry or
 * runs the blacklist room check for anyone else. Whether the first page loads on start depends on
 * the "load" argument set by getInstance.
 */
package com.cn.obbedex.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.UserDetailActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.audioroom.utils.CommonUtil;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.base.BaseListFragment;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.ConcernFansBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.view.SuperRecyclerView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ConcernFansFragment extends BaseListFragment<ConcernFansBean> {



    /**
     * Copied from the "load" argument in initData; when false, initData does not request the first
     * page.
     */
    private boolean load;



    @Override
    protected int getItemLayoutById() {
        return R.layout.item_fan_fragment;
    }

    @Override
    protected void onItemClick(View view, int position, final ConcernFansBean cf) {

        // The detail request is keyed by "id", with the numeric user id turned into text by string
        // concatenation.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cf.getUserId() + "");
        HttpGetRequest httpGetRequest = new HttpGetRequest();
        httpGetRequest.requestGet("http://203.0.113.1:81/user/detail", map, new OnRequestListener() {
            @Override
            public void onSuccess(String url, String s, int requestCode) {

                BaseObjectBean<UserBean> baseObjectBean = BaseHttpFragment.parseJsonToBean(s, new TypeToken<BaseObjectBean<UserBean>>(){}.getType());

                UserBean userBean = baseObjectBean.getData();
                // A response without data ends the tap with no navigation.
                if (userBean == null) {
                    return;
                }
                // Only an anchor flag of exactly 1 opens the anchor screen; any other value opens
                // the plain user detail with false passed.
                if (userBean.getAnchorFlag()==1){
                    AnchorDetailActivity.actionStart(getActivity(), cf.getUserId()+"");
                }else{
                    UserDetailActivity.actionStart(getActivity(), String.valueOf(cf.getUserId()+""), false);
                }

            }

            // Failures are ignored, so a failed request leaves the tap with no visible effect.
            @Override
            public void onFaild(String url, String error, int requestCode) {

            }
        },0);
    }

    @Override
    protected void bindItemData(BaseViewHolder baseViewHolder, final ConcernFansBean item) {

        baseViewHolder.setText(R.id.call_nick_name, item.getName());
        baseViewHolder.setText(R.id.call_during, item.getSignature());
        LinearLayout ll_live_tag = baseViewHolder.getView(R.id.ll_live_tag);
        // Comparing the literal "1" against the flag means a null flag hides the tag instead of
        // throwing. Both branches set visibility because a recycled holder keeps its previous
        // state.
        if ("1".equals(item.getInRoomFlag())){
            ll_live_tag.setVisibility(View.VISIBLE);
        }else{
            ll_live_tag.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so it captures the current item, not whichever
        // item the recycled holder showed before.
        ll_live_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HttpGetRequest httpGetRequest = new HttpGetRequest();
                Map<String, String> map = new HashMap<>();
                map.put("userId", item.getUserId()+"");
                httpGetRequest.requestGet("http://203.0.113.1:81/voice-room/detail/user", map, new OnRequestListener() {
                    @Override
                    public void onSuccess(String url, String s, int requestCode) {

                        // Any open host-side or audience room screen is closed before the new room
                        // screen is started.
                        if (ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)){
                            ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                        }
                        if (ActivityController.containsActivity(AudioRoomAudienceActivity.class)){
                            ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                        }


                        BaseObjectBean<AudioRoomData> baseBean = JsonObjectUtils.parseJsonToBean(s, new TypeToken<BaseObjectBean<AudioRoomData>>(){}.getType());
                        // The room from the response is used only when data is present and its id
                        // is non-zero; otherwise the item's own roomId is used. For example,
                        // response id 0 with item roomId 57 passes "57" on.
                        if (baseBean.getData()!=null && baseBean.getData().getId()!=0){
                            AudioRoomData data = baseBean.getData();
                            // The app user's own entry opens the live screen directly; for any
                            // other user, the room id goes through BlackRoomQuery instead.
                            if (User.getAppUserId().equals(item.getUserId()+"")){
                                Nav.startAudioLiveActivity(getActivity(),data.getId() + "");
                            }else{
                                BlackRoomQuery.queryUserInBlack(getActivity(),data.getId()+"");
                            }
                        }else{
                            if (User.getAppUserId().equals(item.getUserId()+"")){
                                Nav.startAudioLiveActivity(getActivity(),item.getRoomId() + "");
                            }else{
                                BlackRoomQuery.queryUserInBlack(getActivity(),item.getRoomId()+"");
                            }
                        }

                    }

                    @Override
                    public void onFaild(String url, String error, int requestCode) {

                    }
                },0);
            }
        });


        ImageUtils.loadCircleImage(getActivity(), item.getAvatar(), (ImageView) baseViewHolder.getView(R.id.call_head_img));

        // Avatar taps open the user-click dialog for this row's user, tagged with
        // "ConcernFansFragment" as the source.
        baseViewHolder.getView(R.id.call_head_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.showAudioRoomUserClickDialog(getActivity(), String.valueOf(item.getUserId()), "ConcernFansFragment");
            }
        });

        // Divider hidden only under the last item; recycled holders get it back
        baseViewHolder.setVisible(R.id.viewLine, baseViewHolder.getLayoutPosition() != mList.size()-1);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires creation through getInstance; with a bare constructor getArguments returns null
        // and this line throws.
        load = getArguments().getBoolean("load");
        // The FAN empty view is set before any request, so an empty first page shows the
        // fan-specific placeholder.
        mSuperRecycler.setLoadingEmptyView(SuperRecyclerView.EmptyView.FAN);
        if (load){
            loadData();
        }
    }

    @Override
    public void loadData() {
        // pageIndex and pageSize come from the base list fragment. queryType FAN selects fans from
        // the shared fan/page endpoint, which the follow list queries with FOLLOW.
        HashMap map = ParamUtils.getListParams(pageIndex, pageSize);
        map.put("queryType","FAN");
        postHttp("http://203.0.113.1:81/fan/page", map);
    }

    /**
     * The only place the "load" argument is written. Pass false to defer the first request.
     */
    public static ConcernFansFragment getInstance(boolean load) {
        ConcernFansFragment fragment = new ConcernFansFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("load", load);
        fragment.setArguments(bundle);
        return fragment;
    }
}
