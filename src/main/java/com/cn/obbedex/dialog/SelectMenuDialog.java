/*
 * Report menu dialog. The first tap on report_select hides it and reveals the report_content
 * options. Three of those options show a thank-you toast and close, while report_menu calls the
 * optional OnCommitClickListener before closing. ButterKnife binds the fields and click handler in
 * the constructor, so setMenuText works as soon as the dialog exists.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.obbedex.R;
import com.cn.obbedex.utils.ToastUtils;

public class SelectMenuDialog extends Dialog {

    public SelectMenuDialog(Context context) {
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_select_menu, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Taps on the content frame itself close the dialog; taps on children with their own click
        // handlers are handled by those handlers.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @BindView(R.id.report_select)
    TextView reportSelect;
    @BindView(R.id.report_content)
    LinearLayout reportContent;
    public void setMenuText(String text){
        reportSelect.setText(text);
    }
    @OnClick({R.id.cancel_action, R.id.report_select, R.id.pornography_menu, R.id.drug_menu, R.id.sensitive_menu,R.id.report_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_action:
                dismiss();
                break;
            case R.id.report_select:
                reportContent.setVisibility(View.VISIBLE);
                reportSelect.setVisibility(View.GONE);
                break;
            case R.id.pornography_menu:
            case R.id.drug_menu:
            case R.id.sensitive_menu:
                ToastUtils.show("感谢你的举报");
                dismiss();
                break;
            case R.id.report_menu:
                // The dialog closes whether or not a listener was set.
                if (mListener != null) {
                    mListener.onCommitClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    private OnCommitClickListener mListener;

    public void setOnCommitClickListener(OnCommitClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }
}
