/*
 * Binds the views of a PersonFragment layout into the fragment's fields and routes taps on twenty
 * views to the fragment's single onViewClicked method. The constructor looks each view up in
 * source through the ButterKnife Finder, casts it to the field's type, and for clickable views
 * installs a DebouncingOnClickListener and keeps the view in a numbered field. unbind then nulls
 * every fragment field, detaches each stored listener and clears target, so the binding can be
 * torn down only once. The constructor must run before the fragment touches any bound field, and
 * unbind must not be called twice.
 */
package com.cn.obbedex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cn.obbedex.R;
import com.cn.obbedex.view.text.BrandTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards, which is how unbind detects that it
     * was already called.
     */
    protected T target;

    /**
     * Each numbered View field holds one view that got a click listener in the constructor, kept
     * only so unbind can remove that listener; there are twenty, matching the twenty listeners
     * installed.
     */
    private View view2131296829;

    private View view2131297069;

    private View view2131296911;

    private View view2131297336;

    private View view2131296365;

    private View view2131297616;

    private View view2131297409;

    private View view2131297408;

    private View view2131297314;

    private View view2131297435;

    private View view2131297522;

    private View view2131297442;

    private View view2131296448;

    private View view2131297694;

    private View view2131297210;

    private View view2131297076;
    private View view2131297190;
    private View view2131297140;
    private View view2131297170;
    private View view2131297109;

    /**
     * Lookups run top to bottom, and a missing id or wrong view type throws at that step. The
     * fields assigned before it stay set on target, the later ones stay unset, and no Unbinder is
     * returned.
     */
    public PersonFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // One local is reused for every clickable view, so each view must be stored in its own
        // field before the local is reassigned.
        View view;
        // The description string is only text for the exception raised when the id is not found;
        // it names both the field and the method so the error points at the right binding.
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the description if
        // it is not, so a layout change of view type fails here rather than later in the fragment.
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'", ImageView.class);
        view2131296829 = view;
        // Every listener forwards to the same onViewClicked with the tapped view, so the fragment
        // must tell the views apart by id. Adding a clickable view here also needs a matching
        // branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one call for views that need a field
        // but no click handling.
        target.tvMoney = finder.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", BrandTextView.class);
        target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mUserId = finder.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", TextView.class);
        target.mSmartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.mPersonAuthAlready = finder.findRequiredView(source, R.id.person_auth_already, "field 'mPersonAuthAlready'");
        target.ivUserSex = finder.findRequiredViewAsType(source, R.id.ivUserSex, "field 'ivUserSex'", ImageView.class);
        target.llshare_notice = finder.findRequiredViewAsType(source, R.id.share_notice, "field 'llshare_notice'", LinearLayout.class);

        target.llSetStatus = finder.findRequiredViewAsType(source, R.id.llSetStatus, "field 'llSetStatus'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.llChangePrice, "field 'llChangePrice' and method 'onViewClicked'");
        target.llChangePrice = finder.castView(view, R.id.llChangePrice, "field 'llChangePrice'", LinearLayout.class);
        view2131297069 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ivChangeStatus, "field 'ivChangeStatus' and method 'onViewClicked'");
        // The Switch is handled through its click listener, not a checked-change listener. Android
        // toggles a CompoundButton's checked state before calling its click listener, so
        // onViewClicked already sees the new state.
        target.ivChangeStatus = finder.castView(view, R.id.ivChangeStatus, "field 'ivChangeStatus'", Switch.class);
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.sexRl = finder.findRequiredViewAsType(source, R.id.sex_rl, "field 'sexRl'", RelativeLayout.class);
        target.sexTv = finder.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);

        view = finder.findRequiredView(source, R.id.normal_img, "field 'normalImg' and method 'onViewClicked'");
        target.normalImg = finder.castView(view, R.id.normal_img, "field 'normalImg'", ImageView.class);
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.anchor_integral_ll, "field 'anchorIntegralLl' and method 'onViewClicked'");
        target.anchorIntegralLl = finder.castView(view, R.id.anchor_integral_ll, "field 'anchorIntegralLl'", LinearLayout.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.myWallet = finder.findRequiredViewAsType(source, R.id.my_wallet, "field 'myWallet'", LinearLayout.class);
        target.followTv = finder.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
        target.fansTv = finder.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
        target.certified_txt = finder.findRequiredViewAsType(source, R.id.certified_txt, "field 'certified_txt'", ImageView.class);
        target.tvIntegral = finder.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", BrandTextView.class);
        view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
        target.setting = finder.castView(view, R.id.setting, "field 'setting'", ImageView.class);
        view2131297616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.panel_follow, "field 'panelFollow' and method 'onViewClicked'");
        target.panelFollow = finder.castView(view, R.id.panel_follow, "field 'panelFollow'", LinearLayout.class);
        view2131297409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.panel_fans, "field 'panelFans' and method 'onViewClicked'");
        target.panelFans = finder.castView(view, R.id.panel_fans, "field 'panelFans'", LinearLayout.class);
        view2131297408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.my_wallet_coin, "field 'myWalletCoin' and method 'onViewClicked'");
        target.myWalletCoin = finder.castView(view, R.id.my_wallet_coin, "field 'myWalletCoin'", LinearLayout.class);
        view2131297314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.participation_in_profit, "field 'participationInProfit' and method 'onViewClicked'");
        target.participationInProfit = finder.castView(view, R.id.participation_in_profit, "field 'participationInProfit'", LinearLayout.class);
        view2131297435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.release_video, "field 'releaseVideo' and method 'onViewClicked'");
        target.releaseVideo = finder.castView(view, R.id.release_video, "field 'releaseVideo'", LinearLayout.class);
        view2131297522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.person_fans, "field 'personFans' and method 'onViewClicked'");
        target.personFans = finder.castView(view, R.id.person_fans, "field 'personFans'", LinearLayout.class);
        view2131297442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.become_anchor, "field 'becomeAnchor' and method 'onViewClicked'");
        target.becomeAnchor = finder.castView(view, R.id.become_anchor, "field 'becomeAnchor'", LinearLayout.class);
        view2131296448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.system_setting, "field 'systemSetting' and method 'onViewClicked'");
        target.systemSetting = finder.castView(view, R.id.system_setting, "field 'systemSetting'", LinearLayout.class);
        view2131297694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onViewClicked'");
        target.logOut = finder.castView(view, R.id.log_out, "field 'logOut'", LinearLayout.class);
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.redDot = finder.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", TextView.class);

        view = finder.findRequiredView(source, R.id.llVoiceSetting, "field 'llVoiceSetting' and method 'onViewClicked'");
        target.llVoiceSetting = finder.castView(view, R.id.llVoiceSetting, "field 'llVoiceSetting'", LinearLayout.class);
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tag_img = finder.findRequiredViewAsType(source, R.id.tag_img, "field 'tag_img'", ImageView.class);
        target.tag_box = finder.findRequiredViewAsType(source, R.id.tag_box, "field 'tag_box'", LinearLayout.class);
        target.iv_charm = finder.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);

        view = finder.findRequiredView(source, R.id.ll_union_room, "field 'll_union_room' and method 'onViewClicked'");
        target.ll_union_room = finder.castView(view, R.id.ll_union_room, "field 'll_union_room'", LinearLayout.class);
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Like mPersonAuthAlready, bound as a plain View without a cast or listener.
        target.view_union_room = finder.findRequiredView(source, R.id.view_union_room, "field 'view_union_room'");

        // These three views get a click listener but no fragment field, so unbind only has to
        // detach their listeners; there is nothing on target to null for them.
        view = finder.findRequiredView(source, R.id.ll_level, "method 'onViewClicked'");
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_room, "method 'onViewClicked'");
        view2131297170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing has to happen in the order shown: the null check first, then the fragment fields,
     * then the listeners, and target last. A field added to the constructor needs its own null
     * line here, because nothing else clears it.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these lines the fragment's view fields are null, so fragment code running after
        // unbind must not read them.
        target.mIcon = null;
        target.tvMoney = null;
        target.mName = null;
        target.mUserId = null;
        target.mSmartRefreshLayout = null;
        target.mPersonAuthAlready = null;
        target.ivUserSex = null;
        target.llshare_notice = null;
        target.llSetStatus = null;
        target.llChangePrice = null;
        target.ivChangeStatus = null;
        target.sexRl = null;
        target.sexTv = null;
        target.normalImg = null;
        target.anchorIntegralLl = null;
        target.myWallet = null;
        target.followTv = null;
        target.fansTv = null;
        target.certified_txt = null;
        target.tvIntegral = null;
        target.setting = null;
        target.panelFollow = null;
        target.panelFans = null;
        target.myWalletCoin = null;
        target.participationInProfit = null;
        target.releaseVideo = null;
        target.personFans = null;
        target.becomeAnchor = null;
        target.systemSetting = null;
        target.logOut = null;
        target.redDot = null;
        target.llVoiceSetting = null;
        target.tv_level=null;
        target.tag_img=null;
        target.tag_box=null;
        target.iv_charm=null;
        target.ll_union_room=null;
        target.view_union_room=null;

        // The anonymous listeners capture the final target parameter, so leaving them on the views
        // would keep the fragment reachable through the view tree. Each stored view has its
        // listener removed before the reference to it is dropped.
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
        view2131297069.setOnClickListener(null);
        view2131297069 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131297616.setOnClickListener(null);
        view2131297616 = null;
        view2131297409.setOnClickListener(null);
        view2131297409 = null;
        view2131297408.setOnClickListener(null);
        view2131297408 = null;
        view2131297314.setOnClickListener(null);
        view2131297314 = null;
        view2131297435.setOnClickListener(null);
        view2131297435 = null;
        view2131297522.setOnClickListener(null);
        view2131297522 = null;
        view2131297442.setOnClickListener(null);
        view2131297442 = null;
        view2131296448.setOnClickListener(null);
        view2131296448 = null;
        view2131297694.setOnClickListener(null);
        view2131297694 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;

        // Clearing target last arms the check at the top, so any later unbind call throws.
        this.target = null;
    }
}
