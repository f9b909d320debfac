/* Part of the stand-in for the app's HTTP backend (see Backend): the paths of profiles, following, editing, anchor certification, videos, levels. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Who follows whom (fan/*), the products a user posts (photos type 2, videos type 1, voice
 * greetings type 3; product/*, editProfile/*), likes, the online/busy state, anchor applications
 * and the anchor's video-call price. Follow state is read by other areas through follows(),
 * followed() and fans().
 */
final class ProfileRoutes {

    static final class Product {
        long id;
        long userId;
        int type;
        String url;
        String thumbnailUrl;
        String text;
        long duration;
        int anchorAuthFlag;
        final Set<Long> likes = new LinkedHashSet<>();
    }

    static final class Anchor {
        /** 0 applied and waiting, 1 certified. */
        int approveStatus;
        int price;
    }

    /** Follower id -> followed ids, in the order followed. */
    private static final Map<Long, LinkedHashSet<Long>> FOLLOWS = new HashMap<>();
    private static final Map<Long, Product> PRODUCTS = new LinkedHashMap<>();
    /** editProfile/setState: 1 normal, 2 busy. */
    private static final Map<Long, Integer> STATES = new HashMap<>();
    private static final Map<Long, Anchor> ANCHORS = new HashMap<>();
    private static long nextProductId = 1;

    private ProfileRoutes() {
    }

    /** Whether fan follows user. */
    static synchronized boolean follows(long fan, long user) {
        Set<Long> set = FOLLOWS.get(fan);
        return set != null && set.contains(user);
    }

