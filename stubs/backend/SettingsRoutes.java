/*
 * Part of the stand-in for the app's HTTP backend (see Backend): the paths of settings and account
 * security: the secondary (payment) password, feedback and reports.
 *
 * The secondary password lives here, per account id. Other areas check it through the package-level
 * static methods hasSecondPassword(id) and secondPasswordMatches(id, password). Forgetting it needs
 * an SMS code sent to the account's own bound phone (the check of third/validateCode).
 * Feedback (FeedBackActivity) and reports of users (UserReportActivity) both go to report/create;
 * nothing in the app reads them back, so each is printed on the console
 * ("backend: report from <id>: ...") for whoever handles them.
 */
package backend;

import java.util.HashMap;
import java.util.Map;

final class SettingsRoutes {

    /** Account id -> secondary password. */
    private static final Map<Long, String> secondPasswords = new HashMap<>();

    private SettingsRoutes() {
    }

    static synchronized boolean hasSecondPassword(long accountId) {
        return secondPasswords.containsKey(accountId);
    }

    static synchronized boolean secondPasswordMatches(long accountId, String password) {
        String kept = secondPasswords.get(accountId);
        return kept != null && kept.equals(password);
    }

    static void add(Backend backend) {
        backend.routes.put("user/setSecondaryPassWord", call -> {
            Backend.Account me = call.user();
            String password = Backend.newPassword(call);
            synchronized (SettingsRoutes.class) {
                if (secondPasswords.containsKey(me.id)) {
                    throw new Backend.Refusal(400, "已设置二级密码，请修改二级密码");
                }
                secondPasswords.put(me.id, password);
            }
            return null;
        });
        backend.routes.put("user/editSecondaryPassWord", call -> {
            Backend.Account me = call.user();
            if (!secondPasswordMatches(me.id, call.str("oldPassword"))) {
                throw new Backend.Refusal(400, "原二级密码错误");
            }
            String password = Backend.newPassword(call);
            synchronized (SettingsRoutes.class) {
                secondPasswords.put(me.id, password);
            }
            return null;
        });
        backend.routes.put("user/forgetSecondaryPassWord", call -> {
            Backend.Account me = call.user();
            String password = Backend.newPassword(call);
            // The phone must be the account's bound one and the code the one sent to it.
            backend.routes.get("third/validateCode").handle(call);
            synchronized (SettingsRoutes.class) {
                secondPasswords.put(me.id, password);
            }
            return null;
        });
        backend.routes.put("report/getReportTypeList", call -> backend.data.get("reportTypes"));
        backend.routes.put("report/create", call -> {
            Backend.Account me = call.user();
            String content = call.need("content", "请填写信息");
            System.out.println("backend: report from " + me.id + ": type=" + call.str("type") + " userId="
                    + call.str("userId") + " images=" + call.params.get("images") + " content=" + content);
            return null;
        });
    }
}
