/*
 * A cancelable dialog that only shows the upload-success layout. No buttons are wired here, so the
 * caller shows it and the back key closes it.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class PostVideoSuccessDialog extends Dialog {
    private Context mContext;

    public PostVideoSuccessDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_post_video, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
