/*
 * Dialog fragment that explains a real-name requirement and, on confirm, opens RealNameActivity
 * with a certification type. The layout, message and type come from three overridable methods,
 * read in onCreateView, initView and onClick. A subclass can therefore change all three without
 * touching the flow. Cancel closes the dialog, and so does confirm after starting the activity.
 */
package com.cn.obbedex.dialog.real;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.real.RealNameActivity;
import com.cn.obbedex.config.RealNameConfig;

/**
 * 上麦等语音房操作前需要完成实名认证，确认后进入实名认证
 */
public class RealAudioDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The binding is held as the generic type because the layout, and with it the binding class,
     * depends on layoutId().
     */
    private ViewDataBinding binding;

    public static RealAudioDialog getInstance() {
        // Static factories are not overridden, so RealIntegralDialog declares its own getInstance
        // to produce the subclass.
        return new RealAudioDialog();
    }

    /** Layout, text and certification type; RealIntegralDialog gives those of withdrawal. */
    protected int layoutId() {
        return R.layout.dialog_real_audio;
    }

    protected String content() {
        return "根据相关规定，上麦前需要完成实名认证";
    }

    protected String realType() {
        return RealNameConfig.REAL_TYPE_AUDIO;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is called on whatever subclass is in use, so every such layout must provide
        // tv_content, tv_confirm and tv_cancel.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId(), container, false);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.tv_content)).setText(content());
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The certification screen is started first, and the dialog is then closed without
                // waiting for any result.
                RealNameActivity.newInstance(getActivity(), realType());
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }
}
