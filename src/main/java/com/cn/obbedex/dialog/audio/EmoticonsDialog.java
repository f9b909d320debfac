/*
 * Bottom-anchored dialog that loads a grid of expressions from the server and, when one is tapped,
 * posts a request for that item's effect details and passes the parsed result to the caller's
 * listener. onCreateView styles the window and then calls init, which builds the four-column grid
 * and the blurred background before the GET is sent, so list and adapter already exist when the
 * response arrives. Both requests report back through onSuccess and onFaild, which branch on the
 * request URL. isDynamicEffect lets only one effect POST be in flight at a time and is cleared on
 * either outcome. After a successful effect response the dialog closes itself.
 */
package com.cn.obbedex.dialog.audio;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseArrayBean2;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.adapter.recycler.audio.EmoticonsAdapter;
import com.cn.obbedex.bean.audio.ExpressionBean;
import com.cn.obbedex.bean.audio.ExpressionDetailBean;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.databinding.DialogEmoticonsBinding;
import com.cn.obbedex.http.HttpGetRequest;
import com.cn.obbedex.http.HttpPostRequest;
import com.cn.obbedex.http.OnRequestListener;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.DimensionUtil;
import com.cn.obbedex.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmoticonsDialog extends DialogFragment implements OnRequestListener {
    private DialogEmoticonsBinding binding;
    public static final String TAG = "EmoticonsDialog";
    protected HttpGetRequest mGetRequest;
    protected HttpPostRequest mPostRequest;

    List<ExpressionBean> list;
    EmoticonsAdapter adapter;

    /**
     * The listener is held only in a field, and the arguments Bundle is set but left empty.
     */
    public static EmoticonsDialog newInstance(OnEmoticonItemListener onEmoticonItemListener) {
        EmoticonsDialog noticeDialog = new EmoticonsDialog();
        noticeDialog.listener = onEmoticonItemListener;
        Bundle args = new Bundle();
        noticeDialog.setArguments(args);
        return noticeDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //数据绑定
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_emoticons, container, false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Width fills the screen and height wraps content here, but onStart later replaces this
        // height with a fixed value.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);//设置宽高，ViewGroup.LayoutParams.WRAP_CONTENT可自适应
        getDialog().getWindow().setGravity(Gravity.BOTTOM);//设置靠下
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        init();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the wrap-content height with a fixed 500dp, which DimensionUtil.dip2px converts
        // to pixels for the current screen density.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(getContext(),500));
    }


    @Override
    public void onSuccess(String url, String result, int accountId) {
        // Returns as soon as APPUtil.checkFragmentNull(this) is true, before any list, adapter or
        // listener is touched.
        if (APPUtil.checkFragmentNull(this)){
            return;
        }
        switch (url) {
            case "http://203.0.113.1:81/voice-room/expressionFaceList":
                BaseArrayBean2<ExpressionBean> beans = JsonUtils.parseJsonToBean(result, new TypeToken<BaseArrayBean2<ExpressionBean>>() {
                }.getType());
                // A null parse result or missing data leaves the grid exactly as it was.
                if (beans == null || beans.getData() == null) {
                    return;
                }
                List<ExpressionBean> datas = beans.getData();
                if (list == null || adapter == null) {
                    return;
                }
                // Clearing before addAll replaces the contents, so a repeated load does not show
                // duplicate items.
                list.clear();
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                break;
            case "http://203.0.113.1:81/voice-room/dynamicEffect":
                // The flag is reset before parsing, so another tap can post again even if this
                // response fails to parse.
                isDynamicEffect = false;
                BaseObjectBean<ExpressionDetailBean> beanBaseObjectBean = JsonUtils.parseJsonToBean(result, new TypeToken<BaseObjectBean<ExpressionDetailBean>>() {
                }.getType());
                if (listener != null) {
                    // If parsing returns null the listener is skipped, but the dialog still
                    // dismisses below.
                    if (beanBaseObjectBean != null) {
                        listener.itemDetail(beanBaseObjectBean.getData());
                    }
                }
                dismissDialog();
                break;
        }
    }

    /**
     * True while an effect POST is waiting for its answer. dynamicEffect sets it, and both
     * callbacks clear it.
     */
    boolean isDynamicEffect = false;

    @Override
    public void onFaild(String url, String result, int accountId) {
        if (APPUtil.checkFragmentNull(this)){
            return;
        }
        switch (url) {
            // A failed effect request only resets the flag, so the dialog stays open and the user
            // can tap again.
            case "http://203.0.113.1:81/voice-room/dynamicEffect":
                isDynamicEffect = false;
                break;
        }
    }


    public interface OnEmoticonItemListener {
        void itemDetail(ExpressionDetailBean bean);
    }

    /**
     * Does nothing once the host activity is gone or finishing. dismissAllowingStateLoss avoids
     * the exception a normal dismiss throws after the activity's state has been saved.
     */
    public void dismissDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }


    private void init() {
        initView();
        initData();
    }

    private void initView() {
        initRecyclerView();
        initBlur();
        binding.ll.setOnClickListener((view) -> {
            dismissDialog();
        });
        // An empty listener makes llBg clickable, so taps on it are consumed there instead of
        // reaching an enclosing view such as ll, whose click dismisses the dialog.
        binding.llBg.setOnClickListener((view) -> {

        });
    }

    /**
     * Blurs the host activity's content view behind the panel with radius 20. Auto-update redraws
     * the blur whenever that content changes.
     */
    private void initBlur() {
        final float radius = 20f;

        View decorView = getActivity().getWindow().getDecorView();
        //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets a too low alpha value after blur is applied.
        Drawable windowBackground = decorView.getBackground();

        binding.blur.setupWith(rootView)
                .setFrameClearDrawable(windowBackground) // Optional
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true); // Or false if it's in a scrolling container.
    }

    private void initData() {
        // Both request objects must exist before any call: expressionFaceList uses mGetRequest
        // right away, and taps in the grid later use mPostRequest.
        mGetRequest = new HttpGetRequest();
        mPostRequest = new HttpPostRequest();
        expressionFaceList();
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // A tapped item sends its type and id to dynamicEffect as strings. Null beans are ignored.
        adapter = new EmoticonsAdapter(getContext(), list, (position, bean) -> {
            if (bean != null) {
                dynamicEffect(String.valueOf(bean.getType()), String.valueOf(bean.getId()));
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    OnEmoticonItemListener listener;

    private void expressionFaceList() {
        Map<String, String> params = new HashMap<>();
        // The list is fetched with an empty parameter map, and the response returns to this
        // dialog's onSuccess or onFaild.
        mGetRequest.requestGet("http://203.0.113.1:81/voice-room/expressionFaceList", params, this, 0);
    }

    private void dynamicEffect(String type, String id) {
        // For example, two quick taps send only one POST, because the second tap sees the flag
        // still true and is dropped.
        if (!isDynamicEffect) {
            isDynamicEffect = true;
            mPostRequest.requestPost("http://203.0.113.1:81/voice-room/dynamicEffect", HttpParam.dynamicEffect(type, id), this, 0);
        }
    }
}
