/*
 * Abstract base screen for a voice room: it keeps the screen on, takes the room id from the
 * launching intent or the running AudioService, fetches the room details, and then builds a
 * three-page pager whose middle page is the audio fragment returned by setAudioFragment. The
 * detail response is routed by request type: the init path runs the owner and password checks
 * before building the pager, while the update path only refreshes the header views and calls
 * initRoomData. Two animation queues run beside it: svgGorgeousList plays noble gift animations
 * one at a time on svgGorgeous, and the shared SvgAllManage queue plays site-wide gift banners on
 * svg_all_view. Leaving by the back key or the back button mutes the local microphone, saves the
 * room to preferences, shows the floating window and then finishes.
 */
package com.cn.obbedex.audioroom.newui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.activity.message.UserReportActivity;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.custom.FloatingView;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;
import com.cn.obbedex.audioroom.fragment2.audio.RankFragment;
import com.cn.obbedex.audioroom.fragment2.audio.UserListDialogFragment;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.audioroom.utils.SvgAllManage;
import com.cn.obbedex.audioroom.utils.SvgMoveUtil;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.AudioRoomData;
import com.cn.obbedex.bean.gift.AllRoomGiftSvg;
import com.cn.obbedex.bean.gift.AllSiteGiftBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.audio.AudioRoomCloseDialog;
import com.cn.obbedex.dialog.audio.RoomPasswordDialog;
import com.cn.obbedex.service.AudioService;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.utils.SPUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.rewardlayout.SendGiftBean;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply the audio fragment, the room-specific view setup in initRoomData and the
 * settings action; everything else about entering, showing and leaving a room lives here.
 */
public abstract class BaseAudioRoomActivity2 extends BaseHttpActivity {
    private final String TAG = "BaseAudioRoomActivity2";
    //保存音频Fragment的弱引用
    WeakReference<BaseAudioRoomFragment2> audioRoomFragment;
    //保存房间实体类
    protected AudioRoomData roomInfo;
    /**
     * Request type tags passed through getRoomDetail and returned in onSuccess: INIT runs the
     * entry checks and builds the pager, UPDATE only refreshes the header.
     */
    public static final int VOICE_ROOM_DETAIL_INIT_KEY = 0;
    public static final int VOICE_ROOM_DETAIL_UPDATE_KEY = 1;
    /**
     * Becomes true only inside initViewPager, so onClick ignores taps until the room has passed
     * its checks and the pages exist.
     */
    boolean isInitView = false;
    public static final String ROOM_ID_KEY = "roomId";
    //房间ID
    String roomId;
    /**
     * The head entry is the animation currently playing; onFinished removes it from the front and
     * starts the next one.
     */
    protected LinkedList<String> svgGorgeousList;//礼物播放列表

