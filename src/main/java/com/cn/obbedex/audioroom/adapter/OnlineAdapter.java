/*
 * Lists online users in a RecyclerView, each with a circle-cropped avatar, name, age, sex icon and
 * a level badge coloured from the user's level style. Tapping a row posts a VOICE_ROOM_DIALOG
 * MessageEvent on the default EventBus carrying the user's id and name. setData replaces the
 * backing list, addData appends to it, and both redraw the whole list.
 */
package com.cn.obbedex.audioroom.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.BaseAudioRoomActivity;
import com.cn.obbedex.audioroom.dialog.OnLineUserListDialog;
import com.cn.obbedex.bean.AudioRoomLineUserBean;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.ViewHolder> {

    private BaseAudioRoomActivity context;
    private List<AudioRoomLineUserBean> lineUserBeanList;
    private boolean isOwner;
    private boolean isInQueue;
    private OnLineUserListDialog onLineUserListDialog;

    public OnlineAdapter(OnLineUserListDialog onLineUserListDialog, List<AudioRoomLineUserBean> lineUserBeanList, BaseAudioRoomActivity context, boolean isOwner, boolean isInQueue) {
        this.context = context;
        this.lineUserBeanList = lineUserBeanList;
        this.isOwner = isOwner;
        this.isInQueue = isInQueue;
        this.onLineUserListDialog = onLineUserListDialog;
    }

    @Override
    public OnlineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.online_item, parent, false);
        return new OnlineAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineAdapter.ViewHolder holder, int position) {

        // The position comes from getItemCount, so it always indexes the current list.
        final AudioRoomLineUserBean audioRoomLineUserBean = lineUserBeanList.get(position);

        Glide.with(context).load(audioRoomLineUserBean.getAvatar()).apply(new RequestOptions().circleCrop()).into(holder.head_image);


        holder.name.setText(audioRoomLineUserBean.getName());

        // The age goes into sex_tv, the text beside the sex icon, converted to text by the
        // empty-string concatenation.
        holder.sex_tv.setText("" + audioRoomLineUserBean.getAge());

        // The sex value is compared as text against "1" and gets the male icon. Any other value
        // gets the female icon.
        if (TextUtils.equals("1", "" + audioRoomLineUserBean.getSex())) {
            holder.sex.setBackground(context.getDrawable(R.mipmap.male2));
        } else {
            holder.sex.setBackground(context.getDrawable(R.mipmap.female2));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For id 12 and name Ann, the payload is "12,Ann"; the 0 is passed through as the
                // event's second argument.
                EventBus.getDefault().post(new MessageEvent(EventConstants.VOICE_ROOM_DIALOG, 0, audioRoomLineUserBean.getId() + "," + audioRoomLineUserBean.getName()));
            }
        });

        holder.tv_level.setText("" + audioRoomLineUserBean.getLevel());
        // mutate() gives this row its own copy of the badge background, so recolouring it does not
        // affect other rows sharing the drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.tag_box.getBackground().mutate();
        // Both the level style and its colour must be set here, with no empty check;
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        gradientDrawable.setColor(Color.parseColor(audioRoomLineUserBean.getLevelStyle().getColor()));
        Glide.with(context).load(audioRoomLineUserBean.getLevelStyle().getIcon()).into(holder.tag_img);

    }

    @Override
    public int getItemCount() {
        // Counts the list currently held, which must be non-null.
        return lineUserBeanList.size();
    }

    /**
     * Keeps the caller's list object itself, so a later addData appends into that same list.
     */
    public void setData(List<AudioRoomLineUserBean> lineUserBeanList) {
        this.lineUserBeanList = lineUserBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list currently held, which must be mutable; then every row is rebound
     * rather than only the new ones.
     */
    public void addData(List<AudioRoomLineUserBean> lineUserBeanList) {
        this.lineUserBeanList.addAll(lineUserBeanList);
        notifyDataSetChanged();
    }


    /**
     * Looks each child view up once per holder, so online_item must contain every id used here.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout tag_box;
        ImageView tag_img;
        TextView tv_level;

        ImageView head_image;

        TextView name;

        RelativeLayout sex_rl;

        ImageView sex;

        TextView sex_tv;

        TextView status;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            head_image = itemView.findViewById(R.id.head_image);

            name = itemView.findViewById(R.id.name);

            sex_rl = itemView.findViewById(R.id.sex_rl);

            sex = itemView.findViewById(R.id.sex);

            sex_tv = itemView.findViewById(R.id.sex_tv);

            status = itemView.findViewById(R.id.status);
            tag_box = itemView.findViewById(R.id.tag_box);
            tag_img = itemView.findViewById(R.id.tag_img);
            tv_level = itemView.findViewById(R.id.tv_level);

        }
    }
}
