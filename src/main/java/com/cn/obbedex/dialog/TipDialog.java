/*
 * A non-cancelable two-button prompt whose title, body, button labels and colours can be changed
 * by index. Every click on OK or Cancel goes to the listener passed to the constructor, which
 * receives the clicked view and decides what happens; the dialog never dismisses itself.
 * ButterKnife binds the views in the constructor, so the setters work before show(). The click
 * handlers are attached in onCreate on first show.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.obbedex.R;

public class TipDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnCommitClickListener mListener;

    @BindView(R.id.btn_ok)
    TextView btn_ok;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.tip_title)
    TextView tip_title;

    @BindView(R.id.tip_content)
    TextView tip_content;

    public TipDialog(Context context, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.mListener = listener;
        View view = View.inflate(context, R.layout.dialog_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCancelable(false);

    }

    /**
     * index selects the view: 0 is the title, 1 the content, 2 the OK button and 3 the Cancel
     * button; any other index is ignored. For example, setContent(2, "Retry") relabels the OK
     * button.
     */
    public void setContent(int index, String string) {
        switch (index) {
            case 0:
                tip_title.setText(string);
                break;
            case 1:
                tip_content.setText(string);
                break;
            case 2:
                btn_ok.setText(string);
                break;
            case 3:
                btn_cancel.setText(string);
                break;
        }
    }

    /**
     * Uses the same index mapping as setContent, but color is a colour resource id resolved
     * through the context's resources, not an ARGB value. A raw colour int would fail the resource
     * lookup.
     */
    public void setcolor(int index, int color) {
        switch (index) {
            case 0:
                tip_title.setTextColor(this.mContext.getResources().getColor(color));
                break;
            case 1:
                tip_content.setTextColor(this.mContext.getResources().getColor(color));
                break;
            case 2:
                btn_ok.setTextColor(this.mContext.getResources().getColor(color));
                break;
            case 3:
                btn_cancel.setTextColor(this.mContext.getResources().getColor(color));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so the constructor must receive a non-null
        // one. It can tell the buttons apart with view.getId().
        mListener.onClick(v);
    }

    public interface OnCommitClickListener {
        void onClick(View view);
    }
}
