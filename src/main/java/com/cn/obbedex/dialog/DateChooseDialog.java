/*
 * Shows three non-cyclic wheels for year, month and day, and turns the chosen values into a
 * millisecond timestamp for the listener. onCreate inflates the layout passed to the constructor,
 * binds the wheels, fills the three string lists and gives each to a wheel adapter, then calls
 * selectDefault, which subclasses override. The year list runs from firstYear up to the current
 * year. The month and day lists are fixed at 1-12 and 1-31, and the commit handler clamps the day
 * to the real length of the chosen month.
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
import java.util.Calendar;

/**
 * 选择生日：年、月、日三个滚轮，确认后回调所选日期 0 点的毫秒时间戳
 */
public class DateChooseDialog extends Dialog {

    // 可选的最早年份
    private static final int START_YEAR = 1950;

    /**
     * These are the wheel contents as text. Commit reads the month and day by wheel index, while
     * the year is parsed back from its text.
     */
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private Context mContext;

    @BindView(R.id.wheel_view1)
    WheelView mWheelView1;
    @BindView(R.id.wheel_view2)
    WheelView mWheelView2;
    @BindView(R.id.wheel_view3)
    WheelView mWheelView3;

    private OnCommitClickListener listener;
    private final int layoutId;
    private final int firstYear;

    public DateChooseDialog(Context context) {
        this(context, R.layout.dialog_date_choose, START_YEAR);
    }

    /**
     * @param firstYear 可选的最早年份，最晚为今年
     */
    protected DateChooseDialog(Context context, int layoutId, int firstYear) {
        super(context, R.style.dialog);
        this.mContext = context;
        // The layout must contain the three wheel ids bound below, plus commit and flDialogRoot.
        this.layoutId = layoutId;
        // The year list runs from this value through the current year, so a value later than the
        // current year leaves the list empty.
        this.firstYear = firstYear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, layoutId, null);
        setContentView(view);
        // Binding must follow setContentView, because the wheels are looked up in the content
        // view. selectDefault runs last because it needs the adapters in place.
        ButterKnife.bind(this);
        initData();
        mWheelView1.setCyclic(false);
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(years));
        mWheelView1.setGravity(Gravity.CENTER);
        mWheelView2.setCyclic(false);
        mWheelView2.setAdapter(new ArrayWheelAdapter<>(months));
        mWheelView2.setGravity(Gravity.CENTER);
        mWheelView3.setCyclic(false);
        mWheelView3.setAdapter(new ArrayWheelAdapter<>(days));
        mWheelView3.setGravity(Gravity.CENTER);
        selectDefault();
    }

    /**
     * 默认选中 2000-01-01
     */
    protected void selectDefault() {
        // With the default first year of 1950, "2000" sits at index 50.
        mWheelView1.setCurrentItem(years.indexOf("2000"));
    }

    private void initData() {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = firstYear; i <= thisYear; i++) {
            years.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        for (int i = 1; i <= 31; i++) {
            days.add(String.valueOf(i));
        }
    }

    @OnClick({R.id.commit, R.id.flDialogRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // clear() zeroes every field, so the result is midnight in the default time
                    // zone and no field from the current moment carries over.
                    calendar.clear();
                    calendar.set(Calendar.YEAR, Integer.parseInt(years.get(mWheelView1.getCurrentItem())));
                    // Calendar months are zero-based and the month wheel lists 1-12, so the wheel
                    // index is already the Calendar month value.
                    calendar.set(Calendar.MONTH, mWheelView2.getCurrentItem());
                    // 超出当月天数时取当月最后一天
                    int day = Math.min(mWheelView3.getCurrentItem() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    // For example, February of a non-leap year with the day wheel on 31 (index 30)
                    // gives min(31, 28) = 28. Year and month are set before this, so
                    // getActualMaximum sees the right month.
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    listener.onCommitClick(calendar.getTimeInMillis());
                }
                // The dialog closes on commit even when no listener is set.
                dismiss();
                break;
            // Taps on the root container close the dialog without a callback.
            case R.id.flDialogRoot:
                dismiss();
                break;
        }
    }

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommitClickListener {
        void onCommitClick(long time);
    }
}
