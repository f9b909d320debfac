/*
 * Shows a full-screen dialog with a transparent background that asks the user to accept the
 * agreements before going on. onCreateView inflates the data-binding layout, sets up the window
 * and calls init. init wires the two buttons, turns two ranges of the first text into links and
 * fills the permission text as HTML. onStart then applies the full-screen size and dimming again.
 * Only the confirm button closes it, and it calls the listener passed to newInstance first.
 */
package com.cn.obbedex.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AgreementActivity2;
import com.cn.obbedex.databinding.DialogLoginProtocolBinding;
import com.cn.obbedex.utils.ToastUtils;

public class LoginProtocolDialog extends DialogFragment {
    /**
     * Set only through newInstance and not kept in the arguments bundle, so a fragment the system
     * recreates has it null; the confirm handler checks for that.
     */
    OnLoginProtocolListener listener;
    DialogLoginProtocolBinding binding;
    /**
     * Use this factory instead of the constructor so the listener is attached.
     */
    public static LoginProtocolDialog newInstance(OnLoginProtocolListener listener) {
        LoginProtocolDialog dialogFragment = new LoginProtocolDialog();
        dialogFragment.listener = listener;
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_login_protocol, container, false);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // The transparent background lets the layout's own shape show; the size set above is
        // applied again in onStart.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After super.onStart the dialog window exists, so these attributes replace the size it
        // was given; dimAmount 0.5 darkens the screen behind by half.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.5f; //黑暗度
        getDialog().getWindow().setAttributes(params);
    }


    /**
     * Does nothing when the fragment has no activity or the activity is finishing;
     * dismissAllowingStateLoss does not throw if the activity state was already saved.
     */
    public void dismissDialog() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Each step reads binding, so this must run after onCreateView assigns it.
     */
    private void init() {
        initView();
        initProtocol();
        initProtocol2();
    }

    private void initView() {
        // Cancel only shows a toast and leaves the dialog open.
        binding.tvCancel.setOnClickListener(v -> ToastUtils.show("需要获得你的同意后才可继续使用应用提供的服务"));
        binding.tvConfirm.setOnClickListener(v -> {
            if (null != listener) {
                listener.onConfirm();
            }
            // Dismisses after the callback, and also when the listener is null.
            dismiss();
        });
    }

    private void initProtocol() {
        // Copies the text set in the layout. The offsets below are char indices into it: 3..9
        // covers chars 3 to 8 and 10..16 covers chars 10 to 15. setSpan throws if the text is
        // shorter than 16 chars, so changing that text means updating these numbers.
        SpannableString spannableString = new SpannableString(binding.tvContent1.getText());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement screen with a title and a page address.
                AgreementActivity2.newInstance(getContext(), "用户协议", "http://203.0.113.10:81/rules/agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline; the colour comes from the ForegroundColorSpan
                // added below.
                ds.setUnderlineText(false);
            }
        }, 3, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity2.newInstance(getContext(), "隐私政策", "http://203.0.113.10:81/rules/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Same ranges as the click spans, so the clickable words show in the accent colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F47334")), 3, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F47334")), 10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans get no touches; the transparent highlight
        // hides the background drawn on press.
        binding.tvContent1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent1.setHighlightColor(Color.TRANSPARENT);
        binding.tvContent1.setText(spannableString);
    }

    private void initProtocol2() {
        // Html.fromHtml renders the parts inside <b> in bold.
        binding.tvContent3.setText(Html.fromHtml("2.使用过程中，我们可能会出于以下目的申请以下相关权限：" +
                "<b>访问相册或外部存储信息权限</b>：为帮助你在个人资料页、聊天或动态中发布图片，以及保存图片到你的相册；" +
                " 使用网易音视频基础服务,帮助你进行音频通话或者音频录制将涉及<b>蓝牙,摄像头,麦克风权限。</b>"));
    }


    public interface OnLoginProtocolListener {
        void onConfirm();
    }
}
