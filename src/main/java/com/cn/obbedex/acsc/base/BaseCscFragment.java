/*
 * Base fragment that inflates the subclass layout without attaching it, binds its views with
 * ButterKnife and optionally registers with EventBus before handing the view to initView.
 * onDestroy unregisters and releases the bindings.
 */
package com.cn.obbedex.acsc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.obbedex.acsc.utils.EventBusUtil;

public abstract class BaseCscFragment extends Fragment {
    private Unbinder unBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view, while container still supplies
        // layout parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Runs last, so bound fields and any EventBus registration already exist when the subclass
        // initialises.
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        unBinder.unbind();
    }

    /**
     * Subclasses return true to be registered in onCreateView and unregistered in onDestroy.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

}
