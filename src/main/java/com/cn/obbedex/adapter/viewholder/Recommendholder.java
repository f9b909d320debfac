/*
 * Binds one recommended anchor row, showing name, price, signature, avatar, online status and a
 * live tag when the anchor is in a room. Each update installs three click handlers. The row opens
 * the anchor's detail page. The call button asks for login and refuses while an audio room is
 * minimised. The live tag fetches the anchor's voice room over HTTP, closes any open audio room
 * screens, and either opens the current user's own room as host or routes through a blacklist
 * check before entering someone else's. Handlers capture the activity and data passed to update,
 * so each rebind replaces them.
 */
package com.cn.obbedex.adapter.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.utils.BlackRoomQuery;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.RecommendBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.nim.AVChatUtils;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.StringUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Recommendholder extends RecyclerView.ViewHolder {
	ImageView icon;
	ImageView ivStatus;
	TextView name;
	LinearLayout stars;
	TextView sign;
	ImageView videoImg;
	TextView money;
	RelativeLayout moneyRl;
	TextView status;
	ImageView callBt;
	ImageView live_ani;
	LinearLayout ll_live_tag;

	public static Recommendholder create(ViewGroup parent) {
		
		return new Recommendholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_concern, parent, false));
	}
	
	public Recommendholder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
	
	public void update(Activity activity, RecommendBean data) {
		
		name.setText(data.getName());
		// The price goes through String.valueOf because setText with an int would be read as a
		// string resource id.
		money.setText(String.valueOf(data.getPrice()));
		sign.setText(data.getSignature());
		ImageUtils.loadImage(activity, data.getAvatar(), icon);
		ivStatus.setVisibility(View.VISIBLE);
		videoImg.setVisibility(View.VISIBLE);
		// Appending "" turns the status into the String that parseOfflineStatus takes.
		ivStatus.setImageResource(StringUtils.parseOfflineStatus(data.getStatus()+""));

		// Only a flag of exactly 1 shows the tag, and every other value hides it explicitly, so a
		// recycled row never keeps an earlier row's visibility.
		if(data.getInRoomFlag() == 1){
			ll_live_tag.setVisibility(View.VISIBLE);
		}else {
			ll_live_tag.setVisibility(View.GONE);
		}

		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				AnchorDetailActivity.actionStart(activity, data.getId()+"");
			}
		});
		
		callBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!User.isLogin()){
					Nav.startLoginActivity(activity);
					return;
				}
				// The "isMin" preference defaults to false when unset, and while it is true a
				// toast asks the user to leave the audio room before calling.
				if ((boolean) SPUtils.get("isMin",false)) {
					ToastUtils.show("请先退出音频室!");
				}else {
					AVChatUtils.CallAvchat(activity,data.getId()+"",data.getName(),data.getAvatar());
				}
			}
		});

		// The animated GIF is loaded into live_ani on every bind, whether or not the tag is
		// visible.
		Glide.with(itemView).asGif().load(R.mipmap.ani).into(live_ani);
		ll_live_tag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HttpGetRequest request = new HttpGetRequest();
				Map<String,String> mapMAP = new HashMap<String, String>();
				mapMAP.put("userId",""+data.getId());
				request.requestGet("http://203.0.113.10:81/voice-room/detail/user", mapMAP, new OnRequestListener() {
					@Override
					public void onSuccess(String url, String result, int resultSize) {
						// Open audience or live room screens are closed before another room is
						// opened.
						if(ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)){
							ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
						}
						if(ActivityController.containsActivity(AudioRoomAudienceActivity.class)){
							ActivityController.closeActivity(AudioRoomAudienceActivity.class);
						}

						// The TypeToken keeps the generic AudioRoomData type so the JSON parser
						// can build the nested data object.
						Type responseType = new TypeToken<BaseObjectBean<AudioRoomData>>() {
						}.getType();
						BaseObjectBean<AudioRoomData> bean = (BaseObjectBean<AudioRoomData>) JsonObjectUtils.parseJsonToBean(result, responseType);
						// A missing data object or a room id of 0 counts as no active room. In
						// that case the user's own row opens a room using the bean's roomId, and
						// another user's row passes that user's id to the blacklist query.
						if (bean.getData() == null || bean.getData().getId() == 0){
							//去开启自己房间
							if (User.getAppUserId().equals(""+data.getId())) {
								Nav.startAudioLiveActivity(activity,""+data.getRoomId());
							}else {
								BlackRoomQuery.queryUserInBlack(activity,data.getId()+"");
							}
						}else {
							AudioRoomData roomData = bean.getData();
							// The ids are compared as strings, so an anchor id of 42 matches only
							// an app user id of "42".
							if (User.getAppUserId().equals(""+data.getId())) {//主播自己
								Nav.startAudioLiveActivity(activity,""+roomData.getId());
							}else {//普通用户点击其他房间
								BlackRoomQuery.queryUserInBlack(activity,""+roomData.getId());
							}
						}

					}

					// A failed request is ignored, and the user sees nothing.
					@Override
					public void onFaild(String url, String result, int resultSize) {

					}
				},0);
			}
		});
	}
}
