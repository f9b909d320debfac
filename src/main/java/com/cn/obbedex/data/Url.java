/*
 * Holds the network endpoints and one local storage path that the rest of the app reads, all as
 * static fields of one class with no methods. Almost every endpoint is built by appending a
 * relative path to base_Url, so they all follow that one root. The four other roots are left bare
 * for callers to extend. Because those concatenations are compile-time constant expressions, javac
 * copies the finished strings into each class that reads them, so reading an endpoint never
 * initializes Url. Only savePath is computed at class initialization, from the device's external
 * storage root and the running application's package name.
 */
package com.cn.obbedex.data;

import android.os.Environment;

import com.cn.obbedex.app.App;

import java.io.File;

/**
 * Has only static fields, so callers use Url.NAME directly; an instance would carry no state.
 * Field names mix camelCase and UPPER_CASE, and some different names hold the same path:
 * QUARY_ROOM_MESSAGE and VOICE_LIVE_IN both end in voice-room/detail/user, and QUARY_ROOM_CREATED
 * and VOICE_ROOM_DETAIL_OWN both end in voice-room/detail/own. When tracing who calls a server
 * path, search for the path literal as well as one field name.
 */
public class Url {

    /**
     * Root for every endpoint field in this class. It ends with a slash and no appended path
     * starts with one, so the join gives exactly one separator. For example, PHONE_LOGIN is this
     * value followed directly by auth/login/phone. If the trailing slash is dropped here, every
     * endpoint loses its separator at once. Editing this value moves every endpoint, but classes
     * compiled against the old value keep the old inlined text until they are recompiled.
     */
    public static final String base_Url = "http://203.0.113.10:81/";
    /**
     * Standalone root that no field in this class builds on. It ends with a slash, like base_Url,
     * so a caller only appends a relative path. Changing it affects only the code that reads
     * share_url directly, never the base_Url endpoints.
     */
    public static final String share_url = "http://landing.app.example/";
    /**
     * Standalone root kept apart from base_Url. Every endpoint below is built on base_Url, so
     * editing this value moves only the requests that callers build from this field themselves. It
     * keeps the same trailing-slash form as base_Url.
     */
    public static final String CONSTELLATION_BLESSING_URL = "http://203.0.113.10:83/";
    /**
     * Another bare root with a trailing slash. No constant here is derived from it, so it is read
     * as-is, and any path is joined at the call site.
     */
    public static final String activity_url = "http://activity.app.example/";
    /**
     * Separate root. Note that FEED_KOALA and INIT_FEED_KOALA below are built on base_Url, not on
     * this field, so changing this value does not move those two endpoints, and changing base_Url
     * does not move this one.
     */
    public static final String FEED_KOALA_URL = "http://203.0.113.10:86/";

    /****************************
     * start 认证
     ****************************************/
    //手机登陆
    public static final String PHONE_LOGIN = base_Url + "auth/login/phone";
    //旧验证码查询接口
    public static final String OLD_VALIDATE_CODE = base_Url + "third/validateCode";
    //验证码发送
    public static final String VERIFICATION_CODE = base_Url + "verification-code/send";
    //第三方发送短信接口
    public static final String SEND_MSG = base_Url + "third/sendMsg";
    //创建投诉
    public static final String REPORT_CREATE = base_Url + "report/create";
    //注册
    public static final String AUTH_REGISTER = base_Url + "auth/register";
    //邮箱验证码注册
    public static final String MAIL_REGISTER = base_Url + "auth/register/mail";

    //邮箱找回密码
    public static final String MAIL_FORGOT_PASSWORD = base_Url + "auth/password/change";

    //验证码登录
    public static final String SMS_LOGIN = base_Url + "auth/smsLogin";

    //google登陆
    public static final String AUTH_GOOGLE = base_Url + "auth/login/google";

    // 微信登录
    public static final String WECHAT_LOGIN = base_Url + "auth/login/wechat";

    // QQ登录
    public static final String QQ_LOGIN = base_Url + "auth/login/qq";

    // facebook登录
    public static final String LOGIN_FB = base_Url + "auth/login/fb";

    // twitter登录
    public static final String AUTH_TWITTER = base_Url + "auth/login/twitter";

    // twitter登录token
    public static final String AUTH_TWITTER_TOKEN = base_Url + "auth/twitter/login/token";

    //退出登陆
    public static final String LOGOUT = base_Url + "auth/logout";

