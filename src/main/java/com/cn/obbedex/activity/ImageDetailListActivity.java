/*
 * Swipeable gallery over a list of image URLs with a starting index, both passed in the launching
 * intent. jumpImageDetailActivity packs them in a Bundle. initViewData reads them, builds
 * ImagePageAdapter over the list and moves the pager to the index. Each page inflates its own
 * PhotoView and Glide loads that page's URL into it. The back button finishes the activity.
 */
package com.cn.obbedex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.view.ImageViewPager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailListActivity extends BaseHttpActivity {
    private static final String IMAGE_DETAIL_URL_LIST_KEY = "image_url_list";
    private static final String IMAGE_DETAIL_URL_POSITION_KEY = "image_position";

    @BindView(R.id.image_view_pager)
    ImageViewPager image_view_pager;

    int position;
    ImagePageAdapter adapter;
    ArrayList<String> urls;

    /**
     * The list and index travel together in one Bundle under the keys initViewData reads back.
     */
    public static void jumpImageDetailActivity(Context context, ArrayList<String> urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGE_DETAIL_URL_LIST_KEY, urls);
        bundle.putInt(IMAGE_DETAIL_URL_POSITION_KEY, position);
        Intent intent = new Intent(context, ImageDetailListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_image_detail_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViewData();
    }

    private void initViewData() {
        urls = new ArrayList<>();
        if (getIntent() != null) {
            urls = getIntent().getStringArrayListExtra(IMAGE_DETAIL_URL_LIST_KEY);
            // The index defaults to 0 when the extra is absent.
            position = getIntent().getIntExtra(IMAGE_DETAIL_URL_POSITION_KEY, 0);
        }
        adapter = new ImagePageAdapter(urls, position, this);
        image_view_pager.setAdapter(adapter);
        // setCurrentItem is called after setAdapter so the pager already has its pages; ViewPager
        // clamps an index beyond the last page.
        image_view_pager.setCurrentItem(position);
    }

    @Override
    public void onSuccess(String url, String result, int requestCode) {

    }

    @Override
    public void onFaild(String url, String msg, int requestCode) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds one fresh page per position; pages are neither cached nor reused.
     */
    public class ImagePageAdapter extends PagerAdapter {

        List<String> list;
        int current;
        Context context;
        LayoutInflater listContainer;

        public ImagePageAdapter(List<String> list, int current, Context context) {
            this.list = list;
            this.current = current;
            this.context = context;
            this.listContainer = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; PagerAdapter requires the adapter itself to add the page,
            // which happens below.
            View convertView = listContainer.inflate(R.layout.item_image_detail, null);
            PhotoView photo_view = convertView.findViewById(R.id.photo_view);
            Glide.with(context).load(list.get(position)).into(photo_view);
            // The tag records the page index on the photo view.
            photo_view.setTag(position);
            container.addView(convertView);
            return convertView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView from instantiateItem when the pager drops a page.
            container.removeView((View) object);
        }

    }
}
