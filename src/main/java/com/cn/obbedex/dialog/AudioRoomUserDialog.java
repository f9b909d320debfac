/*
 * Shows another user's profile card and offers four actions to the caller. Construction binds the
 * views and at once starts three requests, for the user's details, the follow state and the coin
 * balance. Every response arrives in onSuccess, which picks the views to update by the request URL
 * string, and the responses may come in any order. Button taps reach onClick and go to an
 * OnButtonClickListener, which must be set before a tap for anything to happen.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.bean.FollowedAndLikedBean;
import com.cn.obbedex.bean.OtherUserBean;
import com.cn.obbedex.bean.Otherbalancebean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.JsonObjectUtils;
import com.cn.obbedex.utils.ToastUtils;

import java.util.HashMap;

public class AudioRoomUserDialog extends Dialog implements OnRequestListener {


    ImageView imgUserAvater;
    TextView tvId;
    LinearLayout llTop;
    TextView tvCoins;
    RelativeLayout rlUser;
    RelativeLayout sexRl;
    ImageView sex;
    TextView sexTv;
  /**
   * Picks the close_speak_bt icon once the detail response arrives. 0 and 1 select the two icons,
   * and any other value leaves the layout's icon unchanged.
   */
  private int audio_status;
    TextView tvUserName;
    ImageView btFloww;
    TextView status;
    TextView tvIntroduction;
    LinearLayout llIntroduction;
    ImageView closeSpeakBt;
    ImageView downWheatBt;
    ImageView mutedBt;
    ImageView kitRoomBt;
    private OnButtonClickListener mListener;
    private Context mContext;
    /**
     * One request object of each kind is shared by all calls. Every call passes this as listener
     * and 0 as request code, so only the URL tells the responses apart.
     */
    private HttpGetRequest httpGetRequest = new HttpGetRequest();
    private HttpPostRequest httpPostRequest = new HttpPostRequest();
    private String mOtherUid;
    private Otherbalancebean blanceBean;
    private OtherUserBean.DataBean mOtherUserBean;
    /**
     * The last known follow state. Follow and unfollow responses flip it instead of reading a
     * value from the reply.
     */
    private boolean isFollowed;


    public interface OnButtonClickListener {

        void onInvitation();

        void onMuteMic();

        void onLockMic();

        void onKitroom();

    }

    public AudioRoomUserDialog(Context context, String otherUid, int audio_status) {
        super(context, R.style.dialog);
        mContext = context;
        mOtherUid = otherUid;
        this.audio_status=audio_status;
        View contentView = View.inflate(context, R.layout.dialog_audioroom_user, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Requests start during construction, so responses can arrive before show(). The views
        // they update are already bound at that point.
        initData();

    }

    public void initData() {

        HashMap<String, String> stringStringHashMap = ParamUtils.getParamsuserDetail(mOtherUid);
        // The URL must match the case label in onSuccess exactly. If it does not, the response
        // falls to the default branch and is dropped.
        httpGetRequest.requestGet("http://203.0.113.10:81/user/detail", stringStringHashMap, this, 0);
        initFollowed();
        initConsumption();
    }

    private void initFollowed() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("userId", mOtherUid);
        httpGetRequest.requestGet("http://203.0.113.10:81/fan/followed", stringStringHashMap, this, 0);

    }

    private void initConsumption() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("currency", "COIN");
        stringStringHashMap.put("cashCurrency", "CNY");
        stringStringHashMap.put("userId", mOtherUid);
        // Sent as a POST with currency COIN and cashCurrency CNY for the other user; the balance
        // in the reply is shown in tvCoins.
        httpPostRequest.requestPost("http://203.0.113.10:81/account/balance/other", stringStringHashMap, this, 0);

    }

    @Override
    public void onSuccess(String requestUrl, String data, int requestCode) {
        // A switch on a String compares with equals, so each request's full URL is its dispatch
        // key.
        switch (requestUrl) {
            case "http://203.0.113.10:81/fan/followed":
                FollowedAndLikedBean followedAndLikedBean = JsonObjectUtils.parseJsonToBean(data, FollowedAndLikedBean.class);
                isFollowed = followedAndLikedBean.getData();
                if (!isFollowed) {
                    btFloww.setBackground(mContext.getDrawable(R.mipmap.ic_user_flow));

                } else {
                    btFloww.setBackground(mContext.getDrawable(R.mipmap.ic_user_no_flow));

                }
                break;
            // follow falls through into unfollow. Both flip isFollowed, show a toast and swap the
            // icon by the same rule.
            case "http://203.0.113.10:81/fan/follow":

            case "http://203.0.113.10:81/fan/unfollow":
                isFollowed = !isFollowed;
                if (!isFollowed) {
                    ToastUtils.show("已关注");
                    btFloww.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_user_flow));

                } else {
                    ToastUtils.show("取消关注");
                    btFloww.setBackground(getContext().getResources().getDrawable(R.mipmap.ic_user_no_flow));

                }
                break;
            case "http://203.0.113.10:81/account/balance/other":
                blanceBean = JsonObjectUtils.parseJsonToBean(data, Otherbalancebean.class);
                // Concatenating with an empty string passes setText text instead of a number, for
                // example a balance of 150 shows as 150.
                tvCoins.setText(blanceBean.getData().getBalance()+"");
                break;
            case "http://203.0.113.10:81/user/detail":
                // The speaker icon depends only on the constructor's audio_status, not on the
                // response body.
                switch (audio_status){
                    case 0:
                        closeSpeakBt.setBackground(mContext.getDrawable(R.mipmap.ic_no_close_speake));
                        break;
                    case 1:
                        closeSpeakBt.setBackground(mContext.getDrawable(R.mipmap.ic_on_close_speake));
                        break;
                }
                OtherUserBean otherUserBean = JsonObjectUtils.parseJsonToBean(data, OtherUserBean.class);
                mOtherUserBean = otherUserBean.getData();
                tvUserName.setText(mOtherUserBean.getName());
                ImageUtils.loadRoundImage(mContext,mOtherUserBean.getAvatar(),imgUserAvater);
                tvId.setText("ID："+mOtherUserBean.getId());
                sexTv.setText(mOtherUserBean.getAge());
                // A sex value of "1" selects the male icon; any other value, including null or
                // empty, selects the female icon.
                if (TextUtils.equals("1",mOtherUserBean.getSex())){
                    sex.setBackground(mContext.getDrawable(R.mipmap.male2));
                }else {
                    sex.setBackground(mContext.getDrawable(R.mipmap.female2));

                }
                // An empty or null signature leaves tvIntroduction with the text it already had.
                if (!TextUtils.isEmpty(mOtherUserBean.getSignature())){
                    tvIntroduction.setText(mOtherUserBean.getSignature());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Failures are ignored, so the views for a failed request keep their earlier content.
     */
    @Override
    public void onFaild(String requestUrl, String errCode, int requestCode) {

    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }




    /**
     * Maps each button to a callback: close_speak_bt goes to onLockMic, down_wheat_bt to
     * onInvitation, muted_bt to onMuteMic and kit_room_bt to onKitroom. A case dismisses only when
     * a listener exists; without one, the tap is ignored and the dialog stays open.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_speak_bt:
                if (mListener != null) {
                    mListener.onLockMic();
                    dismiss();
                }
                break;
            case R.id.down_wheat_bt:
                if (mListener != null) {
                    mListener.onInvitation();
                    dismiss();
                }
                break;
            case R.id.muted_bt:
                if (mListener != null) {
                    mListener.onMuteMic();
                    dismiss();
                }
                break;


            case R.id.kit_room_bt:
                if (mListener != null) {
                    mListener.onKitroom();
                    dismiss();
                }
                break;


        }
    }



}
