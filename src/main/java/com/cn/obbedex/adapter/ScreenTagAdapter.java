/*
 * Shows filter tags and keeps at most one of them selected. Each tag's click handler toggles its
 * selected state. It stores the selected view and its text in shared fields, and getSelectedTags
 * returns that text.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.TagBean2;

import java.util.List;

public class ScreenTagAdapter extends BaseQuickAdapter<TagBean2.DataBean, BaseViewHolder> {

    public ScreenTagAdapter(int layoutResId, List<TagBean2.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the currently selected tag view and its text; both are null when nothing is selected.
     */
    private TextView mTagView;
    private String mStrTag = null;

    @Override
    protected void convert(final BaseViewHolder helper, TagBean2.DataBean item) {
        final TextView tv_tag = helper.getView(R.id.tag);
        tv_tag.setText(item.getTag());
        tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected tag clears the selection, and tapping another tag selects
                // it and deselects the previous one. For example, after tapping A and then B, A is
                // unselected, mTagView is B and mStrTag is B's text.
                if (view.isSelected()) {

                    view.setSelected(false);
                    mTagView = null;
                    mStrTag = null;
                } else {

                    view.setSelected(true);

                    if (mTagView != null && mTagView.isSelected()) {

                        mTagView.setSelected(false);
                    }

                    mTagView = (TextView) view;
                    mStrTag = mTagView.getText().toString();
                }

            }
        });
    }

    public String getSelectedTags() {
        return mStrTag;
    }
}
