/*
 * Shows one user's charm level: avatar, sex icon, charm icon, charm ranking, level text in a
 * custom font, and a progress bar toward the next charm level. Butter Knife binds the views from
 * fragment_charm_detail, initView loads the font, and setData then fills every view from a
 * UserBean, so setData must run after the views are bound and initView has run.
 */
package com.cn.obbedex.fragment.level;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseFragment;
import com.cn.obbedex.utils.ImageUtils;

import butterknife.BindView;

public class CharmDetailFragment extends BaseFragment {

    @BindView(R.id.head_image)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.new_level)
    TextView new_level;

    @BindView(R.id.roundProgressBar)
    ProgressBar roundProgressBar;
    @BindView(R.id.tv_need)
    TextView tv_need;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.iv_charm)
    ImageView iv_charm;
    @BindView(R.id.img_tag1)
    ImageView img_tag1;
    /**
     * Loaded from the text1.ttf asset in initView and applied to new_level in setData.
     */
    private Typeface typeFace1;
    public static CharmDetailFragment newInstance() {
        return new CharmDetailFragment();
    }


    @Override
    protected void initView() {
        super.initView();
        typeFace1 = Typeface.createFromAsset(getActivity().getAssets(), "text1.ttf");

    }
    public void setData(UserBean data){

        Glide.with(this)
                .load(data.getAvatar())
                .apply(new RequestOptions().circleCrop())
                .into(head);
        // A sex value of 1 gets the male icon; any other value, including 0, gets the female one.
        if(1==data.getSex()){

            iv_sex.setBackgroundResource(R.mipmap.item_male);
        }else {
            iv_sex.setBackgroundResource(R.mipmap.item_woman);
        }
        ImageUtils.loadImage3(getContext(),data.getLevelStyle().getCharmIcon(),iv_charm);
        tv_rank.setText("魅力总榜排名"+String.valueOf(data.getCharmLevelRange()));
        name.setText(data.getName());
        new_level.setText("LV."+data.getCharmLevel());
        new_level.setTypeface(typeFace1);
        // The text and the bar use the same two numbers: with 120 obtained out of 500, the text
        // reads 120/500, the bar is filled to 120 of 500, and need below is 380.
        tv_schedule.setText(data.getObtainedCharmExperience()+"/"+data.getUpgradeCharmExperience());
        roundProgressBar.setMax(data.getUpgradeCharmExperience());
        roundProgressBar.setProgress(data.getObtainedCharmExperience());
        int need = data.getUpgradeCharmExperience() - data.getObtainedCharmExperience();
        tv_need.setText("升级还需"+need+"点魅力");
        // This tests getLevel rather than getCharmLevel. At 10 or more the tag image is set; below
        // 10 it keeps whatever it showed before.
        if(10<=data.getLevel()){
            img_tag1.setImageResource(R.mipmap.charm_mike_2);
        }
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_charm_detail;
    }

    @Override
    protected void initData() {

    }
}
