/*
 * Lists AudioRoomLineUserBean users with avatar, ID, name, charm icon, sex icon, level badge and
 * role icon. A tap on a row does not go through OnUserListItemListener; instead the row posts a
 * MessageEvent of type VOICE_ROOM_DIALOG on the default EventBus, with 0 and an "id,name" string.
 * All row filling happens in initData2, which reads the bean's levelStyle for the charm icon,
 * badge color and level icon. Every bean must therefore carry a non-null levelStyle whose color
 * string Color.parseColor accepts.
 */
package com.cn.obbedex.adapter.recycler.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.databinding.ItemUserList2Binding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *     desc   : 麦位用户(Adapter)
 *              功能：麦位用户
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    List<AudioRoomLineUserBean> list;
    /**
     * Stored by the constructor, but row taps are reported through EventBus rather than through
     * this listener.
     */
    OnUserListItemListener listener;

    public UserListAdapter(Context mContext, List<AudioRoomLineUserBean> list, OnUserListItemListener listener) {
        this.context = mContext;
        this.list = list;
        this.listener = listener;
    }

    public interface OnUserListItemListener{
        void itemClick(int position, AudioRoomLineUserBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserList2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_list2, parent, false);
        return new UserListHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing, matching the zero count from getItemCount.
        if (list != null && list.size() > 0) {
            if (holder instanceof UserListHolder) {
                ((UserListHolder) holder).initData(context,position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private class UserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemUserList2Binding binding;
        AudioRoomLineUserBean data;
        UserListHolder(ItemUserList2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void initData(Context context, int position, AudioRoomLineUserBean data) {
            // Only the bean is kept on the holder; the click action built in initData2 captures
            // the bean directly.
            this.data= data;
            initData2(context,position,data);
        }

        private void initData2(Context context,int position,AudioRoomLineUserBean bean) {
            // circleCrop in the request options makes Glide draw the avatar as a circle.
            Glide.with(context).load(bean.getAvatar()).apply(new RequestOptions().circleCrop()).into(binding.ivAvatar);
            binding.tvId.setText("ID："+bean.getId());
            binding.tvName.setText(bean.getName());
            // getLevelStyle() is dereferenced here and again below, so a bean without a level
            // style throws during binding.
            ImageUtils.loadImage3(context,bean.getLevelStyle().getCharmIcon(),binding.ivCharmLevel);
            // Only sex 1 shows the male icon; every other value, including 0, shows the female
            // icon.
            if(1 == bean.getSex()){
                binding.ivSex.setImageResource(R.mipmap.item_male);
            }else {
                binding.ivSex.setImageResource(R.mipmap.item_woman);
            }
            // A new click action is set on each bind, so the row always posts the bean it
            // currently shows; for example, id 1001 and name Ann produce the payload "1001,Ann".
            binding.ll.setOnClickListener(v -> EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG,0,bean.getId()+","+bean.getName())));
            // Joining with an empty string turns the int level into text; passing the int itself
            // to setText would be read as a string resource id.
            binding.tvLevel.setText(""+bean.getLevel());
            // Assumes the background is a GradientDrawable; mutate() keeps its color to this row.
            GradientDrawable drawable1 = (GradientDrawable) binding.llLevel.getBackground().mutate();
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // which would abort this bind.
            drawable1.setColor(Color.parseColor(bean.getLevelStyle().getColor()));
            Glide.with(context).load(bean.getLevelStyle().getIcon()).into(binding.ivLevel);
            // 身份标识(0:普通用户,1:管理员,2:房主)
            if (bean.getCreatorFlag()==2){
                binding.ivRole.setVisibility(View.VISIBLE);
                binding.ivRole.setImageResource(R.mipmap.audio_user_homeowner);
            }else if(bean.getCreatorFlag()==1){
                binding.ivRole.setVisibility(View.VISIBLE);
                binding.ivRole.setImageResource(R.mipmap.audio_user_manager);
            }else {
                // Any other flag, including 0, hides the role icon with INVISIBLE, keeping its
                // space so names line up across rows.
                binding.ivRole.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_charm_level:
                    break;
            }
        }
    }
}
