/*
 * Lets a user pick a withdrawal method, fill in payout details and register them with the server
 * as a withdrawal account. initData sends two requests: one for the allowed channel codes, which
 * onSuccess turns into spinner labels, and one for any existing account, which prefills the form.
 * Choosing an item in the spinner sets withdrawType, loads locally stored values for that type and
 * changes which fields are shown. A background thread pings a main-thread handler every second so
 * the submit button is enabled only when the form is filled. Submit asks for confirmation and
 * posts the account; on success the bank fields are saved locally and the screen closes.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.ChannelBean;
import com.cn.obbedex.bean.CommonBean;
import com.cn.obbedex.bean.WithDrawMessageBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.TipDialog;
import com.cn.obbedex.utils.AndroidBug5497Workaround;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawActivity  extends BaseHttpActivity {
    /**
     * Confirmation dialog. Its OK button is the only path to subWithdraw, and cancel just closes
     * it.
     */
    private TipDialog mTipDialog;
    /**
     * Set to 999 at start and after a successful prefill, and reset to 0 by any edit to the form's
     * text fields.
     */
    private int idx;
    /**
     * Message code that the polling thread sends and mHanler matches.
     */
    private final static int TIMER = 999;
    /**
     * Loop condition for the polling thread. It is static, so every instance of this activity
     * shares it; initData sets it and stopTimer clears it.
     */
    private static boolean flag = true;
    private WithDrawMessageBean mWithDrawMessageBean;
    private ChannelBean.DataBean channel;
    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    private String tmp;
    /**
     * Current method code, 7, 8 or 11 as set by the spinner. It defaults to 11, is replaced in
     * initData by the stored choice, and is sent as payMethod.
     */
    private int withdrawType = 11;
    private CommonBean commonBean;
    private Thread mThread;
    ImageView iv_back;
    Spinner withdraw_type;
    EditText et_first_name,et_last_name,et_id_no,et_bank,et_card,account_withdraw;
    TextView type_txt;
    ScrollView sv;
    Button withdraw_sub;
    TextView txt_id,txt_bank,txt_card;
    TextView tv_protocol;

    @Override
    public void onSuccess(String url,String requestStr,int number){
        // Dispatches on the request address, so each case must match the exact string passed to
        // getHttp or postHttp. Replies from any other address are ignored.
        switch(url){
            case "http://203.0.113.1:81/account/withdraw-account/query":
                mWithDrawMessageBean = parseJsonToBean(requestStr, WithDrawMessageBean.class);
                // The form is prefilled only when the numeric code is 200 and a data block is
                // present. The last-name field is not touched here.
                if(mWithDrawMessageBean.getCode()==200 && mWithDrawMessageBean.getData()!=null){
                    et_first_name.setText(mWithDrawMessageBean.getData().getUserName());
                    et_id_no.setText(mWithDrawMessageBean.getData().getIdNo());
                    et_bank.setText(mWithDrawMessageBean.getData().getBankName());
                    et_card.setText(mWithDrawMessageBean.getData().getAccount());
                    idx = 999;
                }
                break;
            case "http://203.0.113.1:81/config/channel":
                channel =
                        parseJsonToBean(requestStr, ChannelBean.class).getData();
                // The list is rebuilt on each reply, so the labels follow the server's order.
                // Codes outside 1 to 12 add nothing, so the spinner can hold fewer items than the
                // server sent. Example: channels [11, 7, 99] give two entries, the label for 11
                // and then the label for 7.
                data_list = new ArrayList<String>();
                for(int i=0;i<channel.getChannels().size();i++){
                    switch (channel.getChannels().get(i)){
                        case 1:
                            data_list.add("Facebook");
                            break;
                        case 2:
                            data_list.add("Twitter");
                            break;
                        case 3:
                            data_list.add("Google");
                            break;
                        case 4:
                            data_list.add("Instagram");
                            break;
                        case 5:
                            data_list.add("Whatsapp");
                            break;
                        case 6:
                            data_list.add("Apple");
                            break;
                        case 7:
                            data_list.add("Paypal Account");
                            break;
                        case 8:
                            data_list.add("Paytm");
                            break;
                        case 9:
                            data_list.add("Alibaba");
                            break;
                        case 10:
                            data_list.add("Wechat");
                            break;
                        case 11:
                            data_list.add("Bank Account");
                            break;
                        case 12:
                            data_list.add("Local auth");
                            break;
                    }
                }
                arr_adapter= new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list);
                //为适配器设置下拉列表下拉时的菜单样式。
                arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                //将适配器添加到下拉列表上
                withdraw_type.setAdapter(arr_adapter);
                break;
            case "http://203.0.113.1:81/account/withdraw-account/create":
                commonBean =
                        parseJsonToBean(requestStr, CommonBean.class);
                // Here the code is compared as a string, unlike the numeric check on the query
                // reply.
                if(commonBean.getCode().equals("200")){
                    ToastUtils.show(" 添加成功");
                    tmp = "Bank Account";

                    // The form is saved under the bank keys whatever withdrawType is.
                    // resetStorage(11) then empties the stored sets of the other two methods, so
                    // only the bank details stay in local storage.
                    User.putBankWithdrawFirstName(User.getAppUserId(), et_first_name.getText().toString());
                    User.putBankWithdrawId(User.getAppUserId(),et_id_no.getText().toString());
                    User.putBankWithdrawBank(User.getAppUserId(),et_bank.getText().toString());
                    User.putBankWithdrawCard(User.getAppUserId(),et_card.getText().toString());

                    resetStorage(11);
                    // The type is stored as text; initData parses it back on the next visit.
                    User.putWithdrawType(User.getAppUserId(),""+withdrawType);
                    User.putLoginWithdraw(User.getAppUserId());
                    finish();
                }
                break;
        }
    }

    /**
     * Empties the locally stored fields of the two methods other than type. 7 clears the type-8
     * and bank sets, 8 clears the type-7 and bank sets, and 11 clears the type-7 and type-8 sets;
     * any other value does nothing.
     */
    private void resetStorage(int type) {
        if(type == 7) {
            User.putPaytmWithdrawAccount(User.getAppUserId(), "");
            User.putPaytmWithdrawFirstName(User.getAppUserId(), "");
            User.putPaytmWithdrawLastName(User.getAppUserId(), "");
            User.putPaytmWithdrawId(User.getAppUserId(), "");
            User.putPaytmWithdrawBank(User.getAppUserId(), "");
            User.putPaytmWithdrawCard(User.getAppUserId(), "");

            User.putBankWithdrawAccount(User.getAppUserId(), "");
            User.putBankWithdrawFirstName(User.getAppUserId(), "");
            User.putBankWithdrawLastName(User.getAppUserId(), "");
            User.putBankWithdrawId(User.getAppUserId(), "");
            User.putBankWithdrawBank(User.getAppUserId(), "");
            User.putBankWithdrawCard(User.getAppUserId(), "");
        } else if(type == 8){
            User.putPaypalWithdrawAccount(User.getAppUserId(), "");
            User.putPaypalWithdrawFirstName(User.getAppUserId(), "");
            User.putPaypalWithdrawLastName(User.getAppUserId(), "");
            User.putPaypalWithdrawId(User.getAppUserId(), "");
            User.putPaypalWithdrawBank(User.getAppUserId(), "");
            User.putPaypalWithdrawCard(User.getAppUserId(), "");

            User.putBankWithdrawAccount(User.getAppUserId(), "");
            User.putBankWithdrawFirstName(User.getAppUserId(), "");
            User.putBankWithdrawLastName(User.getAppUserId(), "");
            User.putBankWithdrawId(User.getAppUserId(), "");
            User.putBankWithdrawBank(User.getAppUserId(), "");
            User.putBankWithdrawCard(User.getAppUserId(), "");
        } else if(type == 11){
            User.putPaypalWithdrawAccount(User.getAppUserId(), "");
            User.putPaypalWithdrawFirstName(User.getAppUserId(), "");
            User.putPaypalWithdrawLastName(User.getAppUserId(), "");
            User.putPaypalWithdrawId(User.getAppUserId(), "");
            User.putPaypalWithdrawBank(User.getAppUserId(), "");
            User.putPaypalWithdrawCard(User.getAppUserId(), "");

            User.putPaytmWithdrawAccount(User.getAppUserId(), "");
            User.putPaytmWithdrawFirstName(User.getAppUserId(), "");
            User.putPaytmWithdrawLastName(User.getAppUserId(), "");
            User.putPaytmWithdrawId(User.getAppUserId(), "");
            User.putPaytmWithdrawBank(User.getAppUserId(), "");
            User.putPaytmWithdrawCard(User.getAppUserId(), "");
        }
    }

    @Override
    public void onFaild(String url,String throwable,int number){
        // Failures are only logged. The form stays as it is and the user sees no message.
        Log.e("asdas",throwable);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_withdraw_index;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AndroidBug5497Workaround.assistActivity(this);
        // The last stored type is restored only if one was saved and is not empty. A non-numeric
        // stored value would make Integer.valueOf throw NumberFormatException.
        if(User.getWithdrawType(User.getAppUserId())!=null && !User.getWithdrawType(User.getAppUserId()).equals("") && User.getAppUserId() != null && User.getWithdrawType(User.getAppUserId())!=null){
            withdrawType = Integer.valueOf(User.getWithdrawType(User.getAppUserId()));
        }
        idx = 999;
        flag = true;
        mTipDialog = new TipDialog(this, new TipDialog.OnCommitClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        mTipDialog.dismiss();
                        break;

                    case R.id.btn_ok:
                        mTipDialog.dismiss();
                        subWithdraw();
                        break;

                    default:
                        break;
                }
            }
        });
        mTipDialog.setContent(0, "确认提交");
        mTipDialog.setContent(1, "确认提交？如果您的信息有误，您将无法完成取款.");
        mTipDialog.setContent(3, "取消");
        mTipDialog.setContent(2, "提交");
        // Starts with an empty list so data_list is not null before the channel reply arrives.
        data_list = new ArrayList<String>();
        // Each reply is handled by its matching case in onSuccess: the channel list fills the
        // spinner, and the account query prefills the form.
        getHttp("http://203.0.113.1:81/config/channel", ParamUtils.getParamsWithdraw());
        getHttp("http://203.0.113.1:81/account/withdraw-account/query", new HashMap());

        // Polls once a second to refresh the submit button state
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop only posts a message; all view work happens in mHanler on the main
                // thread. After flag turns false the loop ends within one sleep, about a second.
                while (flag) {
                    try {
                        mHanler.sendEmptyMessage(TIMER);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt is only printed, and the loop keeps going while flag stays
                        // true.
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * Builds the create request from the shared withdrawal params plus the form values. Last name
     * is not sent, currency is fixed and contact is sent empty.
     */
    private void subWithdraw() {
        Map<String, String> params = ParamUtils.getParamsWithdraw();
        params.put("bankName",et_bank.getText().toString());
        params.put("currency","CNY");
        params.put("contact","");
        params.put("idNo",et_id_no.getText().toString());
        params.put("payMethod",""+withdrawType);
        // For type 7 the account comes from account_withdraw, because the card field is hidden for
        // that method; otherwise the card number is used. Example: withdrawType 11 sends the text
        // of et_card.
        params.put("account",withdrawType == 7 ? account_withdraw.getText().toString() : et_card.getText().toString());
        params.put("userName",et_first_name.getText().toString());
        postHttp("http://203.0.113.1:81/account/withdraw-account/create", params);
    }

    /**
     * Returns true only when first name, id, bank and card are all non-empty. The type argument is
     * not consulted, and the account and last-name fields are not checked.
     */
    private boolean canSubmit(int type) {
        if (!TextUtils.isEmpty(et_first_name.getText().toString())
                && !TextUtils.isEmpty(et_id_no.getText().toString())
                && !TextUtils.isEmpty(et_bank.getText().toString())
                && !TextUtils.isEmpty(et_card.getText().toString()))
        {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing flag lets the polling thread end. Without it the thread would keep posting to
        // the handler after the screen is gone.
        stopTimer();
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every edit to any of these fields resets idx to 0. The submit button is refreshed by the
        // polling handler, not by these watchers.
        et_first_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                idx = 0;
            }
        });

        et_last_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idx = 0;
            }

        });

        et_id_no.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idx = 0;
            }
        });

        et_bank.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idx = 0;
            }
        });

        et_card.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idx = 0;
            }
        });

        account_withdraw.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                idx = 0;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idx = 0;
            }
        });

        // The button only opens the confirmation dialog. mHanler decides every second, through
        // canSubmit, whether the button is clickable.
        withdraw_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    mTipDialog.show();
            }
        });

        // Only the three labels below change the form. Choosing any other channel leaves
        // withdrawType, the field values and their visibility as they were.
        withdraw_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String mSelected = parent.getItemAtPosition(position).toString();

                // Type 7 shows the single account field and hides the id, bank and card rows. It
                // also gives last name the done action so it becomes the final field.
                if(mSelected.equals("Paypal Account")){
                    withdrawType = 7;
                    type_txt.setText("Paypal Account:");
                    String obj1 = User.getPaypalWithdrawAccount(User.getAppUserId());
                    String obj2 = User.getPaypalWithdrawFirstName(User.getAppUserId());
                    String obj3 = User.getPaypalWithdrawLastName(User.getAppUserId());
                    String obj4 = User.getPaypalWithdrawId(User.getAppUserId());
                    String obj5 = User.getPaypalWithdrawBank(User.getAppUserId());
                    String obj6 = User.getPaypalWithdrawCard(User.getAppUserId());
                    account_withdraw.setText(obj1);
                    et_first_name.setText(obj2);
                    et_last_name.setText(obj3);
                    et_id_no.setText(obj4);
                    et_bank.setText(obj5);
                    et_card.setText(obj6);
                    et_last_name.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    account_withdraw.setVisibility(View.VISIBLE);
                    type_txt.setVisibility(View.VISIBLE);


                    txt_id.setVisibility(View.GONE);
                    et_id_no.setVisibility(View.GONE);
                    txt_bank.setVisibility(View.GONE);
                    et_bank.setVisibility(View.GONE);
                    txt_card.setVisibility(View.GONE);
                    et_card.setVisibility(View.GONE);
                }else if(mSelected.equals("Paytm")){
                    withdrawType = 8;
                    type_txt.setText("Paytm account:");
                    String obj1 = User.getPaytmWithdrawAccount(User.getAppUserId());
                    String obj2 = User.getPaytmWithdrawFirstName(User.getAppUserId());
                    String obj3 = User.getPaytmWithdrawLastName(User.getAppUserId());
                    String obj4 = User.getPaytmWithdrawId(User.getAppUserId());
                    String obj5 = User.getPaytmWithdrawBank(User.getAppUserId());
                    String obj6 = User.getPaytmWithdrawCard(User.getAppUserId());
                    account_withdraw.setText(obj1);
                    et_first_name.setText(obj2);
                    et_last_name.setText(obj3);
                    et_id_no.setText(obj4);
                    et_bank.setText(obj5);
                    et_card.setText(obj6);
                    account_withdraw.setVisibility(View.GONE);
                    type_txt.setVisibility(View.GONE);

                    txt_id.setVisibility(View.VISIBLE);
                    et_id_no.setVisibility(View.VISIBLE);
                    txt_bank.setVisibility(View.VISIBLE);
                    et_bank.setVisibility(View.VISIBLE);
                    txt_card.setVisibility(View.VISIBLE);
                    et_card.setVisibility(View.VISIBLE);
                }else if(mSelected.equals("Bank Account")){
                    withdrawType = 11;
                    type_txt.setText("Bank Account:");
                    String obj1 = User.getBankWithdrawAccount(User.getAppUserId());
                    String obj2 = User.getBankWithdrawFirstName(User.getAppUserId());
                    String obj3 = User.getBankWithdrawLastName(User.getAppUserId());
                    String obj4 = User.getBankWithdrawId(User.getAppUserId());
                    String obj5 = User.getBankWithdrawBank(User.getAppUserId());
                    String obj6 = User.getBankWithdrawCard(User.getAppUserId());
                    account_withdraw.setText(obj1);
                    et_first_name.setText(obj2);
                    et_last_name.setText(obj3);
                    et_id_no.setText(obj4);
                    et_bank.setText(obj5);
                    et_card.setText(obj6);
                    account_withdraw.setVisibility(View.GONE);
                    et_last_name.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    type_txt.setVisibility(View.GONE);

                    txt_id.setVisibility(View.VISIBLE);
                    et_id_no.setVisibility(View.VISIBLE);
                    txt_bank.setVisibility(View.VISIBLE);
                    et_bank.setVisibility(View.VISIBLE);
                    txt_card.setVisibility(View.VISIBLE);
                    et_card.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity2.newInstance(WithdrawActivity.this, "结算协议", "http://203.0.113.1:81/rules/cloudAccountFeeSettlementServiceAgreement");
            }
        });
    }

    /**
     * Only clears flag. The thread is not interrupted, so it exits after its current sleep.
     */
    private void stopTimer() {
        flag = false;
    }

    /**
     * Created in a field initializer while the activity is built on the main thread, so it handles
     * messages on the main looper, where changing views is allowed.
     */
    private Handler mHanler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER: {
                    // Runs once a second. When canSubmit passes, the button becomes clickable with
                    // the selected background; otherwise it becomes unclickable with the other
                    // background. A change in the fields therefore shows within about a second.
                    if(canSubmit(withdrawType)){
                        withdraw_sub.setClickable(true);
                        withdraw_sub.setBackgroundResource(R.drawable.bg_submit_normal_selected2);
                    }else{
                        withdraw_sub.setClickable(false);
                        withdraw_sub.setBackgroundResource(R.drawable.bg_submit_normal_selected);
                    }
                }
                break;
            }
        }
    };

}
