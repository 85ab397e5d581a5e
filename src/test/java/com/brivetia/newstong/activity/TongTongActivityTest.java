/*
 * Before each test, a fake wallet-app content provider is registered under TongTongActivity's
 * authority. Each test then opens TongTongActivity and clicks its link button with a stored phone
 * number. The provider's insert decrypts the phone from the request URI. It answers with a URI
 * whose path segments carry either a failure code or the wallet fields. For the known number, the
 * wallet fields and a fetched address end up in SaveInfo; any other number gets the failure answer
 * and a toast.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.evmetix.alarmtong.AESTemplate.AES256;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Linking the TongTong wallet through the TongTong app's provider, then fetching its address. */
@RunWith(AppTestRunner.class)
public class TongTongActivityTest {

    /** The TongTong app's AUTH_GET: the wallet of the phone number in the bind code, if it has one. */
    public static class TongTongApp extends ContentProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // Path segment 1 is decoded with segment 2. Any decoding error becomes an
                // IllegalArgumentException, so it reaches the activity's call.
                String phone = AES256.AES_Decode(uri.getPathSegments().get(1), uri.getPathSegments().get(2));
                Uri.Builder answer = new Uri.Builder().scheme("content").authority(TongTongActivity.AUTHORITY);
                // The success test passes only if the activity turns 010-1234-5678 with country KR
                // into this +82 form before sending it.
                if (!phone.equals("+821012345678")) {
                    // Any other number gets this two-segment failure answer, which the activity
                    // shows as the no-wallet toast.
                    return answer.appendPath("none").appendPath("FAIL1").build();
                }
                // Six segments in the order the activity reads them; the test later finds the
                // first as the wallet name and the third as the encoded user key.
                for (String s : new String[] {"nt_user1", "SUCCESS", "wk_nt_user1", "nt_user1", "walletpw1", "1234"}) {
                    answer.appendPath(s);
                }
                return answer.build();
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * The other provider operations are not used here and return empty values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void tongTongInstalled() {
        // Registering under the activity's own authority makes its insert call reach this class,
        // as if the wallet app were installed.
        Robolectric.setupContentProvider(TongTongApp.class, TongTongActivity.AUTHORITY);
        // The country code is what turns the stored local number into the +82 form the provider
        // compares.
        SaveInfo.setCountryCode(app, "KR");
    }

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    private void link(String phone) {
        SaveInfo.setPhonenum(app, phone);
        Robolectric.buildActivity(TongTongActivity.class).setup().get()
                .findViewById(R.id.ll_tongtong_btn2).performClick();
    }

    @Test
    public void linkingStoresTheWalletAndItsAddress() throws Exception {
        link("010-1234-5678");
        // The address arrives after the provider's answer, so the test waits until it is
        // non-empty; app is returned only to give idleUntil a non-null result.
        idleUntil(() -> SaveInfo.get_wallet_ttcoin_addr(app).isEmpty() ? null : app);
        assertEquals("0xA100000000000000000000000000000000000001", SaveInfo.get_wallet_ttcoin_addr(app));
        assertEquals("nt_user1", SaveInfo.get_wallet_name(app));
        assertEquals("wk_nt_user1", SaveInfo.get_wallet_encodeUserKey(app));
    }

    @Test
    public void aNumberWithoutAWalletIsToldToMakeOne() {
        link("01099998888");
        // No wait is needed because the failure toast is shown at once, and the address stays
        // empty.
        assertEquals("지갑이 미생성되었습니다. 통통지갑을 먼저 만드세요.", ShadowToast.getTextOfLatestToast());
        assertEquals("", SaveInfo.get_wallet_ttcoin_addr(app));
    }
}