    //绑定用户手机号
    public static final String BINDING_PHONE = base_Url + "user/bindingPhone";

    //获取父母锁账号列表
    public static final String GET_ACCOUNT_LIST = base_Url + "user/getAccountList";

    //设置父母锁登录密码
    public static final String SET_LOGIN_PASSWORD = base_Url + "user/setLoginPassword";

    //修改父母锁登录密码
    public static final String EDIT_LOGIN_PASSWORD = base_Url + "user/editLoginPassword";

    //设置父母锁二级密码
    public static final String SET_SECONDARY_PASSWORD = base_Url + "user/setSecondaryPassWord";

    //修改父母锁二级密码
    public static final String EDIT_SECONDARY_PASSWORD = base_Url + "user/editSecondaryPassWord";

    //忘记父母锁登录密码
    public static final String FORGET_ID_PASSWORD = base_Url + "user/forgetIdPassWord";

    //忘记父母锁二级密码
    public static final String FORGET_SECONDARY_PASSWORD = base_Url + "user/forgetSecondaryPassWord";

    /*********************
     * start 获取token
     ********************************************/
    //获得token
    public static final String THIRD_TOKEN = base_Url + "third/token";

    /****************************
     * start 更新
     ****************************************/
    //查询版本更新
    public static final String UPDATE = base_Url + "config/version";

    //校验版本
    public static final String CONFIG_VERSION = base_Url + "third/validateVersion";

    /****************************
     * start hello_word
     ****************************************/
    public static final String open = base_Url + "open";

    /****************************
     * start 登陆
     ****************************************/
    public static final String login = base_Url + "Login/PhoneLoginAccount";
    //上传token
    public static final String gettoken = base_Url + "msglistRecord";


    /****************************
     * start 更新个人资料
     ****************************************/
    //设置头像
    public static final String setLogo = base_Url + "editProfile/setLogo";
    //设置状态
    public static final String setState = base_Url + "editProfile/setState";
    //设置生日
    public static final String setBirthday = base_Url + "editProfile/setBirthday";
    //设置地址
    public static final String setAddress = base_Url + "editProfile/setAddress";
    //设置性别
    public static final String setSex = base_Url + "editProfile/setSex";
    //展示相册
    public static final String showPhoto = base_Url + "editProfile/showPhoto";
    //增加相册
    public static final String addPhoto = base_Url + "editProfile/addPhoto";
    //删除相册
    public static final String deletePhoto = base_Url + "editProfile/deletePhoto";
    //显示短视频
    public static final String getVideo = base_Url + "editProfile/getVideo";
    //增加短视频
    public static final String addVideo = base_Url + "editProfile/addVideo";
    //删除短视频
    public static final String deleteVideo = base_Url + "editProfile/deleteVideo";

    /****************************
     * start 修改验证码
     ****************************************/
    //获取验证码
    public static final String getNoteCode = base_Url + "phoneSendSms";
    //验证验证码
    public static final String checkCode = base_Url + "forgetPwd/checkCode";
    //修改密码
    public static final String newPassword = base_Url + "forgetPwd/newPassword";

    /****************************
     * start 推送
     ****************************************/
    //推送上传regid
    public static final String pushregid = base_Url + "pushRegid";

    //推送登陆id
    public static final String pushregLogin = base_Url + "pushLogin";

    //发消息
    public static final String sendmessage = base_Url + "sendPersonMsg";

    //钱包信息
    public static final String wallet = base_Url + "userinfo/walletinfo";

    /**
     * 创建房间
     */
    public static final String VOICE_ROOM_CREATE = base_Url + "voice-room/create";

    /**
     * 房间设置
     */
    public static final String VOICE_ROOM_SET = base_Url + "voice-room/set";

    /**
     * 房间-个人麦设置
     */
    public static final String VOICE_ROOM_MEMBER_SET = base_Url + "voice-room/member/set";

    /**
     * 麦设置
     */
    public static final String VOICE_ROOM_MIC_SET = base_Url + "voice-room/mic/set";

    /**
     * 用户进入房间
     */
    public static final String VOICE_ROOM_ENTER = base_Url + "voice-room/enter";

    /**
     * 用户离开房间
     */
    public static final String VOICE_ROOM_LEAVE = base_Url + "voice-room/leave";

    /**
     * 房间抱麦
     */
    public static final String VOICE_ROOM_MICUSER_HOLD = base_Url + "voice-room/mic/user/hold";

