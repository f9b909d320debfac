/*
 * Searches users by keyword and makes a tapped result an administrator of the room passed in at
 * launch. actionStart puts roomId, neteaseRoomId and homeownerId in the Intent, and initArguments
 * reads them back under the same keys. Submitting a search from the keyboard posts the keyword.
 * onSuccess parses the result rows into userBeans, leaving out the homeowner, and refreshes the
 * adapter. Tapping a row posts a setUpAdministrator request for that user. All responses come back
 * through onSuccess and are routed by comparing the URL string, so each request URL and its case
 * label must stay identical.
 */
package com.cn.obbedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.audio.RoomManagerFindAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.RecommendBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomManagerFindActivity extends BaseHttpActivity {
    /**
     * These fields are assigned directly by RoomManagerFindActivity_ViewBinding, so they must stay
     * non-private.
     */
    RecyclerView recycler_view;
    EditText       et_content;

    private String                    roomId;
    private String                    neteaseRoomId;
    /**
     * Compared with each search result's id so the homeowner never appears in the list; it is 0
     * when the extra was not supplied.
     */
    private int                     homeownerId;

    RoomManagerFindAdapter userAdapter;
    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    List<RecommendBean>    userBeans;

    /**
     * The extra keys written here must match the ones read in initArguments.
     */
    public static void actionStart(Activity context, String roomId ,String neteaseRoomId,int homeownerId) {
        Intent intent = new Intent(context, RoomManagerFindActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("neteaseRoomId", neteaseRoomId);
        intent.putExtra("homeownerId", homeownerId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutById() {
        return R.layout.activity_room_manager_find;
    }

    @Override
    protected void initView() {
        super.initView();
        initEditText();
        initRecyclerUserList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initArguments();
    }

    /**
     * The binding class routes clicks on the back and clear views here. Clearing the text does not
     * empty the result list by itself; the list empties only when an empty search is submitted.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_clear:
                et_content.setText(null);
                break;
        }
    }

    private void initArguments() {
        roomId = getIntent().getStringExtra("roomId");
        neteaseRoomId = getIntent().getStringExtra("neteaseRoomId");
        // Falls back to 0 when the caller did not pass the extra.
        homeownerId = getIntent().getIntExtra("homeownerId",0);
    }

    private void initEditText() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //给输入框设置搜索监听
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning true consumes it, and returning
                // false for other actions leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//3 搜索事件
                    // Searches with the current text, then drops focus and hides the soft keyboard
                    // so the results are visible.
                    userSearch(v.getText().toString());
                    //隐藏系统键盘
                    et_content.clearFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecyclerUserList() {
        userBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        // The adapter passes back the tapped row's bean, and its id becomes the member id in the
        // administrator request.
        userAdapter = new RoomManagerFindAdapter(this, userBeans, (position, data) -> {
            setManager(data.getId());
        });
        recycler_view.setAdapter(userAdapter);
    }

    /**
     * Sends type "admin" to promote the user.
     */
    private void setManager(long id) {
        setUpAdministrator(id,"admin");
    }
    /**
     * Sends type "general" through the same request, which returns a member to the ordinary role.
     */
    private void setClearManager(long id) {
        setUpAdministrator(id,"general");
    }

    private void setUpAdministrator(long id,String type) {
        // Sends the room id and the member id as a string; the response is matched by this exact
        // URL in onSuccess.
        postHttp("http://203.0.113.10:81/voice-room/member/setUpAdministrator", HttpParam.setUpAdministrator(roomId, String.valueOf(id),type));
    }

    /**
     * 搜索用户
     *
     * @param key
     */
    private void userSearch(String key) {
        // TextUtils.isEmpty treats null and "" alike. In both cases no request is sent and the
        // current results are cleared instead.
        if (!TextUtils.isEmpty(key)) {
            // The list parameters built from 0 and 100 are extended with the keyword.
            HashMap<String, String> listParams = ParamUtils.getListParams(0, 100);
            listParams.put("keyWord", key);
            postHttp("http://203.0.113.10:81/user/search", listParams);
        } else {
            //清空数据
            if (userBeans != null && userAdapter != null) {
                userBeans.clear();
                userAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(String url, String json, int code) {
        // Java matches string cases by value, so putting default first does not change which
        // branch runs.
        switch (url) {
            default:
                break;
            case "http://203.0.113.10:81/voice-room/member/setUpAdministrator":
                ToastUtils.show("添加成功");
                break;
            case "http://203.0.113.10:81/user/search":
                // The TypeToken keeps the nested generic type, so Gson can build RecommendBean
                // rows instead of untyped maps.
                BaseObjectBean<BaseArrayBean<RecommendBean>> baseBean = (BaseObjectBean<BaseArrayBean<RecommendBean>>) parseJsonToBean(json, new TypeToken<BaseObjectBean<BaseArrayBean<RecommendBean>>>() {
                }.getType());
                // The list and adapter exist only after initRecyclerUserList has run, so this
                // guards a response that arrives before that.
                if (userBeans != null && userAdapter != null) {
                    userBeans.clear();
                    List<RecommendBean> rows = baseBean.getData().getRows();
                    for (RecommendBean recommendBean : rows) {
                        // Example: with homeownerId 42 and rows with ids 42, 7 and 9, the list
                        // ends up holding 7 and 9. With homeownerId 0, only a row whose id is 0
                        // would be dropped.
                        if (recommendBean.getId() != homeownerId)
                            userBeans.add(recommendBean);
                    }
                    userAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFaild(String url, String json, int code) {
    }
}
