/*
 * Opens the wallet PIN screen with the extras the send-coin dialog passes, then tries a right and
 * a wrong PIN. Before each test, SaveInfo stores the wallet key, name, password and PIN 1234.
 * open() then starts the activity with an empty slot 7 and a 15-coin transfer in slot 3. The right
 * PIN finishes the activity with RESULT_OK, the amount and a 0x transaction id, and moves the
 * coins. The sender drops from 100 to 85 and the receiver rises to 35. A wrong PIN leaves the
 * sender at 100 and keeps the screen open.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.ResearchRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sending coins behind the wallet PIN, as the send-coin dialog opens it. */
@RunWith(AppTestRunner.class)
public class WalletSecurityPasswordActivityTest {

    /**
     * FROM is never passed to the activity. The test only reads its balance, which drops by the
     * transfer, so it is the address ResearchRoutes holds for the saved wallet.
     */
    private static final String FROM = "0xA100000000000000000000000000000000000001";
    private static final String TO = "0xB200000000000000000000000000000000000002";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void wallet() {
        SaveInfo.set_wallet_encodeUserKey(app, "wk_nt_user1");
        SaveInfo.set_wallet_name(app, "nt_user1");
        SaveInfo.set_wallet_password(app, "walletpw1");
        SaveInfo.set_wallet_pincode(app, "1234");
    }

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /**
     * Slot 7 carries an empty address and a zero amount, and slot 3 carries the real transfer of
     * 15.00000 to TO.
     */
    private WalletSecurityPasswordActivity open() {
        Intent intent = new Intent(app, WalletSecurityPasswordActivity.class)
                .putExtra("toAddress7", "").putExtra("amount7", "0.0")
                .putExtra("toAddress3", TO).putExtra("amount3", "15.00000");
        return Robolectric.buildActivity(WalletSecurityPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void theRightPinMovesTheCoins() throws Exception {
        WalletSecurityPasswordActivity activity = open();
        activity.onPinCode("1234");
        // Polls until the transfer's reply finishes the activity. The return value is unused, and
        // the asserts below check the outcome.
        idleUntil(() -> activity.isFinishing() ? activity : null);
        assertEquals("지급되었습니다", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("15.00000", result.getStringExtra("amount"));
        assertTrue(result.getStringExtra("tx_id").startsWith("0x"));
        // The sender starts at 100 and 15 is sent, which gives 85.00000. The receiver ends at
        // 35.00000, which means it held 20 before the transfer.
        assertEquals("85.00000", ResearchRoutes.balance(FROM));
        assertEquals("35.00000", ResearchRoutes.balance(TO));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        WalletSecurityPasswordActivity activity = open();
        // The asserts follow without polling, so the wrong PIN must be refused before this call
        // returns.
        activity.onPinCode("9999");
        assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00000", ResearchRoutes.balance(FROM));
        assertTrue(!activity.isFinishing());
    }
}