    /**
     * 房间放弃麦
     */
    public static final String VOICE_ROOM_MICUSER_GIVEUP = base_Url + "voice-room/mic/user/giveup";

    /**
     * 查询指定用户在房间内的状态详情
     */
    public static final String QUARY_ROOM_MESSAGE = base_Url + "voice-room/detail/user";

    /**
     * 查询房间所属用户的私有信息
     */
    public static final String QUARY_ROOM_CREATED = base_Url + "voice-room/detail/own";

    /**
     * 房间内操作接口
     */
    public static final String VOICE_OPERATE = base_Url + "voice-room/mic/operate";

    /**
     * 语聊分页接口（房间列表）
     */
    public static final String VOICE_ROOM_PAGE = base_Url + "voice-room/page";

    /**
     * 设置管理
     */
    public static final String SET_UP_ADMINISTRATOR = base_Url + "voice-room/member/setUpAdministrator";

    /**
     * 创建语音房间IM
     */
    public static final String CREATE_AVCHAT_ROOM = base_Url + "message/room/create";

    /**
     * 离开语音房间IM
     */
    public static final String MESSAGE_ROOM_LEAVE = base_Url + "message/room/leave";

    /**
     * 绑定频道ID
     */
    public static final String BIND_CHANNEL_ID = base_Url + "message/room/join";

    /**
     * 查询房间当前麦上情况与房间相关信息
     */
    public static final String VOICE_ROOM_DETAIL = base_Url + "voice-room/detail";

    /**
     * 查询房间收到的礼物列表
     */
    public static final String VOICE_LIVE_LIST = base_Url + "voice-room/member/page/gift";

    /**
     * 获取房间成员列表
     */
    public static final String VOICE_ROOM_MEMBER_PAGE = base_Url + "voice-room/member/page";

    /**
     * 查询个人麦状态详情
     */
    public static final String VOICE_MEMBER_DETAIL = base_Url + "voice-room/member/detail";

    /**
     * 查询指定用户在房间内的状态详情
     */
    public static final String VOICE_LIVE_IN = base_Url + "voice-room/detail/user";

    /**
     * 查询房间所属用户的私有信息
     */
    public static final String VOICE_ROOM_DETAIL_OWN = base_Url + "voice-room/detail/own";

    /**
     * 编辑房间
     */
    public static final String VOICE_ROOM_EDIT = base_Url + "voice-room/edit";

    /**
     * 语音房间标签列表
     */
    public static final String VOICE_ROOM_TAG_LIST = base_Url + "voice-room/tag/list";


    /**
     * 支付宝认证
     */
    public static final String ALIPAY_AUTHENTICATION = base_Url + "auth/alipay/authentication";

    /**
     * 获取支付宝认证结果
     */
    public static final String GET_AUTHENTICATION_RESULT = base_Url + "auth/alipay/getAuthenticationResult";

    /**
     * 获取动效列表
     */
    public static final String DYNAMIC_EFFECT = base_Url + "voice-room/dynamicEffect";

    /**
     * 获取表情列表
     */
    public static final String EXPRESSION_FACE_LIST = base_Url + "voice-room/expressionFaceList";


    /**
     * 会员等级信息
     */
    public static final String LEVEL_INFO = base_Url + "rules/levelInfo";

    /**
     * 语聊房查询主播设置的热门语言
     */
    public static final String ROOM_LANGUAGE_LIST = base_Url + "voice-room/languageList";
    /**
     * 钻石账户余额
     */
    public static final String ACCOUNT_BALANCE = base_Url + "account/balance";

    /**
     * 主播列表
     */
    public static final String ANCHOR = base_Url + "user/anchor/page";


    /**
     * Endpoint at user/page on base_Url. It sits next to ANCHOR, whose path is user/anchor/page;
     * the two differ only by the anchor segment, so take care not to swap them when building list
     * requests. Like every other endpoint here, its value is fixed at compile time and cannot be
     * reassigned.
     */
    public static final String USER = base_Url + "user/page";

    /**
     * 房间成员排行榜
     */
    public static final String MEMBER_RANK_LIST = base_Url + "voice-room/member/rankList";

    /**
     * 房间成员总排行榜
     */
    public static final String TOTAL_RANK_LIST = base_Url + "voice-room/member/totalRankList";

