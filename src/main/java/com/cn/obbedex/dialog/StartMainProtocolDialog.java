/*
 * Shows a full-screen DialogFragment with a transparent background. Its text holds two tappable
 * links that open the user agreement and the privacy policy through AgreementActivity2, and a
 * confirm button closes it. onCreateView inflates the data-binding layout, styles the dialog
 * window and then runs init, which wires the button and builds the linked text. onStart applies
 * full-screen size, centring and a half-strength dim once the window is live. Callers create it
 * with newInstance and can close it from outside through dismissDialog.
 */
package com.cn.obbedex.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AgreementActivity2;
import com.cn.obbedex.databinding.DialogStartMainProtocolBinding;

public class StartMainProtocolDialog extends DialogFragment {
    OnLoginProtocolListener listener;
    /**
     * Set in onCreateView before init runs; initView and initProtocol read their views from it, so
     * they must only run after inflation.
     */
    DialogStartMainProtocolBinding binding;

    public static StartMainProtocolDialog newInstance() {
        return new StartMainProtocolDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment itself places the returned root view
        // into its dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_start_main_protocol, container, false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // getDialog() is used without a check here and in onStart, so this fragment must be shown
        // as a dialog and not embedded in a layout, or these calls throw.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Removing the title bar only works before the dialog's content is set. The fragment
        // attaches the returned view to the dialog after onCreateView returns, so this call is
        // still early enough.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once super.onStart() returns, the dialog is shown, so these attributes go onto the live
        // window. MATCH_PARENT on both axes fills the screen, and dimAmount 0.5 darkens what lies
        // behind at half strength.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.5f;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Skips closing when there is no host activity or it is finishing. dismissAllowingStateLoss
     * still closes the dialog after the activity has saved its state, where a plain dismiss would
     * throw.
     */
    public void dismissDialog(){
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    private void init() {
        initView();
        initProtocol();
    }

    private void initView() {
        // The confirm button only closes the dialog, using plain dismiss rather than the
        // state-loss-tolerant path in dismissDialog.
        binding.tvConfirm.setOnClickListener((View view) -> {
            dismiss();
        });

    }

    private void initProtocol(){
        TextView tvProtocol = binding.content;
        // The span bounds below are hard-coded character offsets into this string, so any change
        // to the wording means recounting them. Offsets 4 to 10 cover 《用户协议》 with its brackets,
        // and 11 to the length (17) cover 《隐私政策》. Character 10, 与, stays plain.
        String protocolText = "请先阅读《用户协议》与《隐私政策》";
        int startIndex1 = 4;
        int endIndex1 = 10;
        int startIndex2 = 11;
        int endIndex2 = protocolText.length();
        SpannableString spannableString = new SpannableString(protocolText);
        // Each span calls AgreementActivity2.newInstance with a page title and the matching page
        // address. updateDrawState is overridden without calling super, so the span neither
        // underlines nor recolours its text, and the colour comes from the ForegroundColorSpans.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementActivity2.newInstance(getContext(), "用户协议", "http://203.0.113.10:81/rules/agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementActivity2.newInstance(getContext(), "隐私政策", "http://203.0.113.10:81/rules/privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        spannableString.setSpan(clickableSpan1, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Both links get dark grey #222222 over exactly the same ranges as their click spans.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvProtocol.setHighlightColor(Color.TRANSPARENT);//去掉点击高亮显示
        tvProtocol.setText(spannableString);
    }

    public interface OnLoginProtocolListener {
        void onConfirm();
    }
}
