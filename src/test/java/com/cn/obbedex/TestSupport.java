/*
 * Shared helpers for Robolectric tests. backend() starts one HTTP server per JVM, copies
 * System.out into a buffer that smsCode scans, and sets the address property, while post sends
 * form requests to that server with a token. Answers come from network threads, so waitFor
 * alternates idling the main looper with sleeping until a condition holds, and next, find and
 * withdraw build on it. The rest find views depth first, click or touch them, and check that a
 * dialog is laid out whole.
 */
package com.cn.obbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.obbedex.acsc.bean.UserBean;
import com.cn.obbedex.activity.second.PasswordSetActivity;
import com.cn.obbedex.activity.second.RedeemPasswordActivity;
import com.cn.obbedex.bean.LocalBean;
import com.cn.obbedex.config.LoginConfig;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.BackendAddress;
import com.google.gson.Gson;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/** Test helper: the backend stand-in on a loopback port, waiting for the app's answers, and finding views. */
public class TestSupport {

    /**
     * Null until the first backend() call, then kept so every test in the JVM shares one server.
     */
    private static Backend backend;
    /**
     * Holds everything printed since backend() first ran; every access locks on it, because
     * printing and reading may happen on different threads.
     */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /** Starts the backend stand-in once and points the app's requests at it. */
    public static Backend backend() throws Exception {
        // ButterKnife ignores clicks until the main looper has run after the last click; that flag
        // is static and would carry over from a test that ended right after a click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // With a null target setBoolean sets the static field; this runs on every call, before the
        // null check, so each test starts with clicks accepted.
        enabled.setBoolean(null, true);
        if (backend == null) {
            // The original stream is captured so output still reaches the console as well as the
            // buffer.
            PrintStream out = System.out;
            // Autoflush is on so each println reaches both sinks at once.
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    // Single bytes go through the array overload, so both sinks get each byte
                    // exactly once.
                    write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (console) {
                        console.write(b, off, len);
                    }
                }
            }, true));
            // Started only after the copying stream is installed, so anything the server prints,
            // such as SMS codes, lands in the buffer.
            backend = Backend.start(0);
            // Set after start because the address needs the port the server reports.
            System.setProperty(BackendAddress.PROPERTY, "http://127.0.0.1:" + backend.port());
        }
        return backend;
    }

    /** The last SMS code that the backend printed on its console for the phone. */
    public static String smsCode(String phone) {
        Matcher m;
        synchronized (console) {
            // The whole buffer is scanned, including earlier tests' output, and the loop keeps the
            // last match, e.g. codes 1111 then 2222 for one phone give 2222.
            m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(console.toString());
        }
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        // Fails the test when no code was ever printed for this phone.
        assertNotNull(code);
        return code;
    }

    /**
     * Signs in with the phone's SMS code straight against the backend, and keeps the answer
     * through the app's own LoginConfig, as the sign-in screens do. Returns the login answer.
     */
    public static LocalBean.DataBean signIn(String phone) throws Exception {
        backend();
        // Requesting a code makes the server print it, which smsCode then reads back from the
        // buffer.
        post("third/sendMsg", "phone=" + phone + "&type=2");
        JSONObject accounts = new JSONObject(post("auth/smsLogin", "phone=" + phone + "&code=" + smsCode(phone)));
        // smsLogin answers with the accounts under that phone; the first one is chosen, and
        // childLogin signs into it.
        String id = accounts.getJSONArray("data").getJSONObject(0).getString("id");
        // Later post(path, form) calls send User.getAppToken, so once LoginConfig has kept this
        // answer they act as this user.
        return LoginConfig.loginSuccessData(post("auth/childLogin", "id=" + id));
    }

    /**
     * The signed-in user passes real-name verification (the requests of RealNameStartActivity), and
     * the app keeps the user's detail again, as MainActivity does when a session starts.
     */
    public static void verifyRealName(String name, String idNo) throws Exception {
        // Only the name is URL-encoded; idNo goes into the form as given, so it must hold only
        // form-safe characters.
        String form = "userName=" + URLEncoder.encode(name, "UTF-8") + "&idNo=" + idNo;
        // The certifyId from this first step ties the result query to the same verification.
        String certifyId = new JSONObject(post("auth/alipay/authentication", form)).getJSONObject("data").getString("certifyId");
        post("auth/alipay/getAuthenticationResult", "certifyId=" + certifyId);
        post("authentication/insert", form);
        // The data object of user/detail is turned into a UserBean by Gson and kept through
        // User.putUserInfo, replacing the detail stored before verification.
        User.putUserInfo(new Gson().fromJson(new JSONObject(post("user/detail", "")).getJSONObject("data").toString(), UserBean.class));
    }

    /** The screen asks to set the secondary password: it is set to 123456, then the given one is entered. */
    public static RedeemPasswordActivity secondPassword(Activity from, String entered) throws InterruptedException {
        // Both fields get 123456, the same value as password and confirmation, before confirming.
        PasswordSetActivity set = next(from, PasswordSetActivity.class);
        type(set, R.id.et_1, "123456");
        type(set, R.id.et_2, "123456");
        set.findViewById(R.id.tv_confirm).performClick();
        // The redeem screen is started by the set screen rather than by from, so this wait watches
        // set.
        RedeemPasswordActivity redeem = next(set, RedeemPasswordActivity.class);
        type(redeem, R.id.et_1, entered);
        // Returns right after the click without waiting, so the caller waits for whatever the
        // entered password leads to.
        redeem.findViewById(R.id.tv_confirm).performClick();
        return redeem;
    }

    /** On a withdraw screen: once it shows the amount that can be withdrawn, confirms it in the popup. */
    public static void withdraw(Activity screen, String yuan) throws InterruptedException {
        TextView money = screen.findViewById(R.id.tv_money);
        // Polls until the text matches exactly, e.g. yuan "12.50" needs "可提现金额: 12.50元"; the
        // balance arrives from the network after the screen opens.
        waitFor(() -> ("可提现金额: " + yuan + "元").contentEquals(money.getText()));
        // tap also idles the looper, so the popup is already shown when the latest popup window is
        // looked up.
        tap(screen.findViewById(R.id.bt_confirm));
        // The popup's own bt_confirm is found through its content view, apart from the screen's
        // button with the same id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_confirm).performClick();
    }

    /** A form POST to the backend with the signed-in token; returns the answer's body. */
    public static String post(String path, String form) throws Exception {
        // The token is read on every call, so it follows whichever user signed in last.
        return post(path, form, User.getAppToken());
    }

    /** A form POST to the backend with the token (another user's phone); returns the answer's body. */
    public static String post(String path, String form, String token) throws Exception {
        // backend() starts the server if needed, so post also works before any other setup.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend().port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("auth", token);
        // The form is written as given, so callers must URL-encode values themselves, as
        // verifyRealName does for the name.
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException for an error status, so a failing request fails the
        // test instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds; answers arrive from network threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 30 second limit is wall-clock time, because network threads run in real time, not on
        // Robolectric's clock.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // idleFor also moves the looper's clock 20 ms, so delayed posts come due; e.g. work
            // delayed 3 s runs after about 150 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked only after idling, so even a condition that already holds
            // runs the looper once.
            if (condition.getAsBoolean()) {
                return;
            }
            // Sleeping gives network threads real time to finish and post their answers to the
            // main looper.
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Waits for the activity to start the given screen, and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return nextController(from, type).get();
    }

    /** As next, keeping the screen's controller, for the user to leave the screen and come back. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps it for after
        // the wait.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        // The next started screen must be of this type; an earlier unrelated start fails here
        // instead of being skipped over.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // shown.
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The first view under root (root included, depth first) of the type that passes the test, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Pre-order: a parent is tested before its children, so a matching root wins over any
        // match below it.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        // The instanceof check in the loop condition makes non-group views skip the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the activity's window with this id, once it is there (fragments come in later). */
    public static View find(Activity activity, int id) throws InterruptedException {
        View[] found = new View[1];
        // Polls the whole window until a view with this id exists, e.g. inside a fragment added
        // after setup; if none appears, the test fails after 30 seconds.
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), View.class, view -> view.getId() == id)) != null);
        return found[0];
    }

    /** The first TextView under root whose text contains this text, or null. */
    public static TextView textContaining(View root, String text) {
        // Matching is by substring and ignores visibility, e.g. "ID" also finds "ID：42".
        return find(root, TextView.class, view -> view.getText().toString().contains(text));
    }

    /** The first shown TextView under root with exactly this text, or null. */
    public static TextView shownText(View root, String text) {
        // isShown needs the view and all its ancestors visible and attached; contentEquals
        // compares the whole text, not a part.
        return find(root, TextView.class, view -> view.isShown() && text.contentEquals(view.getText()));
    }

    /** A tap, then the main looper runs as it would before the user's next tap. */
    public static void tap(View view) {
        view.performClick();
        // idle runs everything already due without moving the clock, such as the posted task that
        // lets ButterKnife accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap at the middle of the view, as the window dispatches it, once the page has scrolled
     * the view into the window: the view must have a size there and lie whole within the window.
     */
    public static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // a pending layout first, so the view is where it will be shown
        // Views without an id are named by toString in failure messages.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // With immediate true, scrolling parents bring the whole view into sight without
        // animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // The visible rectangle must equal the view's size, so a view that is partly clipped by
        // the window or a scroll container fails.
        assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A DOWN then an UP at one point make a click; dispatching from the root lets parents
        // intercept as they would for a finger.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Coordinates are relative to the window, as the root's origin is the window's; e.g. a
            // 200 by 80 view at (40, 300) is touched at (140, 340).
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        // A click from touch events is posted to the looper, so idling here is what runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog as it is shown: at least 280 dp wide (or the whole window), each shown view has a size,
     * each text that takes a tap has a word, and no text breaks a line before it holds five characters.
     */
    public static void assertWhole(Dialog dialog) {
        // Idling first lets pending layout finish, so widths and text layouts are final.
        shadowOf(Looper.getMainLooper()).idle();
        View window = dialog.getWindow().getDecorView();
        int screen = window.getResources().getDisplayMetrics().widthPixels;
        // The floor is 280 dp in pixels, capped by the screen width; e.g. at density 2 it is 560
        // px on a 720 px screen and 500 px on a 500 px screen.
        int least = Math.min(screen, Math.round(280 * window.getResources().getDisplayMetrics().density));
        assertTrue(dialog.getClass().getSimpleName() + " is " + window.getWidth() + " px wide", window.getWidth() >= least);
        assertWhole(window);
    }

    private static void assertWhole(View view) {
        // Hidden views and their whole subtree are skipped, so only what the user can see is
        // checked.
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            assertTrue(name + " takes a tap but has no word", !view.hasOnClickListeners() || text.length() > 0);
            Layout lines = text.getLayout();
            // The last line is left out because a short final line is not a break; a null layout,
            // from text not yet laid out, skips the check.
            for (int line = 0; lines != null && line < lines.getLineCount() - 1; line++) {
                CharSequence shown = text.getText().subSequence(lines.getLineStart(line), lines.getLineEnd(line));
                // A line under five characters passes only when it ends in an explicit newline,
                // e.g. "确定\n" passes but a wrapped "确" fails.
                assertTrue(name + " breaks after \"" + shown + "\"", shown.length() >= 5 || shown.toString().endsWith("\n"));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertWhole(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Types the text into the activity's EditText with this id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
