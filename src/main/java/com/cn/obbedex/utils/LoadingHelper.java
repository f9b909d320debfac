/*
 * Builds, but does not show, a loading dialog from layout_loading_dialog with a message and an
 * animated indicator. The caller must show and dismiss the returned Dialog.
 */
package com.cn.obbedex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingHelper {
    public static Dialog initDialogForLoading(Context context ,String str) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);
        TextView loadingText = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) view.findViewById(R.id.AVLoadingIndicatorView);
        loadingText.setText(str);
        final Dialog mLoadingDialog = new Dialog(context, R.style.loading_dialog_style);
        // Non-cancelable blocks cancel by back key or outside touch, so the key listener below is
        // what reacts to back.
        mLoadingDialog.setCancelable(false);

        loadingView.smoothToShow();

        // MATCH_PARENT lets the content fill the window that loading_dialog_style gives the
        // dialog.
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // hide only makes the dialog invisible without dismissing it, so the caller
                    // can still show or dismiss it; returning true consumes the back key.
                    mLoadingDialog.hide();
                    return  true;
                }
                return false;
            }
        });
        return mLoadingDialog;
    }
}
