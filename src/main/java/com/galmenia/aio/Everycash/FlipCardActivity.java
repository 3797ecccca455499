/*
 * Runs a grid of twenty flip cards, each paying a random coin reward once and then locking for a
 * random cooldown, plus two promotional banners for users above a threshold. onCreate draws the
 * rewards, binds the views and installs one flip listener per card. A flip adds the reward to the
 * "coins" and "lte" totals in the "hold" preferences, records the card in "TimePrefs" and starts
 * its countdown through the matching startTimerN. onPause writes every card's running flag,
 * remaining time and end time to "TimePrefs" and onStop cancels the live timers; onStart reads the
 * state back and either restarts each running card from its stored end time or resets it once that
 * time has passed. The banner part posts two requests, picks a remote or bundled image for each
 * banner, and sends taps through handlers that report the click and open a link in a custom tab or
 * a browser.
 */
package com.galmenia.aio.Everycash;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmenia.aio.Everycash.Earnings.Receivers.InternetConnectionListener;
import com.mjm.earnmoney.everycash.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.NetworkUtil;
import app.util.ActivityLogger;
import app.util.ApiEndpoints;
import app.rewards.FlipCardVisibilityListener;
import app.rewards.QuizBannerRequest1;
import app.rewards.QuizBannerRequest2;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Per-card state lives in parallel numbered fields: number N in every group belongs to card N. The
 * flip listener, startTimerN, onPause and onStart all reach a card only through that number, so
 * adding or renumbering a card means touching every group and every one of those methods together.
 */
public class FlipCardActivity extends AppCompatActivity {
    /**
     * Shared generator for the per-card rewards drawn in onCreate and for the cooldown lengths
     * drawn inside the flip listeners; the banner code makes its own fresh Random instances
     * instead.
     */
    public Random random;
    /**
     * Cooldown length in milliseconds for each card. A flip sets it to 1,800,000 plus a random
     * extra below 1,800,000, and onStart recomputes it as stored end time minus now; startTimerN
     * turns it into an end time.
     */
    public long remainingMillis1, remainingMillis2, remainingMillis3, remainingMillis4, remainingMillis5,
            remainingMillis6, remainingMillis7, remainingMillis8, remainingMillis9, remainingMillis10,
            remainingMillis11, remainingMillis12, remainingMillis13, remainingMillis14, remainingMillis15,
            remainingMillis16, remainingMillis17, remainingMillis18, remainingMillis19, remainingMillis20;
    /**
     * Coin amount for each card, drawn again on every onCreate in the range 1 to 29 inclusive; a
     * flip credits this amount and stores it under coinN in TimePrefs.
     */
    public int cardReward1, cardReward2, cardReward3, cardReward4, cardReward5,
            cardReward6, cardReward7, cardReward8, cardReward9, cardReward10,
            cardReward11, cardReward12, cardReward13, cardReward14, cardReward15,
            cardReward16, cardReward17, cardReward18, cardReward19, cardReward20;

    /**
     * Container for each card, bound from the hN ids; onStart gives it the flip_back_bg background
     * while the card is cooling down and makes it visible again once the cooldown has passed.
     */
    public RelativeLayout cardLayout1, cardLayout2, cardLayout3, cardLayout4, cardLayout5,
            cardLayout6, cardLayout7, cardLayout8, cardLayout9, cardLayout10,
            cardLayout11, cardLayout12, cardLayout13, cardLayout14, cardLayout15,
            cardLayout16, cardLayout17, cardLayout18, cardLayout19, cardLayout20;

    /**
     * totalCoinsText shows the "coins" value from the "hold" preferences and is rewritten after
     * every flip; pointTextN receives the "+reward" label of card N at the moment it is flipped.
     */
    public TextView totalCoinsText, pointText1, pointText2, pointText3, pointText4, pointText5,
            pointText6, pointText7, pointText8, pointText9, pointText10,
            pointText11, pointText12, pointText13, pointText14, pointText15,
            pointText16, pointText17, pointText18, pointText19, pointText20;

    /**
     * Image view of each card, hidden by onStart in both the expired branch and the still-running
     * branch.
     */
    public ImageView cardImage1, cardImage2, cardImage3, cardImage4, cardImage5,
            cardImage6, cardImage7, cardImage8, cardImage9, cardImage10,
            cardImage11, cardImage12, cardImage13, cardImage14, cardImage15,
            cardImage16, cardImage17, cardImage18, cardImage19, cardImage20;

    /**
     * Views bound to the point_N ids; onStart writes the stored "+reward" label into them for
     * cards still cooling down and hides them once the stored end time has passed.
     */
    public TextView timerText1, timerText2, timerText3, timerText4, timerText5,
            timerText6, timerText7, timerText8, timerText9, timerText10,
            timerText11, timerText12, timerText13, timerText14, timerText15,
            timerText16, timerText17, timerText18, timerText19, timerText20;

    /**
     * True while card N is cooling down. The flip listener and startTimerN set it, and only
     * onStart clears it, when it finds the stored end time already past; it is written under
     * isTimeRunningN both at flip time and in onPause.
     */
    public boolean isTimeRunning1 = false;
    public boolean isTimeRunning2 = false;
    public boolean isTimeRunning3 = false;
    public boolean isTimeRunning4 = false;
    public boolean isTimeRunning5 = false;
    public boolean isTimeRunning6 = false;
    public boolean isTimeRunning7 = false;
    public boolean isTimeRunning8 = false;
    public boolean isTimeRunning9 = false;
    public boolean isTimeRunning10 = false;
    public boolean isTimeRunning11 = false;
    public boolean isTimeRunning12 = false;
    public boolean isTimeRunning13 = false;
    public boolean isTimeRunning14 = false;
    public boolean isTimeRunning15 = false;
    public boolean isTimeRunning16 = false;
    public boolean isTimeRunning17 = false;
    public boolean isTimeRunning18 = false;
    public boolean isTimeRunning19 = false;
    public boolean isTimeRunning20 = false;

    /**
     * Per-card views from the cN ids, made visible while a card is cooling down and hidden after
     * its end time has passed.
     */
    public TextView coinText1, coinText2, coinText3, coinText4, coinText5,
            coinText6, coinText7, coinText8, coinText9, coinText10,
            coinText11, coinText12, coinText13, coinText14, coinText15,
            coinText16, coinText17, coinText18, coinText19, coinText20;

    /**
     * The flippable card views; each gets exactly one listener in onCreate and is locked with
     * setFlipEnabled(false) after its first flip, and again in onStart while its cooldown is still
     * running.
     */
    public EasyFlipView flipCard1, flipCard2, flipCard3, flipCard4, flipCard5,
            flipCard6, flipCard7, flipCard8, flipCard9, flipCard10,
            flipCard11, flipCard12, flipCard13, flipCard14, flipCard15,
            flipCard16, flipCard17, flipCard18, flipCard19, flipCard20;

    /**
     * The two banner images from the quiz_5 and quiz_6 ids; they are shown and filled only when
     * the "lte" value in the "user" preferences is above 2000.
     */
    public ImageView quizBanner1, quizBanner2;

    /**
     * Wall-clock instant, in System.currentTimeMillis() terms, at which each card's cooldown ends.
     * startTimerN sets it to now plus remainingMillisN, and onPause stores it so that onStart can
     * measure the time that passed while the activity was away, even across process restarts.
     */
    public long endTime1, endTime2, endTime3, endTime4, endTime5,
            endTime6, endTime7, endTime8, endTime9, endTime10, endTime11, endTime12,
            endTime13, endTime14, endTime15, endTime16, endTime17, endTime18,
            endTime19, endTime20;
    /**
     * The reward each card paid on its last flip, read back from coinN in onStart and used only to
     * relabel cards that are still cooling down; with no stored coinN the current value, 0 at
     * first, is kept.
     */
    public int savedReward1, savedReward2, savedReward3, savedReward4, savedReward5,
            savedReward6, savedReward7, savedReward8, savedReward9, savedReward10,
            savedReward11, savedReward12, savedReward13, savedReward14, savedReward15,
            savedReward16, savedReward17, savedReward18, savedReward19, savedReward20;
    /**
     * One reusable loading dialog, shown for 2 seconds at start and for 3 seconds after every
     * flip, each time closed by a delayed dismiss posted on the main thread.
     */
    public Dialog progressDialog;
    /**
     * Connectivity receiver created in onCreate, registered in onStart only on API 24 and above,
     * and unregistered in onDestroy.
     */
    public BroadcastReceiver connectionReceiver;
    /**
     * Every started CountDownTimer is added here so that onStop can cancel all of them; onStart
     * then starts fresh ones, so the list holds only timers from the current start-to-stop cycle.
     */
    public final List<CountDownTimer> timers = new ArrayList<>();

