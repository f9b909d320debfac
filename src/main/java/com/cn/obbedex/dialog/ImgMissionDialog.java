/*
 * Shows a non-cancelable image dialog whose two buttons are wired to onClick by the matching view
 * binding. The tip button calls onCommitClick on the listener, when one is set, and then closes
 * the dialog. The close button only closes it.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class ImgMissionDialog extends Dialog implements View.OnClickListener {

    private AvatarTipDialog.OnCommitClickListener mListener;

    public ImgMissionDialog(Context context){
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_zb_mission_img, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
    }

    /**
     * Passing null clears the callback, and the tip button then just closes the dialog.
     */
    public void setOnCommitClickListener(AvatarTipDialog.OnCommitClickListener onCommitClickListener){
        mListener=onCommitClickListener;
    }

    public interface OnCommitClickListener{
        void onCommitClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_tip:
                if(mListener!=null){
                    mListener.onCommitClick();
                }
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
