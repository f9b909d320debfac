/*
 * Gives subclasses one lifecycle. onCreateView inflates the layout, binds the views, prepares a
 * loading dialog and calls the three init hooks. onDestroyView cancels the dialog and unbinds the
 * views. Subclasses supply only the layout id and override the hooks they need; the views are
 * always bound before any hook runs.
 */
package com.cn.obbedex.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cn.obbedex.utils.LoadingHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's fragments: inflates getLayoutById() into mView, binds it with ButterKnife,
 * then runs initView, initData and initEvent in that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Root view, set in onCreateView; it is still referenced after onDestroyView.
     */
    protected View mView;
    /**
     * Created again on every onCreateView and cancelled in onDestroyView, so it does not outlive
     * the view.
     */
    protected Dialog loading;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutById(), container, false);
        // Binding comes before the hooks, so the annotated view fields are already set inside
        // initView.
        unbinder = ButterKnife.bind(this, mView);
        loading = LoadingHelper.initDialogForLoading(getActivity(), "加载中...");
        initView();
        initData();
        // initEvent runs last, so listeners attach to views and data that are already set up.
        initEvent();
        return mView;
    }

    /**
     * Must return a valid layout resource id, because inflate fails on an invalid one.
     */
    public abstract int getLayoutById();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    /**
     * Starts an activity by class with no extras or flags.
     */
    protected void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(getActivity(), clz));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loading != null) {
            loading.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a repeated onDestroyView does not unbind twice, which the binder rejects
            // with an exception.
            unbinder = null;
        }
    }
}
