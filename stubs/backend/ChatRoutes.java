/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of 1:1 chat, video calls and the message centre. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat switches (message/im-switch/*), greetings (message/greet, message/greet/page), system
 * notices (message/system-notice/page), and 1:1 calls: a call room made by the caller
 * (message/room/create), joined by both sides (message/room/join), ended by either side
 * (message/room/leave) and listed in the call records (message/video-call/page), which keep a
 * call's length; user/anchor/price gives the callee's price per minute.
 *
 * Rules: writing to a certified anchor needs coins (sendMsg 0 when the writer has none); an
 * anchor's voice messages are unlocked per anchor for data.json "readAudioPrice" coins. A call to
 * a certified anchor by someone who is not one costs the anchor's price per minute: it can only be
 * made with at least one minute's coins (30000 otherwise), the first minute is paid when the
 * callee joins, and each minute begun after it when the call ends, as far as the caller's coins
 * go. A callee set busy (editProfile/setState 2) can't be called (10001); only the two sides of a
 * room may join or leave it, and an ended room can't be joined (20008).
 * The customer-service account (data.json "customerService") is made at start.
 */
final class ChatRoutes {

    static final int CALLEE_UNAVAILABLE = 10001;
    static final int NOT_IN_ROOM = 20008;

    static final class CallRoom {
        long roomId;
        long caller;
        long callee;
        long createdAt;
        int price;
        boolean connected;
        long connectedAt;
        long endedAt;
    }

    static final Map<Long, CallRoom> ROOMS = new LinkedHashMap<>();
    /** Greeted account -> greetings to it, newest first. */
    private static final Map<Long, List<Map<String, Object>>> GREETINGS = new HashMap<>();
    /** Account -> anchors whose voice messages it has unlocked. */
    private static final Map<Long, Set<Long>> AUDIO_UNLOCKED = new HashMap<>();
    private static long nextRoomId = 1;

    private ChatRoutes() {
    }

    /** The anchor flag and price of a user, as user/detail tells them (ProfileRoutes). */
    private static Map<String, Object> profile(Backend.Account account) {
        Map<String, Object> bean = new HashMap<>();
        ProfileRoutes.describe(account, bean);
        return bean;
    }

    private static boolean isAnchor(Backend backend, long id) {
        return backend.users.containsKey(id) && ProfileRoutes.anchorFlag(id) == 1;
    }

    static void add(Backend backend) {
        // The customer-service account (config/CustomerServiceConfig) that users chat with.
        JsonObject service = backend.data.getAsJsonObject("customerService");
        Backend.Account account = new Backend.Account();
        account.id = service.get("id").getAsLong();
        account.name = service.get("name").getAsString();
        account.avatar = backend.data.get("defaultAvatar").getAsString();
        backend.users.put(account.id, account);
        backend.imProfile(account);

        backend.routes.put("message/im-switch/subscribe", call -> {
            Backend.Account me = call.user();
            long anchor = Backend.parseId(call.need("anchorUserId", "缺少对方ID"));
            boolean paid = isAnchor(backend, anchor);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sendMsg", !paid || WalletRoutes.balance(me.id) > 0 ? 1 : 0);
            synchronized (ChatRoutes.class) {
                Set<Long> unlocked = AUDIO_UNLOCKED.get(me.id);
                data.put("readAudio", !paid || unlocked != null && unlocked.contains(anchor) ? 1 : 0);
            }
            return data;
        });
        backend.routes.put("message/im-switch/unsubscribe", call -> {
            call.user();
            call.need("anchorUserId", "缺少对方ID");
            return null;
        });
        backend.routes.put("message/im-switch/read-audio/on", call -> {
            Backend.Account me = call.user();
            long anchor = Backend.parseId(call.need("anchorUserId", "缺少对方ID"));
            synchronized (ChatRoutes.class) {
                Set<Long> unlocked = AUDIO_UNLOCKED.computeIfAbsent(me.id, k -> new HashSet<>());
                if (isAnchor(backend, anchor) && !unlocked.contains(anchor)) {
                    WalletRoutes.spend(me.id, backend.data.get("readAudioPrice").getAsLong(), "解锁语音消息");
                }
                unlocked.add(anchor);
            }
            return null;
        });

        backend.routes.put("message/greet", call -> {
            Backend.Account me = call.user();
            List<Long> ids = new ArrayList<>();
            JsonElement list = call.params.get("userIds");
            if (list != null && list.isJsonArray()) {
                for (JsonElement id : (JsonArray) list) {
                    ids.add(Backend.parseId(id.getAsString()));
                }
            } else if (list != null && !list.isJsonNull()) {
                for (String id : list.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                    if (!id.isEmpty()) {
                        ids.add(Backend.parseId(id));
                    }
                }
            }
            if (ids.isEmpty()) {
                throw new Backend.Refusal(400, "请选择要打招呼的用户");
            }
            synchronized (ChatRoutes.class) {
                for (Long id : ids) {
                    if (id == me.id || !backend.users.containsKey(id)) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", me.id);
                    row.put("name", me.name);
                    row.put("avatar", me.avatar);
                    row.put("content", backend.data.get("greetText").getAsString());
                    row.put("greetTime", System.currentTimeMillis());
                    GREETINGS.computeIfAbsent(id, k -> new ArrayList<>()).add(0, row);
                }
            }
            return null;
        });
        backend.routes.put("message/greet/page", call -> {
            Backend.Account me = call.user();
            synchronized (ChatRoutes.class) {
                return Backend.page(new ArrayList<Object>(GREETINGS.getOrDefault(me.id, new ArrayList<>())), call, 10);
            }
        });

        backend.routes.put("message/system-notice/page", call -> {
            call.user();
            List<Object> rows = new ArrayList<>();
            for (JsonElement notice : backend.data.getAsJsonArray("systemNotices")) {
                rows.add(notice);
            }
            return Backend.page(rows, call, 10);
        });

        backend.routes.put("user/anchor/price", call -> {
            call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("price", profile(backend.account(call.need("anchorUserId", "缺少主播ID"))).get("price"));
            return data;
        });

        backend.routes.put("message/room/create", call -> {
            Backend.Account me = call.user();
            Backend.Account callee = backend.account(call.need("userId", "请选择通话对象"));
            if (callee.id == me.id) {
                throw new Backend.Refusal(400, "不能和自己通话");
            }
            Map<String, Object> profile = profile(callee);
            if (Integer.valueOf(2).equals(profile.get("status"))) {
                throw new Backend.Refusal(CALLEE_UNAVAILABLE, "对方暂时无法接听，请稍后再试");
            }
            int price = isAnchor(backend, callee.id) && !isAnchor(backend, me.id) ? ((Number) profile.get("price")).intValue() : 0;
            if (WalletRoutes.balance(me.id) < price) {
                throw new Backend.Refusal(WalletRoutes.SHORT_OF_COINS, "金币余额不足");
            }
            synchronized (ChatRoutes.class) {
                CallRoom room = new CallRoom();
                room.roomId = nextRoomId++;
                room.caller = me.id;
                room.callee = callee.id;
                room.createdAt = System.currentTimeMillis();
                room.price = price;
                ROOMS.put(room.roomId, room);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("roomId", room.roomId);
                return data;
            }
        });
        backend.routes.put("message/room/join", call -> {
            Backend.Account me = call.user();
            call.need("channelId", "缺少通话频道");
            synchronized (ChatRoutes.class) {
                CallRoom room = ROOMS.get(Backend.parseId(call.need("roomId", "缺少房间号")));
                if (room == null || (room.caller != me.id && room.callee != me.id) || room.endedAt != 0) {
                    throw new Backend.Refusal(NOT_IN_ROOM, "通话已结束");
                }
                if (me.id == room.callee && !room.connected) {
                    if (room.price > 0) {
                        WalletRoutes.spend(room.caller, room.price, "视频通话");
                        WalletRoutes.addPoints(room.callee, room.price, "视频通话");
                    }
                    room.connected = true;
                    room.connectedAt = System.currentTimeMillis();
                }
            }
            return null;
        });
        backend.routes.put("message/room/leave", call -> {
            Backend.Account me = call.user();
            synchronized (ChatRoutes.class) {
                CallRoom room = ROOMS.get(Backend.parseId(call.need("roomId", "缺少房间号")));
                if (room == null || (room.caller != me.id && room.callee != me.id)) {
                    throw new Backend.Refusal(NOT_IN_ROOM, "通话已结束");
                }
                if (room.endedAt == 0) {
                    room.endedAt = System.currentTimeMillis();
                    long minutes = (room.endedAt - room.connectedAt + 59999) / 60000 - 1;
                    if (room.connected && room.price > 0 && minutes > 0) {
                        long paid = Math.min(minutes, WalletRoutes.balance(room.caller) / room.price) * room.price;
                        WalletRoutes.spend(room.caller, paid, "视频通话");
                        WalletRoutes.addPoints(room.callee, paid, "视频通话");
                    }
                }
            }
            return null;
        });
        backend.routes.put("message/video-call/page", call -> {
            Backend.Account me = call.user();
            boolean missedOnly = "MISSED".equals(call.str("queryType"));
            List<Object> rows = new ArrayList<>();
            synchronized (ChatRoutes.class) {
                for (CallRoom room : ROOMS.values()) {
                    boolean mine = room.caller == me.id || room.callee == me.id;
                    boolean missed = room.callee == me.id && !room.connected;
                    if (!mine || missedOnly && !missed) {
                        continue;
                    }
                    Backend.Account other = backend.users.get(room.caller == me.id ? room.callee : room.caller);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", String.valueOf(other.id));
                    row.put("name", other.name);
                    row.put("avatar", other.avatar);
                    row.put("connectedFlag", room.connected ? 1 : 0);
                    row.put("createdAt", room.createdAt);
                    long seconds = (room.endedAt - room.connectedAt) / 1000;
                    row.put("durationText", room.connected && room.endedAt != 0 ? String.format("%02d:%02d", seconds / 60, seconds % 60)
                            : room.connected ? "已接通" : missed ? "未接来电" : "未接通");
                    rows.add(0, row);
                }
            }
            return Backend.page(rows, call, 10);
        });
    }
}