    /**
     * viewpage  首页
     */
    public static final String CONFIG_BANNE_INDEX = base_Url + "config/banner/index";

    /**
     * viewpage  充值页面
     */
    public static final String CONFIG_BANNE_TOPUP = base_Url + "config/banner/topup";

    /**
     * 协议配置
     */
    public static final String CONFIG_AGREEMENT = base_Url + "config/agreement";

    /**
     * 渠道配置
     */
    public static final String CONFIG_CHANNEL = base_Url + "config/channel";


    /**
     * 礼物列表
     */
    public static final String GIFT_LIST = base_Url + "gift/list";

    /**
     * 普通送礼物
     */
    public static final String GIFT_GIFT_BATCH = base_Url + "gift/gift/batch";

    /**
     * 用户背包列表
     */
    public static final String USER_BACK_PACK = base_Url + "user/userBackPack";

    /**
     * 用户背包送礼物
     */
    public static final String BACKPACK_GIFT = base_Url + "gift/backpackGIft";

    /**
     * 用户背包群送礼物
     */
    public static final String BACKPACK_GIFT_BATCH = base_Url + "gift/backpackGIftBatch";

    /**
     * 账单流水
     */
    public static final String ACCOUNT_TRACE_PAGE = base_Url + "account/trace/page";


    /**
     * 房间关麦主播获得收益
     */
    public static final String ROOM_TRACE_WITHDRAW = base_Url + "account/roomTraceWithDraw";


    /**
     * websocket域名配置
     */
    public static final String SOCKET_DOMAIN = base_Url + "config/socket-domain";


    /**
     * Holds exactly the same string as USER_TAG_LIST further down. The two are independent fields,
     * so editing one path leaves the other at its old value; code that uses either field must be
     * checked when the tag path changes.
     */
    public static final String TAG_LIST = base_Url + "user/tag/list";

    /**
     * 新手注册
     */
    public static final String AUTHENTICATION_INSERT = base_Url + "authentication/insert";

    /**
     * 子账号登录
     */
    public static final String CHILD_LOGIN = base_Url + "auth/childLogin";

    /**
     * Endpoint for user/detail on base_Url. USER_EDIT, just below, points at user/edit instead.
     * This class only supplies the address: query parameters, the HTTP method and the handling of
     * the response are all decided by whoever sends the request.
     */
    public static final String USER_DETAIL = base_Url + "user/detail";

    /**
     * 编辑用户资料
     */
    public static final String USER_EDIT = base_Url + "user/edit";

    /**
     * 用户标签列表
     */
    public static final String USER_TAG_LIST = base_Url + "user/tag/list";

    /**
     * 钻石充值人民币列表
     */
    public static final String ACCOUNT_RECHARGE_LIST = base_Url + "account/recharge/coin-item/list";

    /**
     * Google支付验证
     */
    public static final String RECHARGE_PAY_VERIFY = base_Url + "account/recharge/pay/verify/iab";

    /**
     * Paytm支付验证
     */
    public static final String ACCOUNT_VERIFY_PAYTM = base_Url + "account/recharge/pay/verify/paytm";

    /**
     * google支付生成订单号
     */
    public static final String ACCOUNT_RECHARGE_CREATE = base_Url + "account/recharge/create";

    /**
     * 充值取消
     */
    public static final String ACCOUNT_CANCEL_PAY = base_Url + "account/recharge/cancel";


    /**
     * First of three withdrawal fields. This one ends in withdraw-account/create, the next in
     * withdraw-account/query, and ACCOUNT_WITHDRAW points at account/withdraw itself. All three
     * share the account prefix with the balance, trace and recharge fields, so moving that prefix
     * on the server needs every account/... field edited together.
     */
    public static final String ACCOUNT_WITHDRAW_CREAT = base_Url + "account/withdraw-account/create";


    /**
     * Path ends in query, under the same withdraw-account segment as ACCOUNT_WITHDRAW_CREAT. The
     * spelling of the field name is part of its identifier, so references must use it exactly as
     * written.
     */
    public static final String ACCOUNT_WITHDRAW_QUARY = base_Url + "account/withdraw-account/query";

    /**
     * Path account/withdraw, without the -account suffix. It is easy to confuse with the two
     * fields above, which point under account/withdraw-account/ instead; string prefix checks on
     * these paths would match all three.
     */
    public static final String ACCOUNT_WITHDRAW = base_Url + "account/withdraw";

