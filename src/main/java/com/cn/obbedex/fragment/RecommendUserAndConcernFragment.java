/*
 * Shows a paged list of user cards for one endpoint and query type taken from its arguments, and
 * can send a greeting to every user on the latest page. initData reads the arguments and registers
 * with EventBus, and loadData posts the page request. onSuccess parses the rows into userlist and
 * records their ids in useridlist. A HOME_HI event whose data matches this fragment's queryType
 * opens a confirm dialog. Confirming posts useridlist to the greet endpoint, and the reply to that
 * request refreshes the list.
 */
package com.cn.obbedex.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.UserDetailActivity;
import com.cn.obbedex.base.BaseListFragment;
import com.cn.obbedex.bean.CommonList;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.RecommendUserBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.HiTipsDialog;
import com.cn.obbedex.dialog.UserDetailDialog;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendUserAndConcernFragment extends BaseListFragment<RecommendUserBean> {

    /**
     * Ids of the users on the most recently loaded page, rebuilt on each list response; this is
     * the list the greet request sends.
     */
    private ArrayList<String> useridlist = new ArrayList<>();
    /**
     * Grows with every list response and is not cleared in this class, so after two pages of 20
     * rows it holds 40 entries; its size sets how many rows are redrawn after a greeting.
     */
    private List<RecommendUserBean> removelist = new ArrayList<>();
    private List<RecommendUserBean> userlist = new ArrayList<>();
    private HiTipsDialog hiTipsDialog;
    private String queryType;
    private String url;
    private UserDetailDialog userDetailDialog;


    /**
     * Stores url and queryType in the arguments bundle, where initData reads them; initData needs
     * both keys present.
     */
    public static RecommendUserAndConcernFragment getInstance(String url, String queryType) {
        RecommendUserAndConcernFragment fragment = new RecommendUserAndConcernFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("queryType", queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getItemLayoutById() {
        return R.layout.item_home_user;
    }

    @Override
    protected void onItemClick(View view, int position, RecommendUserBean data) {

        // The id is turned into a string so it can be compared with the app user's id; the result
        // tells UserDetailActivity whether the tapped card is the app user.
        boolean equals = String.valueOf(data.getId()).equals(User.getAppUserId());

        UserDetailActivity.actionStart(getActivity(), "" + data.getId(), equals);
    }

    protected void bindItemData(BaseViewHolder holder, RecommendUserBean data) {
        holder.setText(R.id.sex_tv, data.getAge());
        holder.setText(R.id.tv_user_name, data.getName());
        ImageUtils.loadRoundImage(getActivity(), data.getAvatar(), (ImageView) holder.getView(R.id.img_user_avater));

        // A sex of 1 gets the male icon; any other value gets the female icon.
        if (data.getSex() == 1) {
            holder.setBackgroundRes(R.id.sex, R.mipmap.male2);
        } else {
            holder.setBackgroundRes(R.id.sex, R.mipmap.female2);
        }
        LinearLayout tag_box = (LinearLayout) holder.getView(R.id.tag_box);
        ImageView tag_img = (ImageView) holder.getView(R.id.tag_img);
        // The tag box is recoloured only when a style colour exists. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, and the cast needs the tag_box
        // background to be a GradientDrawable.
        if (data.getLevelStyle() != null) {
            if (data.getLevelStyle().getColor() != null) {
                GradientDrawable myGrad = (GradientDrawable) tag_box.getBackground();
                myGrad.setColor(Color.parseColor(data.getLevelStyle().getColor()));
            }
        }


        // Appending "" turns the int level into text, so setText takes the CharSequence overload
        // rather than treating the number as a string resource id.
        holder.setText(R.id.tv_level, data.getLevel() + "");

        // The checks nest and each later load replaces the earlier one, so only the highest tier
        // shows: level 50 gets the moon, 120 the king. Below 30 the image is cleared.
        if (30 <= data.getLevel()) {
            Glide.with(this).load(R.drawable.level_tag_star).into(tag_img);
            if (45 <= data.getLevel()) {
                Glide.with(this).load(R.drawable.level_tag_moon).into(tag_img);
                if (70 <= data.getLevel()) {
                    Glide.with(this).load(R.drawable.level_tag_sun).into(tag_img);

                    if (100 <= data.getLevel()) {
                        Glide.with(this).load(R.drawable.level_tag_king).into(tag_img);
                    }
                }
            }
        } else {
            // Rows are recycled, so without this clear a row that once showed a tier image would
            // keep it when bound to a level below 30.
            Glide.with(this).clear(tag_img);
        }


        data.getStatus();

        // getTags must return a non-null list, because size() is called on it directly.
        List<String> tags = data.getTags();
        TextView empty_tag = (TextView) holder.getView(R.id.empty_tag);
        // The tag texts are cleared first; with more than three tags only the first three show.
        holder.setText(R.id.tag, "");
        holder.setText(R.id.tag2, "");
        holder.setText(R.id.tag3, "");
        // With no tags only empty_tag shows; the three tag views keep their earlier visibility but
        // hold empty text.
        if (tags.size() == 0) {
            empty_tag.setVisibility(View.VISIBLE);
            holder.setText(R.id.tag, "");
            holder.setText(R.id.tag2, "");
            holder.setText(R.id.tag3, "");
        } else if (tags.size() == 1) {
            holder.setVisible(R.id.tag, true);
            holder.setText(R.id.tag, "#" + tags.get(0) + "#");
            empty_tag.setVisibility(View.GONE);
        } else if (tags.size() == 2) {
            holder.setVisible(R.id.tag, true);
            holder.setVisible(R.id.tag2, true);
            holder.setText(R.id.tag, "#" + tags.get(0) + "#");
            holder.setText(R.id.tag2, "#" + tags.get(1) + "#");

            empty_tag.setVisibility(View.GONE);
        } else if (tags.size() >= 3) {
            holder.setVisible(R.id.tag, true);
            holder.setVisible(R.id.tag2, true);
            holder.setVisible(R.id.tag3, true);
            holder.setText(R.id.tag, "#" + tags.get(0) + "#");
            holder.setText(R.id.tag2, "#" + tags.get(1) + "#");
            holder.setText(R.id.tag3, "#" + tags.get(2) + "#");
            empty_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String url, String data, int requestId) {
        // The base class handles the response first. The switch then dispatches on the request
        // url, because list pages and greet replies both arrive through this callback.
        super.onSuccess(url, data, requestId);
        switch (url) {
            case "http://203.0.113.10:81/user/page":
            case "http://203.0.113.10:81/user/followed/page":
                // useridlist is emptied before refilling so it holds only this page's ids; for
                // example, rows with ids 7 and 9 leave ["7", "9"].
                useridlist.clear();
                CommonList commonList = parseJsonToBean(data, CommonList.class);
                // The rows are serialized back to JSON and parsed again, which turns the generic
                // rows of CommonList into RecommendUserBean objects.
                userlist = JsonUtils.listFromJson(JsonUtils.toJson(commonList.getData().getRows()), RecommendUserBean.class);
                if (userlist.size() > 0) {
                    for (int i = 0; i < userlist.size(); i++) {

                        useridlist.add("" + userlist.get(i).getId());
                        removelist.add(userlist.get(i));
                    }
                }
                Log.e("onSuccess", useridlist + "");
                break;
            case "http://203.0.113.10:81/message/greet"://批量发送新打招呼消息
                ToastUtils.show("已发送");

                // Redraws positions 0 through removelist.size() - 1, then starts a refresh that
                // reloads the list from the server.
                for (int i = 0; i < removelist.size(); i++) {
                    mAdapter.notifyItemChanged(i);
                }

                mSuperRecycler.setRefreshing();
                break;
        }
    }

    @Override
    public void loadData() {

        Log.e("post_time", "start time=" + System.currentTimeMillis());
        ParamUtils.getListParams(pageIndex, pageSize);
        Log.e("loadData", url + "queryType" + queryType);
        // Posts pageIndex, pageSize and queryType to url; the reply reaches onSuccess with that
        // same url, which selects the list branch.
        postHttp(url, ParamUtils.userListParams(pageIndex, pageSize, queryType));
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // url must be non-null because equals is called on it next. The followed-users url gets
        // the HOMENORMAL empty view, and any other url keeps the default.
        url = getArguments().getString("url");
        queryType = getArguments().getString("queryType");
        if (url.equals("http://203.0.113.10:81/user/followed/page")) {
            mSuperRecycler.setLoadingEmptyView(SuperRecyclerView.EmptyView.HOMENORMAL);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events of type MAIN_HOME or 4 are handled. A refresh action of 1100 or REFRESH
        // reloads only the fragment built for the user-page url.
        if (messageEvent.getType() == EventConstants.MAIN_HOME || messageEvent.getType() == 4) {
            //刷新推荐
            if ((messageEvent.getAction() == 1100 || messageEvent.getAction() == EventConstants.REFRESH)
                    && url.equals("http://203.0.113.10:81/user/page")) {
                mSuperRecycler.setRefreshing();
            }
            if (messageEvent.getAction() == EventConstants.HOME_HI) {
                Log.e("MAIN_HOME", queryType);
                Log.e("MAIN_HOME", messageEvent.getData() + "home2 传递的switchTab");
                // The single & evaluates both sides, so getData() must be non-null. UNPAID answers
                // "0" and PAID answers "1", matching the tab index UserFragment posts. For
                // example, pressing hi with tab 1 open posts "1", and only the PAID instance opens
                // its dialog.
                if (queryType.equals("UNPAID") & messageEvent.getData().equals("0")) {
                    showhi();
                } else if (queryType.equals("PAID") & messageEvent.getData().equals("1")) {
                    showhi();
                }
            }
        }
    }

    public void showhi() {
        // Builds a new dialog on each call. Cancel only dismisses it. OK dismisses it and then
        // posts the current ids to the greet endpoint through postHttp2, or shows a toast instead
        // when no ids are loaded.
        hiTipsDialog = new HiTipsDialog(getActivity(), new HiTipsDialog.OnCommitClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        hiTipsDialog.dismiss();
                        break;
                    case R.id.btn_ok:
                        hiTipsDialog.dismiss();
                        if (useridlist.size() == 0) {
                            ToastUtils.show("现在没有用户。请刷新，然后重试");
                        } else {
                            postHttp2("http://203.0.113.10:81/message/greet", ParamUtils.GreetdListParams(useridlist));
                        }
                        break;
                }
            }
        });
        hiTipsDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check covers the case where onDestroy runs without initData having
        // registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
