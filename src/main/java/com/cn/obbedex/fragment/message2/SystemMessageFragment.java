/*
 * Shows a paged list of system notices, each row rendering HTML text and a formatted time, on top
 * of an inherited list fragment that owns the page index, the row list and the request callbacks.
 * loadData posts the request for the current page and bindItemData fills each row. An EventBus
 * event can force a reload from the first page, and the back icon hands control to a callback that
 * the host sets through setDialogMessageCallback.
 */
package com.cn.obbedex.fragment.message2;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.obbedex.R;
import com.cn.obbedex.base.BaseListFragment;
import com.cn.obbedex.bean.EventConstants;
import com.cn.obbedex.bean.MessageEvent;
import com.cn.obbedex.bean.SystemListBean;
import com.cn.obbedex.data.ParamUtils;
import com.cn.obbedex.dialog.RoomMessageDialog;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.SuperRecyclerView;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageFragment extends BaseListFragment<SystemListBean> {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout titleRl;
    SuperRecyclerView superRecyclerView;


    private RoomMessageDialog.DialogMessageCallback dialogMessageCallback;

    /**
     * Registers for EventBus events, paired with the unregister in onDestroy; EventBus rejects
     * registering the same instance twice, so this must run only once per instance.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
        tvTitle.setText("系统消息");

    }


    @Override
    public void loadData() {
        // Sends the inherited pageIndex and pageSize; the response comes back through onSuccess,
        // which leaves all handling to the base class.
        postHttp("http://203.0.113.1:81/message/system-notice/page", ParamUtils.getListParams(pageIndex, pageSize));
    }

    @Override
    protected void bindItemData(BaseViewHolder holder, SystemListBean bean) {
        TextView tv_word = holder.getView(R.id.tv_content);
        tv_word.setText(Html.fromHtml(bean.getDisplay().getText()));
        // The notice time is turned into a String and parsed as a double; DateFormat.format
        // accepts a Number and reads it as epoch milliseconds in the device time zone, dropping
        // any fractional part.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy/MM/dd HH:mm").format(Double.parseDouble(String.valueOf(bean.getNoticeTime()))));
    }

    @Override
    protected void onItemClick(View v, int position, SystemListBean bean) {

    }


    @Override
    public int getLayoutById() {
        return R.layout.fragment_system_list;
    }

    @Override
    protected int getItemLayoutById() {
        return R.layout.item_system_list;
    }


    /**
     * Only the back icon is handled, and it calls the callback stored by setDialogMessageCallback,
     * so that setter has to run before the icon can be tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
               dialogMessageCallback.back();
                break;
        }
    }

    @Override
    public void onSuccess(String url, String jsonResult, int tabID) {
        super.onSuccess(url, jsonResult, tabID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageData(MessageEvent event) {
        // Only the overtime system-notice action of the main-home event type reloads; clearing the
        // rows and setting pageIndex to 0 first makes the reload start from page 0 with none of
        // the old rows left.
        if (event.getType() == EventConstants.MAIN_HOME) {
            if (event.getAction() == EventConstants.OVERTIME_SYSTEM_NOTICE) {
                mList.clear();
                pageIndex = 0;
                loadData();
            }
        }
    }

    Observer<List<IMMessage>> incomingMessageObserver = messages -> onMessageIncoming(messages);

    /**
     * Only logs the uuid and content of each incoming message, or a single line when the batch is
     * empty.
     */
    private void onMessageIncoming(List<IMMessage> messages) {
        if (CommonUtil.isEmpty(messages)) {
            LogUtils.showLogI("测试", "测试 消息  为空:");
            return;
        }
        for (IMMessage message : messages) {
            LogUtils.showLogI("测试", "测试 消息:" + message.getUuid() + "   内容:" + message.getContent());
        }
    }


    public void setDialogMessageCallback(RoomMessageDialog.DialogMessageCallback dialogMessageCallback) {
        this.dialogMessageCallback = dialogMessageCallback;
    }
}
