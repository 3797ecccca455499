/*
 * Checks the two kinds of tiles on AppsActivity. Some open a dedicated activity that loads a
 * partner site into a WebView, and others pin a home-screen shortcut on long press. Both tests are
 * table driven: each row pairs a tile's view id with what the tap or long press must produce. A
 * third test covers a launcher that cannot pin shortcuts.
 */
package com.galmenia.aio.Everycash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galmenia.aio.*;
import com.mjm.earnmoney.everycash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    /**
     * A new activity is built for every test method, since JUnit creates a fresh test instance per
     * method.
     */
    private final AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();

    @Test
    public void tapOpensThePartnerSite() {
        // Each row holds the tile id, the activity class the tap must start, and the URL that
        // activity's WebView must load.
        Object[][] tiles = {
                {R.id.food_panda, FoodPandaActivity.class, "https://www.foodpanda.com"},
                {R.id.goibibo, GoibiboActivity.class, "https://www.goibibo.com"},
                {R.id.gradeup, GradeupActivity.class, "https://gradeup.co"},
                {R.id.instagram, InstagramActivity.class, "https://www.instagram.com"},
                {R.id.magic_bricks, MagicBricksActivity.class, "https://www.magicbricks.com"},
                {R.id.pharmeasy, PharmeasyActivity.class, "https://pharmeasy.in"},
                {R.id.snapdeal, SnapdealActivity.class, "https://www.snapdeal.com"},
                {R.id.kabaddi, KabaddiActivity.class, "https://www.prokabaddi.com"},
                {R.id.mi_store, MiStoreActivity.class, "https://www.mi.com/in"},
                {R.id.myntra, MyntraActivity.class, "https://www.myntra.com"},
                {R.id.uber_eats, UberEatsActivity.class, "https://www.ubereats.com"},
                {R.id.yatra, YatraActivity.class, "https://www.yatra.com"},
        };
        for (Object[] tile : tiles) {
            activity.findViewById((int) tile[0]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each row sees only the start
            // caused by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            // The started activity is built from the captured intent so it receives the same
            // extras the app sent.
            Activity site = Robolectric.buildActivity(((Class<?>) tile[1]).asSubclass(Activity.class), started).setup().get();
            assertEquals(tile[2], shadowOf(firstWebView(site)).getLastLoadedUrl());
        }
    }

    @Test
    public void longPressPinsAShortcut() {
        // Each row holds the tile id, the shortcut id, the short label, the icon resource, and the
        // activity the shortcut's intent launches.
        Object[][] tiles = {
                {R.id.amazon, "#17", "Amazon", R.mipmap.amazon, AmazonActivity.class},
                {R.id.cred, "#757657634435", "Cred", R.mipmap.cred, CredActivity.class},
                {R.id.espn, "#42", "ESPN", R.mipmap.espn, espnActivity.class},
                {R.id.flipkart, "#4453753754444", "Flipkart", R.mipmap.flipkarts, FlipkartActivity.class},
                {R.id.jiva, "#76348770435", "Jiva", R.mipmap.jiva, JivaActivity.class},
                {R.id.mamaearth, "#111", "Mamaearth", R.mipmap.mamaearth, SugarActivity.class},
                {R.id.pinterest, "#8", "Pinterest", R.mipmap.pinterest, PinterestActivity.class},
                {R.id.pizza_hut, "#68", "Pizza Hut", R.mipmap.pizzahuts, PizzaHutActivity.class},
                {R.id.tata_cliq, "#30", "TataCliq", R.mipmap.tatacliqss, TataCLiQActivity.class},
                {R.id.themomsco, "#79", "Themomsco", R.mipmap.themomsco, ThemomscoActivity.class},
                {R.id.toi, "#54", "TOI", R.mipmap.toiss, TOIActivity.class},
                {R.id.zee_news, "#56", "Zee News", R.mipmap.zeenews, Indiactivity.class},
        };
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        for (Object[] tile : tiles) {
            // performLongClick returns true only when a long-click listener consumed the press.
            assertTrue(activity.findViewById((int) tile[0]).performLongClick());
            // Looks the shortcut up by id. get() fails the test if no pinned shortcut has that id.
            ShortcutInfo info = shortcuts.getPinnedShortcuts().stream()
                    .filter(s -> s.getId().equals(tile[1])).findFirst().get();
            assertEquals(tile[2], info.getShortLabel().toString());
            assertEquals((int) tile[3], info.getIcon().getResId());
            assertEquals(Intent.ACTION_MAIN, info.getIntent().getAction());
            assertEquals(((Class<?>) tile[4]).getName(), info.getIntent().getComponent().getClassName());
            // The confirmation toast repeats the shortcut's label.
            assertEquals(tile[2] + " Shortcut Icon Created on the Home Screen", ShadowToast.getTextOfLatestToast());
        }
        // The count must equal the number of rows, so each long press pinned exactly one shortcut
        // with its own id.
        assertEquals(tiles.length, shortcuts.getPinnedShortcuts().size());
    }

    @Test
    public void withoutPinSupportTheToastSaysSoAndNothingIsPinned() {
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // Simulates a launcher that refuses pin requests.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        activity.findViewById(R.id.amazon).performLongClick();
        assertEquals("Launcher icon support does not support on this Device OS", ShadowToast.getTextOfLatestToast());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
    }

    private static WebView firstWebView(Activity site) {
        // Assumes the site activity sets a WebView as its whole content, making it child 0 of
        // android.R.id.content.
        return (WebView) ((ViewGroup) site.findViewById(android.R.id.content)).getChildAt(0);
    }
}
