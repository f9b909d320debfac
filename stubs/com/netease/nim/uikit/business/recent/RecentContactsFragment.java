/* Stand-in for the NetEase NIM UIKit (not served by any registry in a fitting version): a small in-process replacement. */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * The list of recent conversations from the SDK's message store, one plain text row each
 * (name, unread count and digest of the last message). It reloads when the list changes and
 * on resume.
 */
public class RecentContactsFragment extends Fragment {

    private RecentContactsCallback callback;
    private LinearLayout rows;

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            show(recents);
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        show(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        rows = null;
        super.onDestroyView();
    }

    private void show(List<RecentContact> recents) {
        int unread = 0;
        if (rows != null) {
            rows.removeAllViews();
        }
        for (int i = 0; i < recents.size(); i++) {
            final RecentContact recent = recents.get(i);
            unread += recent.getUnreadCount();
            if (rows == null) {
                continue;
            }
            TextView row = new TextView(rows.getContext());
            int padding = (int) (12 * rows.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            StringBuilder text = new StringBuilder(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
            if (recent.getUnreadCount() > 0) {
                text.append(" (").append(recent.getUnreadCount()).append(')');
            }
            String digest = digest(recent);
            if (digest != null) {
                text.append('\n').append(digest);
            }
            row.setText(text);
            // Only a tap on the whole row reaches the callback; there is no avatar, so
            // onHeadImageClick is never called, unlike the UIKit's list.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(recent);
                    }
                }
            });
            rows.addView(row);
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(unread);
        }
    }

    /**
     * Attachments go to the callback and everything else shows the raw content, so
     * getDigestOfTipMsg is never asked, unlike the UIKit's list, which asks it for tip messages.
     */
    private String digest(RecentContact recent) {
        if (recent.getAttachment() != null) {
            return callback == null ? null : callback.getDigestOfAttachment(recent, recent.getAttachment());
        }
        return recent.getContent();
    }
}
