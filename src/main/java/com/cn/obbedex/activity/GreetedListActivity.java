/*
 * Paged list of greetings, built on BaseListActivity. loadData posts the current page index and
 * size, and bindItemData fills each row with the avatar, name, content and a relative time.
 * Tapping a row sends a logged-out user to login. A logged-in user goes through the generated
 * permissions dispatcher, which calls startTalk to open a one-to-one chat.
 * onRequestPermissionsResult passes the permission results back to the dispatcher.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.activity.login.LoginActivity;
import com.cn.obbedex.app.App;
import com.cn.obbedex.base.BaseListActivity;
import com.cn.obbedex.bean.GreetadListBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.nim.SessionHelper;
import com.cn.obbedex.utils.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GreetedListActivity extends BaseListActivity<GreetadListBean> {


    TextView tvTitle;
    ImageView ivBack;


    @Override
    public int getLayoutById() {
        return R.layout.activity_greetad_list;
    }


    @Override
    protected int getItemLayoutById() {
        return R.layout.item_greeted_list;
    }


    @Override
    protected void onItemClick(View view, int position, GreetadListBean bean) {
        if (!isLogin()) {
            startActivity(LoginActivity.class);
        } else {
            // String concatenation turns the numeric user id into the String that startTalk
            // expects. The dispatcher calls startTalk only after its permission check.
            GreetedListActivityPermissionsDispatcher.startTalkWithCheck(this, bean.getUserId() + "");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadData();
    }

    @Override
    public void loadData() {
        // pageIndex and pageSize come from the base class, so the same call serves the first load
        // and later pages.
        postHttp("http://203.0.113.10:81/message/greet/page", ParamUtils.getListParams(pageIndex, pageSize));
    }

    @Override
    protected void bindItemData(BaseViewHolder helper, GreetadListBean bean) {
        ImageView icon = helper.getView(R.id.img_avater);
        ImageUtils.loadCircleImage(App.getInstance(), bean.getAvatar(), icon);
        helper.setText(R.id.tv_user_name, bean.getName());
        helper.setText(R.id.tv_content, bean.getContent());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // The Number overload of SimpleDateFormat.format takes greetTime as milliseconds.
        double longS = Double.parseDouble(String.valueOf(bean.getGreetTime()));
        String time = df.format(longS);
        try {
            // Parsing the formatted text back drops the milliseconds, so a time ending in 123 ms
            // comes back 123 ms earlier. If parsing fails, the row keeps its previous time text.
            helper.setText(R.id.tv_time, getFriendlytime(df.parse(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the seconds elapsed since the date into a label. A time zero or more seconds in the
     * future gives the locale string, and a full day or more gives dd/MM/yyyy HH:mm. Otherwise
     * 5400 s gives "1hour(s) ago", 150 s gives "2 minutes ago" and 45 s gives "Just now".
     */
    public static String getFriendlytime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        long seconds = (new Date().getTime() - date.getTime()) / 1000;
        // 时间在未来
        if (seconds <= 0) {
            return date.toLocaleString();
        }
        // 超过一天显示日期
        if (seconds / 86400 > 0) {
            return sdf.format(date);
        }
        long hour = seconds / 3600;
        if (hour > 0) {
            return hour + "hour(s) ago";
        }
        long minutes = seconds / 60;
        if (minutes > 0) {
            return minutes + " minutes ago";
        }
        return "Just now";
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }


    /**
     * An empty or null id is ignored, so no chat session is opened.
     */
    protected void startTalk(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            SessionHelper.startP2PSession(GreetedListActivity.this, userId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are forwarded so the dispatcher can run the pending startTalk once
        // permission is granted.
        GreetedListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back view is handled. Any other id does nothing.
            case R.id.ivBack:
                GreetedListActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
