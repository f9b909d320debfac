/*
 * Shows a bottom-anchored, full-screen dialog that embeds a WebGameFragment for the URL and title
 * passed to getInstance. Both values travel in the arguments bundle and are read back in initView
 * while the view is built. The dialog closes when the embedded fragment reports close through its
 * listener or when the view element is tapped. It is also cancelable by back press and by outside
 * touches.
 */
package com.cn.obbedex.dialog.web;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.cn.obbedex.R;
import com.cn.obbedex.databinding.DialogWebGameBinding;
import com.cn.obbedex.fragment.web.WebGameFragment;

import java.lang.ref.WeakReference;

public class WebGameDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "WebGameDialog";

    /**
     * These argument keys are shared by getInstance and initView; if one side is renamed the
     * lookup fails and the fragment receives null.
     */
    private static final String WEB_URL_KEY = "web_url";
    private static final String WEB_TITLE_KEY = "web_title";

    private WebGameFragment webGameFragment;
    private DialogWebGameBinding binding;

    public static WebGameDialog getInstance(String webUrl, String webTitle) {
        WebGameDialog newDialog = new WebGameDialog();
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL_KEY, webUrl);
        bundle.putString(WEB_TITLE_KEY, webTitle);
        newDialog.setArguments(bundle);
        return newDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_web_game, container, false);
        setCancelable(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        getDialog().requestWindowFeature(1);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        //overwrite dialog size after onStart called super.
        getDialog().getWindow().setLayout(-1, -1);
    }

    private void initView() {
        binding.view.setOnClickListener(this);
        // getInstance always sets arguments, so this guard only matters for instances built
        // another way, which then show no game fragment.
        if (getArguments() != null) {
            showWebGameFragment(getArguments().getString(WEB_URL_KEY), getArguments().getString(WEB_TITLE_KEY));
        }
    }

    /*---------------------------------游戏-----------------------------------------*/

    private void showWebGameFragment(String url, String title) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webGameFragment = WebGameFragment.newInstance(url, title);
        // The lambda captures this dialog, so the fragment's close callback ends up dismissing the
        // whole dialog.
        WeakReference<WebGameFragment.OnWebGameListener> wr = new WeakReference<>(() -> {
            //close
            dismissDialog();
        });
        webGameFragment.setWebGameListener(wr.get());
        // replace swaps out any fragment already in the fl container. commit runs the transaction
        // asynchronously, so the game fragment attaches after onCreateView returns.
        ft.replace(R.id.fl, webGameFragment);
        ft.commit();
    }
    /*---------------------------------游戏-----------------------------------------*/

    public void dismissDialog() {
        // This is a no-op without a live activity, and dismissal allows state loss so it does not
        // throw after onSaveInstanceState.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                dismissDialog();
                break;
        }
    }
}
