/*
 * Lets the user pick tags from a server-supplied list and returns the picks to the calling
 * activity. Callers start it with actionStartReturn, optionally passing tags to pre-mark. initData
 * requests the list; onSuccess parses it and builds the adapter with those tags. Submit joins the
 * selected tags' names and ids into space-separated result extras and finishes with RESULT_OK, or
 * shows a toast and stays open when nothing is selected.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.adapter.ImageTagAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.TagBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageTagActivity extends BaseHttpActivity {
    public static final int SET_TAG = 0x111;

    RecyclerView imageTag;
    TextView mSubmit;
    ImageView ivBack;
    private String[] myTags;
    private List<TagBean.Tag> mTagBean;
    private ArrayList<TagBean.Tag> selectedTags = new ArrayList<>();

    ImageTagAdapter adapter;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_image_tag;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null when the activity was started through the overload that takes no tags.
        myTags = getIntent().getStringArrayExtra("tags");
        // The response comes back to onSuccess, which matches it by this same URL string.
        getHttp("http://203.0.113.1:81/user/tag/list", HttpParam.getTagList("1"));
    }

    private void initRecyclerView() {
        // The adapter exists only after the list arrives; until then submit sees the empty initial
        // selectedTags and shows the toast.
        adapter = new ImageTagAdapter(R.layout.item_image_tag, mTagBean, myTags);
        imageTag.setAdapter(adapter);
        // A staggered grid with one column lays the tags out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        imageTag.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void onSuccess(String url, String result, int requestCode) {
        // The URL must match the requested one exactly; any other response is ignored.
        switch (url) {
            case "http://203.0.113.1:81/user/tag/list":
                mTagBean = parseJsonToBean(result, TagBean.class).getData();
                initRecyclerView();
                break;
        }
    }

    @Override
    public void onFaild(String url, String msg, int requestCode) {

    }

    @OnClick({R.id.ivBack, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.submit:  //发送标签
                if (adapter != null){
                    selectedTags = adapter.getSelectedTags();
                }
                if (selectedTags.size() > 0) {
                    StringBuilder tagName = new StringBuilder();
                    StringBuilder tagId = new StringBuilder();
                    // Two spaces separate entries and trim drops the trailing pair: tags "a" with
                    // id 3 and "b" with id 7 give Tag "a  b" and Id "3  7".
                    for (TagBean.Tag tag:selectedTags) {
                        tagName.append(tag.getTag()).append("  ");
                        tagId.append(tag.getId()).append("  ");
                    }
                    String name = tagName.toString().trim();
                    String id = tagId.toString().trim();
                    Intent data = new Intent();
                    data.putExtra("Id", id);
                    data.putExtra("Tag", name);
                    setResult(RESULT_OK, data);
                    finish();
                }else {
                    ToastUtils.show("尚未选择标签.");
                }
                break;
        }
    }
    /**
     * Starts the picker for a result with tags to pre-mark, sent under the "tags" key that
     * initData reads.
     */
    public static void actionStartReturn(Activity activity, int requestCode, String[] tags) {
        Intent intent = new Intent(activity, ImageTagActivity.class);
        intent.putExtra("tags",tags);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch without pre-marked tags, so myTags is null inside the activity.
     */
    public static void actionStartReturn(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageTagActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
