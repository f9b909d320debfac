/*
 * Lists room tags as rows showing a label, an icon loaded with Glide, and a background that marks
 * the selected tag. Each holder wires its row click once; initData runs on each bind and stores
 * the position and bean for the click callback. Selection is read from each bean's getSelected and
 * never changed here, so the caller changes selection by updating the beans and notifying the
 * adapter.
 */
package com.cn.obbedex.adapter.recycler.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.home.TagListBean;
import com.cn.obbedex.databinding.ItemAudioRoomTagItemBinding;

import java.util.List;

public class RoomTagItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * getItemCount reads this list on every call, so it must stay in step with what the adapter is
     * notified about.
     */
    List<TagListBean> list;
    OnRoomTagItemListener listener;

    public RoomTagItemAdapter(Context context, List<TagListBean> list, OnRoomTagItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemAudioRoomTagItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_audio_room_tag_item, viewGroup, false);
        return new RoomTagItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The guard skips binding for a null or empty list, where getItemCount already returns 0.
        if (list != null && list.size() > 0) {
            if (holder instanceof RoomTagItemHolder) {
                ((RoomTagItemHolder) holder).initData(context, position, list.get(position));
            }
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewType(position);
    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAudioRoomTagItemBinding binding;

        /**
         * Refreshed on every bind so a recycled holder's click reports the tag it now shows.
         */
        int position;
        TagListBean data;

        RoomTagItemHolder(ItemAudioRoomTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {

            binding.ll.setOnClickListener(this);
        }


        public void initData(final Context context, int position, TagListBean data) {
            this.position = position;
            this.data = data;
            binding.tvTag.setText(data.getTag());
            // With a URL, Glide loads it centre-cropped, shows the placeholder while loading and
            // the same image on failure; dontAnimate turns off the fade-in.
            if (!TextUtils.isEmpty(data.getTagUrl())) {
                RequestOptions options = new RequestOptions().dontAnimate().centerCrop()
                        .error(R.mipmap.home_iv_placeholder)
                        .placeholder(R.mipmap.home_iv_placeholder);
                Glide.with(context)
                        .load(data.getTagUrl())
                        .apply(options)
                        .into(binding.ivTag);

            } else {
                // With no URL, any pending load is cleared; only the first row sets an image and
                // other rows show none.
                Glide.with(context).clear(binding.ivTag);
                if (position == 0) {
                    binding.ivTag.setImageResource(R.mipmap.home_iv_placeholder);
                } else {
                    binding.ivTag.setImageDrawable(null);
                }
            }

            // Both branches set a background on every bind, so a recycled row never keeps the
            // previous tag's selected look.
            if (data.getSelected()) {
                binding.ll.setBackgroundResource(R.drawable.item_audio_room_tag_ll_gradient);
            } else {
                binding.ll.setBackgroundResource(R.drawable.item_audio_room_tag_ll_gradient2);
            }

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll:
                    // listener is used without a null check, so the constructor must receive one.
                    listener.itemClick(position, data);
                    break;
            }
        }


    }


    /**
     * itemClick receives the bound position and bean; the adapter changes no selection state
     * itself.
     */
    public interface OnRoomTagItemListener {
        void itemClick(int position, TagListBean itemData);

    }


}
