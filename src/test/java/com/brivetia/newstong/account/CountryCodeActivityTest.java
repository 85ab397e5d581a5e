/*
 * Checks the round trip between the login screen and the country picker. The click on country_code
 * must start the picker for a result, a row is found by its shown name, and the picker's result is
 * fed back into the login activity by hand. Result code 1 and the "code" extra form the contract
 * between the two screens.
 */
package com.brivetia.newstong.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.activity.OneLoginMainActivityTest;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The country picker returns the chosen dialling code to the login screen. */
@RunWith(AppTestRunner.class)
public class CountryCodeActivityTest {

    @Test
    public void theChosenCodeIsShownByTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OneLoginMainActivity login = Robolectric.buildActivity(OneLoginMainActivity.class,
                new Intent(app, OneLoginMainActivity.class)).setup().get();
        login.findViewById(R.id.country_code).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        CountryCodeActivity picker = Robolectric.buildActivity(CountryCodeActivity.class, asked.intent).setup().get();

        ListView list = picker.findViewById(android.R.id.list);
        // Finds the row whose text_name reads 일본 by inflating the adapter's rows one by one. The
        // value stays -1 if no row matches, and the loop stops at the first match.
        int japan = -1;
        for (int i = 0; i < list.getAdapter().getCount() && japan < 0; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("일본".equals(((TextView) row.findViewById(R.id.text_name)).getText().toString())) {
                japan = i;
            }
        }
        // Clicking that position must make the picker set result 1 with "+81". Here 1 is
        // RESULT_FIRST_USER, not RESULT_OK.
        list.performItemClick(null, japan, japan);
        assertEquals(1, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("+81", chosen.getStringExtra("code"));

        // Robolectric does not deliver the result by itself, so receiveResult passes it to the
        // login screen with the original request intent. The login screen must then show the code
        // and save the country's two-letter code.
        shadowOf(login).receiveResult(asked.intent, 1, chosen);
        assertEquals("+81", ((TextView) login.findViewById(R.id.text_country_code)).getText().toString());
        assertEquals("JP", SaveInfo.getCountryCode(app));
    }
}
