/*
 * Exercises the earning and redeeming screens: spin wheel, rewarded video, UPI withdrawal and
 * invite sharing. The "hold" prefs carry the local balance as coins and lifetime earning as lte,
 * and each test checks how a screen changes them. The withdrawal test also checks the backend
 * record. setUp seeds the same 1500 and 2500 both in the backend and in hold, plus name and email
 * in the "user" prefs.
 */
package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.galmenia.aio.Everycash.Earnings.SpinWheelActivity;
import com.mjm.earnmoney.everycash.R;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.TestBackend;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EarnScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Local balance store: coins is the spendable balance and lte the lifetime total.
     */
    private final SharedPreferences hold = app.getSharedPreferences("hold", Context.MODE_PRIVATE);
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start("{\"users\":[{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\",\"coins\":1500,\"lifeTimeEarning\":2500}]}");
        // apply updates the in-memory prefs at once, so activities built afterwards read 1500 and
        // 2500.
        hold.edit().putInt("coins", 1500).putInt("lte", 2500).apply();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("name", "Asha Rao").putString("email", "asha@example.com").apply();
    }

    @Test
    public void spinCreditsARandomRewardInItsRange() {
        Activity screen = Robolectric.buildActivity(SpinWheelActivity.class, new Intent(app, SpinWheelActivity.class)).setup().get();
        screen.findViewById(R.id.collect).performClick();
        // The reward is the rise over the seeded 1500. For example, a balance of 1517 means won is
        // 17.
        int won = hold.getInt("coins", 0) - 1500;
        // The random reward must fall within 10 to 29 inclusive.
        assertTrue("won " + won, won >= 10 && won <= 29);
        // Lifetime earning must rise by exactly the same amount.
        assertEquals(2500 + won, hold.getInt("lte", 0));
    }

    @Test
    public void aCompletedRewardedVideoCredits25() {
        // Initializes the ads SDK before building the screen. A collected video must add 25 to
        // both values: coins go from 1500 to 1525 and lte from 2500 to 2525.
        UnityAds.initialize(app, "game", false);
        Activity screen = Robolectric.buildActivity(WatchVideoActivity.class, new Intent(app, WatchVideoActivity.class)).setup().get();
        screen.findViewById(R.id.collect).performClick();
        assertEquals(1525, hold.getInt("coins", 0));
        assertEquals(2525, hold.getInt("lte", 0));
    }

    @Test
    public void withdrawRedeemsTheBalanceByUpi() {
        Activity withdraw = Robolectric.buildActivity(WithdrawActivity.class, new Intent(app, WithdrawActivity.class)).setup().get();
        assertEquals("1500", text(withdraw, R.id.totalCoins));
        withdraw.findViewById(R.id.upi).performClick();
        // The intent the withdraw screen started is reused to build the redeem screen, so it gets
        // the same extras.
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        Activity redeem = Robolectric.buildActivity(ReedemUpiActivity.class, next).setup().get();
        redeem.findViewById(R.id.redeem).performClick();
        // Redeeming goes through the backend, so the test waits for the success toast.
        TestBackend.idleUntil(() -> "Redeemed Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Redeeming empties the balance to 0 but leaves lifetime earning at 2500, on the backend
        // and in hold alike. The -1 default makes a missing coins field fail.
        assertEquals(0, backend.user("email", "asha@example.com").optInt("coins", -1));
        assertEquals(2500, backend.user("email", "asha@example.com").optInt("lifeTimeEarning"));
        assertEquals(0, hold.getInt("coins", -1));
        assertEquals(2500, hold.getInt("lte", 0));
        assertEquals("0", text(redeem, R.id.totalCoins));
    }

    @Test
    public void inviteSharesTheReferCode() {
        Activity invite = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent(app, InviteFriendsActivity.class).putExtra("referLink", "ASHA01")).setup().get();
        assertEquals("ASHA01", text(invite, R.id.referLink));
        invite.findViewById(R.id.share).performClick();
        // The started intent is a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the shared text is checked: it must finish with the code passed in as
        // referLink.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("REFER CODE => ASHA01"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
