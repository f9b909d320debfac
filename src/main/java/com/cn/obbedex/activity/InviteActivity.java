/*
 * Asks for a six-character invitation code and binds it to the account through the user bind
 * endpoint. initData calls User.putFirstLogin for the current user and switches the submit image
 * between its enabled and disabled looks as the text reaches exactly six characters. Submit sends
 * the typed code, while skip sends the fixed inviteCode and sets skinStep so that success finishes
 * without a toast. The loading dialog is shown before either request and dismissed in onSuccess or
 * onFaild.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;

public class InviteActivity extends BaseHttpActivity {

    public static final String TAG = "InviteActivity";

    EditText etInviteCode;
    ImageView tvSubmit;
    /**
     * This code is sent when the user skips and is never shown on screen.
     */
    private String inviteCode = "5LF7YY";
    /**
     * Only the skip button sets this flag, and it decides whether a successful bind shows the
     * toast.
     */
    private boolean skinStep = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This runs with the current user id as soon as the screen loads, whether or not a code is
        // later bound.
        User.putFirstLogin(User.getAppUserId());
        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the image changes and the button stays clickable, so onViewClicked checks
                // the length again.
                if (editable.length() != 6) {

                    tvSubmit.setImageResource(R.mipmap.code_button_no);

                } else {

                    tvSubmit.setImageResource(R.mipmap.code_button);

                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                String inviteCodeStr = etInviteCode.getText().toString();
                // A code of 5 or 7 characters shows this toast and sends nothing.
                if (TextUtils.isEmpty(inviteCodeStr) || inviteCodeStr.length() != 6) {

                    ToastUtils.show("Please enter Valid Invitation Code");
                } else {
                    // Checking isShowing avoids calling show on a dialog that is already visible,
                    // for example after a second tap.
                    if (!loading.isShowing()) {
                        loading.show();
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("inviteCode", inviteCodeStr);
                    postHttp("http://203.0.113.10:81/user/bind", map);
                }
                break;
            case R.id.tvSkip:
                skinStep = true;
                if (!loading.isShowing()) {
                    loading.show();
                }
                HashMap<String, String> map = new HashMap<>();
                // Skipping still calls bind, using the default code.
                map.put("inviteCode", inviteCode);
                postHttp("http://203.0.113.10:81/user/bind", map);
                break;
        }
    }


    @Override
    public void onSuccess(String url, String response, int requestCode) {
        switch (url) {
            case "http://203.0.113.10:81/user/bind":
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                // Both branches finish the screen, and only a typed code shows the success toast.
                if (skinStep) {
                    finish();
                } else {
                    Toast.makeText(this, "Bind success", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int requestCode) {
        // A failure only hides the dialog, and the screen stays open with skinStep left as it was.
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_enter_code;
    }
}
