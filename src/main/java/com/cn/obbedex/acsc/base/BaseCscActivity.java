/*
 * Base activity that gives every subclass the same setup and teardown. It records itself in the
 * app-wide activity list, locks portrait without a title bar, inflates the subclass layout, binds
 * views and optionally joins EventBus. onDestroy reverses these steps.
 */
package com.cn.obbedex.acsc.base;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.obbedex.acsc.utils.EventBusUtil;
import com.cn.obbedex.app.App;
import com.cn.obbedex.utils.LoadingHelper;
import com.cn.obbedex.utils.starbar.StatusBarUtil;

import java.util.List;

public abstract class BaseCscActivity extends AppCompatActivity {

    /**
     * Same list object as App.activities. Adding in onCreate and removing in onDestroy keep it to
     * live instances in creation order.
     */
    public static List<AppCompatActivity> activities = App.activities;
    private Unbinder unbinder;
    protected Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Runs after binding, so bound fields are ready, but before loading is built, so loading
        // is still null inside initView.
        initView();
        loading = LoadingHelper.initDialogForLoading(this, "Waiting...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.cancel();
        }
        activities.remove(this);
        unbinder.unbind();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();



    /**
     * Returns the most recently created activity still in the list, or null when the list is
     * empty.
     */
    public AppCompatActivity getCurrentActivity() {
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1);
        }

        return null;
    }
}
