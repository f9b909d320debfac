/*
 * Binds the views of an AuthDetailActivity layout into the activity's fields and routes clicks on
 * five of them to its onViewClicked method. The constructor looks up each view in the source
 * through the Finder. A lookup fails at once if a required view is missing or has the wrong type.
 * The five clickable views are also kept in private fields of this binding. unbind clears every
 * target field, detaches those five listeners and drops the target, so it can succeed only once
 * per binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Generic over T so the same binding fills the fields when the bound object is a subclass of
 * AuthDetailActivity.
 */
public class AuthDetailActivity_ViewBinding<T extends AuthDetailActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared, which unbind checks
     * before doing anything.
     */
    protected T target;

    /**
     * Keeps the attention_text view so unbind can remove the click listener set on it.
     */
    private View view2131296374;

    /**
     * Keeps the edit_info view for the same listener removal in unbind.
     */
    private View view2131296684;

    /**
     * Keeps the video_chat view for listener removal in unbind.
     */
    private View view2131298052;

    /**
     * Keeps the chat view for listener removal in unbind.
     */
    private View view2131296553;

    /**
     * Keeps the auth_back view for listener removal in unbind.
     */
    private View view2131296379;

    /**
     * target is final because each anonymous click listener below captures it; source is the
     * object the Finder searches for views.
     */
    public AuthDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Reused for every view that is both a field and a click source, since those are first
        // found as a plain View and only then cast.
        View view;
        // Each required lookup throws with the quoted description if the id is absent from the
        // layout. A layout edit that drops a view therefore fails here instead of leaving a null
        // field.
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", XTabLayout.class);
        // Bound as a plain View with no cast, so any view type at parent_call satisfies it.
        target.mParentCall = finder.findRequiredView(source, R.id.parent_call, "field 'mParentCall'");
        target.mNickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mSex = finder.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", ImageView.class);
        target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
        target.mHeight = finder.findRequiredViewAsType(source, R.id.height, "field 'mHeight'", TextView.class);
        target.mCallCompletingRate = finder.findRequiredViewAsType(source, R.id.call_completing_rate, "field 'mCallCompletingRate'", TextView.class);
        target.mReward = finder.findRequiredViewAsType(source, R.id.reward, "field 'mReward'", TextView.class);
        target.mDesign = finder.findRequiredViewAsType(source, R.id.design, "field 'mDesign'", TextView.class);
        target.mTag = finder.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
        target.mTag2 = finder.findRequiredViewAsType(source, R.id.tag2, "field 'mTag2'", TextView.class);
        target.mTag3 = finder.findRequiredViewAsType(source, R.id.tag3, "field 'mTag3'", TextView.class);
        // Found as View first because the same instance must both fill mAttentionText and receive
        // the listener. The description names both the field and the method, so a missing view
        // reports both.
        view = finder.findRequiredView(source, R.id.attention_text, "field 'mAttentionText' and method 'onViewClicked'");
        target.mAttentionText = finder.castView(view, R.id.attention_text, "field 'mAttentionText'", TextView.class);
        // Stored so unbind can detach this listener later; the target field alone is not used for
        // that.
        view2131296374 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. All five clickable views share
        // onViewClicked, so that method must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id is main_viewpager but the view must be a Banner, or the typed lookup throws.
        target.mViewpager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewpager'", Banner.class);
        target.mStatus = finder.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
        target.mParentStatus = finder.findRequiredView(source, R.id.parent_status, "field 'mParentStatus'");
        // Same find, cast and listen sequence for edit_info, which also reports to onViewClicked.
        view = finder.findRequiredView(source, R.id.edit_info, "field 'mEditInfo' and method 'onViewClicked'");
        target.mEditInfo = finder.castView(view, R.id.edit_info, "field 'mEditInfo'", ImageView.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recycler sits at the generic id recycler_view; search by that id when tracing
        // mVideoRecycler in the layout.
        target.mVideoRecycler = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mVideoRecycler'", RecyclerView.class);
        target.mUserInfo = finder.findRequiredViewAsType(source, R.id.ll_userInfo, "field 'mUserInfo'", LinearLayout.class);
        target.mUserId = finder.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
        target.mFootView = finder.findRequiredViewAsType(source, R.id.foot_view, "field 'mFootView'", LinearLayout.class);
        // video_chat clicks go to the same shared onViewClicked.
        view = finder.findRequiredView(source, R.id.video_chat, "field 'video_chat' and method 'onViewClicked'");
        target.video_chat = finder.castView(view, R.id.video_chat, "field 'video_chat'", LinearLayout.class);
        view2131298052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // chat is the fourth clickable view wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.chat, "field 'chat' and method 'onViewClicked'");
        target.chat = finder.castView(view, R.id.chat, "field 'chat'", LinearLayout.class);
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llVideChatInfo = finder.findRequiredViewAsType(source, R.id.llVideChatInfo, "field 'llVideChatInfo'", LinearLayout.class);
        target.rlTop = finder.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        // A second XTabLayout at tab_layout2, separate from mTabLayout at tab_layout; both must
        // exist in the layout.
        target.mtabLayout2 = finder.findRequiredViewAsType(source, R.id.tab_layout2, "field 'mtabLayout2'", XTabLayout.class);
        target.llFakeTab = finder.findRequiredViewAsType(source, R.id.llFakeTab, "field 'llFakeTab'", LinearLayout.class);
        // slInfo must be the app's ObservableScrollView, not a plain ScrollView, or the typed
        // lookup throws.
        target.slInfo = finder.findRequiredViewAsType(source, R.id.slInfo, "field 'slInfo'", ObservableScrollView.class);
        target.llParentTitle = finder.findRequiredViewAsType(source, R.id.llParentTitle, "field 'llParentTitle'", LinearLayout.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llTitle = finder.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        // auth_back is the fifth and last clickable view; its listener also calls onViewClicked.
        view = finder.findRequiredView(source, R.id.auth_back, "field 'auth_back' and method 'onViewClicked'");
        target.auth_back = finder.castView(view, R.id.auth_back, "field 'auth_back'", ImageView.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewFakeTop = finder.findRequiredViewAsType(source, R.id.viewFakeTop, "field 'viewFakeTop'", LinearLayout.class);
        // The field videlLl maps to id video_ll; the names differ, so search by id when tracing
        // it.
        target.videlLl = finder.findRequiredViewAsType(source, R.id.video_ll, "field 'videlLl'", LinearLayout.class);
        target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.llParent = finder.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        target.viewStatusIcon = finder.findRequiredView(source, R.id.viewStatusIcon, "field 'viewStatusIcon'");
        target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
        target.sexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.videoNum = finder.findRequiredViewAsType(source, R.id.video_num, "field 'videoNum'", TextView.class);
        target.moreMenu = finder.findRequiredViewAsType(source, R.id.more_menu, "field 'moreMenu'", ImageView.class);
        target.fansCount = finder.findRequiredViewAsType(source, R.id.fansCount, "field 'fansCount'", TextView.class);
        target.followCount = finder.findRequiredViewAsType(source, R.id.followCount, "field 'followCount'", TextView.class);
        target.emptyTag = finder.findRequiredViewAsType(source, R.id.empty_tag, "field 'emptyTag'", TextView.class);
        target.emptyData = finder.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
        // If any lookup above throws, the constructor aborts and returns no Unbinder, while
        // listeners already attached stay on their views.
        target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the null check and all the clearing below use one reference.
        T target = this.target;
        // A second call throws, because the first call nulls the target field at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field means the activity no longer holds its views after unbind,
        // even if the activity object lives on.
        target.mTabLayout = null;
        target.mParentCall = null;
        target.mNickname = null;
        target.mAddress = null;
        target.mSex = null;
        target.mAge = null;
        target.mHeight = null;
        target.mCallCompletingRate = null;
        target.mReward = null;
        target.mDesign = null;
        target.mTag = null;
        target.mTag2 = null;
        target.mTag3 = null;
        target.mAttentionText = null;
        target.mViewpager = null;
        target.mStatus = null;
        target.mParentStatus = null;
        target.mEditInfo = null;
        target.mVideoRecycler = null;
        target.mUserInfo = null;
        target.mUserId = null;
        target.mFootView = null;
        target.video_chat = null;
        target.chat = null;
        target.llVideChatInfo = null;
        target.rlTop = null;
        target.mtabLayout2 = null;
        target.llFakeTab = null;
        target.slInfo = null;
        target.llParentTitle = null;
        target.tvTitle = null;
        target.llTitle = null;
        target.auth_back = null;
        target.viewFakeTop = null;
        target.videlLl = null;
        target.viewLine = null;
        target.llParent = null;
        target.viewStatusIcon = null;
        target.sexRl = null;
        target.sexTv = null;
        target.videoNum = null;
        target.moreMenu = null;
        target.fansCount = null;
        target.followCount = null;
        target.emptyTag = null;
        target.emptyData = null;
        target.smartRefreshLayout = null;

        // Removing each listener drops the anonymous listener, which holds the target, from views
        // that may outlive this binding.
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131298052.setOnClickListener(null);
        view2131298052 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;

        // Cleared last; this is what makes any later unbind call throw.
        this.target = null;
    }
}
