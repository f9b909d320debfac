package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

/**
 * A progress dialog for a video upload that cannot be cancelled. The caller updates it through the
 * bar from getmProgressBar and the count text from setProgressCount, and must dismiss it itself.
 */
public class PostVideoProcessDialog extends Dialog {
    private TextView textView;
    private ProgressBar mProgressBar;

    public PostVideoProcessDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_post_video_process, null);
        // The views are taken from the inflated view, so they exist before setContentView.
        mProgressBar = view.findViewById(R.id.upload_progress);
        textView = view.findViewById(R.id.progress_count);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        this.setCancelable(false);
    }

    public ProgressBar getmProgressBar() {
        return mProgressBar;
    }

    public void setProgressCount(int progess, int total) {
        // Shows the raw pair without any bounds check; for example, 3 and 10 give "3/10".
        textView.setText(progess + "/" + total);
    }

}
