/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of audio rooms: enter, host, seats, chat, members. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Voice rooms: one per owner. A room keeps who is in it (voice-room/enter and leave), its
 * managers (voice-room/member/setUpAdministrator), muted and blocked members
 * (voice-room/member/set), the seat operations recorded with voice-room/mic/operate, and the
 * gift scores for its rankings. The seats themselves live in the NIM chat room's queue, as the
 * app keeps them there.
 */
final class RoomRoutes {

    /** member/set setType values as the app sends them. */
    private static final int SET_MUTE = 1;
    private static final int SET_UNMUTE = 2;
    private static final int SET_BLOCK = 3;
    private static final int SET_UNBLOCK = 4;

    static final class Room {
        long id;
        long ownerId;
        long neteaseRoomId;
        long created;
        String name;
        String greeting = "";
        String announcement = "";
        String coverImage;
        String wallpaper;
        String wallPaperName;
        String password;
        int micCount = 8;
        int muteFlag;
        List<String> tags = new ArrayList<>();
        final Set<Long> inRoom = new LinkedHashSet<>();
        final Set<Long> managers = new LinkedHashSet<>();
        final Set<Long> muted = new LinkedHashSet<>();
        final Set<Long> blocked = new LinkedHashSet<>();
        final List<Map<String, Object>> micOperations = new ArrayList<>();
        /** Gift scores of this room: time, giver, receiver, amount. */
        final List<long[]> scores = new ArrayList<>();
    }

    private static final Map<Long, Room> rooms = new LinkedHashMap<>();
    private static long nextRoomId = 10001;
    private static long nextNeteaseRoomId = 880001;

    private RoomRoutes() {
    }

