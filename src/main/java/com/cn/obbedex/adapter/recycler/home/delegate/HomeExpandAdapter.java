/*
 * Supplies a vlayout section with one row: an optional headline user above a vertical list of
 * rows. The rows sit in a frame sized for at most maxNumber rows of 69 dp. The adapter's fields
 * hold what each bind reads. updateTopData and updateExpandData change those fields and call
 * notifyDataSetChanged, which rebinds the holder. The holder keeps its own row list for the inner
 * HomeExpandItemAdapter and, depending on isRefresh, replaces it wholesale or prepends only the
 * newest row. Headline taps and row taps both reach OnHomeExpandListener.
 */
package com.cn.obbedex.adapter.recycler.home.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.recycler.home.HomeExpandItemAdapter;
import com.cn.obbedex.bean.audio.ExpandBean;
import com.cn.obbedex.databinding.ItemHomeExpandBinding;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeExpandAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    public List<ExpandBean.Row> list;
    public ExpandBean.BroadUserVO userVO;
    public OnHomeExpandListener listener;
    /**
     * On the next bind, true replaces the holder's rows and false prepends at most one new row.
     * The update methods set it before notifying.
     */
    public boolean isRefresh;
    /**
     * Row limit for the frame height: 3 without a headline, and 2 once a headline user with a name
     * is shown.
     */
    public int maxNumber = 3;

    public HomeExpandAdapter(Context context, LayoutHelper layoutHelper, List<ExpandBean.Row> list, ExpandBean.BroadUserVO broadUserVO, boolean isRefresh, OnHomeExpandListener listener) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.userVO = broadUserVO;
        this.listener = listener;
        this.isRefresh = isRefresh;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeExpandBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_home_expand, parent, false);
        return new RoomTagHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoomTagHolder) {
            ((RoomTagHolder) holder).initData(context, position, list, userVO, isRefresh);
        }
    }

    @Override
    public int getItemCount() {
        // One row appears when there are rows or the headline user has a non-empty name; an empty
        // list with a named headline user still gives 1.
        if ((list != null && list.size() > 0) || !TextUtils.isEmpty(userVO.getUserName())) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class RoomTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        HomeExpandItemAdapter homeExpandItemAdapter;
        ExpandBean.BroadUserVO userVO;
        List<ExpandBean.Row> list;
        LinearLayoutManager layoutManager;
        ItemHomeExpandBinding binding;

        /**
         * The inner list and adapter are created once per holder, not per bind, so rebinding keeps
         * the same list instance and only changes its contents.
         */
        RoomTagHolder(ItemHomeExpandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            binding.llHeadlines.setOnClickListener(this);
            initRecyclerView();
        }

        private void initRecyclerView() {
            list = new ArrayList<>();
            layoutManager = new LinearLayoutManager(context);
            // Taps on a row and on its avatar are both forwarded as itemClick, so the outer
            // listener receives the same call for either.
            homeExpandItemAdapter = new HomeExpandItemAdapter(context, list, new HomeExpandItemAdapter.OnRoomTagItemListener() {
                @Override
                public void itemClick(int position, ExpandBean.Row data) {
                    listener.itemClick(position, data);
                }

                @Override
                public void avatarClick(int position, ExpandBean.Row data) {
                    listener.itemClick(position, data);
                }
            });

            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setHasFixedSize(false);
            binding.recyclerView.setAdapter(homeExpandItemAdapter);
        }


        public void initData(Context context, int position, List<ExpandBean.Row> list, ExpandBean.BroadUserVO userVO, boolean isRefresh) {
            // This only lowers maxNumber to 2. Of the code shown, only updateTopData sets it back
            // to 3.
            if (userVO != null && !TextUtils.isEmpty(userVO.getUserName())) {
                maxNumber = 2;
            }
            setTopData(userVO);
            setExpandData(list, isRefresh);
        }

        public void setTopData(ExpandBean.BroadUserVO data) {
            this.userVO = data;
            if (data != null && !TextUtils.isEmpty(data.getUserName())) {
                binding.llHeadlines.setVisibility(View.VISIBLE);
                ImageUtils.loadCircleImage(context, data.getAvatar(), binding.ivAvatar);
                ImageUtils.loadImage3(context, data.getTagUrl(), binding.ivTag);
                binding.tvUserName.setText(data.getUserName());
                binding.tvContent.setText(data.getText());
                binding.tvPeople.setText(String.valueOf(data.getMemberNum()));
            } else {
                binding.llHeadlines.setVisibility(View.GONE);
            }

        }

        public void setExpandData(List<ExpandBean.Row> listData, boolean isRefresh) {
            if (listData != null && listData.size() > 0) {//listData.size() ->获取后端到的数量
                // A refresh, or an empty holder list, replaces the holder's list wholesale;
                // otherwise only the newest row is prepended.
                if (isRefresh || list.isEmpty()) {//--->下拉刷新
                    list.clear();
                    list.addAll(listData);
                    homeExpandItemAdapter.notifyDataSetChanged();
                } else {
                    //页面已经有数据->原有顶部头条+动态
                   if (list != null && list.size() > 0 && listData != null &&listData.size() > 0 && listData.size() - list.size() > 0){
                        // Prepends only when the incoming list is longer than the held one. With 5
                        // incoming and 4 held, listData.get(0) goes in at index 0. An equal or
                        // shorter incoming list leaves the held rows as they are.
                        list.add(0, listData.get(0));
                        homeExpandItemAdapter.notifyItemInserted(0);
                        // 获取第一个条目view，计算高度，让RecyclerView保持滚动后位置
                        if (!binding.recyclerView.canScrollVertically(-1)) {
                            // Runs only when the list cannot scroll further up. It then scrolls up
                            // by the height of the first child view.
                            int height = binding.recyclerView.getChildAt(0).getHeight();
                            binding.recyclerView.smoothScrollBy(0,-height);
                        }
                    }

                }
                //设置最大长度区间
                setExpandAll(list != null && list.size() > 0 ? Math.min(listData.size(), maxNumber) : 0);
            } else {
                // With no incoming rows the frame collapses to zero height, even if the holder
                // still keeps rows from an earlier bind.
                setExpandAll(0);
            }
        }

        /**
         * Called with min(incoming count, maxNumber) when the holder has rows; 5 incoming rows
         * with a headline shown give min(5, 2) = 2.
         */
        private void setExpandAll(int number) {
            ViewGroup.LayoutParams layoutParams = binding.flExpand.getLayoutParams();
            // The pixel height is number times 69 dp converted to pixels, so 2 gives 138 dp and 0
            // hides the frame's content.
            layoutParams.height = number * DimensionUtil.dip2px(69);
            binding.flExpand.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();// 单个头条点击
            if (id == R.id.ll_headlines) {
                // userVO is the headline last passed to setTopData, so the tap reports the
                // headline currently shown.
                listener.itemTopClick(userVO);
            }

        }

    }

    public void updateTopData(ExpandBean.BroadUserVO data) {
        // The data goes to the held userVO object instead of replacing the field; the rebind then
        // passes that same object to setTopData.
        userVO.setBroadUserVO(data);
        // With isRefresh false, the rebind prepends at most one new row instead of copying the
        // whole list.
        isRefresh = false; // 局部刷新
        //设置数据和界面
        if (data != null && !TextUtils.isEmpty(data.getUserName())) {
            maxNumber = 2;
        } else {
            maxNumber = 3;
        }
        notifyDataSetChanged();
  }

    public void updateExpandData(ExpandBean.Row row) {
        // With rows already present the new row goes to index 0 and the rebind prepends it. With
        // none, the rebind copies the whole list. Either way this list grows by one, so it is
        // longer than the holder's and the holder picks up the new row.
        if (list.size()>0){//判断list大小 决定是局部刷新 还是全局刷新
            list.add(0, row);//添加到第一位
            isRefresh = false; // 局部刷新
        }else {
            list.add(row);
            isRefresh = true; // 全局刷新
        }
        notifyDataSetChanged();
    }

    public interface OnHomeExpandListener {
        void itemTopClick(ExpandBean.BroadUserVO broadUserVO);//顶部头条点击

        void itemClick(int position, ExpandBean.Row data);//除顶部头条外的点击
    }
}
