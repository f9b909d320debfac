/*
 * Renders audio room cards for a room list and runs the entry flow when a card is tapped. Binding
 * fills the cover, name, online count, host name, host avatar, a tag image and a looping GIF, then
 * installs a fresh click handler that captures the row's data. On tap, a missing app token opens
 * the login screen; a NIM client in UNLOGIN state is logged in with the token saved under
 * "third_token_app" before routing, and any other client state routes at once. Routing sends the
 * room's host to the live screen and other users to BlackRoomQuery, both with the room id as text.
 */
package com.cn.obbedex.adapter.recycler.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.data.User;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomItemBinding;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Activity context;
    List<AudioRoomData> list;
    OnDealDetailImageListener listener;

    /**
     * Keeps the caller's list reference; item count and binds always read it live.
     */
    public ChatRoomAdapter(Activity context, List<AudioRoomData> list, OnDealDetailImageListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        ItemAudioRoomChatroomItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_audio_room_chatroom_item, parent, false);
        return new ChatRoomHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null or empty list binds nothing; getItemCount reports 0 in both cases.
        if (list != null && list.size() > 0) {
            if (holder instanceof ChatRoomHolder) {
                ((ChatRoomHolder) holder).initData(context, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Single default view type for all rows.
        return super.getItemViewType(position);
    }

    private class ChatRoomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAudioRoomChatroomItemBinding binding;
        int position;
        AudioRoomData data;

        ChatRoomHolder(ItemAudioRoomChatroomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void initData(final Activity context, int position, final AudioRoomData data) {
            this.data = data;
            this.position = position;
            ImageUtils.loadImage(context, data.getCoverImage(), binding.icon, R.mipmap.ic_launcher_circle);
            binding.tvRoomName.setText(data.getName());
            // Concatenating with "" yields text, keeping setText away from its resource-id
            // overload.
            binding.tvPeople.setText(data.getOnlineMemberCount() + "");
            binding.userName.setText(data.getUserName());

            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .error(R.mipmap.ic_launcher_circle)
                    .placeholder(R.mipmap.ic_launcher_circle);
            // Glide is tied to the Activity, so the request follows its lifecycle; the launcher
            // circle covers loading and errors.
            Glide.with(context).load(data.getTagUrl()).apply(requestOptions).into(binding.ivTag);

            ImageUtils.loadCircleImage(context, data.getUserAvatar(), binding.userIcon);
            Glide.with(binding.pic.getContext())
                    .asGif()
                    .load(R.mipmap.ani)
                    .into(binding.pic);

            // A new anonymous listener on every bind replaces the old one, so a recycled card
            // never opens the previous room.
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //通过判断是否有token,判断是否登陆或退出
                    if (!TextUtils.isEmpty(User.getAppToken())) {
                        // Only the exact UNLOGIN state triggers a login; states such as connecting
                        // fall through to immediate routing.
                        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
                            String thirdTokenApp = String.valueOf(SPUtils.get("third_token_app", ""));
                            // If no third-party token was saved, the tap does nothing.
                            if (!TextUtils.isEmpty(thirdTokenApp)) {
                                // 创建账号信息
                                LoginInfo info = new LoginInfo(User.getAppUserId(), thirdTokenApp);
                                // 发起登录请求
                                NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object param) {
                                        // Owner check after login: the app user id string must
                                        // equal the room's user id turned into a string, e.g. "88"
                                        // equals String.valueOf(88).
                                        if (User.getAppUserId().equals(String.valueOf(data.getUserId()))) {
                                            Nav.startAudioLiveActivity(context,data.getId()+"");
                                        }else {
                                            BlackRoomQuery.queryUserInBlack(context,data.getId()+"");
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // Only logged; a failed login leaves the user on the list.
                                        LogUtils.showLog("测试 ChatRoomAdapter 02", " onFailed :" + code);
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        LogUtils.showLog("测试 ChatRoomAdapter 02", " onException :" + exception.getMessage());
                                    }
                                });
                            }
                        }else {
                            // Client already past UNLOGIN, so routing happens without waiting for
                            // a callback.
                            if (User.getAppUserId().equals(String.valueOf(data.getUserId()))) {
                                Nav.startAudioLiveActivity(context,data.getId()+"");
                            }else {
                                BlackRoomQuery.queryUserInBlack(context,data.getId()+"");
                            }
                        }
                    } else {
                        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is
                        // required for Android to launch it.
                        Intent intent = new Intent(App.getInstance(),LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    }

    public interface OnDealDetailImageListener {

        void itemClick(int position, AudioRoomData data);
    }
}
