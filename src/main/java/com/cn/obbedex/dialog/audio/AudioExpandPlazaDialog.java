/*
 * Shows a centered, title-less dialog with a single headlines page for posting a chat-room
 * broadcast. newInstance puts the tag URL and money into the arguments. onCreateView styles the
 * window and calls initView, which reads the arguments, builds the one-page pager and wires the
 * explanation icon. The page's release callback runs postHeadlines, which ignores empty text and
 * repeat taps before broadcastIssue posts to the broadcast endpoint with this dialog as listener.
 * onSuccess and onFaild clear the busy flag through setLoad, and success also dismisses the dialog
 * and shows a toast.
 */
package com.cn.obbedex.dialog.audio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AgreementActivity2;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.fragment2.dialog.HeadlinesDialogFragment;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.databinding.DialogAudioExpandPlazaBinding;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioExpandPlazaDialog extends DialogFragment implements OnRequestListener {
    /**
     * Same string as AudioExpandDialog.TAG, so instantiateFragment builds its lookup tags with
     * that prefix here as well.
     */
    public static final String TAG = "AudioExpandDialog";
    private DialogAudioExpandPlazaBinding binding;
    private HttpPostRequest httpPostRequest = new HttpPostRequest();
    String tagUrl;
    int money;

    public static AudioExpandPlazaDialog newInstance(String tagUrl, int money) {
        AudioExpandPlazaDialog fragment = new AudioExpandPlazaDialog();
        Bundle args = new Bundle();
        // These literal keys equal AudioExpandDialog's TAG_URL_KEY and HEADLINES_MONEY_KEY values,
        // and initData must read the same strings.
        args.putString("tag_url", tagUrl);
        args.putInt("money_key", money);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_audio_expand_plaza, container, false);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        return binding.getRoot();
    }


    /**
     * initData runs before initViewPager, because the headlines page is created with money.
     */
    private void initView() {
        initData();
        initViewPager();
        setView();
    }

    private void setView() {
        binding.ivExplanation.setOnClickListener(v -> {
            AgreementActivity2.newInstance(getActivity(), "扩列说明", "http://203.0.113.10:81/rules/noticesInfo");
        });

    }

    /**
     * Builds a single page with a single title at index 0. Unlike AudioExpandDialog, no tab layout
     * is set up and no offscreen limit is changed.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> strJobs = new ArrayList<>();
        strJobs.add("头条广播");

        // Cancel closes this dialog; release passes the text and the amount chosen on the page on
        // to postHeadlines.
        HeadlinesDialogFragment headlinesDialogFragment = HeadlinesDialogFragment.newInstance(money, new HeadlinesDialogFragment.OnHeadlinesUpdateListener() {
            @Override
            public void cancel() {
                dismissDialog();
            }

            @Override
            public void release(String content, int money) {
                postHeadlines(content, money);
            }
        });
        fragments.add(instantiateFragment(binding.viewPager, 0, headlinesDialogFragment));

        ExclusiveEventAdapter<Fragment> adapter = new ExclusiveEventAdapter(getChildFragmentManager(), fragments, strJobs);
        binding.viewPager.setAdapter(adapter);
    }

    private void initData() {
        tagUrl = getArguments().getString("tag_url");
        money = getArguments().getInt("money_key");
    }

    /**
     * Skips dismissal when the activity is gone or finishing; dismissAllowingStateLoss still works
     * after state has been saved.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns the fragment already registered under "AudioExpandDialog:" + pager id + ":" +
     * position if there is one, otherwise the new default.
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
        String name = TAG + ":" + viewPager.getId() + ":" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
        return fragment != null ? fragment : defaultFragment;
    }

    /**
     * Busy flags: postHeadlines sets isPostHeadlines, and setLoad clears the flag for the returned
     * tag on either response.
     */
    boolean isPostExtension = false;
    boolean isPostHeadlines = false;

    private void postExtension(String content) {
        if (TextUtils.isEmpty(content)) return;
        if (isPostExtension) return;
        isPostExtension = true;
        broadcastIssue("0", content, "2", 0);

    }

    /**
     * Empty text or a post in flight does nothing; otherwise the amount is sent as text, so 30
     * becomes "30", with noticeWay "1" and tag 1.
     */
    private void postHeadlines(String content, int money) {
        if (TextUtils.isEmpty(content)) return;
        if (isPostHeadlines) return;
        isPostHeadlines = true;
        broadcastIssue(String.valueOf(money), content, "1", 1);
    }

    /**
     * 发布广播
     *
     * @param money     花费
     * @param content   内容
     * @param noticeWay 类型
     */
    private void broadcastIssue(String money, String content, String noticeWay, int tag) {
        // Without a chat-room tag URL, the user sees a toast and no request is sent.
        if (TextUtils.isEmpty(tagUrl)) {
            ToastUtils.show("不在聊天室内");
            return;
        }
        httpPostRequest.requestPost("http://203.0.113.10:81/broadcast/issue", HttpParam.broadcastIssue(User.getAppUserId(), money, content, noticeWay, tagUrl), this, tag);
    }

    // tag 0 is the extension request, anything else the headlines request
    private void setLoad(int tag) {
        if (tag == 0) {
            isPostExtension = false;
        } else {
            isPostHeadlines = false;
        }
    }

    @Override
    public void onSuccess(String url, String body, int tag) {
        // Only the broadcast endpoint is handled. The flag is cleared before the dialog is
        // dismissed and the success toast shown.
        switch (url) {
            case "http://203.0.113.10:81/broadcast/issue":
                setLoad(tag);
                dismissDialog();
                ToastUtils.show("发布成功");
                break;
        }
    }

    @Override
    public void onFaild(String url, String body, int tag) {
        // A failure only clears the busy flag, so a retry is possible while the dialog stays open.
        switch (url) {
            case "http://203.0.113.10:81/broadcast/issue":
                setLoad(tag);
                break;
        }
    }
}
