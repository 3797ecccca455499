/*
 * Tests the flip-card screen. Flipping a card credits its random reward to the "hold" prefs and
 * locks the card until an end time kept in "TimePrefs". Two banner slots show server banners,
 * built-in banners or nothing, depending on lifetime earning and a hidden flag. Card views are
 * found through id() by names built from a prefix and the card number, so a renamed layout id
 * breaks lookups at run time, not compile time. Banner tests watch backend.bannerClicks for the
 * report each click sends. The firebase.database.file property, set only by the hidden-flag test,
 * is cleared before and after each test so its file never reaches another test.
 */
package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mjm.earnmoney.everycash.R;
import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.TestBackend;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FlipCardActivityTest {
    /**
     * Resource ids of the built-in banners. A drawable not created from one of these must have
     * come from the server.
     */
    private static final List<Integer> BANNERS = Arrays.asList(R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c,
            R.mipmap.banner_d, R.mipmap.banner_e, R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h,
            R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l, R.mipmap.banner_m);
    /**
     * Links the first slot's built-in banner may open.
     */
    private static final List<String> PARTNERS = Arrays.asList("https://327.win.qureka.com",
            "http://www.atmegame.com/?utm_source=demoapp&utm_medium=demoapp", "https://www.gamezop.com/?id=YOUR_PARTNER_ID");

    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // An empty banners map means there are no server banners, so the slots fall back to
        // built-in ones.
        backend = TestBackend.start("{\"banners\": {}}");
        System.clearProperty("firebase.database.file");
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Seeds the local balance at 100 coins and 500 lifetime.
        prefs("hold").edit().putInt("coins", 100).putInt("lte", 500).apply();
    }

    @After
    public void tearDown() {
        System.clearProperty("firebase.database.file");
    }

    @Test
    public void flipCreditsTheCardsCoinsToHoldAndLocksTheCard() {
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        assertEquals("100", text(activity, R.id.totalCoins));

        // Card 1's reward, read back from its point label, must be between 1 and 29.
        int first = flip(activity, 1);
        assertTrue(first >= 1 && first <= 29);
        assertEquals(100 + first, prefs("hold").getInt("coins", 0));
        assertEquals(500 + first, prefs("hold").getInt("lte", 0));
        // The balance label must update together with the prefs.
        assertEquals("" + (100 + first), text(activity, R.id.totalCoins));

        // A second click on the flipped card must not credit again.
        activity.findViewById(R.id.e1).performClick();
        assertEquals(100 + first, prefs("hold").getInt("coins", 0));
    }

    @Test
    public void usedCardStaysUsedAcrossPauseAndStartUntilItsEndTime() {
        ActivityController<FlipCardActivity> controller = Robolectric.buildActivity(FlipCardActivity.class).setup();
        int reward = flip(controller.get(), 7);
        int coins = prefs("hold").getInt("coins", 0);

        // Pausing and stopping must cancel the screen's pending timers: after five idle seconds,
        // nothing is left scheduled.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // After restarting, the card must still show as used with the same reward.
        controller.start().resume();
        assertUsed(controller.get(), 7, reward);
        controller.pause().stop().destroy();

        // A brand-new activity must rebuild the same state from prefs, so the lock survives the
        // activity being destroyed.
        ActivityController<FlipCardActivity> again = Robolectric.buildActivity(FlipCardActivity.class).setup();
        assertUsed(again.get(), 7, reward);
        again.get().findViewById(R.id.e7).performClick();
        assertEquals(coins, prefs("hold").getInt("coins", 0));
        again.pause().stop().destroy();

        // The lock's end is stored as endTime7 and must lie 29 to 59 whole minutes ahead. For
        // example, 1,800,000 ms ahead divides to 30.
        long endTime = prefs("TimePrefs").getLong("endTime7", 0);
        long minutes = (endTime - System.currentTimeMillis()) / 60000;
        assertTrue(minutes >= 29 && minutes < 60);
        // Moving the end 1 ms into the past makes the next activity treat card 7 as fresh: its
        // label and cover are hidden and a new flip credits again.
        prefs("TimePrefs").edit().putLong("endTime7", System.currentTimeMillis() - 1).apply();

        FlipCardActivity later = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.point_7).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.c7).getVisibility());
        int next = flip(later, 7);
        assertEquals(coins + next, prefs("hold").getInt("coins", 0));
    }

    @Test
    public void serverBannersLoadThroughPicassoAndTheirClicksOpenTheLinkAndReport() throws Exception {
        // The server banners point at a local PNG through a file URI, so Picasso decodes a real
        // bitmap.
        String image = Paths.get("src/main/res/mipmap/banner_m.png").toAbsolutePath().toUri().toString();
        backend = TestBackend.start("{\"banners\": {"
                + "\"3\": {\"imageLink\": \"" + image + "\", \"link\": \"https://quiz.example.com/\", \"isVisible\": \"YES\"},"
                + "\"4\": {\"imageLink\": \"" + image + "\", \"link\": \"https://game.example.com/\", \"isVisible\": \"YES\"}}}");
        // 2001 is just over the 2000 lifetime threshold, so banners are shown. Note that this
        // value is read from the "user" prefs, not "hold".
        prefs("user").edit().putInt("lte", 2001).apply();
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();

        Object[][] banners = {{R.id.quiz_5, "https://quiz.example.com/", "3"}, {R.id.quiz_6, "https://game.example.com/", "4"}};
        for (Object[] banner : banners) {
            ImageView view = activity.findViewById((int) banner[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            // Waits until Picasso has set a bitmap not created from a built-in resource, showing
            // that the server image replaced any placeholder.
            TestBackend.idleUntil(() -> view.getDrawable() instanceof BitmapDrawable && !BANNERS.contains(resourceOf(view)));
            view.performClick();
            assertEquals(banner[1], shadowOf(activity).getNextStartedActivity().getDataString());
            // Each click must report the banner's key, "3" or "4", to the backend exactly once.
            TestBackend.idleUntil(() -> backend.bannerClicks.getOrDefault((String) banner[2], 0) == 1);
        }
    }

    @Test
    public void noBannerShowsABuiltInBannerThatOpensAPartner() {
        prefs("user").edit().putInt("lte", 2500).apply();
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        ImageView first = activity.findViewById(R.id.quiz_5), second = activity.findViewById(R.id.quiz_6);
        // Waiting for both click listeners lets the banner setup finish before the images are
        // checked.
        TestBackend.idleUntil(() -> first.hasOnClickListeners() && second.hasOnClickListeners());

        assertTrue(BANNERS.contains(resourceOf(first)));
        first.performClick();
        assertTrue(PARTNERS.contains(shadowOf(activity).getNextStartedActivity().getDataString()));
        TestBackend.idleUntil(() -> backend.bannerClicks.getOrDefault("3", 0) == 1);

        // The second slot must draw from the first seven built-ins and always open one fixed link.
        assertTrue(BANNERS.subList(0, 7).contains(resourceOf(second)));
        second.performClick();
        assertEquals("https://327.win.qureka.com/", shadowOf(activity).getNextStartedActivity().getDataString());
        TestBackend.idleUntil(() -> backend.bannerClicks.getOrDefault("4", 0) == 1);
    }

    @Test
    public void bannersNeedLifetimeOver2000AndTheBannerFlagHidesThem() throws Exception {
        // At exactly 2000, both slots must stay hidden, because the threshold is strictly greater
        // than 2000.
        prefs("user").edit().putInt("lte", 2000).apply();
        FlipCardActivity low = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, low.findViewById(R.id.quiz_5).getVisibility());
        assertEquals(View.GONE, low.findViewById(R.id.quiz_6).getVisibility());

        // A temp JSON file holds the hidden flag, and it is rewritten before each activity in the
        // loop.
        Path database = Files.createTempFile("database", ".json");
        System.setProperty("firebase.database.file", database.toString());
        prefs("user").edit().putInt("lte", 2001).apply();
        for (boolean hidden : new boolean[]{false, true}) {
            Files.write(database, ("{\"Hides\": {\"banner\": {\"isHidden\": " + hidden + "}}}").getBytes());
            FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
            ImageView first = activity.findViewById(R.id.quiz_5), second = activity.findViewById(R.id.quiz_6);
            TestBackend.idleUntil(() -> first.hasOnClickListeners() && second.hasOnClickListeners());
            int shown = hidden ? View.GONE : View.VISIBLE;
            assertEquals(shown, first.getVisibility());
            assertEquals(shown, second.getVisibility());
        }
    }

    @Test
    public void lostConnectionIsToldWithAToast() {
        FlipCardActivity activity = Robolectric.buildActivity(FlipCardActivity.class).setup().get();
        // With the default active network, a connectivity broadcast must produce no toast.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // Clearing the active network makes the next broadcast report the loss.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks card's flip view and parses the reward from its label: "+17" gives 17. Fails if the
     * label lacks the leading plus.
     */
    private int flip(FlipCardActivity activity, int card) {
        View flipView = activity.findViewById(id("e" + card));
        flipView.performClick();
        String points = text(activity, id("point" + card));
        assertTrue(points.startsWith("+"));
        return Integer.parseInt(points.substring(1));
    }

    /**
     * A used card shows its reward on point_N and its cover cN, hides imageN, and has flip_back_bg
     * as the background of hN.
     */
    private void assertUsed(FlipCardActivity activity, int card, int reward) {
        assertEquals(View.VISIBLE, activity.findViewById(id("point_" + card)).getVisibility());
        assertEquals("+" + reward, text(activity, id("point_" + card)));
        assertEquals(View.VISIBLE, activity.findViewById(id("c" + card)).getVisibility());
        assertEquals(View.GONE, activity.findViewById(id("image" + card)).getVisibility());
        assertEquals(R.drawable.flip_back_bg, resourceOf(activity.findViewById(id("h" + card)).getBackground()));
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name, so a misspelt id makes findViewById return
        // null.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static String text(FlipCardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int resourceOf(ImageView view) {
        return resourceOf(view.getDrawable());
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric records which resource a drawable was created from, which lets tests tell
        // built-in banners from downloaded ones.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
