/*
 * Lets the user pick up to three tags from a list, with the tags in the constructor's array
 * preselected. number and selectedTags hold the selection count and the chosen items across binds.
 * convert derives each checkbox state from selectedTags, adds preset tags the first time they are
 * bound, and wires clicks that update both. After each click, the extra listener learns whether at
 * least one tag is selected.
 */
package com.cn.obbedex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户标签
 */
public class ImageTagAdapter extends BaseQuickAdapter<TagBean.Tag, BaseViewHolder> {

    private int number;
    private String[] mTags;
    private ArrayList<TagBean.Tag> selectedTags = new ArrayList<>();
    private ArrayList<String> presetTags = new ArrayList<>();

    public ImageTagAdapter(int layoutResId, List<TagBean.Tag> data, String[] tags) {
        super(layoutResId, data);
        mTags = tags;
    }


    @Override
    protected void convert(BaseViewHolder helper, TagBean.Tag item) {
        CheckBox tag = helper.getView(R.id.tag);
        LinearLayout tag_pl = helper.getView(R.id.tag_pl);

        // TAG已选标记
        boolean checked = false;
        // Matches by tag text, so a rebound row shows as checked whenever an item with the same
        // text has been selected.
        for (TagBean.Tag t : selectedTags) {
            if (item.getTag().equals(t.getTag())) {
                checked = true;
            }
        }
        if (mTags != null) {
            // This runs on every bind, including rebinds after scrolling, so a preset tag is
            // counted only the first time it is bound.
            for (int i = 0; i < mTags.length; i++) {
                if (item.getTag().equals(mTags[i]) && !presetTags.contains(mTags[i])) {
                    presetTags.add(mTags[i]);
                    checked = true;
                    number += 1;
                    selectedTags.add(item);
                }
            }
        }
        tag.setChecked(checked);
        tag.setSelected(checked);

        tag.setText(item.getTag());// TAG文本

        // 点击布局切换选择状态
        tag_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tag.performClick();
            }
        });

        // 选择TAG
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled its checked state before this listener runs, so
                // selection is tracked through isSelected instead. That is also why the over-limit
                // branch sets checked back to false. Example: with 3 selected, tapping a fourth
                // leaves number at 3 and the box unchecked.
                if (v.isSelected()) {// 取消已选TAG
                    v.setSelected(false);
                    selectedTags.remove(item);
                    number -= 1;
                } else if (number < 3) {// 未选中，且选中数小于3
                    v.setSelected(true);
                    selectedTags.add(item);// 添加选中TAG
                    number += 1;
                } else if (number >= 3) {// 超过3时最后一个不被选中，取消已选标记
                    tag.setChecked(false);
                    v.setSelected(false);
                }

                // Reports true while number is above zero and false otherwise, after every click,
                // including a rejected fourth pick.
                if (number > 0) {
                    if (mListener != null) {
                        mListener.onItemClick(true);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onItemClick(false);
                    }
                }
            }
        });
    }

    /**
     * Returns the adapter's own list, so any change the caller makes to it changes the selection
     * the adapter uses.
     */
    public ArrayList<TagBean.Tag> getSelectedTags() {
        return selectedTags;
    }

    private OnExtraItemClickListener mListener;

    public interface OnExtraItemClickListener {
        void onItemClick(boolean can);
    }

    public void setOnExtraItemClickListener(OnExtraItemClickListener listener) {
        this.mListener = listener;
    }
}
