/*
 * Builds the join agreement screen with sign-up extras, clicks its details3 link, and takes the
 * terms screen that follows from OneLoginMainActivityTest.next. That screen must show the required
 * service-terms title and load the terms page in its web view.
 */
package com.brivetia.newstong.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The join's terms open in the terms screen, which shows the URL it is given. */
@RunWith(AppTestRunner.class)
public class TermsWebActivityTest {

    @Test
    public void theAgreementOpensItsTerms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneLoginAgreementActivity agreement = Robolectric.buildActivity(OneLoginAgreementActivity.class,
                new Intent(app, OneLoginAgreementActivity.class).putExtra("pw", "new123!!")
                        .putExtra("onekey", "NT00001002").putExtra("realnub", "01055512345")
                        .putExtra("nickname", "2345")).setup().get();
        agreement.findViewById(R.id.details3).performClick();
        TermsWebActivity terms = OneLoginMainActivityTest.next(TermsWebActivity.class);
        assertEquals("뉴스통 서비스 약관(필수)", ((TextView) terms.findViewById(R.id.title)).getText().toString());
        // The shadow records the last URL passed to the web view, so this checks which page the
        // terms screen loaded.
        assertEquals("http://www.newsapp.example/content/agreement2.aspx",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