    /**
     * Builds the screen: draws rewards, binds every per-card view, wires the twenty flip listeners
     * and, for users over the banner threshold, sends the two banner requests and a single
     * Firebase read. Timers are not restored here; onStart runs after this method and does that,
     * relying on the views bound here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flip_card);
        // The usage log runs on a one-off background thread so it does not hold up the UI;
        // shutdown still lets the task already submitted finish and then lets the thread end.
        ExecutorService logExecutor = Executors.newSingleThreadExecutor();
        logExecutor.execute(() -> new ActivityLogger(this).log("flip"));
        logExecutor.shutdown();
        // getSupportActionBar returns null when the theme has no action bar, so the bar is hidden
        // only when one exists.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // Only created here; registering it is left to onStart so it follows the visible part of
        // the lifecycle.
        connectionReceiver = new InternetConnectionListener();

        MediaPlayer clickSound = MediaPlayer.create(this, R.raw.cc);
        if (clickSound != null) clickSound.release();
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        // Every ad callback is empty, so the coin credit in each flip listener never waits for, or
        // depends on, whether the rewarded ad was shown or watched to the end.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });

        // The dialog is built once and reused by every flip; setCancelable(true) together with
        // setCanceledOnTouchOutside(false) lets the back key close it while a tap outside does
        // not.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        // getWindow can return null, so the transparent background is applied only when a window
        // exists; it lets the custom progress layout appear without the default dialog frame.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
        // The no-argument Handler binds to this thread's looper, the main thread here, so the
        // dismiss runs on the UI thread 2000 ms later.
        new Handler().postDelayed(() -> progressDialog.dismiss(), 2000);

        // Initialize Random
        random = new Random();

        // Generate random coin values for each card
        cardReward1 = random.nextInt(29) + 1;
        // nextInt(29) returns 0 to 28 and adding 1 gives rewards of 1 to 29; a draw of 0 pays 1
        // coin and a draw of 28 pays 29. The values are redrawn on every onCreate, so a card's
        // amount survives a recreation only once it has been flipped and stored as coinN.
        cardReward2 = random.nextInt(29) + 1;
        cardReward3 = random.nextInt(29) + 1;
        cardReward4 = random.nextInt(29) + 1;
        cardReward5 = random.nextInt(29) + 1;
        cardReward6 = random.nextInt(29) + 1;
        cardReward7 = random.nextInt(29) + 1;
        cardReward8 = random.nextInt(29) + 1;
        cardReward9 = random.nextInt(29) + 1;
        cardReward10 = random.nextInt(29) + 1;
        cardReward11 = random.nextInt(29) + 1;
        cardReward12 = random.nextInt(29) + 1;
        cardReward13 = random.nextInt(29) + 1;
        cardReward14 = random.nextInt(29) + 1;
        cardReward15 = random.nextInt(29) + 1;
        cardReward16 = random.nextInt(29) + 1;
        cardReward17 = random.nextInt(29) + 1;
        cardReward18 = random.nextInt(29) + 1;
        cardReward19 = random.nextInt(29) + 1;
        cardReward20 = random.nextInt(29) + 1;

        // Initialize TextViews for showing coin rewards
        pointText1 = findViewById(R.id.point1);
        // The pointN views hold the label written at flip time; the timerTextN views further down
        // come from the similar point_N ids and hold the label written on restore, so the two id
        // sets must not be swapped.
        pointText2 = findViewById(R.id.point2);
        pointText3 = findViewById(R.id.point3);
        pointText4 = findViewById(R.id.point4);
        pointText5 = findViewById(R.id.point5);
        pointText6 = findViewById(R.id.point6);
        pointText7 = findViewById(R.id.point7);
        pointText8 = findViewById(R.id.point8);
        pointText9 = findViewById(R.id.point9);
        pointText10 = findViewById(R.id.point10);
        pointText11 = findViewById(R.id.point11);
        pointText12 = findViewById(R.id.point12);
        pointText13 = findViewById(R.id.point13);
        pointText14 = findViewById(R.id.point14);
        pointText15 = findViewById(R.id.point15);
        pointText16 = findViewById(R.id.point16);
        pointText17 = findViewById(R.id.point17);
        pointText18 = findViewById(R.id.point18);
        pointText19 = findViewById(R.id.point19);
        pointText20 = findViewById(R.id.point20);

        // Containers from the hN ids, used only by onStart to mark a card as cooling down or as
        // expired.
        cardLayout1 = findViewById(R.id.h1);
        cardLayout2 = findViewById(R.id.h2);
        cardLayout3 = findViewById(R.id.h3);
        cardLayout4 = findViewById(R.id.h4);
        cardLayout5 = findViewById(R.id.h5);
        cardLayout6 = findViewById(R.id.h6);
        cardLayout7 = findViewById(R.id.h7);
        cardLayout8 = findViewById(R.id.h8);
        cardLayout9 = findViewById(R.id.h9);
        cardLayout10 = findViewById(R.id.h10);
        cardLayout11 = findViewById(R.id.h11);
        cardLayout12 = findViewById(R.id.h12);
        cardLayout13 = findViewById(R.id.h13);
        cardLayout14 = findViewById(R.id.h14);
        cardLayout15 = findViewById(R.id.h15);
        cardLayout16 = findViewById(R.id.h16);
        cardLayout17 = findViewById(R.id.h17);
        cardLayout18 = findViewById(R.id.h18);
        cardLayout19 = findViewById(R.id.h19);
        cardLayout20 = findViewById(R.id.h20);

        // Bound from the point_N ids; onStart writes the stored reward into these, not into the
        // pointN views.
        timerText1 = findViewById(R.id.point_1);
        timerText2 = findViewById(R.id.point_2);
        timerText3 = findViewById(R.id.point_3);
        timerText4 = findViewById(R.id.point_4);
        timerText5 = findViewById(R.id.point_5);
        timerText6 = findViewById(R.id.point_6);
        timerText7 = findViewById(R.id.point_7);
        timerText8 = findViewById(R.id.point_8);
        timerText9 = findViewById(R.id.point_9);
        timerText10 = findViewById(R.id.point_10);
        timerText11 = findViewById(R.id.point_11);
        timerText12 = findViewById(R.id.point_12);
        timerText13 = findViewById(R.id.point_13);
        timerText14 = findViewById(R.id.point_14);
        timerText15 = findViewById(R.id.point_15);
        timerText16 = findViewById(R.id.point_16);
        timerText17 = findViewById(R.id.point_17);
        timerText18 = findViewById(R.id.point_18);
        timerText19 = findViewById(R.id.point_19);
        timerText20 = findViewById(R.id.point_20);

        // Bound from the cN ids and toggled by onStart together with the other per-card views.
        coinText1 = findViewById(R.id.c1);
        coinText2 = findViewById(R.id.c2);
        coinText3 = findViewById(R.id.c3);
        coinText4 = findViewById(R.id.c4);
        coinText5 = findViewById(R.id.c5);
        coinText6 = findViewById(R.id.c6);
        coinText7 = findViewById(R.id.c7);
        coinText8 = findViewById(R.id.c8);
        coinText9 = findViewById(R.id.c9);
        coinText10 = findViewById(R.id.c10);
        coinText11 = findViewById(R.id.c11);
        coinText12 = findViewById(R.id.c12);
        coinText13 = findViewById(R.id.c13);
        coinText14 = findViewById(R.id.c14);
        coinText15 = findViewById(R.id.c15);
        coinText16 = findViewById(R.id.c16);
        coinText17 = findViewById(R.id.c17);
        coinText18 = findViewById(R.id.c18);
        coinText19 = findViewById(R.id.c19);
        coinText20 = findViewById(R.id.c20);


        // Bound from the imageN ids; onStart hides them in both restore branches.
        cardImage1 = findViewById(R.id.image1);
        cardImage2 = findViewById(R.id.image2);
        cardImage3 = findViewById(R.id.image3);
        cardImage4 = findViewById(R.id.image4);
        cardImage5 = findViewById(R.id.image5);
        cardImage6 = findViewById(R.id.image6);
        cardImage7 = findViewById(R.id.image7);
        cardImage8 = findViewById(R.id.image8);
        cardImage9 = findViewById(R.id.image9);
        cardImage10 = findViewById(R.id.image10);
        cardImage11 = findViewById(R.id.image11);
        cardImage12 = findViewById(R.id.image12);
        cardImage13 = findViewById(R.id.image13);
        cardImage14 = findViewById(R.id.image14);
        cardImage15 = findViewById(R.id.image15);
        cardImage16 = findViewById(R.id.image16);
        cardImage17 = findViewById(R.id.image17);
        cardImage18 = findViewById(R.id.image18);
        cardImage19 = findViewById(R.id.image19);
        cardImage20 = findViewById(R.id.image20);
        // Get total coins and update TextView

        totalCoinsText = findViewById(R.id.totalCoins);

        // Coin totals live in the "hold" preferences file; every flip listener below captures this
        // handle and reads the current total through it at flip time instead of using the value
        // loaded here.
        SharedPreferences sharedPreferences = getSharedPreferences("hold", MODE_PRIVATE);

        int coins = sharedPreferences.getInt("coins", 0);
        // Concatenating with an empty string turns the int into text; passing the bare int to
        // setText would make it be treated as a string resource id.
        totalCoinsText.setText("" + coins);

        // Bound here but filled only inside the threshold branch at the end of onCreate.
        quizBanner1 = findViewById(R.id.quiz_5);
        quizBanner2 = findViewById(R.id.quiz_6);


        // Flip listener for card 1; the other nineteen listeners repeat these steps with their own
        // numbered fields. The card is locked right away so a second flip cannot credit the same
        // reward twice, TimePrefs records the card as running with its reward so onStart can
        // relabel it, then the cooldown is drawn and started and the reward is added to both
        // totals.
        flipCard1 = findViewById(R.id.e1);
        flipCard1.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            // Marked running before startTimer1 sets it again, so the flag is already true while
            // the ad and dialog calls below run.
            isTimeRunning1 = true;
            // The ad is only requested; nothing below waits for it, and the credit happens in this
            // same call whether or not an ad appears.
            showRewardedAd();
            progressDialog.show();
            // Each flip shows the shared dialog and posts its own dismiss 3000 ms later; flipping
            // two cards in quick succession posts two dismisses, and the first one closes the
            // dialog for both.
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);
            pointText1.setText("+" + cardReward1);
            // Locking the card here is what limits it to one credit per cooldown; onStart
            // re-applies the lock for cards whose stored end time is still ahead.
            flipCard1.setFlipEnabled(false);
            // Only the running flag and the reward are written now; the end time and remaining
            // time are added to TimePrefs later by onPause.
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning1", true);
            editor1.putInt("coin1", cardReward1);
            editor1.apply();

            // 30 * 60 * 1000 is 1,800,000 ms, or 30 minutes, and nextInt adds 0 to 1,799,999, so a
            // cooldown lasts from 30 minutes to one millisecond short of 60. For example an extra
            // draw of 600,000 gives 2,400,000 ms, 40 minutes; the int product fits easily and the
            // sum widens to long on assignment.
            remainingMillis1 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            // startTimer1 computes endTime1 as now plus remainingMillis1, so the draw above must
            // come before this call.
            startTimer1();
            // The total is re-read at flip time rather than taken from startup, so flips of
            // several cards add up; apply updates the in-memory preferences at once, so a second
            // flip straight after the first already sees the raised total.
            int coins1 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            // getSharedPreferences with the same name "hold" returns the same preferences object
            // read above, so this write and the next flip's read agree.
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            // "coins" and "lte" both grow by the same reward; for example coins 120 and lte 950
            // with a reward of 17 become 137 and 967.
            editor.putInt("coins", coins1 + cardReward1);
            editor.putInt("lte", iLte + cardReward1);
            editor.apply();
            int newTotal = coins1 + cardReward1;
            // The label takes the sum just computed instead of reading the preferences again,
            // which would give the same number since apply has already updated memory.
            totalCoinsText.setText("" + newTotal);
        });

        // Card 2 runs the card-1 sequence with its own fields: flag, ad, dialog, label, lock,
        // TimePrefs entries isTimeRunning2 and coin2, cooldown draw, startTimer2, then the credit.
        flipCard2 = findViewById(R.id.e2);
        flipCard2.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning2 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText2.setText("+" + cardReward2);
            flipCard2.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning2", true);
            editor1.putInt("coin2", cardReward2);
            editor1.apply();

            // With an extra draw of 0 this gives exactly 1,800,000 ms, the shortest possible
            // cooldown of 30 minutes.
            remainingMillis2 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer2();

            // Despite its name, coins2 is the overall coin total read from "hold", not a count for
            // card 2.
            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward2);
            editor.putInt("lte", iLte + cardReward2);
            editor.apply();
            int newTotal = coins2 + cardReward2;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 3 handler; it reuses the local name coins2 from the card-2 handler, which is fine
        // because each lambda body has its own scope.
        flipCard3 = findViewById(R.id.e3);
        flipCard3.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning3 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText3.setText("+" + cardReward3);
            flipCard3.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning3", true);
            editor1.putInt("coin3", cardReward3);
            editor1.apply();

            // The largest possible extra draw, 1,799,999, gives 3,599,999 ms, the longest
            // cooldown.
            remainingMillis3 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer3();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward3);
            editor.putInt("lte", iLte + cardReward3);
            editor.apply();
            int newTotal = coins2 + cardReward3;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 4 handler, same order of steps as card 1, writing isTimeRunning4 and coin4 into
        // TimePrefs.
        flipCard4 = findViewById(R.id.e4);
        flipCard4.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning4 = true;

            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);
            pointText4.setText("+" + cardReward4);
            flipCard4.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning4", true);
            editor1.putInt("coin4", cardReward4);
            editor1.apply();

            // An extra draw of 900,000 gives 2,700,000 ms, a 45-minute cooldown for card 4.
            remainingMillis4 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer4();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            // Starting from coins 0 and lte 0, a reward of 29 leaves both keys at 29.
            editor.putInt("coins", coins2 + cardReward4);
            editor.putInt("lte", iLte + cardReward4);
            editor.apply();
            int newTotal = coins2 + cardReward4;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 5 handler; its TimePrefs entries are isTimeRunning5 and coin5, read back by onStart
        // under the same keys.
        flipCard5 = findViewById(R.id.e5);
        flipCard5.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning5 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText5.setText("+" + cardReward5);
            flipCard5.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning5", true);
            editor1.putInt("coin5", cardReward5);
            editor1.apply();

            // Drawn after the TimePrefs write; the end time derived from it is stored only when
            // onPause runs.
            remainingMillis5 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer5();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward5);
            editor.putInt("lte", iLte + cardReward5);
            editor.apply();
            int newTotal = coins2 + cardReward5;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 6 handler, identical steps with the sixth set of fields.
        flipCard6 = findViewById(R.id.e6);
        flipCard6.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning6 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText6.setText("+" + cardReward6);
            flipCard6.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning6", true);
            editor1.putInt("coin6", cardReward6);
            editor1.apply();

            // An extra draw of 300,000 gives 2,100,000 ms, 35 minutes.
            remainingMillis6 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);

            startTimer6();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward6);
            editor.putInt("lte", iLte + cardReward6);
            editor.apply();
            int newTotal = coins2 + cardReward6;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 7 handler; the reward shown in pointText7 is the same value credited below and
        // stored as coin7.
        flipCard7 = findViewById(R.id.e7);
        flipCard7.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning7 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText7.setText("+" + cardReward7);
            flipCard7.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning7", true);
            editor1.putInt("coin7", cardReward7);
            editor1.apply();

            // Card 7 cooldown, between 1,800,000 and 3,599,999 ms like every other card.
            remainingMillis7 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer7();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward7);
            editor.putInt("lte", iLte + cardReward7);
            editor.apply();
            int newTotal = coins2 + cardReward7;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 8 handler; its lock via setFlipEnabled(false) lasts until the activity is
        // recreated, because onStart never re-enables a card.
        flipCard8 = findViewById(R.id.e8);
        flipCard8.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning8 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText8.setText("+" + cardReward8);
            flipCard8.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning8", true);
            editor1.putInt("coin8", cardReward8);
            editor1.apply();

            // An extra draw of 1,200,000 gives 3,000,000 ms, 50 minutes.
            remainingMillis8 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer8();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward8);
            editor.putInt("lte", iLte + cardReward8);
            editor.apply();
            int newTotal = coins2 + cardReward8;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 9 handler, same steps with isTimeRunning9 and coin9.
        flipCard9 = findViewById(R.id.e9);
        flipCard9.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning9 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText9.setText("+" + cardReward9);
            flipCard9.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning9", true);
            editor1.putInt("coin9", cardReward9);
            editor1.apply();
            // Drawn with the same shared random used for the rewards in onCreate.
            remainingMillis9 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer9();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward9);
            editor.putInt("lte", iLte + cardReward9);
            editor.apply();
            int newTotal = coins2 + cardReward9;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 10 handler, same steps with the tenth set of fields.
        flipCard10 = findViewById(R.id.e10);
        flipCard10.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning10 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText10.setText("+" + cardReward10);
            flipCard10.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning10", true);
            editor1.putInt("coin10", cardReward10);
            editor1.apply();
            // Card 10 cooldown; startTimer10 right after turns it into endTime10.
            remainingMillis10 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer10();

            int coins2 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins2 + cardReward10);
            editor.putInt("lte", iLte + cardReward10);
            editor.apply();
            int newTotal = coins2 + cardReward10;
            totalCoinsText.setText("" + newTotal);
        });

        // Cards 13, 12 and 11 are wired in that order; registration order has no effect because
        // each listener touches only its own numbered fields.
        flipCard13 = findViewById(R.id.e13);
        flipCard13.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning13 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText13.setText("+" + cardReward13);
            flipCard13.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning13", true);
            editor1.putInt("coin13", cardReward13);
            editor1.apply();
            // Card 13 cooldown, drawn like the others and started through startTimer13.
            remainingMillis13 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer13();
            int coins12 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins12 + cardReward13);
            editor.putInt("lte", iLte + cardReward13);
            editor.apply();
            int newTotal = coins12 + cardReward13;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 12 handler, writing isTimeRunning12 and coin12.
        flipCard12 = findViewById(R.id.e12);
        flipCard12.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning12 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText12.setText("+" + cardReward12);
            flipCard12.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning12", true);
            editor1.putInt("coin12", cardReward12);
            editor1.apply();
            remainingMillis12 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer12();
            int coins12 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins12 + cardReward12);
            editor.putInt("lte", iLte + cardReward12);
            editor.apply();
            int newTotal = coins12 + cardReward12;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 11 handler, writing isTimeRunning11 and coin11; its local coins11 is again the
        // overall total.
        flipCard11 = findViewById(R.id.e11);
        flipCard11.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning11 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText11.setText("+" + cardReward11);
            flipCard11.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning11", true);
            editor1.putInt("coin11", cardReward11);
            editor1.apply();
            remainingMillis11 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer11();
            int coins11 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins11 + cardReward11);
            editor.putInt("lte", iLte + cardReward11);
            editor.apply();
            int newTotal = coins11 + cardReward11;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 14 handler, same sequence with the fourteenth set of fields.
        flipCard14 = findViewById(R.id.e14);
        flipCard14.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning14 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText14.setText("+" + cardReward14);
            flipCard14.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning14", true);
            editor1.putInt("coin14", cardReward14);
            editor1.apply();
            remainingMillis14 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer14();
            int coins14 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins14 + cardReward14);
            editor.putInt("lte", iLte + cardReward14);
            editor.apply();
            int newTotal = coins14 + cardReward14;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 15 handler, same sequence with the fifteenth set of fields.
        flipCard15 = findViewById(R.id.e15);
        flipCard15.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning15 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText15.setText("+" + cardReward15);
            flipCard15.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning15", true);
            editor1.putInt("coin15", cardReward15);
            editor1.apply();
            remainingMillis15 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer15();
            int coins15 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins15 + cardReward15);
            editor.putInt("lte", iLte + cardReward15);
            editor.apply();
            int newTotal = coins15 + cardReward15;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 16 handler; here the running flag is set after the ad and dialog calls instead of
        // first, which changes nothing because the whole listener runs as one call on the main
        // thread.
        flipCard16 = findViewById(R.id.e16);
        flipCard16.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);
            isTimeRunning16 = true;
            pointText16.setText("+" + cardReward16);
            flipCard16.setFlipEnabled(false);
            // Context.MODE_PRIVATE is the same constant as the unqualified MODE_PRIVATE used by
            // the earlier cards, so all handlers write to the same file.
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning16", true);
            editor1.putInt("coin16", cardReward16);
            editor1.apply();
            remainingMillis16 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer16();
            int coins16 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins16 + cardReward16);
            editor.putInt("lte", iLte + cardReward16);
            editor.apply();
            int newTotal = coins16 + cardReward16;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 17 handler, same sequence with isTimeRunning17 and coin17.
        flipCard17 = findViewById(R.id.e17);
        flipCard17.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning17 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText17.setText("+" + cardReward17);
            flipCard17.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning17", true);
            editor1.putInt("coin17", cardReward17);
            editor1.apply();
            remainingMillis17 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer17();
            int coins17 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins17 + cardReward17);
            editor.putInt("lte", iLte + cardReward17);
            editor.apply();
            int newTotal = coins17 + cardReward17;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 18 handler, same sequence with isTimeRunning18 and coin18.
        flipCard18 = findViewById(R.id.e18);
        flipCard18.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning18 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText18.setText("+" + cardReward18);
            flipCard18.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning18", true);
            editor1.putInt("coin18", cardReward18);
            editor1.apply();
            remainingMillis18 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer18();
            int coins18 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins18 + cardReward18);
            editor.putInt("lte", iLte + cardReward18);
            editor.apply();
            int newTotal = coins18 + cardReward18;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 19 handler; like card 16 it sets the running flag after the ad and dialog calls,
        // with the same result.
        flipCard19 = findViewById(R.id.e19);
        flipCard19.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);
            isTimeRunning19 = true;
            pointText19.setText("+" + cardReward19);
            flipCard19.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning19", true);
            editor1.putInt("coin19", cardReward19);
            editor1.apply();
            remainingMillis19 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer19();
            int coins19 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins19 + cardReward19);
            editor.putInt("lte", iLte + cardReward19);
            editor.apply();
            int newTotal = coins19 + cardReward19;
            totalCoinsText.setText("" + newTotal);
        });

        // Card 20 handler, the last card, same sequence with isTimeRunning20 and coin20.
        flipCard20 = findViewById(R.id.e20);
        flipCard20.setOnFlipListener((easyFlipView, newCurrentSide) -> {
            isTimeRunning20 = true;
            showRewardedAd();
            progressDialog.show();
            new Handler().postDelayed(() -> progressDialog.dismiss(), 3000);

            pointText20.setText("+" + cardReward20);
            flipCard20.setFlipEnabled(false);
            SharedPreferences sharedPreferences1 = getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences1.edit();
            editor1.putBoolean("isTimeRunning20", true);
            editor1.putInt("coin20", cardReward20);
            editor1.apply();
            remainingMillis20 = 30 * 60 * 1000 + random.nextInt(30 * 60 * 1000);
            startTimer20();
            int coins20 = sharedPreferences.getInt("coins", 0);
            int iLte = sharedPreferences.getInt("lte", 0);
            SharedPreferences sharedPreferences11 = getSharedPreferences("hold", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences11.edit();
            editor.putInt("coins", coins20 + cardReward20);
            editor.putInt("lte", iLte + cardReward20);
            editor.apply();
            int newTotal = coins20 + cardReward20;
            totalCoinsText.setText("" + newTotal);
        });

        // The banner threshold reads "lte" from the "user" preferences file, which is a different
        // file from "hold", the one the flip listeners update, so flips in this activity do not
        // change this check.
        SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
        int iLte1 = pref.getInt("lte", 0);

        // Strictly greater than 2000: a value of exactly 2000 leaves both banners untouched by
        // this code.
        if (iLte1 > 2000) {

            // The banner is made visible before its request returns, so it shows whatever the
            // layout holds until the response sets an image or an error hides it.
            quizBanner1.setVisibility(View.VISIBLE);

            // QuizBannerRequest1 is sent as a POST to BANNER_URL; the response callback expects a
            // JSON object with a "message" string and a "Data" array.
            QuizBannerRequest1 request = new QuizBannerRequest1(this, Request.Method.POST, ApiEndpoints.BANNER_URL, response -> {
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.getString("message");
                    // Data is read before message is tested, so a response without a Data array
                    // throws JSONException even when message is "No Banner", and the catch leaves
                    // the banner as it was.
                    JSONArray dataArray = object.getJSONArray("Data");
                    if (message.equals("Banner")) {
                        // Every entry writes into the same quizBanner1, so when several entries
                        // are marked YES or NO the last one processed decides the image and the
                        // click target.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            String imageLink = dataObject.getString("imageLink");
                            String link = dataObject.getString("link");
                            String isVisible = dataObject.getString("isVisible");

                            // YES loads the remote image with Picasso, showing banner_e until it
                            // arrives, and sends taps to openBannerLink1 with the entry's link;
                            // isVisible values other than YES and NO change nothing.
                            if (isVisible.equals("YES")) {
                                RequestCreator imageRequest = Picasso.get().load(imageLink);
                                imageRequest.placeholder(R.mipmap.banner_e);
                                imageRequest.into(quizBanner1);

                                quizBanner1.setOnClickListener(v -> openBannerLink1(link, v));
                            }
                            // NO falls back to one of thirteen bundled images, with the link
                            // chosen from the same index.
                            if (isVisible.equals("NO")) {
                                // nextInt(13) returns 0 to 12, one index for each entry of the
                                // array below.
                                int newLinkNo = new Random().nextInt(13);
                                int[] randomLinks = {
                                        R.mipmap.banner_a,
                                        R.mipmap.banner_b,
                                        R.mipmap.banner_c,
                                        R.mipmap.banner_d,
                                        R.mipmap.banner_e,
                                        R.mipmap.banner_f,
                                        R.mipmap.banner_g,
                                        R.mipmap.banner_h,
                                        R.mipmap.banner_i,
                                        R.mipmap.banner_j,
                                        R.mipmap.banner_k,
                                        R.mipmap.banner_l,
                                        R.mipmap.banner_m
                                };
                                quizBanner1.setImageResource(randomLinks[newLinkNo]);
                                String randomLink;
                                // Indices 0 to 6 map to the first link, 7 to 11 to the second and
                                // 12 to the default; for example index 9 shows banner_j and opens
                                // the second link.
                                switch (newLinkNo) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        randomLink = "https://327.win.qureka.com";
                                        break;
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                        randomLink = "http://www.atmegame.com/?utm_source=demoapp&utm_medium=demoapp";
                                        break;
                                    default:
                                        randomLink = "https://www.gamezop.com/?id=YOUR_PARTNER_ID";
                                        break;
                                }
                                // randomLink is assigned exactly once on every switch path, so it
                                // is effectively final and the lambda can capture it.
                                quizBanner1.setOnClickListener(v -> openRandomBannerLink1(randomLink, v));
                            }
                        }
                    }
                    // "No Banner" skips the loop and picks a bundled image and link the same way,
                    // but sends taps to openNoBannerLink1.
                    if (message.equals("No Banner")) {
                        int[] randomLinks = {
                                R.mipmap.banner_a,
                                R.mipmap.banner_b,
                                R.mipmap.banner_c,
                                R.mipmap.banner_d,
                                R.mipmap.banner_e,
                                R.mipmap.banner_f,
                                R.mipmap.banner_g,
                                R.mipmap.banner_h,
                                R.mipmap.banner_i,
                                R.mipmap.banner_j,
                                R.mipmap.banner_k,
                                R.mipmap.banner_l,
                                R.mipmap.banner_m
                        };
                        // One index drives both the image and the switch, so picture and link stay
                        // paired; for example 12 gives banner_m with the default link.
                        int newLinkNo = new Random().nextInt(13);
                        String randomLink;
                        switch (newLinkNo) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                randomLink = "https://327.win.qureka.com";
                                break;
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                randomLink = "http://www.atmegame.com/?utm_source=demoapp&utm_medium=demoapp";
                                break;
                            default:
                                randomLink = "https://www.gamezop.com/?id=YOUR_PARTNER_ID";
                                break;
                        }
                        quizBanner1.setImageResource(randomLinks[newLinkNo]);
                        quizBanner1.setOnClickListener(v -> openNoBannerLink1(randomLink, v));
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the banner keeps whatever image and listener
                    // it already had.
                    e.printStackTrace();
                }
            }, error -> {
                // Handle error
                quizBanner1.setVisibility(View.GONE);
            });

            // Each banner request gets its own new queue; clearing its cache first means no
            // earlier cached response is reused.
            RequestQueue requestQueue = NetworkUtil.newRequestQueue(this);
            requestQueue.getCache().clear();
            requestQueue.add(request);

            // The second banner is also made visible before its own request returns.
            quizBanner2.setVisibility(View.VISIBLE);

            // Parsed like the first banner, but with banner_f as the placeholder and handlers that
            // report the click id "4".
            QuizBannerRequest2 request2 = new QuizBannerRequest2(this, Request.Method.POST, ApiEndpoints.BANNER_URL, response -> {
                try {
                    JSONObject object = new JSONObject(response);
                    String message = object.getString("message");
                    JSONArray dataArray = object.getJSONArray("Data");
                    if (message.equals("Banner")) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            String imageLink = dataObject.getString("imageLink");
                            String link = dataObject.getString("link");
                            String isVisible = dataObject.getString("isVisible");

                            // YES loads the remote image into quizBanner2 and sends taps to
                            // openBannerLink2 with the entry's link.
                            if (isVisible.equals("YES")) {
                                RequestCreator imageRequest = Picasso.get().load(imageLink);
                                imageRequest.placeholder(R.mipmap.banner_f);
                                imageRequest.into(quizBanner2);
                                quizBanner2.setOnClickListener(v -> openBannerLink2(link, v));
                            }
                            // NO picks from the full thirteen-image array, as the first banner
                            // does.
                            if (isVisible.equals("NO")) {
                                int[] randomLinks = {
                                        R.mipmap.banner_a,
                                        R.mipmap.banner_b,
                                        R.mipmap.banner_c,
                                        R.mipmap.banner_d,
                                        R.mipmap.banner_e,
                                        R.mipmap.banner_f,
                                        R.mipmap.banner_g,
                                        R.mipmap.banner_h,
                                        R.mipmap.banner_i,
                                        R.mipmap.banner_j,
                                        R.mipmap.banner_k,
                                        R.mipmap.banner_l,
                                        R.mipmap.banner_m
                                };

                                // nextInt(13) gives 0 to 12, so the index is always within the
                                // thirteen-entry array.
                                int newLinkNo = new Random().nextInt(13);
                                quizBanner2.setImageResource(randomLinks[newLinkNo]);

                                String randomLink;
                                // Same mapping as the first banner: 0 to 6 give the first link, 7
                                // to 11 the second, 12 the default; index 4 shows banner_e and
                                // opens the first link.
                                switch (newLinkNo) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        randomLink = "https://327.win.qureka.com";
                                        break;
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                        randomLink = "http://www.atmegame.com/?utm_source=demoapp&utm_medium=demoapp";
                                        break;
                                    default:
                                        randomLink = "https://www.gamezop.com/?id=YOUR_PARTNER_ID";
                                        break;
                                }

                                quizBanner2.setOnClickListener(v -> openRandomBannerLink2(randomLink, v));
                            }
                        }
                    }
                    // For "No Banner" the second banner draws only from banner_a to banner_g, so
                    // nextInt(7), which gives 0 to 6, stays in range, and every tap opens the one
                    // fixed link in the handler bound below whatever image was drawn.
                    if (message.equals("No Banner")) {
                        int[] randomLinks = {
                                R.mipmap.banner_a,
                                R.mipmap.banner_b,
                                R.mipmap.banner_c,
                                R.mipmap.banner_d,
                                R.mipmap.banner_e,
                                R.mipmap.banner_f,
                                R.mipmap.banner_g
                        };

                        int newLinkNo = new Random().nextInt(7);
                        quizBanner2.setImageResource(randomLinks[newLinkNo]);

                        // A method reference fits OnClickListener here because the target takes a
                        // single View.
                        quizBanner2.setOnClickListener(this::openQurekaLink);
                    }
                } catch (JSONException e) {
                    // As with the first banner, a parse error only prints and leaves quizBanner2
                    // unchanged.
                    e.printStackTrace();
                }
            }, error -> {
                // Handle error
                quizBanner2.setVisibility(View.GONE);
            });

            // Separate queue with a cleared cache, as for the first banner.
            RequestQueue requestQueue2 = NetworkUtil.newRequestQueue(this);
            requestQueue2.getCache().clear();
            requestQueue2.add(request2);

            // A one-time read of Hides/banner/isHidden is handed to FlipCardVisibilityListener
            // together with this activity; it happens only inside the threshold branch.
            DatabaseReference bannerReference = FirebaseDatabase.getInstance().getReference("Hides").child("banner").child("isHidden");
            bannerReference.addListenerForSingleValueEvent(new FlipCardVisibilityListener(this));

        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * which is the case below API 24 because onStart registers only from there on, so the
     * exception is caught and only printed.
     */
    @Override
    public void onDestroy() {
        try {
            if (connectionReceiver != null) {
                unregisterReceiver(connectionReceiver);
                // Setting the field to null makes a repeated onDestroy skip the unregister call.
                connectionReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Cancels every running CountDownTimer so none outlives the visible period; the state needed
     * to resume them has already been written by onPause, which the framework runs before onStop.
     */
    @Override
    public void onStop() {
        for (CountDownTimer timer : timers) timer.cancel();
        // Clearing the list stops cancelled timers from piling up across repeated stop and start
        // cycles.
        timers.clear();
        super.onStop();
    }

    /**
     * Writes the three values onStart needs for each card: running flag, remaining time and end
     * time. It runs on every pause, so the stored state follows the latest flips and restarts.
     */
    @Override
    public void onPause() {
        // Store timer states and end times
        SharedPreferences preferences = getSharedPreferences("TimePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("isTimeRunning1", isTimeRunning1);
        editor.putLong("millisLeft1", remainingMillis1);
        // endTime is the value onStart actually relies on for a running card; the stored remaining
        // time is overwritten there whenever the card's flag is true.
        editor.putLong("endTime1", endTime1);

        editor.putBoolean("isTimeRunning2", isTimeRunning2);
        editor.putLong("millisLeft2", remainingMillis2);
        editor.putLong("endTime2", endTime2);

        editor.putBoolean("isTimeRunning3", isTimeRunning3);
        editor.putLong("millisLeft3", remainingMillis3);
        editor.putLong("endTime3", endTime3);

        editor.putBoolean("isTimeRunning4", isTimeRunning4);
        editor.putLong("millisLeft4", remainingMillis4);
        editor.putLong("endTime4", endTime4);

        editor.putBoolean("isTimeRunning5", isTimeRunning5);
        editor.putLong("millisLeft5", remainingMillis5);
        editor.putLong("endTime5", endTime5);

        editor.putBoolean("isTimeRunning6", isTimeRunning6);
        editor.putLong("millisLeft6", remainingMillis6);
        editor.putLong("endTime6", endTime6);

        editor.putBoolean("isTimeRunning7", isTimeRunning7);
        editor.putLong("millisLeft7", remainingMillis7);
        editor.putLong("endTime7", endTime7);

        editor.putBoolean("isTimeRunning8", isTimeRunning8);
        editor.putLong("millisLeft8", remainingMillis8);
        editor.putLong("endTime8", endTime8);

        editor.putBoolean("isTimeRunning9", isTimeRunning9);
        editor.putLong("millisLeft9", remainingMillis9);
        editor.putLong("endTime9", endTime9);

        // Cards 10 to 20 use the same three keys with their own numbers; a key missing here would
        // leave onStart with only the field default.
        editor.putBoolean("isTimeRunning10", isTimeRunning10);
        editor.putLong("millisLeft10", remainingMillis10);
        editor.putLong("endTime10", endTime10);

        editor.putBoolean("isTimeRunning11", isTimeRunning11);
        editor.putLong("millisLeft11", remainingMillis11);
        editor.putLong("endTime11", endTime11);

        editor.putBoolean("isTimeRunning12", isTimeRunning12);
        editor.putLong("millisLeft12", remainingMillis12);
        editor.putLong("endTime12", endTime12);

        editor.putBoolean("isTimeRunning13", isTimeRunning13);
        editor.putLong("millisLeft13", remainingMillis13);
        editor.putLong("endTime13", endTime13);

        editor.putBoolean("isTimeRunning14", isTimeRunning14);
        editor.putLong("millisLeft14", remainingMillis14);
        editor.putLong("endTime14", endTime14);

        editor.putBoolean("isTimeRunning15", isTimeRunning15);
        editor.putLong("millisLeft15", remainingMillis15);
        editor.putLong("endTime15", endTime15);

        editor.putBoolean("isTimeRunning16", isTimeRunning16);
        editor.putLong("millisLeft16", remainingMillis16);
        editor.putLong("endTime16", endTime16);

        editor.putBoolean("isTimeRunning17", isTimeRunning17);
        editor.putLong("millisLeft17", remainingMillis17);
        editor.putLong("endTime17", endTime17);

        editor.putBoolean("isTimeRunning18", isTimeRunning18);
        editor.putLong("millisLeft18", remainingMillis18);
        editor.putLong("endTime18", endTime18);

        editor.putBoolean("isTimeRunning19", isTimeRunning19);
        editor.putLong("millisLeft19", remainingMillis19);
        editor.putLong("endTime19", endTime19);

        editor.putBoolean("isTimeRunning20", isTimeRunning20);
        editor.putLong("millisLeft20", remainingMillis20);
        editor.putLong("endTime20", endTime20);

        // apply writes asynchronously but updates the in-memory copy at once, so an onStart in the
        // same process sees these values straight away.
        editor.apply();

        super.onPause();
    }

    /**
     * Restores each card from TimePrefs: flags, remaining times and stored rewards first, then for
     * every running card it compares the stored end time with now to either restart the countdown
     * or reset the card. It runs after onCreate, so the views and the flip listeners it relies on
     * already exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered for CONNECTIVITY_ACTION only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // The same TimePrefs file the flip listeners and onPause write to.
        SharedPreferences sharedPreferences = getSharedPreferences("TimePrefs", Context.MODE_PRIVATE);

        // Resume timer states
        isTimeRunning1 = sharedPreferences.getBoolean("isTimeRunning1", false);
        // A card never flipped has no isTimeRunningN entry and reads false, so it stays flippable
        // and none of its views are touched below.
        isTimeRunning2 = sharedPreferences.getBoolean("isTimeRunning2", false);
        isTimeRunning3 = sharedPreferences.getBoolean("isTimeRunning3", false);
        isTimeRunning4 = sharedPreferences.getBoolean("isTimeRunning4", false);
        isTimeRunning5 = sharedPreferences.getBoolean("isTimeRunning5", false);
        isTimeRunning6 = sharedPreferences.getBoolean("isTimeRunning6", false);
        isTimeRunning7 = sharedPreferences.getBoolean("isTimeRunning7", false);
        isTimeRunning8 = sharedPreferences.getBoolean("isTimeRunning8", false);
        isTimeRunning9 = sharedPreferences.getBoolean("isTimeRunning9", false);
        isTimeRunning10 = sharedPreferences.getBoolean("isTimeRunning10", false);

        isTimeRunning11 = sharedPreferences.getBoolean("isTimeRunning11", false);
        isTimeRunning12 = sharedPreferences.getBoolean("isTimeRunning12", false);
        isTimeRunning13 = sharedPreferences.getBoolean("isTimeRunning13", false);
        isTimeRunning14 = sharedPreferences.getBoolean("isTimeRunning14", false);
        isTimeRunning15 = sharedPreferences.getBoolean("isTimeRunning15", false);
        isTimeRunning16 = sharedPreferences.getBoolean("isTimeRunning16", false);
        isTimeRunning17 = sharedPreferences.getBoolean("isTimeRunning17", false);
        isTimeRunning18 = sharedPreferences.getBoolean("isTimeRunning18", false);
        isTimeRunning19 = sharedPreferences.getBoolean("isTimeRunning19", false);
        isTimeRunning20 = sharedPreferences.getBoolean("isTimeRunning20", false);
// Resume remaining time for each timer
        remainingMillis1 = sharedPreferences.getLong("millisLeft1", remainingMillis1);
        // The current field value serves as the default, so a missing key leaves it unchanged; for
        // running cards these values are replaced below by end time minus now.
        remainingMillis2 = sharedPreferences.getLong("millisLeft2", remainingMillis2);
        remainingMillis3 = sharedPreferences.getLong("millisLeft3", remainingMillis3);
        remainingMillis4 = sharedPreferences.getLong("millisLeft4", remainingMillis4);
        remainingMillis5 = sharedPreferences.getLong("millisLeft5", remainingMillis5);
        remainingMillis6 = sharedPreferences.getLong("millisLeft6", remainingMillis6);
        remainingMillis7 = sharedPreferences.getLong("millisLeft7", remainingMillis7);
        remainingMillis8 = sharedPreferences.getLong("millisLeft8", remainingMillis8);
        remainingMillis9 = sharedPreferences.getLong("millisLeft9", remainingMillis9);
        remainingMillis10 = sharedPreferences.getLong("millisLeft10", remainingMillis10);

        remainingMillis11 = sharedPreferences.getLong("millisLeft11", remainingMillis11);
        remainingMillis12 = sharedPreferences.getLong("millisLeft12", remainingMillis12);
        remainingMillis13 = sharedPreferences.getLong("millisLeft13", remainingMillis13);
        remainingMillis14 = sharedPreferences.getLong("millisLeft14", remainingMillis14);
        remainingMillis15 = sharedPreferences.getLong("millisLeft15", remainingMillis15);
        remainingMillis16 = sharedPreferences.getLong("millisLeft16", remainingMillis16);
        remainingMillis17 = sharedPreferences.getLong("millisLeft17", remainingMillis17);
        remainingMillis18 = sharedPreferences.getLong("millisLeft18", remainingMillis18);
        remainingMillis19 = sharedPreferences.getLong("millisLeft19", remainingMillis19);
        remainingMillis20 = sharedPreferences.getLong("millisLeft20", remainingMillis20);

        // coinN holds the reward written at flip time; with no entry the current field value is
        // kept.
        savedReward1 = sharedPreferences.getInt("coin1", savedReward1);
        savedReward2 = sharedPreferences.getInt("coin2", savedReward2);
        savedReward3 = sharedPreferences.getInt("coin3", savedReward3);
        savedReward4 = sharedPreferences.getInt("coin4", savedReward4);
        savedReward5 = sharedPreferences.getInt("coin5", savedReward5);
        savedReward6 = sharedPreferences.getInt("coin6", savedReward6);
        savedReward7 = sharedPreferences.getInt("coin7", savedReward7);
        savedReward8 = sharedPreferences.getInt("coin8", savedReward8);
        savedReward9 = sharedPreferences.getInt("coin9", savedReward9);
        savedReward10 = sharedPreferences.getInt("coin10", savedReward10);


        savedReward11 = sharedPreferences.getInt("coin11", savedReward11);
        savedReward12 = sharedPreferences.getInt("coin12", savedReward12);
        savedReward13 = sharedPreferences.getInt("coin13", savedReward13);
        savedReward14 = sharedPreferences.getInt("coin14", savedReward14);
        savedReward15 = sharedPreferences.getInt("coin15", savedReward15);
        savedReward16 = sharedPreferences.getInt("coin16", savedReward16);
        savedReward17 = sharedPreferences.getInt("coin17", savedReward17);
        savedReward18 = sharedPreferences.getInt("coin18", savedReward18);
        savedReward19 = sharedPreferences.getInt("coin19", savedReward19);
        savedReward20 = sharedPreferences.getInt("coin20", savedReward20);

        // Resume remaining time for each timer if running
        if (isTimeRunning1) {
            // Card 1 restore: remaining time is the stored end time minus now. For example
            // endTime1 of 5,000,000 read at a clock of 4,400,000 gives 600,000 ms, and startTimer1
            // then sets endTime1 back to 4,400,000 + 600,000 = 5,000,000, so the deadline survives
            // the restart.
            endTime1 = sharedPreferences.getLong("endTime1", endTime1);
            remainingMillis1 = endTime1 - System.currentTimeMillis();

            // Only a negative result counts as expired; exactly 0 takes the running branch and
            // starts a zero-length timer.
            if (remainingMillis1 < 0) {
                remainingMillis1 = 0;
                // The cleared flag reaches TimePrefs only at the next onPause.
                isTimeRunning1 = false;

                // Expired: the card container is shown again and the label, image and coin views
                // are hidden.
                cardLayout1.setVisibility(View.VISIBLE);
                timerText1.setVisibility(View.GONE);
                cardImage1.setVisibility(View.GONE);
                coinText1.setVisibility(View.GONE);
            } else {
                // Still running: the container takes the flip_back_bg background, the stored
                // reward appears as "+N", and the card is locked so it cannot be flipped before
                // the deadline.
                cardLayout1.setBackgroundResource(R.drawable.flip_back_bg);
                timerText1.setVisibility(View.VISIBLE);

                cardImage1.setVisibility(View.GONE);
                coinText1.setVisibility(View.VISIBLE);
                timerText1.setText("+" + savedReward1);
                flipCard1.setFlipEnabled(false);
                startTimer1();
            }

        }

        // Card 2 follows the card-1 restore; for example endTime2 of 3,000,000 read at a clock of
        // 3,200,000 gives -200,000, so the card is reset rather than restarted.
        if (isTimeRunning2) {
            endTime2 = sharedPreferences.getLong("endTime2", endTime2);
            remainingMillis2 = endTime2 - System.currentTimeMillis();
            if (remainingMillis2 < 0) {
                remainingMillis2 = 0;
                isTimeRunning2 = false;

                cardLayout2.setVisibility(View.VISIBLE);
                timerText2.setVisibility(View.GONE);
                cardImage2.setVisibility(View.GONE);
                coinText2.setVisibility(View.GONE);
            } else {
                cardLayout2.setBackgroundResource(R.drawable.flip_back_bg);
                timerText2.setVisibility(View.VISIBLE);

                cardImage2.setVisibility(View.GONE);
                coinText2.setVisibility(View.VISIBLE);
                timerText2.setText("+" + savedReward2);
                flipCard2.setFlipEnabled(false);
                startTimer2();
            }
        }

        // Card 3 restore, same two branches; a card still running shows "+savedReward3" and
        // restarts through startTimer3.
        if (isTimeRunning3) {
            endTime3 = sharedPreferences.getLong("endTime3", endTime3);
            remainingMillis3 = endTime3 - System.currentTimeMillis();

            if (remainingMillis3 < 0) {
                remainingMillis3 = 0;
                isTimeRunning3 = false;

                cardLayout3.setVisibility(View.VISIBLE);
                timerText3.setVisibility(View.GONE);
                cardImage3.setVisibility(View.GONE);
                coinText3.setVisibility(View.GONE);
            } else {
                cardLayout3.setBackgroundResource(R.drawable.flip_back_bg);
                timerText3.setVisibility(View.VISIBLE);

                cardImage3.setVisibility(View.GONE);
                coinText3.setVisibility(View.VISIBLE);
                timerText3.setText("+" + savedReward3);
                flipCard3.setFlipEnabled(false);
                startTimer3();
            }

        }

        // Card 4 restore; an end time of 9,000,000 read at 8,000,000 leaves 1,000,000 ms, so the
        // card stays locked for about 17 more minutes.
        if (isTimeRunning4) {
            endTime4 = sharedPreferences.getLong("endTime4", endTime4);
            remainingMillis4 = endTime4 - System.currentTimeMillis();
            if (remainingMillis4 < 0) {
                remainingMillis4 = 0;
                isTimeRunning4 = false;

                cardLayout4.setVisibility(View.VISIBLE);
                timerText4.setVisibility(View.GONE);
                cardImage4.setVisibility(View.GONE);
                coinText4.setVisibility(View.GONE);
            } else {
                cardLayout4.setBackgroundResource(R.drawable.flip_back_bg);
                timerText4.setVisibility(View.VISIBLE);
                cardImage4.setVisibility(View.GONE);
                coinText4.setVisibility(View.VISIBLE);
                timerText4.setText("+" + savedReward4);
                flipCard4.setFlipEnabled(false);
                startTimer4();
            }

        }

        // Card 5 restore, using endTime5 and savedReward5 with the same expired and running
        // branches.
        if (isTimeRunning5) {
            endTime5 = sharedPreferences.getLong("endTime5", endTime5);
            remainingMillis5 = endTime5 - System.currentTimeMillis();
            if (remainingMillis5 < 0) {
                remainingMillis5 = 0;
                isTimeRunning5 = false;

                cardLayout5.setVisibility(View.VISIBLE);
                timerText5.setVisibility(View.GONE);
                cardImage5.setVisibility(View.GONE);
                coinText5.setVisibility(View.GONE);
            } else {
                cardLayout5.setBackgroundResource(R.drawable.flip_back_bg);
                timerText5.setVisibility(View.VISIBLE);
                cardImage5.setVisibility(View.GONE);
                coinText5.setVisibility(View.VISIBLE);
                timerText5.setText("+" + savedReward5);
                flipCard5.setFlipEnabled(false);
                startTimer5();
            }
        }

        // Card 6 restore; an end time read exactly one millisecond early gives a remaining time of
        // 1 and a near-instant restarted timer.
        if (isTimeRunning6) {
            endTime6 = sharedPreferences.getLong("endTime6", endTime6);
            remainingMillis6 = endTime6 - System.currentTimeMillis();
            if (remainingMillis6 < 0) {
                remainingMillis6 = 0;
                isTimeRunning6 = false;

                cardLayout6.setVisibility(View.VISIBLE);
                timerText6.setVisibility(View.GONE);
                cardImage6.setVisibility(View.GONE);
                coinText6.setVisibility(View.GONE);
            } else {
                cardLayout6.setBackgroundResource(R.drawable.flip_back_bg);
                timerText6.setVisibility(View.VISIBLE);
                cardImage6.setVisibility(View.GONE);
                coinText6.setVisibility(View.VISIBLE);
                timerText6.setText("+" + savedReward6);
                flipCard6.setFlipEnabled(false);
                startTimer6();
            }
        }

        // Card 7 restore, same pattern with the seventh set of fields.
        if (isTimeRunning7) {
            endTime7 = sharedPreferences.getLong("endTime7", endTime7);
            remainingMillis7 = endTime7 - System.currentTimeMillis();

            if (remainingMillis7 < 0) {
                remainingMillis7 = 0;
                isTimeRunning7 = false;

                cardLayout7.setVisibility(View.VISIBLE);
                timerText7.setVisibility(View.GONE);
                cardImage7.setVisibility(View.GONE);
                coinText7.setVisibility(View.GONE);
            } else {
                cardLayout7.setBackgroundResource(R.drawable.flip_back_bg);
                timerText7.setVisibility(View.VISIBLE);
                cardImage7.setVisibility(View.GONE);
                coinText7.setVisibility(View.VISIBLE);
                timerText7.setText("+" + savedReward7);
                flipCard7.setFlipEnabled(false);
                startTimer7();
            }
        }

        // Card 8 restore; expiry shows cardLayout8 again but leaves flipCard8 in whatever
        // flip-enabled state it already has.
        if (isTimeRunning8) {
            endTime8 = sharedPreferences.getLong("endTime8", endTime8);
            remainingMillis8 = endTime8 - System.currentTimeMillis();
            if (remainingMillis8 < 0) {
                remainingMillis8 = 0;
                isTimeRunning8 = false;

                cardLayout8.setVisibility(View.VISIBLE);
                timerText8.setVisibility(View.GONE);
                cardImage8.setVisibility(View.GONE);
                coinText8.setVisibility(View.GONE);
            } else {

                cardLayout8.setBackgroundResource(R.drawable.flip_back_bg);
                timerText8.setVisibility(View.VISIBLE);
                cardImage8.setVisibility(View.GONE);
                coinText8.setVisibility(View.VISIBLE);
                timerText8.setText("+" + savedReward8);
                flipCard8.setFlipEnabled(false);
                startTimer8();
            }

        }

        // Card 9 restore, same pattern with endTime9 and savedReward9.
        if (isTimeRunning9) {
            endTime9 = sharedPreferences.getLong("endTime9", endTime9);
            remainingMillis9 = endTime9 - System.currentTimeMillis();
            if (remainingMillis9 < 0) {
                remainingMillis9 = 0;
                isTimeRunning9 = false;

                cardLayout9.setVisibility(View.VISIBLE);
                timerText9.setVisibility(View.GONE);
                cardImage9.setVisibility(View.GONE);
                coinText9.setVisibility(View.GONE);
            } else {
                cardLayout9.setBackgroundResource(R.drawable.flip_back_bg);
                timerText9.setVisibility(View.VISIBLE);
                cardImage9.setVisibility(View.GONE);
                coinText9.setVisibility(View.VISIBLE);
                timerText9.setText("+" + savedReward9);
                flipCard9.setFlipEnabled(false);
                startTimer9();
            }

        }

        // Card 10 restore; a stored end time of 0, as when endTime10 was never saved, gives a
        // large negative remainder and resets the card.
        if (isTimeRunning10) {
            endTime10 = sharedPreferences.getLong("endTime10", endTime10);
            remainingMillis10 = endTime10 - System.currentTimeMillis();

            if (remainingMillis10 < 0) {
                remainingMillis10 = 0;
                isTimeRunning10 = false;

                cardLayout10.setVisibility(View.VISIBLE);
                timerText10.setVisibility(View.GONE);
                cardImage10.setVisibility(View.GONE);
                coinText10.setVisibility(View.GONE);
            } else {

                cardLayout10.setBackgroundResource(R.drawable.flip_back_bg);
                timerText10.setVisibility(View.VISIBLE);
                cardImage10.setVisibility(View.GONE);
                coinText10.setVisibility(View.VISIBLE);
                timerText10.setText("+" + savedReward10);
                flipCard10.setFlipEnabled(false);
                startTimer10();
            }
        }

        // Card 11 restore, same pattern with the eleventh set of fields.
        if (isTimeRunning11) {
            endTime11 = sharedPreferences.getLong("endTime11", endTime11);
            remainingMillis11 = endTime11 - System.currentTimeMillis();

            if (remainingMillis11 < 0) {
                remainingMillis11 = 0;
                isTimeRunning11 = false;

                cardLayout11.setVisibility(View.VISIBLE);
                timerText11.setVisibility(View.GONE);
                cardImage11.setVisibility(View.GONE);
                coinText11.setVisibility(View.GONE);
            } else {
                cardLayout11.setBackgroundResource(R.drawable.flip_back_bg);
                timerText11.setVisibility(View.VISIBLE);
                cardImage11.setVisibility(View.GONE);
                coinText11.setVisibility(View.VISIBLE);
                timerText11.setText("+" + savedReward11);
                flipCard11.setFlipEnabled(false);
                startTimer11();
            }

        }

        // Card 12 restore, same pattern with endTime12 and savedReward12.
        if (isTimeRunning12) {

            endTime12 = sharedPreferences.getLong("endTime12", endTime12);
            remainingMillis12 = endTime12 - System.currentTimeMillis();
            if (remainingMillis12 < 0) {
                remainingMillis12 = 0;
                isTimeRunning12 = false;

                cardLayout12.setVisibility(View.VISIBLE);
                timerText12.setVisibility(View.GONE);
                cardImage12.setVisibility(View.GONE);
                coinText12.setVisibility(View.GONE);
            } else {
                cardLayout12.setBackgroundResource(R.drawable.flip_back_bg);
                timerText12.setVisibility(View.VISIBLE);
                cardImage12.setVisibility(View.GONE);
                coinText12.setVisibility(View.VISIBLE);
                timerText12.setText("+" + savedReward12);
                flipCard12.setFlipEnabled(false);
                startTimer12();
            }
        }

        // Card 13 restore, same pattern with the thirteenth set of fields.
        if (isTimeRunning13) {
            endTime13 = sharedPreferences.getLong("endTime13", endTime13);
            remainingMillis13 = endTime13 - System.currentTimeMillis();

            if (remainingMillis13 < 0) {
                remainingMillis13 = 0;
                isTimeRunning13 = false;

                cardLayout13.setVisibility(View.VISIBLE);
                timerText13.setVisibility(View.GONE);
                cardImage13.setVisibility(View.GONE);
                coinText13.setVisibility(View.GONE);
            } else {

                cardLayout13.setBackgroundResource(R.drawable.flip_back_bg);
                timerText13.setVisibility(View.VISIBLE);
                cardImage13.setVisibility(View.GONE);
                coinText13.setVisibility(View.VISIBLE);
                timerText13.setText("+" + savedReward13);
                flipCard13.setFlipEnabled(false);
                startTimer13();
            }
        }

        // Card 14 restore; 2,500,000 stored against a clock of 1,000,000 leaves 1,500,000 ms, 25
        // minutes, before the card can be reset.
        if (isTimeRunning14) {
            endTime14 = sharedPreferences.getLong("endTime14", endTime14);
            remainingMillis14 = endTime14 - System.currentTimeMillis();
            if (remainingMillis14 < 0) {
                remainingMillis14 = 0;
                isTimeRunning14 = false;

                cardLayout14.setVisibility(View.VISIBLE);
                timerText14.setVisibility(View.GONE);
                cardImage14.setVisibility(View.GONE);
                coinText14.setVisibility(View.GONE);
            } else {

                cardLayout14.setBackgroundResource(R.drawable.flip_back_bg);
                timerText14.setVisibility(View.VISIBLE);
                cardImage14.setVisibility(View.GONE);
                coinText14.setVisibility(View.VISIBLE);
                timerText14.setText("+" + savedReward14);
                flipCard14.setFlipEnabled(false);
                startTimer14();
            }
        }

        // Card 15 restore, same pattern with endTime15 and savedReward15.
        if (isTimeRunning15) {
            endTime15 = sharedPreferences.getLong("endTime15", endTime15);
            remainingMillis15 = endTime15 - System.currentTimeMillis();
            if (remainingMillis15 < 0) {
                remainingMillis15 = 0;
                isTimeRunning15 = false;

                cardLayout15.setVisibility(View.VISIBLE);
                timerText15.setVisibility(View.GONE);
                cardImage15.setVisibility(View.GONE);
                coinText15.setVisibility(View.GONE);
            } else {
                cardLayout15.setBackgroundResource(R.drawable.flip_back_bg);
                timerText15.setVisibility(View.VISIBLE);
                cardImage15.setVisibility(View.GONE);
                coinText15.setVisibility(View.VISIBLE);
                timerText15.setText("+" + savedReward15);
                flipCard15.setFlipEnabled(false);
                startTimer15();
            }

        }

        // Card 16 restore, same pattern with the sixteenth set of fields.
        if (isTimeRunning16) {
            endTime16 = sharedPreferences.getLong("endTime16", endTime16);
            remainingMillis16 = endTime16 - System.currentTimeMillis();
            if (remainingMillis16 < 0) {
                remainingMillis16 = 0;
                isTimeRunning16 = false;

                cardLayout16.setVisibility(View.VISIBLE);
                timerText16.setVisibility(View.GONE);
                cardImage16.setVisibility(View.GONE);
                coinText16.setVisibility(View.GONE);
            } else {
                cardLayout16.setBackgroundResource(R.drawable.flip_back_bg);
                timerText16.setVisibility(View.VISIBLE);
                cardImage16.setVisibility(View.GONE);
                coinText16.setVisibility(View.VISIBLE);
                timerText16.setText("+" + savedReward16);
                flipCard16.setFlipEnabled(false);
                startTimer16();
            }

        }

        // Card 17 restore, same pattern with endTime17 and savedReward17.
        if (isTimeRunning17) {
            endTime17 = sharedPreferences.getLong("endTime17", endTime17);
            remainingMillis17 = endTime17 - System.currentTimeMillis();

            if (remainingMillis17 < 0) {
                remainingMillis17 = 0;
                isTimeRunning17 = false;

                cardLayout17.setVisibility(View.VISIBLE);
                timerText17.setVisibility(View.GONE);
                cardImage17.setVisibility(View.GONE);
                coinText17.setVisibility(View.GONE);
            } else {

                cardLayout17.setBackgroundResource(R.drawable.flip_back_bg);
                timerText17.setVisibility(View.VISIBLE);
                cardImage17.setVisibility(View.GONE);
                coinText17.setVisibility(View.VISIBLE);
                timerText17.setText("+" + savedReward17);
                flipCard17.setFlipEnabled(false);
                startTimer17();
            }

        }

        // Card 18 restore, same pattern with the eighteenth set of fields.
        if (isTimeRunning18) {
            endTime18 = sharedPreferences.getLong("endTime18", endTime18);
            remainingMillis18 = endTime18 - System.currentTimeMillis();
            if (remainingMillis18 < 0) {
                remainingMillis18 = 0;
                isTimeRunning18 = false;

                cardLayout18.setVisibility(View.VISIBLE);
                timerText18.setVisibility(View.GONE);
                cardImage18.setVisibility(View.GONE);
                coinText18.setVisibility(View.GONE);
            } else {
                cardLayout18.setBackgroundResource(R.drawable.flip_back_bg);
                timerText18.setVisibility(View.VISIBLE);
                cardImage18.setVisibility(View.GONE);
                coinText18.setVisibility(View.VISIBLE);
                timerText18.setText("+" + savedReward18);
                flipCard18.setFlipEnabled(false);
                startTimer18();
            }

        }

        // Card 19 restore, same pattern with endTime19 and savedReward19.
        if (isTimeRunning19) {
            endTime19 = sharedPreferences.getLong("endTime19", endTime19);
            remainingMillis19 = endTime19 - System.currentTimeMillis();
            if (remainingMillis19 < 0) {
                remainingMillis19 = 0;
                isTimeRunning19 = false;

                cardLayout19.setVisibility(View.VISIBLE);
                timerText19.setVisibility(View.GONE);
                cardImage19.setVisibility(View.GONE);
                coinText19.setVisibility(View.GONE);
            } else {
                cardLayout19.setBackgroundResource(R.drawable.flip_back_bg);
                timerText19.setVisibility(View.VISIBLE);
                cardImage19.setVisibility(View.GONE);
                coinText19.setVisibility(View.VISIBLE);
                timerText19.setText("+" + savedReward19);
                flipCard19.setFlipEnabled(false);
                startTimer19();
            }
        }

        // Card 20 restore, the last of the twenty checks; like the others it only runs when its
        // flag was read as true above.
        if (isTimeRunning20) {
            endTime20 = sharedPreferences.getLong("endTime20", endTime20);
            remainingMillis20 = endTime20 - System.currentTimeMillis();

            if (remainingMillis20 < 0) {
                remainingMillis20 = 0;
                isTimeRunning20 = false;

                cardLayout20.setVisibility(View.VISIBLE);
                timerText20.setVisibility(View.GONE);
                cardImage20.setVisibility(View.GONE);
                coinText20.setVisibility(View.GONE);
            } else {

                cardLayout20.setBackgroundResource(R.drawable.flip_back_bg);
                timerText20.setVisibility(View.VISIBLE);
                cardImage20.setVisibility(View.GONE);
                coinText20.setVisibility(View.VISIBLE);
                timerText20.setText("+" + savedReward20);
                flipCard20.setFlipEnabled(false);
                startTimer20();
            }
        }
    }

    /**
     * Posts the given banner id as the form field "id" to BANNER_CLICK_URL without waiting for a
     * result: both callbacks are empty, so a failed report is silent and never holds up opening
     * the link.
     */
    public final void reportBannerClick(String id) {
        Request<String> req = new StringRequest(Request.Method.POST, ApiEndpoints.BANNER_CLICK_URL,
                response -> {
                }, error -> {
        }) {
            // getParams supplies the form body of the POST, holding only the id.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                return params;
            }
        };
        // A new queue for each call; caching is turned off on the request and the queue cache is
        // cleared, so every click is sent again.
        RequestQueue rq = NetworkUtil.newRequestQueue(this);
        rq.getCache().clear();
        req.setShouldCache(false);
        rq.add(req);
    }

    /**
     * Reports a click with id "3", then opens url in a custom tab when NetworkUtil finds a package
     * that supports custom tabs, and otherwise in a plain browser; the view argument only lets it
     * be called from a click listener.
     */
    public void openBannerLink1(String url, View view) {

        reportBannerClick("3");
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The extras are the Custom Tabs intent keys, set one by one by hand instead of through a
        // builder.
        i.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // OR-ing with 0xFF000000 forces full opacity; for example a resource colour of 0x80336699
        // becomes 0xFF336699.
        Integer color = getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000;
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // A fresh intent has no extras, so this branch always runs; the SESSION key with a null
        // binder is what marks the intent as a custom-tab request to the receiving browser.
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
        }
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        // color is boxed from an int, so it is never null and the toolbar colour is always added.
        if (color != null) options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        i.putExtras(options);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri share = Uri.parse(url);
        String packageName = NetworkUtil.getCustomTabsPackageName(this);
        // No custom-tabs package: a plain VIEW intent is first pinned to one browser package and,
        // if that app is missing, retried with no package so the system chooses a handler.
        if (packageName == null) {
            Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            customIntent.setPackage("com.android.chrome");
            try {
                startActivity(customIntent);
            } catch (ActivityNotFoundException e) {
                customIntent.setPackage(null);
                startActivity(customIntent);
            }
        } else {
            // The custom-tab intent is pinned to the package that was found and given the URL as
            // its data before launch.
            i.setPackage(packageName);
            i.setData(share);
            ContextCompat.startActivity(this, i, null);
        }
    }

    /**
     * Same launch path and click id "3" as openBannerLink1; it is the handler bound when the first
     * banner's response says "No Banner".
     */
    public void openNoBannerLink1(String url, View view) {
        reportBannerClick("3");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Integer color = getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000;
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
        }
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        if (color != null) options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        i.putExtras(options);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri share = Uri.parse(url);
        String packageName = NetworkUtil.getCustomTabsPackageName(this);
        if (packageName == null) {
            Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            customIntent.setPackage("com.android.chrome");
            try {
                startActivity(customIntent);
            } catch (ActivityNotFoundException e) {
                customIntent.setPackage(null);
                startActivity(customIntent);
            }
        } else {
            i.setPackage(packageName);
            i.setData(share);
            ContextCompat.startActivity(this, i, null);
        }
    }

    /**
     * Same launch path, but reports id "4", the id used for the second banner.
     */
    public void openBannerLink2(String url, View view) {
        reportBannerClick("4");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Integer color = getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000;
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
        }
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        if (color != null) options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        i.putExtras(options);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri share = Uri.parse(url);
        String packageName = NetworkUtil.getCustomTabsPackageName(this);
        if (packageName == null) {
            Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            customIntent.setPackage("com.android.chrome");
            try {
                startActivity(customIntent);
            } catch (ActivityNotFoundException e) {
                customIntent.setPackage(null);
                startActivity(customIntent);
            }
        } else {
            i.setPackage(packageName);
            i.setData(share);
            ContextCompat.startActivity(this, i, null);
        }
    }

