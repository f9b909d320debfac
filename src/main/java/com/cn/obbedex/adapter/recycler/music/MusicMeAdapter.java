/*
 * Shows the user's own music list: each row has a title, a name from the detail, a size and a
 * play-state look, plus a right-hand area whose tap asks the listener to delete the track. On
 * bind, the holder fills the text and, when a room music entity exists, setSelected colours the
 * row and picks the play or pause icon from the entity's status. The row, the play icon and the
 * right-hand area report onlyPlay, itemClick and deleteItem with the bound position and bean.
 * Callers update the list and notify the adapter.
 */
package com.cn.obbedex.adapter.recycler.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.bean.MusicBean2;
import com.cn.obbedex.databinding.ItemMusicMeBinding;

import java.util.List;

public class MusicMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MusicBean2> list;
    OnMusicHotItemListener listener;
    private Context context;

    public MusicMeAdapter(Context context, List<MusicBean2> list, OnMusicHotItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMusicMeBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_music_me, parent, false);
        MusicHotItemHolder holder = new MusicHotItemHolder(itemBinding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list gives a count of zero, so no bind happens; the size check also keeps
        // list.get off an empty list.
        if(list != null && list.size() > 0){
            if(holder instanceof MusicHotItemHolder){
                MusicHotItemHolder holder_ = (MusicHotItemHolder) holder;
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
     * Inner, not static, so it uses the adapter's context and listener; the listener is called
     * without a null check and must be set.
     */
    private class MusicHotItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemMusicMeBinding binding;
        MusicBean2 data;
        int position;
        MusicHotItemHolder(ItemMusicMeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivPlay.setOnClickListener(this);
            // The right-hand wrapper is the delete target, read in onClick as ll_right_wrapper.
            binding.llRightWrapper.setOnClickListener(this);
            binding.ll.setOnClickListener(this);
        }

        public void initData(Context context, int position, MusicBean2 data) {
            this.position = position;
            // Stored before the null check, so a row bound with a null bean reports null on click.
            this.data = data;
            if (data == null) return;
            // If the detail or entity is missing, those views keep whatever a recycled row last
            // showed.
            if(data.getDetail() != null) {
                binding.tvName.setText(data.getDetail().getName());
            }
            if(data.getRoomMusicEntity() != null) {
                binding.tvMusicName.setText(data.getRoomMusicEntity().getTitle());
                // The size is followed by "m": a size of 4 shows as "4m".
                binding.tvSize.setText(data.getRoomMusicEntity().getSize() + "m");

                // setSelected reads the entity without a check, so it runs only when the entity is
                // present.
                setSelected();
            }

        }

        private void setSelected() {
            // Any status other than MUSIC_UNSELECTED highlights the row with color_F47334 and
            // color_60F47334 and shows the dot; colours use the adapter's context field.
            if (data.getRoomMusicEntity().getIsSelectPlay() != MusicUtil.MusicStatus.MUSIC_UNSELECTED) {
                binding.tvMusicName.setTextColor(ContextCompat.getColor(context,R.color.color_F47334));

                binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.color_60F47334));
                binding.tvSize.setTextColor(ContextCompat.getColor(context,R.color.color_F47334));

                binding.viewDot.setVisibility(View.VISIBLE);
                binding.tvMusicName.setFocused(true);
                // Only MUSIC_PLAY and MUSIC_REPLAY show the pause icon; other selected statuses
                // show the play icon.
                if (data.getRoomMusicEntity().getIsSelectPlay() == MusicUtil.MusicStatus.MUSIC_PLAY ||
                        data.getRoomMusicEntity().getIsSelectPlay() ==MusicUtil.MusicStatus.MUSIC_REPLAY) {
                    binding.ivPlay.setImageResource(R.mipmap.item_music_pause);
                } else {
                    binding.ivPlay.setImageResource(R.mipmap.item_music_play);
                }
            } else {
                // The unselected branch resets every view the selected branch changes, so a
                // recycled row loses its old highlight.
                binding.tvMusicName.setTextColor(ContextCompat.getColor(context,R.color.color_222222));

                binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                binding.tvSize.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                binding.viewDot.setVisibility(View.INVISIBLE);
                binding.ivPlay.setImageResource(R.mipmap.item_music_play);
                binding.tvMusicName.setFocused(false);
            }
        }
        @Override
        public void onClick(View v) {
            // The row container means onlyPlay, the play icon itemClick and the right-hand wrapper
            // deleteItem.
            switch (v.getId()) {
                case R.id.ll:
                    listener.onlyPlay(position,data);
                    break;
                case R.id.iv_play:
                    listener.itemClick(position,data);
                    break;
                case R.id.ll_right_wrapper:
                    listener.deleteItem(position,data);
                    break;
            }

        }
    }
    public interface OnMusicHotItemListener {
        void onlyPlay(int pos, MusicBean2 music2);

        void itemClick(int pos, MusicBean2 music2);

        void deleteItem(int pos, MusicBean2 music2);
    }

}
