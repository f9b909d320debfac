/*
 * Shows music tracks with title, a name from the track's detail, size, favourite icon and play
 * state. Each bind fills the text from the bean; when a room music entity exists, setSelected
 * colours the row and picks the play or pause icon from the entity's select-play status. Taps on
 * the row, the play icon and the favourite icon reach the listener as onlyPlay, itemClick and
 * collect, with the bound position and bean. The adapter changes no state itself, so callers
 * update the beans and notify it.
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
import com.cn.obbedex.databinding.ItemMusicHotBinding;

import java.util.List;

public class MusicHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MusicBean2> list;
    OnMusicHotItemListener listener;
    private Context context;

    public MusicHotAdapter(Context context, List<MusicBean2> list, OnMusicHotItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMusicHotBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_music_hot, parent, false);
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
        ItemMusicHotBinding binding;
        MusicBean2 data;
        int position;
        MusicHotItemHolder(ItemMusicHotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Three click targets share the one onClick, which tells them apart by view id.
            binding.ivPlay.setOnClickListener(this);
            binding.ivMusicCollect.setOnClickListener(this);
            binding.ll.setOnClickListener(this);
        }

        public void initData(Context context, int position, MusicBean2 data) {
            // Position and bean are stored before the null check, so a click on a row bound with a
            // null bean still reaches the listener, with null.
            this.position = position;
            this.data = data;
            if (data == null) return;
            // If the detail or entity is missing, the matching views keep whatever a recycled row
            // last showed.
            if(data.getDetail() != null) {
                binding.tvName.setText(data.getDetail().getName());
            }
            if(data.getRoomMusicEntity() != null) {
                binding.tvMusicName.setText(data.getRoomMusicEntity().getTitle());
                // The size is followed by "m": a size of 4 shows as "4m".
                binding.tvSize.setText(data.getRoomMusicEntity().getSize() + "m");

                // setSelected reads the entity again without a check, so it is called only inside
                // this non-null branch.
                setSelected();
            }
            // A flag of 1 shows music_collect; any other value, 0 included, shows
            // music_collect_un.
            if(data.getFlag() == 1){
                binding.ivMusicCollect.setImageResource(R.mipmap.music_collect);
            }else{
                binding.ivMusicCollect.setImageResource(R.mipmap.music_collect_un);
            }

        }

        /**
         * Any status other than MUSIC_UNSELECTED counts as selected: title and size take
         * color_F47334, the name color_60F47334, and the dot is shown. Colours come from the
         * adapter's context field, not the initData parameter.
         */
        private void setSelected() {
            if (data.getRoomMusicEntity().getIsSelectPlay() != MusicUtil.MusicStatus.MUSIC_UNSELECTED) {
                binding.tvMusicName.setTextColor(ContextCompat.getColor(context,R.color.color_F47334));

                binding.tvName.setTextColor(ContextCompat.getColor(context,R.color.color_60F47334));
                binding.tvSize.setTextColor(ContextCompat.getColor(context,R.color.color_F47334));

                binding.viewDot.setVisibility(View.VISIBLE);
                binding.tvMusicName.setFocused(true);
                // Only MUSIC_PLAY and MUSIC_REPLAY show the pause icon; any other selected status
                // shows the play icon.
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
            // The row container means onlyPlay, the play icon itemClick and the favourite icon
            // collect.
            switch (v.getId()) {
                case R.id.ll:
                    listener.onlyPlay(position,data);
                    break;
                case R.id.iv_play:
                    listener.itemClick(position,data);
                    break;
                case R.id.iv_music_collect:
                    listener.collect(position,data);
                    break;
            }

        }
    }
    public interface OnMusicHotItemListener {
        void onlyPlay(int pos, MusicBean2 music2);

        void itemClick(int pos, MusicBean2 music2);

        void collect(int pos, MusicBean2 music2);
    }

}
