/*
 * Card holder for one audio room on the home list, and the entry point into that room. update
 * fills in the cover, name, first tag, online count and an animated GIF, then sets a click handler
 * that routes the tap. Without an app token the handler opens LoginActivity. Otherwise it makes
 * sure the NetEase IM client is logged in, logging in again with a stored token when its status is
 * UNLOGIN. It then opens the room directly for its owner, or passes the room id to BlackRoomQuery.
 */
package com.cn.obbedex.adapter.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class HomeAudioRoomHolder extends RecyclerView.ViewHolder {



    ImageView icon;
    TextView tvRoomName;

    ImageView pic;

    TextView tag;

    TextView tv_people;


    public static HomeAudioRoomHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_audio_room, parent, false);
        return new HomeAudioRoomHolder(view);
    }


    public HomeAudioRoomHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void update(Activity activity, AudioRoomData data) {
        ImageUtils.loadImage(activity, data.getCoverImage(), icon);
        tvRoomName.setText(data.getName());
        // Only the first tag is shown; an empty tag list leaves the tag blank.
        tag.setText(data.getTags().isEmpty() ? "" : (CharSequence) data.getTags().get(0));
        // Concatenating with an empty string passes text, so setText does not treat the count as a
        // string resource id.
        tv_people.setText(data.getOnlineMemberCount() + "");
        // The GIF is requested again on every bind, and Glide ties the load to pic's context.
        Glide.with(pic.getContext()).asGif().load(R.mipmap.ani).into(pic);


        // A new handler per bind captures this row's data and activity, so a recycled card opens
        // the room it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty app token means the user is not signed in to the app, so the IM step is
                // skipped and the login screen opens.
                if (!TextUtils.isEmpty(User.getAppToken())) {
                    if (NIMClient.getStatus() == StatusCode.UNLOGIN) {

                        // The IM token is read from SPUtils under third_token_app. The empty
                        // default keeps the next check false when nothing was saved.
                        String tokenApp = String.valueOf(SPUtils.get("third_token_app", ""));

                        if (!TextUtils.isEmpty(tokenApp)) {
                            LoginInfo info = new LoginInfo(User.getAppUserId(), tokenApp);
                            // The room is entered only from onSuccess, after the IM login finishes
                            // asynchronously.
                            NIMClient.getService(AuthService.class)
                                    .login(info)
                                    .setCallback(new RequestCallback() {
                                        @Override
                                        public void onSuccess(Object param) {
                                            // The owner check compares ids as strings. App user
                                            // "1024" matches a room whose userId is 1024, and the
                                            // owner opens the live screen without the block-list
                                            // query.
                                            if (User.getAppUserId().equals(String.valueOf(data.getUserId()))) {
                                                Nav.startAudioLiveActivity(activity, data.getId() + "");
                                            } else {
                                                //拉黑检查通过，跳转直播间 ，拉黑检查不通过，则不可跳转
                                                BlackRoomQuery.queryUserInBlack(activity, data.getId() + "");
                                            }

                                        }

                                        @Override
                                        public void onFailed(int code) {

                                        }

                                        @Override
                                        public void onException(Throwable exception) {

                                        }
                                    })
                            ;
                        }

                    } else {
                        // Any IM status other than UNLOGIN goes straight to the same owner check
                        // without logging in again.
                        if (User.getAppUserId().equals(String.valueOf(data.getUserId()))) {
                            Nav.startAudioLiveActivity(activity, data.getId() + "");
                        } else {
                            //拉黑检查通过，跳转直播间 ，拉黑检查不通过，则不可跳转
                            BlackRoomQuery.queryUserInBlack(activity, data.getId() + "");
                        }

                    }

                } else {
                    // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK
                    // because that context is not an Activity.
                    Intent i = new Intent(App.getInstance(), LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getInstance().startActivity(i);
                }
            }
        });

    }
}
