/*
 * Shows the signed-in user's consumption level and charm level. initData sends one request for the
 * user detail. The reply comes back through onSuccess, which matches it by URL string, parses it
 * into a UserBean and saves it through User.putUserInfo. It then hands the bean to setLevelData
 * and setCharmData to fill the two panels. Each panel shows a count, a rank, the points still
 * needed and a circular progress whose maximum is the upgrade target. The back arrow closes the
 * screen and the question mark opens the level rules page in WebActivity2.
 */
package com.cn.obbedex.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.base.BaseHttpActivity;
import com.cn.obbedex.data.HttpParam;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.ImageUtils;
import com.google.gson.reflect.TypeToken;
import com.king.view.circleprogressview.CircleProgressView;

import butterknife.BindView;
import butterknife.OnClick;

public class LevelActivity2 extends BaseHttpActivity {

    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.cpv_progress_level)
    CircleProgressView cpv_progress_level;
    @BindView(R.id.tv_consume_number)
    TextView tv_consume_number;
    @BindView(R.id.tv_consume_rank)
    TextView tv_consume_rank;
    @BindView(R.id.tv_consume_surplus)
    TextView tv_consume_surplus;
    @BindView(R.id.iv_charm)
    ImageView iv_charm;
    @BindView(R.id.cpv_progress_charm)
    CircleProgressView cpv_progress_charm;
    @BindView(R.id.tv_charm_number)
    TextView tv_charm_number;
    @BindView(R.id.tv_charm_rank)
    TextView tv_charm_rank;
    @BindView(R.id.tv_charm_surplus)
    TextView tv_charm_surplus;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_level_2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The reply is handled in onSuccess, not here; until it arrives every view shows its
        // layout default.
        getUserDetail(); // 获取用户信息
    }

    @OnClick({R.id.iv_back, R.id.iv_level_question_mark})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_level_question_mark:
                // Opens the rules page with its title in WebActivity2; this screen is not
                // finished, so it stays underneath.
                WebActivity2.jumpWebActivity(LevelActivity2.this, "http://203.0.113.10:81/rules/levelInfo", "用户魅力等级说明");
                break;
        }
    }

    @Override
    public void onSuccess(String url, String response, int requestCode) {
        // Dispatch is by exact string equality, so this label must match the URL passed to getHttp
        // in getUserDetail character for character; any other URL is ignored.
        switch (url) {
            case "http://203.0.113.10:81/user/detail":
                // The anonymous TypeToken subclass keeps the generic argument UserBean at runtime,
                // which a plain class literal would lose to erasure.
                BaseObjectBean<UserBean> dataBean = parseJsonToBean(response, new TypeToken<BaseObjectBean<UserBean>>() {
                }.getType());
                UserBean userBean = dataBean.getData();
                // Stored before the panels are drawn; both setters return at once when the bean is
                // null.
                User.putUserInfo(userBean); // 保存用户信息
                // 设置等级数据
                setLevelData(userBean);
                // 设置魅力数据
                setCharmData(userBean);
                break;
        }
    }

    @Override
    public void onFaild(String url, String response, int requestCode) {
    }

    /**
     * 设置等级数据
     */
    private void setLevelData(UserBean userBean) {
        // A null bean leaves every view of this panel with its previous content.
        if (null == userBean) {
            return;
        }
        // 设置等级
        tv_level.setText(String.valueOf(userBean.getLevel()));
        // 设置背景颜色
        GradientDrawable drawable = (GradientDrawable) ll_level.getBackground();
        // The cast requires the layout to give ll_level a GradientDrawable background, or it
        // throws ClassCastException; the server color string must be in a form Color.parseColor
        // accepts, or it throws IllegalArgumentException.
        drawable.setColor(Color.parseColor(userBean.getLevelStyle().getColor()));
        // 消费值
        tv_consume_number.setText("消费值：" + userBean.getConsumptionValue());
        // 总排名
        tv_consume_rank.setText("总排名：" + userBean.getLevelRange());
        // 剩余？点  upgrade_experience obtained_experience
        int number = userBean.getUpgradeExperience() - userBean.getObtainedExperience();
        // Points still needed are upgrade minus obtained; for example upgrade 500 and obtained 320
        // give 180.
        tv_consume_surplus.setText("距离升级还需要消耗" + number + "点经验");
        // The ring shows obtained against the upgrade target, so 320 of 500 fills 64 percent.
        cpv_progress_level.setMax(userBean.getUpgradeExperience());
        cpv_progress_level.setProgress(userBean.getObtainedExperience());

        // 等级
        // 星星的等级   30
        if (30 <= userBean.getLevel()) {
            // Each higher threshold loads its icon into the same view, so the last matching load
            // wins: level 50 loads the star, then the moon, and shows the moon. That gives 30–44
            // star, 45–69 moon, 70–99 sun and 100 and up crown; below 30 nothing loads and
            // iv_level keeps what it showed.
            Glide.with(this).load(R.drawable.level_tag_star).into(iv_level);
            // 白月 45
            if (45 <= userBean.getLevel()) {
                Glide.with(this).load(R.drawable.level_tag_moon).into(iv_level);
                // 太阳 70
                if (70 <= userBean.getLevel()) {
                    Glide.with(this).load(R.drawable.level_tag_sun).into(iv_level);
                    // 100 皇冠
                    if (100 <= userBean.getLevel()) {
                        Glide.with(this).load(R.drawable.level_tag_king).into(iv_level);
                    }
                }
            }

        }

    }

    /**
     * 设置魅力数据
     */
    private void setCharmData(UserBean userBean) {
        if (null == userBean) {
            return;
        }
        // 设置图标
        ImageUtils.loadImage3(this, userBean.getLevelStyle().getCharmIcon(), iv_charm);

        // 魅力数值
        tv_charm_number.setText("魅力值：" + userBean.getCharmValue());
        // 总排名
        tv_charm_rank.setText("总排名：" + userBean.getCharmLevelRange());
        // 剩余？点  upgrade_charm_experience obtained_charm_experience
        int number = userBean.getUpgradeCharmExperience() - userBean.getObtainedCharmExperience();
        // Same arithmetic as the level panel, using the charm upgrade and obtained values.
        tv_charm_surplus.setText("距离升级还需要收到" + number + "点魅力");
        cpv_progress_charm.setMax(userBean.getUpgradeCharmExperience());
        cpv_progress_charm.setProgress(userBean.getObtainedCharmExperience());
    }

    /**
     * 获取用户信息
     */
    public void getUserDetail() {
        // Sends the current user id from User; the reply is routed to onSuccess by this same URL
        // string.
        getHttp(
                "http://203.0.113.10:81/user/detail",
                HttpParam.getUserDetail(User.getAppUserId())
        );
    }
}
