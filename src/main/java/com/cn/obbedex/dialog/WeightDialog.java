/*
 * Lets the user pick a value on three wheels and hands it to a listener as text. The first wheel
 * offers "0" or "1", the second offers the two-digit values "00" to "99", and the third holds only
 * the "KG" unit label. On commit the first two wheels are joined, a "0" on the first wheel is
 * dropped, and the dialog closes. Tapping the root view closes it without a callback.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.cn.obbedex.R;

import java.util.ArrayList;

public class WeightDialog extends Dialog {


    @BindView(R.id.mWheelView1)
    WheelView mWheelView1;
    @BindView(R.id.mWheelView2)
    WheelView mWheelView2;
    @BindView(R.id.mWheelView3)
    WheelView mWheelView3;
    private Context mContext;
    /**
     * Back the three wheels; initData fills them from onCreate, before the adapters wrap them.
     */
    private ArrayList<String> options = new ArrayList<>();
    private ArrayList<String> options2 = new ArrayList<>();
    private ArrayList<String> options3 = new ArrayList<>();
    private OnCommitClickListener listener;

    public WeightDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(mContext, R.layout.dialog_height, null);
        setContentView(inflate);
        // Binds against the dialog's own window, so it must follow setContentView for the wheel
        // views to be found.
        ButterKnife.bind(this);
        initData();
        mWheelView1.setCyclic(false);
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(options));

        mWheelView1.setGravity(Gravity.CENTER);

        mWheelView2.setCyclic(false);
        mWheelView2.setAdapter(new ArrayWheelAdapter<>(options2));
        // Index 48 of the second wheel is "48", so that wheel opens on 48.
        mWheelView2.setCurrentItem(48);//初始化时显示的数据

        mWheelView2.setGravity(Gravity.CENTER);
        mWheelView3.setCyclic(false);
        mWheelView3.setAdapter(new ArrayWheelAdapter<>(options3));

        mWheelView3.setGravity(Gravity.CENTER);
    }

    private void initData() {
        options.add("0");
        options.add("1");
        for (int i = 0; i < 100; i++) {
            // Pads single digits, for example i = 5 gives "05", so every entry is two characters
            // long.
            if (i < 10) {
                options2.add("0" + i);
            } else {
                options2.add("" + i);
            }
        }
        options3.add("KG");

    }

    @OnClick({R.id.commit, R.id.flDialogRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Without a listener the selection is dropped, but the dialog still closes.
                if (listener != null) {
                    String height = "";
                    // Example: wheels on "0" and "48" give "48"; "1" and "48" give "148"; "0" and
                    // "05" keep the pad and give "05". The unit wheel is never read.
                    if (options.get(mWheelView1.getCurrentItem()).equals("0")) {
                        height = options2.get(mWheelView2.getCurrentItem());
                    } else {
                        height = options.get(mWheelView1.getCurrentItem()) + options2.get(mWheelView2.getCurrentItem());
                    }
                    listener.onCommitClcik(height);
                }
                dismiss();
                break;
            case R.id.flDialogRoot:
                dismiss();
                break;
        }
    }

    public void setOnCommitClickListener(OnCommitClickListener listener){
        this.listener = listener;
    }

    public interface OnCommitClickListener {
        void onCommitClcik(String data);
    }
}
