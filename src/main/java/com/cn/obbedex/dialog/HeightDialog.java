/*
 * Shows a height picker with four non-cyclic wheels. The wheels hold metres 0 to 2, a fixed 米
 * label, centimetres 0 to 99 and a fixed 厘米 label. onCreate inflates the layout, binds the wheels,
 * fills the option lists and gives each list to its wheel's adapter. On confirm, the selected
 * metre and centimetre entries are joined into text and passed to the registered listener before
 * the dialog closes. Tapping the root frame only closes the dialog.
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

/**
 * 选择身高
 */
public class HeightDialog extends Dialog{
    /**
     * Metre values for the first wheel; that wheel's selected index picks the metre part of the
     * result.
     */
    private ArrayList<String> options = new ArrayList<>();

    private ArrayList<String> options1 = new ArrayList<>();
    private ArrayList<String> options2 = new ArrayList<>();
    private ArrayList<String> options3 = new ArrayList<>();
    private Context mContext;

    @BindView(R.id.wheel_view1)
    WheelView mWheelView1;
    @BindView(R.id.wheel_view2)
    WheelView mWheelView2;
    @BindView(R.id.wheel_view3)
    WheelView mWheelView3;
    @BindView(R.id.wheel_view12)
    WheelView wheelView12;

    public HeightDialog(Context context){
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_height, null);
        setContentView(view);
        // Binding runs after setContentView so the wheel and button ids can be found in the
        // dialog's content.
        ButterKnife.bind(this);
        // The lists must be filled before the adapters below are created from them.
        initData();
        mWheelView1.setCyclic(false);
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(options));
        mWheelView1.setGravity(Gravity.CENTER);
        wheelView12.setCyclic(false);
        wheelView12.setAdapter(new ArrayWheelAdapter<>(options1));
        wheelView12.setGravity(Gravity.CENTER);
        mWheelView2.setCyclic(false);
        mWheelView2.setAdapter(new ArrayWheelAdapter<>(options2));
        mWheelView2.setGravity(Gravity.CENTER);
        mWheelView3.setCyclic(false);
        mWheelView3.setAdapter(new ArrayWheelAdapter<>(options3));
        mWheelView3.setGravity(Gravity.CENTER);
    }

    private void initData() {
        options.add("0");
        options.add("1");
        options.add("2");
        options1.add("米");
        for (int i=0;i<100;i++){
            options2.add(i+"");
        }
        options3.add("厘米");
    }

    private OnCommitClickListener listener;
    @OnClick({R.id.commit, R.id.flDialogRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (listener!=null){
                    // Only wheels 1 and 2 carry values and the label wheels are not read: indexes
                    // 1 and 75 give 1米75厘米.
                    String result=options.get(mWheelView1.getCurrentItem())+"米"+
                            options2.get(mWheelView2.getCurrentItem())+"厘米";
                    listener.onCommitClcik(result);
                }
                // The dialog closes even when no listener is set, in which case the choice is
                // dropped.
                dismiss();
                break;
            case R.id.flDialogRoot:
                dismiss();
                break;
        }
    }

    public void setOnCommitClickListener(OnCommitClickListener listener){
        this.listener=listener;
    }



    public interface OnCommitClickListener{
        void onCommitClcik(String msg);
    }

}
