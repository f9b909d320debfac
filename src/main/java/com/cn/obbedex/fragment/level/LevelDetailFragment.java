/*
 * Shows one user's experience level: avatar, sex, overall ranking, a colored level badge, level
 * text in a custom font, a progress bar toward the next level, and a row of tag images unlocked at
 * level thresholds. Butter Knife binds the views from fragment_level, initView loads two fixed
 * icons and the font, and setData fills the remaining views from a UserBean. The class also
 * implements the HTTP Callback interface and can send a user-detail request through the base
 * class. None of the response callbacks changes a view, so setData is the only path that fills
 * them from user data.
 */
package com.cn.obbedex.fragment.level;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpFragment;
import com.cn.obbedex.data.ParamUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.Callback;

import java.io.IOException;

import butterknife.BindView;

public class LevelDetailFragment extends BaseHttpFragment implements Callback {

    @BindView(R.id.head_image)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tag_box)
    LinearLayout tag_box;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tag_img)
    ImageView tag_img;
    @BindView(R.id.new_level)
    TextView new_level;
    @BindView(R.id.tv_rank)
    TextView tv_rank;//排名
    @BindView(R.id.roundProgressBar)
    ProgressBar roundProgressBar;
    @BindView(R.id.tv_need)
    TextView tv_need;//需要xx点经验升级
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;//显示当前经验/升级需要的经验
    @BindView(R.id.iv_sex)
    ImageView iv_sex;


    @BindView(R.id.img_tag1)
    ImageView img_tag1;
    @BindView(R.id.img_tag2)
    ImageView img_tag2;
    @BindView(R.id.img_tag3)
    ImageView img_tag3;
    @BindView(R.id.img_tag4)
    ImageView img_tag4;
    @BindView(R.id.img_tag5)
    ImageView img_tag5;
    @BindView(R.id.img_tag6)
    ImageView img_tag6;
    @BindView(R.id.img_tag7)
    ImageView img_tag7;
    @BindView(R.id.img_tag8)
    ImageView img_tag8;
    @BindView(R.id.img_level_list)
    ImageView img_level_list;
    @BindView(R.id.img_level_ext)
    ImageView img_level_ext;
    /**
     * Set in initView from the text1.ttf asset; setData applies it to new_level.
     */
    private Typeface typeFace1;

    public static LevelDetailFragment newInstance() {
        return new LevelDetailFragment();
    }

    @Override
    protected void initView() {
        // Both icons come from fixed mipmap resources through Glide and do not depend on user
        // data.
        Glide.with(this).load(R.mipmap.level_list).into(img_level_list);//列表图标
        Glide.with(this).load(R.mipmap.level_down).into(img_level_ext);
        typeFace1 = Typeface.createFromAsset(getActivity().getAssets(), "text1.ttf");

    }

    @Override
    protected void initData() {

    }

    /**
     * Sends the user-detail parameters from ParamUtils to the user/detail endpoint through getHttp
     * of the base class.
     */
    private void getUserDetail() {
        getHttp("http://203.0.113.1:81/user/detail",ParamUtils.getParamsUserDetail());
    }

    @Override
    public void onSuccess(HttpInfo info) throws IOException {

    }

    public void setData(UserBean data){

        Glide.with(this)
                .load(data.getAvatar())
                .apply(new RequestOptions().circleCrop())
                .into(head);
        if(1==data.getSex()){
            iv_sex.setBackgroundResource(R.mipmap.item_male);
        }else {
            iv_sex.setBackgroundResource(R.mipmap.item_woman);
        }
        tv_rank.setText("总排名"+String.valueOf(data.getLevelRange()));
        name.setText(data.getName());
        tv_level.setText(""+data.getLevel());
        // The badge background is cast, so tag_box's background in the layout must be a
        // GradientDrawable. The color string from the level style must also be one that
        // Color.parseColor accepts, such as #FF8800.
        GradientDrawable drawable = (GradientDrawable) tag_box.getBackground();
        drawable.setColor(Color.parseColor(data.getLevelStyle().getColor()));
        new_level.setText("LV."+data.getLevel());
        new_level.setTypeface(typeFace1);
        tv_schedule.setText(data.getObtainedExperience()+"/"+data.getUpgradeExperience());
        roundProgressBar.setMax(data.getUpgradeExperience());
        roundProgressBar.setProgress(data.getObtainedExperience());
        // With 300 obtained and 1000 needed, the bar shows 300 of 1000, the schedule text reads
        // 300/1000, and need is 700.
        int need = data.getUpgradeExperience() - data.getObtainedExperience();
        tv_need.setText("升级还需"+need+"点经验");
        // The nested thresholds unlock tags cumulatively: level 1 loads tag 1, 3 adds tag 2, 5
        // adds tag 3, 10 adds tags 4 to 6, 30 adds tag 7, and 100 adds tag 8. From level 30 on,
        // tag_img is overwritten at each step, so the highest step reached wins: level 50 ends
        // with the moon, 80 with the sun and 100 with the king. Tag views above the user's level
        // are not touched here.
        if(1<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_1).into(img_tag1);
            if(3<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_2).into(img_tag2);
            if(5<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_3).into(img_tag3);
            if(10<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_4).into(img_tag4);
            Glide.with(this).load(R.drawable.level_tag_5).into(img_tag5);
            Glide.with(this).load(R.drawable.level_tag_6).into(img_tag6);
            if(30<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_7).into(img_tag7);
            Glide.with(this).load(R.drawable.level_tag_star).into(tag_img);
            if(45<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_moon).into(tag_img);
            if(70<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_sun).into(tag_img);
            if(100<=data.getLevel()){
            Glide.with(this).load(R.drawable.level_tag_8).into(img_tag8);
            Glide.with(this).load(R.drawable.level_tag_king).into(tag_img);
                            }
                        }
                    }
                }
            }
         }
      }
    }
    }

    @Override
    public void onSuccess(String url, String json, int i) {

    }

    @Override
    public void onFaild(String error, String url, int i) {

    }

    @Override
    public void onFailure(HttpInfo info) throws IOException {

    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment_level;
    }
}
