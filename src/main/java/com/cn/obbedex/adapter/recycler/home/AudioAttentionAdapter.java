/*
 * Binds followed audio rooms into card rows showing cover, room name, online count, host name and
 * avatar, a tag image and an animated GIF. The card's click handler, set on every bind, decides
 * entry: with no app token it opens the login screen. Otherwise it makes sure the NIM client is
 * logged in, logging in first with a token kept in SPUtils when it is not, and then routes the
 * user. The room's own host goes straight to the live screen through Nav, while anyone else is
 * passed to BlackRoomQuery with the room id.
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

import com.alibaba.android.vlayout.LayoutHelper;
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

/**
 * 关注里面的适配器
 */

public class AudioAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held as an Activity because the click flow starts screens and queries with it.
     */
    Activity context;
    List<AudioRoomData> list;
    OnDealDetailImageListener listener;

    LayoutHelper layoutHelper;

    public AudioAttentionAdapter(Activity context, List<AudioRoomData> list, OnDealDetailImageListener listener) {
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
        // Default view type for all rows, so ChatRoomHolder is the only holder.
        return super.getItemViewType(position);
    }

    class ChatRoomHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemAudioRoomChatroomItemBinding binding;
        int position;
        AudioRoomData data;

        ChatRoomHolder(ItemAudioRoomChatroomItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        @SuppressLint("SetTextI18n")
        public void initData(final Activity context, int position, final AudioRoomData data) {
            this.position = position;
            this.data = data;

            ImageUtils.loadImage(context, data.getCoverImage(), binding.icon, R.mipmap.ic_launcher_circle);
            binding.tvRoomName.setText(data.getName());
            // Appending "" turns the count into a string, so setText does not treat it as a
            // resource id.
            binding.tvPeople.setText(data.getOnlineMemberCount() + "");
            binding.userName.setText(data.getUserName());

            // The launcher circle shows while the tag loads and if it fails; dontAnimate skips
            // Glide's cross-fade.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .error(R.mipmap.ic_launcher_circle)
                    .placeholder(R.mipmap.ic_launcher_circle);
            Glide.with(context).load(data.getTagUrl()).apply(requestOptions).into(binding.ivTag);

            ImageUtils.loadCircleImage(context, data.getUserAvatar(), binding.userIcon);
            // Loads the bundled GIF resource as an animated image into the pic view.
            Glide.with(binding.pic.getContext())
                    .asGif()
                    .load(R.mipmap.ani)
                    .into(binding.pic);

            // Set on each bind so the handler captures this row's data; the new listener replaces
            // the one from the previous item.
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //通过判断是否有token,判断是否登陆或退出
                    if (!TextUtils.isEmpty(User.getAppToken())) {
                        // Any state other than LOGINED, including one still in progress, leads to
                        // a fresh login attempt.
                        if (NIMClient.getStatus() != StatusCode.LOGINED) {
                            String thirdTokenApp = String.valueOf(SPUtils.get("third_token_app", ""));
                            // Without a stored token no login is tried and the click ends here.
                            if (!TextUtils.isEmpty(thirdTokenApp)) {
                                // 创建账号信息
                                LoginInfo info = new LoginInfo(User.getAppUserId(), thirdTokenApp);
                                // 发起登录请求
                                NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object param) {
                                        // Runs after the login reply. The current user id is
                                        // compared with the room's user id as a string, e.g.
                                        // "1024" against 1024 rendered as "1024"; a match means
                                        // the user opens their own room.
                                        if (User.getAppUserId().equals(String.valueOf(data.getUserId()))) {
                                            // The room id goes out as text through string
                                            // concatenation.
                                            Nav.startAudioLiveActivity(context,data.getId()+"");
                                        }else {
                                            BlackRoomQuery.queryUserInBlack(context,data.getId()+"");
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        // Failure is only logged with the returned code; the user
                                        // is not navigated.
                                        LogUtils.showLog("测试 ChatRoomAdapter", " onFailed :" + code);
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        LogUtils.showLog("测试 ChatRoomAdapter", " onException :" + exception.getMessage());
                                    }
                                });
                            }
                        }else {
                            // Already logged in: the same owner check runs at once, without a
                            // login round trip.
                            if (User.getAppUserId().equals(String.valueOf(data.getUserId()))) {
                                Nav.startAudioLiveActivity(context,data.getId()+"");
                            }else {
                                BlackRoomQuery.queryUserInBlack(context,data.getId()+"");
                            }
                        }
                    } else {
                        // No app token means not signed in, so the login screen opens. It starts
                        // from the application context, for which Android requires
                        // FLAG_ACTIVITY_NEW_TASK.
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

                case R.id.card:
                    break;
            }
        }

        private void initView() {
        }
    }

    public interface OnDealDetailImageListener {

        void itemClick(int position, AudioRoomData data);
    }
}
