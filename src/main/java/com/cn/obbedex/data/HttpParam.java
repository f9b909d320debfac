/*
 * Gathers the request parameters of the app's endpoints as static factory methods, each returning
 * a new map that the caller owns and may extend. Text-only requests are chained through the
 * private add into an HttpParam; requests carrying lists, arrays or numbers use a plain HashMap of
 * String to Object instead. Ints and longs bound for an HttpParam go through String.valueOf first,
 * while the Map factories keep them as numbers. Nothing here checks values, so null, empty or
 * out-of-range input reaches the map exactly as passed.
 */
package com.cn.obbedex.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 各接口的请求参数。字符串参数的接口返回 HttpParam（表单参数），
 * 含数组或数字的接口返回 Map<String, Object>（以 JSON 请求体发送）
 */
public class HttpParam extends HashMap<String, String> {

    /**
     * Returns this instead of put's previous value, so a factory can chain several keys in one
     * expression. A repeated key keeps the last value, and a null value is still stored as a
     * mapping, since HashMap allows null.
     */
    private HttpParam add(String key, String value) {
        put(key, value);
        return this;
    }

    /****************************
     * 登录
     ****************************************/

    // 极光一键登录
    public static HttpParam phoneLogin(String loginToken) {
        return new HttpParam().add("loginToken", loginToken);
    }

    // 验证码登录
    public static HttpParam smsLogin(String code, String phone) {
        return new HttpParam().add("code", code).add("phone", phone);
    }

    // 微信登录
    public static HttpParam wxLogin(String code) {
        return new HttpParam().add("code", code);
    }

    // QQ登录
    public static HttpParam qqLogin(String openId, String name, String avatar) {
        return new HttpParam().add("openId", openId).add("name", name).add("avatar", avatar);
    }

    // ID 登录
    public static HttpParam idLogin(String id, String password) {
        // These two keys match what LoginIdHistoryBean keeps, so a stored entry can feed this call
        // through getId and getPassword.
        return new HttpParam().add("id", id).add("password", password);
    }

    // 子账号登录
    public static HttpParam childLogin(String id) {
        // Builds the same single id key as getUserDetail; only the endpoint the map is sent to
        // tells the two apart.
        return new HttpParam().add("id", id);
    }

    // 手机号下的账号列表
    public static HttpParam getAccountList(String phone) {
        return new HttpParam().add("phone", phone);
    }

    // 云信 token
    public static HttpParam getSdkToken() {
        // The only factory with no argument. channel is the fixed text "4" on every call, so all
        // callers get the same map.
        return new HttpParam().add("channel", "4");
    }

    /****************************
     * 短信、手机号、密码
     ****************************************/

    // 发送短信验证码，type 为短信用途
    public static HttpParam sendMsg(String phone, String type) {
        return new HttpParam().add("phone", phone).add("type", type);
    }

    // 校验原手机号验证码
    public static HttpParam oldValidateCode(String phone, String code) {
        return new HttpParam().add("phone", phone).add("code", code);
    }

    // 绑定手机号
    public static HttpParam bindingPhone(String phone, String code, String userId) {
        return new HttpParam().add("phone", phone).add("code", code).add("userId", userId);
    }

    // 设置 ID 登录密码
    public static HttpParam setLoginPassword(String userId, String password, String confirmPassword) {
        // Builds the same three keys as secondPassWord, so only the endpoint decides which
        // password is set. confirmPassword is not compared with password here, so a mismatch goes
        // out as is.
        return new HttpParam().add("userId", userId).add("password", password).add("confirmPassword", confirmPassword);
    }

    // 修改 ID 登录密码
    public static HttpParam editLoginPassword(String oldPassword, String password, String confirmPassword) {
        // Carries no userId, unlike setLoginPassword; editSecondaryPassWord builds exactly the
        // same three keys.
        return new HttpParam().add("oldPassword", oldPassword).add("password", password).add("confirmPassword", confirmPassword);
    }

    // 忘记 ID 登录密码
    public static HttpParam forgetIdPassWord(String code, String phone, String id, String password, String confirmPassword) {
        // Identifies the account by id together with phone and code, whereas
        // forgetSecondaryPassWord uses userId instead of id.
        return new HttpParam().add("code", code).add("phone", phone).add("id", id)
                .add("password", password).add("confirmPassword", confirmPassword);
    }

    // 设置二级密码
    public static HttpParam secondPassWord(String userId, String password, String confirmPassword) {
        return new HttpParam().add("userId", userId).add("password", password).add("confirmPassword", confirmPassword);
    }

    // 修改二级密码
    public static HttpParam editSecondaryPassWord(String oldPassword, String password, String confirmPassword) {
        return new HttpParam().add("oldPassword", oldPassword).add("password", password).add("confirmPassword", confirmPassword);
    }

    // 忘记二级密码
    public static HttpParam forgetSecondaryPassWord(String userId, String code, String phone, String password, String confirmPassword) {
        return new HttpParam().add("userId", userId).add("code", code).add("phone", phone)
                .add("password", password).add("confirmPassword", confirmPassword);
    }