    /** The ids that fan follows, in the order followed. */
    static synchronized List<Long> followed(long fan) {
        Set<Long> set = FOLLOWS.get(fan);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    /** The ids that follow user. */
    static synchronized List<Long> fans(long user) {
        List<Long> list = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashSet<Long>> e : FOLLOWS.entrySet()) {
            if (e.getValue().contains(user)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    /** Certified anchors: 1; everyone else 0. */
    static synchronized int anchorFlag(long user) {
        Anchor anchor = ANCHORS.get(user);
        return anchor != null && anchor.approveStatus == 1 ? 1 : 0;
    }

    /**
     * Adds this area's part of a user/detail answer (follow counts, photos, state, anchor flag
     * and price) to the bean that Backend.userBean built. The application's approveStatus stays
     * out: the app reads that field only as its avatar's review stamp, and no avatar waits here.
     */
    static synchronized void describe(Backend.Account account, Map<String, Object> bean) {
        bean.put("followCount", followed(account.id).size());
        bean.put("fansCount", fans(account.id).size());
        List<String> photos = new ArrayList<>();
        for (Product p : PRODUCTS.values()) {
            if (p.userId == account.id && p.type == 2) {
                photos.add(p.url);
            }
        }
        bean.put("photos", photos);
        bean.put("status", STATES.getOrDefault(account.id, 1));
        Anchor anchor = ANCHORS.get(account.id);
        bean.put("anchorFlag", anchorFlag(account.id));
        bean.put("price", anchor == null ? 0 : anchor.price);
    }

    static void add(Backend backend) {
        backend.routes.put("fan/follow", call -> {
            Backend.Account me = call.user();
            Backend.Account user = backend.account(call.need("userId", "请选择用户"));
            if (user.id == me.id) {
                throw new Backend.Refusal(400, "不能关注自己");
            }
            synchronized (ProfileRoutes.class) {
                FOLLOWS.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(user.id);
            }
            return null;
        });
        backend.routes.put("fan/unfollow", call -> {
            Backend.Account me = call.user();
            Backend.Account user = backend.account(call.need("userId", "请选择用户"));
            synchronized (ProfileRoutes.class) {
                Set<Long> set = FOLLOWS.get(me.id);
                if (set != null) {
                    set.remove(user.id);
                }
            }
            return null;
        });
        backend.routes.put("fan/followed", call -> {
            Backend.Account me = call.user();
            return follows(me.id, backend.account(call.need("userId", "请选择用户")).id);
        });
        backend.routes.put("fan/page", call -> {
            Backend.Account me = call.user();
            String type = call.need("queryType", "缺少列表类型");
            List<Long> ids = "FAN".equals(type) ? fans(me.id) : followed(me.id);
            List<Object> rows = new ArrayList<>();
            for (Long id : ids) {
                Backend.Account a = backend.users.get(id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", a.id);
                row.put("name", a.name);
                row.put("avatar", a.avatar);
                row.put("signature", a.signature);
                row.put("inRoomFlag", RoomRoutes.inRoom(a.id) ? "1" : "0");
                rows.add(row);
            }
            return Backend.page(rows, call, 10);
        });
        backend.routes.put("user/getPresentsWall", call -> {
            call.user();
            return Backend.page(RoomExtraRoutes.received(backend, backend.account(call.need("userId", "请选择用户")).id), call, 10);
        });

        backend.routes.put("product/create", call -> {
            Backend.Account me = call.user();
            Product p = new Product();
            p.userId = me.id;
            p.type = Backend.number(call.need("type", "缺少作品类型"));
            p.url = call.need("url", "请先上传文件");
            p.thumbnailUrl = call.str("thumbnailUrl");
            p.text = call.str("text") == null ? "" : call.str("text");
            p.duration = Math.max(0, Backend.number(String.valueOf(call.str("duration"))));
            p.anchorAuthFlag = "1".equals(call.str("anchorAuthFlag")) ? 1 : 0;
            synchronized (ProfileRoutes.class) {
                if (p.type == 3) {
                    // One greeting and one reply: a new clip replaces the old one.
                    PRODUCTS.values().removeIf(o -> o.userId == me.id && o.type == 3 && o.text.equals(p.text));
                }
                p.id = nextProductId++;
                PRODUCTS.put(p.id, p);
            }
            return p.id;
        });
        backend.routes.put("product/delete", call -> {
            deleteOwn(call.user(), call.need("id", "请选择作品"), -1);
            return null;
        });
        backend.routes.put("editProfile/deletePhoto", call -> {
            deleteOwn(call.user(), call.need("id", "请选择照片"), 2);
            return null;
        });
        backend.routes.put("editProfile/deleteVideo", call -> {
            deleteOwn(call.user(), call.need("id", "请选择视频"), 1);
            return null;
        });
        backend.routes.put("product/page/own", call -> products(backend, call.user(), call.user().id, call));
        backend.routes.put("product/page", call -> products(backend, call.user(),
                backend.account(call.need("userId", "请选择用户")).id, call));
        backend.routes.put("product/liked", call -> {
            Backend.Account me = call.user();
            return product(call.need("productId", "请选择作品")).likes.contains(me.id);
        });
        backend.routes.put("product/like", call -> like(call.user(), call.need("productId", "请选择作品"), true));
        backend.routes.put("product/unlike", call -> like(call.user(), call.need("productId", "请选择作品"), false));
        backend.routes.put("editProfile/showPhoto", call -> {
            Backend.Account me = call.user();
            List<Object> list = new ArrayList<>();
            for (Product p : own(me.id, 2)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("url", p.url);
                list.add(row);
            }
            return list;
        });
        backend.routes.put("editProfile/getVideo", call -> {
            Backend.Account me = call.user();
            List<Object> list = new ArrayList<>();
            for (Product p : own(me.id, 1)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("video_img", p.thumbnailUrl);
                row.put("video_time", String.valueOf(p.duration));
                list.add(row);
            }
            return list;
        });
        backend.routes.put("editProfile/setState", call -> {
            Backend.Account me = call.user();
            String state = call.need("state", "请选择状态");
            if (!"1".equals(state) && !"2".equals(state)) {
                throw new Backend.Refusal(400, "状态不正确");
            }
            synchronized (ProfileRoutes.class) {
                STATES.put(me.id, Integer.parseInt(state));
            }
            return null;
        });
        backend.routes.put("product/anchor/audio", call -> {
            Backend.Account me = call.user();
            Map<String, Object> voices = new LinkedHashMap<>();
            for (Product p : own(me.id, 3)) {
                Map<String, Object> voice = new LinkedHashMap<>();
                voice.put("url", p.url);
                voice.put("duration", p.duration);
                voices.put(p.text, voice);
            }
            return voices;
        });

        // Anchor certification. The stand-in plays the reviewer: an application that has what the
        // certification screen asks for (avatar, a photo, a video) is approved; else it waits.
        backend.routes.put("user/anchor/auth/new", call -> {
            Backend.Account me = call.user();
            for (String key : new String[]{"name", "avatar", "city", "height", "signature"}) {
                String value = call.str(key);
                if (value != null && !value.trim().isEmpty()) {
                    switch (key) {
                        case "name": me.name = value.trim(); break;
                        case "avatar": me.avatar = value; break;
                        case "city": me.city = value; break;
                        case "height": me.height = value; break;
                        default: me.signature = value; break;
                    }
                }
            }
            if ("1".equals(call.str("sex")) || "2".equals(call.str("sex"))) {
                me.sex = Integer.parseInt(call.str("sex"));
            }
            backend.imProfile(me);
            Backend.keepBirthday(me, call);
            Backend.keepTags(me, call);
            JsonElement products = call.params.get("products");
            if (products != null && products.isJsonArray()) {
                for (JsonElement e : products.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Product p = new Product();
                    p.userId = me.id;
                    p.type = o.has("type") ? o.get("type").getAsInt() : 0;
                    p.url = o.has("url") && !o.get("url").isJsonNull() ? o.get("url").getAsString() : null;
                    p.thumbnailUrl = o.has("thumbnailUrl") && !o.get("thumbnailUrl").isJsonNull() ? o.get("thumbnailUrl").getAsString() : null;
                    p.text = o.has("text") && !o.get("text").isJsonNull() ? o.get("text").getAsString() : "";
                    p.duration = o.has("duration") && !o.get("duration").isJsonNull() ? o.get("duration").getAsLong() : 0;
                    p.anchorAuthFlag = 1;
                    if (p.url != null && !p.url.isEmpty() && p.type >= 1 && p.type <= 3) {
                        synchronized (ProfileRoutes.class) {
                            p.id = nextProductId++;
                            PRODUCTS.put(p.id, p);
                        }
                    }
                }
            }
            apply(backend, me);
            return null;
        });
        backend.routes.put("user/anchor/auth", call -> {
            apply(backend, call.user());
            return null;
        });
        // Nothing the app sends tells who entered an inviter's code (OpenInstall gives no channel
        // data), so no one is counted as invited.
        backend.routes.put("user/invite-count", call -> {
            call.user();
            return 0;
        });
        // The app sends it after a share and reads nothing back; no reward is kept for it.
        backend.routes.put("lottery/share", call -> {
            call.user();
            return null;
        });
        backend.routes.put("user/anchor/price-range", call -> {
            call.user();
            return backend.data.get("anchorPriceRange");
        });
        backend.routes.put("user/anchor/price/adjust", call -> {
            Backend.Account me = call.user();
            int price = Backend.number(call.need("price", "请选择价格"));
            JsonObject range = backend.data.getAsJsonObject("anchorPriceRange");
            if (price < range.get("min").getAsInt() || price > range.get("max").getAsInt()) {
                throw new Backend.Refusal(400, "价格超出范围");
            }
            synchronized (ProfileRoutes.class) {
                Anchor anchor = ANCHORS.get(me.id);
                if (anchor == null || anchor.approveStatus != 1) {
                    throw new Backend.Refusal(403, "请先成为认证主播");
                }
                anchor.price = price;
            }
            return null;
        });
    }

    private static synchronized void apply(Backend backend, Backend.Account me) {
        Anchor anchor = ANCHORS.computeIfAbsent(me.id, k -> new Anchor());
        boolean complete = me.avatar != null && !me.avatar.equals(backend.data.get("defaultAvatar").getAsString())
                && !own(me.id, 2).isEmpty() && !own(me.id, 1).isEmpty();
        if (anchor.approveStatus == 0 && complete) {
            anchor.approveStatus = 1;
            anchor.price = backend.data.getAsJsonObject("anchorPriceRange").get("min").getAsInt();
        }
    }

    private static synchronized Product product(String id) {
        Product p = PRODUCTS.get(Backend.parseId(id));
        if (p == null) {
            throw new Backend.Refusal(404, "作品不存在");
        }
        return p;
    }

    private static synchronized void deleteOwn(Backend.Account me, String id, int type) {
        Product p = product(id);
        if (p.userId != me.id || (type >= 0 && p.type != type)) {
            throw new Backend.Refusal(403, "只能删除自己的作品");
        }
        PRODUCTS.remove(p.id);
    }

    private static synchronized List<Product> own(long userId, int type) {
        List<Product> list = new ArrayList<>();
        for (Product p : PRODUCTS.values()) {
            if (p.userId == userId && p.type == type) {
                list.add(p);
            }
        }
        return list;
    }

    private static synchronized Map<String, Object> like(Backend.Account me, String id, boolean like) {
        Product p = product(id);
        if (like) {
            p.likes.add(me.id);
        } else {
            p.likes.remove(me.id);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("count", p.likes.size());
        return bean;
    }

    /** A page of the user's products of the asked type (all types when none), newest first. */
    private static Map<String, Object> products(Backend backend, Backend.Account me, long userId, Backend.Call call) {
        String type = call.str("type");
        Backend.Account owner = backend.users.get(userId);
        List<Object> rows = new ArrayList<>();
        synchronized (ProfileRoutes.class) {
            List<Product> all = new ArrayList<>(PRODUCTS.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                Product p = all.get(i);
                if (p.userId != userId || (type != null && !type.isEmpty() && p.type != Backend.number(type))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(p.id));
                row.put("userId", p.userId);
                row.put("avatar", owner.avatar);
                row.put("anchorFlag", anchorFlag(p.userId));
                row.put("type", p.type);
                row.put("url", p.url);
                row.put("thumbnailUrl", p.thumbnailUrl);
                row.put("text", p.text);
                row.put("likeCount", String.valueOf(p.likes.size()));
                row.put("shareCount", "0");
                rows.add(row);
            }
        }
        return Backend.page(rows, call, 10);
    }
}
