/*
 * Gives every screen a shared lifecycle skeleton. onCreate registers the activity in the shared
 * list and in ActivityController, locks portrait, builds the loading dialog, inflates the subclass
 * layout, binds views, and then calls the hooks initView, initData and initEvent in that order;
 * onDestroy undoes the registrations. On each resume the singleton FloatingView is attached to
 * this activity with a listener that either tears down the audio room or reopens it, and on pause
 * it is detached. Permission requests go out through MPermission, and their results are routed
 * back to it.
 */
package com.cn.obbedex.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.app.App;
import com.cn.obbedex.audioroom.custom.FloatingMagnetView;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.custom.MagnetViewListener;
import com.cn.obbedex.audioroom.newui.AudioRoomAudienceActivity;
import com.cn.obbedex.audioroom.newui.AudioRoomAudioLiveActivity;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.data.User;
import com.cn.obbedex.permission.MPermission;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.ActivityController;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.Nav;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.starbar.StatusBarUtil;
import com.cn.obbedex.view.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the same list object as App.activities, shared by every activity. onCreate appends and
     * onDestroy removes, so the last element is the most recently created activity still alive,
     * which getCurrentActivity relies on.
     */
    public static List<AppCompatActivity> activities = App.activities;
    protected static final int LIVE_PERMISSION_REQUEST_CODE = 1001;
    protected static final String[] LIVE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK
    };
    protected Dialog loading;
    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loading = LoadingHelper.initDialogForLoading(this, "加载中...");
        ActivityController.addActivity(this);
        // The layout must be set before ButterKnife.bind and any findViewById below, or bound
        // views would be null.
        setContentView(getLayoutById());
        ButterKnife.bind(this);
        setStatusBar();
        initView();
        // Looked up after initView, so mTitleBar is still null inside initView. Layouts without
        // R.id.title_bar leave it null, which setTitle and initEvent check for.
        mTitleBar = findViewById(R.id.title_bar);
        registerObserver(true);
        initData(savedInstanceState);
        initEvent();
    }

    public void setStatusBar(){
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    protected void initView(){}

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutById();

    protected void startActivity(Class<? extends Activity> clz){
        startActivity(new Intent(this, clz));
    }

    /**
     * Empty hook called with true during onCreate and false during onDestroy, so a subclass can
     * pair registering and unregistering its observers here.
     */
    protected void registerObserver(boolean register){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loading != null){
            loading.cancel();
        }
        activities.remove(this);
        registerObserver(false);
        ActivityController.removeActivity(this);

    }

    protected void setTitle(String title){
        if(mTitleBar != null){
            mTitleBar.setTitle(title);
        }

    }

    protected void initEvent() {
        if(mTitleBar != null){
            mTitleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
                @Override
                public void onLeftButtonClick() {
                    finish();
                }
            });
        }
     }

    /**
     * Logged in means a non-empty app user id; TextUtils.isEmpty treats both null and an empty
     * string as logged out.
     */
    protected boolean isLogin(){
        return !TextUtils.isEmpty(User.getAppUserId());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on resume and detached on pause, so the single floating view follows whichever
        // activity is in front. The listener is replaced each time, so it captures the current
        // activity for navigation.
        FloatingView.get().attach(this);
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
                //如果需要清空什么资源，可以在这里执行
                EventBus.getDefault().post(new MessageEvent(EventConstants.RELEASE_ROOM,0));
                // After RELEASE_ROOM is posted, whichever room screen is open, host or audience,
                // is closed before the floating view itself is removed.
                if(ActivityController.containsActivity(AudioRoomAudioLiveActivity.class)){//房主
                    ActivityController.closeActivity(AudioRoomAudioLiveActivity.class);
                }
                if(ActivityController.containsActivity(AudioRoomAudienceActivity.class)){//不是房主
                    ActivityController.closeActivity(AudioRoomAudienceActivity.class);
                }

                // 完全移除
                FloatingView.get().remove();
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                 // The stored isMyRoom flag, false when absent, picks the host screen or the
                 // audience screen; both reopen the room id held by AudioService.
                 Boolean masterState = (Boolean) SPUtils.get("isMyRoom",false);
                 String roomId = AudioService.getInstance().getRoomId();
                 if(masterState){
                     Nav.startAudioLiveActivity(BaseActivity.this,roomId);
                 }else{
                     Nav.startAudienceActivity(BaseActivity.this,roomId);
                 }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        FloatingView.get().detach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The outcome arrives in onRequestPermissionsResult below, which hands it back to MPermission
     * with the same request code.
     */
    protected void requestLivePermission() {
        MPermission.with(this).addRequestCode(LIVE_PERMISSION_REQUEST_CODE).permissions(LIVE_PERMISSIONS).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Returns the newest entry of the shared list, or null when no activity is registered.
     */
    public AppCompatActivity getCurrentActivity() {
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }

        return null;
    }
}
