/*
 * Holds the views of one seat row, looked up once in the constructor so that binding reuses them
 * instead of searching the layout on every bind. The fields are package-private and are read and
 * set directly by QueueAdapter.
 */
package com.cn.obbedex.audioroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.opensource.svgaplayer.SVGAImageView;

public class QueueViewHolder extends RecyclerView.ViewHolder {
    ImageView ivAvatar;//头像
    ImageView ivStatusHint;//静音状态
    TextView tvNick;//昵称
    ImageView iv_user_status;//（锁麦，排麦）状态
    ImageView tv_first_tag;//对这个座位有权限，指定下麦
    ImageView tv_first_tag2;// 你正在某个麦位上，点击下麦
    ImageView iv_user_avatar_frame;//头像框原本动画
    SVGAImageView svga_user_avatar_frame;//用户头像框动画
    SVGAImageView svga_expression;//个人表情动画svg
    ImageView iv_volume;//声音

    /**
     * Package-private, so only classes in this package create holders; QueueAdapter does this in
     * onCreateBaseViewHolder from the item_queue_list layout.
     */
    QueueViewHolder(View itemView) {
        super(itemView);
        ivAvatar = itemView.findViewById(R.id.iv_user_avatar);
        ivStatusHint = itemView.findViewById(R.id.iv_user_status_hint);
        tvNick = itemView.findViewById(R.id.tv_user_nick);
        iv_user_status = itemView.findViewById(R.id.iv_user_stats);
        tv_first_tag = itemView.findViewById(R.id.tv_first_tag);
        iv_user_avatar_frame = itemView.findViewById(R.id.iv_user_avatar_frame);
        iv_volume = itemView.findViewById(R.id.iv_volume);
        tv_first_tag2 = itemView.findViewById(R.id.tv_first_tag2);
        svga_expression = itemView.findViewById(R.id.svga_expression);
        svga_user_avatar_frame = itemView.findViewById(R.id.svga_user_avatar_frame);

    }

}