    /**
     * Same launch path with id "3"; bound when an entry for the first banner is marked NO.
     */
    public void openRandomBannerLink1(String url, View view) {
        reportBannerClick("3");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Integer color = getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000;
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
        }
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        if (color != null) options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        i.putExtras(options);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri share = Uri.parse(url);
        String packageName = NetworkUtil.getCustomTabsPackageName(this);
        if (packageName == null) {
            Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            customIntent.setPackage("com.android.chrome");
            try {
                startActivity(customIntent);
            } catch (ActivityNotFoundException e) {
                customIntent.setPackage(null);
                startActivity(customIntent);
            }
        } else {
            i.setPackage(packageName);
            i.setData(share);
            ContextCompat.startActivity(this, i, null);
        }
    }

    /**
     * Same launch path with id "4"; bound when an entry for the second banner is marked NO.
     */
    public void openRandomBannerLink2(String url, View view) {
        reportBannerClick("4");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Integer color = getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000;
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
        }
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        if (color != null) options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        i.putExtras(options);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri share = Uri.parse(url);
        String packageName = NetworkUtil.getCustomTabsPackageName(this);
        if (packageName == null) {
            Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            customIntent.setPackage("com.android.chrome");
            try {
                startActivity(customIntent);
            } catch (ActivityNotFoundException e) {
                customIntent.setPackage(null);
                startActivity(customIntent);
            }
        } else {
            i.setPackage(packageName);
            i.setData(share);
            ContextCompat.startActivity(this, i, null);
        }
    }

    /**
     * Same launch path with id "4", but the target is a fixed address instead of a parameter, so
     * every tap of the second banner's fallback opens the same page.
     */
    public void openQurekaLink(View view) {
        reportBannerClick("4");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Integer color = getResources().getColor(R.color.colorPrimaryDark) | 0xFF000000;
        i.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            i.putExtras(session);
        }
        i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle options = new Bundle();
        if (color != null) options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        i.putExtras(options);
        i.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Uri share = Uri.parse("https://327.win.qureka.com");
        String packageName = NetworkUtil.getCustomTabsPackageName(this);
        if (packageName == null) {
            // The fallback intent uses the same address with a trailing slash added.
            Intent customIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.qureka.com/"));
            customIntent.setPackage("com.android.chrome");
            try {
                startActivity(customIntent);
            } catch (ActivityNotFoundException e) {
                customIntent.setPackage(null);
                startActivity(customIntent);
            }
        } else {
            i.setPackage(packageName);
            i.setData(share);
            ContextCompat.startActivity(this, i, null);
        }
    }

    /**
     * Shows the rewardedVideo placement only when UnityAds reports it ready; otherwise the call
     * does nothing and the flip still credits its reward.
     */
    public final void showRewardedAd() {

        if (UnityAds.isReady("rewardedVideo")) {
            UnityAds.show(FlipCardActivity.this, "rewardedVideo");
        }
    }

    /**
     * Fixes card 1's deadline as now plus remainingMillis1, starts a CountDownTimer over that span
     * with a one-second interval, keeps it in timers for onStop, and marks the card running.
     */
    public final void startTimer1() {
        // The deadline is computed before the timer starts; it is the value onPause stores and
        // onStart measures against.
        endTime1 = System.currentTimeMillis() + remainingMillis1;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis1, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
            }

        };
        // start returns the timer itself, so the running instance is what gets stored for
        // cancellation.
        timers.add(countDownTimer.start());
        isTimeRunning1 = true;
    }

    /**
     * Card 2 version of startTimer1; with remainingMillis2 of 2,000,000 and a clock of 10,000,000
     * the deadline becomes 12,000,000.
     */
    public final void startTimer2() {
        endTime2 = System.currentTimeMillis() + remainingMillis2;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis2, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning2 = true;
    }

    /**
     * Card 3 version; called both from the flip listener and from onStart, and each call adds one
     * more timer to the list.
     */
    public final void startTimer3() {
        endTime3 = System.currentTimeMillis() + remainingMillis3;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis3, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning3 = true;
    }

    /**
     * Card 4 version; a remaining time of 0 from onStart still creates a timer and sets the
     * deadline to now.
     */
    public final void startTimer4() {
        endTime4 = System.currentTimeMillis() + remainingMillis4;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis4, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning4 = true;
    }

    /**
     * Card 5 version, same steps with remainingMillis5 and endTime5.
     */
    public final void startTimer5() {
        endTime5 = System.currentTimeMillis() + remainingMillis5;
        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis5, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning5 = true;
    }

    /**
     * Card 6 version; a restart with 600,000 ms at a clock of 4,400,000 puts endTime6 at
     * 5,000,000.
     */
    public final void startTimer6() {
        endTime6 = System.currentTimeMillis() + remainingMillis6;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis6, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning6 = true;
    }

    /**
     * Card 7 version, same steps with remainingMillis7 and endTime7.
     */
    public final void startTimer7() {
        endTime7 = System.currentTimeMillis() + remainingMillis7;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis7, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning7 = true;
    }

    /**
     * Card 8 version; the one-second tick interval does not change the deadline, which depends
     * only on the clock and remainingMillis8.
     */
    public final void startTimer8() {
        endTime8 = System.currentTimeMillis() + remainingMillis8;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis8, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning8 = true;
    }

    /**
     * Card 9 version, same steps with remainingMillis9 and endTime9.
     */
    public final void startTimer9() {
        endTime9 = System.currentTimeMillis() + remainingMillis9;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis9, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning9 = true;
    }

    /**
     * Card 10 version; its timer is cancelled by onStop along with all the others in the list.
     */
    public final void startTimer10() {
        endTime10 = System.currentTimeMillis() + remainingMillis10;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis10, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning10 = true;
    }

    /**
     * Card 11 version, same steps with remainingMillis11 and endTime11.
     */
    public final void startTimer11() {
        endTime11 = System.currentTimeMillis() + remainingMillis11;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis11, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning11 = true;
    }

    /**
     * Card 12 version; a fresh cooldown of 3,599,999 ms started at 1,000,000 gives endTime12 of
     * 4,599,999.
     */
    public final void startTimer12() {
        endTime12 = System.currentTimeMillis() + remainingMillis12;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis12, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning12 = true;
    }

    /**
     * Card 13 version, same steps with remainingMillis13 and endTime13.
     */
    public final void startTimer13() {
        endTime13 = System.currentTimeMillis() + remainingMillis13;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis13, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning13 = true;
    }

    /**
     * Card 14 version, same steps; the flag set at the end is what onPause writes as
     * isTimeRunning14.
     */
    public final void startTimer14() {
        endTime14 = System.currentTimeMillis() + remainingMillis14;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis14, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning14 = true;

    }

    /**
     * Card 15 version, same steps with remainingMillis15 and endTime15.
     */
    public final void startTimer15() {
        endTime15 = System.currentTimeMillis() + remainingMillis15;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis15, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning15 = true;

    }

    /**
     * Card 16 version; a fresh 1,800,000 ms cooldown started at 2,000,000 gives endTime16 of
     * 3,800,000.
     */
    public final void startTimer16() {
        endTime16 = System.currentTimeMillis() + remainingMillis16;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis16, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning16 = true;
    }

    /**
     * Card 17 version, same steps with remainingMillis17 and endTime17.
     */
    public final void startTimer17() {
        endTime17 = System.currentTimeMillis() + remainingMillis17;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis17, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning17 = true;

    }

    /**
     * Card 18 version, same steps; the deadline is in wall-clock time, so a change to the device
     * clock shifts the remainder onStart computes.
     */
    public final void startTimer18() {
        endTime18 = System.currentTimeMillis() + remainingMillis18;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis18, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning18 = true;

    }

    /**
     * Card 19 version, same steps with remainingMillis19 and endTime19.
     */
    public final void startTimer19() {
        endTime19 = System.currentTimeMillis() + remainingMillis19;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis19, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning19 = true;
    }

    /**
     * Card 20 version, the last of the twenty; like the others it must be called after
     * remainingMillis20 holds the wanted duration.
     */
    public final void startTimer20() {
        endTime20 = System.currentTimeMillis() + remainingMillis20;

        CountDownTimer countDownTimer = new CountDownTimer(remainingMillis20, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
            }

        };
        timers.add(countDownTimer.start());
        isTimeRunning20 = true;

    }

}
