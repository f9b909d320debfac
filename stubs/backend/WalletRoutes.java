/*
 * Part of the stand-in for the app's HTTP backend (see Backend): the paths of wallet: coins, points,
 * withdrawal, union room earnings, real-name.
 *
 * Balances live here, per account id, and other areas use them through the package-level static
 * methods: balance(id) (coins), spend(id, coins[, what]) (refuses with code 30000 when short),
 * addPoints(id, points[, what]) (points earned, e.g. from gifts received) and roomIncome(...) (a
 * gift given in a room, credited to the room owner's union bill). New accounts start with 0 coins.
 * Coins are bought only through a paid recharge order: account/recharge/create makes an order that
 * waits for the payment service, and nothing here marks an order paid (the Alipay and WeChat Pay
 * services are not there). Alipay's real-name face check is not there either; its part is stood in
 * as for a user who completes it: a certification's result, when asked for, is passed. Only then does
 * authentication/insert record the real name that the withdrawals need.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class WalletRoutes {

    static final int SHORT_OF_COINS = 30000;
    /** Coins per yuan of a recharge; room earnings (in coins) are withdrawn at this rate too. */
    static final int COINS_PER_YUAN = 10;
    /** Points per yuan of a withdrawal. */
    static final int POINTS_PER_YUAN = 10;
    static final int MIN_WITHDRAW_YUAN = 100;

    private static final Map<Long, Long> coins = new HashMap<>();
    private static final Map<Long, Long> spent = new HashMap<>();
    private static final Map<Long, Long> points = new HashMap<>();
    private static final Map<Long, List<Map<String, Object>>> traces = new HashMap<>();
    private static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private static final Map<Long, Map<String, Object>> withdrawAccounts = new HashMap<>();
    private static final List<Map<String, Object>> withdrawals = new ArrayList<>();
    private static final Map<Long, List<RoomIncome>> roomIncomes = new HashMap<>();
    private static final Map<String, Map<String, Object>> certifications = new HashMap<>();
    /** Accounts whose real name is verified: id -> {name, idNo}. Only a passed certification adds one. */
    private static final Map<Long, String[]> realNames = new HashMap<>();

    private static class RoomIncome {
        long coins;
        long createdAt;
        String giftIcon;
        int num;
        String payeeName;
        /** NEW, CONVERTED (into points) or WITHDRAWN. */
        String state = "NEW";
    }

    private WalletRoutes() {
    }

    // ---- used by other areas -------------------------------------------------------------

    /** The account's coins. */
    static synchronized long balance(long accountId) {
        return coins.getOrDefault(accountId, 0L);
    }

    /** Takes coins; refuses with 30000 (the app's "short of coins" code) when there are not enough. */
    static synchronized void spend(long accountId, long amount) {
        spend(accountId, amount, "消费");
    }

    static synchronized void spend(long accountId, long amount, String what) {
        if (amount < 0) {
            throw new Backend.Refusal(400, "金额不正确");
        }
        long have = balance(accountId);
        if (have < amount) {
            throw new Backend.Refusal(SHORT_OF_COINS, "金币余额不足");
        }
        coins.put(accountId, have - amount);
        spent.merge(accountId, amount, Long::sum);
        trace(accountId, "COIN", "-", amount, what, "");
    }

    /** Points earned (e.g. for a gift received). */
    static synchronized void addPoints(long accountId, long amount) {
        addPoints(accountId, amount, "收益");
    }

    static synchronized void addPoints(long accountId, long amount, String what) {
        if (amount <= 0) {
            return;
        }
        points.merge(accountId, amount, Long::sum);
        trace(accountId, "INTEGRAL", "+", amount, what, "");
    }

    static synchronized long points(long accountId) {
        return points.getOrDefault(accountId, 0L);
    }

    /** A gift given in a room: its value in coins goes to the room owner's union bill. */
    static synchronized void roomIncome(long ownerId, long coinValue, String giftIcon, int num, String payeeName) {
        RoomIncome income = new RoomIncome();
        income.coins = coinValue;
        income.createdAt = System.currentTimeMillis();
        income.giftIcon = giftIcon;
        income.num = num;
        income.payeeName = payeeName;
        roomIncomes.computeIfAbsent(ownerId, k -> new ArrayList<>()).add(income);
    }

    /** The account's recharge orders, oldest first. */
    static synchronized List<Map<String, Object>> orders(long accountId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (Long.valueOf(accountId).equals(order.get("userId"))) {
                list.add(new LinkedHashMap<>(order));
            }
        }
        return list;
    }

    static synchronized boolean realNameVerified(long accountId) {
        return realNames.containsKey(accountId);
    }

    /** The verified real name and ID number, for the account's own user/detail. */
    static synchronized void describeRealName(long accountId, Map<String, Object> bean) {
        String[] real = realNames.get(accountId);
        if (real != null) {
            bean.put("userRealName", real[0]);
            bean.put("idCard", real[1]);
        }
    }

    private static void trace(long accountId, String currency, String flow, long amount, String what, String icon) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("currency", currency);
        row.put("icon", icon);
        row.put("bizTypeText", what);
        row.put("description", "INTEGRAL".equals(currency) ? "积分" : "金币");
        row.put("flowText", flow);
        row.put("amount", String.valueOf(amount));
        row.put("updatedAt", System.currentTimeMillis());
        traces.computeIfAbsent(accountId, k -> new ArrayList<>()).add(0, row);
    }

    // ---- paths -----------------------------------------------------------------------------

    static void add(Backend backend) {
        backend.routes.put("account/balance", call -> {
            Backend.Account me = call.user();
            return balanceBean(me.id, "INTEGRAL".equals(call.str("currency")));
        });
        backend.routes.put("account/balance/other", call -> {
            call.user();
            Backend.Account other = backend.account(call.need("userId", "请选择用户"));
            Map<String, Object> bean = new LinkedHashMap<>();
            synchronized (WalletRoutes.class) {
                bean.put("balance", balance(other.id));
                bean.put("sumOutcome", spent.getOrDefault(other.id, 0L));
            }
            return bean;
        });
        backend.routes.put("config/channel", call -> {
            JsonObject channels = backend.data.getAsJsonObject("channels");
            JsonElement list = channels == null ? null : channels.get(String.valueOf(call.str("type")));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("channels", list == null ? new JsonArray() : list);
            return bean;
        });
        backend.routes.put("config/banner/topup", call -> MainRoutes.banners(backend, call));
        backend.routes.put("account/recharge/coin-item/list", call -> {
            call.user();
            return backend.data.get("rechargeItems");
        });
        backend.routes.put("account/recharge/create", call -> {
            Backend.Account me = call.user();
            JsonObject item = rechargeItem(backend, call.need("coinItemId", "请选择充值档位"));
            String payMethod = call.need("payMethod", "请选择支付方式");
            if (!"9".equals(payMethod) && !"10".equals(payMethod)) {
                throw new Backend.Refusal(400, "不支持的支付方式");
            }
            int count = Math.max(1, Backend.number(String.valueOf(call.str("count"))));
            String orderNo = "R" + System.currentTimeMillis() + backend.random.nextInt(1000);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNo", orderNo);
            order.put("userId", me.id);
            order.put("coinItemId", item.get("id").getAsString());
            order.put("coinAmount", item.get("coinAmount").getAsLong() * count);
            order.put("cashAmount", item.get("cashAmount").getAsString());
            order.put("payMethod", payMethod);
            order.put("status", "WAIT_PAY");
            synchronized (WalletRoutes.class) {
                orders.put(orderNo, order);
            }
            Map<String, Object> payParam = new LinkedHashMap<>();
            if ("9".equals(payMethod)) {
                // Alipay's app payment takes an order string that the merchant has signed, with
                // sign, sign_type, timestamp and version among its parameters. The order string
                // built here has none of these, so the Alipay SDK has no payment it can carry out
                // with it.
                payParam.put("payResponse", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8"
                        + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + order.get("cashAmount")
                        + "\",\"subject\":\"金币充值\"}");
            } else {
                JsonObject prepay = new JsonObject();
                prepay.addProperty("prepay_id", "wx" + orderNo);
                payParam.put("payResponse", prepay.toString());
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("orderNo", orderNo);
            bean.put("payParam", payParam);
            return bean;
        });
        backend.routes.put("account/trace/page", call -> {
            Backend.Account me = call.user();
            String currency = "INTEGRAL".equals(call.str("currency")) ? "INTEGRAL" : "COIN";
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (WalletRoutes.class) {
                for (Map<String, Object> row : traces.getOrDefault(me.id, new ArrayList<>())) {
                    if (currency.equals(row.get("currency"))) {
                        rows.add(row);
                    }
                }
            }
            return Backend.page(rows, call, 20);
        });
        backend.routes.put("account/integralToCoin", call -> {
            Backend.Account me = call.user();
            long amount = wholeAmount(call.str("amount"));
            checkSecondPassword(me, call.str("secondPassword"));
            synchronized (WalletRoutes.class) {
                if (amount <= 0) {
                    throw new Backend.Refusal(400, "请选择兑换数量");
                }
                if (points(me.id) < amount) {
                    throw new Backend.Refusal(400, "积分余额不足");
                }
                points.put(me.id, points(me.id) - amount);
                trace(me.id, "INTEGRAL", "-", amount, "兑换金币", "");
                coins.put(me.id, balance(me.id) + amount);
                trace(me.id, "COIN", "+", amount, "积分兑换", "");
            }
            return null;
        });
        backend.routes.put("account/withdraw-account/query", call -> {
            Backend.Account me = call.user();
            synchronized (WalletRoutes.class) {
                return withdrawAccounts.get(me.id);
            }
        });
        backend.routes.put("account/withdraw-account/create", call -> {
            Backend.Account me = call.user();
            String[] real = realName(me);
            String account = call.need("account", "请输入银行卡号");
            if (account.length() < 9) {
                throw new Backend.Refusal(400, "请输入正确的银行卡号码");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("payMethod", call.need("payMethod", "请选择提现方式"));
            bean.put("account", account);
            bean.put("userName", real[0]);
            bean.put("idNo", real[1]);
            bean.put("headBankName", call.need("headBankName", "请输入开户银行"));
            bean.put("bankName", call.need("bankName", "请输入开户支行"));
            bean.put("contact", call.need("contact", "请输入手机号码"));
            synchronized (WalletRoutes.class) {
                withdrawAccounts.put(me.id, bean);
            }
            return null;
        });
        backend.routes.put("account/withdraw", call -> {
            Backend.Account me = call.user();
            realName(me);
            checkSecondPassword(me, call.str("secondPassword"));
            long amount = wholeAmount(call.str("amount"));
            synchronized (WalletRoutes.class) {
                String account = boundAccount(me, call.str("account"));
                if (amount <= 0 || points(me.id) < amount) {
                    throw new Backend.Refusal(400, "积分余额不足");
                }
                if (amount / POINTS_PER_YUAN < MIN_WITHDRAW_YUAN) {
                    throw new Backend.Refusal(400, "最低提现金额需要大于" + MIN_WITHDRAW_YUAN + "元");
                }
                points.put(me.id, points(me.id) - amount);
                trace(me.id, "INTEGRAL", "-", amount, "提现", "");
                withdrawals.add(withdrawal(me.id, account, BigDecimal.valueOf(amount / POINTS_PER_YUAN)));
            }
            return null;
        });
        backend.routes.put("voice-room/getRoomTrace", call -> {
            Backend.Account me = call.user();
            return roomBill(me.id, longOf(call.str("startDate")), longOf(call.str("endDate")));
        });
        backend.routes.put("account/coinToIntegral", call -> {
            Backend.Account me = call.user();
            checkSecondPassword(me, call.str("secondPassword"));
            synchronized (WalletRoutes.class) {
                List<RoomIncome> open = openIncome(me.id, longOf(call.str("date")));
                long sum = sum(open);
                if (sum <= 0) {
                    throw new Backend.Refusal(400, "暂无可兑换的收益");
                }
                if (sum != wholeAmount(call.str("amount"))) {
                    throw new Backend.Refusal(400, "收益已变化，请刷新后重试");
                }
                for (RoomIncome income : open) {
                    income.state = "CONVERTED";
                }
                addPoints(me.id, sum, "房间收益兑换");
            }
            return null;
        });
        backend.routes.put("account/roomTraceWithDraw", call -> {
            Backend.Account me = call.user();
            realName(me);
            checkSecondPassword(me, call.str("secondPassword"));
            synchronized (WalletRoutes.class) {
                String account = boundAccount(me, call.str("account"));
                List<RoomIncome> open = openIncome(me.id, longOf(call.str("date")));
                long sum = sum(open);
                if (sum != wholeAmount(call.str("amount"))) {
                    throw new Backend.Refusal(400, "收益已变化，请刷新后重试");
                }
                if (sum / COINS_PER_YUAN < MIN_WITHDRAW_YUAN) {
                    throw new Backend.Refusal(400, "最低提现金额需要大于" + MIN_WITHDRAW_YUAN + "元");
                }
                for (RoomIncome income : open) {
                    income.state = "WITHDRAWN";
                }
                withdrawals.add(withdrawal(me.id, account, yuan(sum)));
            }
            return null;
        });
        backend.routes.put("auth/alipay/authentication", call -> {
            Backend.Account me = call.user();
            String name = call.need("userName", "请填写身份证上的姓名");
            String idNo = call.need("idNo", "请填写身份证号码");
            String certifyId = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> certification = new LinkedHashMap<>();
            certification.put("userId", me.id);
            certification.put("userName", name);
            certification.put("idNo", idNo);
            certification.put("passed", false);
            synchronized (WalletRoutes.class) {
                certifications.put(certifyId, certification);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("certifyId", certifyId);
            bean.put("returnUrl", "https://openapi.alipay.com/gateway.do?certify_id=" + certifyId);
            return bean;
        });
        backend.routes.put("auth/alipay/getAuthenticationResult", call -> {
            Backend.Account me = call.user();
            Map<String, Object> certification = certification(me, call.need("certifyId", "认证编号为空"));
            certification.put("passed", true);
            return true;
        });
        backend.routes.put("authentication/insert", call -> {
            Backend.Account me = call.user();
            String name = call.need("userName", "请填写身份证上的姓名");
            String idNo = call.need("idNo", "请填写身份证号码");
            synchronized (WalletRoutes.class) {
                for (Map<String, Object> c : certifications.values()) {
                    if (Long.valueOf(me.id).equals(c.get("userId")) && Boolean.TRUE.equals(c.get("passed"))
                            && name.equals(c.get("userName")) && idNo.equals(c.get("idNo"))) {
                        realNames.put(me.id, new String[]{name, idNo});
                        return null;
                    }
                }
            }
            throw new Backend.Refusal(403, "请先完成支付宝实名认证");
        });
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static synchronized Map<String, Object> balanceBean(long id, boolean integral) {
        Map<String, Object> bean = new LinkedHashMap<>();
        if (integral) {
            bean.put("balance", points(id));
            bean.put("sumOutcome", 0);
            bean.put("withdrawCashAmount", points(id) / POINTS_PER_YUAN);
        } else {
            bean.put("balance", balance(id));
            bean.put("sumOutcome", spent.getOrDefault(id, 0L));
            bean.put("withdrawCashAmount", 0);
        }
        return bean;
    }

    private static JsonObject rechargeItem(Backend backend, String id) {
        for (JsonElement e : backend.data.getAsJsonArray("rechargeItems")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Refusal(400, "充值档位不存在");
    }

    /** An amount the app sends as text, maybe with decimals ("200.0"); only whole units count. */
    private static long wholeAmount(String text) {
        try {
            BigDecimal amount = new BigDecimal(String.valueOf(text).trim());
            if (amount.signum() < 0 || amount.stripTrailingZeros().scale() > 0) {
                throw new Backend.Refusal(400, "数量不正确");
            }
            return amount.longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Backend.Refusal(400, "数量不正确");
        }
    }

    private static long longOf(String text) {
        try {
            return new BigDecimal(String.valueOf(text).trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void checkSecondPassword(Backend.Account me, String password) {
        if (password == null || password.isEmpty()) {
            throw new Backend.Refusal(400, "请输入二级密码");
        }
        if (!SettingsRoutes.hasSecondPassword(me.id)) {
            throw new Backend.Refusal(400, "请先设置二级密码");
        }
        if (!SettingsRoutes.secondPasswordMatches(me.id, password)) {
            throw new Backend.Refusal(400, "二级密码错误");
        }
    }

    private static synchronized String[] realName(Backend.Account me) {
        String[] real = realNames.get(me.id);
        if (real == null) {
            throw new Backend.Refusal(403, "请先完成实名认证");
        }
        return real;
    }

    private static String boundAccount(Backend.Account me, String account) {
        Map<String, Object> bound = withdrawAccounts.get(me.id);
        if (bound == null || !String.valueOf(bound.get("account")).equals(account)) {
            throw new Backend.Refusal(400, "请设置提现账户");
        }
        return account;
    }

    private static Map<String, Object> withdrawal(long id, String account, BigDecimal yuan) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("userId", id);
        w.put("account", account);
        w.put("cny", yuan);
        w.put("status", "PENDING");
        w.put("createdAt", System.currentTimeMillis());
        return w;
    }

    private static synchronized Map<String, Object> certification(Backend.Account me, String certifyId) {
        Map<String, Object> c = certifications.get(certifyId);
        if (c == null || !Long.valueOf(me.id).equals(c.get("userId"))) {
            throw new Backend.Refusal(404, "认证记录不存在");
        }
        return c;
    }

    private static List<RoomIncome> openIncome(long ownerId, long until) {
        List<RoomIncome> open = new ArrayList<>();
        for (RoomIncome income : roomIncomes.getOrDefault(ownerId, new ArrayList<>())) {
            if ("NEW".equals(income.state) && income.createdAt <= until) {
                open.add(income);
            }
        }
        return open;
    }

    private static long sum(List<RoomIncome> list) {
        long sum = 0;
        for (RoomIncome income : list) {
            sum += income.coins;
        }
        return sum;
    }

    private static BigDecimal yuan(long coinValue) {
        return BigDecimal.valueOf(coinValue).divide(BigDecimal.valueOf(COINS_PER_YUAN), 2, RoundingMode.DOWN);
    }

    /**
     * The union bill in the shape of UnionRoomBillBean: earnings of today, yesterday, the last 7 days
     * and in total (or within the days from startDate to endDate when they are given), and what is
     * still open to exchange or withdraw, as of "date" (now), which the app sends back with an exchange.
     */
    private static synchronized Map<String, Object> roomBill(long ownerId, long startDate, long endDate) {
        ZoneId zone = ZoneId.systemDefault();
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(zone);
        long todayStart = today.atStartOfDay(zone).toInstant().toEpochMilli();
        long yesterdayStart = today.minusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long weekStart = today.minusDays(6).atStartOfDay(zone).toInstant().toEpochMilli();
        long from = 0;
        long to = Long.MAX_VALUE;
        if (startDate > 0 || endDate > 0) {
            from = java.time.Instant.ofEpochMilli(startDate).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
            to = java.time.Instant.ofEpochMilli(endDate).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        }
        long history = 0;
        long todaySum = 0;
        long yesterday = 0;
        long week = 0;
        long open = 0;
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (RoomIncome income : roomIncomes.getOrDefault(ownerId, new ArrayList<>())) {
            if (income.createdAt >= todayStart) {
                todaySum += income.coins;
            } else if (income.createdAt >= yesterdayStart) {
                yesterday += income.coins;
            }
            if (income.createdAt >= weekStart) {
                week += income.coins;
            }
            if (income.createdAt < from || income.createdAt >= to) {
                continue;
            }
            history += income.coins;
            if ("NEW".equals(income.state)) {
                open += income.coins;
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("giftIcon", income.giftIcon);
                gift.put("num", income.num);
                gift.put("payeeName", income.payeeName);
                gift.put("createdAt", income.createdAt);
                gifts.add(0, gift);
            }
        }
        Map<String, Object> convertible = new LinkedHashMap<>();
        convertible.put("convertibleIncome", String.valueOf(open));
        convertible.put("list", gifts);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("date", now);
        bean.put("historyEarnings", history);
        bean.put("todayEarnings", todaySum);
        bean.put("yesterdayEarnings", yesterday);
        bean.put("weekEarnings", week);
        bean.put("withdrawAmount", open);
        bean.put("withdrawCny", yuan(open));
        bean.put("convertibleVo", convertible);
        return bean;
    }
}
