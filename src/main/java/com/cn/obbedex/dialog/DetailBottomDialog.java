/*
 * Shows a non-cancelable dialog that draws the given avatar as a circular image in icon and, when
 * fl_content is clicked, calls the optional button listener and dismisses. The constructor binds
 * the views and only stores the avatar. Loading waits for onCreate, which runs after binding has
 * filled icon.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.utils.ImageUtils;

public class DetailBottomDialog extends Dialog {
    ImageView icon;
    private String avatar;
    private Context mContext;

    public interface OnButtonClickListener {
        void onClick();
    }

    private OnButtonClickListener listener;

    public DetailBottomDialog(Context context, String avatar) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_bottom_detail, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
        this.avatar = avatar;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null avatar no image is loaded, and icon keeps whatever the layout gives it.
        if(avatar!=null&&mContext!=null){
            ImageUtils.loadCircleImage(mContext,avatar,icon);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_content:
                // With no listener set, fl_content still dismisses.
                if (listener != null)
                    listener.onClick();
                dismiss();
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
