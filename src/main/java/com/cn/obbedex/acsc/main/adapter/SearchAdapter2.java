/*
 * Binds UserBean search results into item_search rows and passes taps back to the caller. A tap on
 * the avatar goes to itemClick and a tap on the rl row goes to llClick, each with that row's user.
 */
package com.cn.obbedex.acsc.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class SearchAdapter2 extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    private AppCompatActivity activity;

    private OnSearchItemListener listener;

    public SearchAdapter2(List<UserBean> datas, AppCompatActivity activity, OnSearchItemListener listener){
        super(R.layout.item_search, datas);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {
        // A null item returns early, so the row keeps whatever text, image and listeners its
        // recycled view last had.
        if (item == null)
            return;
        helper.setText(R.id.name, item.getName())
                .setText(R.id.sign, "ID："+item.getId());
        ImageUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.icon));
        // Clicks call the listener directly, so the constructor's listener must not be null.
        helper.getView(R.id.icon).setOnClickListener(view -> listener.itemClick(item));
        View rl = helper.getView(R.id.rl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.llClick(item);
            }
        });
    }

    /**
     * Caller callbacks for the two tap targets in a row.
     */
    public interface OnSearchItemListener {

        void itemClick(UserBean user);

        void llClick(UserBean user);
    }
}
