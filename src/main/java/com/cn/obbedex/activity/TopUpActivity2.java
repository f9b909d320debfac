/*
 * Drives a recharge screen on which the user picks one amount and one payment method before
 * topping up. Each amount has a checkmark image; tapping an amount toggles its own mark and hides
 * all the others, so at most one amount is marked at a time. Tapping a payment row or its checkbox
 * checks that method and unchecks the other three, like a radio group. After every selection,
 * changeBtn switches the top-up button to its highlighted background once an amount and a method
 * are both chosen. The top-up button opens PaymentResultActivity.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 充值界面
 **/
public class TopUpActivity2 extends BaseHttpActivity {
    /**
     * Checkmark images, one per amount; the VISIBLE one marks the selected amount, and changeBtn
     * reads their visibility as the selection state.
     */
    @BindView(R.id.money_6_img)
    ImageView money6Img;
    @BindView(R.id.money_30_img)
    ImageView money30Img;
    @BindView(R.id.money_98_img)
    ImageView money98Img;
    @BindView(R.id.money_198_img)
    ImageView money198Img;
    @BindView(R.id.money_348_img)
    ImageView money348Img;
    @BindView(R.id.money_648_img)
    ImageView money648Img;
    /**
     * Payment-method checkboxes; at most one is checked after any handled click.
     */
    @BindView(R.id.apple_pay_check)
    CheckBox applePayCheck;
    @BindView(R.id.google_pay_check)
    CheckBox googlePayCheck;
    @BindView(R.id.paipay_pay_check)
    CheckBox paipayPayCheck;
    @BindView(R.id.top_up_btn)
    TextView topUpBtn;
    @BindView(R.id.paytm_pay_check)
    CheckBox paytmPayCheck;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_top_up2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onSuccess(String url, String result, int id) {

    }

    @Override
    public void onFaild(String url, String msg, int id) {

    }

    /**
     * One handler serves every listed ID; the amount rows, the payment rows, the checkboxes and
     * the top-up button all run through the switch below.
     */
    @OnClick({R.id.money_98, R.id.money_6, R.id.money_30, R.id.money_198, R.id.money_348, R.id.money_648, R.id.apple_pay_ll, R.id.google_pay_ll, R.id.paipay_pay_ll, R.id.paytm_pay_ll, R.id.top_up_btn, R.id.apple_pay_check, R.id.google_pay_check, R.id.paipay_pay_check, R.id.paytm_pay_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_98:
                // The tapped amount toggles: if its mark was hidden it is shown, and tapping it
                // again hides it, which leaves no amount selected. The other five marks are hidden
                // in every case.
                money98Img.setVisibility(money98Img.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                money6Img.setVisibility(View.GONE);
                money30Img.setVisibility(View.GONE);
                money198Img.setVisibility(View.GONE);
                money348Img.setVisibility(View.GONE);
                money648Img.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.money_6:
                money6Img.setVisibility(money6Img.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                money30Img.setVisibility(View.GONE);
                money98Img.setVisibility(View.GONE);
                money198Img.setVisibility(View.GONE);
                money348Img.setVisibility(View.GONE);
                money648Img.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.money_30:
                money30Img.setVisibility(money30Img.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                money6Img.setVisibility(View.GONE);
                money98Img.setVisibility(View.GONE);
                money198Img.setVisibility(View.GONE);
                money348Img.setVisibility(View.GONE);
                money648Img.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.money_198:
                money198Img.setVisibility(money198Img.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                money30Img.setVisibility(View.GONE);
                money98Img.setVisibility(View.GONE);
                money6Img.setVisibility(View.GONE);
                money348Img.setVisibility(View.GONE);
                money648Img.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.money_348:
                money348Img.setVisibility(money348Img.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                money30Img.setVisibility(View.GONE);
                money98Img.setVisibility(View.GONE);
                money198Img.setVisibility(View.GONE);
                money6Img.setVisibility(View.GONE);
                money648Img.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.money_648:
                money648Img.setVisibility(money648Img.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                money30Img.setVisibility(View.GONE);
                money98Img.setVisibility(View.GONE);
                money198Img.setVisibility(View.GONE);
                money348Img.setVisibility(View.GONE);
                money6Img.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.apple_pay_ll:
                // Tapping the row area selects the method exactly as tapping its checkbox does.
                applePayCheck.setChecked(true);
                googlePayCheck.setChecked(false);
                paipayPayCheck.setChecked(false);
                paytmPayCheck.setChecked(false);
                changeBtn();
                break;
            case R.id.google_pay_ll:
                applePayCheck.setChecked(false);
                googlePayCheck.setChecked(true);
                paipayPayCheck.setChecked(false);
                paytmPayCheck.setChecked(false);
                changeBtn();
                break;
            case R.id.paipay_pay_ll:
                applePayCheck.setChecked(false);
                googlePayCheck.setChecked(false);
                paipayPayCheck.setChecked(true);
                paytmPayCheck.setChecked(false);
                changeBtn();
                break;
            case R.id.paytm_pay_ll:
                applePayCheck.setChecked(false);
                googlePayCheck.setChecked(false);
                paipayPayCheck.setChecked(false);
                paytmPayCheck.setChecked(true);
                changeBtn();
                break;
            case R.id.apple_pay_check:
                // A checkbox toggles itself before this listener runs, so tapping an
                // already-checked box would uncheck it; forcing it back to true makes the tap keep
                // it selected.
                applePayCheck.setChecked(true);
                googlePayCheck.setChecked(false);
                paipayPayCheck.setChecked(false);
                paytmPayCheck.setChecked(false);
                changeBtn();
                break;
            case R.id.google_pay_check:
                applePayCheck.setChecked(false);
                googlePayCheck.setChecked(true);
                paipayPayCheck.setChecked(false);
                paytmPayCheck.setChecked(false);
                changeBtn();
                break;
            case R.id.paipay_pay_check:
                applePayCheck.setChecked(false);
                googlePayCheck.setChecked(false);
                paipayPayCheck.setChecked(true);
                paytmPayCheck.setChecked(false);
                changeBtn();
                break;
            case R.id.paytm_pay_check:
                applePayCheck.setChecked(false);
                googlePayCheck.setChecked(false);
                paipayPayCheck.setChecked(false);
                paytmPayCheck.setChecked(true);
                changeBtn();
                break;
            case R.id.top_up_btn:
                // Launches PaymentResultActivity with the fixed value 17, whatever amount or
                // method is selected.
                PaymentResultActivity.actionStart(this,17);
                break;
        }
    }

    /**
     * Switches the button to its highlighted background only when an amount mark is visible and a
     * method is checked. For example, choosing 98 while no method is checked leaves the background
     * unchanged until a method is chosen.
     */
    private void changeBtn(){
        if ((money6Img.getVisibility() == View.VISIBLE
                ||money30Img.getVisibility() == View.VISIBLE
                ||money98Img.getVisibility() == View.VISIBLE
                ||money198Img.getVisibility() == View.VISIBLE
                ||money348Img.getVisibility() == View.VISIBLE
                ||money648Img.getVisibility() == View.VISIBLE) && (applePayCheck.isChecked()
                || googlePayCheck.isChecked()
                || paipayPayCheck.isChecked()
                || paytmPayCheck.isChecked())){
            topUpBtn.setBackgroundResource(R.drawable.bg_image_commit_on2);
        }
    }
}
