/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of in-room gifts, broadcasts, music, H5 pages, administration (reports are in SettingsRoutes). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;

final class RoomExtraRoutes {

    /** Gifts sent: sender, receiver, gift, count, coins, room (each also counted in MainRoutes' rankings). */
    static final List<Map<String, Object>> gifts = new ArrayList<>();

    /** Broadcasts ("扩列" posts and paid headlines), newest last. */
    static final List<Map<String, Object>> broadcasts = new ArrayList<>();
    /** Account id -> its backpack: data.json's "backpack" entries, each with the count left. */
    private static final Map<Long, List<JsonObject>> backpacks = new HashMap<>();
    /** Account id -> ids of the songs in "my music", in the order added. */
    static final Map<Long, List<Long>> myMusic = new HashMap<>();
    /** Account id -> prize item type (1 avatar frame, 2 room theme) -> the item id in use. */
    private static final Map<Long, Map<Integer, Long>> effects = new HashMap<>();

    private RoomExtraRoutes() {
    }

    static void add(Backend backend) {
        addMusic(backend);
        addTheme(backend);
        backend.routes.put("gift/list", call -> {
            call.user();
            String type = call.str("type");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement gift : backend.data.getAsJsonArray("gifts")) {
                if (type == null || type.isEmpty() || type.equals(gift.getAsJsonObject().get("giftType").getAsString())) {
                    list.add(gift);
                }
            }
            return list;
        });
        backend.routes.put("gift/gift/batch", call -> {
            Backend.Account me = call.user();
            JsonObject gift = gift(backend, call.need("giftId", "请选择礼物"));
            String roomId = "VOICE_ROOM".equals(call.str("scene")) ? call.str("roomId") : null;
            return give(backend, call, me, gift, roomId, total -> WalletRoutes.spend(me.id, gift.get("price").getAsLong() * total, "赠送礼物"));
        });
        // The backpack is filled by the H5 gift shop and games, whose servers are not here: a new
        // account's holds data.json's "backpack". Its gifts are given as gift/gift/batch gives
        // them, taken from the backpack rather than paid for; giftQualified, and any sourceType 3
        // item, need the account's second password.
        backend.routes.put("user/userBackPack", call -> {
            Backend.Account me = call.user();
            List<Object> rows = new ArrayList<>();
            synchronized (RoomExtraRoutes.class) {
                for (JsonObject item : backpack(backend, me.id)) {
                    if (item.get("count").getAsInt() > 0) {
                        rows.add(backpackRow(backend, item));
                    }
                }
            }
            return Backend.page(rows, call, 20);
        });
        for (String path : new String[]{"gift/backpackGIft", "gift/backpackGIftBatch", "gift/giftQualified"}) {
            backend.routes.put(path, call -> {
                Backend.Account me = call.user();
                String itemId = call.need("itemId", "请选择礼物");
                JsonObject item = null;
                synchronized (RoomExtraRoutes.class) {
                    for (JsonObject candidate : backpack(backend, me.id)) {
                        if (candidate.get("giftId").getAsString().equals(itemId.trim())) {
                            item = candidate;
                        }
                    }
                }
                if (item == null) {
                    throw new Backend.Refusal(400, "背包中没有该礼物");
                }
                if (path.equals("gift/giftQualified") || item.get("sourceType").getAsInt() == 3) {
                    WalletRoutes.checkSecondPassword(me, call.str("secondPassword"));
                }
                JsonObject held = item;
                return give(backend, call, me, gift(backend, itemId.trim()), call.str("roomId"), total -> {
                    synchronized (RoomExtraRoutes.class) {
                        int left = held.get("count").getAsInt();
                        if (left < total) {
                            throw new Backend.Refusal(400, "背包中该礼物数量不足");
                        }
                        held.addProperty("count", left - total);
                    }
                });
            });
        }
        backend.routes.put("broadcast/issue", call -> {
            Backend.Account me = call.user();
            String content = call.need("content", "请输入内容");
            String roomTag = call.need("roomTag", "不在聊天室内");
            int money = Math.max(0, Backend.number(String.valueOf(call.str("money"))));
            boolean headline = "1".equals(call.str("noticeWay"));
            if (headline) {
                Map<String, Object> top = headline();
                int floor = top == null ? 1000 : ((Number) top.get("amount")).intValue() + 500;
                if (money < floor) {
                    throw new Backend.Refusal(400, "上头条至少需要" + floor + "金币");
                }
                WalletRoutes.spend(me.id, money, "上头条");
            } else {
                money = 0;
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("userId", me.id);
            post.put("userName", me.name);
            post.put("avatar", me.avatar);
            post.put("text", content);
            post.put("tagUrl", roomTag);
            // the room it is posted from (a post is made inside a room), else the poster's own; the broadcast list opens it
            Map<String, Object> room = RoomRoutes.userRoom(backend, me.id);
            post.put("memberNum", room == null ? 0 : room.get("onlineMemberCount"));
            post.put("voiceRoomId", room == null ? null : room.get("id"));
            post.put("amount", money);
            post.put("headline", headline);
            post.put("broadcastType", headline ? "1" : "2");
            broadcasts.add(post);
            backend.imNotify(null, 4, post);
            return null;
        });
        backend.routes.put("broadcast/getBroadcastList", call -> {
            call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = broadcasts.size() - 1; i >= 0; i--) {
                if (!Boolean.TRUE.equals(broadcasts.get(i).get("headline"))) {
                    rows.add(broadcasts.get(i));
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("broadUserVO", headline());
            bean.put("rows", rows);
            return bean;
        });
        backend.routes.put("lottery/getUserPrizeInfo", call -> {
            Backend.Account me = call.user();
            String userId = call.str("userId");
            long owner = userId == null || userId.isEmpty() ? me.id : backend.account(userId).id;
            String type = call.str("type");
            JsonArray rows = new JsonArray();
            for (JsonElement item : backend.data.getAsJsonArray("prizeItems")) {
                if (type == null || type.isEmpty() || type.equals(item.getAsJsonObject().get("itemType").getAsString())) {
                    rows.add(prizeRow(owner, item.getAsJsonObject()));
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("rows", rows);
            page.put("totalCount", rows.size());
            page.put("totalPage", 1);
            return page;
        });
        // AvatarFrameFragment: op 0 puts the item on (in place of the one of its type in use), 1 takes it off.
        backend.routes.put("lottery/setSpecialEffects", call -> {
            Backend.Account me = call.user();
            JsonObject item = prizeItem(backend, 0, call.need("itemId", "请选择道具"));
            if (item == null) {
                throw new Backend.Refusal(404, "道具不存在");
            }
            int itemType = item.get("itemType").getAsInt();
            synchronized (RoomExtraRoutes.class) {
                Map<Integer, Long> mine = effects.computeIfAbsent(me.id, k -> new HashMap<>());
                if ("1".equals(call.str("op"))) {
                    mine.remove(itemType, item.get("itemId").getAsLong());
                } else {
                    mine.put(itemType, item.get("itemId").getAsLong());
                }
            }
            return null;
        });
    }

    /**
     * Gives the gift: the "count" sent of it to each receiver ("receiverIds", or the one
     * "receiverId"), once pay has taken count x receivers of it; then each receiver's points, the
     * rankings, the room's score and income (roomId null outside a room) and the gift wall, and the
     * sender's level-up. Answers the gift.
     */
    private static JsonObject give(Backend backend, Backend.Call call, Backend.Account me, JsonObject gift, String roomId, IntConsumer pay) {
        int count = Backend.number(call.need("count", "请选择礼物数量"));
        if (count < 1) {
            throw new Backend.Refusal(400, "礼物数量不能小于1");
        }
        List<Backend.Account> receivers = new ArrayList<>();
        JsonElement ids = call.params.has("receiverIds") ? call.params.get("receiverIds") : call.params.get("receiverId");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                receivers.add(backend.account(id.getAsString()));
            }
        } else if (ids != null && !ids.isJsonNull()) {
            for (String id : ids.getAsString().split(",")) {
                if (!id.trim().isEmpty()) {
                    receivers.add(backend.account(id));
                }
            }
        }
        if (receivers.isEmpty()) {
            throw new Backend.Refusal(400, "请选择收礼人");
        }
        long price = gift.get("price").getAsLong();
        long level = MainRoutes.level(backend, me.id);
        pay.accept(count * receivers.size());
        for (Backend.Account receiver : receivers) {
            WalletRoutes.addPoints(receiver.id, price * count, "收到礼物");
            MainRoutes.giftSent(me.id, receiver.id, price * count);
            if (roomId != null) {
                RoomRoutes.addScore(Backend.parseId(roomId), me.id, receiver.id, (int) (price * count),
                        gift.get("icon").getAsString(), count, receiver.name);
            }
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("senderId", me.id);
            sent.put("receiverId", receiver.id);
            sent.put("giftId", gift.get("id").getAsInt());
            sent.put("count", count);
            sent.put("coins", price * count);
            sent.put("roomId", call.str("roomId"));
            sent.put("time", System.currentTimeMillis());
            gifts.add(sent);
        }
        long newLevel = MainRoutes.level(backend, me.id);
        if (newLevel > level) {
            levelUpdate(backend, me, newLevel);
        }
        return gift;
    }

    /** The account's backpack (call holding the class lock): a new account's is a copy of data.json's "backpack". */
    private static List<JsonObject> backpack(Backend backend, long accountId) {
        return backpacks.computeIfAbsent(accountId, k -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : backend.data.getAsJsonArray("backpack")) {
                items.add(item.getAsJsonObject().deepCopy());
            }
            return items;
        });
    }

    /** A backpack item in the shape of InventoryBean: its gift, with debrisNum the count left. */
    private static Map<String, Object> backpackRow(Backend backend, JsonObject item) {
        JsonObject gift = gift(backend, item.get("giftId").getAsString());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("itemId", gift.get("id").getAsLong());
        row.put("itemName", gift.get("name").getAsString());
        row.put("itemIcon", gift.get("icon").getAsString());
        row.put("price", gift.get("price").getAsInt());
        row.put("debrisNum", item.get("count").getAsInt());
        row.put("flag", gift.get("flag").getAsInt());
        row.put("freeFlag", 1);
        row.put("isPlay", gift.get("isPlay").getAsInt());
        row.put("playIcon", gift.get("playIcon").getAsString());
        row.put("inIcon", gift.get("inIcon").getAsString());
        row.put("sourceType", item.get("sourceType").getAsInt());
        return row;
    }

    /**
     * The room member update that a level raised by gifts sends to the user's app (MyBroadcastMessage
     * bizType 3): the new level with its style, and the text of the level-up prompt.
     */
    private static void levelUpdate(Backend backend, Backend.Account me, long level) {
        JsonObject style = backend.data.getAsJsonObject("levelStyle");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("level", level);
        body.put("levelColor", style.get("color").getAsString());
        body.put("levelIcon", style.get("icon").getAsString());
        body.put("levelStyle", style.get("style").getAsString());
        body.put("upgradeText", "恭喜你升级到LV." + level);
        backend.imNotify(String.valueOf(me.id), 3, body);
    }

    /** The gifts the user received, one row per gift with how many, in the shape of PresentsWall. */
    static List<Map<String, Object>> received(Backend backend, long userId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> sent : gifts) {
            if (sent.get("receiverId").equals(userId)) {
                counts.merge(String.valueOf(sent.get("giftId")), (Integer) sent.get("count"), Integer::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject gift = gift(backend, e.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("giftName", gift.get("name").getAsString());
            row.put("icon", gift.get("icon").getAsString());
            row.put("num", e.getValue());
            rows.add(row);
        }
        return rows;
    }

    /** A prize item as RoomThemeBean, for the user: flag 1 while it is in use. */
    private static JsonObject prizeRow(long owner, JsonObject item) {
        JsonObject row = item.deepCopy();
        row.addProperty("userId", String.valueOf(owner));
        Long inUse;
        synchronized (RoomExtraRoutes.class) {
            inUse = effects.getOrDefault(owner, new HashMap<>()).get(item.get("itemType").getAsInt());
        }
        row.addProperty("flag", inUse != null && inUse == item.get("itemId").getAsLong() ? 1 : 0);
        return row;
    }

    /**
     * For user/detail (Backend.userBean): the avatar frame the user wears, as userPrizeInfoEntity,
     * which the app puts on the user's seat (QueueMember) and room card.
     */
    static void describe(Backend backend, Backend.Account account, Map<String, Object> bean) {
        Long frame;
        synchronized (RoomExtraRoutes.class) {
            frame = effects.getOrDefault(account.id, new HashMap<>()).get(1);
        }
        if (frame == null) {
            return;
        }
        JsonObject item = prizeItem(backend, 1, String.valueOf(frame));
        if (item != null) {
            bean.put("userPrizeInfoEntity", prizeRow(account.id, item));
        }
    }

    /** The prize item of data.json with this id, of this type (0: any), or null. */
    private static JsonObject prizeItem(Backend backend, int itemType, String itemId) {
        JsonObject found = null;
        for (JsonElement e : backend.data.getAsJsonArray("prizeItems")) {
            JsonObject candidate = e.getAsJsonObject();
            if ((itemType == 0 || candidate.get("itemType").getAsInt() == itemType) && candidate.get("itemId").getAsString().equals(itemId)) {
                found = candidate;
            }
        }
        return found;
    }

    /**
     * The room screens (RoomSettingActivity, RoomThemeActivity, SetNicknameActivity) send
     * voice-room/edit with "roomId", and a theme as the "itemId" of one of the owner's prize items
     * (lottery/getUserPrizeInfo type 2). RoomRoutes keeps the room and reads "id", "wallpaper" and
     * "wallPaperName": this hands the edit on to it in those names.
     */
    private static void addTheme(Backend backend) {
        Backend.Handler edit = backend.routes.get("voice-room/edit");
        if (edit == null) {
            return;
        }
        backend.routes.put("voice-room/edit", call -> {
            String roomId = call.str("roomId");
            if ((call.str("id") == null || call.str("id").isEmpty()) && roomId != null && !roomId.isEmpty()) {
                call.params.addProperty("id", roomId);
            }
            String itemId = call.str("itemId");
            if (itemId != null && !itemId.isEmpty()) {
                JsonObject item = prizeItem(backend, 2, itemId);
                if (item == null) {
                    throw new Backend.Refusal(404, "主题不存在");
                }
                call.params.addProperty("wallpaper", item.get("itemIcon").getAsString());
                call.params.addProperty("wallPaperName", item.get("itemName").getAsString());
            }
            return edit.handle(call);
        });
    }

    private static void addMusic(Backend backend) {
        backend.routes.put("music/list", call -> {
            Backend.Account me = call.user();
            String keyWord = call.str("keyWord");
            List<Object> rows = new ArrayList<>();
            for (JsonElement song : backend.data.getAsJsonArray("music")) {
                String title = song.getAsJsonObject().get("title").getAsString();
                if (keyWord == null || keyWord.trim().isEmpty() || title.contains(keyWord.trim())) {
                    rows.add(musicRow(me, song.getAsJsonObject()));
                }
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("music/myMusicList", call -> {
            Backend.Account me = call.user();
            List<Object> rows = new ArrayList<>();
            for (long id : myMusic.getOrDefault(me.id, new ArrayList<>())) {
                rows.add(musicRow(me, song(backend, String.valueOf(id))));
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("music/download", call -> {
            Backend.Account me = call.user();
            long id = song(backend, call.need("id", "请选择歌曲")).get("id").getAsLong();
            List<Long> mine = myMusic.computeIfAbsent(me.id, k -> new ArrayList<>());
            if (!mine.contains(id)) {
                mine.add(id);
            }
            return null;
        });
        backend.routes.put("music/del", call -> {
            Backend.Account me = call.user();
            long id = song(backend, call.need("id", "请选择歌曲")).get("id").getAsLong();
            myMusic.getOrDefault(me.id, new ArrayList<>()).remove(id);
            return null;
        });
        backend.routes.put("music/incrPlayCount", call -> {
            call.user();
            song(backend, call.need("id", "请选择歌曲"));
            return null;
        });
    }

    /** A song in the shape of MusicBean2: flag 1 when it is in the user's own list. */
    private static Map<String, Object> musicRow(Backend.Account me, JsonObject song) {
        long id = song.get("id").getAsLong();
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("id", id);
        entity.put("title", song.get("title").getAsString());
        entity.put("size", song.get("size").getAsString());
        entity.put("url", song.get("url").getAsString());
        entity.put("userId", 0);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("name", song.get("author").getAsString());
        detail.put("avatar", "");
        detail.put("sex", 0);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("flag", myMusic.getOrDefault(me.id, new ArrayList<>()).contains(id) ? 1 : 0);
        row.put("roomMusicEntity", entity);
        row.put("detail", detail);
        return row;
    }

    private static JsonObject song(Backend backend, String id) {
        for (JsonElement song : backend.data.getAsJsonArray("music")) {
            if (song.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                return song.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(404, "歌曲不存在");
    }

    /** The latest paid headline, or null. */
    private static Map<String, Object> headline() {
        for (int i = broadcasts.size() - 1; i >= 0; i--) {
            if (Boolean.TRUE.equals(broadcasts.get(i).get("headline"))) {
                return broadcasts.get(i);
            }
        }
        return null;
    }

    private static JsonObject gift(Backend backend, String id) {
        for (JsonElement gift : backend.data.getAsJsonArray("gifts")) {
            if (gift.getAsJsonObject().get("id").getAsString().equals(id)) {
                return gift.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(404, "礼物不存在");
    }
}
