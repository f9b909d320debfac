/*
 * Shows the coin packages for one payment method, creates a recharge order on the server when a
 * package is tapped, and hands that order to either Google Play billing or the Paytm SDK. Every
 * HTTP reply comes back through onSuccess or onFaild, keyed by the request URL. The flow runs in
 * order: onResume loads the list, a tap posts the create request, the create reply starts the
 * payment, and the payment result is posted back for server verification. The order from the
 * create reply is kept in rechargeOrderBean and read later by the billing listener, so a purchase
 * callback depends on an earlier create reply. payType comes from the launching intent or a sticky
 * event, and it picks both the currency and the payment path.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.cn.obbedex.R;
import com.cn.obbedex.adapter.CoinTopUpAdapter;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.bean.CoinTopUpBean;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.RechargeOrderBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.utils.ToastUtils;
import com.cn.obbedex.view.TitleBar;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TopUpActivity extends BaseHttpActivity {
    @BindView(R.id.super_recycler_view)
    RecyclerView mSuperRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private CoinTopUpAdapter coinTopUpAdapter;
    private CoinTopUpBean coinTopUpBean;
    // 3: Google Play billing, 8: Paytm
    private int payType = 3;
    /**
     * Holds the order from the latest create reply. It is null until the first reply arrives and
     * is replaced by each new order, so the billing callbacks always use the most recent one.
     */
    private RechargeOrderBean.DataBean rechargeOrderBean;
    private BillingClient mBillingClient;
    private String PurchaseToken;
    /**
     * Holds the Paytm parameters of the current order; the Paytm callbacks read its ORDER_ID for
     * the verify and cancel requests.
     */
    private RechargeOrderBean.DataBean.PayParamBean payParamBean;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 3 (Google Play) when the intent has no paymethod extra. Any value other than
        // 3 or 8 leaves the title unchanged, and onResume and item taps then send nothing.
        payType = getIntent().getIntExtra("paymethod", 3);
        if (payType == 3
        ) {
            titleBar.setTitle("Top-up coins");
        } else if (payType == 8) {
            titleBar.setTitle("Paytm Payment");
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a payment screen reloads the list, and
        // onSuccess rebuilds the adapter. Google Play packages are priced in CNY and Paytm
        // packages in INR.
        if (payType == 3) {
            postHttp("http://203.0.113.1:81/account/recharge/coin-item/list", ParamUtils.getCoinList("CNY", payType, "COIN"));
        } else if (payType == 8) {
            postHttp("http://203.0.113.1:81/account/recharge/coin-item/list", ParamUtils.getCoinList("INR", payType, "COIN"));
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unregistered in onDestroy. Because the subscriber is sticky, it receives the last posted
        // MessageEvent as soon as it registers.
        EventBus.getDefault().register(this);
        // This listener receives the outcome of every launchBillingFlow call made on this client,
        // both from the create reply and from the already-owned retry below.
        mBillingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
                // Each purchase is posted with the current order number, its original JSON and its
                // signature for server verification, then consumed so the product can be bought
                // again. The verify reply closes the screen.
                if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {

                    for (Purchase purchase : purchases) {
                        // The dialog is dismissed by the verify reply or by onFaild.
                        if (!loading.isShowing()) {
                            loading.show();
                        }
                        //              发送订单号和purchaseData  查验票据是否正确
                        Map<String, String> params = new HashMap<>();
                        params.put("orderNo", rechargeOrderBean.getOrderNo());
                        params.put("purchaseData", purchase.getOriginalJson());
                        params.put("signature", purchase.getSignature());
                        postHttp("http://203.0.113.1:81/account/recharge/pay/verify/iab", params);
                        mBillingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(int responseCode, String purchaseToken) {
                                Log.e("topup", String.valueOf(responseCode));
                            }
                        });

                    }

                }

                else if (responseCode==BillingClient.BillingResponse.ITEM_ALREADY_OWNED){
                    if (!loading.isShowing()) {
                        loading.show();
                    }
                    // ITEM_ALREADY_OWNED means an earlier purchase of this product is still
                    // unconsumed. The history is searched for a purchase whose SKU equals the
                    // current order's product ID. That purchase is consumed, and the billing flow
                    // is launched again for the same order.
                    mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList) {
                            if (responseCode == BillingClient.BillingResponse.OK && purchasesList != null) {
                                for (Purchase purchase : purchasesList) {
                                    if (purchase.getSku().equals(rechargeOrderBean.getProductId())) {
                                        mBillingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(int responseCode, String outToken) {
                                                // Only a successful consume retries the purchase;
                                                // any other code shows the failure toast.
                                                if (responseCode == BillingClient.BillingResponse.OK) {
                                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSku(rechargeOrderBean.getProductId()).setType(BillingClient.SkuType.INAPP).build();
                                                    Log.e("topup:", rechargeOrderBean.getProductId());
                                                    mBillingClient.launchBillingFlow(TopUpActivity.this, billingFlowParams);
                                                } else {
                                                    ToastUtils.show("Pay fail");
                                                }

                                            }
                                        });
                                    }

                                }
                            }
                        }
                    });
                }

            }
        }).build();
        // A failed setup only shows a toast. Nothing here retries the connection, and the
        // disconnect callback does nothing.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode != BillingClient.BillingResponse.OK) {
                    ToastUtils.show("We need googole play service");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    @Override
    public void onSuccess(String flag, String result, int id) {
        // flag is the request URL, which tells the replies apart; replies to URLs not listed here
        // are ignored.
        switch (flag) {
            case "http://203.0.113.1:81/account/recharge/coin-item/list":
                // Each list reply builds a fresh adapter from the parsed data.
                coinTopUpBean = parseJsonToBean(result, CoinTopUpBean.class);
                initRecyclerView();
                break;
            case "http://203.0.113.1:81/account/recharge/create":
                // The order is kept for the billing listener, which later reads its order number
                // and product ID.
                rechargeOrderBean = parseJsonToBean(result, RechargeOrderBean.class).getData();
                if (payType == 8) {
                    // The nine fields are copied one to one from the server's pay parameters,
                    // checksum included, so the app computes none of them itself.
                    payParamBean = rechargeOrderBean.getPayParam();
                    PaytmPGService Service = PaytmPGService.getProductionService();
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("CALLBACK_URL", payParamBean.getCALLBACK_URL());
                    paramMap.put("CHANNEL_ID", payParamBean.getCHANNEL_ID());
                    paramMap.put("CHECKSUMHASH", payParamBean.getCHECKSUMHASH());
                    paramMap.put("CUST_ID", payParamBean.getCUST_ID());
                    paramMap.put("INDUSTRY_TYPE_ID", payParamBean.getINDUSTRY_TYPE_ID());
                    paramMap.put("MID", payParamBean.getMID());
                    paramMap.put("ORDER_ID", payParamBean.getORDER_ID());
                    paramMap.put("TXN_AMOUNT", payParamBean.getTXN_AMOUNT());
                    paramMap.put("WEBSITE", payParamBean.getWEBSITE());

                    PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);
                    Service.initialize(order, null);
                    // Only the transaction response, back press and cancel callbacks send anything
                    // to the server; the error callbacks are empty.
                    Service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
                        /*Call Backs*/
                        public void someUIErrorOccurred(String inErrorMessage) {
                        }

                        public void onTransactionResponse(Bundle inResponse) {
                            // Every key of the response bundle is copied with its string value
                            // into one JSON object. That object is sent with the order ID for
                            // verification, and the verify reply only shows a toast.
                            JSONObject jsonObject = new JSONObject();
                            for (String key : inResponse.keySet()) {
                                try {
                                    jsonObject.put(key, inResponse.getString(key));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            postHttp("http://203.0.113.1:81/account/recharge/pay/verify/paytm", ParamUtils.verifyPaytm(payParamBean.getORDER_ID(), jsonObject.toString()));
                            // Response Bundle is the result of the
                            // transaction.
                        }

                        @Override
                        public void networkNotAvailable() {
                        }

                        public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                        }

                        public void clientAuthenticationFailed(String inErrorMessage) {
                        }

                        public void onBackPressedCancelTransaction() {
                            // A back press and an explicit cancel both post the same cancel
                            // request for this order.
                            postHttp("http://203.0.113.1:81/account/recharge/cancel", ParamUtils.cancelPay(payParamBean.getORDER_ID()));
                        }

                        public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                            postHttp("http://203.0.113.1:81/account/recharge/cancel", ParamUtils.cancelPay(payParamBean.getORDER_ID()));
                        }
                    });

                } else if (payType == 3) {
                    // Google Play path: the dialog shown on the item tap is closed before Play's
                    // purchase screen opens. The result then arrives in the
                    // PurchasesUpdatedListener built in initData.
                    if (loading.isShowing()) {
                        loading.dismiss();
                    }
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSku(rechargeOrderBean.getProductId()).setType(BillingClient.SkuType.INAPP).build();
                    Log.e("topup:", rechargeOrderBean.getProductId());
                    mBillingClient.launchBillingFlow(this, billingFlowParams);

                }


                break;

            case "http://203.0.113.1:81/account/recharge/pay/verify/paytm":
                ToastUtils.show("success");
                break;
            case "http://203.0.113.1:81/account/recharge/cancel":
                ToastUtils.show("cancel success");
                break;
            // Reached after the server accepts a Google Play purchase; the screen closes here.
            case "http://203.0.113.1:81/account/recharge/pay/verify/iab":
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                ToastUtils.show("Top-up Successful!");
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        // payType is passed to the adapter. A new adapter and listener replace the old ones on
        // every list reply.
        coinTopUpAdapter = new CoinTopUpAdapter(coinTopUpBean.getData(), TopUpActivity.this, payType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TopUpActivity.this);
        mSuperRecyclerView.setLayoutManager(linearLayoutManager);
        mSuperRecyclerView.setAdapter(coinTopUpAdapter);
        coinTopUpAdapter.setOnItemClickListener(new CoinTopUpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (payType == 3) {
                    // Only the Google Play path shows the loading dialog here; the Paytm path goes
                    // straight to the SDK screen once the create reply arrives.
                    loading.show();
                    postHttp("http://203.0.113.1:81/account/recharge/create", ParamUtils.creatRecharge("CNY", coinTopUpBean.getData().get(position).getId(), payType + "", "1", "1"));
                } else if (payType == 8) {
                    postHttp("http://203.0.113.1:81/account/recharge/create", ParamUtils.creatRecharge("INR", coinTopUpBean.getData().get(position).getId(), payType + "", "1", "1"));
                }
            }
        });
        coinTopUpAdapter.notifyDataSetChanged();
    }


    @Override
    public void onFaild(String flag, String result, int id) {
        // Every failed request, whatever its URL, dismisses the dialog and shows the same
        // payment-failure toast, including a failed list load.
        if (loading.isShowing()) {
            loading.dismiss();
        }
        ToastUtils.show("Pay fail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);


    }


    //user pay event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserTopUp(MessageEvent messageEvent) {
        // Overwrites payType, which the next list load, order creation and payment branch all
        // read. The title is not changed here.
        payType = messageEvent.getType();

    }
}
