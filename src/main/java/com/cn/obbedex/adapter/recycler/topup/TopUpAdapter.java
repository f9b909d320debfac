/*
 * Shows coin top-up packages in a RecyclerView, one data-bound row per CoinTopUpBean.Coin, and
 * reports a tap on a row through OnRoomTagItemListener. onBindViewHolder passes each list item to
 * the holder's initData. initData fills in the coin amount, a whole-number price, the icon, and a
 * background chosen from the item's selected flag. The holder keeps the bound position and item so
 * its click handler can pass them on. The adapter never changes selection itself, so a row's
 * background changes only when that row is bound again.
 */
package com.cn.obbedex.adapter.recycler.topup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.CoinTopUpBean;
import com.cn.obbedex.databinding.ItemTopUp3Binding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class TopUpAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference. getItemCount reads its current size on each call, and a null
     * list shows zero rows.
     */
    List<CoinTopUpBean.Coin> list;
    OnRoomTagItemListener listener;

    public TopUpAdapter(Context context, List<CoinTopUpBean.Coin> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        ItemTopUp3Binding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_top_up_3, parent, false);
        return new RoomTagItemHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //将选中的数据传给 对应的初始化方法

        if (list != null && list.size() > 0) {
            if (holder instanceof RoomTagItemHolder) {
                RoomTagItemHolder roomTagItemHolder = (RoomTagItemHolder) holder;
                roomTagItemHolder.initData(context, position, list.get(position));
            }

        }


    }

    @Override
    public int getItemCount() {

        if (list != null) {
            return list.size();
        }
        return 0;

    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ItemTopUp3Binding binding;
        int position;
        CoinTopUpBean.Coin data;

        RoomTagItemHolder(ItemTopUp3Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the ll container listens for taps, so a click on the row reaches onClick with
            // that id.
            binding.ll.setOnClickListener(this);
        }

        public void initData(Context context, int position, CoinTopUpBean.Coin data) {
            // position and data are kept from the last bind so onClick reports the item this
            // recycled row currently shows.
            this.position = position;
            this.data = data;
            binding.tvGold.setText(data.getCoinAmount() + "币");
            // The cast drops the fraction instead of rounding: a cash amount of 12.9 is shown as
            // ¥12.
            int parseInt = (int) Float.valueOf(data.getCashAmount()).floatValue();
            binding.tvMoney.setText("¥" + parseInt);
            ImageUtils.loadImage(context, data.getIcon(), binding.ivIcon);
            // Both branches set a background because holders are recycled; otherwise a reused row
            // could keep another item's selected look.
            if (data.isSelected()) {
                binding.ll.setBackgroundResource(R.mipmap.item_top_up_ll_fillet_2);
            } else {
                binding.ll.setBackgroundResource(R.drawable.item_top_up_ll_fillet_1);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll:
                    listener.itemClick(position, data);
                    break;
                default:
            }
        }
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * Receives the tapped row's position as recorded at its last bind, together with its Coin.
     */
    public interface OnRoomTagItemListener {
        void itemClick(int position, CoinTopUpBean.Coin data);
    }


}
