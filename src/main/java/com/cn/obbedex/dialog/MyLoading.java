/*
 * Loading dialog with a fixed label. The constructor turns off cancelling by the back key and by
 * outside touches, so only a dismiss() call from its owner closes it. onCreate inflates the layout
 * and sets the text.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.obbedex.R;

/**
 * 发布视频时的加载框，不可取消
 */
public class MyLoading extends Dialog {

    private Context mContext;

    public MyLoading(Context context) {
        super(context, R.style.loading_dialog_style);
        this.mContext = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.layout_loading_dialog, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.id_tv_loading_dialog_text)).setText("加载中...");
    }
}
