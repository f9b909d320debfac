/*
 * A cancelable hint dialog in the shared dialog style, with a single OK button that closes it. The
 * constructor inflates the layout and binds btn_ok through ButterKnife, and onCreate, which runs
 * on first show, attaches the click handler.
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

public class SystemHintDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    @BindView(R.id.btn_ok)
    TextView btn_ok;

    public SystemHintDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        View view = View.inflate(context, R.layout.dialog_system_tip, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Cancelable, so the back key closes it as well as the OK button.
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // btn_ok was already bound in the constructor, so it is non-null here.
        btn_ok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

}
