/*
 * Drives the newsletter screens under Robolectric and checks that leaving and subscribing change
 * the device's newsletter push flag, both in SaveInfo and in the push record the backend routes
 * keep. The page helper hands a URL to a WebView's client the way a tapped link would. The opened
 * helper drains a source activity's started intents until one targets the wanted class, then
 * builds that screen. The first test walks from the drawer to the newsletter page, then to
 * leaving, then to subscribing again. The second opens the subscribe page directly with no
 * registered device.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.ShadowFirebaseMessaging;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.SettingsRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The newsletter from the drawer: its page, subscribing (the device's newsletter flag at the server) and leaving. */
@RunWith(AppTestRunner.class)
public class NewsLetterSubscribeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        // Route state such as registered push records lives in shared stubs, so clearing it after
        // each test keeps one test's registration out of the next.
        BackendRoutes.reset();
    }

    /** The page asks the app for url (a link it follows), as the WebView does. */
    static boolean page(WebView web, String url) {
        // Only getUrl carries the link; the other answers describe a main-frame, user-gestured GET
        // with no redirect, so the client's decision rests on the URL alone.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    private static <T extends Activity> T opened(Activity from, Class<T> screen) throws Exception {
        Intent intent = idleUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Skips intents with no component or for another class, since the source may have
            // started several screens; returning null keeps idleUntil polling.
            while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(from).getNextStartedActivity();
            }
            return next;
        });
        // setup() runs create, start and resume, so the binding and its WebView can be inspected
        // at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void fromTheDrawerLeavingTurnsTheDevicesNewsletterPushOffAndSubscribingOn() throws Exception {
        SaveInfo.setUser_Id(app, "reader01");
        MainActivity main = start(new Intent()); // the start registers the device's token: GCMServerUtil -> setPush
        // Polls until the push route holds a record for the shadow token; only then can its
        // pletter field be read.
        JsonObject registered = idleUntil(() -> SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN));
        assertEquals("true", registered.get("pletter").getAsString()); // on until the user leaves

        main.findViewById(R.id.cl_news_letter).performClick(); // 신문구독
        NewsLetterSubscribeActivity letter = opened(main, NewsLetterSubscribeActivity.class);
        assertEquals(Urls.NEWS_LETTER_URL + "?os=AOS", shadowOf(letter.getBinding().webView).getLastLoadedUrl());

        // The apply command does not change the flag; it opens the leave page as a separate
        // activity.
        assertTrue(page(letter.getBinding().webView, "newstong://newsletter?subscribeAction=apply"));
        NewsTongSingleWebActivity leave = opened(letter, NewsTongSingleWebActivity.class);
        // The user id stored at the start of the test is appended to the subscribe URL, so
        // changing that id changes this expectation.
        assertEquals(Urls.SUBSCRIBE_URL + "?userid=reader01&os=AOS", shadowOf(leave.getBinding().webView).getLastLoadedUrl());
        assertEquals("뉴스레터 구독", leave.getBinding().tvTitle.getText().toString());
        assertTrue(page(leave.getBinding().webView, "newstong://newsletter?subscribeAction=unsubscribe"));
        // Leaving closes the page it was sent from.
        assertTrue(leave.isFinishing());
        // idleUntil waits for a non-null value, so the ternary maps "flag now off" to true and
        // "still on" to null to keep polling.
        idleUntil(() -> SaveInfo.getisNewsletter_push(app) ? null : true);
        assertEquals("false", SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN).get("pletter").getAsString());

        // Subscribing goes through the newsletter page's own button, which starts a new single-web
        // activity rather than reusing the finished one.
        letter.getBinding().tvSubscribe.performClick();
        NewsTongSingleWebActivity subscribe = opened(letter, NewsTongSingleWebActivity.class);
        assertTrue(page(subscribe.getBinding().webView, "newstong://newsletter?subscribeAction=subscribe"));
        idleUntil(() -> SaveInfo.getisNewsletter_push(app) ? true : null);
        assertEquals("true", SettingsRoutes.push(ShadowFirebaseMessaging.TOKEN).get("pletter").getAsString());
        // Unlike leaving, subscribing leaves the page open.
        assertFalse(subscribe.isFinishing());
    }

    @Test
    public void withoutARegisteredDeviceTheServerRefusesAndTheFlagStaysOff() throws Exception {
        NewsTongSingleWebActivity subscribe = Robolectric.buildActivity(NewsTongSingleWebActivity.class, new Intent()
                .setClassName(app, NewsTongSingleWebActivity.class.getName())
                .putExtra("targetUrl", Urls.SUBSCRIBE_URL).putExtra("title", "뉴스레터 구독")).setup().get();
        // The flag is forced off before the command, so the later check shows the refused
        // subscribe did not turn it on.
        SaveInfo.setisNewsletter_push(app, false);
        assertTrue(page(subscribe.getBinding().webView, "newstong://newsletter?subscribeAction=subscribe"));
        // Success here is the absence of a change, so there is nothing to poll for; the main
        // looper is pumped for 1.5 s to let any asynchronous reply arrive first.
        long end = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(SaveInfo.getisNewsletter_push(app));
        // No push record exists under an empty token, so nothing was registered on the server
        // side.
        assertNull(SettingsRoutes.push(""));

        // 지난 뉴스레터: the caller (MainFragment.newsletterLauncher) opens the newsletter on RESULT_OK
        assertTrue(page(subscribe.getBinding().webView, "newstong://newsletter?subscribeAction=pastNewsletter"));
        // RESULT_OK is what tells the caller to go on to the past newsletters.
        assertEquals(Activity.RESULT_OK, shadowOf(subscribe).getResultCode());
        assertTrue(subscribe.isFinishing());
    }
}
