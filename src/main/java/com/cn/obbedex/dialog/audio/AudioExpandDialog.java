/*
 * Shows a centered, title-less dialog with two tabs for posting a chat-room broadcast: an expand
 * broadcast and a headlines broadcast that carries a money amount. newInstance stores the tag URL
 * and money in the arguments. onCreateView styles the window and runs initView, which reads those
 * arguments, wires the explanation icon and builds the pager. Each tab's release callback ends in
 * broadcastIssue, which posts to the broadcast endpoint with this dialog as listener. A busy flag
 * for each tab blocks repeat posts until onSuccess or onFaild clears it through setLoad, and
 * success also shows a toast and dismisses the dialog.
 */
package com.cn.obbedex.dialog.audio;

import android.content.Context;
import android.content.DialogInterface;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.AgreementActivity2;
import com.cn.obbedex.adapter.viewpager.ExclusiveEventAdapter;
import com.cn.obbedex.audioroom.fragment2.dialog.ExpandDialogFragment;
import com.cn.obbedex.audioroom.fragment2.dialog.HeadlinesDialogFragment;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.databinding.DialogAudioExpandBinding;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioExpandDialog extends DialogFragment implements OnRequestListener {
    public static final String TAG = "AudioExpandDialog";
    private DialogAudioExpandBinding binding;
    private HttpPostRequest httpPostRequest = new HttpPostRequest();
    ExpandDialogFragment expandDialogFragment;
    HeadlinesDialogFragment headlinesDialogFragment;
    /**
     * Chat-room tag URL from the arguments; when it is null or empty, broadcastIssue refuses to
     * post.
     */
    String tagUrl;
    /**
     * Headlines cost read from the arguments, 0 if the key is absent, and passed to
     * HeadlinesDialogFragment when the pager is built.
     */
    int money;
    public static final String TAG_URL_KEY = "tag_url";
    public static final String HEADLINES_MONEY_KEY = "money_key";

    /**
     * Values go into the argument Bundle so they survive fragment recreation; initData reads them
     * back with the same two keys.
     */
    public static AudioExpandDialog newInstance(String tagUrl, int money) {
        AudioExpandDialog fragment = new AudioExpandDialog();
        Bundle args = new Bundle();
        args.putString(TAG_URL_KEY, tagUrl);
        args.putInt(HEADLINES_MONEY_KEY, money);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_audio_expand, container, false);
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
     * initData must run first, because initViewPager passes money to HeadlinesDialogFragment.
     */
    private void initView() {
        initData();
        setView();
        initViewPager();
    }

    private void setView() {
        binding.ivExplanation.setOnClickListener(v -> {
            AgreementActivity2.newInstance(getActivity(), "扩列说明", "http://203.0.113.10:81/rules/noticesInfo");
        });

    }

    /**
     * Page order defines the tab order: index 0 is the expand page and index 1 the headlines page,
     * and strJobs holds the titles at matching positions.
     */
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> strJobs = new ArrayList<>();
        strJobs.add("扩列广播");
        strJobs.add("头条广播");

        // Cancel closes the whole dialog; release sends the entered text to postExtension.
        expandDialogFragment = ExpandDialogFragment.newInstance(new ExpandDialogFragment.OnExpandUpdateListener() {
            @Override
            public void cancel() {
                dismissDialog();
            }

            @Override
            public void release(String content ) {
                postExtension(content);
            }
        });
        headlinesDialogFragment = HeadlinesDialogFragment.newInstance(money, new HeadlinesDialogFragment.OnHeadlinesUpdateListener() {
            @Override
            public void cancel() {
                dismissDialog();
            }

            @Override
            public void release(String content, int money) {
                postHeadlines(content, money);
            }
        });
        // The position passed here must match the page index so that a fragment restored under
        // that tag is reused.
        fragments.add(instantiateFragment(binding.viewPager, 0, expandDialogFragment));
        fragments.add(instantiateFragment(binding.viewPager, 1, headlinesDialogFragment));

        ExclusiveEventAdapter<Fragment> homeFragmentAdapter = new ExclusiveEventAdapter<Fragment>(getChildFragmentManager(), fragments, strJobs);
        // A limit of 1 keeps the neighboring page alive, so with two pages both stay attached
        // while switching tabs.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(homeFragmentAdapter);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(strJobs.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(strJobs.get(1)));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initData() {
        tagUrl = getArguments().getString(TAG_URL_KEY);
        money = getArguments().getInt(HEADLINES_MONEY_KEY);
    }

    /**
     * Skips dismissal when the activity is gone or finishing. dismissAllowingStateLoss lets it run
     * even after the activity has saved state, for example when a network response arrives late.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Looks for a fragment already registered in the child FragmentManager under the tag TAG + ":"
     * + pager id + ":" + position, such as "AudioExpandDialog:<id>:1". It returns that fragment if
     * found, otherwise the freshly created default.
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
        String name = TAG + ":" + viewPager.getId() + ":" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(name);
        return fragment != null ? fragment : defaultFragment;
    }

    /**
     * Forces the activity window's soft input hidden, and if some view has focus, asks
     * InputMethodManager to close the keyboard for that view's window.
     */
    private void hideKeyboard() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * One busy flag per tab. Each is set when a post starts and cleared by setLoad on either
     * server response, so taps before the answer arrives are ignored.
     */
    boolean isPostExtension = false;
    boolean isPostHeadlines = false;

    /**
     * Empty text or a post already in flight does nothing. An expand post sends money "0",
     * noticeWay "2" and request tag 0.
     */
    private void postExtension(String content) {
        if (TextUtils.isEmpty(content)) return;
        if (isPostExtension) return;
        isPostExtension = true;
        broadcastIssue("0", content, "2", 0);

    }

    /**
     * The money parameter shadows the field. A headlines post sends the chosen amount as text, so
     * 50 becomes "50", with noticeWay "1" and request tag 1.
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
        if (TextUtils.isEmpty(tagUrl)) {
            ToastUtils.show("不在聊天室内");
            return;
        }
        // The tag comes back in onSuccess or onFaild, so setLoad knows which busy flag to clear.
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
        // Only the broadcast endpoint is handled; any other URL falls through the switch.
        switch (url) {
            case "http://203.0.113.10:81/broadcast/issue":
                setLoad(tag);
                ToastUtils.show("发布成功");
                dismissDialog();
                break;
        }
    }

    @Override
    public void onFaild(String url, String body, int tag) {
        // A failure only clears the busy flag, so the user can retry while the dialog stays open.
        switch (url) {
            case "http://203.0.113.10:81/broadcast/issue":
                setLoad(tag);
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard before the standard dismissal runs.
        hideKeyboard();
        super.onDismiss(dialog);
    }
}