    /**
     * 关注接口
     */
    public static final String FAN_FOLLOW = base_Url + "fan/follow";


    /**
     * 取消主播关注接口
     */
    public static final String FAN_UNFOLLOW = base_Url + "fan/unfollow";

    /**
     * 粉丝分页列表
     */
    public static final String FAN_PAGE = base_Url + "fan/page";

    /**
     * 发布了动态的 用户分页
     */

    public static final String PRODUCT_PAGE = base_Url + "product/page";


    /**
     * 号外接口
     */
    public static final String BROADCAST_ISSUE = base_Url + "broadcast/issue";

    /**
     * 查询广播列表
     */
    public static final String GET_BROADCAST_LIST = base_Url + "broadcast/getBroadcastList";


    /**
     * 礼物墙
     */
    public static final String GET_PRESENTS_WALL = base_Url + "user/getPresentsWall";

    /**
     * 余额转智点
     */
    public static final String COIN_TO_INTEGRAL = base_Url + "account/coinToIntegral";


    /**
     * 抽奖信息
     */
    public static final String GET_USER_PRIZE_INFO = base_Url + "lottery/getUserPrizeInfo";


    /**
     * 智点转余额
     */
    public static final String INTEGRAL_TO_COIN = base_Url + "account/integralToCoin";

    /**
     * 特效开关
     */
    public static final String SET_SPECIAL_EFFECTS = base_Url + "lottery/setSpecialEffects";


    /**
     * 获取其他人的余额
     */
    public static final String OTHER_BALANCE = base_Url + "account/balance/other";

    /**
     * 心动招呼加个数
     */
    public static final String GIFT_QUALIFIED = base_Url + "gift/giftQualified";


    /**
     * 我上传的个人主页音频
     */
    public static final String MY_MUSIC_LIST = base_Url + "music/myMusicList";

    /**
     * 下载音频
     */
    public static final String MUSIC_DOWNLOAD = base_Url + "music/download";


    /**
     * 播放统计
     */
    public static final String MUSIC_INCR_PLAY_COUNT = base_Url + "music/incrPlayCount";


    /**
     * 个人语音
     */
    public static final String MUSIC_LIST = base_Url + "music/list";

    /**
     * 删除语音
     */
    public static final String MUSIC_DEL = base_Url + "music/del";

    /**
     * 绑定3方账号密码
     */
    public static final String USER_BIND = base_Url + "user/bind";


    /**
     * 主播音频
     */
    public static final String ANCHOR_AUDIO = base_Url + "product/anchor/audio";


    /**
     * 关注列表
     */
    public static final String FOLLOWED_ANCHOR = base_Url + "user/followed-anchor/page";

    /**
     * 关注用户列表
     */
    public static final String FOLLOWED_USER = base_Url + "user/followed/page";

    /**
     * 是否关注
     */
    public static final String FAN_FOLLOWED = base_Url + "fan/followed";

    /**
     * 主播价格
     */
    public static final String USER_ANCHOR_PRICE = base_Url + "user/anchor/price";

    /**
     * 主播价格区间
     */
    public static final String PRICE_RANGE = base_Url + "user/anchor/price-range";

    /**
     * 用户状态切换
     */
    public static final String STATUS_SWITCH = base_Url + "user/status/switch";
    /**
     * 首页打招呼
     */
    public static final String HOME_GREET = base_Url + "message/greet";
    /**
     * 房间在线主播与地区
     */
    public static final String GET_ROOM_TRACE = base_Url + "voice-room/getRoomTrace";

    /**
     * 房间人气
     */
    public static final String GET_ROOM_SENTIMENT = base_Url + "voice-room/getRoomSentiment";

    /**
     * 房间计划
     */
    public static final String GET_ROOM_PLAN = base_Url + "plan/getRoomPlan";


    /**
     * 主播投诉枚举列表
     */
    public static final String GET_REPORT_TYPE_LIST = base_Url + "report/getReportTypeList";

    /**
     * 批量上传文件
     */
    public static final String STORAGE_UPLOAD_BATCH = base_Url + "storage/upload/batch";

    /**
     * 邀请人数
     */
    public static final String INVITE_COUNT = base_Url + "user/invite-count";

    /**
     * 个人上传动态
     */
    public static final String PRODUCT_PAGE_OWN = base_Url + "product/page/own";

