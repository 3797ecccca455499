/*
 * Smoke run that seeds the shared test backend from a file, starts the chosen screen and prints
 * its visible view tree. settle gives the app's network answers time to arrive, and print walks
 * the views depth first.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mjm.earnmoney.everycash.R;
import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start (./start): opens a launcher activity under Robolectric and prints each shown view's id and text.
 * With start.email, that user is logged in ("Check" prefs) and the app starts twice: the first start fetches and
 * keeps the user's details, as after a login; the second is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "AppsActivity");
        TestBackend.start(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json"))));
        // The simple name from start.activity must name an Activity in the Everycash package;
        // otherwise forName or asSubclass throws and the run fails.
        Class<? extends Activity> type = Class.forName("com.galmenia.aio.Everycash." + name).asSubclass(Activity.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registering media info for the raw cc resource means Robolectric's shadow media player
        // has a known clip to play from it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mjm.earnmoney.everycash/" + R.raw.cc),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        String email = System.getProperty("start.email", "");
        // An empty start.email skips the login and the warm-up start.
        if (!email.isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Check", 0).edit()
                    .putBoolean("isLoggedIn", true).putString("email", email).commit();
            Robolectric.buildActivity(type).setup();
            settle();
        }
        Activity activity = Robolectric.buildActivity(type).setup().get();
        settle();
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView());
    }

    /** Lets the app's requests come back: two seconds of the main looper. */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms make two seconds. The sleep lets background threads answer in real
        // time, and idleFor runs the main looper's posted work for the same span.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Ids whose top byte is 0x7f come from the app's own resources and print by entry name;
        // other views print as "-" and only when they have text.
        boolean named = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (named || !text.isEmpty()) {
            System.out.println((named ? view.getResources().getResourceEntryName(view.getId()) : "-") + "  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
