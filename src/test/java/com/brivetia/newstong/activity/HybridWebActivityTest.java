/*
 * Checks that HybridWebActivity's WebViewClient turns an sms: link into an ACTION_SENDTO intent
 * instead of loading it. The activity is opened with a title resource and a start URL. The link is
 * then handed straight to shouldOverrideUrlLoading, and the intent the activity starts is
 * inspected.
 */
package com.brivetia.newstong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The web pages opened in HybridWebActivity and the links its pages follow. */
@RunWith(AppTestRunner.class)
public class HybridWebActivityTest {

    @Test
    public void anSmsLinkOpensTheMessageScreenWithItsBody() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), HybridWebActivity.class.getName())
                .putExtra("title", R.string.user_desk_write_title).putExtra("url", "https://www.mediaportal.example/");
        HybridWebActivity activity = Robolectric.buildActivity(HybridWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);

        // True means the client handled the link, so the WebView must not load it; the body
        // travels percent-encoded in the query.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sms:01055556666?body=%EB%89%B4%EC%8A%A4%ED%86%B5%20%EC%B4%88%EB%8C%80"));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The query stays part of the data URI, so only the text before "?" is compared with the
        // number.
        assertEquals("01055556666", sms.getData().getSchemeSpecificPart().split("\\?")[0]);
        // The body must arrive percent-decoded in the sms_body extra, not left in its encoded
        // form.
        assertEquals("뉴스통 초대", sms.getStringExtra("sms_body"));
    }
}
