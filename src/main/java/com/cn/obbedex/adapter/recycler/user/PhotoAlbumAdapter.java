/*
 * Shows photos from a list of strings, one data-bound item_photo_album row each, and forwards a
 * tap on a photo to OnPhotoAlbumListener. onBindViewHolder passes each string to the holder's
 * initData. initData loads the string into the image view through ImageUtils.loadImage3 and
 * remembers the position and string for the click handler.
 */
package com.cn.obbedex.adapter.recycler.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.databinding.ItemPhotoAlbumBinding;
import com.cn.obbedex.utils.ImageUtils;

import java.util.List;

public class PhotoAlbumAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; a null list gives zero rows and makes onBindViewHolder skip binding.
     */
    List<String> list;
    OnPhotoAlbumListener listener;

    public PhotoAlbumAdapter(Context context, List<String> list, OnPhotoAlbumListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        ItemPhotoAlbumBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_photo_album, parent, false);
        return new RoomTagItemHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //将选中的数据传给 对应的初始化方法

        if (list != null && list.size() > 0) {
            if (holder instanceof RoomTagItemHolder) {
                RoomTagItemHolder roomTagItemHolder = (RoomTagItemHolder) holder;
                roomTagItemHolder.initData(context, position, list.get(position));
            }

        }


    }

    @Override
    public int getItemCount() {

        if (list != null) {
            return list.size();
        }
        return 0;

    }

    private class RoomTagItemHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ItemPhotoAlbumBinding binding;
        int position;
        String data;

        RoomTagItemHolder(ItemPhotoAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the photo view is clickable, so taps on the rest of the row are not reported.
            binding.ivPhoto.setOnClickListener(this);

        }

        public void initData(Context context, int position, String data) {
            // Stored so onClick reports the string this recycled holder was last bound to, not one
            // from an earlier bind.
            this.position = position;
            this.data = data;

            ImageUtils.loadImage3(context, data, binding.ivPhoto);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_photo:
                    listener.itemClick(position, data);
                    break;

            }
        }
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    /**
     * Called with the tapped photo's position and the same string that was loaded into it.
     */
    public interface OnPhotoAlbumListener {
        void itemClick(int position, String data);
    }


}
