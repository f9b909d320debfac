/*
 * Connects the anchor detail layout to the fields of an AnchorDetailActivity under the ButterKnife
 * binding contract. The constructor looks up each view by resource id in the given source through
 * the Finder and stores it in the matching target field. For five of those views it also installs
 * a debouncing click listener that forwards to target.onViewClicked, and it keeps the raw view
 * here. unbind reverses this work: it nulls every bound field, detaches the five listeners, then
 * drops the target. A binding object therefore serves one bind and one unbind.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.view.ObservableScrollView;
import com.cn.obbedex.view.text.MarqueTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AnchorDetailActivity_ViewBinding<T extends AnchorDetailActivity> implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared as the last step of
     * unbind, so a null value means the bindings were already released.
     */
    protected T target;

    /**
     * The five views below are the ones given click listeners. They are held apart from the
     * target's fields so unbind can still reach them to call setOnClickListener(null). Each is
     * non-null from construction until unbind clears it.
     */
    private View edProfileBtListenerView;
    private View authBackListenerView;
    private View editInfoListenerView;
    private View btFlowwListenerView;
    private View btSendmessageListenerView;

    /**
     * Every lookup here is required, so the Finder throws as soon as an id is absent from the
     * source or a view has the wrong class. The quoted string names the field, and the method
     * where there is one, in that error. A failure part-way through leaves the fields assigned
     * before it already set on the target.
     */
    public AnchorDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the class check in one step. A layout that
        // uses another widget class for foot_view therefore fails here rather than on first use.
        target.mFootView = finder.findRequiredViewAsType(source, R.id.foot_view, "field 'mFootView'", LinearLayout.class);
        View view;
        // For clickable views the lookup and the cast are split, because the raw View is needed
        // both for the typed field and for attaching the listener below.
        view = finder.findRequiredView(source, R.id.ed_profile_bt, "field 'edProfileBt' and method 'onViewClicked'");
        target.edProfileBt = finder.castView(view, R.id.ed_profile_bt, "field 'edProfileBt'", TextView.class);
        // Kept so unbind can remove this listener even after the target field has been nulled.
        edProfileBtListenerView = view;
        // DebouncingOnClickListener ignores further clicks, on any view using this listener class,
        // until a runnable posted after the first click has run on the main thread. Rapid double
        // taps therefore reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same onViewClicked with the clicked view as
                // argument, so the handler has to tell them apart, for example by getId().
                target.onViewClicked(p0);
            }
        });
        target.callBt = finder.findRequiredViewAsType(source, R.id.call_bt, "field 'callBt'", LinearLayout.class);
        // mainViewpager is checked against Banner.class, so the layout must place a Banner widget
        // at main_viewpager.
        target.mainViewpager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", Banner.class);
        target.llStars = finder.findRequiredViewAsType(source, R.id.ll_stars, "field 'llStars'", ImageView.class);
        target.rlTop = finder.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserId = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
        target.follow = finder.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
        target.tvFollNum = finder.findRequiredViewAsType(source, R.id.tv_foll_num, "field 'tvFollNum'", TextView.class);
        target.fans = finder.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        target.tvFansNum = finder.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.reward = finder.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
        target.callCompletingRate = finder.findRequiredViewAsType(source, R.id.call_completing_rate, "field 'callCompletingRate'", TextView.class);
        target.llVideChatInfo = finder.findRequiredViewAsType(source, R.id.llVideChatInfo, "field 'llVideChatInfo'", LinearLayout.class);
        target.design = finder.findRequiredViewAsType(source, R.id.design, "field 'design'", TextView.class);
        target.emptyTag = finder.findRequiredViewAsType(source, R.id.empty_tag, "field 'emptyTag'", TextView.class);
        target.tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.tag2 = finder.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
        target.tag3 = finder.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
        target.emptyData = finder.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
        target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.height = finder.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.llUserInfo = finder.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'llUserInfo'", LinearLayout.class);
        target.videoNum = finder.findRequiredViewAsType(source, R.id.video_num, "field 'videoNum'", TextView.class);
        target.videoLl = finder.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
        // The field name and the id differ here: mVideoRecycler is bound to R.id.recycler_view.
        // Renaming either side must keep this pairing.
        target.mVideoRecycler = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mVideoRecycler'", RecyclerView.class);
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.slInfo = finder.findRequiredViewAsType(source, R.id.slInfo, "field 'slInfo'", ObservableScrollView.class);
        target.viewFakeTop = finder.findRequiredViewAsType(source, R.id.viewFakeTop, "field 'viewFakeTop'", LinearLayout.class);
        // Same split lookup as for ed_profile_bt. authBack keeps the ImageView cast, while
        // authBackListenerView keeps the raw view for unbind.
        view = finder.findRequiredView(source, R.id.auth_back, "field 'authBack' and method 'onViewClicked'");
        target.authBack = finder.castView(view, R.id.auth_back, "field 'authBack'", ImageView.class);
        authBackListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onViewClicked'");
        target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'", ImageView.class);
        editInfoListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moreMenu = finder.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", ImageView.class);
        target.llTitle = finder.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", RelativeLayout.class);
        // findRequiredView is used without a type argument, so viewLine accepts any View subclass
        // in the layout.
        target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.tabLayout2 = finder.findRequiredViewAsType(source, R.id.tab_layout2, "field 'tabLayout2'", XTabLayout.class);
        target.llFakeTab = finder.findRequiredViewAsType(source, R.id.llFakeTab, "field 'llFakeTab'", LinearLayout.class);
        target.llParentTitle = finder.findRequiredViewAsType(source, R.id.llParentTitle, "field 'llParentTitle'", LinearLayout.class);
        target.llParent = finder.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.bt_floww, "field 'btFloww' and method 'onViewClicked'");
        target.btFloww = finder.castView(view, R.id.bt_floww, "field 'btFloww'", TextView.class);
        btFlowwListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_sendmessage, "field 'btSendmessage' and method 'onViewClicked'");
        target.btSendmessage = finder.castView(view, R.id.bt_sendmessage, "field 'btSendmessage'", TextView.class);
        btSendmessageListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.parentCall = finder.findRequiredViewAsType(source, R.id.parent_call, "field 'parentCall'", LinearLayout.class);
        target.live_ani = finder.findRequiredViewAsType(source, R.id.live_ani, "field 'live_ani'", ImageView.class);
        target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tag_img = finder.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
        target.tag_box = finder.findRequiredViewAsType(source, R.id.tag_box, "field 'tag_box'", LinearLayout.class);
        target.rv_gift_wall = finder.findRequiredViewAsType(source, R.id.rv_gift_wall, "field 'rv_gift_wall'", RecyclerView.class);
        target.tv_gift_wall_title = finder.findRequiredViewAsType(source, R.id.tv_gift_wall_title, "field 'tv_gift_wall_title'", TextView.class);
        target.ll_age = finder.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.ll_address = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.iv_charm = finder.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);
        target.rv_photo_album = finder.findRequiredViewAsType(source, R.id.rv_photo_album, "field 'rv_photo_album'", RecyclerView.class);
        target.ll_follow_into = finder.findRequiredViewAsType(source, R.id.ll_follow_into, "field 'll_follow_into'", LinearLayout.class);
        target.iv_avatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        // tv_in_the_room must be a MarqueTextView in the layout, so a plain TextView at that id
        // fails the class check.
        target.tv_in_the_room = finder.findRequiredViewAsType(source, R.id.tv_in_the_room, "field 'tv_in_the_room'", MarqueTextView.class);
        target.iv_real_name = finder.findRequiredViewAsType(source, R.id.iv_real_name, "field 'iv_real_name'", ImageView.class);
    }

    /**
     * Releases the references taken in the constructor. It must run exactly once, and afterwards
     * the binding is unusable.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws IllegalStateException, because the first call sets
        // target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every field assigned in the constructor is nulled, so after unbind the activity holds no
        // view references. Any later use of these fields raises a NullPointerException. A field
        // added to the constructor needs a matching line here.
        target.mFootView = null;
        target.edProfileBt = null;
        target.callBt = null;
        target.mainViewpager = null;
        target.llStars = null;
        target.rlTop = null;
        target.tvUserName = null;
        target.tvUserId = null;
        target.sex = null;
        target.follow = null;
        target.tvFollNum = null;
        target.fans = null;
        target.tvFansNum = null;
        target.tabLayout = null;
        target.reward = null;
        target.callCompletingRate = null;
        target.llVideChatInfo = null;
        target.design = null;
        target.emptyTag = null;
        target.tag = null;
        target.tag2 = null;
        target.tag3 = null;
        target.emptyData = null;
        target.age = null;
        target.height = null;
        target.address = null;
        target.llUserInfo = null;
        target.videoNum = null;
        target.videoLl = null;
        target.mVideoRecycler = null;
        target.smartRefreshLayout = null;
        target.slInfo = null;
        target.viewFakeTop = null;
        target.authBack = null;
        target.tvTitle = null;
        target.editInfo = null;
        target.moreMenu = null;
        target.llTitle = null;
        target.viewLine = null;
        target.tabLayout2 = null;
        target.llFakeTab = null;
        target.llParentTitle = null;
        target.llParent = null;
        target.btFloww = null;
        target.btSendmessage = null;
        target.parentCall = null;
        target.live_ani = null;
        target.tv_level = null;
        target.tag_img = null;
        target.tag_box = null;
        target.rv_gift_wall = null;
        target.tv_gift_wall_title = null;
        target.ll_age = null;
        target.ll_address = null;
        target.iv_charm = null;
        target.rv_photo_album = null;
        target.ll_follow_into = null;
        target.iv_avatar = null;
        target.tv_in_the_room = null;
        target.iv_real_name = null;

        // Listeners are removed through the saved views, since the target fields above are already
        // null. This also drops each listener's reference to the target.
        edProfileBtListenerView.setOnClickListener(null);
        edProfileBtListenerView = null;
        authBackListenerView.setOnClickListener(null);
        authBackListenerView = null;
        editInfoListenerView.setOnClickListener(null);
        editInfoListenerView = null;
        btFlowwListenerView.setOnClickListener(null);
        btFlowwListenerView = null;
        btSendmessageListenerView.setOnClickListener(null);
        btSendmessageListenerView = null;

        // Cleared last, so the null check at the top of unbind only trips after a complete unbind.
        this.target = null;
    }
}
