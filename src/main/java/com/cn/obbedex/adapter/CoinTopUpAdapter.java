/*
 * Lists coin top-up options. Each row shows an icon, the coin amount and a price button whose
 * currency sign depends on the payType given to the constructor. Clicks go through MyHolder, which
 * keeps the listener it was given when created and reports the view and the row position.
 */
package com.cn.obbedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.CoinTopUpBean;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class CoinTopUpAdapter extends RecyclerView.Adapter<CoinTopUpAdapter.MyHolder> {

    private List<CoinTopUpBean.Coin> lst;
    private Context mContext;
    /**
     * Compared in onBindViewHolder: 3 shows a "$" prefix and 8 shows "₹". Any other value leaves
     * the button text as it was.
     */
    private int payType = 3;

    public CoinTopUpAdapter(List<CoinTopUpBean.Coin> lst, Context mContext, int payType) {
        this.lst = lst;
        this.mContext = mContext;
        this.payType = payType;
    }

    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_up_list_item, parent, false);
        // The listener is captured here, so setOnItemClickListener has to be called before holders
        // are created for their clicks to reach it.
        return new MyHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CoinTopUpBean.Coin coin = lst.get(position);
        ImageUtils.loadImage(mContext, coin.getIcon(), holder.imageView);
        holder.textView.setText(coin.getCoinAmount());
        if (payType == 3) {
            holder.button.setText("$" + coin.getCashAmount());
        } else if (payType == 8) {
            holder.button.setText("₹" + coin.getCashAmount());
        }
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    /**
     * The item id is just the position, so ids follow positions rather than particular coins.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The whole row view is the click target, and its click is forwarded to the listener passed in
     * at construction.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;

        ImageView imageView;

        TextView textView;

        TextView button;

        public MyHolder(View view, OnItemClickListener listener) {
            super(view);
            mListener = listener;
            view.setOnClickListener(this);

            imageView = (ImageView) view.findViewById(R.id.img_icon);
            textView = (TextView) view.findViewById(R.id.txt);
            button = (TextView) view.findViewById(R.id.btn);
        }

        @Override
        public void onClick(View view) {
            mListener.onItemClick(view, getPosition());
        }
    }
}
