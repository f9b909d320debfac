/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of main screen, home, discovery and the Me tab. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home and discovery read what the other areas hold: the rooms of RoomRoutes (voice-room/page,
 * filtered by a room tag of data.json "roomTags"), the follows of ProfileRoutes (rooms of followed
 * users). The whole-site rankings, and the levels and charm levels of user/detail, count the
 * coins of the gifts given and received, as the gift paths report them through giftSent.
 * Banners, tags and level steps are catalogues from data.json; a banner's image (a placeholder of
 * data.json "files") and its page are served here.
 */
final class MainRoutes {

    /** totalRankList rankType values as the rank screens send them. */
    private static final String RANK_CONTRIBUTION = "1";

    /** Account id -> coins given in gifts, and coins received in gifts. */
    private static final Map<Long, Long> GIVEN = new LinkedHashMap<>();
    private static final Map<Long, Long> RECEIVED = new LinkedHashMap<>();

    private MainRoutes() {
    }

    /** Counts a gift's worth in the whole-site rankings (for the gift paths). */
    static synchronized void giftSent(long senderId, long receiverId, long coins) {
        GIVEN.merge(senderId, coins, Long::sum);
        RECEIVED.merge(receiverId, coins, Long::sum);
    }

    /**
     * Adds the ranking values (coins given, coins received) to a user/detail answer (UserBean), with
     * the level and charm level that they reach, the next level's step and the place in the ranking.
     */
    static synchronized void describe(Backend backend, Backend.Account account, Map<String, Object> bean) {
        long given = GIVEN.getOrDefault(account.id, 0L);
        long received = RECEIVED.getOrDefault(account.id, 0L);
        bean.put("consumptionValue", given);
        bean.put("charmValue", received);
        long[] level = step(backend, given);
        long[] charm = step(backend, received);
        bean.put("level", level[0]);
        bean.put("levelRange", rank(GIVEN, given));
        bean.put("obtainedExperience", given);
        bean.put("upgradeExperience", level[1]);
        bean.put("charmLevel", charm[0]);
        bean.put("charmLevelRange", rank(RECEIVED, received));
        bean.put("obtainedCharmExperience", received);
        bean.put("upgradeCharmExperience", charm[1]);
    }

    /** The user's level from the coins given. */
    static synchronized long level(Backend backend, long accountId) {
        return step(backend, GIVEN.getOrDefault(accountId, 0L))[0];
    }

    /**
     * The level that the experience reaches on data.json "levelSteps" (the experience at which each
     * level begins), and the experience at which the next level begins (at the top level, the
     * experience itself).
     */
    private static long[] step(Backend backend, long experience) {
        JsonArray steps = backend.data.getAsJsonArray("levelSteps");
        int level = 0;
        while (level + 1 < steps.size() && steps.get(level + 1).getAsLong() <= experience) {
            level++;
        }
        return new long[]{level, level + 1 < steps.size() ? steps.get(level + 1).getAsLong() : experience};
    }

    /** The place of the value in the ranking: one more than the users with more. */
    private static int rank(Map<Long, Long> values, long value) {
        int rank = 1;
        for (long other : values.values()) {
            if (other > value) {
                rank++;
            }
        }
        return rank;
    }

    static void add(Backend backend) {
        backend.routes.put("voice-room/page", call -> {
            call.user();
            String tagId = call.str("tagId");
            String tag = tagId == null || tagId.isEmpty() ? null : tagName(backend, tagId);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> room : RoomRoutes.rooms(backend)) {
                if (tagId == null || tagId.isEmpty() || (tag != null && ((List<?>) room.get("tags")).contains(tag))) {
                    rows.add(room);
                }
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("voice-room/getFollowRoomList", call -> {
            Backend.Account me = call.user();
            List<Long> followed = ProfileRoutes.followed(me.id);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> room : RoomRoutes.rooms(backend)) {
                if (followed.contains(((Number) room.get("userId")).longValue())) {
                    rows.add(room);
                }
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("user/tag/list", call -> {
            call.user();
            JsonElement tags = backend.data.get("2".equals(call.str("type")) ? "roomTags" : "userTags");
            return tags == null ? new JsonArray() : tags;
        });
        backend.routes.put("config/banner/index", call -> banners(backend, call));
        backend.routes.put("voice-room/member/totalRankList", call -> {
            call.user();
            List<Map.Entry<Long, Long>> entries;
            synchronized (MainRoutes.class) {
                entries = new ArrayList<>((RANK_CONTRIBUTION.equals(call.str("rankType")) ? GIVEN : RECEIVED).entrySet());
            }
            entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<Map<String, Object>> rooms = RoomRoutes.rooms(backend);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Long, Long> e : entries) {
                Backend.Account account = backend.users.get(e.getKey());
                if (account == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", account.id);
                row.put("name", account.name);
                row.put("avatar", account.avatar);
                row.put("sex", account.sex);
                row.put("color", backend.data.getAsJsonObject("levelStyle").get("color").getAsString());
                row.put("score", e.getValue());
                for (Map<String, Object> room : rooms) {
                    if (((Number) room.get("userId")).longValue() == account.id) {
                        row.put("roomId", room.get("id"));
                    }
                }
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            return data;
        });
    }

    /** data.json's banners, their image and link (paths on this server, or a link elsewhere) as URLs the caller reaches (home and wallet). */
    static JsonArray banners(Backend backend, Backend.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : backend.data.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            banner.addProperty("image", backend.address(call, banner.get("image").getAsString()));
            String link = banner.get("link").getAsString();
            banner.addProperty("link", link.startsWith("/") ? backend.address(call, link) : link);
            list.add(banner);
        }
        return list;
    }

    /** The name of a room tag of data.json "roomTags", as rooms keep their tags. */
    private static String tagName(Backend backend, String id) {
        for (JsonElement tag : backend.data.getAsJsonArray("roomTags")) {
            if (tag.getAsJsonObject().get("id").getAsString().equals(id)) {
                return tag.getAsJsonObject().get("tag").getAsString();
            }
        }
        return null;
    }
}
