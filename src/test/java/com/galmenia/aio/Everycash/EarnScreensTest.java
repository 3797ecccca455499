package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.galmenia.aio.Everycash.Earnings.OpenReward;
import com.galmenia.aio.Everycash.Earnings.Receivers.NotificationReceiver;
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
    private final SharedPreferences hold = app.getSharedPreferences("hold", Context.MODE_PRIVATE);
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start("{\"users\":[{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\",\"coins\":1500,\"lifeTimeEarning\":2500}]}");
        hold.edit().putInt("coins", 1500).putInt("lte", 2500).apply();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("name", "Asha Rao").putString("email", "asha@example.com").apply();
    }

    @Test
    public void rewardTileShowsItsNotesAndCollectCreditsOnce() {
        Intent intent = new Intent(app, OpenReward.class);
        intent.putExtra("note1", "Open Reward every 1 hour to win 100 coins");
        intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins");
        intent.putExtra("winningCoins", 10);
        intent.putExtra("titleName", "Open Reward");
        Activity screen = Robolectric.buildActivity(OpenReward.class, intent).setup().get();
        assertEquals("Open Reward", text(screen, R.id.titleName));
        assertEquals("Open Reward every 1 hour to win 100 coins", text(screen, R.id.note1));
        assertEquals("1500", text(screen, R.id.totalCoins));
        screen.findViewById(R.id.collect).performClick();
        screen.findViewById(R.id.collect).performClick();
        assertEquals(1510, hold.getInt("coins", 0));
        assertEquals(2510, hold.getInt("lte", 0));
        assertEquals("1510", text(screen, R.id.totalCoins));
    }

    @Test
    public void spinCreditsARandomRewardInItsRange() {
        Activity screen = Robolectric.buildActivity(SpinWheelActivity.class, new Intent(app, SpinWheelActivity.class)).setup().get();
        screen.findViewById(R.id.collect).performClick();
        int won = hold.getInt("coins", 0) - 1500;
        assertTrue("won " + won, won >= 10 && won <= 29);
        assertEquals(2500 + won, hold.getInt("lte", 0));
    }

    @Test
    public void aCompletedRewardedVideoCredits25() {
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
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        Activity redeem = Robolectric.buildActivity(ReedemUpiActivity.class, next).setup().get();
        redeem.findViewById(R.id.redeem).performClick();
        TestBackend.idleUntil(() -> "Redeemed Successfully".equals(ShadowToast.getTextOfLatestToast()));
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
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("REFER CODE => ASHA01"));
    }

    @Test
    public void theReminderIsPostedAndOpensHome() {
        new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.reminder_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(1, manager.getNotificationChannels().size());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
