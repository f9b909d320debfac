/*
 * Shows gift record beans in a RecyclerView, each row with the gift icon, a formatted creation
 * date, a quantity and a payee name. The adapter reads the caller's list on every bind and uses a
 * single row type. Each holder records the position and bean from its last bind.
 */
package com.cn.obbedex.adapter.recycler.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.UnionGiftBean;
import com.cn.obbedex.databinding.ItemUnionGiftBinding;
import com.cn.obbedex.utils.DateUtils;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class UnionGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<UnionGiftBean> list;
    OnUnionGiftHolderListener listener;

    public UnionGiftAdapter(Context context, List<UnionGiftBean> list, OnUnionGiftHolderListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ItemUnionGiftBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_union_gift, viewGroup, false);
        return new UnionGiftHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binds only for a non-null, non-empty list, matching getItemCount, which returns 0
        // otherwise.
        if (null != list && list.size() > 0) {
            if (viewHolder instanceof UnionGiftHolder) {
                ((UnionGiftHolder) viewHolder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default view type is returned, so one layout serves every row.
        return super.getItemViewType(position);
    }

    public interface OnUnionGiftHolderListener {
        void itemClick(int position, UnionGiftBean data);
    }

    private class UnionGiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemUnionGiftBinding binding;
        int position;
        UnionGiftBean data;

        UnionGiftHolder(ItemUnionGiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void initData(Context context, int position, UnionGiftBean data) {
            this.position = position;
            this.data = data;
            ImageUtils.loadImage3(context, data.getGiftIcon(), binding.ivGift);
            // DateUtils.stampToDate5 turns the creation timestamp into the text shown; that method
            // defines the format.
            String date = DateUtils.stampToDate5(data.getCreatedAt());
            binding.tvDate.setText(date);
            // The count is prefixed with a fixed label and a multiplication sign, so a num of 3
            // shows as "道具×3".
            binding.tvNumber.setText("道具×" + data.getNum());
            binding.tvName.setText(data.getPayeeName());
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }
}