    /**
     * 关注用户的动态
     */
    public static final String PRODUCT_PAGE_FOLLOWED = base_Url + "product/page/followed";

    /**
     * 通知分页列表
     */
    public static final String SYSTEM_NOTICE_LIST = base_Url + "message/system-notice/page";

    /**
     * 关注房间列表
     */
    public static final String GET_FOLLOW_ROOM_LIST = base_Url + "voice-room/getFollowRoomList";

    /**
     * 查询规则界面滚动显示的公告
     */
    public static final String NOTICES_INFO = base_Url + "rules/noticesInfo";

    /**
     * 创建动态
     */
    public static final String PRODUCT_CREATE = base_Url + "product/create";

    /**
     * 上传文件
     */
    public static final String STORAGE_UPLOAD = base_Url + "storage/upload";

    /**
     * 应用日志
     */
    public static final String APP_LOG = base_Url + "app/log";

    /**
     * 删除动态接口
     */
    public static final String PRODUCT_DELETE = base_Url + "product/delete";

    /**
     * 动态详情
     */
    public static final String PRODUCT_DETAIL = base_Url + "product/detail";

    /**
     * 主播认证
     */
    public static final String ANCHOR_AUTH = base_Url + "user/anchor/auth";

    /**
     * 主播认证（新）
     */
    public static final String ANCHOR_AUTH_NEW = base_Url + "user/anchor/auth/new";

    /**
     * 打招呼列表
     */
    public static final String GREET_LIST = base_Url + "message/greet/page";


    /**
     * 个人主页调价
     */
    public static final String ANCHOR_PRICE_ADJUST = base_Url + "user/anchor/price/adjust";

    /**
     * 登录
     */
    public static final String AUTH_LOGIN = base_Url + "auth/login";

    /**
     * ID登录
     */
    public static final String ID_LOGIN = base_Url + "auth/idLogin";

    /**
     * 动态点赞接口
     */
    public static final String PRODUCT_LIKE = base_Url + "product/like";

    /**
     * 动态取消点赞接口
     */
    public static final String PRODUCT_UNLIKE = base_Url + "product/unlike";

    /**
     * 动态是否点赞
     */
    public static final String PRODUCT_LIKED = base_Url + "product/liked";

    /**
     * 动态分享
     */
    public static final String PRODUCT_SHARE = base_Url + "product/share";

    /**
     * 视频通话记录分页
     */
    public static final String MESSAGE_PAGE = base_Url + "message/video-call/page";

    /**
     * 开启读取语音
     */
    public static final String UNLOCK_READAUDIO = base_Url + "message/im-switch/read-audio/on";

    /**
     * 双人视频订阅与不订阅
     */
    public static final String MESSAGE_SUBSCRIBE = base_Url + "message/im-switch/subscribe";

    /**
     * 双人视频取消订阅与不取消订阅
     */
    public static final String MESSAGE_UNSUBSCRIBE = base_Url + "message/im-switch/unsubscribe";

    /**
     * 双人视频校验
     */
    public static final String MESSAGE_CHECK = base_Url + "message/video-call/check";

    /**
     * 用户搜索
     */
    public static final String USER_SEARCH = base_Url + "user/search";

    /**
     * 是否拥有建立分享的资格
     */
    public static final String LOTTERY_CAN_SHARE = base_Url + "lottery/can-share";

    /**
     * 动态分享接口
     */
    public static final String FEED_KOALA = base_Url + "feed/feedKoala";

    /**
     * 初始化动态分享
     */
    public static final String INIT_FEED_KOALA = base_Url + "feed/initFeedKoala";


    /**
     * 建立分享
     */
    public static final String LOTTERY_SHARE = base_Url + "lottery/share";

    /**
     * 结束分享
     */
    public static final String LOTTERY_SHARE_SHUTDOWN = base_Url + "lottery/share/shutdown";


    /**
     * Local directory path. Unlike every other field here, it is neither final nor a constant, so
     * it is computed once when Url is initialized and any code may later reassign it. Its value is
     * the external storage root's path, a separator, then the package name, with no trailing
     * separator: with root R and package P it reads R/P, so callers must add File.separator before
     * a file name. Initialization calls App.getInstance(), so the first read must come after that
     * instance exists. Otherwise class initialization fails, and later reads of savePath fail too.
     */
    public static String savePath = Environment.getExternalStorageDirectory() + File.separator + App.getInstance().getPackageName();

}
