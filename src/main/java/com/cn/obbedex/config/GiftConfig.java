/*
 * Turns a successful send-gift response into display entries. The JSON is parsed into a gift
 * description, which is copied into one BaseGiftBean per selected seat user, along with sender,
 * receiver and count. The two int constants tag gifts as magic or common.
 */
package com.cn.obbedex.config;

import com.cn.obbedex.acsc.bean.BaseObjectBean;
import com.cn.obbedex.bean.AudioRoomLineUserBean2;
import com.cn.obbedex.bean.GiftDisplayBean;
import com.cn.obbedex.data.User;
import com.cn.obbedex.utils.JsonUtils;
import com.cn.obbedex.view.rewardlayout.BaseGiftBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GiftConfig {
    public static final int GIFT_TYPE_MAGIC = 1;//魔法礼物
    public static final int GIFT_TYPE_COMMON = 2;//普通礼物


    /**
     * 设置送礼成功数据
     * @return
     */
    public static List<BaseGiftBean> setSendSuccessData(String data, List<AudioRoomLineUserBean2> audioRoomLineUserBeans, int number){
        // Parses into a generic wrapper through a TypeToken, then casts getData() to the gift data
        // type; because the wrapper cast is raw, the cast is unchecked.
        GiftDisplayBean.DataBean giftBean = (GiftDisplayBean.DataBean) ((BaseObjectBean) JsonUtils.parseJsonToBean(data,new TypeToken<BaseObjectBean<GiftDisplayBean.DataBean>>(){}.getType())).getData();
        // Stays null when the user list is null or empty or the gift data is null, so callers then
        // get null and not an empty list. When the list has users but none is selected, an empty
        // list comes back.
        List<BaseGiftBean> giftBeans = null;
        if (audioRoomLineUserBeans != null && audioRoomLineUserBeans.size() > 0 && giftBean != null) {
            giftBeans = new ArrayList<>();
            for (AudioRoomLineUserBean2 lineUserBean : audioRoomLineUserBeans) {
                if (lineUserBean.isSelected()) {
                    BaseGiftBean baseGiftBean = new BaseGiftBean();
                    baseGiftBean.setGiftId(String.valueOf(giftBean.getId()));
                    baseGiftBean.setGiftImg(giftBean.getIcon());
                    baseGiftBean.setGiftName(giftBean.getName());
                    baseGiftBean.setReceiver(lineUserBean.getNick());
                    baseGiftBean.setUserName(User.getAppUserName());
                    baseGiftBean.setReceiverId(lineUserBean.getAccount());
                    baseGiftBean.setGiftCount(number);
                    // The play icon is copied only when isPlay equals 1; otherwise the bean keeps
                    // its own default.
                    if (giftBean.getIsPlay() == 1){
                        baseGiftBean.setPlayIcon(giftBean.getPlayIcon());
                    }
                    baseGiftBean.setInIcon(giftBean.getInIcon());
                    baseGiftBean.setGiftType(giftBean.getGiftType());
                    baseGiftBean.setIsPlay(giftBean.getIsPlay());
                    baseGiftBean.setFlag(giftBean.getFlag());
                    baseGiftBean.setSenderId(User.getUserBean().getId());
                    giftBeans.add(baseGiftBean);
                }
            }
        }
        return giftBeans;
    }
}
