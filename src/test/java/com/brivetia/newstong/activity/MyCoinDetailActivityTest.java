/*
 * Sends coins from one wallet user to another through the PIN screen, then checks the trade list
 * each side sees. user stores one user's login and wallet settings and reports the wallet address
 * to the server, so later lookups can tie addresses to users. transfer runs as user 1, enters the
 * PIN directly and returns the tx id from the PIN screen's result. open starts the detail screen
 * and waits until its list has a MyCoinTradeAdapter. The second test switches the stored settings
 * to user 2 after the transfer, so the same transfer is read from the receiving side.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.MyCoinTradeAdapter;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The TTCOIN trade list after a transfer behind the wallet PIN, as MyCoinActivity opens it. */
@RunWith(AppTestRunner.class)
public class MyCoinDetailActivityTest {

    /**
     * FROM is user 1's wallet address and TO is user 2's. The transfer always goes from FROM to
     * TO.
     */
    private static final String FROM = "0xA100000000000000000000000000000000000001";
    private static final String TO = "0xB200000000000000000000000000000000000002";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** Logs in the user n with wallet n and reports its address to the news server, as the app does. */
    private void user(int n, String address) throws Exception {
        SaveInfo.setUser_Id(app, "nt_user" + n);
        SaveInfo.set_wallet_encodeUserKey(app, "wk_nt_user" + n);
        SaveInfo.set_wallet_name(app, "nt_user" + n);
        SaveInfo.set_wallet_password(app, "walletpw" + n);
        // Every user gets PIN 1234, which is the code transfer enters.
        SaveInfo.set_wallet_pincode(app, "1234");
        SaveInfo.set_wallet_ttcoin_addr(app, address);
        // execute runs the call synchronously, so the server knows the address before any screen
        // starts.
        PassTong_RestfulAdapter.getInstance().getUserinfoAddress("nt_user" + n, address).execute();
    }

    /** User 1 sends 15 coins to user 2 with the right PIN; the transfer's tx id. */
    private String transfer() throws Exception {
        user(1, FROM);
        // Only the slot-3 pair carries the transfer. The slot-7 pair is given an empty address and
        // a zero amount.
        Intent intent = new Intent(app, WalletSecurityPasswordActivity.class)
                .putExtra("toAddress7", "").putExtra("amount7", "0.0")
                .putExtra("toAddress3", TO).putExtra("amount3", "15.00000");
        WalletSecurityPasswordActivity pin =
                Robolectric.buildActivity(WalletSecurityPasswordActivity.class, intent).setup().get();
        // onPinCode is called directly with the stored PIN instead of typing digits on the pad.
        pin.onPinCode("1234");
        // The PIN screen finishes once the transfer answer arrives. Its result intent then holds
        // the tx id.
        idleUntil(() -> pin.isFinishing() ? pin : null);
        return shadowOf(pin).getResultIntent().getStringExtra("tx_id");
    }

    private MyCoinDetailActivity open() throws Exception {
        MyCoinDetailActivity activity = Robolectric.buildActivity(MyCoinDetailActivity.class,
                new Intent(app, MyCoinDetailActivity.class)).setup().get();
        // The adapter is set only when the trade list answer arrives, so its type marks that the
        // list has loaded.
        idleUntil(() -> list(activity).getAdapter() instanceof MyCoinTradeAdapter ? activity : null);
        return activity;
    }

    private static ListView list(MyCoinDetailActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theSentTransferIsListedWithItsAmount() throws Exception {
        String txId = transfer();
        MyCoinDetailActivity activity = open();
        // 85.00000 is user 1's balance after the 15.00000 sent.
        assertEquals("85.00000", text(activity.getWindow().getDecorView(), R.id.tv_ttcoin_cnt));
        ListView list = list(activity);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The sender's row shows the amount as negative, with the send label and the same tx id
        // the PIN screen returned.
        assertEquals("-15.00000", text(row, R.id.tv_account));
        assertEquals("보내기", text(row, R.id.tv_method));
        assertEquals(txId, text(row, R.id.tv_txid));
    }

    @Test
    public void theReceiverSeesItReceivedAndTheSendFilterLeavesNone() throws Exception {
        transfer();
        // Switching the stored settings to user 2 makes the next screen read TO's history. There
        // the same transfer appears as positive.
        user(2, TO);
        MyCoinDetailActivity activity = open();
        ListView list = list(activity);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("+15.00000", text(row, R.id.tv_account));
        assertEquals("받기", text(row, R.id.tv_method));

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The current adapter is kept so the wait below can tell when the search has replaced it
        // with a new one.
        Object before = list.getAdapter();
        activity.findViewById(R.id.ll_search).performClick();
        idleUntil(() -> list.getAdapter() != before ? list : null);
        // User 2 only received coins, so the send filter leaves no rows and the empty-list view is
        // shown.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nolist).getVisibility());
    }
}
