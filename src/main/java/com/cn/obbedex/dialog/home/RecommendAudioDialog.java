/*
 * Shows one recommended room from a RoomPlanBean, giving its description, room name and cover
 * image. If the user confirms, it enters that room with the current user's id. The bean is passed
 * as a Serializable in the arguments Bundle, is read back in initView through initData, and is
 * kept in data for the confirm handler. Both buttons always dismiss the dialog.
 */
package com.cn.obbedex.dialog.home;

import android.graphics.drawable.ColorDrawable;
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

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.utils.IntoAudioRoomUtil;
import com.cn.obbedex.bean.home.RoomPlanBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.databinding.DialogRecommendAudioBinding;
import com.cn.obbedex.utils.ImageUtils;

//推荐语音包房弹窗
public class RecommendAudioDialog extends DialogFragment implements View.OnClickListener {
    private DialogRecommendAudioBinding binding;
    public static final String TAG = "RecommendAudioDialog";
    private static final String DATA_KEY = "room_plan_data";

    public static RecommendAudioDialog getInstance(RoomPlanBean bean) {
        RecommendAudioDialog recommendAudioDialog = new RecommendAudioDialog();
        // A null bean means no arguments are set. initData then finds getArguments() null, the
        // views keep their layout defaults, and confirm only dismisses.
        if (bean != null) {
            Bundle args = new Bundle();
            args.putSerializable(DATA_KEY, bean);
            recommendAudioDialog.setArguments(args);
        }
        return recommendAudioDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //数据绑定
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_recommend_audio, container, false);
        // Unlike the other dialogs, this one can be closed with the back key or by tapping
        // outside.
        setCancelable(true);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);//设置宽高，ViewGroup.LayoutParams.WRAP_CONTENT可自适应
        getDialog().getWindow().setGravity(Gravity.CENTER);//设置居中
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    RoomPlanBean data;

    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        // initData runs after the listeners are attached, and it fills data, which the confirm
        // handler reads.
        initData();
    }

    private void initData() {
        if (getArguments() != null) {
            data = (RoomPlanBean) getArguments().getSerializable(DATA_KEY);
            setViewData(data);
        }
    }

    private void setViewData(RoomPlanBean bean) {
        if (bean != null) {
            binding.tvContent.setText(bean.getPlanDescription());
            binding.tvRoomName.setText(bean.getRoomName());
            ImageUtils.loadImage3(getContext(), bean.getCoverImage(), binding.ivAvatar);
        }
    }

    public void dismissDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                if (data != null) {
                    // Only a positive room id enters a room. With 0 or a negative id, confirm just
                    // closes. User.getAppUserId() must parse as a long, or Long.parseLong throws
                    // NumberFormatException.
                    if (data.getRoomId() > 0) {
                        IntoAudioRoomUtil.intoAudioRoom(getActivity(), data.getRoomId(), Long.parseLong(User.getAppUserId()));
                    }
                }
                dismissDialog();
                break;
        }
    }
}
