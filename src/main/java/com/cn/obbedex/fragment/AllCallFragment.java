/*
 * Shows a paged list of video-call records, requested with query type ALL, on top of the list
 * machinery in BaseListFragment. initData sets the empty view and calls loadData, which posts the
 * page request. Each row is drawn by bindItemData into item_fragment_call_log. Tapping a row opens
 * a user detail dialog when the app anchor flag is 1, and otherwise opens the anchor detail
 * screen; both use the record's user id.
 */
package com.cn.obbedex.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.base.BaseListFragment;
import com.cn.obbedex.bean.MessageCallBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.UserDetailDialog;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.view.SuperRecyclerView;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class AllCallFragment extends BaseListFragment<MessageCallBean> {

    @Override
    protected void onItemClick(View view, int position, MessageCallBean message) {
        if (User.getAppAnchorFlag()==1){
            new UserDetailDialog(getActivity(),String.valueOf(message.getUserId())).show();
        }else {
            AnchorDetailActivity.actionStart(getActivity(),message.getUserId()+"");
        }
    }

    @Override
    protected void bindItemData(BaseViewHolder holder, MessageCallBean bean) {
        holder.setText(R.id.call_nick_name,bean.getName());
        holder.setText(R.id.call_during,bean.getDurationText());
        // A connected flag of 0 gets red duration text; any other value gets grey.
        if (bean.getConnectedFlag()==0){
            holder.setTextColor(R.id.call_during, Color.parseColor("#F24D60"));
        }else {
            holder.setTextColor(R.id.call_during, Color.parseColor("#AAAAAA"));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // createdAt goes through a string and is parsed as a double, so it must be numeric.
        // SimpleDateFormat.format treats the resulting Number as milliseconds since the epoch, and
        // a non-numeric value throws NumberFormatException.
        String dateStr = sdf.format(Double.parseDouble(String.valueOf(bean.getCreatedAt())));
        holder.setText(R.id.call_call_time,dateStr);
        ImageUtils.loadCircleImage(getActivity(),bean.getAvatar(), (ImageView) holder.getView(R.id.call_head_img));
        // Hides the divider only on the row whose position equals the list size minus one; for
        // example, with 5 items only position 4 loses it.
        if (holder.getLayoutPosition()==mList.size()-1){
            holder.setVisible(R.id.viewLine,false);
        }else {
            holder.setVisible(R.id.viewLine,true);
        }
    }


    @Override
    public void loadData() {
        // pageIndex and pageSize come from the base class and set which page is fetched.
        HashMap<String, String> params = ParamUtils.getListParams(pageIndex, pageSize);
        params.put("queryType","ALL");
        postHttp("http://203.0.113.1:81/message/video-call/page", params);
    }

    @Override
    protected int getItemLayoutById() {
        return R.layout.item_fragment_call_log;
    }
    @Override
    protected void initData() {
        super.initData();
        mSuperRecycler.setLoadingEmptyView(SuperRecyclerView.EmptyView.NORMAL);
        loadData();
    }
}
