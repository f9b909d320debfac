/*
 * Binds the user-detail screen's views into fields of a UserDetailActivity and routes clicks on
 * five views to that activity's single onViewClicked handler. unbind undoes all of it. The
 * constructor looks up each view by resource id in source through the Finder and casts it to the
 * field's type. A missing or wrongly typed required view makes the lookup throw rather than leave
 * the field null. The views that get click listeners are also kept in private fields so unbind can
 * detach their listeners later. unbind works once after construction; a second call throws
 * IllegalStateException.
 */
package com.cn.obbedex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.cn.obbedex.R;
import com.cn.obbedex.view.ObservableScrollView;

public class UserDetailActivity_ViewBinding<T extends UserDetailActivity> implements Unbinder {
    /**
     * The activity whose fields are bound; it stays set until unbind, and null afterwards marks
     * the bindings as cleared.
     */
    protected T target;

    /**
     * This and the next four fields hold the raw click-target views only so unbind can remove
     * their listeners. Without them the listeners, which capture target, would stay attached.
     */
    private View authBackClickView;

    private View editInfoClickView;

    private View edProfileBtClickView;

    private View btFlowClickView;

    private View btSendMessageClickView;

    /**
     * Runs the lookups in the order shown, so the first missing view stops binding there and the
     * fields after it stay unset. The string passed with each lookup names the field or method
     * only for the error message.
     */
    public UserDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.imgAvater = finder.findRequiredViewAsType(source, R.id.img_avater, "field 'imgAvater'", ImageView.class);
        target.rlTop = finder.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserId = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.sex = finder.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
        target.sexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
        target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.follow = finder.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
        target.tvFollNum = finder.findRequiredViewAsType(source, R.id.tv_foll_num, "field 'tvFollNum'", TextView.class);
        target.fans = finder.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
        target.tvFansNum = finder.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.rlUser = finder.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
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
        target.llBottomWhite = finder.findRequiredViewAsType(source, R.id.llBottomWhite, "field 'llBottomWhite'", LinearLayout.class);
        target.slInfo = finder.findRequiredViewAsType(source, R.id.slInfo, "field 'slInfo'", ObservableScrollView.class);
        target.viewFakeTop = finder.findRequiredViewAsType(source, R.id.viewFakeTop, "field 'viewFakeTop'", LinearLayout.class);
        // Views that are both a field and a click target are fetched as a plain View first, then
        // cast separately. This keeps the uncast reference for the listener and for
        // authBackClickView.
        View view = finder.findRequiredView(source, R.id.auth_back, "field 'authBack' and method 'onViewClicked'");
        target.authBack = finder.castView(view, R.id.auth_back, "field 'authBack'", ImageView.class);
        authBackClickView = view;
        // ButterKnife's debouncing listener drops further clicks until the pending one has been
        // handled, so a fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click targets call the same handler, so onViewClicked has to tell them
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onViewClicked'");
        target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'", ImageView.class);
        editInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitle = finder.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        // viewLine is bound as a plain View, so no cast or type check is made for it.
        target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.tabLayout2 = finder.findRequiredViewAsType(source, R.id.tab_layout2, "field 'tabLayout2'", XTabLayout.class);
        target.llFakeTab = finder.findRequiredViewAsType(source, R.id.llFakeTab, "field 'llFakeTab'", LinearLayout.class);
        target.llParentTitle = finder.findRequiredViewAsType(source, R.id.llParentTitle, "field 'llParentTitle'", LinearLayout.class);
        target.llParent = finder.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.ed_profile_bt, "field 'edProfileBt' and method 'onViewClicked'");
        target.edProfileBt = finder.castView(view, R.id.ed_profile_bt, "field 'edProfileBt'", Button.class);
        edProfileBtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_coins = finder.findRequiredViewAsType(source, R.id.tv_coins, "field 'tv_coins'", TextView.class);
        target.call_bt = finder.findRequiredViewAsType(source, R.id.call_bt, "field 'call_bt'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.bt_floww, "field 'bt_floww' and method 'onViewClicked'");
        target.bt_floww = finder.castView(view, R.id.bt_floww, "field 'bt_floww'", Button.class);
        btFlowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tag_img = finder.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
        target.tag_box = finder.findRequiredViewAsType(source, R.id.tag_box, "field 'tag_box'", LinearLayout.class);
        // bt_sendmessage gets a click listener but no field. The activity can only reach it
        // through the View passed to onViewClicked.
        view = finder.findRequiredView(source, R.id.bt_sendmessage, "method 'onViewClicked'");
        btSendMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every bound field and detaches all five click listeners. The fields are only safe to
     * use between construction and this call.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails the check above
        // instead of running the clean-up twice.
        this.target = null;

        target.imgAvater = null;
        target.rlTop = null;
        target.tvUserName = null;
        target.tvUserId = null;
        target.sex = null;
        target.sexTv = null;
        target.sexRl = null;
        target.status = null;
        target.follow = null;
        target.tvFollNum = null;
        target.fans = null;
        target.tvFansNum = null;
        target.rlUser = null;
        target.tabLayout = null;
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
        target.llBottomWhite = null;
        target.slInfo = null;
        target.viewFakeTop = null;
        target.authBack = null;
        target.tvTitle = null;
        target.editInfo = null;
        target.llTitle = null;
        target.viewLine = null;
        target.tabLayout2 = null;
        target.llFakeTab = null;
        target.llParentTitle = null;
        target.llParent = null;
        target.edProfileBt = null;
        target.tv_coins = null;
        target.call_bt = null;
        target.bt_floww = null;
        target.tv_level = null;
        target.tag_img = null;
        target.tag_box = null;

        // Removing each listener breaks the link from the view to the anonymous listener and,
        // through it, to the activity. Each field is then nulled.
        authBackClickView.setOnClickListener(null);
        authBackClickView = null;
        editInfoClickView.setOnClickListener(null);
        editInfoClickView = null;
        edProfileBtClickView.setOnClickListener(null);
        edProfileBtClickView = null;
        btFlowClickView.setOnClickListener(null);
        btFlowClickView = null;
        btSendMessageClickView.setOnClickListener(null);
        btSendMessageClickView = null;
    }
}
