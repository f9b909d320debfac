/*
 * Shows the sub-accounts tied to a phone login, lets the user pick one, and logs in as that
 * account. One newInstance passes a phone number and a LocalBean.DataBean; the screen then stores
 * the bean's token and asks the server for the account list. The other newInstance passes a ready
 * list, which is shown directly. Replies arrive in onSuccess/onFaild keyed by URL. The list reply
 * fills the shared list and selects its first entry, and the child-login reply goes to LoginConfig
 * before MainActivity opens.
 */
package com.cn.obbedex.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean2;
import com.cn.obbedex.acsc.main.MainActivity;
import com.cn.obbedex.adapter.recycler.login.LoginSubAccountAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.bean.login.LoginSubAccountBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ImageUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LoginSubAccountActivity extends BaseHttpActivity {

    /**
     * Intent extra keys shared by the two newInstance overloads and initData; the phone and data
     * keys travel together, the sub-account key alone.
     */
    public static final String LOGIN_PHONE_KEY = "login_phone_key";
    public static final String LOGIN_DATA_KEY = "login_data_key";
    public static final String LOGIN_SUB_ACCOUNT_BEAN = "login_sub_account_bean";

    RecyclerView recycler_view;
    ImageView iv_avatar;
    TextView tv_user_name;

    String phone;
    LoginSubAccountAdapter adapter;
    List<LoginSubAccountBean> list;
    LocalBean.DataBean localBean;
    LoginSubAccountBean selectedBean;

    public static void newInstance(Context context, String phone, LocalBean.DataBean localBean) {
        Intent intent = new Intent(context, LoginSubAccountActivity.class);
        intent.putExtra(LOGIN_PHONE_KEY, phone);
        intent.putExtra(LOGIN_DATA_KEY, localBean);
        context.startActivity(intent);
    }

    /**
     * The list must be an ArrayList because putExtra takes it as a Serializable. Passing it means
     * initData makes no account-list request.
     */
    public static void newInstance(Context context, ArrayList<LoginSubAccountBean> list) {
        Intent intent = new Intent(context, LoginSubAccountActivity.class);
        intent.putExtra(LOGIN_SUB_ACCOUNT_BEAN, list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeLoginMap in onDestroy, so this activity's entry in LoginConfig lasts
        // exactly as long as the activity.
        LoginConfig.addLoginMap(this);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_login_sub_account;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra(LOGIN_PHONE_KEY);
        localBean = (LocalBean.DataBean) getIntent().getSerializableExtra(LOGIN_DATA_KEY);
        // Each newInstance overload leaves the other's extras unset, so either phone/localBean or
        // this list comes back null.
        ArrayList<LoginSubAccountBean> list = (ArrayList<LoginSubAccountBean>) getIntent().getSerializableExtra(LOGIN_SUB_ACCOUNT_BEAN);
        // Called even with a null list, which empties the shown list and leaves selectedBean as it
        // was. setSubAccountData does nothing unless initRecyclerView has already created list and
        // adapter.
        setSubAccountData(list);
        if (list == null) {
            phoneLogin(phone);
        }
    }

    @Override
    protected void onDestroy() {
        LoginConfig.removeLoginMap(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String url, String result, int state) {
        switch (url) {
            case "http://203.0.113.10:81/user/getAccountList":
                // The TypeToken keeps the generic element type, so Gson builds LoginSubAccountBean
                // items rather than plain maps.
                BaseArrayBean2<LoginSubAccountBean> getAccountList = (BaseArrayBean2<LoginSubAccountBean>) parseJsonToBean(result, new TypeToken<BaseArrayBean2<LoginSubAccountBean>>() {
                }.getType());
                List<LoginSubAccountBean> dataBeanList = getAccountList.getData();
                setSubAccountData(dataBeanList);
                break;
            case "http://203.0.113.10:81/auth/childLogin": //子账号登录返回
                if (loading != null && loading.isShowing()) loading.dismiss();
                setLoginSuccessData(result);
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int state) {
        switch (url) {
            // Only a failed child login is handled here; a failed account-list request leaves the
            // shown list as it was.
            case "http://203.0.113.10:81/auth/childLogin": //子账号登录返回
                if (loading != null && loading.isShowing()) loading.dismiss();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                childLogin();
                break;
        }
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        // The row callback changes selection flags in place and then redraws every row, since both
        // the newly chosen row and the previously chosen row change.
        adapter = new LoginSubAccountAdapter(this, list, (int position, LoginSubAccountBean loginSubAccountBean) -> {
            updateSelected(position, loginSubAccountBean);
            adapter.notifyDataSetChanged();
        });
        recycler_view.setAdapter(adapter);
    }

    private void setSubAccountData(List<LoginSubAccountBean> list) {
        // The incoming items are copied into the list the adapter was built around rather than
        // swapped in. Example: a reply of three accounts clears the old rows, adds all three,
        // marks index 0 selected and shows its avatar and name in the header.
        if (this.list != null && adapter != null) {
            this.list.clear();
            if (list != null) {
                this.list.addAll(list);
            }
            if (this.list.size() > 0) {
                this.list.get(0).setSelected(true);
                selectedBean = this.list.get(0);
                setSelectedView(selectedBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void updateSelected(int position, LoginSubAccountBean loginSubAccountBean) {
        // Tapping the row that is already selected does nothing. Otherwise the loop sets the flag
        // on position and clears it everywhere else, keeping at most one row selected. For
        // example, tapping position 2 of four clears 0, 1 and 3. Null items are skipped.
        if (!loginSubAccountBean.isSelected()) {
            for (int i = 0; i < list.size(); i++) {
                if (i==position) {
                    if (list.get(i) != null) {
                        list.get(i).setSelected(true);
                        selectedBean = list.get(i);
                        setSelectedView(selectedBean);
                    }
                } else {
                    if (list.get(i) != null) {
                        list.get(i).setSelected(false);
                    }
                }
            }
        }
    }

    private void setSelectedView(LoginSubAccountBean selectedBean) {
        // The header mirrors the chosen account: its avatar is loaded as a circle and its name is
        // shown next to it.
        ImageUtils.loadCircleImage(this, selectedBean.getAvatar(), iv_avatar);
        tv_user_name.setText(selectedBean.getName());
    }

    //设置登陆用户信息
    private void setLoginSuccessData(String result) {
        if (loading.isShowing()) loading.dismiss();
        // LoginConfig stores the login reply before MainActivity starts; finish then removes this
        // screen from the back stack.
        LoginConfig.loginSuccessData(result);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    //子账号登录
    private void childLogin() {
        // Sends nothing unless a sub-account with a positive id is selected, so an empty list or a
        // tap before the list loads has no effect.
        if (selectedBean != null && selectedBean.getId() > 0) {
            loading.show();
            postHttp("http://203.0.113.10:81/auth/childLogin", HttpParam.childLogin(String.valueOf(selectedBean.getId())));
        }
    }

    private void phoneLogin(String phone) {
        if (localBean != null) {
            // The token from the phone login is stored in User before the account-list request is
            // made.
            User.putAppToken(localBean.getToken());
        }
        getHttp("http://203.0.113.10:81/user/getAccountList", HttpParam.getAccountList(phone));
    }
}
