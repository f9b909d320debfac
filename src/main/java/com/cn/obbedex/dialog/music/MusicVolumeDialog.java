/*
 * Bottom dialog with a 0-100 seek bar tied to the accompaniment volume held by MusicUtil. initView
 * reads MusicUtil.MUSIC_VOLUME to place the thumb. It writes back through setMusicVolume on every
 * step of a user drag, so the change takes effect at once rather than on close. A touch outside
 * closes the dialog.
 */
package com.cn.obbedex.dialog.music;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.utils.MusicUtil;
import com.cn.obbedex.databinding.DialogMusicVolumeBinding;

/**
 * 伴奏音量调节（0-100 对应 MusicUtil 的 0-1 音量）
 */
public class MusicVolumeDialog extends DialogFragment {

    private DialogMusicVolumeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_music_volume, container, false);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is sized when it starts, after its window is shown, so the full-width layout
        // applies to the visible window.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        SeekBar seekBar = binding.getRoot().findViewById(R.id.seekBar);
        seekBar.setMax(100);
        // The 0-1 volume is scaled and truncated: 0.5 gives 50 and 0.335 gives 33.
        seekBar.setProgress((int) (MusicUtil.MUSIC_VOLUME * 100));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags write the volume; progress changes made in code are ignored.
                // Progress 75 becomes 0.75f.
                if (fromUser) {
                    MusicUtil.setMusicVolume(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
