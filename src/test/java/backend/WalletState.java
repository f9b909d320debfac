package backend;

import com.cn.obbedex.TestSupport;

/**
 * Test helper: reads the wallet that the backend stand-in holds, and gives an account what other
 * users' gifts give it (points for a gift received), as the gift areas do. Coins are never given:
 * they come only from paid orders or from points.
 */
public class WalletState {

    public static long coins(String accountId) {
        return WalletRoutes.balance(Long.parseLong(accountId));
    }

    public static long points(String accountId) {
        return WalletRoutes.points(Long.parseLong(accountId));
    }

    /** Status of each recharge order of the account ("WAIT_PAY" until a payment service reports it paid). */
    public static java.util.List<String> orderStatuses(String accountId) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> order : WalletRoutes.orders(Long.parseLong(accountId))) {
            list.add(String.valueOf(order.get("status")));
        }
        return list;
    }

    public static boolean realNameVerified(String accountId) {
        return WalletRoutes.realNameVerified(Long.parseLong(accountId));
    }

    public static void earnPoints(String accountId, long points) {
        WalletRoutes.addPoints(Long.parseLong(accountId), points, "收到礼物");
    }

    /** Coins as a signed-in user gets them here: points earned, exchanged with a secondary password. */
    public static void coinsFromPoints(String accountId, long coins) throws Exception {
        earnPoints(accountId, coins);
        TestSupport.post("user/setSecondaryPassWord", "userId=" + accountId + "&password=123456&confirmPassword=123456");
        TestSupport.post("account/integralToCoin", "userId=" + accountId + "&amount=" + coins + ".0&currency=INTEGRAL&secondPassword=123456");
    }

    /** Points the backend's banner (the wallet's top-up banner) at a link; returns the link it had. */
    public static String bannerLink(String link) throws Exception {
        com.google.gson.JsonObject banner = TestSupport.backend().data.getAsJsonArray("banners").get(0).getAsJsonObject();
        String old = banner.get("link").getAsString();
        banner.addProperty("link", link);
        return old;
    }
}
