/*
 * Shows a confirmation prompt whose title, message and confirm label come from the arguments
 * bundle, along with a JSON string that decides what confirm does. Cancel only dismisses. Confirm
 * dismisses and then parses the JSON, opening a user detail page, the recharge screen or a web
 * page depending on its path value. On any of those routes the optional OnWebGameListener is told
 * to close, so the caller can shut its own screen; the listener is held in a field, not the
 * bundle.
 */
package com.cn.obbedex.dialog.web;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AnchorDetailActivity;
import com.cn.obbedex.activity.TopUpActivity3;
import com.cn.obbedex.activity.WebActivity2;
import com.cn.obbedex.databinding.DialogWebShowBinding;
import com.cn.obbedex.fragment.web.WebGameFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class WebShowDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "WebShowDialog";

    private DialogWebShowBinding binding;

    WebGameFragment.OnWebGameListener webGameListener;

    /**
     * The listener is kept in a field, so it is null on instances not created here, while
     * everything else goes into the arguments.
     */
    public static WebShowDialog getInstance(String title, String content, String okTitle, String path, String json, WebGameFragment.OnWebGameListener listener) {
        WebShowDialog newDialog = new WebShowDialog();
        newDialog.webGameListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", content);
        bundle.putString("okTitle", okTitle);
        bundle.putString("path", path);
        bundle.putString("json", json);
        newDialog.setArguments(bundle);
        return newDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_web_show, container, false);
        setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        getDialog().requestWindowFeature(1);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        initData();
    }

    private void initData() {
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            String message = getArguments().getString("message");
            String okTitle = getArguments().getString("okTitle");
            path = getArguments().getString("path");
            json = getArguments().getString("json");
            setText(binding.tvTitle, title);
            setText(binding.tvContent, message);
            setText(binding.tvConfirm, okTitle);
        }
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Dismissal commits the fragment removal asynchronously, so getActivity() still returns the
     * activity when intoActivity runs right after.
     */
    private void confirm() {
        dismissDialog();
        intoActivity(json);
    }

    String path;
    String json;

    private void intoActivity(String json) {
        // String.valueOf turns a null json into the text "null", which JSONObject rejects with a
        // JSONException, so a missing payload ends in the catch with no navigation.
        String jsonData = String.valueOf(json);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // getString throws when a key is absent, so every route needs a title, even the two
            // that never use it; {"path":"coin/recharge"} alone aborts before the switch.
            String title = jsonObject.getString("title");
            String path = jsonObject.getString("path");
            if (!TextUtils.isEmpty(path)) {
                String userId;
                String webUrl;
                Intent intent;
                // An unmatched path value falls through without navigating and without notifying
                // the listener, and confirm has already dismissed the dialog by then.
                switch (path) {
                    case "user/details":
                        //跳转主播主页
                        closeDialog();
                        userId = jsonObject.getString("userId");
                        AnchorDetailActivity.actionStart(getActivity(), userId);
                        break;
                    case "coin/recharge":
                        //打开充值界面
                        closeDialog();
                        intent = new Intent(getActivity(), TopUpActivity3.class);
                        startActivity(intent);
                        break;
                    case "web/activity":
                        //打开url地址
                        closeDialog();
                        webUrl = jsonObject.getString("url");
                        WebActivity2.jumpWebActivity(getActivity(), webUrl, title);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called only from the navigation routes, after confirm has already requested
     * dismissal. The null check lets prompts created without a listener still navigate.
     */
    private void closeDialog() {
        dismissDialog();
        if (webGameListener != null) {
            webGameListener.onClose();
        }
    }

    public void dismissDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }
}
