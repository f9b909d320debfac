/*
 * Shows a list of login ids used before, each row with the id text and a circular avatar, and
 * passes row taps and delete taps to a listener. The adapter keeps the list reference and listener
 * given to its constructor. Each holder inflates one data-bound row and, on bind, stores its row's
 * position and bean so its click handler can hand both back to the listener. Callers change the
 * list and then notify the adapter.
 */
package com.cn.obbedex.adapter.recycler.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.login.LoginIdHistoryBean;
import com.cn.obbedex.databinding.ItemLoginIdHistoryBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class LoginIdHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<LoginIdHistoryBean> list;
    OnLoginIdHistoryListener listener;
    private Context context;

    public LoginIdHistoryAdapter(Context context, List<LoginIdHistoryBean> list,OnLoginIdHistoryListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        ItemLoginIdHistoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_login_id_history, parent, false);
        LoginIdHistoryHolder holder = new LoginIdHistoryHolder(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list gives getItemCount zero, so no bind happens then; the size check also keeps
        // list.get from running on an empty list.
        if(list != null && list.size() > 0){
            if(holder instanceof LoginIdHistoryHolder){
                LoginIdHistoryHolder holder_ = (LoginIdHistoryHolder) holder;
                holder_.initData(context,position,list.get(position));

            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns view type 0 for every row, so one holder type
        // serves all rows.
        return super.getItemViewType(position);
    }
    /**
     * An inner, non-static class, so its click handler reaches the adapter's listener field; that
     * listener is called with no null check and must be supplied.
     */
    private class LoginIdHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemLoginIdHistoryBinding binding;
        LoginIdHistoryBean data;
        int position;
        LoginIdHistoryHolder(ItemLoginIdHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ll.setOnClickListener(this);
            binding.ivDelete.setOnClickListener(this);
        }

        public void initData(Context context, int position, LoginIdHistoryBean data) {
            // This stored position is what a later click reports, so it is the position of the
            // last bind rather than the row's current place.
            this.position = position;
            this.data = data;
            binding.tvId.setText(data.getId());
            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivAvatar);
        }

        @Override
        public void onClick(View v) {
            // The row container reports itemClick and the delete icon reports delete; taps on any
            // other view do nothing.
            switch (v.getId()) {
                case R.id.ll:
                    listener.itemClick(position,data);
                    break;
                case R.id.iv_delete:
                    listener.delete(position,data);
            }

        }
    }
    public interface OnLoginIdHistoryListener {
        void itemClick(int pos,LoginIdHistoryBean data);

        void delete(int pos, LoginIdHistoryBean data);
    }

}
