/*
 * Lists missed video calls in a paged list and opens the caller's profile on tap. loadData posts
 * the current page with queryType MISSED, and BaseListFragment supplies pageIndex, pageSize, mList
 * and mSuperRecycler. bindItemData fills one row from a MessageCallBean. onItemClick first fetches
 * the caller's details, then chooses between the anchor and the ordinary user detail screen.
 */
package com.cn.obbedex.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.UserDetailActivity;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.base.BaseListFragment;
import com.cn.obbedex.bean.MessageCallBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.SuperRecyclerView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class MissCallFragment extends BaseListFragment<MessageCallBean> {

    @Override
    protected void onItemClick(View view, int position, MessageCallBean data) {
        // Looks the caller up by id so that the returned anchor flag can pick which detail screen
        // to open.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", data.getUserId());

        new HttpGetRequest().requestGet("http://203.0.113.1:81/user/detail", params, new OnRequestListener() {
            @Override
            public void onSuccess(String url, String result, int tag) {
                Type type = new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType();
                BaseObjectBean<UserBean> userList = (BaseObjectBean<UserBean>) BaseHttpFragment.parseJsonToBean(result, type);
                // A response that cannot be parsed, or that carries no data, leaves the tap with
                // no effect.
                if (userList == null || userList.getData() == null) {
                    return;
                }
                UserBean bean = userList.getData();
                // An anchor flag of exactly 1 opens AnchorDetailActivity. Any other value opens
                // UserDetailActivity with false as its last argument.
                if (bean.getAnchorFlag() == 1) {
                    AnchorDetailActivity.actionStart(getActivity(), data.getUserId());
                } else {
                    UserDetailActivity.actionStart(getActivity(), String.valueOf(data.getUserId()), false);
                }
            }

            @Override
            public void onFaild(String url, String msg, int tag) {
            }
        }, 0);
    }

    @Override
    protected void bindItemData(BaseViewHolder helper, MessageCallBean item) {
        helper.setText(R.id.call_nick_name, item.getName());

        helper.setText(R.id.call_during, item.getDurationText());
        // Calls with a connected flag of 0 show their duration in red. Every other value uses
        // grey.
        if (item.getConnectedFlag() == 0) {
            helper.setTextColor(R.id.call_during,
                    Color.parseColor("#F24D60"));
        } else {
            helper.setTextColor(R.id.call_during,
                    Color.parseColor("#AAAAAA"));
        }

        // createdAt is turned into text, parsed as a double and formatted as epoch milliseconds in
        // the device time zone. DateFormat.format takes a Number by its long value, so fractions
        // are dropped, and a non-numeric value throws NumberFormatException.
        helper.setText(
                R.id.call_call_time,
                new SimpleDateFormat("yyyy/MM/dd HH:mm")
                        .format(Double.valueOf(Double.parseDouble(String.valueOf(item.getCreatedAt())))));

        ImageUtils.loadCircleImage(getActivity(), item.getAvatar(), (ImageView) helper.getView(R.id.call_head_img));

        // Only the row at the last position of mList hides its divider, so the list has no
        // trailing separator.
        if (helper.getLayoutPosition() == mList.size() - 1) {
            helper.setVisible(R.id.viewLine, false);
        }
    }

    @Override
    public void loadData() {
        // queryType MISSED narrows the shared video-call page query to missed calls. pageIndex and
        // pageSize come from BaseListFragment.
        HashMap<String, String> map = ParamUtils.getListParams(pageIndex, pageSize, "");
        map.put("queryType", "MISSED");
        postHttp("http://203.0.113.1:81/message/video-call/page", map);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the normal empty view when no rows are loaded.
        mSuperRecycler.setLoadingEmptyView(SuperRecyclerView.EmptyView.NORMAL);
    }

    @Override
    protected int getItemLayoutById() {
        return R.layout.item_fragment_call_log;
    }

}