    /****************************
     * 实名认证
     ****************************************/

    public static HttpParam aliPayAuthentication(String userName, String idNo) {
        // Builds the same two keys as authenticationInsert; the two factories differ only in name
        // and target endpoint.
        return new HttpParam().add("userName", userName).add("idNo", idNo);
    }

    public static HttpParam getAuthenticationResult(String certifyId) {
        return new HttpParam().add("certifyId", certifyId);
    }

    public static HttpParam authenticationInsert(String userName, String idNo) {
        return new HttpParam().add("userName", userName).add("idNo", idNo);
    }

    /****************************
     * 用户
     ****************************************/

    // 用户详情
    public static HttpParam getUserDetail(String id) {
        return new HttpParam().add("id", id);
    }

    // 礼物墙
    public static HttpParam getPresentsWall(String userId, int page, int size) {
        // Paging numbers become decimal text: page 2 and size 20 are sent as "2" and "20". Zero or
        // negative values are not rejected.
        return new HttpParam().add("userId", userId).add("page", String.valueOf(page)).add("size", String.valueOf(size));
    }

    // 标签列表，type 1 用户标签，2 房间标签
    public static HttpParam getTagList(String type) {
        // type is taken as a String, so callers pass the text form, such as "2", not an int.
        return new HttpParam().add("type", type);
    }

    // 举报
    public static Map<String, Object> report(String userId, String type, String content, ArrayList<String> images) {
        // Returns a plain Map because images is a list. The list is stored by reference, so
        // changes made to it after this call show up in the map, and a null list is stored as a
        // null value.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("content", content);
        params.put("images", images);
        return params;
    }

    /****************************
     * 语音房
     ****************************************/

    // 房间列表
    public static Map<String, Object> getAudioRoomList(Integer tagId, int page, int size) {
        Map<String, Object> params = new HashMap<>();
        // A null tagId leaves the key out entirely, so the request carries no tag at all rather
        // than a null tag.
        if (tagId != null) {
            params.put("tagId", tagId);
        }
        // page and size stay boxed Integers here, unlike the String paging of the HttpParam
        // factories.
        params.put("page", page);
        params.put("size", size);
        return params;
    }

    // 房间人气
    public static HttpParam getRoomSentiment(String roomId) {
        return new HttpParam().add("roomId", roomId);
    }

    // 房间成员设置（禁言、拉黑、管理员等）
    public static HttpParam voiceRoomMemberSet(String roomId, String setType, String userId, String operatorId) {
        return new HttpParam().add("roomId", roomId).add("setType", setType).add("userId", userId).add("operatorId", operatorId);
    }

    // 设置/取消管理员
    public static HttpParam setUpAdministrator(String roomId, String userId, String type) {
        return new HttpParam().add("roomId", roomId).add("userId", userId).add("type", type);
    }

    // 房间排行（rankWay 1日 2周 3年；rankType 1消费 2魅力）
    public static HttpParam getRankList(String roomId, String rankWay, String rankType) {
        return new HttpParam().add("roomId", roomId).add("rankWay", rankWay).add("rankType", rankType);
    }

    // 总排行
    public static HttpParam totalRankList(String rankType) {
        return new HttpParam().add("rankType", rankType);
    }

    // 房间动态表情
    public static HttpParam dynamicEffect(String type, String id) {
        return new HttpParam().add("type", type).add("id", id);
    }

    // 发布扩列/头条
    public static HttpParam broadcastIssue(String userId, String money, String content, String noticeWay, String roomTag) {
        // money is taken as text, so the amount keeps whatever format the caller built.
        return new HttpParam().add("userId", userId).add("money", money).add("content", content)
                .add("noticeWay", noticeWay).add("roomTag", roomTag);
    }

    // 房间流水
    public static Map<String, Object> getRoomTrace(String userId, long startDate, long endDate) {
        // Both dates stay longs boxed as Long, so they are sent as numbers, not text.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        return params;
    }

    // 房间流水提现
    public static Map<String, Object> roomTraceWithdraw(String userId, String amount, String account, long date, String secondPassword) {
        // Mixes text and number values: amount is a String while date is a long boxed as Long.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("amount", amount);
        params.put("account", account);
        params.put("date", date);
        params.put("secondPassword", secondPassword);
        return params;
    }

    /****************************
     * 礼物、背包、道具
     ****************************************/

    // 礼物列表，type 1 魔法礼物，2 普通礼物
    public static HttpParam giftList(int type) {
        // The int type is turned into text, so 1 becomes "1".
        return new HttpParam().add("type", String.valueOf(type));
    }

    // 批量送礼
    public static HashMap<String, Object> giftBatch(String giftId, Object[] receiverIds, String scene, String roomId, String count) {
        // Declared as HashMap rather than Map, unlike the other object factories. receiverIds is
        // an array stored by reference, and an empty array is still put.
        HashMap<String, Object> params = new HashMap<>();
        params.put("giftId", giftId);
        params.put("receiverIds", receiverIds);
        // scene is the only optional key here. A null scene is left out, while a null roomId or
        // count is still stored as null.
        if (scene != null) {
            params.put("scene", scene);
        }
        params.put("roomId", roomId);
        params.put("count", count);
        return params;
    }

