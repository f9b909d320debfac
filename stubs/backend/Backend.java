/*
 * Stand-in for the app's own HTTP backend (the real server can't be had): a small working
 * replacement on the JDK's HttpServer, bound to 127.0.0.1. The app reaches it through
 * com.cn.obbedex.http.BackendAddress (system property "obbedex.backend"). It keeps users, tokens,
 * SMS codes and uploaded files in memory and answers the start and sign-in endpoints with the
 * envelope {"code", "msg", "data"}; what the app only reads comes from data.json (system property
 * "obbedex.backend.data", default stubs/backend/data.json). SMS codes are printed on the console.
 * The carrier one-click, WeChat and QQ sign-in services are not there; their parts are stood in as
 * for a user who completes them: a one-click token carries the device's number, a WeChat
 * authorisation code stands for one WeChat user, and a QQ openid is taken as given. What the real
 * backend does through the IM server's API (registering each IM account's name and avatar, the
 * broadcasts that the app only receives) goes to the IM stand-in's state in this JVM (see NIMClient).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.MsgServiceImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.UserServiceImpl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    public static final String DATA_PROPERTY = "obbedex.backend.data";
    private static final String FILES = "/storage/file/";

    private final HttpServer server;
    final JsonObject data;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Handler> routes = new HashMap<>();

    final Map<Long, Account> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Phone -> accounts that a verified SMS login may now pick with auth/childLogin. */
    private final Map<String, List<Long>> childGrants = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    /** "wechat:" + authorisation code or "qq:" + openid -> the account that user signs in to. */
    private final Map<String, Long> thirdPartyUsers = new HashMap<>();
    private long nextUserId = 100001;

    static class Account {
        long id;
        String name;
        String avatar;
        int sex;
        String phone;
        String password;
        String nimToken;
        String inviteCode;
        String signature = "";
        String city = "";
        String height = "";
        long birthday;
        List<String> tags = new ArrayList<>();
        Long parentUserId;
    }

    static class Upload {
        String type;
        byte[] bytes;
    }

    /** An answer with a code other than 200; msg is what the app shows. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** One request: its parameters (query, form or JSON body merged), multipart parts and token. */
    class Call {
        final HttpExchange exchange;
        final JsonObject params = new JsonObject();
        final Map<String, Upload> parts = new HashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            putForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String type = contentType.toLowerCase();
            if (body.length == 0) {
                return;
            }
            if (type.contains("json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                }
            } else if (type.contains("multipart/")) {
                readParts(body, contentType.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                putForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void putForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void readParts(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String name = headerValue(head, " name=\"");
                if (name == null) {
                    continue;
                }
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Upload upload = new Upload();
                upload.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String type = headerValue(head, "Content-Type: ");
                upload.type = type == null ? "application/octet-stream" : type;
                String fileName = headerValue(head, "filename=\"");
                parts.put(name, upload);
                if (fileName != null) {
                    params.addProperty(name + ".filename", new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        String str(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String key, String msg) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal(400, msg);
            }
            return value.trim();
        }

        String token() {
            return exchange.getRequestHeaders().getFirst("auth");
        }

        /** The signed-in user; answers 401 when the token is missing or unknown. */
        Account user() {
            String token = token();
            Long id = token == null ? null : tokens.get(token);
            Account account = id == null ? null : users.get(id);
            if (account == null) {
                throw new Refusal(401, "登录已失效，请重新登录");
            }
            return account;
        }
    }

    private Backend(int port, JsonObject data) throws IOException {
        this.data = data;
        // files that data.json serves under /storage/file/ (placeholder images), as uploads are served
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            Upload upload = new Upload();
            upload.type = URLConnection.guessContentTypeFromName(e.getKey());
            upload.bytes = Base64.getDecoder().decode(e.getValue().getAsString());
            files.put(e.getKey(), upload);
        }
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port) with the data file. */
    public static Backend start(int port) throws IOException {
        return new Backend(port, loadData());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("backend: listening on http://127.0.0.1:" + backend.port());
    }

    private static JsonObject loadData() throws IOException {
        Path path = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/backend/data.json"));
        if (Files.exists(path)) {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) {
                throw new IOException("backend data file not found: " + path.toAbsolutePath());
            }
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("backend: " + exchange.getRequestMethod() + " " + path);
        try {
            synchronized (this) {
                if (path.startsWith("/rules/")) {
                    servePage(exchange, "rules", path.substring("/rules/".length()));
                } else if (path.startsWith("/h5/")) {
                    servePage(exchange, "h5", path.substring("/h5/".length()).split("/")[0]);
                } else if (path.startsWith(FILES) && "GET".equals(exchange.getRequestMethod())) {
                    Upload upload = files.get(path.substring(FILES.length()));
                    if (upload == null) {
                        send(exchange, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(exchange, 200, upload.type, upload.bytes);
                    }
                } else {
                    Handler handler = routes.get(path.substring(1));
                    if (handler == null) {
                        sendJson(exchange, 404, envelope(404, "接口不存在: " + path, null));
                    } else {
                        sendJson(exchange, 200, envelope(200, "success", handler.handle(new Call(exchange))));
                    }
                }
            }
        } catch (Refusal r) {
            sendJson(exchange, 200, envelope(r.code, r.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 200, envelope(500, "服务器错误", null));
        } finally {
            exchange.close();
        }
    }

    private void addRoutes() {
        MainRoutes.add(this);
        RoomRoutes.add(this);
        RoomExtraRoutes.add(this);
        ChatRoutes.add(this);
        ProfileRoutes.add(this);
        WalletRoutes.add(this);
        SettingsRoutes.add(this);
        routes.put("third/sendMsg", call -> {
            String phone = call.need("phone", "请输入手机号码");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("backend: SMS code for " + phone + ": " + code);
            return null;
        });
        routes.put("third/validateCode", call -> {
            Account me = call.user();
            String phone = call.need("phone", "请输入手机号码");
            if (!phone.equals(me.phone)) {
                throw new Refusal(400, "与当前绑定的手机号不一致");
            }
            checkCode(phone, call.str("code"));
            return null;
        });
        routes.put("auth/smsLogin", call -> {
            String phone = call.need("phone", "请输入手机号码");
            checkCode(phone, call.str("code"));
            List<Account> accounts = accountsOf(phone);
            if (accounts.isEmpty()) {
                accounts.add(newAccount(phone));
            }
            return grantChildLogin(phone, accounts);
        });
        routes.put("user/getAccountList", call -> {
            String phone = call.need("phone", "请输入手机号码");
            if (!phone.equals(call.user().phone)) {
                throw new Refusal(403, "无权查看该手机号下的账号");
            }
            return grantChildLogin(phone, accountsOf(phone));
        });
        routes.put("auth/childLogin", call -> {
            Account account = account(call.need("id", "请选择账号"));
            List<Long> granted = childGrants.get(account.phone);
            if (granted == null || !granted.contains(account.id)) {
                throw new Refusal(403, "请先通过手机验证码登录");
            }
            childGrants.remove(account.phone);
            return loginData(account);
        });
        routes.put("auth/idLogin", call -> {
            String id = call.need("id", "请输入ID");
            String password = call.need("password", "请输入密码");
            Account account = users.get(parseId(id));
            if (account == null || account.password == null || !account.password.equals(password)) {
                throw new Refusal(400, "账号或密码错误");
            }
            return loginData(account);
        });
        routes.put("auth/login/phone", call -> {
            String phone;
            try {
                // The carrier's part: the one-click token carries the device's number.
                phone = new String(Base64.getUrlDecoder().decode(call.need("loginToken", "一键登录失败")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Refusal(400, "一键登录失败");
            }
            List<Account> accounts = accountsOf(phone);
            return loginData(accounts.isEmpty() ? newAccount(phone) : accounts.get(0));
        });
        // WeChat's part: the authorisation code stands for one WeChat user.
        routes.put("auth/login/wechat", call -> loginData(thirdPartyAccount("wechat:" + call.need("code", "微信授权失败"), null, null)));
        routes.put("auth/login/qq", call -> loginData(thirdPartyAccount("qq:" + call.need("openId", "QQ授权失败"), call.str("name"), call.str("avatar"))));
        routes.put("auth/logout", call -> {
            call.user();
            tokens.remove(call.token());
            return null;
        });
        routes.put("third/token", call -> {
            Account me = call.user();
            if (me.nimToken == null) {
                me.nimToken = randomHex(16);
            }
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("token", me.nimToken);
            return token;
        });
        routes.put("user/detail", call -> {
            Account me = call.user();
            String id = call.str("id");
            if (id != null && !id.isEmpty() && !users.containsKey(parseId(id))) {
                return null;
            }
            Account account = id == null || id.isEmpty() ? me : account(id);
            return userBean(account, account == me);
        });
        routes.put("user/edit", call -> {
            editProfile(call.user(), call);
            return null;
        });
        routes.put("user/bindingPhone", call -> {
            Account me = call.user();
            String phone = call.need("phone", "请输入手机号码");
            checkCode(phone, call.str("code"));
            me.phone = phone;
            return null;
        });
        routes.put("user/setLoginPassword", call -> {
            Account me = call.user();
            me.password = newPassword(call);
            return null;
        });
        routes.put("user/editLoginPassword", call -> {
            Account me = call.user();
            if (me.password == null || !me.password.equals(call.str("oldPassword"))) {
                throw new Refusal(400, "原密码错误");
            }
            me.password = newPassword(call);
            return null;
        });
        routes.put("user/forgetIdPassWord", call -> {
            Account account = account(call.need("id", "请输入ID"));
            String phone = call.need("phone", "请输入手机号码");
            if (!phone.equals(account.phone)) {
                throw new Refusal(400, "该账号未绑定此手机号");
            }
            String password = newPassword(call);
            checkCode(phone, call.str("code"));
            account.password = password;
            return null;
        });
        routes.put("third/validateVersion", call -> {
            JsonObject version = data.getAsJsonObject("version");
            boolean current = isCurrent(call);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("result", current);
            bean.put("compel", !current && version.get("compel").getAsBoolean());
            bean.put("url", version.get("url").getAsString());
            return bean;
        });
        routes.put("config/version", call -> {
            JsonObject version = data.getAsJsonObject("version");
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("updated", !isCurrent(call));
            bean.put("version", version.get("name").getAsString());
            bean.put("description", version.get("description").getAsString());
            return bean;
        });
        routes.put("plan/getRoomPlan", call -> data.get("roomPlan"));
        routes.put("storage/upload", call -> {
            call.user();
            Upload upload = call.parts.get("file");
            if (upload == null) {
                throw new Refusal(400, "请选择要上传的文件");
            }
            String name = String.valueOf(call.str("file.filename")).replaceAll("[^A-Za-z0-9._-]", "_");
            String key = randomHex(8) + "-" + name;
            files.put(key, upload);
            return address(call, FILES + key);
        });
    }

    /** The URL of a path on this server, as the caller reaches it. */
    String address(Call call, String path) {
        String host = call.exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port()) + path;
    }

    private void checkCode(String phone, String code) {
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(code == null ? null : code.trim())) {
            throw new Refusal(400, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    static String newPassword(Call call) {
        String password = call.need("password", "请输入密码");
        if (!password.equals(call.str("confirmPassword"))) {
            throw new Refusal(400, "两次输入的密码不一致");
        }
        return password;
    }

    private boolean isCurrent(Call call) {
        String latest = data.getAsJsonObject("version").get("name").getAsString();
        String client = call.exchange.getRequestHeaders().getFirst("version");
        String[] a = String.valueOf(client).split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private List<Account> accountsOf(String phone) {
        List<Account> list = new ArrayList<>();
        for (Account account : users.values()) {
            if (phone.equals(account.phone)) {
                list.add(account);
            }
        }
        return list;
    }

    private Account newAccount(String phone) {
        Account account = new Account();
        account.id = nextUserId++;
        account.name = "用户" + account.id;
        account.avatar = data.get("defaultAvatar").getAsString();
        account.phone = phone;
        account.inviteCode = randomHex(3).toUpperCase();
        users.put(account.id, account);
        imProfile(account);
        return account;
    }

    /** What the backend does through the IM server's API when it makes an account or changes its name or avatar. */
    void imProfile(Account account) {
        UserServiceImpl.getInstance().register(String.valueOf(account.id), account.name, account.avatar);
    }

    /** The account of a WeChat or QQ user; the first login makes it, with no phone and no sex yet. */
    private Account thirdPartyAccount(String user, String name, String avatar) {
        Long id = thirdPartyUsers.get(user);
        if (id != null) {
            return users.get(id);
        }
        Account account = newAccount(null);
        if (name != null && !name.trim().isEmpty()) {
            account.name = name.trim();
        }
        if (avatar != null && !avatar.isEmpty()) {
            account.avatar = avatar;
        }
        imProfile(account);
        thirdPartyUsers.put(user, account.id);
        return account;
    }

    private List<Map<String, Object>> grantChildLogin(String phone, List<Account> accounts) {
        List<Long> ids = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account account : accounts) {
            ids.add(account.id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", account.id);
            bean.put("name", account.name);
            bean.put("avatar", account.avatar);
            list.add(bean);
        }
        childGrants.put(phone, ids);
        return list;
    }

    Account account(String id) {
        Account account = users.get(parseId(id));
        if (account == null) {
            throw new Refusal(404, "用户不存在");
        }
        return account;
    }

    /**
     * One page of rows in the shape of CommonList's data: page counted from 0 (0 when not sent or
     * not a number), size as sent or defaultSize.
     */
    static Map<String, Object> page(List<?> rows, Call call, int defaultSize) {
        int page = Math.max(0, call.str("page") == null ? 0 : number(call.str("page")));
        int size = call.str("size") == null ? defaultSize : number(call.str("size"));
        if (size <= 0) {
            size = defaultSize;
        }
        int from = (int) Math.min(rows.size(), (long) page * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        data.put("totalCount", rows.size());
        data.put("totalPage", (rows.size() + size - 1) / size);
        return data;
    }

    static long parseId(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "ID格式不正确");
        }
    }

    /** A new token for the account, in the shape of LocalBean.DataBean. */
    private Map<String, Object> loginData(Account account) {
        String token = randomHex(24);
        tokens.put(token, account.id);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userId", String.valueOf(account.id));
        bean.put("token", token);
        bean.put("name", account.name);
        bean.put("avatar", account.avatar);
        bean.put("sex", account.sex == 0 ? "" : String.valueOf(account.sex));
        bean.put("phoneNumber", account.phone);
        bean.put("parentUserId", account.parentUserId == null ? null : String.valueOf(account.parentUserId));
        return bean;
    }

    /** The profile in the shape of acsc.bean.UserBean; phone and login flags only for oneself. */
    Map<String, Object> userBean(Account account, boolean self) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", account.id);
        bean.put("name", account.name);
        bean.put("avatar", account.avatar);
        bean.put("sex", account.sex);
        bean.put("age", account.birthday <= 0 ? 0 : Period.between(
                Instant.ofEpochMilli(account.birthday).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears());
        bean.put("city", account.city);
        bean.put("height", account.height);
        bean.put("signature", account.signature);
        bean.put("tags", account.tags);
        List<JsonElement> tagObjects = new ArrayList<>();
        for (String name : account.tags) {
            for (JsonElement tag : data.getAsJsonArray("userTags")) {
                if (name.equals(tag.getAsJsonObject().get("tag").getAsString())) {
                    tagObjects.add(tag);
                }
            }
        }
        bean.put("tagObjectList", tagObjects);
        bean.put("inviteCode", account.inviteCode);
        bean.put("levelStyle", data.get("levelStyle"));
        bean.put("authenticationFlag", WalletRoutes.realNameVerified(account.id) ? 1 : 0);
        ProfileRoutes.describe(account, bean);
        MainRoutes.describe(this, account, bean);
        RoomExtraRoutes.describe(this, account, bean);
        bean.put("inRoomFlag", RoomRoutes.inRoom(account.id) ? 1 : 0);
        bean.put("creatorRoomId", RoomRoutes.ownRoomId(account.id));
        if (self) {
            WalletRoutes.describeRealName(account.id, bean);
            bean.put("bindingPhone", account.phone);
            bean.put("idLoginFlag", account.password == null ? 0 : 1);
            bean.put("secondPassFlag", SettingsRoutes.hasSecondPassword(account.id) ? 1 : 0);
        }
        return bean;
    }

    private void editProfile(Account me, Call call) {
        String name = call.str("name");
        if (name != null && !name.trim().isEmpty()) {
            me.name = name.trim();
        }
        String avatar = call.str("avatar");
        if (avatar != null && !avatar.isEmpty()) {
            me.avatar = avatar;
        }
        String sex = call.str("sex");
        if ("1".equals(sex) || "2".equals(sex)) {
            me.sex = Integer.parseInt(sex);
        }
        if (call.str("signature") != null) {
            me.signature = call.str("signature");
        }
        if (call.str("city") != null) {
            me.city = call.str("city");
        }
        if (call.str("height") != null) {
            me.height = call.str("height");
        }
        keepBirthday(me, call);
        keepTags(me, call);
        imProfile(me);
    }

    /** The birthday that the app sends (milliseconds; empty or 0 for none chosen) becomes the account's own. */
    static void keepBirthday(Account me, Call call) {
        String birthday = call.str("birthday");
        if (birthday != null && !birthday.trim().isEmpty() && !"0".equals(birthday.trim())) {
            try {
                me.birthday = Long.parseLong(birthday.trim());
            } catch (NumberFormatException e) {
                throw new Refusal(400, "生日格式不正确");
            }
        }
    }

    /** The tags that the app sends ({id, tag} objects or names) become the account's own. */
    static void keepTags(Account me, Call call) {
        JsonElement tags = call.params.get("tags");
        if (tags != null && tags.isJsonArray()) {
            me.tags = new ArrayList<>();
            for (JsonElement tag : tags.getAsJsonArray()) {
                JsonElement text = tag.isJsonObject() ? tag.getAsJsonObject().get("tag") : tag;
                if (text != null && text.isJsonPrimitive()) {
                    me.tags.add(text.getAsString());
                }
            }
        }
    }

    /**
     * A custom notification {bizType, command: {body}} that the backend sends through the IM server,
     * to the account, or to every account when it is null.
     */
    void imNotify(String account, int bizType, Object body) {
        JsonObject command = new JsonObject();
        command.add("body", gson.toJsonTree(body));
        JsonObject content = new JsonObject();
        content.addProperty("bizType", bizType);
        content.add("command", command);
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(gson.toJson(content));
        MsgServiceImpl.getInstance().sendFromServer(notification);
    }

    private void servePage(HttpExchange exchange, String section, String name) throws IOException {
        JsonElement page = data.getAsJsonObject(section).get(name);
        if (page == null) {
            send(exchange, 404, "text/html;charset=utf-8", "<html><body>not found</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = html(page.getAsJsonObject().get("title").getAsString());
        String text = html(page.getAsJsonObject().get("text").getAsString());
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
        send(exchange, 200, "text/html;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject envelope(int code, String msg, Object payload) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", payload == null ? JsonNull.INSTANCE : gson.toJsonTree(payload));
        return envelope;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String headerValue(String head, String marker) {
        int start = head.indexOf(marker);
        if (start < 0) {
            return null;
        }
        start += marker.length();
        int end = marker.endsWith("\"") ? head.indexOf('"', start) : head.indexOf("\r\n", start);
        return head.substring(start, end < 0 ? head.length() : end).trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
