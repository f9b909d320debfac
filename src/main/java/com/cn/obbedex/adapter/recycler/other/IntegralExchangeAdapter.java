/*
 * Lists exchange amounts from a list of Integers, showing each one as a points value and a
 * matching coin value, with -1 as a special entry. Binding writes text into both views of the row.
 * Tapping the row container forwards the last bound position and number to the listener, which
 * gets -1 for the special entry.
 */
package com.cn.obbedex.adapter.recycler.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.databinding.ItemIntegralExchangeBinding;

import java.util.List;

public class IntegralExchangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<Integer> list;
    OnRoomTagItemListener listener;

    public IntegralExchangeAdapter(Context context, List<Integer> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ItemIntegralExchangeBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_integral_exchange, viewGroup, false);
        return new RoomTagItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding for a null or empty list, which getItemCount already reports as zero rows.
        if (null != list && list.size() > 0) {
            if (viewHolder instanceof RoomTagItemHolder) {
                ((RoomTagItemHolder) viewHolder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnRoomTagItemListener {
        void itemClick(int position, Integer data);
    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemIntegralExchangeBinding binding;
        int position;
        Integer data;

        RoomTagItemHolder(ItemIntegralExchangeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row container is the click target, not the individual text views.
            this.binding.ll.setOnClickListener(this);
        }

        public void initData(Context context, int position, Integer data) {
            this.position = position;
            this.data = data;
            // -1 selects the special entry, which shows two fixed labels instead of numbers. The
            // Integer is unboxed for this comparison, so a null element throws a
            // NullPointerException.
            if (-1 == data) {
                binding.tvIntegral.setText("可用积分总数");
                binding.tvGold.setText("全部兑换");
            } else {
                // Any other value is shown in both views with its own suffix, so 100 becomes
                // "100积分" and "100金币".
                binding.tvIntegral.setText(data + "积分");
                binding.tvGold.setText(data + "金币");
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll:
                    listener.itemClick(position, data);
                    break;
            }
        }
    }
}
