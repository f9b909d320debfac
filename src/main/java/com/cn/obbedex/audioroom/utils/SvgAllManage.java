/*
 * Keeps one process-wide list of site-wide gift effect entries, which callers fill, read and clear
 * through static methods. addAllRoomGiftData turns one gift event into one entry per receiver.
 */
package com.cn.obbedex.audioroom.utils;

import com.cn.obbedex.bean.gift.AllRoomGiftSvg;
import com.cn.obbedex.bean.gift.AllSiteGiftBean;

import java.util.ArrayList;
import java.util.List;

public class SvgAllManage {

    /**
     * Shared by every caller; the getter returns this same list, so changes made through it are
     * seen everywhere.
     */
    private static List<AllRoomGiftSvg> allRoomGiftSvgList=new ArrayList<>();

    public static List<AllRoomGiftSvg> getAllRoomGiftSvgList(){
        return allRoomGiftSvgList;
    }

    public static void addAllRoomGiftSvg(AllRoomGiftSvg allRoomGiftSvg){
        allRoomGiftSvgList.add(allRoomGiftSvg);
    }

    public static void clearAllRoomGiftSvg(){
        allRoomGiftSvgList.clear();
    }

    public static void addAllRoomGiftData(AllSiteGiftBean bean){
        if (bean ==null) return;
        // A gift sent to three receivers adds three entries that share effect, icon, count and
        // room and differ only in the receiver name in the title.
        for ( AllSiteGiftBean.Receive  receive: bean.getReceiveList()) {
            String specialEffects = bean.getSpecialEffects();
            String giftImg = bean.getGift().getIcon();
            String gif_Num = String.valueOf(bean.getSendNum());
            // The title joins the sender's name, the room name and this receiver's name.
            String title = bean.getUserEntity().getName()+"在"+bean.getVoiceRoomEntity().getName()+"房间赠送给"+receive.getName();
            long roomId = bean.getVoiceRoomEntity().getId();
            addAllRoomGiftSvg(new AllRoomGiftSvg(specialEffects,giftImg,gif_Num,title,roomId,bean.getVoiceRoomEntity().getCreateUserId()));
        }
    }
}
