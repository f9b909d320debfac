/*
 * Binds each seat item (QueueInfo) to a row and decides which tag, status icon, mute hint, avatar,
 * avatar frame and expression animation it shows. onBindBaseViewHolder runs in a fixed order: tag
 * images from authFlag and position, then the status switch, then the avatar branch, then setLock,
 * whose mute and lock values can override the status icons, and last the expression animation.
 * checkAvatarFrame and onAudioVolume change model items and post row refreshes through the
 * RecyclerView given to the constructor. authFlag is shared by binding and setBossTag, and a new
 * value shows only in rows bound after setAuthFlag.
 */
package com.cn.obbedex.audioroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.base.BaseAdapter;
import com.cn.obbedex.audioroom.model.QueueInfo;
import com.cn.obbedex.audioroom.model.QueueMember;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.cn.obbedex.bean.audio.RoomThemeBean;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class QueueAdapter extends BaseAdapter<QueueInfo> {

    /**
     * Holds the fragment, not a Context; it is passed to Glide and ImageUtils, and
     * APPUtil.checkFragmentNull is tested on it before loads and posted refreshes.
     */
    private Fragment mContext;

    /**
     * Used only to post model updates and row refreshes onto its message queue.
     */
    private RecyclerView recyclerView;

    /**
     * Only the value 1 matters: it enables the tag images at positions 0 and 7 and the alternate
     * icon for position 7 in setBossTag.
     */
    private int authFlag;

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public QueueAdapter(ArrayList<QueueInfo> dataList, Fragment fragment, RecyclerView recyclerView) {
        super(dataList, fragment.getContext());
        mContext = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The volume image is the same for every row, so it is loaded once per holder here and
        // binding only toggles its visibility.
        QueueViewHolder holder = new QueueViewHolder(layoutInflater.inflate(
                R.layout.item_queue_list, parent, false));
        if (!APPUtil.checkFragmentNull(mContext)) {
            CircleCrop circleCrop = new CircleCrop(); // 圆形展示
            Glide.with(mContext)
                    .load(R.mipmap.audio_room_volume)
                    .optionalTransform(circleCrop) // 静态图
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(circleCrop)) // 动态图（GIF，Webp）
                    .into(holder.iv_volume);
        }
        return holder;
    }


    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        QueueInfo queueInfo = getItem(position);
        // A null item returns early, so the recycled row keeps whatever an earlier bind showed.
        if (queueInfo == null) {
            return;
        }

        QueueViewHolder holder = (QueueViewHolder) viewHolder;
        int status = queueInfo.getStatus();
        QueueMember queueMember = queueInfo.getQueueMember();

        // Tags appear only with authFlag 1 at position 0 or 7; for example, at position 7 with a
        // member that has an account and status 2, tv_first_tag2 shows iv_first_tag12, otherwise
        // tv_first_tag shows iv_first_tag2.
        if (authFlag == 1) {
            if (position == 0 || position == 7) {
                if (position == 0) {
                    holder.tv_first_tag.setImageResource(R.mipmap.iv_first_tag);
                    holder.tv_first_tag2.setImageResource(R.mipmap.iv_first_tag11);
                } else if (position == 7) {
                    holder.tv_first_tag.setImageResource(R.mipmap.iv_first_tag2);
                    holder.tv_first_tag2.setImageResource(R.mipmap.iv_first_tag12);
                }

                if (queueMember != null && !TextUtils.isEmpty(queueMember.getAccount()) && 2 == status) {
                    holder.tv_first_tag.setVisibility(View.GONE);
                    holder.tv_first_tag2.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_first_tag.setVisibility(View.VISIBLE);
                    holder.tv_first_tag2.setVisibility(View.GONE);
                }
            } else {
                holder.tv_first_tag.setVisibility(View.GONE);
                holder.tv_first_tag2.setVisibility(View.GONE);
            }
        } else {
            holder.tv_first_tag.setVisibility(View.GONE);
            holder.tv_first_tag2.setVisibility(View.GONE);
        }

        // These visibilities are provisional: setLock later rewrites ivStatusHint for mute 0, 1 or
        // 2 and may rewrite iv_user_status for lock 0, 1 or 2; a status outside 0 to 7 leaves both
        // views as the recycled row had them.
        switch (status) {
            case 0:
                holder.ivStatusHint.setVisibility(View.GONE);
                holder.iv_user_status.setVisibility(View.VISIBLE);
                //排麦默认创建
                setBossTag(holder, position);
                break;
            case 1:
                holder.iv_user_status.setVisibility(View.VISIBLE);
                // In status 1 the hint appears only when the reason is 7.
                if (queueInfo.getReason() != 7) {
                    holder.ivStatusHint.setVisibility(View.GONE);
                } else {
                    holder.ivStatusHint.setVisibility(View.VISIBLE);
                }
                if (queueMember != null) {
                    holder.tvNick.setText(queueMember.getAccount());
                }
                break;
            case 2:
                holder.iv_user_status.setVisibility(View.GONE);
                holder.ivStatusHint.setVisibility(View.GONE);
                break;
            case 3:
                holder.iv_user_status.setVisibility(View.VISIBLE);
                holder.ivStatusHint.setVisibility(View.GONE);
                holder.iv_user_status.setImageResource(R.mipmap.audio_lock_iocn);
                break;
            case 4:
                holder.iv_user_status.setVisibility(View.VISIBLE);
                holder.ivStatusHint.setVisibility(View.VISIBLE);
                //排麦默认创建
                setBossTag(holder, position);
                break;
            case 5:
                holder.iv_user_status.setVisibility(View.GONE);
                holder.ivStatusHint.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.iv_user_status.setVisibility(View.VISIBLE);
                holder.iv_user_status.setImageResource(R.drawable.phone_in);
                holder.ivStatusHint.setVisibility(View.GONE);
                break;
            case 7:
                holder.iv_user_status.setVisibility(View.GONE);
                holder.ivStatusHint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Status 1 with a member shows the nick text alone, with avatar, frames and volume hidden;
        // any other case lets QueueInfo.hasOccupancy choose between the full avatar and the
        // placeholder text.
        if (queueMember != null && status == 1) {
            holder.ivAvatar.setVisibility(View.INVISIBLE);
            holder.tvNick.setText(queueMember.getNick());
            holder.iv_user_avatar_frame.setVisibility(View.INVISIBLE);
            holder.svga_user_avatar_frame.setVisibility(View.INVISIBLE);
            holder.iv_volume.setVisibility(View.INVISIBLE);
        } else {
            if (QueueInfo.hasOccupancy(queueInfo)) {
                showAvatar(holder, queueMember, queueInfo);
            } else {
                holder.ivAvatar.setVisibility(View.INVISIBLE);
                holder.tvNick.setText("待上麦");
                holder.iv_user_avatar_frame.setVisibility(View.INVISIBLE);
                holder.svga_user_avatar_frame.setVisibility(View.INVISIBLE);
                holder.iv_volume.setVisibility(View.INVISIBLE);
            }
        }
        // Runs after the status switch so mute and lock win; for example, status 2 hides the hint,
        // then mute 1 shows it again with the prohibit drawable.
        setLock(holder, queueInfo, position);

        // Runs on every bind, but only a non-empty expression url starts anything, and the finish
        // callback clears that url.
        startExpressionSvg(context, queueInfo.getExpressionSvg(), holder.svga_expression, position);
    }

    /**
     * Mute 0 or 2 shows the self-mute icon only for an occupied seat (status 2) whose member has
     * mike 0, otherwise it hides the hint; mute 1 always shows the prohibit icon. Lock 1 forces
     * the lock icon visible, while lock 0 or 2 only resets the image through setBossTag and keeps
     * the visibility set by the status switch. Other mute or lock values change nothing.
     */
    private void setLock(QueueViewHolder holder, QueueInfo queueInfo, int position) {
        //设置禁麦
        switch (queueInfo.getMute()) {
            case 0:
            case 2:
                if (queueInfo != null && queueInfo.getQueueMember() != null && queueInfo.getQueueMember().getMike() == 0 && queueInfo.getStatus() == 2) {
                    holder.ivStatusHint.setVisibility(View.VISIBLE);
                    holder.ivStatusHint.setImageResource(R.mipmap.audio_me_mike_mute);
                } else {
                    holder.ivStatusHint.setVisibility(View.GONE);
                }
                break;
            case 1:
                holder.ivStatusHint.setImageResource(R.drawable.prohibit);
                holder.ivStatusHint.setVisibility(View.VISIBLE);
                break;
        }
        //中央锁上锁状态
        switch (queueInfo.getLock()) {
            case 1:
                holder.iv_user_status.setVisibility(View.VISIBLE);
                holder.iv_user_status.setImageResource(R.mipmap.audio_lock_iocn);
                break;
            case 0:
            case 2:
                setBossTag(holder, position);
                break;
        }
    }

    /**
     * When the member is null or the fragment check fails, nothing is changed, so views keep what
     * an earlier bind left; the volume icon shows only for a stored volume above 0.
     */
    private void showAvatar(QueueViewHolder mikeViewHolder, QueueMember queueMember, QueueInfo queueInfo) {
        //设置头像
        if (queueMember != null && !APPUtil.checkFragmentNull(mContext)) {
            mikeViewHolder.ivAvatar.setVisibility(View.VISIBLE);
            ImageUtils.loadCircleImage(mContext, queueMember.getAvatar(), mikeViewHolder.ivAvatar);

            mikeViewHolder.tvNick.setVisibility(View.VISIBLE);
            mikeViewHolder.tvNick.setText(queueMember.getNick());
            updateAvatarFrameRoom(mikeViewHolder, queueMember.getUserPrizeInfoEntity(), context);

            //声音
            if (queueMember.getVolume() > 0) {
                mikeViewHolder.iv_volume.setVisibility(View.VISIBLE);
            } else {
                mikeViewHolder.iv_volume.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Changes only the image, never visibility; position 7 with authFlag 1 gets the alternate
     * loading icon.
     */
    private void setBossTag(QueueViewHolder holder, int position) {
        //排麦默认创建
        if (position == 7 && authFlag == 1) {
            holder.iv_user_status.setImageResource(R.mipmap.audio_load_icon_2);
        } else {
            holder.iv_user_status.setImageResource(R.mipmap.audio_load_icon);
        }
    }

    /**
     * 检测更新头像框
     */
    public void checkAvatarFrame(RoomThemeBean userPrizeInfoEntity) {
        // Returns early when there is no frame, no list, or an empty icon or user id, leaving
        // every row as it is.
        if (userPrizeInfoEntity == null || getDataList() == null
                || TextUtils.isEmpty(userPrizeInfoEntity.getItemIcon()) || TextUtils.isEmpty(userPrizeInfoEntity.getUserId())) {
            return;
        }
        // Stops at the first seat whose member account equals the user id text, so only one row is
        // updated. The model is changed inside the posted runnable, so the change and the refresh
        // happen together on the view's thread, using the index captured here.
        for (int i = 0; i < getItemCount(); i++) {
            if (getDataList().get(i) != null && getDataList().get(i).getQueueMember() != null
                    && getDataList().get(i).getQueueMember().getAccount() != null
                    && String.valueOf(userPrizeInfoEntity.getUserId()).equals(getDataList().get(i).getQueueMember().getAccount())) {
                if (!APPUtil.checkFragmentNull(mContext) && recyclerView != null) {
                    final int index = i;
                    recyclerView.post(() -> {
                        getDataList().get(index).getQueueMember().setUserPrizeInfoEntity(userPrizeInfoEntity);
                        //增加gif头像框信息
                        notifyItemChanged(index);
                    });
                }
                break;
            }
        }
    }

    /**
     * 更新说话音量
     */
    public void onAudioVolume(Map<String, Integer> volumes) {
        // Only a change between silent and speaking updates the model and refreshes. For example,
        // stored 0 and incoming 35 stores 35 and refreshes to show iv_volume, while stored 35 and
        // incoming 60 is skipped and 35 stays. A null map value counts as 0, volumes itself must
        // be non-null, and the refresh uses the item's own index rather than the loop order.
        for (QueueInfo queueInfo : getDataList()) {
            if (queueInfo != null && queueInfo.getQueueMember() != null
                    && !TextUtils.isEmpty(queueInfo.getQueueMember().getAccount())) {
                if (volumes.containsKey(queueInfo.getQueueMember().getAccount())) {
                    int volume = volumes.get(queueInfo.getQueueMember().getAccount()) == null ? 0 : volumes.get(queueInfo.getQueueMember().getAccount());
                    int localVolume = queueInfo.getQueueMember().getVolume();
                    if ((volume == 0 && localVolume == 0) || (volume > 0 && localVolume > 0)) {
                        continue;
                    }
                    queueInfo.getQueueMember().setVolume(volume);
                    if (!APPUtil.checkFragmentNull(mContext) && recyclerView != null)
                        recyclerView.post(() -> updateItem(queueInfo.getIndex(), queueInfo));
                }
            }
        }
    }

    /**
     * A flag of 1 shows a frame: isPlay 1 shows the animated SVGA frame, any other isPlay stops it
     * and loads the static image. A null entity or any other flag hides both frames.
     */
    private void updateAvatarFrameRoom(QueueViewHolder itemMikeBinding, RoomThemeBean userPrizeInfoEntity, Context context) {

        if (userPrizeInfoEntity != null && userPrizeInfoEntity.getFlag() == 1) {

            if (userPrizeInfoEntity.getIsPlay() == 1) {

                // The animated frame replaces the static frame, which is hidden here.
                itemMikeBinding.iv_user_avatar_frame.setVisibility(View.INVISIBLE);
                itemMikeBinding.svga_user_avatar_frame.setVisibility(View.VISIBLE);
                // A running animation of the same frame is not restarted, so rebinding the same
                // row does not reset it.
                String playIcon = userPrizeInfoEntity.getPlayIcon();
                // The play-icon url is kept in the view tag for this check, so a row already
                // animating url A is left alone on rebind, while a new url B restarts it.
                if (!itemMikeBinding.svga_user_avatar_frame.isAnimating()
                        || !Objects.equals(playIcon, itemMikeBinding.svga_user_avatar_frame.getTag())) {
                    itemMikeBinding.svga_user_avatar_frame.setTag(playIcon);
                    SvgMoveUtil.startAvatarFrameSvg(context, userPrizeInfoEntity.getPlayIcon(), itemMikeBinding.svga_user_avatar_frame);
                }
            } else {
                itemMikeBinding.svga_user_avatar_frame.stopAnimation();
                itemMikeBinding.svga_user_avatar_frame.setVisibility(View.INVISIBLE);
                itemMikeBinding.iv_user_avatar_frame.setVisibility(View.VISIBLE);
                ImageUtils.loadImage3(context, userPrizeInfoEntity.getItemIcon(), itemMikeBinding.iv_user_avatar_frame);
            }

        } else {
            itemMikeBinding.iv_user_avatar_frame.setVisibility(View.INVISIBLE);
            itemMikeBinding.svga_user_avatar_frame.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * When an expression animation finishes, the callback clears the url on the item at the
     * bind-time position and refreshes that row, so later binds do not replay it.
     */
    private void startExpressionSvg(Context context, String url, SVGAImageView svgTareBackground, final int position) {
        if (!TextUtils.isEmpty(url) && (svgTareBackground != null || context == null)) {
            SvgMoveUtil.startExpressionSvg(context, url, svgTareBackground);
            svgTareBackground.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    if (APPUtil.checkFragmentNull(mContext)) {
                        return;
                    }
                    if (recyclerView != null) {
                        // The url is cleared before the refresh because the rebind would otherwise
                        // pass the same non-empty url and start the animation again.
                        getDataList().get(position).setExpressionSvg(null);
                        recyclerView.post(() -> updateItem(position, getDataList().get(position)));
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        }
    }
}
