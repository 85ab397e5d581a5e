/*
 * Checks the wallet screen against the server's answers for one linked wallet user, and checks one
 * row of the coin history adapter. The wallet key and name are stored through SaveInfo before the
 * screen is built, since it is started with a bare intent.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.MyCoinAdapter;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The TongTong wallet screen, started by intent (it reads no extras) for a linked wallet user. */
@RunWith(AppTestRunner.class)
public class MyCoinActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void showsTheWalletsBalanceAndItsWonValue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SaveInfo.set_wallet_encodeUserKey(app, "wk_nt_user1");
        SaveInfo.set_wallet_name(app, "nt_user1");
        Activity activity = Robolectric.buildActivity(MyCoinActivity.class, new Intent(app, MyCoinActivity.class)).setup().get();
        TextView count = activity.findViewById(R.id.tv_ttcoin_cnt);
        // The count text stays empty until the balance answer arrives. A non-empty text marks that
        // the screen has filled its fields.
        idleUntil(() -> count.getText().length() > 0 ? count : null);
        assertEquals("100.00000", count.getText().toString());
        assertEquals("12.5", ((TextView) activity.findViewById(R.id.tv_ttcoin_price)).getText().toString());
        // The won value is the balance times the price: 100 × 12.5 = 1,250. Both the KRW field and
        // the total field show it with a thousands separator.
        assertEquals("1,250 KRW", ((TextView) activity.findViewById(R.id.tv_ttcoin_won)).getText().toString());
        assertEquals("1,250 원", ((TextView) activity.findViewById(R.id.tv_totalwon)).getText().toString());
        // The screen also writes the balance it received back into SaveInfo, in the same
        // five-decimal form.
        assertEquals("100.00000", SaveInfo.get_wallet_ttcoin_balance(app));
    }

    @Test
    public void aCoinRowShowsItsAmountNotItsCoinType() {
        Application app = RuntimeEnvironment.getApplication();
        MyCoinAdapter adapter = new MyCoinAdapter(app);
        // The amount is the third argument and the coin type the fourth. The row's tv_contents3
        // field must show the amount.
        adapter.addItem("2026-12-18", "보냄", "10.50000", "TTCOIN");
        // A null convert view makes the adapter build a fresh row. The FrameLayout serves only as
        // the parent passed in.
        TextView amount = adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.tv_contents3);
        assertEquals("10.50000", amount.getText().toString());
    }
}
