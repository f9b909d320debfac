/*
 * Shows the union's convertible gifts and total convertible income and sends the request that
 * exchanges them. initData reads the second password and caller name that actionStart put into the
 * intent, then posts getRoomTrace; onSuccess parses the reply and setViewData stores the bill in
 * roomBillBean and copies its gift list into giftBeanList for the adapter. The confirm button
 * opens UnionGiftExchangeDialog, whose commit sends coinToIntegral with the stored bill's date and
 * income plus the second password. isCoinToIntegral keeps a second exchange request from being
 * sent until the first one reports success or failure.
 */
package com.cn.obbedex.activity.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.other.UnionGiftAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.UnionGiftBean;
import com.cn.obbedex.bean.union.UnionRoomBillBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.dialog.UnionGiftExchangeDialog;
import com.cn.obbedex.utils.TextUtil;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.text.BrandTextView2;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UnionGiftListActivity extends BaseHttpActivity {

    private String TAG = "UnionGiftListActivity";


    /**
     * Created once in initRecyclerView and handed to the adapter; setViewData clears and refills
     * this same list instead of replacing it.
     */
    List<UnionGiftBean> giftBeanList;
    UnionGiftAdapter unionGiftAdapter;
    /**
     * Last bill received, null until the first getRoomTrace reply arrives; the dialog's commit
     * does nothing while it is null.
     */
    UnionRoomBillBean roomBillBean;
    /**
     * True while a coinToIntegral request is pending; both onSuccess and onFaild reset it.
     */
    boolean isCoinToIntegral = false;

    RecyclerView recycler_view;
    BrandTextView2 tv_total_points;

    private String secondPassword;
    private String activityName;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_union_gift_list;
    }

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void actionStart(Context context, String secondPassword, String activity) {
        Intent intent = new Intent(context, UnionGiftListActivity.class);
        intent.putExtra("second_password", secondPassword);
        intent.putExtra("activity", activity);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // recycler_view must already be bound when initView runs, otherwise setLayoutManager fails
        // on a null field.
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        secondPassword = getIntent().getStringExtra("second_password");
        activityName = getIntent().getStringExtra("activity");
        // The bill is loaded only once here; a successful exchange shows a toast but does not
        // request the bill again.
        getRoomTrace();
    }

    @Override
    public void onSuccess(String url, String result, int index) {
        // Replies are matched on the exact request URL, so a URL changed in a request method must
        // also be changed here.
        switch (url) {
            case "http://203.0.113.10:81/voice-room/getRoomTrace":
                BaseObjectBean<UnionRoomBillBean> billBean = parseJsonToBean(result, new TypeToken<BaseObjectBean<UnionRoomBillBean>>() {
                }.getType());
                // This local variable hides the field of the same name; the field is only assigned
                // inside setViewData.
                UnionRoomBillBean roomBillBean = billBean.getData();
                setViewData(roomBillBean);
                break;
            case "http://203.0.113.10:81/account/coinToIntegral":
                isCoinToIntegral = false;
                ToastUtils.show("兑换成功");
                break;
        }
    }

    @Override
    public void onFaild(String url, String result, int index) {
        switch (url) {
            case "http://203.0.113.10:81/account/coinToIntegral":
                // Without this reset a failed exchange would block every later exchange for the
                // life of the activity.
                isCoinToIntegral = false;
                break;
        }

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // 确认兑换
            showDialog();
        }
    }

    private void initRecyclerView() {
        giftBeanList = new ArrayList<>();
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(manager);
        // 设置adapter
        unionGiftAdapter = new UnionGiftAdapter(UnionGiftListActivity.this, giftBeanList, new UnionGiftAdapter.OnUnionGiftHolderListener() {
            @Override
            public void itemClick(int pos, UnionGiftBean unionGiftBean) {

            }
        });
        recycler_view.setAdapter(unionGiftAdapter);
    }

    private void setViewData(UnionRoomBillBean dataBean) {
        roomBillBean = dataBean;
        // With no bill or no convertible part, the list is emptied so old gifts are not shown, and
        // the total points text keeps its previous value.
        if (dataBean == null || dataBean.getConvertibleVo() == null) {
            if (giftBeanList != null && unionGiftAdapter != null) {
                giftBeanList.clear();
                unionGiftAdapter.notifyDataSetChanged();
            }
            return;
        }

        // The total comes from getConvertibleIncome and is formatted by TextUtil.numberFormat.
        tv_total_points.setText(TextUtil.numberFormat(dataBean.getConvertibleVo().getConvertibleIncome()));
        if (giftBeanList != null && unionGiftAdapter != null) {
            giftBeanList.clear();
            // A null gift list from the server leaves the list empty instead of failing in addAll.
            if (dataBean.getConvertibleVo().getList() != null) {
                giftBeanList.addAll(dataBean.getConvertibleVo().getList());
            }
            unionGiftAdapter.notifyDataSetChanged();
        }
    }

    private void showDialog() {
        UnionGiftExchangeDialog exchangeDialog = new UnionGiftExchangeDialog(this, new UnionGiftExchangeDialog.OnCommitClickListener() {
            @Override
            public void onClick(View v) {
                if (roomBillBean == null || roomBillBean.getConvertibleVo() == null) {
                    return;
                }

                // The exchange uses the date and income of the bill last loaded, not values
                // entered in the dialog.
                coinToIntegral(roomBillBean.getDate(), roomBillBean.getConvertibleVo().getConvertibleIncome(), secondPassword);
            }
        });
        exchangeDialog.show();
    }

    private void getRoomTrace() {
        mPostRequest.requestPost2("http://203.0.113.10:81/voice-room/getRoomTrace", HttpParam.getRoomTrace(User.getAppUserId(), 0L, 0L), UnionGiftListActivity.this, 0);
    }

    // 兑换
    private void coinToIntegral(long date, String income, String password) {
        // A commit tapped while a request is still pending is ignored.
        if (isCoinToIntegral) {
            return;
        }
        isCoinToIntegral = true;
        mPostRequest.requestPost2("http://203.0.113.10:81/account/coinToIntegral", HttpParam.coinToIntegral(User.getAppUserId(), income, date, password), UnionGiftListActivity.this, 0);
    }
}