    // 单人送礼
    public static HttpParam giftBatch2(String giftId, String receiverId, String count) {
        // Single-receiver form: it takes one receiverId as text instead of the receiverIds array
        // and returns an HttpParam.
        return new HttpParam().add("giftId", giftId).add("receiverId", receiverId).add("count", count);
    }

    // 背包礼物送给一人
    public static Map<String, Object> backpackGIft(String receiverId, String count, String itemId) {
        // Every value is a String, yet the result is a Map of String to Object rather than an
        // HttpParam, so it is sent the same way as the other object maps.
        Map<String, Object> params = new HashMap<>();
        params.put("receiverId", receiverId);
        params.put("count", count);
        params.put("itemId", itemId);
        return params;
    }

    // 房间内背包礼物批量赠送
    public static Map<String, Object> backpackGIftBatch(Object[] receiverIds, String roomId, String count, String itemId) {
        // receiverIds is kept as an array by reference, and roomId names the room the batch is
        // sent in.
        Map<String, Object> params = new HashMap<>();
        params.put("receiverIds", receiverIds);
        params.put("roomId", roomId);
        params.put("count", count);
        params.put("itemId", itemId);
        return params;
    }

    // 背包道具转赠（需二级密码）
    public static Map<String, Object> giftQualified(String userId, String receiverId, String itemId, String count, String secondPassword) {
        // Unlike backpackGIft, this also names the sender's userId and carries the secondPassword.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("receiverId", receiverId);
        params.put("itemId", itemId);
        params.put("count", count);
        params.put("secondPassword", secondPassword);
        return params;
    }

    // 我的背包
    public static HttpParam userBackPack(int page, int size) {
        // Uses only page and size, with no userId, in contrast to getUserPrizeInfo below.
        return new HttpParam().add("page", String.valueOf(page)).add("size", String.valueOf(size));
    }

    // 已拥有的道具，type 1 头像框，2 房间主题
    public static HttpParam getUserPrizeInfo(String userId, String type, int page, int size) {
        // type is text while page and size start as ints and are converted, so the resulting map
        // holds only strings.
        return new HttpParam().add("userId", userId).add("type", type)
                .add("page", String.valueOf(page)).add("size", String.valueOf(size));
    }

    // 使用/取消道具特效
    public static HttpParam setSpecialEffects(String userId, String itemId, String itemType, String op) {
        // op is passed through as text, and nothing checks it against itemType.
        return new HttpParam().add("userId", userId).add("itemId", itemId).add("itemType", itemType).add("op", op);
    }

    // 投喂
    public static HttpParam feedKoala(String userId, String msgType) {
        return new HttpParam().add("userId", userId).add("msgType", msgType);
    }

    /****************************
     * 钱包
     ****************************************/

    // 积分兑换金币
    public static HttpParam integralToCoin(String userId, String amount, String currency, String secondPassword) {
        // currency is free text here, and amount is not parsed, so "10" and "10.00" reach the map
        // unchanged.
        return new HttpParam().add("userId", userId).add("amount", amount).add("currency", currency)
                .add("secondPassword", secondPassword);
    }

    // 房间收益兑换积分
    public static Map<String, Object> coinToIntegral(String userId, String amount, long date, String secondPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("amount", amount);
        params.put("date", date);
        params.put("secondPassword", secondPassword);
        return params;
    }

    // 提现
    public static HttpParam manualAccountWithdraw(String userId, String amount, String account, String secondPassword) {
        return new HttpParam().add("userId", userId).add("amount", amount).add("account", account)
                .add("secondPassword", secondPassword);
    }

    /****************************
     * 音乐
     ****************************************/

    public static HttpParam musicList(String keyWord, int page, int size) {
        // Only null removes keyWord. An empty string is still added as an empty value, unlike
        // ParamUtils.getListParams, which also skips an empty queryType.
        HttpParam params = new HttpParam();
        if (keyWord != null) {
            params.add("keyWord", keyWord);
        }
        // add returns the same map, so the chain ends on params with page and size added. For
        // example, (null, 1, 20) gives just page "1" and size "20".
        return params.add("page", String.valueOf(page)).add("size", String.valueOf(size));
    }

    public static HttpParam myMusicList(String userId, int page, int size) {
        return new HttpParam().add("userId", userId).add("page", String.valueOf(page)).add("size", String.valueOf(size));
    }

    public static HttpParam musicDownload(long id) {
        // The long id becomes text, so 42L gives "42". musicDel and musicIncrPlayCount build the
        // same map, so the endpoint alone decides what happens.
        return new HttpParam().add("id", String.valueOf(id));
    }

    public static HttpParam musicDel(long id) {
        return new HttpParam().add("id", String.valueOf(id));
    }

    public static HttpParam musicIncrPlayCount(long id) {
        return new HttpParam().add("id", String.valueOf(id));
    }
}
