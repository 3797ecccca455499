/*
 * Drives HomeActivity under Robolectric through email login, Google sign-up and email sign-up
 * against a TestBackend seeded with one user. Each outcome is checked in three places: the
 * fragment filling R.id.container, the flags in the "Check" shared preferences, and the user
 * records the backend holds. Every test starts from a fresh backend and activity built in setUp,
 * then acts through views and the referral bottom sheet. It waits with TestBackend.idleUntil until
 * the expected screen or toast appears, because a click alone does not finish the exchange. Google
 * flows need a device account of type com.google, which googleSheet adds before it clicks.
 */
package app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galmenia.aio.Everycash.HomeActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mjm.earnmoney.everycash.R;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import app.TestBackend;
import app.earn.rewards.EarnFragment;
import backend.Backend;

/** Login and sign-up, from HomeActivity through the login and sign-up screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginSignUpTest {
    /**
     * One existing user with a known password, referral code ASHA01 and a referred count of 2. The
     * referral test expects that count to become 3, and the duplicate-email test relies on this
     * email already being registered.
     */
    private static final String SEED = "{\"users\":[{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\",\"password\":\"secret1\","
            + "\"coins\":1500,\"uid\":\"u1\",\"lifeTimeEarning\":2500,\"loginCount\":3,\"disabled\":0,\"referred\":2,"
            + "\"date\":\"01-12-2026\",\"time\":\"10:00\",\"referredBy\":\"-\",\"token\":\"-\",\"referralCode\":\"ASHA01\"}]}";
    /**
     * Email of the device account the Google flows add. It is absent from SEED, so a successful
     * Google sign-up must create a new backend record for it.
     */
    private static final String NEW_EMAIL = "neha@gmail.com";

    /**
     * Handle returned by TestBackend.start. Tests read stored users through it and set its status
     * to force failing answers.
     */
    private Backend backend;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Starting from SEED in every test means each test sees the same single user.
        backend = TestBackend.start(SEED);
        // the earn screen, opened at the end of each job, plays R.raw.cc and loads pictures
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mjm.earnmoney.everycash/" + R.raw.cc),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // Sets up Picasso's provider so the earn screen's picture loading can run.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() runs create, start and resume. With nothing in the Check prefs, the app starts
        // logged out.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void loggedOutStartShowsTheLoginScreen() {
        assertTrue(shown() instanceof LoginFragment);
        assertTrue(activity.findViewById(R.id.loginButton).isShown());
    }

    @Test
    public void emailLoginOpensTheEarnScreen() {
        LoginFragment loginScreen = (LoginFragment) shown();
        login("asha@example.com", "secret1");
        TestBackend.idleUntil(() -> shown() instanceof EarnFragment);
        assertLoggedInAs("asha@example.com");
        // Handling the answer must also have dismissed the login spinner.
        assertFalse(loginScreen.progressDialog.isShowing());
    }

    @Test
    public void refusedLoginsToastTheServersWords() {
        // Each case holds an email, a password and the exact toast text expected from the refusal.
        // The empty password exercises the missing-fields answer.
        String[][] cases = {{"asha@example.com", "wrong", "Invalid email or password"}, {"asha@example.com", "", "Required fields are missing"}};
        for (String[] c : cases) {
            // Reset so idleUntil waits for this case's toast instead of returning at once on the
            // previous one.
            ShadowToast.reset();
            login(c[0], c[1]);
            TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(shown() instanceof LoginFragment);
            // A refusal must leave the user logged out.
            assertFalse(checkPrefs().getBoolean("isLoggedIn", false));
        }
    }

    @Test
    public void googleSignUpFromTheLoginScreen() throws Exception {
        googleSignUp(false);
    }

    @Test
    public void googleSignUpFromTheSignUpScreen() throws Exception {
        googleSignUp(true);
    }

    /** No code: registered with 250 coins; a known code: registered as referred, the referrer's count rises. */
    private void googleSignUp(boolean fromSignUpScreen) throws Exception {
        // The first round uses an empty code on a fresh app and expects the default registration.
        googleSheet(fromSignUpScreen, "");
        TestBackend.idleUntil(() -> shown() instanceof EarnFragment);
        assertLoggedInAs(NEW_EMAIL);
        JSONObject user = backend.user("email", NEW_EMAIL);
        // A new Google account gets 250 coins, and referredBy "-" marks no referrer, the same
        // convention the seed uses.
        assertEquals(250, user.getInt("coins"));
        assertEquals("-", user.getString("referredBy"));

        // Starts again from SEED so NEW_EMAIL is unregistered, and the cleared login flag makes
        // the rebuilt activity start logged out.
        TestBackend.start(SEED);
        // commit writes synchronously, so the cleared state is in place before the next activity
        // is built.
        checkPrefs().edit().clear().commit();
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        googleSheet(fromSignUpScreen, "ASHA01");
        TestBackend.idleUntil(() -> shown() instanceof EarnFragment);
        assertLoggedInAs(NEW_EMAIL);
        assertEquals("ASHA01", backend.user("email", NEW_EMAIL).getString("referredBy"));
        // The seed had referred 2, so a valid code must raise the referrer's count to 3.
        assertEquals(3, backend.user("email", "asha@example.com").getInt("referred"));
    }

    @Test
    public void googleSignUpRefusals() {
        // Both entry points must give the same refusal: an unknown code is toasted and no user is
        // created.
        for (boolean fromSignUpScreen : new boolean[]{false, true}) {
            ShadowToast.reset();
            googleSheet(fromSignUpScreen, "NOSUCH");
            TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Wrong Refer Code", ShadowToast.getTextOfLatestToast());
            assertNull(backend.user("email", NEW_EMAIL));
            assertFalse(checkPrefs().getBoolean("isLoggedIn", false));
        }
    }

    @Test
    public void unreadableOrFailedAnswersLetGoOfTheSpinner() {
        LoginFragment loginScreen = (LoginFragment) shown();
        // Shown by hand so the test can see the listener dismiss it.
        loginScreen.progressDialog.show();
        new LoginResponseListener(loginScreen, "asha@example.com").onResponse("<html>Bad Gateway</html>");
        assertFalse(loginScreen.progressDialog.isShowing());
        assertEquals("Server Problem", ShadowToast.getTextOfLatestToast());
        // Applies to every later request in this test, so both loop rounds fail on the server
        // side.
        backend.status = 500;
        for (boolean fromSignUpScreen : new boolean[]{false, true}) {
            ShadowToast.reset();
            googleSheet(fromSignUpScreen, "");
            TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
            // Casts whichever screen is shown, login or sign-up, to AccountFragment, the type
            // whose progressDialog is checked.
            assertFalse(((AccountFragment) shown()).progressDialog.isShowing());
            assertFalse(checkPrefs().getBoolean("isLoggedIn", false));
        }
    }

    @Test
    public void withoutADeviceAccountGoogleSignInFails() {
        // No device account is added here, so the click must fail before any bottom sheet opens.
        activity.findViewById(R.id.googleSignIn).performClick();
        assertEquals("Google Sign In Failed", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emailSignUpRegistersAndOpensTheEarnScreen() throws Exception {
        activity.findViewById(R.id.toSignUp).performClick();
        // Idling the main looper lets the switch to the sign-up screen complete before its fields
        // are looked up.
        shadowOf(activity.getMainLooper()).idle();
        type(R.id.signUpName, "Ravi Kumar");
        type(R.id.signUpEmail, "ravi@example.com");
        type(R.id.signUpPassword, "pass9");
        activity.findViewById(R.id.signUpButton).performClick();
        TestBackend.idleUntil(() -> shown() instanceof EarnFragment);
        assertLoggedInAs("ravi@example.com");
        JSONObject user = backend.user("email", "ravi@example.com");
        assertEquals("Ravi Kumar", user.getString("name"));
        assertEquals("pass9", user.getString("password"));
        // The 250 sign-up grant is also counted in lifeTimeEarning.
        assertEquals(250, user.getInt("lifeTimeEarning"));
    }

    @Test
    public void emailSignUpOfAKnownEmailIsRefused() {
        activity.findViewById(R.id.toSignUp).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Only the email is typed. The expected refusal concerns the duplicate email, and the
        // screen must stay on sign-up.
        type(R.id.signUpEmail, "asha@example.com");
        activity.findViewById(R.id.signUpButton).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email Already Registered", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof SignUpFragment);
    }

    /**
     * Opens the referral bottom sheet from the chosen screen, enters code and presses next. The
     * sheet must close on next whatever the code; waiting for the result is left to the caller.
     */
    private void googleSheet(boolean fromSignUpScreen, String code) {
        addDeviceAccount(NEW_EMAIL);
        if (fromSignUpScreen) {
            activity.findViewById(R.id.toSignUp).performClick();
            shadowOf(activity.getMainLooper()).idle();
        }
        activity.findViewById(fromSignUpScreen ? R.id.googleSignUp : R.id.googleSignIn).performClick();
        // The sheet is a dialog, so it is found through ShadowDialog rather than among the
        // activity's views.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.referralCode)).setText(code);
        sheet.findViewById(R.id.referralNext).performClick();
        assertFalse(sheet.isShowing());
    }

    private void login(String email, String password) {
        type(R.id.loginEmail, email);
        type(R.id.loginPassword, password);
        activity.findViewById(R.id.loginButton).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void addDeviceAccount(String email) {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // Adds the account only when none exists, so repeated calls within one test, as in the
        // loops, do not add duplicates.
        if (accounts.getAccountsByType("com.google").length == 0) shadowOf(accounts).addAccount(new Account(email, "com.google"));
    }

    private Fragment shown() {
        // The fragment occupying R.id.container is taken as the screen currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private SharedPreferences checkPrefs() {
        // The "Check" prefs hold the isLoggedIn flag and the logged-in email that the tests assert
        // on.
        return activity.getSharedPreferences("Check", Context.MODE_PRIVATE);
    }

    private void assertLoggedInAs(String email) {
        assertTrue(checkPrefs().getBoolean("isLoggedIn", false));
        assertEquals(email, checkPrefs().getString("email", null));
    }
}
