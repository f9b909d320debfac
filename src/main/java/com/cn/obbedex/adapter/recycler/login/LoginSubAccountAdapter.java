/*
 * Lists sub accounts for choosing at login: each row shows the id, a circular avatar and a
 * selection mark drawn from the bean's selected flag, and row taps go to a listener. Selection
 * state lives in the beans, and the adapter only draws it. To change the selection, callers update
 * the beans and rebind. The holder stores the bound position and bean so a click can report both.
 */
package com.cn.obbedex.adapter.recycler.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.login.LoginSubAccountBean;
import com.cn.obbedex.databinding.ItemLoginSubAccoundBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class LoginSubAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<LoginSubAccountBean> list;
    OnLoginIdHistoryListener listener;
    private Context context;

    public LoginSubAccountAdapter(Context context, List<LoginSubAccountBean> list,OnLoginIdHistoryListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        ItemLoginSubAccoundBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_login_sub_accound, parent, false);
        LoginIdHistoryHolder holder = new LoginIdHistoryHolder(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list gives a count of zero, so no bind happens; the size check also keeps
        // list.get off an empty list.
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
        // The default returns type 0 for every row, so one holder type is used.
        return super.getItemViewType(position);
    }
    /**
     * Inner, not static, so it can use the adapter's listener, which is called without a null
     * check and must be set.
     */
    private class LoginIdHistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemLoginSubAccoundBinding binding;
        LoginSubAccountBean data;
        int position;
        LoginIdHistoryHolder(ItemLoginSubAccoundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the row container gets a click handler; the selection mark is redrawn from the
            // bean on each bind.
            binding.ll.setOnClickListener(this);
        }

        public void initData(Context context, int position, LoginSubAccountBean data) {
            // A null bean returns before anything is stored, so a recycled holder keeps its
            // earlier position, bean and views.
            if (data == null) return;
            this.position = position;
            this.data = data;
            // String.valueOf turns the id into text; TextView.setText(int) would instead look the
            // number up as a string resource.
            binding.tvId.setText(String.valueOf(data.getId()));
            ImageUtils.loadCircleImage(context,data.getAvatar(),binding.ivAvatar);
            // A selected bean shows login_protocol_1, any other shows login_protocol_2; both
            // branches set the image, so a recycled row drops its old mark.
            if(data.isSelected()){
                binding.ivSelected.setImageResource(R.mipmap.login_protocol_1);
            }else{
                binding.ivSelected.setImageResource(R.mipmap.login_protocol_2);
            }

        }

        @Override
        public void onClick(View v) {
            // Only the row container is handled, reporting itemClick with the bound position and
            // bean.
            switch (v.getId()) {
                case R.id.ll:
                    listener.itemClick(position,data);
                    break;
            }

        }
    }
    public interface OnLoginIdHistoryListener {
        void itemClick(int pos, LoginSubAccountBean data);

    }

}
