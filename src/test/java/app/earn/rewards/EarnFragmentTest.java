/*
 * Drives EarnFragment through HomeActivity against the shared test backend. open and openSeeded
 * seed the user, mark them logged in, build the activity and wait for its lifetime earning; the
 * helpers read started intents, toasts, views and preferences. Preferences survive across opens
 * within one test, so later steps build on what earlier ones stored, such as the "hold" totals.
 */
package app.earn.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ayetstudios.publishersdk.OfferwallActivity;
import com.galmenia.aio.Everycash.*;
import com.galmenia.aio.Everycash.Earnings.*;
import com.mjm.earnmoney.everycash.R;
import com.pollfish.main.PollFish;
import com.squareup.picasso.PicassoProvider;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import ai.bitlabs.sdk.Settings;
import ai.bitlabs.sdk.WebActivity;
import app.TestBackend;
import backend.Backend;

/** The earn screen as HomeActivity shows it to a logged-in user, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class EarnFragmentTest {
    /**
     * These pages are shared by several tiles and are compared with the data of the started
     * intents.
     */
    private static final String QUREKA = "https://327.win.qureka.com/";
    private static final String ATME = "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn";
    private static final String GAMEZOP = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * openSeeded sets these to the newest HomeActivity and its container fragment, and every open
     * replaces them.
     */
    private Backend backend;
    private ActivityController<HomeActivity> controller;
    private EarnFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Starts or reseeds the shared backend with the default user at an lte of 2500 and no
        // banners.
        backend = TestBackend.start(seed(2500, "{}"));
        // Registering the provider initialises Picasso, which needs a context before the screen
        // loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mjm.earnmoney.everycash/" + R.raw.cc),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // This clears any flags file that flags() left from an earlier test, so flags apply only
        // to the test that sets them.
        System.clearProperty("firebase.database.file");
        // offerWallAndSurveysOpenForAUserWithAnId waits for this to become true, so each test
        // starts with it false.
        Settings.current.c = false;
    }

    /**
     * One user with 1500 coins and the given lifetime earning. banners is spliced in raw, so it
     * must itself be valid JSON such as "{}".
     */
    private static String seed(int lte, String banners) {
        return "{\"users\":[{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\",\"password\":\"pw\",\"coins\":1500,"
                + "\"uid\":\"u1\",\"lifeTimeEarning\":" + lte + ",\"loginCount\":1,\"disabled\":0,\"referred\":0,"
                + "\"date\":\"01-12-2026\",\"time\":\"10:00\",\"referredBy\":\"-\",\"token\":\"-\",\"referralCode\":\"ASHA01\"}],"
                + "\"banners\":" + banners + ",\"bitlabs\":{\"color_dark\":\"#0D47A1\"}}";
    }

    /** Starts the app for the logged-in user, whom the backend has with that lte; a returning user is kept on the device. */
    private void open(int lte, boolean returning) throws Exception {
        backend.seed(seed(lte, "{}"));
        openSeeded(lte, returning);
    }

    private void openSeeded(int lte, boolean returning) {
        // The logged-in flag and email make HomeActivity show EarnFragment instead of the login
        // fragment.
        prefs("Check").edit().putBoolean("isLoggedIn", true).putString("email", "asha@example.com").commit();
        // A returning user already has details in "user"; a new one has to get them from the
        // backend.
        if (returning) {
            prefs("user").edit().putString("name", "Asha Rao").putString("uid", "u1").putInt("lte", lte)
                    .putString("referralCode", "ASHA01").commit();
        }
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        fragment = (EarnFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits until the fragment reports this lte, and fails after 10 s. For a new user this
        // means the backend's answer has been applied.
        TestBackend.idleUntil(() -> fragment.getLifetimeEarning() == lte);
    }

    private void flags(String json) throws Exception {
        // The file is fresh for each call, and screens opened afterwards read the flags from it.
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes());
        System.setProperty("firebase.database.file", file.getPath());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
    }

    /**
     * Takes the next started-activity intent the shadow application recorded, or null when none is
     * left; each call consumes one.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * One intent is consumed even when it does not match, so a wrong start cannot satisfy a later
     * check.
     */
    private static boolean opened(Class<?> screen) {
        Intent started = next();
        return started != null && started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName());
    }

    private String coinsText() {
        return ((TextView) view(R.id.totalCoins)).getText().toString();
    }

    @Test
    public void loggedInUserGetsTheirDetailsAndCoins() throws Exception {
        // A new user: the start fetches the details and stores name, uid, coins and referral code
        // in "user".
        open(2500, false);
        SharedPreferences user = prefs("user");
        assertEquals("Asha Rao", user.getString("name", null));
        assertEquals("u1", user.getString("uid", null));
        assertEquals(1500, user.getInt("coins", 0));
        assertEquals("ASHA01", user.getString("referralCode", null));
        assertEquals("1500", coinsText());
        // A second start without reseeding shows the stored name and the same 1500.
        openSeeded(2500, false);
        assertEquals("Asha Rao", ((TextView) view(R.id.name)).getText().toString());
        assertEquals("1500", coinsText());
    }

    @Test
    public void firstRunCopiesTheCoinsToHoldLaterRunsKeepHold() throws Exception {
        open(2500, false);
        // The first run copies the backend's 1500 coins and 2500 lte into "hold".
        assertEquals(1500, prefs("hold").getInt("coins", 0));
        assertEquals(2500, prefs("hold").getInt("lte", 0));
        // Later runs keep "hold" as it is even though the backend still says 1500, so the screen
        // shows the held 42.
        prefs("hold").edit().putInt("coins", 42).putInt("lte", 2600).commit();
        openSeeded(2500, false);
        assertEquals(42, prefs("hold").getInt("coins", 0));
        assertEquals(2600, prefs("hold").getInt("lte", 0));
        assertEquals("42", coinsText());
    }

    @Test
    public void rewardTilesOpenTheirScreenWithTitleNotesAndCoins() throws Exception {
        open(2500, true);
        // Each row holds the tile id, the screen class, the title and the inclusive range
        // winningCoins must fall in. Equal bounds such as 10 and 10 mean a fixed amount, while 10
        // to 29 and 5 to 14 allow random amounts.
        Object[][] tiles = {
                {R.id.open_rewards_layout, OpenReward.class, "Open Reward", 10, 10},
                {R.id.daily_bonus_layout, DailyBonus.class, "Daily Bonus", 20, 20},
                {R.id.everday_gifts_layout, EverydayGift.class, "EveryDay Gift", 10, 29},
                {R.id.super_cash_layout, SuperCash.class, "Super Cash", 5, 14},
                {R.id.top_coins_layout, TopCoins.class, "Top Coins", 10, 10},
                {R.id.watch_video_layouts, WatchVideo.class, "Watch Video", 25, 25},
                {R.id.suprise_gift_layouts, SupriseGift.class, "Suprise Gift", 15, 15},
                {R.id.winner_cash_layout, WinnerCash.class, "Winner Cash", 20, 20},
                {R.id.khajana, Khajana.class, "Khajana", 5, 5},
        };
        for (Object[] tile : tiles) {
            click((int) tile[0]);
            Intent started = next();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            assertEquals(tile[2], started.getStringExtra("titleName"));
            assertEquals("Tap on collect button to earn coins", started.getStringExtra("note2"));
            // Only note2 has fixed text; the other notes only have to be present.
            for (String note : new String[]{"note1", "note3", "note4", "note5"}) assertTrue(started.hasExtra(note));
            int coins = started.getIntExtra("winningCoins", -1);
            assertTrue(tile[2] + ": " + coins, coins >= (int) tile[3] && coins <= (int) tile[4]);
        }
        click(R.id.open_rewards_layout);
        // Builds OpenReward from the intent the tile started, the way the system would.
        RewardActivity screen = Robolectric.buildActivity(OpenReward.class, next()).setup().get();
        assertEquals("Open Reward", screen.<TextView>findViewById(R.id.titleName).getText().toString());
        assertEquals("Open Reward every 1 hour to win 100 coins", screen.<TextView>findViewById(R.id.note1).getText().toString());
        // The collected flag ignores the second click, so the totals become 1500 + 10 = 1510 coins
        // and 2500 + 10 = 2510 lte, not 1520.
        screen.collectButton.performClick();
        screen.collectButton.performClick();
        assertEquals(1510, prefs("hold").getInt("coins", 0));
        assertEquals(2510, prefs("hold").getInt("lte", 0));
        assertEquals("1510", screen.totalCoinsText.getText().toString());
        // These tiles only open a screen, so they are checked by class name alone.
        Object[][] others = {
                {R.id.spin_wheel_layout, SpinWheelActivity.class}, {R.id.free_cash_layout, FreeCashActivity.class},
                {R.id.open_gifts_layout, OpenGiftActivity.class}, {R.id.flip_card_layout, FlipCardActivity.class},
                {R.id.watch_video_layout, WatchVideoActivity.class}, {R.id.collect_rewards_layout, CollectReward.class},
                {R.id.settings, SettingActivityEC.class},
        };
        for (Object[] tile : others) {
            click((int) tile[0]);
            assertTrue(((Class<?>) tile[1]).getSimpleName(), opened((Class<?>) tile[1]));
        }
    }

    @Test
    public void lifetimeEarningGates() throws Exception {
        // Values sit on each side of the 800, 1100 and 2100 gates. The gates are strict, so
        // exactly 800 stays locked and 801 unlocks.
        for (int lte : new int[]{800, 801, 1100, 1101, 2100, 2101}) {
            open(lte, true);
            click(R.id.withdraw_layout);
            assertEquals(lte > 800, opened(WithdrawActivity.class));
            if (lte <= 800) assertEquals("Not Available Now", ShadowToast.getTextOfLatestToast());
            click(R.id.invite_friends_layout);
            Intent invite = next();
            if (lte > 800) {
                assertEquals(InviteFriendsActivity.class.getName(), invite.getComponent().getClassName());
                assertEquals("ASHA01", invite.getStringExtra("referLink"));
            } else {
                assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
                Intent share = invite.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("REFER CODE => ASHA01"));
            }
            click(R.id.adgem);
            assertEquals(lte > 1100, opened(OfferwallActivity.class));
            // The adgem click must not leave its dialog showing, whether or not the offer wall
            // opened.
            assertFalse(fragment.adgemDialog.isShowing());
            // Above 1100 the banner view quiz1 is visible too.
            assertEquals(lte > 1100, view(R.id.quiz1).getVisibility() == View.VISIBLE);
            click(R.id.tasks_c);
            assertEquals(lte > 2100, opened(OfferActivity.class));
            if (lte <= 2100) assertEquals("Tasks not available.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void flagsHideOrSwitchWhatTheyName() throws Exception {
        // Hides withdraw, invite, banner, game, task and Offers at an lte of 2500, which would
        // otherwise unlock them all.
        flags("{\"Hides\":{\"invite\":{\"isHidden\":true},\"withdraw\":{\"isHidden\":true},\"banner\":{\"isHidden\":true},"
                + "\"game\":{\"isHidden\":true},\"task\":{\"isHidden\":true}},\"Offers\":{\"isHidden\":true}}");
        open(2500, true);
        click(R.id.withdraw_layout);
        assertEquals("Not Available Now", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        click(R.id.invite_friends_layout);
        // A hidden invite falls back to the share chooser, just like a locked one.
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        click(R.id.tasks_c);
        // The Offers flag gives a toast that differs from the lte gate's "Tasks not available.".
        assertEquals("Offer Not Available", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        for (int id : new int[]{R.id.quiz1, R.id.game_layout, R.id.task_layout}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        // A flags file that sets only these three to not hidden shows the three views again.
        flags("{\"Hides\":{\"banner\":{\"isHidden\":false},\"game\":{\"isHidden\":false},\"task\":{\"isHidden\":false}}}");
        open(2500, true);
        for (int id : new int[]{R.id.quiz1, R.id.game_layout, R.id.task_layout}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
    }

    @Test
    public void partnerLinksOpenTheirPage() throws Exception {
        open(2500, true);
        // Several ids share a page, so each row pins the exact page its click must view.
        Object[][] links = {
                {R.id.l1, QUREKA}, {R.id.l2, GAMEZOP}, {R.id.l3, ATME}, {R.id.l4, "https://327.win.predchamp.com/"},
                {R.id.l5, GAMEZOP}, {R.id.l6, "https://quizzop.com/?id=YOUR_QUIZZOP_ID"}, {R.id.l7, "http://66.go.mglgamez.com/"},
                {R.id.l8, "https://play204.atmequiz.com/start"}, {R.id.qurekas, QUREKA}, {R.id.game_pad, GAMEZOP},
                {R.id.qureka_gif, QUREKA},
        };
        for (Object[] link : links) {
            click((int) link[0]);
            Intent page = next();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(link[1], page.getDataString());
        }
    }

    /** Back from a partner page after that long away: the stored leave time is moved back by it. */
    private void away(int seconds) {
        controller.pause();
        SharedPreferences time = prefs("QurekaQuizTime");
        // Shifting the stored time back by seconds * 1000 ms while paused makes resume see that
        // much time away without waiting; the long literal keeps the product in long arithmetic.
        time.edit().putLong("time", time.getLong("time", 0) - seconds * 1000L).commit();
        controller.resume();
    }

    @Test
    public void timeAwayOnAPartnerPageEarnsByBand() throws Exception {
        open(2500, true);
        // Each pair is seconds away and coins earned: under 90 earns 0, 90 to 179 earns 100, 180
        // to 299 earns 250, and 300 or more earns 500. The 89/90, 179/180 and 299/300 pairs pin
        // the edges.
        int[][] bands = {{89, 0}, {90, 100}, {179, 100}, {180, 250}, {299, 250}, {300, 500}};
        for (int[] band : bands) {
            int before = prefs("hold").getInt("coins", 0);
            int lte = prefs("hold").getInt("lte", 0);
            click(R.id.l1);
            // Drops the page intent so it cannot be mistaken for a later one.
            next();
            away(band[0]);
            assertEquals(band[0] + " s", before + band[1], prefs("hold").getInt("coins", 0));
            assertEquals(lte + band[1], prefs("hold").getInt("lte", 0));
            assertEquals(String.valueOf(before + band[1]), coinsText());
        }
        // With no partner click first, an hour away earns nothing: the total stays 1500 + 1200 =
        // 2700.
        away(3600);
        assertEquals(1500 + 100 + 100 + 250 + 250 + 500, prefs("hold").getInt("coins", 0));
    }

    @Test
    public void closedSurveySaysSoCompletedOneEarns500Once() throws Exception {
        open(2500, true);
        click(R.id.pollfish);
        // A closed survey only toasts "Closed", and the coins stay at 1500.
        PollFish.userDoes(PollFish.UserAction.CLOSE);
        assertEquals("Closed", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, prefs("hold").getInt("coins", 0));
        click(R.id.pollfish);
        // Completing adds 500: coins go from 1500 to 2000 and lte from 2500 to 3000.
        PollFish.userDoes(PollFish.UserAction.COMPLETE);
        assertEquals(2000, prefs("hold").getInt("coins", 0));
        assertEquals(3000, prefs("hold").getInt("lte", 0));
        assertEquals("2000", coinsText());
        // A second completion is refused with "Not Available" and adds nothing.
        click(R.id.pollfish);
        PollFish.userDoes(PollFish.UserAction.COMPLETE);
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, prefs("hold").getInt("coins", 0));
    }

    @Test
    public void offerWallAndSurveysOpenForAUserWithAnId() throws Exception {
        // A returning user already has uid u1 stored, and both entries use it.
        open(2500, true);
        click(R.id.ayt);
        Intent wall = next();
        assertEquals(OfferwallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("Everycash2", wall.getStringExtra("placement"));
        // The surveys click comes only after Settings.current.c is true and Settings.current.d is
        // non-null.
        TestBackend.idleUntil(() -> Settings.current.c && Settings.current.d != null);
        click(R.id.qurekaRelativeLayout);
        Intent surveys = next();
        assertEquals(WebActivity.class.getName(), surveys.getComponent().getClassName());
        assertEquals("u1", surveys.getStringExtra("user_id"));
        // This colour comes from the seed's bitlabs entry.
        assertEquals("#0D47A1", surveys.getStringExtra("color_dark"));
    }

    @Test
    public void withoutAUserIdYetOfferWallAndSurveysAreNotAvailable() throws Exception {
        // A new user has no stored uid when the screen starts, so both entries answer "Not
        // Available" and start nothing.
        open(2500, false);
        click(R.id.ayt);
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
        // Resetting means the second check cannot pass on the first click's toast.
        ShadowToast.reset();
        click(R.id.qurekaRelativeLayout);
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void bannerAnswers() throws Exception {
        String link = "https://partner.example/offer";
        // Three backend answers: a visible banner whose image is on the test server, a hidden
        // banner, and no banner at all.
        String[] answers = {
                "{\"1\":{\"imageLink\":\"" + backend.url() + "banner.png\",\"link\":\"" + link + "\",\"isVisible\":\"YES\"}}",
                "{\"1\":{\"imageLink\":\"-\",\"link\":\"" + link + "\",\"isVisible\":\"NO\"}}",
                "{}",
        };
        for (String banners : answers) {
            backend.seed(seed(2500, banners));
            openSeeded(2500, true);
            View banner = view(R.id.quiz1);
            // Waits until a click listener is attached, then expects an image to be shown in every
            // case.
            TestBackend.idleUntil(banner::hasOnClickListeners);
            assertTrue(((android.widget.ImageView) banner).getDrawable() != null);
            banner.performClick();
            String page = next().getDataString();
            // Only a visible banner opens its own link. Otherwise the click must open one of three
            // fixed pages, the first being the QUREKA constant without its trailing slash.
            if (banners.contains("YES")) assertEquals(link, page);
            else assertTrue(page, Arrays.asList(QUREKA.replace(".com/", ".com"), ATME, GAMEZOP).contains(page));
            // Each round waits until the backend's click count for banner 1 reads exactly 1.
            TestBackend.idleUntil(() -> backend.bannerClicks.getOrDefault("1", 0) == 1);
        }
    }

    @Test
    public void firstStartSetsAReminderEvery15MinutesThatPostsANotificationOpeningHome() throws Exception {
        open(2500, true);
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 15 * 60 * 1000 = 900000 ms between reminders.
        assertEquals(15 * 60 * 1000, alarm.getIntervalMs());
        // Firing the alarm's pending intent and idling delivers the broadcast, which
        // NotificationReceiver turns into the reminder notification checked below.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(fragment.getString(R.string.reminder_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // With the first alarm cancelled, a later start must not schedule another, so only the
        // first start sets the reminder.
        RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class).cancel(alarm.operation);
        open(2500, true);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void afterAnAdTheHomeScreenLoadsTheNextVideo() throws Exception {
        open(2500, true);
        assertTrue(UnityAds.isReady("video"));
        // The placement must be ready again right after the show returns.
        UnityAds.show(controller.get(), "video");
        assertTrue(UnityAds.isReady("video"));
    }
}