    ViewPager view_pager;
    SVGAImageView svg_all_view;//播放全场礼物值的布局
    SVGAImageView svgGorgeous;//播放高贵礼物的布局
    TextView tv_room_name;
    TextView tv_room_user_id;
    ImageView iv_room_tag;
    ImageView iv_bg;
    ImageView iv_room_follow;
    ImageView iv_audio_room_lock;
    ImageView iv_room_set_up;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_audio_room;
    }

    @Override
    protected void onDestroy() {
        //清除屏幕常量
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (svgGorgeous != null) {
            svgGorgeous.stopAnimation();
        }
        if (svg_all_view != null) {
            svg_all_view.stopAnimation();
        }
        SvgAllManage.clearAllRoomGiftSvg();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        LogUtils.showLogI(TAG, "测试  返回 AudioService  onBackPressed");
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.showLogI(TAG, "测试  返回 AudioService onKeyDown keyCode："+keyCode+
                "  getAction:"+event.getAction());
        // The event is consumed here by returning true, so super never sees a back press; all
        // other keys and actions fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //屏闭用户自己说话
            AVChatManager.getInstance().muteLocalAudio(true);
            AVChatManager.getInstance().setMicrophoneMute(true);
            setFloatingViewData();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //常亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        FloatingView.get().remove();//移除下之前播放的音频播放ift
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        FloatingView.get().remove();//移除下之前播放的音频播放ift
        //本次播放还是这个Activity，只是重新获取数据就行
        initArguments();
        updateRoomData();
    }

    /**
     * 设置房间背景
     */
    public abstract void initRoomData(AudioRoomData roomData);

    @Override
    protected void initView() {
        super.initView();
        initArguments();
        //初始化高贵礼物
        initGorgeousGift();
    }

    @Override
    protected void initData(Bundle bundle) {
        //初始化房间信息
        getRoomDetail(VOICE_ROOM_DETAIL_INIT_KEY);
    }

    @Override
    public void onSuccess(String uri, String response, int requestType) {
        // Responses are matched first by endpoint and then by request type. A successful follow
        // hides the follow button, so it cannot be tapped twice.
        switch (uri) {
            case "http://203.0.113.1:81/voice-room/detail":
                if (requestType == VOICE_ROOM_DETAIL_INIT_KEY) {//初始化房间信息
                    initDataAfterGetDetail(response);
                } else if (requestType == VOICE_ROOM_DETAIL_UPDATE_KEY) {//更新房间信息
                    setRoomViewData(response);
                }
                break;
            case "http://203.0.113.1:81/fan/follow"://悬浮关注
                ToastUtils.show("已关注");
                iv_room_follow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFaild(String uri, String response, int requestType) {
    }

    public void onClick(View view) {
        //防止加载未完成点击空指错误
        if (roomInfo == null || !isInitView) return;
        switch (view.getId()) {
            case R.id.iv_room_back: //退出房间
                //悬浮小窗播放
                setFloatingViewData();
                finish();
                break;
            case R.id.iv_room_report://用户反馈
                clickReportRoom();
                break;
            case R.id.iv_room_follow://悬浮关注
                setFanFollow();
                break;
            case R.id.iv_room_close://关闭（关闭直播间）
                showAudioRoomCloseDialog();
                break;
            case R.id.iv_room_set_up://设置房间
                clickSetRoom();
                break;
        }
    }

    /**
     * 设置房间
     */
    public abstract void clickSetRoom();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                setRoomComeBackData(data);
            } else if (requestCode == 260 || requestCode == 262 || requestCode == 516 || requestCode == 518) {
                if (audioRoomFragment != null && audioRoomFragment.get() != null)
                    audioRoomFragment.get().onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 3001) {
            if (audioRoomFragment != null && audioRoomFragment.get() != null)
                audioRoomFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (audioRoomFragment != null && audioRoomFragment.get() != null && audioRoomFragment.get().ll_send != null) {
                    if (isShouldHideInput2(audioRoomFragment.get().ll_send, ev))
                        audioRoomFragment.get().hideSendView();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The field's window position from getLocationInWindow is compared with the event coordinates
     * using strict bounds. For example, with left 100 and width 200, a touch at x 150 counts as
     * inside, while x 100 or x 300 counts as outside. A focused view that is not an EditText
     * returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Runs the same strict box test as isShouldHideInput, but for any view, with no EditText
     * check.
     */
    private boolean isShouldHideInput2(View v, MotionEvent event) {
        int[] leftTop = {0, 0};
        //获取当前的location位置
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    /**
     * Acts only when AudioService holds room data. It stores the minimized flag, that room object
     * and the service's room id through SPUtils, then adds the floating view using the room's
     * cover image. The saved data comes from the service, not from roomInfo.
     */
    public void setFloatingViewData() {
        if (AudioService.getInstance() != null && AudioService.getInstance().getAudioRoomData() != null) {
            LogUtils.showLogI(TAG, "测试 浮窗数据 AudioService:成功");
            SPUtils.put("isMin", true);//把直播设置成最小化
            SPUtils.saveObject("audioRoomData", AudioService.getInstance().getAudioRoomData());
            SPUtils.put(ROOM_ID_KEY, AudioService.getInstance().getRoomId());
            FloatingView.get().add().icon(AudioService.getInstance().getAudioRoomData().getCoverImage());
            if (AudioService.getInstance() != null && AudioService.getInstance().getAudioRoomData() != null) {
                LogUtils.showLogI(TAG, "测试 浮窗数据 icon: " + AudioService.getInstance().getAudioRoomData().getCoverImage());
            } else {
                LogUtils.showLogI(TAG, "测试 浮窗数据 icon: 失败");
            }
        }
    }

    private void initArguments() {
        // The intent extra takes priority; when it is empty, the service's current room id is
        // used. If both are empty, roomId stays empty and getRoomDetail sends no request.
        roomId = getIntent().getStringExtra(ROOM_ID_KEY);
        if (TextUtils.isEmpty(roomId))
            roomId = AudioService.getInstance().getRoomId();
    }


    private void initViewPager() {
        // isInitView is set first, and the previous audio fragment's view is torn down before a
        // new fragment is created. Pages are ordered rank, audio, user list. An offscreen limit of
        // 2 keeps all three pages alive, and starting on item 1 shows the audio page first.
        isInitView = true;
        view_pager.removeAllViews();
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabIndicators = new ArrayList<>();
        tabIndicators.add("0");
        tabIndicators.add("1");
        tabIndicators.add("2");

        if (audioRoomFragment != null && audioRoomFragment.get() != null)
            audioRoomFragment.get().onDestroyView();

        audioRoomFragment = new WeakReference<>(setAudioFragment());

        //展示前端背景动画
        audioRoomFragment.get().setSvgListener(giftList -> setGorgeousGift(giftList));
        audioRoomFragment.get().roomId = this.roomId;
        fragmentList.add(instantiateFragment(view_pager, 0, RankFragment.newInstance(this.roomId)));
        fragmentList.add(instantiateFragment(view_pager, 1, audioRoomFragment.get()));
        fragmentList.add(instantiateFragment(view_pager, 2, UserListDialogFragment.newInstance(this.roomId)));

        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(new ExclusiveEventAdapter<>(getSupportFragmentManager(), fragmentList, tabIndicators));
        view_pager.setCurrentItem(1);
    }

    public abstract BaseAudioRoomFragment2 setAudioFragment();

    /**
     * 实例化Fragment，增加缓存
     *
     * @param viewPager viewPager
     * @param position  current fragment position
     * @param fragment  要实例化的Fragment
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment fragment) {
        // Builds a tag of the form "BaseAudioRoomActivity2:<pager id>:<position>" (for example,
        // "BaseAudioRoomActivity2:42:1" for the audio page). A fragment already registered under
        // that tag is reused; otherwise the newly created one is returned.
        String name = "BaseAudioRoomActivity2:" + viewPager.getId() + ":" + position;
        Fragment f = getSupportFragmentManager().findFragmentByTag(name);
        if (f != null) return f;
        return fragment;
    }

    /**
     * 加载前端动画
     *
     */
    private void initGorgeousGift() {
        // The list is created before the callback is attached, so setGorgeousGift has somewhere to
        // queue. setCallback is called on svgGorgeous directly, so that view must already be bound
        // when initView reaches here.
        svgGorgeousList = new LinkedList<>();//礼物播放列表
        svgGorgeous.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                //礼物播放器销毁时遇到null
                if (!APPUtil.checkActivityNull(BaseAudioRoomActivity2.this)
                        && svgGorgeousList != null && svgGorgeousList.size() > 0) {
                    svgGorgeousList.remove(0);
                    if (svgGorgeousList.size() > 0 && svgGorgeous != null) {
                        svgGorgeous.setBackgroundColor(Color.parseColor("#48000000"));
                        SvgMoveUtil.showGorgeousGift(BaseAudioRoomActivity2.this, svgGorgeous, svgGorgeousList.get(0));
                    } else {
                        svgGorgeous.setBackgroundColor(Color.parseColor("#00000000"));//设置透明颜色
                        if (audioRoomFragment != null && audioRoomFragment.get() != null)
                            audioRoomFragment.get().showGiftListRemove();//清除必要数据
                    }
                } else if (svgGorgeous != null) {
                    svgGorgeous.setBackgroundColor(Color.parseColor("#00000000"));//设置透明颜色
                    if (audioRoomFragment != null && audioRoomFragment.get() != null)
                        audioRoomFragment.get().showGiftListRemove();//清除必要数据
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });
    }

    /**
     * 初始化FragmentView
     */
    private void initFragmentView(AudioRoomData audioRoomData) {
        initViewPager();//初始化音频播放fragment
        setRoomViewData(audioRoomData);//房间数据
    }

    /**
     * 房间详情信息还回之后的处理
     */
    public void initDataAfterGetDetail(String json) {
        // Only the INIT response comes through here; UPDATE responses go straight to
        // setRoomViewData(String) and skip the checks.
        checkRoomData(json);
    }

    /**
     * 检查房间数据
     */
    private void checkRoomData(String json) {
        // The generic envelope type is captured through a TypeToken subclass. Missing data shows a
        // toast and closes the screen before any view is built.
        BaseObjectBean<AudioRoomData> audioRoomDataModel = parseJsonToBean(
                json, new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
        roomInfo = audioRoomDataModel.getData();

        if (roomInfo == null) {
            ToastUtils.show("房间信息为空");
            finish();
            return;
        }
        checkRoomPassword(roomInfo);
    }

    /**
     * 检查房间密码
     */
    private void checkRoomPassword(AudioRoomData audioRoomData) {
        // The owner, matched by comparing the app user id with the room userId as strings, always
        // enters. Flag 0 enters directly. Flag 1 skips the dialog only when the room has a
        // non-empty password and AudioService already holds a room with the same id; otherwise the
        // dialog is shown. Any other flag value builds nothing.
        if (TextUtils.equals(User.getAppUserId(), String.valueOf(audioRoomData.getUserId()))) {//房主
            initFragmentView(audioRoomData);
        } else {
            if(audioRoomData.getIsNeedPasswordFlag() == 0){
                initFragmentView(audioRoomData);
            }else if(audioRoomData.getIsNeedPasswordFlag() == 1){
                if (AudioService.getInstance() != null && AudioService.getInstance().getAudioRoomData() != null
                        && !TextUtils.isEmpty(audioRoomData.getRoomPassword())
                        && audioRoomData.getId() == AudioService.getInstance()
                        .getAudioRoomData().getId()) {
                    initFragmentView(audioRoomData);
                } else showPasswordDialog();
            }
        }
    }

    /**
     * 设置房间基础内容
     */
    public void setRoomViewData(String json) {
        // Overwrites roomInfo with the fresh response before refreshing, because the no-argument
        // overload reads the field rather than a parameter.
        BaseObjectBean<AudioRoomData> audioRoomDataModel = parseJsonToBean(json,
                new TypeToken<BaseObjectBean<AudioRoomData>>() {
                }.getType());
        roomInfo = audioRoomDataModel.getData();
        setRoomViewData(roomInfo);
    }

    /**
     * 设置房间基础内容
     */
    public void setRoomViewData(AudioRoomData audioRoomData) {
        // The shared header is filled first, then the subclass applies its own room data.
        setRoomViewData();
        initRoomData(audioRoomData);
    }

    private void setRoomViewData() {
        // The lock icon is visible only for password flag 1; every other value hides it.
        tv_room_name.setText(roomInfo.getName());
        tv_room_user_id.setText("ID：" + roomInfo.getUserId());
        ImageUtils.loadImageKeep(this, roomInfo.getTagUrl(), iv_room_tag);
        ImageUtils.loadImageKeep(this, roomInfo.getWallpaper(), iv_bg, R.mipmap.audio_background);
        if(roomInfo.getIsNeedPasswordFlag() == 1){
            iv_audio_room_lock.setVisibility(View.VISIBLE);
        }else {
            iv_audio_room_lock.setVisibility(View.GONE);
        }
    }

    /**
     * 用户反馈
     */
    private void clickReportRoom() {
        if (roomInfo != null)
            UserReportActivity.newInstance(this, String.valueOf(roomInfo.getUserId()));
    }

    /**
     * 显示密码界面
     */
    private void showPasswordDialog() {
        // The dialog receives the expected password. On success the room is built from roomInfo.
        // On cancel the floating window is saved and MainActivity is opened, but this activity is
        // not finished here.
        RoomPasswordDialog.getInstance(roomInfo.getRoomPassword(), new RoomPasswordDialog.OnPasswordListener() {
            @Override
            public void OnSuccess(String password) {
                initFragmentView(roomInfo);
            }

            @Override
            public void OnCancel() {
                setFloatingViewData();
                startActivity(new Intent(BaseAudioRoomActivity2.this, MainActivity.class));
            }
        }).show(getSupportFragmentManager(), "BaseAudioRoomActivity2");
    }

    /**
     * 关闭房间弹框
     */
    private void showAudioRoomCloseDialog() {
        // Confirming the close dialog releases the audio fragment; the activity itself is not
        // finished here.
        AudioRoomCloseDialog.getInstance(() -> {
            if (audioRoomFragment != null && audioRoomFragment.get() != null)
                audioRoomFragment.get().release();
        }).show(getSupportFragmentManager(), "BaseAudioRoomActivity2");
    }

    /**
     * 房间数据回来之后就行赋值
     *
     * @param data Intent
     */
    private void setRoomComeBackData(Intent data) {
        // Reads the "name", "tag" and "tagUrl" extras. The tag replaces only the first entry of a
        // non-empty tag list. Only the header is refreshed; initRoomData is not called again.
        if (data == null || roomInfo == null) return;
        String roomName = data.getStringExtra("name");
        String tag = data.getStringExtra("tag");
        String tagUrl = data.getStringExtra("tagUrl");
        roomInfo.setName(roomName);
        roomInfo.setTagUrl(tagUrl);
        if (roomInfo.getTags() != null && roomInfo.getTags().size() > 0)
            roomInfo.getTags().set(0, tag);
        setRoomViewData();
    }

    /**
     * 高贵礼物播放逻辑
     */
    private void setGorgeousGift(List<SendGiftBean> giftBeanList) {
        // Each gift with a non-empty play icon is appended, and playback starts only when the list
        // grows from empty to one entry. For example, with an empty list and a batch of three, the
        // first gift starts and the other two wait for onFinished.
        if (giftBeanList != null && svgGorgeousList != null) {
            for (SendGiftBean sendGiftBean : giftBeanList) {
                if (!TextUtils.isEmpty(sendGiftBean.getPlayIcon())) {
                    svgGorgeousList.add(sendGiftBean.getPlayIcon());
                    if (svgGorgeousList.size() == 1 && svgGorgeous != null) {
                        svgGorgeous.setBackgroundColor(Color.parseColor("#48000000"));
                        SvgMoveUtil.showGorgeousGift(BaseAudioRoomActivity2.this, svgGorgeous, sendGiftBean.getPlayIcon());
                    }
                }
            }
        }
    }

    /**
     * 全站礼物值的播放逻辑
     */
    public void showAllRoomGift(AllSiteGiftBean allSiteGiftBean) {
        // The queue size is checked before adding: a non-empty queue means a banner is already
        // playing and its finish callback will advance the queue. Playback is started here only if
        // the queue was empty and now holds something.
        if (allSiteGiftBean==null) return;
        boolean isShow = false;
        if (SvgAllManage.getAllRoomGiftSvgList().size() > 0) isShow = true;//正在播放动画
        SvgAllManage.addAllRoomGiftData(allSiteGiftBean);
        if (!isShow && SvgAllManage.getAllRoomGiftSvgList().size() > 0)
            showAllRoomGift(SvgAllManage.getAllRoomGiftSvgList().get(0));
    }

    /**
     * 显示动画播放
     */
    private void showAllRoomGift(AllRoomGiftSvg allRoomGiftSvg) {
        // A null entry is dropped, and the next entry is tried recursively. This repeats until a
        // playable entry is found or the queue is empty.
        if (allRoomGiftSvg == null) {
            if (SvgAllManage.getAllRoomGiftSvgList().size() > 0)
                SvgAllManage.getAllRoomGiftSvgList().remove(0);
            if (SvgAllManage.getAllRoomGiftSvgList().size() > 0)
                showAllRoomGift(SvgAllManage.getAllRoomGiftSvgList().get(0));
            return;
        }
        SvgMoveUtil.showAllRoomGift(BaseAudioRoomActivity2.this,
                svg_all_view,
                allRoomGiftSvg.getUrl(),
                allRoomGiftSvg.getGift(),
                allRoomGiftSvg.getNumber(),
                allRoomGiftSvg.getWords(),
                new SvgMoveUtil.OnPlaySvgListener() {
                    @Override
                    public void playError() {
                    }

                    @Override
                    public void playException() {
                    }
                });
        // The finish callback and the click listener are registered again on every call. Finishing
        // removes the head, hides the view and plays the next entry if one is queued.
        svg_all_view.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                if (SvgAllManage.getAllRoomGiftSvgList().size() > 0) {
                    SvgAllManage.getAllRoomGiftSvgList().remove(0);
                    if (svg_all_view != null)
                        svg_all_view.setVisibility(View.GONE);
                }
                if (SvgAllManage.getAllRoomGiftSvgList().size() > 0)
                    showAllRoomGift(SvgAllManage.getAllRoomGiftSvgList().get(0));
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });
        svg_all_view.setOnClickListener(v -> {
                // Tapping the banner opens the room of the head entry, but only when that room
                // differs from the current one.
                if (SvgAllManage.getAllRoomGiftSvgList().size() > 0 && roomInfo != null
                        && (SvgAllManage.getAllRoomGiftSvgList().get(0).getRoomId() != roomInfo.getId()))
                    IntoAudioRoomUtil.intoAudioRoom(BaseAudioRoomActivity2.this, SvgAllManage.getAllRoomGiftSvgList().get(0).getRoomId(),
                            SvgAllManage.getAllRoomGiftSvgList().get(0).getUserId());
            });
    }

    /**
     * 停止播放
     */
    public void clearAudio() {
        // Passing false to registerObserver on the audio fragment is how playback is stopped;
        // nothing happens if the fragment is gone.
        if (audioRoomFragment != null && audioRoomFragment.get() != null)
            audioRoomFragment.get().registerObserver(false);
    }

    /**
     * 获取房间信息，更新状态
     */
    public void updateRoomData() {
        getRoomDetail(VOICE_ROOM_DETAIL_UPDATE_KEY);
    }

    /**
     * 获取房间信息
     *
     * @param requestType 获取信息的流程标识
     */
    public void getRoomDetail(int requestType) {
        // No request is sent when roomId is empty. The request type is handed back in onSuccess to
        // choose between the init and update handling.
        if (TextUtils.isEmpty(roomId)) return;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", roomId);
        mGetRequest.requestGet("http://203.0.113.1:81/voice-room/detail", hashMap, this, requestType);
    }


    /**
     * 悬浮关注
     */
    public void setFanFollow() {
        // Follows the room owner by userId. The only caller, onClick, has already checked
        // roomInfo, and success is handled in onSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", roomInfo.getUserId() + "");
        postHttp("http://203.0.113.1:81/fan/follow", map);
    }

}
