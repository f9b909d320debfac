/*
 * Shows a centered exit dialog with two click targets. iv_exit dismisses the dialog, then either
 * calls release() on a BaseAudioRoomFragment2 parent or finishes the activity. iv_keep passes a
 * back press to the activity and dismisses. onAttach keeps the activity, onCreateDialog builds the
 * window and binds views, and onDestroy clears the bindings.
 */
package com.cn.obbedex.audioroom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.fragment2.BaseAudioRoomFragment2;

public class ExitDialog extends DialogFragment {

    /**
     * Set in onAttach and used by onCreateDialog and onClick. The host context must be an
     * Activity, or the cast in onAttach throws.
     */
    private Activity activity;
    private Dialog dialog;
    private Unbinder unbinder;


    private String url;


    /**
     * The url goes into the arguments bundle, so it is restored if the framework recreates the
     * fragment.
     */
    public static ExitDialog newInstance(String url) {
        ExitDialog shareDialog = new ExitDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("url", url);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only in onCreateDialog, so this relies on that method having run
        // before the fragment is destroyed.
        unbinder.unbind();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the activity from onAttach, which the fragment lifecycle delivers before
        // onCreateDialog.
        dialog = new Dialog(activity, R.style.ExitDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Bound against the dialog after setContentView, so exit_dialog must contain the iv_exit
        // and iv_keep ids, or binding throws.
        unbinder = ButterKnife.bind(this, dialog);
        url = getArguments().getString("url");

        return dialog;
    }


    /**
     * The view binding calls this for both buttons. An id matching neither case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                // Dismisses the dialog first; a room fragment leaves the room, and its release()
                // finishes the screen once the room is left. Any other host is finished at once.
                dismiss();
                if (getParentFragment() instanceof BaseAudioRoomFragment2) {
                    ((BaseAudioRoomFragment2) getParentFragment()).release();
                } else {
                    activity.finish();
                }
                break;
            case R.id.iv_keep:
                // Passes a back press to the host activity first, then dismisses. What that back
                // press does is up to the activity.
                activity.onBackPressed();
                dismiss();
                break;
        }
    }

}
