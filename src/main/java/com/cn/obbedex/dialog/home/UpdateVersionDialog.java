/*
 * Full-screen dialog for an app update. It offers a download button and a progress bar, and it
 * receives the download URL and the isCompel flag through its arguments. Download only passes the
 * URL to the OnCloseListener and leaves the dialog open. The caller then reports progress through
 * setAppProgressMax and setAppProgress. The cancel button is visible only when isCompel is true.
 * Tapping it dismisses the dialog when isCompel is true or there is no listener, and otherwise
 * shows a toast.
 */
package com.cn.obbedex.dialog.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.cn.obbedex.databinding.DialogVersionBinding;
import com.cn.obbedex.utils.ToastUtils;

import java.text.NumberFormat;

public class UpdateVersionDialog extends DialogFragment implements View.OnClickListener {
    private DialogVersionBinding binding;
    public static final String TAG = "VersionDialog";
    public static final String UPDATE_URL = "update_url";
    public static final String IS_COMPEL = "is_compel";

    /**
     * The listener is kept in a field, while the URL and flag go into the arguments Bundle, so
     * getArguments() is never null in initView.
     */
    public static UpdateVersionDialog getInstance(String updateUrl, boolean isCompel, OnCloseListener closeListener) {
        UpdateVersionDialog addFriendDialog = new UpdateVersionDialog();
        addFriendDialog.listener = closeListener;
        Bundle args = new Bundle();
        args.putString(UPDATE_URL, updateUrl);
        args.putBoolean(IS_COMPEL, isCompel);
        addFriendDialog.setArguments(args);
        return addFriendDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //数据绑定
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_version, container, false);
        // Not cancelable, so the back key leaves it open and only the cancel button can close it.
        setCancelable(false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);//设置宽高，ViewGroup.LayoutParams.WRAP_CONTENT可自适应
        getDialog().getWindow().setGravity(Gravity.CENTER);//设置居中
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void intoView() {

    }

    String updateUrl;
    /**
     * The default of true is always overwritten in initView by the argument value.
     */
    boolean isCompel = true;


    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.rlDownload.setOnClickListener(this);
        updateUrl = getArguments().getString(UPDATE_URL);
        isCompel = getArguments().getBoolean(IS_COMPEL);
        if (!isCompel) {
            binding.tvCancel.setVisibility(View.GONE);
        } else {
            binding.tvCancel.setVisibility(View.VISIBLE);
        }
    }

    OnCloseListener listener;


    public void dismissDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }


    /**
     * The divisor used by setAppProgress for the percentage text. It stays 100 until
     * setAppProgressMax runs while the dialog is showing.
     */
    int progressMax = 100;

    /**
     * Updates the bar and the percent label only while the dialog is showing and bound. Other
     * calls are dropped. Example: progress 1 with max 3 gives 33.33, which is formatted with no
     * fraction digits to "33%".
     */
    public void setAppProgress(int progress){
        if (getActivity()!=null){
            if (getDialog()==null||!getDialog().isShowing()){
                return;
            }
            if (binding!=null){
                binding.progressDownload.setProgress(progress);
                int max = progressMax;
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(0);
                String percent = numberFormat.format(((double)progress/(double)max)*100);
                binding.tvDownload.setText(percent+"%");
            }
        }
    }

    /**
     * The bar's max and progressMax change together, so the label matches the bar. A call made
     * while the dialog is hidden leaves both at their old values.
     */
    public void setAppProgressMax(int max){
        if (getActivity()!=null){
            if (getDialog()==null||!getDialog().isShowing()){
                return;
            }
            if (binding!=null){
                binding.progressDownload.setMax(max);
                progressMax = max;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // When isCompel is false and a listener is set, cancel does not close the dialog
                // and only shows a toast.
                if (isCompel || listener == null) {
                    dismissDialog();
                } else {
                    ToastUtils.show("本次有重要更新，请更新本应用");
                }
                break;
            case R.id.rl_download:
                // The dialog stays open after the URL is handed over, so later progress calls can
                // update it.
                if (listener != null) {
                    listener.updateApp(updateUrl);
                }
                break;
        }
    }


    public interface OnCloseListener {
        void updateApp(String downloadUrl);
    }
}