    /** The rooms, newest first, each in the shape of bean.AudioRoomData (for the home list). */
    static synchronized List<Map<String, Object>> rooms(Backend backend) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room room : rooms.values()) {
            list.add(bean(backend, room));
        }
        Collections.reverse(list);
        return list;
    }

    /** Whether the user is in a room now (user/detail's inRoomFlag). */
    static synchronized boolean inRoom(long userId) {
        for (Room room : rooms.values()) {
            if (room.inRoom.contains(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The id of the user's own room, or null (user/detail's creatorRoomId). */
    static synchronized Long ownRoomId(long userId) {
        Room room = ownRoom(userId);
        return room == null ? null : room.id;
    }

    /** The room the user is in, else the user's own room, or null (voice-room/detail/user, broadcast/issue). */
    static synchronized Map<String, Object> userRoom(Backend backend, long userId) {
        for (Room room : rooms.values()) {
            if (room.inRoom.contains(userId)) {
                return bean(backend, room);
            }
        }
        Room own = ownRoom(userId);
        return own == null ? null : bean(backend, own);
    }

    /** Adds a gift's worth to the room's rankings and its owner's union bill (for the gift paths). */
    static synchronized void addScore(long roomId, long senderId, long receiverId, int amount, String giftIcon, int num, String payeeName) {
        Room room = rooms.get(roomId);
        if (room != null) {
            room.scores.add(new long[]{System.currentTimeMillis(), senderId, receiverId, amount});
            WalletRoutes.roomIncome(room.ownerId, amount, giftIcon, num, payeeName);
        }
    }

    static void add(Backend backend) {
        backend.routes.put("voice-room/tag/list", call -> backend.data.get("roomTags"));
        backend.routes.put("voice-room/create", call -> {
            Backend.Account me = call.user();
            if (ownRoom(me.id) != null) {
                throw new Backend.Refusal(400, "你已经创建过房间");
            }
            Room room = new Room();
            room.id = nextRoomId++;
            room.neteaseRoomId = nextNeteaseRoomId++;
            room.ownerId = me.id;
            room.created = System.currentTimeMillis();
            room.name = call.need("name", "请输入房间名称");
            room.coverImage = me.avatar;
            edit(room, call);
            rooms.put(room.id, room);
            return bean(backend, room);
        });
        backend.routes.put("voice-room/edit", call -> {
            Backend.Account me = call.user();
            String id = call.str("id");
            Room room = id == null || id.isEmpty() ? ownRoom(me.id) : room(id);
            if (room == null) {
                throw new Backend.Refusal(404, "房间不存在");
            }
            if (room.ownerId != me.id && !room.managers.contains(me.id)) {
                throw new Backend.Refusal(403, "没有权限");
            }
            String name = call.str("name");
            if (name != null && !name.trim().isEmpty()) {
                room.name = name.trim();
            }
            edit(room, call);
            return bean(backend, room);
        });
        backend.routes.put("voice-room/detail", call -> {
            call.user();
            return bean(backend, room(call.need("id", "缺少房间ID")));
        });
        backend.routes.put("voice-room/detail/own", call -> {
            Room room = ownRoom(call.user().id);
            return room == null ? null : bean(backend, room);
        });
        backend.routes.put("voice-room/detail/user", call -> {
            call.user();
            Map<String, Object> room = userRoom(backend, Backend.parseId(call.need("userId", "缺少用户ID")));
            // A user in no room and with none: an empty room, as AudioRoomUserClickDialog reads it.
            return room == null ? new LinkedHashMap<>() : room;
        });
        backend.routes.put("voice-room/enter", call -> {
            Backend.Account me = call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            if (room.blocked.contains(me.id)) {
                throw new Backend.Refusal(403, "你被赶出了房间，请联系聊天室管理员");
            }
            if (room.ownerId != me.id && room.password != null && !room.password.equals(call.str("roomPassword"))) {
                throw new Backend.Refusal(400, "房间密码错误");
            }
            room.inRoom.add(me.id);
            return null;
        });
        backend.routes.put("voice-room/leave", call -> {
            Backend.Account me = call.user();
            room(call.need("roomId", "缺少房间ID")).inRoom.remove(me.id);
            return null;
        });
        backend.routes.put("voice-room/getRoomSentiment", call -> {
            call.user();
            return String.valueOf(room(call.need("roomId", "缺少房间ID")).inRoom.size());
        });
        backend.routes.put("voice-room/member/detail", call -> {
            call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            long userId = Backend.parseId(call.need("userId", "缺少用户ID"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("blockFlag", room.blocked.contains(userId) ? 1 : 0);
            bean.put("muteFlag", room.muted.contains(userId) ? 1 : 0);
            bean.put("managerFlag", room.managers.contains(userId) ? 1 : 0);
            bean.put("inRoomFlag", room.inRoom.contains(userId) ? 1 : 0);
            return bean;
        });
        backend.routes.put("voice-room/member/page", call -> {
            call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            List<Long> ids = new ArrayList<>();
            if ("1".equals(call.str("creatorFlag"))) {
                ids.addAll(room.managers);
            } else if ("1".equals(call.str("muteFlag"))) {
                ids.addAll(room.muted);
            } else if ("1".equals(call.str("blockFlag"))) {
                ids.addAll(room.blocked);
            } else {
                ids.addAll(room.inRoom);
                if ("0".equals(call.str("holdMicFlag"))) {
                    ids.removeAll(onMic(room));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Long id : ids) {
                Backend.Account account = backend.users.get(id);
                if (account != null) {
                    Map<String, Object> row = backend.userBean(account, false);
                    // 0: member, 1: manager, 2: owner (as adapter/recycler/audio/UserListAdapter reads it)
                    row.put("creatorFlag", id == room.ownerId ? 2 : room.managers.contains(id) ? 1 : 0);
                    rows.add(row);
                }
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("voice-room/member/set", call -> {
            Backend.Account me = call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            if (room.ownerId != me.id && !room.managers.contains(me.id)) {
                throw new Backend.Refusal(403, "没有权限");
            }
            long userId = Backend.parseId(call.need("userId", "缺少用户ID"));
            if (userId == room.ownerId) {
                throw new Backend.Refusal(403, "不能操作房主");
            }
            switch (Integer.parseInt(call.need("setType", "缺少操作类型"))) {
                case SET_MUTE:
                    room.muted.add(userId);
                    break;
                case SET_UNMUTE:
                    room.muted.remove(userId);
                    break;
                case SET_BLOCK:
                    room.blocked.add(userId);
                    room.inRoom.remove(userId);
                    break;
                case SET_UNBLOCK:
                    room.blocked.remove(userId);
                    break;
                default:
                    throw new Backend.Refusal(400, "操作类型不正确");
            }
            return null;
        });
        backend.routes.put("voice-room/member/setUpAdministrator", call -> {
            Backend.Account me = call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            // Only the owner sees the managers row of the room settings.
            if (room.ownerId != me.id) {
                throw new Backend.Refusal(403, "只有房主可以设置管理员");
            }
            long userId = Backend.parseId(call.need("userId", "缺少用户ID"));
            if ("admin".equals(call.str("type"))) {
                room.managers.add(userId);
            } else {
                room.managers.remove(userId);
            }
            return null;
        });
        backend.routes.put("user/search", call -> {
            call.user();
            String key = call.need("keyWord", "请输入搜索内容").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Backend.Account account : backend.users.values()) {
                if (key.equals(String.valueOf(account.id)) || account.name != null && account.name.contains(key)) {
                    rows.add(backend.userBean(account, false));
                }
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("voice-room/mic/operate", call -> {
            Backend.Account me = call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            Map<String, Object> operation = new LinkedHashMap<>();
            operation.put("operatorId", me.id);
            operation.put("operateType", call.str("operateType"));
            operation.put("member", call.str("member"));
            operation.put("status", call.str("status"));
            operation.put("reason", call.str("reason"));
            room.micOperations.add(operation);
            return null;
        });
        backend.routes.put("voice-room/member/rankList", call -> {
            call.user();
            Room room = room(call.need("roomId", "缺少房间ID"));
            // rankWay 1: the last day, 2: week, 3: year; rankType 1: given, 2: received
            String way = call.str("rankWay");
            long since = System.currentTimeMillis() - ("3".equals(way) ? 365L : "2".equals(way) ? 7L : 1L) * 24 * 3600 * 1000;
            int who = "2".equals(call.str("rankType")) ? 2 : 1;
            Map<Long, Integer> scores = new LinkedHashMap<>();
            for (long[] score : room.scores) {
                if (score[0] >= since) {
                    scores.merge(score[who], (int) score[3], Integer::sum);
                }
            }
            List<Map.Entry<Long, Integer>> entries = new ArrayList<>(scores.entrySet());
            entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : entries) {
                Backend.Account account = backend.users.get(e.getKey());
                if (account != null) {
                    Map<String, Object> row = backend.userBean(account, false);
                    row.put("score", e.getValue());
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            return data;
        });
        backend.routes.put("voice-room/languageList", call -> backend.data.get("roomLanguages"));
        backend.routes.put("voice-room/expressionFaceList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : backend.data.getAsJsonArray("roomExpressions")) {
                JsonElement copy = e.deepCopy();
                copy.getAsJsonObject().remove("dynamicIcon");
                copy.getAsJsonObject().remove("lastIcons");
                list.add(copy);
            }
            return list;
        });
        backend.routes.put("voice-room/dynamicEffect", call -> {
            call.user();
            String id = call.need("id", "缺少表情ID");
            for (JsonElement e : backend.data.getAsJsonArray("roomExpressions")) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("type", e.getAsJsonObject().get("type").getAsInt());
                    detail.put("dynamicIcon", e.getAsJsonObject().get("dynamicIcon").getAsString());
                    JsonArray last = e.getAsJsonObject().getAsJsonArray("lastIcons");
                    if (last != null && last.size() > 0) {
                        detail.put("lastIcon", last.get(backend.random.nextInt(last.size())).getAsString());
                    }
                    return detail;
                }
            }
            throw new Backend.Refusal(404, "表情不存在");
        });
    }

    private static Room ownRoom(long userId) {
        for (Room room : rooms.values()) {
            if (room.ownerId == userId) {
                return room;
            }
        }
        return null;
    }

    private static Room room(String id) {
        Room room = rooms.get(Backend.parseId(id));
        if (room == null) {
            throw new Backend.Refusal(404, "房间不存在");
        }
        return room;
    }

    /** The members that the recorded seat operations left on a seat. */
    private static Set<Long> onMic(Room room) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Map<String, Object> operation : room.micOperations) {
            Object member = operation.get("member");
            if (member == null) {
                continue;
            }
            try {
                long id = Long.parseLong(String.valueOf(member).replaceAll("\\D", ""));
                if ("1".equals(operation.get("status"))) {
                    ids.add(id);
                } else {
                    ids.remove(id);
                }
            } catch (NumberFormatException ignored) {
                // not a member id
            }
        }
        return ids;
    }

    private static void edit(Room room, Backend.Call call) {
        if (call.str("greeting") != null) {
            room.greeting = call.str("greeting");
        }
        if (call.str("announcement") != null) {
            room.announcement = call.str("announcement");
        }
        String cover = call.str("coverImage");
        if (cover != null && !cover.isEmpty()) {
            room.coverImage = cover;
        }
        if (call.str("wallpaper") != null) {
            room.wallpaper = call.str("wallpaper");
        }
        if (call.str("wallPaperName") != null) {
            room.wallPaperName = call.str("wallPaperName");
        }
        String micCount = call.str("micCount");
        if (micCount != null && micCount.matches("\\d+")) {
            room.micCount = Integer.parseInt(micCount);
        }
        String muteFlag = call.str("muteFlag");
        if (muteFlag != null && muteFlag.matches("\\d+")) {
            room.muteFlag = Integer.parseInt(muteFlag);
        }
        String password = call.str("roomPassword");
        if (password != null) {
            room.password = password.isEmpty() ? null : password;
        }
        JsonElement tags = call.params.get("tags");
        if (tags != null && tags.isJsonArray()) {
            room.tags = new ArrayList<>();
            for (JsonElement tag : tags.getAsJsonArray()) {
                JsonElement text = tag.isJsonObject() ? tag.getAsJsonObject().get("tag") : tag;
                if (text != null && text.isJsonPrimitive()) {
                    room.tags.add(text.getAsString());
                }
            }
        }
    }

    /** The room in the shape of bean.AudioRoomData. */
    private static Map<String, Object> bean(Backend backend, Room room) {
        Backend.Account owner = backend.users.get(room.ownerId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", room.id);
        bean.put("userId", room.ownerId);
        bean.put("userName", owner == null ? null : owner.name);
        bean.put("userAvatar", owner == null ? null : owner.avatar);
        bean.put("name", room.name);
        bean.put("greeting", room.greeting);
        bean.put("announcement", room.announcement);
        bean.put("coverImage", room.coverImage);
        bean.put("wallpaper", room.wallpaper);
        bean.put("wallPaperName", room.wallPaperName);
        bean.put("micCount", room.micCount);
        bean.put("neteaseRoomId", room.neteaseRoomId);
        bean.put("tags", room.tags);
        bean.put("onlineMemberCount", room.inRoom.size());
        bean.put("sentiment", room.inRoom.size());
        bean.put("sumMemberCount", room.inRoom.size());
        bean.put("muteFlag", room.muteFlag);
        bean.put("muteMemberCount", String.valueOf(room.muted.size()));
        bean.put("blockMemberCount", room.blocked.size());
        bean.put("managerIds", new ArrayList<>(room.managers));
        bean.put("isNeedPasswordFlag", room.password == null ? 0 : 1);
        bean.put("roomPassword", room.password);
        // certification is the platform's: the owners that data.json lists by phone
        bean.put("authFlag", owner != null && owner.phone != null
                && backend.data.getAsJsonArray("certifiedPhones").contains(new JsonPrimitive(owner.phone)) ? 1 : 0);
        return bean;
    }
}
