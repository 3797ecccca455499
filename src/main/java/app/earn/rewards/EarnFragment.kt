/*
 * Builds the earn screen: onViewCreated binds every reward tile to an activity, an offer wall, a
 * survey or an outside web page, and starts the ad and offer SDKs, one-shot Firebase visibility
 * reads, a user-details fetch and a banner fetch. Coin balances live in SharedPreferences. The
 * "user" store mirrors the server record that handleUserResponse writes, while the "hold" store
 * holds the balance shown on screen, which survey and browser rewards increase. Each site launcher
 * sets returnedFromBrowser before leaving the app. onPause then stamps the leave time in the
 * "QurekaQuizTime" store, and onResume turns the time spent away into coins and clears the stamp.
 * Banner taps go through sendInitRequest, which reuses one lazily built request queue that
 * onDestroy stops.
 */
package app.earn.rewards

import ai.bitlabs.sdk.WebActivity
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.ActivityLogger
import app.util.ApiEndpoints
import app.helpers.IntentUtil
import app.util.NetworkUtil
import com.galmenia.aio.Everycash.CollectReward
import com.galmenia.aio.Everycash.Earnings.DailyBonus
import com.galmenia.aio.Everycash.Earnings.EverydayGift
import com.galmenia.aio.Everycash.Earnings.Khajana
import com.galmenia.aio.Everycash.Earnings.OpenReward
import com.galmenia.aio.Everycash.Earnings.Receivers.NotificationReceiver
import com.galmenia.aio.Everycash.Earnings.SpinWheelActivity
import com.galmenia.aio.Everycash.Earnings.SuperCash
import com.galmenia.aio.Everycash.Earnings.SupriseGift
import com.galmenia.aio.Everycash.Earnings.TopCoins
import com.galmenia.aio.Everycash.Earnings.WatchVideo
import com.galmenia.aio.Everycash.Earnings.WinnerCash
import com.galmenia.aio.Everycash.FlipCardActivity
import com.galmenia.aio.Everycash.FreeCashActivity
import com.galmenia.aio.Everycash.InviteFriendsActivity
import com.galmenia.aio.Everycash.OfferActivity
import com.galmenia.aio.Everycash.OpenGiftActivity
import com.galmenia.aio.Everycash.SettingActivityEC
import com.galmenia.aio.Everycash.WatchVideoActivity
import com.galmenia.aio.Everycash.WithdrawActivity
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.ayetstudios.publishersdk.AyetSdk
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
import com.ayetstudios.publishersdk.messages.SdkUserBalance
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.database.FirebaseDatabase
import com.mjm.earnmoney.everycash.R
import com.pollfish.constants.Position
import com.squareup.picasso.Picasso
import com.pollfish.main.PollFish
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import java.util.HashMap
import java.util.Random
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView

/**
 * Takes no constructor arguments. Every lateinit field is assigned in onViewCreated or onResume,
 * so the member methods below may only run once the view exists and the host activity has been
 * captured.
 */
class EarnFragment : Fragment() {
    /**
     * The site launchers set this to true. onPause only stamps a leave time while it is true, and
     * onResume resets it after paying out, so each trip away earns at most one time-based reward.
     */
    var returnedFromBrowser = false
    /**
     * Progress dialog built in onViewCreated. The adgem row shows it and dismisses it within the
     * same synchronous click handler, and onDestroy dismisses it again if it is somehow still
     * showing.
     */
    lateinit var adgemDialog: Dialog
    /**
     * Built anew on every onResume, not in onViewCreated. The survey row's click handler and all
     * its PollFish listeners call it, and the fragment lifecycle runs onResume before any tap can
     * reach them. onDestroy checks isInitialized before touching it.
     */
    lateinit var pollfishDialog: Dialog
    /**
     * Captured once from activity at the start of onViewCreated and used as the Context for
     * preferences, intents, toasts and SDK calls. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: Activity
    /**
     * Created in onViewCreated and played by onResume when time spent away earns coins. onDestroy
     * releases it only if it was ever created.
     */
    lateinit var clickSound: MediaPlayer
    /**
     * Built the first time sendInitRequest runs and reused after that. onDestroy stops it only if
     * a banner tap ever created it.
     */
    lateinit var initQueue: RequestQueue
    /**
     * Balance label. onResume, handleUserResponse and the survey completion listener all overwrite
     * it, each from its own source.
     */
    lateinit var coinsText: TextView
    /**
     * Receives the signed-in Google account photo. It is bound to the same view id as
     * profileImage, so the photo and the border set on profileImage land on one view.
     */
    lateinit var settingsIcon: ImageView
    /**
     * Made visible only when the stored lte is above 1100. The banner response then chooses its
     * image and click target, and any request or parse failure hides it again.
     */
    lateinit var bannerImage: ImageView
    /**
     * Read once from the "Check" store in onViewCreated. It decides whether the user-details fetch
     * runs and whether onResume credits coins for time spent away.
     */
    var isLoggedIn = false
    lateinit var profileImage: CircleImageView

    /**
     * Assigned from get() in onViewCreated. Only setPlayerMetaData and registerOfferWallCallback
     * are called on it here.
     */
    lateinit var offerWall: t1.b.a.a
    /**
     * Kept in a field so it is not lost after registration. Its reward method only logs the points
     * and credits no coins.
     */
    lateinit var offerWallCallback: t1.b.a.e

    /**
     * Set only from the server's lifeTimeEarning in handleUserResponse. Until that response
     * arrives it stays 0, so the task row answers with a toast, because that row needs more than
     * 2100.
     */
    var lifetimeEarning = 0
    /**
     * When true, the task row shows "Offer Not Available" instead of checking lifetimeEarning. It
     * starts false, and this class only reads it.
     */
    var offersDisabled = false

    /**
     * For users whose lte is above 800, true selects a plain-text share chooser and false opens
     * InviteFriendsActivity. Users at or below 800 always get the chooser.
     */
    var useTextShare = false
    /**
     * Checked by the withdraw row only after its lte > 800 test has passed. Both refusals show the
     * same toast.
     */
    var withdrawDisabled = false
    /**
     * Checked by the adgem row only after its lte > 1100 test has passed.
     */
    var adgemDisabled = false

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.earn_fragment, container, false)
    }

    /**
     * Performs all one-time setup in a fixed order. hostActivity comes first because every later
     * step uses it as Context. coinsText is bound near the end, but the Volley and Firebase
     * callbacks that write it are delivered on the main thread after this method has returned, so
     * it is bound by the time they run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no host activity, the method returns before any lateinit field is assigned.
        val activity = activity ?: return
        hostActivity = activity
        // hostActivity is captured before this check, so a detached fragment still keeps a
        // reference to its former activity.
        if (!isAdded) return
        // Reads Hides/invite/isHidden once. The helper receives this fragment and handles the
        // snapshot asynchronously, so whatever it changes happens after the screen is already
        // showing.
        val inviteReference = FirebaseDatabase.getInstance().getReference("Hides").child("invite").child("isHidden")
        val inviteHiddenHelper = InviteHiddenHelper(this)
        inviteReference.addListenerForSingleValueEvent(inviteHiddenHelper)

        val withdrawReference = FirebaseDatabase.getInstance().getReference("Hides").child("withdraw").child("isHidden")
        val withdrawHiddenHelper = WithdrawHiddenHelper(this)
        withdrawReference.addListenerForSingleValueEvent(withdrawHiddenHelper)
        bannerImage = view.findViewById(R.id.quiz1)

        // Mode 0 is MODE_PRIVATE. The "Check" store holds only the login flag and the email that
        // the user-details request uses.
        val checkPreferences = hostActivity.getSharedPreferences("Check", 0)
        isLoggedIn = checkPreferences.getBoolean("isLoggedIn", false)

        val sharedPreferences = hostActivity.getSharedPreferences("user", 0)
        // This uid feeds the BitLabs setup, the offer wall player metadata and AyetSdk.init below.
        val uid = sharedPreferences.getString("uid", "")!!
        // BitLabs setup: store credentials and request headers, then fetch the client check and settings
        val bitLabsCompanion = `l$c`.a.c.j
        val context: Context = hostActivity
        val token = "YOUR_BITLABS_TOKEN"
        // The setup block runs only when both the token and the uid are non-blank. Otherwise a
        // single error is logged and the rest of onViewCreated continues unaffected.
        if (token == "") Log.e("BitLabs", "Missing Token")
        else if (uid == "") Log.e("BitLabs", "Missing User ID")
        else {
            val bitLabs = `l$c`.a.c.h
            bitLabs.a = token
            bitLabs.b = uid
            bitLabs.c = false
            // The header map reads the uid back from the field assigned two lines above instead of
            // the local variable. Both hold the same value at this point.
            `l$c`.a.c.i = hashMapOf("X-Api-Token" to token, "X-User-Id" to `l$c`.a.c.h.b)
            val bitLabsQueue = NetworkUtil.newRequestQueue(context)
            // phoneType 0 is TelephonyManager.PHONE_TYPE_NONE, so any device without a voice radio
            // is reported as TABLET. For example, a Wi-Fi-only device sends platform=TABLET in the
            // check request.
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val isTablet = manager.phoneType == 0
            val checkRequest = `l$c`.a.a(bitLabsCompanion, isTablet, 0,
                "https://api.bitlabs.ai/v1/client/check?platform=" + (if (isTablet) "TABLET" else "MOBILE"),
                unnamed.b.b, unnamed.a.b)
            val settingsRequest = `l$c`.a.b(bitLabsCompanion, 0, "https://api.bitlabs.ai/v1/client/settings",
                unnamed.b.c_3, unnamed.a.c_3)
            // Both requests go on a freshly created queue. Volley runs them on parallel network
            // threads, so they may complete in either order.
            bitLabsQueue.add(checkRequest)
            bitLabsQueue.add(settingsRequest)
        }
        // The name comes from the cached "user" store. handleUserResponse later rewrites that
        // store but not this label, so a changed name only shows the next time the view is
        // created.
        view.findViewById<TextView>(R.id.name).text = sharedPreferences.getString("name", "")

        offerWall = t1.b.a.a.get()

        val playerMetaData: MutableMap<String, String> = HashMap()
        // An over-long uid throws IllegalArgumentException. Nothing here catches it, so
        // onViewCreated stops at this point. For example, a 65,536-character uid fails, while one
        // of 65,535 characters passes.
        if (uid.length > 65535) {
            throw IllegalArgumentException("Player ID can not be more than 65535 characters")
        }
        // The offer wall metadata is a single-entry map keyed "playerid" that carries the same uid
        // as the other SDKs.
        playerMetaData["playerid"] = uid
        val offerWallMetaData = t1.b.a.f(playerMetaData, null)
        offerWall.setPlayerMetaData(offerWallMetaData)

        offerWallCallback = object : t1.b.a.e {
            override fun onOfferWallStateChanged(state: Int) {}
            override fun onOfferWallReward(rewardPoints: Int) {
                Log.d("AdgemReward", "" + rewardPoints)
            }

            override fun onOfferWallClosed() {}
        }
        offerWall.registerOfferWallCallback(offerWallCallback)

        // Every AyetSdk callback only logs and touches no UI. Both rows that open the Ayet
        // offerwall check isInitialized first, so a failed init only leads to a "Not Available"
        // toast.
        AyetSdk.init(hostActivity.application, uid, object : UserBalanceCallback {
            override fun userBalanceInitialized(userBalance: SdkUserBalance) {
                Log.d("AyetSdk", "SDK initialization successful")
                Log.d("AyetSdk", "userBalanceInitialized - available balance: " + userBalance.availableBalance)
                Log.d("AyetSdk", "userBalanceInitialized - spent balance: " + userBalance.spentBalance)
                Log.d("AyetSdk", "userBalanceInitialized - pending balance: " + userBalance.pendingBalance)
            }

            override fun userBalanceChanged(sdkUserBalance: SdkUserBalance) {
                Log.d("AyetSdk", "userBalanceChanged - available balance: " + sdkUserBalance.availableBalance)
            }

            override fun initializationFailed() {
                Log.d("AyetSdk", "initializationFailed - please check APP API KEY & internet connectivity")
            }
        })

        // Initialized with test mode off. The listener methods are all empty, so finishing or
        // failing an ad grants nothing here.
        UnityAds.initialize(hostActivity, getString(R.string.UnityGameID), false)
        UnityAds.setListener(object : IUnityAdsListener {
            override fun onUnityAdsReady(placementId: String) {}
            override fun onUnityAdsStart(placementId: String) {}
            override fun onUnityAdsFinish(placementId: String, result: UnityAds.FinishState) {}
            override fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String) {}
        })
        // Loads both placements up front so that showUnityVideoAd ("video") and the survey
        // completion path ("rewardedVideo") can find a ready ad later.
        UnityAds.load("video")
        UnityAds.load("rewardedVideo")

        // profileImage and settingsIcon both take R.id.settings, so they refer to the same view.
        profileImage = view.findViewById(R.id.settings)
        val qurekaGif = view.findViewById<GifImageView>(R.id.qureka_gif)
        settingsIcon = view.findViewById(R.id.settings)
        val inviteFriends = view.findViewById<RelativeLayout>(R.id.invites_friends)

        // Built with R.style.Dialog. Touches outside it do not cancel it, but it stays cancelable
        // with the back key because setCancelable is never turned off.
        adgemDialog = Dialog(hostActivity, R.style.Dialog)
        adgemDialog.setContentView(R.layout.progress_layout)
        adgemDialog.setCanceledOnTouchOutside(false)

        // The withdraw gate reads lte from the "user" store, the server copy, not from "hold". So
        // coins earned locally through surveys or browser time do not open it until the server
        // record itself rises. For example, lte 801 with withdrawDisabled false opens
        // WithdrawActivity, and lte 800 shows the toast.
        view.findViewById<LinearLayout>(R.id.withdraw_layout).setOnClickListener {
            val sharedPreferences = hostActivity.getSharedPreferences("user", 0)
            val lte: Int = sharedPreferences.getInt("lte", 0)
            if (lte > 800) {
                if (withdrawDisabled) Toast.makeText(hostActivity, "Not Available Now", Toast.LENGTH_SHORT).show()
                else {
                    startActivity(Intent(hostActivity, WithdrawActivity::class.java))
                    // The slide animation applies to the transition that startActivity just began,
                    // so it must come right after that call.
                    hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                }
            } else Toast.makeText(hostActivity, "Not Available Now", Toast.LENGTH_SHORT).show()
        }
        // Two different views share the same referral handler.
        view.findViewById<LinearLayout>(R.id.invite_friends_layout).setOnClickListener { shareReferral() }
        inviteFriends.setOnClickListener { shareReferral() }
        view.findViewById<LinearLayout>(R.id.free_cash_layout).setOnClickListener {
            startActivity(Intent(hostActivity, FreeCashActivity::class.java))
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        view.findViewById<LinearLayout>(R.id.open_gifts_layout).setOnClickListener {
            startActivity(Intent(hostActivity, OpenGiftActivity::class.java))
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Each reward tile sends five note strings, a title and a numeric winningCoins extra to
        // its activity. This tile always sends 10.
        view.findViewById<LinearLayout>(R.id.open_rewards_layout).setOnClickListener {
            val intent = Intent(hostActivity, OpenReward::class.java)
            intent.putExtra("note1", "Open Reward every 1 hour to win 100 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 10)
            intent.putExtra("titleName", "Open Reward")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Fixed winningCoins of 20 for the daily bonus tile.
        view.findViewById<LinearLayout>(R.id.daily_bonus_layout).setOnClickListener {
            val intent = Intent(hostActivity, DailyBonus::class.java)
            intent.putExtra("note1", "Open Daily Bonus every day to win 200 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 20)
            intent.putExtra("titleName", "Daily Bonus")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // The amount is drawn on each tap, before the activity starts.
        view.findViewById<LinearLayout>(R.id.everday_gifts_layout).setOnClickListener {
            val random = Random()
            val max = 20
            val min = 10
            // nextInt(20) returns 0 to 19, so adding 10 gives 10 to 29 inclusive. For example, a
            // draw of 19 sends 29, and a draw of 0 sends 10.
            val winnigAmount = random.nextInt(max) + min
            val intent = Intent(hostActivity, EverydayGift::class.java)
            intent.putExtra("note1", "Everyday win upto 300 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", winnigAmount)
            intent.putExtra("titleName", "EveryDay Gift")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        view.findViewById<LinearLayout>(R.id.super_cash_layout).setOnClickListener {
            val random = Random()
            val max = 10
            val min = 5
            // nextInt(10) returns 0 to 9, so adding 5 gives 5 to 14. For example, a draw of 7
            // sends 12.
            val winnigAmount = random.nextInt(max) + min
            val intent = Intent(hostActivity, SuperCash::class.java)
            intent.putExtra("note1", "Open Super Cash every 30 min win upto 150 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", winnigAmount)
            intent.putExtra("titleName", "Super Cash")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Fixed winningCoins of 10, the same as the open-reward tile.
        view.findViewById<LinearLayout>(R.id.top_coins_layout).setOnClickListener {
            val intent = Intent(hostActivity, TopCoins::class.java)
            intent.putExtra("note1", "Open Top Coins every 90 win upto 100 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 10)
            intent.putExtra("titleName", "Top Coins")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // The spin wheel gets no extras, unlike the note-based tiles around it.
        view.findViewById<LinearLayout>(R.id.spin_wheel_layout).setOnClickListener {
            startActivity(Intent(hostActivity, SpinWheelActivity::class.java))
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Fixed winningCoins of 25 for this video tile. It is a different view and target from
        // watch_video_layout further down.
        view.findViewById<LinearLayout>(R.id.watch_video_layouts).setOnClickListener {
            val intent = Intent(hostActivity, WatchVideo::class.java)
            intent.putExtra("note1", "Open Watch Video every day win 250 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 25)
            intent.putExtra("titleName", "Watch Video")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Fixed winningCoins of 15.
        view.findViewById<LinearLayout>(R.id.suprise_gift_layouts).setOnClickListener {
            val intent = Intent(hostActivity, SupriseGift::class.java)
            intent.putExtra("note1", "Open Suprise Gift every 3 hour win upto 150 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 15)
            intent.putExtra("titleName", "Suprise Gift")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Fixed winningCoins of 20.
        view.findViewById<LinearLayout>(R.id.winner_cash_layout).setOnClickListener {
            val intent = Intent(hostActivity, WinnerCash::class.java)
            intent.putExtra("note1", "Open Winner Cash every 6 hour win upto 200 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 20)
            intent.putExtra("titleName", "Winner Cash")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        // Fixed winningCoins of 5, the smallest of the fixed tile amounts.
        view.findViewById<LinearLayout>(R.id.khajana).setOnClickListener {
            val intent = Intent(hostActivity, Khajana::class.java)
            intent.putExtra("note1", "Open Khajana every 5 min to win 50 coins")
            intent.putExtra("note2", "Tap on collect button to earn coins")
            intent.putExtra("note3", "Earn unlimited free coins daily")
            intent.putExtra("note4", "Invite friends and earn 10% commission for lifetime")
            intent.putExtra("note5", "If your invited friend collect daily coins you will get 10% instant coins")
            intent.putExtra("winningCoins", 5)
            intent.putExtra("titleName", "Khajana")
            startActivity(intent)
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }

        val gamezopLayout = view.findViewById<LinearLayout>(R.id.game_pad)
        val qurekaLayout = view.findViewById<LinearLayout>(R.id.qurekas)
        val taskLayout = view.findViewById<LinearLayout>(R.id.tasks_c)
        val pollfishLayout = view.findViewById<RelativeLayout>(R.id.pollfish)
        val atmeLayout = view.findViewById<RelativeLayout>(R.id.qurekaRelativeLayout)
        // The survey row logs "pollfish" on a new single-thread executor so the logger stays off
        // the main thread. It then shows the progress dialog and starts PollFish in reward mode.
        // Every listener dismisses the dialog, so whichever outcome arrives first clears it.
        pollfishLayout.setOnClickListener {
            Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("pollfish") }
            pollfishDialog.show()
            val params = PollFish.ParamsBuilder(getString(R.string.PollFishApiKey))
                .indicatorPadding(50)
                .indicatorPosition(Position.MIDDLE_RIGHT)
                .releaseMode(true)
                .rewardMode(true)
                .pollfishClosedListener {
                    pollfishDialog.dismiss()
                    Toast.makeText(hostActivity, "Closed", Toast.LENGTH_SHORT).show()
                }
                .pollfishCompletedSurveyListener {
                    // Handler() binds to the looper of the calling thread, which is the main
                    // thread in a listener, so the ad call runs on the UI thread 3000 ms later. It
                    // requests the rewarded placement and shows it only if that placement already
                    // reports ready at that moment.
                    Handler().postDelayed({
                        UnityAds.load("rewardedVideo")
                        if (UnityAds.isReady("rewardedVideo")) {
                            UnityAds.show(hostActivity, "rewardedVideo")
                        }
                    }, 3000)

                    // A completed survey credits 500 to both coins and lte in the "hold" store.
                    // For example, coins 1200 and lte 3000 become 1700 and 3500. The "user" store
                    // is not changed, so the withdraw, adgem, banner and referral gates do not
                    // move.
                    pollfishDialog.dismiss()
                    val sharedPreferences = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPreferences.getInt("coins", 0)
                    var life = sharedPreferences.getInt("lte", 0)
                    amount = amount + 500
                    life = life + 500
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", life)
                    editor.apply()
                    // Refreshes the balance label from the new amount so the user sees the credit
                    // right away.
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                }
                .pollfishOpenedListener { pollfishDialog.dismiss() }
                .pollfishReceivedSurveyListener { pollfishDialog.dismiss() }
                .pollfishSurveyNotAvailableListener {
                    pollfishDialog.dismiss()
                    Toast.makeText(hostActivity, "Not Available", Toast.LENGTH_SHORT).show()
                }
                .pollfishUserNotEligibleListener {
                    pollfishDialog.dismiss()
                    Toast.makeText(hostActivity, "Not Eligible", Toast.LENGTH_SHORT).show()
                }
                .pollfishUserRejectedSurveyListener {
                    pollfishDialog.dismiss()
                    Toast.makeText(hostActivity, "Survey Rejected", Toast.LENGTH_SHORT).show()
                }
                .build()
            // PollFish is initialized on every tap with these listener-bearing params. The init
            // done in onResume uses params without any listeners.
            PollFish.initWith(hostActivity, params)
            PollFish.show()
        }

        // Reads Offers/isHidden once. This path sits outside the Hides subtree that the other
        // visibility reads use.
        val offersReference = FirebaseDatabase.getInstance().getReference("Offers").child("isHidden")
        val hiddenHelper = OffersHiddenHelper(this)
        offersReference.addListenerForSingleValueEvent(hiddenHelper)
        // Task row order: the offersDisabled flag is checked first, then the lifetime threshold.
        taskLayout.setOnClickListener {
            if (offersDisabled) Toast.makeText(hostActivity, "Offer Not Available", Toast.LENGTH_SHORT).show()
            else {
                // Needs lifetimeEarning above 2100, and only handleUserResponse sets that value.
                // For a logged-out user no fetch runs, so it stays 0 here and the row shows "Tasks
                // not available.".
                if (lifetimeEarning > 2100) startActivity(Intent(hostActivity, OfferActivity::class.java))
                else Toast.makeText(hostActivity, "Tasks not available.", Toast.LENGTH_SHORT).show()
            }
        }
        // These three views open their targets directly. Only the two site launchers among them
        // set returnedFromBrowser, so openWebActivity earns no time-based reward.
        qurekaLayout.setOnClickListener { openQurekaQuiz(it) }
        gamezopLayout.setOnClickListener { openGamezopGame(it) }
        atmeLayout.setOnClickListener { openWebActivity(it) }
        profileImage.setOnClickListener {
            startActivity(Intent(hostActivity, SettingActivityEC::class.java))
            hostActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        }
        qurekaGif.setOnClickListener { openQurekaPortal(it) }

        // Runs only while "firstStart" is missing or true, and then writes false, so the alarm is
        // scheduled once per install or data clear.
        val appSharedPrefs = hostActivity.getSharedPreferences("com.aio.galmenia", 0)
        if (appSharedPrefs.getBoolean("firstStart", true)) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            val now = calendar.timeInMillis
            val notificationAlarm = Intent(hostActivity, NotificationReceiver::class.java)
            // Request code 100 together with FLAG_UPDATE_CURRENT means that scheduling again
            // replaces the extras of the same PendingIntent instead of adding a second one.
            val broadcast = PendingIntent.getBroadcast(hostActivity, 100, notificationAlarm, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = hostActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Schedules a repeating RTC_WAKEUP broadcast to NotificationReceiver. The first one
            // comes 15 minutes from now and then one every 15 minutes after that. Since API 19,
            // setRepeating delivery is inexact.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, now + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES, broadcast)
            val edit = hostActivity.getSharedPreferences("com.aio.galmenia", 0).edit()
            edit.putBoolean("firstStart", false)
            edit.apply()
        }
        // Created before onResume first runs, and onResume plays it when time spent away earns
        // coins.
        clickSound = MediaPlayer.create(hostActivity, R.raw.cc)
        val adgemLayout = view.findViewById<LinearLayout>(R.id.adgem)
        val ayetLayout = view.findViewById<LinearLayout>(R.id.ayt)
        // The adgem row shows the progress dialog and then needs the "user" lte above 1100,
        // adgemDisabled false and an initialized AyetSdk before it opens the Ayet offerwall. For
        // example, lte 1100 shows "Not Available". The dialog is dismissed at the end of this same
        // synchronous handler.
        adgemLayout.setOnClickListener {
            adgemDialog.show()
            val sharedPreferences = hostActivity.getSharedPreferences("user", 0)
            val lte: Int = sharedPreferences.getInt("lte", 0)
            if (lte > 1100) {
                if (adgemDisabled) Toast.makeText(hostActivity, "Not Available", Toast.LENGTH_SHORT).show()
                else {
                    if (AyetSdk.isInitialized()) {
                        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("ayt") }
                        AyetSdk.showOfferwall(hostActivity.application, "Everycash2")
                    } else Toast.makeText(hostActivity, "Not Available", Toast.LENGTH_SHORT).show()
                }
            } else Toast.makeText(hostActivity, "Not Available", Toast.LENGTH_SHORT).show()
            adgemDialog.dismiss()
        }
        // The ayet row opens the same offerwall as the adgem row, but without the lte threshold or
        // the adgemDisabled flag.
        ayetLayout.setOnClickListener {
            if (AyetSdk.isInitialized()) {
                Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("ayt") }
                AyetSdk.showOfferwall(hostActivity.application, "Everycash2")
            } else Toast.makeText(hostActivity, "Not Available", Toast.LENGTH_SHORT).show()
        }
        // Eight tiles, l1 to l8, each map to one site launcher. Every one of those launchers sets
        // returnedFromBrowser, so time spent there counts toward the onResume reward.
        val linearLayout1 = view.findViewById<LinearLayout>(R.id.l1)
        val linearLayout2 = view.findViewById<LinearLayout>(R.id.l2)
        val linearLayout3 = view.findViewById<LinearLayout>(R.id.l3)
        val linearLayout4 = view.findViewById<LinearLayout>(R.id.l4)
        val linearLayout5 = view.findViewById<LinearLayout>(R.id.l5)
        val linearLayout6 = view.findViewById<LinearLayout>(R.id.l6)
        val linearLayout7 = view.findViewById<LinearLayout>(R.id.l7)
        val linearLayout8 = view.findViewById<LinearLayout>(R.id.l8)
        linearLayout1.setOnClickListener { openQurekaHome(it) }
        linearLayout2.setOnClickListener { openGamezopHome(it) }
        linearLayout3.setOnClickListener { openAtmeGame(it) }
        linearLayout4.setOnClickListener { openPredchampQuiz(it) }
        linearLayout5.setOnClickListener { openGamezopLink(it) }
        linearLayout6.setOnClickListener { openQuizzopQuiz(it) }
        linearLayout7.setOnClickListener { openMglGame(it) }
        linearLayout8.setOnClickListener { openAtmeQuiz(it) }
        val cardLayout = view.findViewById<LinearLayout>(R.id.flip_card_layout)
        val watchLayout = view.findViewById<LinearLayout>(R.id.watch_video_layout)
        val rewardLayout = view.findViewById<LinearLayout>(R.id.collect_rewards_layout)
        // These three open their activities without the slide transition that the other tiles use.
        cardLayout.setOnClickListener { startActivity(Intent(hostActivity, FlipCardActivity::class.java)) }
        watchLayout.setOnClickListener { startActivity(Intent(hostActivity, WatchVideoActivity::class.java)) }
        rewardLayout.setOnClickListener { startActivity(Intent(hostActivity, CollectReward::class.java)) }
        // Bound only here, after all listeners have been set up. Callbacks that write it are
        // delivered later on the main thread, so it is already bound when they run.
        coinsText = view.findViewById(R.id.totalCoins)

        // Fetches the user record only when the "Check" store says the user is logged in. The
        // stored email goes to UserDetailsRequest and may be null if none was saved. Volley
        // delivers the body to handleUserResponse on the main thread, and errors are only logged.
        if (isLoggedIn) {
            val email = checkPreferences.getString("email", null)
            val userRequest = UserDetailsRequest(this, Request.Method.POST, ApiEndpoints.userUrl,
                Response.Listener<String> { response -> handleUserResponse(response) },
                { error -> Log.d("Error => ", error.message.toString()) }, email)
            val requestQueue = NetworkUtil.newRequestQueue(hostActivity)
            // Clears the cache of the fresh queue so no cached reply is used for the user record.
            requestQueue.cache.clear()
            requestQueue.add(userRequest)
        }

        // Loads the profile photo only when a Google account is already signed in. The second
        // lookup returns the same account as the first.
        val signIn: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(hostActivity)
        if (signIn != null) {
            val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(hostActivity)
            if (account != null) {
                // The border goes on profileImage, and the photo goes into settingsIcon, which is
                // the same view.
                profileImage.borderWidth = 2
                profileImage.setBorderColor(Color.parseColor("#0a74dd"))
                val imageLoader = Picasso.get()
                val imageRequest = imageLoader.load(account.photoUrl)
                imageRequest.placeholder(R.drawable.settings_icon_e)
                // A null callback means load errors are ignored and the placeholder stays in
                // place.
                imageRequest.into(settingsIcon, null)
            }
        }

        // The banner threshold reads lte from the "user" store. At 1100 or below, the banner keeps
        // its layout visibility and none of the requests or reads below run.
        val lifetime: Int = sharedPreferences.getInt("lte", 0)
        if (lifetime > 1100) {
            bannerImage.visibility = View.VISIBLE
            val promoURL = ApiEndpoints.bannerUrl
            val stringBannerRequest = BannerRequest(this, Request.Method.POST, promoURL,
                Response.Listener<String> { response: String? ->
                    try {
                        // getJSONArray("Data") runs before the message is checked, so a reply
                        // without Data throws JSONException and hides the banner, even when the
                        // message is "No Banner".
                        val jsonObject = JSONObject(response)
                        val msg = jsonObject.getString("message")
                        val jsonArray = jsonObject.getJSONArray("Data")
                        if (msg == "Banner") {
                            // Each item overwrites the image and click target set by the one
                            // before it, so the last item in Data decides what ends up on screen.
                            for (i in 0 until jsonArray.length()) {
                                val jsonObjectData = jsonArray.getJSONObject(i)
                                val imageLink = jsonObjectData.getString("imageLink")
                                val link = jsonObjectData.getString("link")
                                val visible = jsonObjectData.getString("isVisible")
                                // Only the exact strings "YES" and "NO" act. Any other value
                                // leaves the banner as the earlier items set it.
                                if (visible == "YES") {
                                    val imageLoader = Picasso.get()
                                    val imageRequest = imageLoader.load(imageLink)
                                    imageRequest.placeholder(R.mipmap.banner_a)
                                    imageRequest.into(bannerImage)
                                    bannerImage.setOnClickListener { v -> openBannerLink(link, v) }
                                }
                                if (visible == "NO") {
                                    // There are 13 local banners, so nextInt(13) gives 0 to 12.
                                    // Indices 0 to 6 link to the first fixed site, 7 to 11 to the
                                    // second, and 12 to the third. For example, a draw of 9 shows
                                    // banner_j and opens the second site.
                                    val mipmapBanners = intArrayOf(R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e,
                                        R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l,
                                        R.mipmap.banner_m)
                                    val rnd = Random()
                                    val value = rnd.nextInt(mipmapBanners.size)
                                    val imageRes = mipmapBanners[value]
                                    bannerImage.setImageResource(imageRes)
                                    val linkGG: String = if (value in 0..6) "https://327.win.qureka.com" else if (value in 7..11) "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn" else "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"
                                    bannerImage.setOnClickListener { v -> openBannerGameLink(linkGG, v) }
                                }
                            }
                        }
                        if (msg == "No Banner") {
                            // The same random fallback as the "NO" case, but the click goes to
                            // openFallbackBannerLink.
                            val mipmapBanners = intArrayOf(R.mipmap.banner_a, R.mipmap.banner_b, R.mipmap.banner_c, R.mipmap.banner_d, R.mipmap.banner_e,
                                R.mipmap.banner_f, R.mipmap.banner_g, R.mipmap.banner_h, R.mipmap.banner_i, R.mipmap.banner_j, R.mipmap.banner_k, R.mipmap.banner_l,
                                R.mipmap.banner_m)
                            val rnd = Random()
                            val value = rnd.nextInt(mipmapBanners.size)
                            val imageRes = mipmapBanners[value]
                            bannerImage.setImageResource(imageRes)
                            val linkGG: String = if (value in 0..6) "https://327.win.qureka.com" else if (value in 7..11) "http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn" else "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"
                            bannerImage.setOnClickListener { v -> openFallbackBannerLink(linkGG, v) }
                        }
                    } catch (e: JSONException) {
                        // A malformed reply hides the banner instead of leaving a placeholder that
                        // cannot be clicked.
                        bannerImage.visibility = View.GONE
                        e.printStackTrace()
                    }
                },
                { bannerImage.visibility = View.GONE })
            // A new queue is created for this request, separate from the one the user-details
            // request used.
            val requestQueue = NetworkUtil.newRequestQueue(hostActivity)
            requestQueue.cache.clear()
            requestQueue.add(stringBannerRequest)
            // These three single-value reads register only inside the lte > 1100 branch. Below
            // that threshold, the banner, game and task sections keep the visibility set in the
            // layout.
            val bannerReference = FirebaseDatabase.getInstance().getReference("Hides").child("banner").child("isHidden")
            val bannerHiddenHelper = BannerHiddenHelper(this)
            bannerReference.addListenerForSingleValueEvent(bannerHiddenHelper)
            val qurekaGamesLayout = view.findViewById<LinearLayout>(R.id.game_layout)
            val gameReference = FirebaseDatabase.getInstance().getReference("Hides").child("game").child("isHidden")
            // This helper and the task helper below receive the section view as well as this
            // fragment.
            val gameLayoutHiddenHelper = GameLayoutHiddenHelper(this, qurekaGamesLayout)
            gameReference.addListenerForSingleValueEvent(gameLayoutHiddenHelper)
            val qurekaTaskLayout = view.findViewById<LinearLayout>(R.id.task_layout)
            val taskReference = FirebaseDatabase.getInstance().getReference("Hides").child("task").child("isHidden")
            val taskLayoutHiddenHelper = TaskLayoutHiddenHelper(this, qurekaTaskLayout)
            taskReference.addListenerForSingleValueEvent(taskLayoutHiddenHelper)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Every teardown step is guarded by isInitialized because onViewCreated may have returned
     * early or a banner tap may never have happened. The dialogs are dismissed before
     * super.onDestroy so they do not outlive the window.
     */
    override fun onDestroy() {
        if (::adgemDialog.isInitialized && adgemDialog.isShowing) {
            adgemDialog.dismiss()
            adgemDialog.cancel()
        }
        if (::pollfishDialog.isInitialized && pollfishDialog.isShowing) {
            pollfishDialog.dismiss()
            pollfishDialog.cancel()
        }
        // Frees the MediaPlayer native resources. Playing it after this point is not allowed.
        if (::clickSound.isInitialized) clickSound.release()
        // Cancels any pending init posts still waiting in the reused queue.
        if (::initQueue.isInitialized) initQueue.stop()
        super.onDestroy()
    }

    /**
     * Stamps the time only when a site launcher started this pause. A pause for any other reason,
     * such as the screen turning off, writes nothing. apply updates memory at once, so onResume
     * sees the stamp even before the disk write finishes.
     */
    override fun onPause() {
        super.onPause()
        if (returnedFromBrowser) {
            val sharedPreferences = hostActivity.getSharedPreferences("QurekaQuizTime", 0)
            val editor = sharedPreferences.edit()
            editor.putBoolean("isResumed", true)
            editor.putLong("time", System.currentTimeMillis())
            editor.apply()
        }
    }

    /**
     * Pays out for time spent away, then rebuilds the PollFish dialog and the idle PollFish setup,
     * then refreshes the balance label for logged-in users.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = hostActivity.getSharedPreferences("QurekaQuizTime", 0)
        if (sharedPreferences.getBoolean("isResumed", false)) {
            // The interstitial is shown whenever a stamp exists, before the elapsed time is
            // checked, so even a visit too short to earn coins triggers it.
            showUnityVideoAd()
            // Reward depends on how long the user stayed in the browser
            val paused = System.currentTimeMillis() - sharedPreferences.getLong("time", 0)
            // The ranges overlap at 180000 and 300000, and the first matching branch wins. For
            // example, 120000 ms earns 100, exactly 180000 earns 100, 240000 earns 250, 400000
            // earns 500, and 60000 earns nothing, but the stamp is still cleared below.
            if (paused in 90000L..180000L) {
                clickSound.start()
                returnedFromBrowser = false
                // The sound plays and the flag resets for anyone, but coins go to the "hold" store
                // only for logged-in users.
                if (isLoggedIn) {
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 100
                    lifetime = lifetime + 100
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                }
            } else if (paused in 180000L..300000L) {
                clickSound.start()
                returnedFromBrowser = false
                if (isLoggedIn) {
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 250
                    lifetime = lifetime + 250
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                }
            } else if (paused >= 300000) {
                clickSound.start()
                returnedFromBrowser = false
                if (isLoggedIn) {
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 500
                    lifetime = lifetime + 500
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                }
            }
            // Clears the stamp whatever branch ran, so a single trip pays at most once, and a
            // later ordinary pause and resume pays nothing.
            val editor = hostActivity.getSharedPreferences("QurekaQuizTime", 0).edit()
            editor.putBoolean("isResumed", false)
            editor.putLong("time", 0)
            editor.apply()
            returnedFromBrowser = false
        }
        // A fresh dialog replaces the previous instance on every resume. It is not dismissed by
        // outside touches but stays cancelable, and its window background is set transparent when
        // a window exists.
        pollfishDialog = Dialog(hostActivity)
        pollfishDialog.setContentView(R.layout.progress_layout)
        pollfishDialog.setCancelable(true)
        pollfishDialog.setCanceledOnTouchOutside(false)
        if (pollfishDialog.window != null) {
            pollfishDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val apiKey = getString(R.string.PollFishApiKey)
        // Idle setup with no reward mode and no listeners. The survey row reinitializes PollFish
        // with its own listeners when tapped.
        val params = PollFish.ParamsBuilder(apiKey)
            .indicatorPadding(50)
            .indicatorPosition(Position.MIDDLE_RIGHT)
            .releaseMode(true)
            .build()
        PollFish.initWith(hostActivity, params)
        // Hides PollFish right after init so nothing of it shows until the survey row calls
        // show().
        PollFish.hide()
        if (isLoggedIn) {
            val pSurveyCompleteSharedPref = hostActivity.getSharedPreferences("QurekaQuizTime", 0)
            if (pSurveyCompleteSharedPref.getBoolean("isResumed", false)) {
                showUnityVideoAd()
                val paused = System.currentTimeMillis() - pSurveyCompleteSharedPref.getLong("time", 0)
                if (paused in 90000L..180000L) {
                    showUnityVideoAd()
                    clickSound.start()
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 20
                    lifetime = lifetime + 20
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                    val editor1 = hostActivity.getSharedPreferences("QurekaQuizTime", 0).edit()
                    editor1.putBoolean("isResumed", false)
                    editor1.putLong("time", 0)
                    editor1.apply()
                    returnedFromBrowser = false
                } else if (paused in 180000L..300000L) {
                    showUnityVideoAd()
                    clickSound.start()
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 50
                    lifetime = lifetime + 50
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                    val editor1 = hostActivity.getSharedPreferences("QurekaQuizTime", 0).edit()
                    editor1.putBoolean("isResumed", false)
                    editor1.putLong("time", 0)
                    editor1.apply()
                    returnedFromBrowser = false
                } else if (paused in 300000L..600000L) {
                    showUnityVideoAd()
                    clickSound.start()
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 100
                    lifetime = lifetime + 100
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                    val editor1 = hostActivity.getSharedPreferences("QurekaQuizTime", 0).edit()
                    editor1.putBoolean("isResumed", false)
                    editor1.putLong("time", 0)
                    editor1.apply()
                    returnedFromBrowser = false
                } else if (paused >= 600000) {
                    showUnityVideoAd()
                    clickSound.start()
                    val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                    var amount = sharedPrefs.getInt("coins", 0)
                    var lifetime = sharedPrefs.getInt("lte", 0)
                    amount = amount + 500
                    lifetime = lifetime + 500
                    val editor = hostActivity.getSharedPreferences("hold", 0).edit()
                    editor.putInt("coins", amount)
                    editor.putInt("lte", lifetime)
                    editor.apply()
                    IntentUtil.setTextWithNumber("", amount, coinsText)
                    val editor1 = hostActivity.getSharedPreferences("QurekaQuizTime", 0).edit()
                    editor1.putBoolean("isResumed", false)
                    editor1.putLong("time", 0)
                    editor1.apply()
                    returnedFromBrowser = false
                }
                val editor1 = hostActivity.getSharedPreferences("QurekaQuizTime", 0).edit()
                editor1.putBoolean("isResumed", false)
                editor1.putLong("time", 0)
                editor1.apply()
                returnedFromBrowser = false
            }
            // For logged-in users the label ends each resume on the "hold" balance, which
            // overwrites anything shown earlier.
            val sharedPreferences1 = hostActivity.getSharedPreferences("hold", 0)
            val coins: Int = sharedPreferences1.getInt("coins", 0)
            coinsText.text = coins.toString()
        }
    }

    /**
     * Handles the user-details reply. Only the message "Found" acts, and each item in Data is
     * written into the "user" store, so later items overwrite earlier ones. On the first run only,
     * while "run" in the "hold" store is missing or true, the server coins and lte are copied into
     * "hold" and "run" is set to false. After that, "hold" keeps its locally earned balance, and
     * server values reach only "user".
     */
    fun handleUserResponse(response: String?) {
        try {
            val jsonObject = JSONObject(response)
            Log.d("REsponse => ", response!!)
            val msg = jsonObject.getString("message")
            val jsonArray = jsonObject.getJSONArray("Data")
            if (msg == "Found") {
                for (i in 0 until jsonArray.length()) {
                    val jsonObjectData = jsonArray.getJSONObject(i)
                    val name = jsonObjectData.getString("name")
                    val email = jsonObjectData.getString("email")
                    val coins = jsonObjectData.getInt("coins")
                    val id = jsonObjectData.getString("uid")
                    val lifetime = jsonObjectData.getInt("lifeTimeEarning")
                    // Stored in the field as well as in the preferences, because the task row
                    // reads this field instead of the store.
                    lifetimeEarning = lifetime
                    val disabled = jsonObjectData.getInt("disabled")
                    val referred = jsonObjectData.getInt("referred")
                    val date = jsonObjectData.getString("date")
                    val time = jsonObjectData.getString("time")
                    val referredBy = jsonObjectData.getString("referredBy")
                    val rc = jsonObjectData.getString("referralCode")
                    val editor = hostActivity.getSharedPreferences("user", 0).edit()
                    editor.putString("name", name)
                    editor.putString("email", email)
                    editor.putInt("coins", coins)
                    editor.putString("uid", id)
                    editor.putInt("lte", lifetime)
                    editor.putInt("disabled", disabled)
                    editor.putInt("referred", referred)
                    editor.putString("date", date)
                    editor.putString("time", time)
                    editor.putString("referredBy", referredBy)
                    // The stored token is replaced with "-" on every successful response.
                    editor.putString("token", "-")
                    editor.putString("referralCode", rc)
                    editor.apply()
                    val runs = hostActivity.getSharedPreferences("hold", 0)
                    val run = runs.getBoolean("run", true)
                    if (run) {
                        val sharedPrefs = hostActivity.getSharedPreferences("hold", 0)
                        // At this point "hold" still holds its old balance, so the label briefly
                        // shows it before the copy below.
                        coinsText.text = sharedPrefs.getInt("coins", 0).toString()
                        val editor1 = sharedPrefs.edit()
                        editor1.putBoolean("run", false)
                        editor1.apply()
                        val sharedPrefs2 = hostActivity.getSharedPreferences("user", 0)
                        val userCoins = sharedPrefs2.getInt("coins", 0)
                        val userLifetime = sharedPrefs2.getInt("lte", 0)
                        val editor2 = hostActivity.getSharedPreferences("hold", 0).edit()
                        editor2.putInt("coins", userCoins)
                        editor2.putInt("lte", userLifetime)
                        editor2.apply()
                        // The label ends on the server coin count, which is the same value just
                        // copied into "hold".
                        coinsText.text = coins.toString()
                    }
                }
            }
        } catch (e: JSONException) {
            // A JSON error leaves the preferences and the label as they were.
            e.printStackTrace()
        }
    }

    /**
     * Uses the stored referral code and the lte from the "user" store. Above 800, useTextShare
     * chooses between a text chooser and InviteFriendsActivity. At 800 or below, the text chooser
     * is always used. For example, lte 500 shares text whatever the flag says.
     */
    fun shareReferral() {
        val sharedPreferences = hostActivity.getSharedPreferences("user", 0)
        val referralCode = sharedPreferences.getString("referralCode", "")
        val lifeTimeEarning: Int = hostActivity.getSharedPreferences("user", 0).getInt("lte", 0)
        if (lifeTimeEarning > 800) {
            if (useTextShare) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Earning app: earn money 2022, Daily rewards games \n" +
                        " \n" +
                        "Hi friend, install Everycash!, play quiz, games and earn real Cash 💸. \n" +
                        " \n" +
                        "Register now & get 250 Bonus Coins by using my REFER CODE => " + referralCode + "\n" +
                        " \n" +
                        "Download Everycash Now 👇 \n" +
                        " \n" +
                        "https://play.google.com/store/apps/details?id=com.mjm.earnmoney.everycash")
                // createChooser makes the system show the app picker every time instead of reusing
                // a default target.
                startActivity(Intent.createChooser(shareIntent, "Share Via"))
            } else startActivity(Intent(requireContext(), InviteFriendsActivity::class.java).putExtra("referLink", referralCode))
        } else {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Earning app: earn money 2022, Daily rewards games \n" +
                    " \n" +
                    "Hi friend, install Everycash!, play quiz, games and earn real Cash 💸. \n" +
                    " \n" +
                    "Register now & get 250 Bonus Coins by using my REFER CODE => " + referralCode + "\n" +
                    " \n" +
                    "Download Everycash Now 👇 \n" +
                    " \n" +
                    "https://play.google.com/store/apps/details?id=com.mjm.earnmoney.everycash")
            startActivity(Intent.createChooser(shareIntent, "Share Via"))
        }
    }

    /**
     * Logs "quiz" off the main thread, sets returnedFromBrowser so the visit can earn coins, then
     * opens a fixed quiz site in a Custom Tab if a supporting browser exists, or otherwise as a
     * plain VIEW intent.
     */
    fun openQurekaQuiz(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("quiz") }
        returnedFromBrowser = true
        // Custom Tabs intent built by hand: share item, visible title, toolbar color, default share state
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        // The or with -0x1000000 sets the top alpha byte to FF, so the toolbar colour is fully
        // opaque. For example, 0x00112233 becomes 0xFF112233. The result is never null.
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDarksUpper) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        // A fresh intent has no session extra, so the helper always runs. Under the Custom Tabs
        // protocol, a browser only treats a VIEW intent as a Custom Tab when the session key is
        // present, even with a null value.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        // The toolbar colour goes into the bundle that the helper returns, and putExtras then
        // merges that bundle back into the intent.
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        // A value of 1 matches SHARE_STATE_ON in androidx.browser, which turns on the browser's
        // share action.
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://327.win.qureka.com")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        // With no Custom Tabs browser found, the method first targets the com.android.chrome
        // package and then, if that is missing, clears the package so any handler may open the
        // page. A failure on the second attempt is not caught here.
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.qureka.com/"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Same log tag, colour resource and site as openQurekaQuiz. It is bound to the GIF view at the
     * top of the screen.
     */
    fun openQurekaPortal(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("quiz") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDarksUpper) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://327.win.qureka.com")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.qureka.com/"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Opens WebActivity only when the flag read here is true. onViewCreated sets that flag to
     * false during its setup block. The token, user id, three colours and tags are forwarded as
     * extras.
     */
    fun openWebActivity(view: View) {
        if (`l$c`.a.c.h.c) {
            val context: Context = hostActivity
            if (`l$c`.a.c.h.c) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("token", `l$c`.a.c.h.a)
                intent.putExtra("user_id", `l$c`.a.c.h.b)
                intent.putExtra("color_dark", `l$c`.a.c.h.d)
                intent.putExtra("color_light", `l$c`.a.c.h.e)
                intent.putExtra("color_accent", `l$c`.a.c.h.f)
                intent.putExtra("tags", `l$c`.a.c.h.g)
                context.startActivity(intent)
            }
        } else Toast.makeText(hostActivity, "Not Available", Toast.LENGTH_SHORT).show()
    }

    /**
     * Logs "game". It reads colours through the fragment's resources instead of hostActivity,
     * which needs the fragment to be attached.
     */
    fun openGamezopGame(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("game") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Logs "quiz", sets the reward flag and opens its fixed site through the same Custom Tab flow
     * with the colorPrimaryDark toolbar.
     */
    fun openPredchampQuiz(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("quiz") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://327.win.predchamp.com/")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.predchamp.com/"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Behaves like openGamezopGame and opens the same address, but reads the colour through
     * hostActivity. It is bound to tile l5.
     */
    fun openGamezopLink(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("game") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Logs "quiz" and opens its own fixed site. It is bound to tile l6.
     */
    fun openQuizzopQuiz(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("quiz") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://quizzop.com/?id=YOUR_QUIZZOP_ID")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://quizzop.com/?id=YOUR_QUIZZOP_ID"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Logs "game" and opens a plain http address. It is bound to tile l7.
     */
    fun openMglGame(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("game") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("http://66.go.mglgamez.com/")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://66.go.mglgamez.com/"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Logs "quiz" and opens its fixed start page. It is bound to tile l8.
     */
    fun openAtmeQuiz(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("quiz") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://play204.atmequiz.com/start")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play204.atmequiz.com/start"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Same site and log tag as openQurekaQuiz, but with the colorPrimaryDark toolbar. It is bound
     * to tile l1.
     */
    fun openQurekaHome(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("quiz") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://327.win.qureka.com")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://327.win.qureka.com/"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Logs "game" and opens the same address as openGamezopGame. It is bound to tile l2.
     */
    fun openGamezopHome(view: View) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("game") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Takes a nullable View that it never reads. It logs "game", opens a fixed address and is
     * bound to tile l3.
     */
    fun openAtmeGame(view: View?) {
        Executors.newSingleThreadExecutor().execute { ActivityLogger(hostActivity).log("game") }
        returnedFromBrowser = true
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse("http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn")
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.atmegame.com/?utm_source=Smartearn&utm_medium=Smartearn"))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Used for server banners whose isVisible is "YES". It posts the init request first. It does
     * not set returnedFromBrowser, so banner visits earn no time-based reward.
     */
    fun openBannerLink(link: String?, view: View) {
        sendInitRequest()
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        // The link comes from the banner JSON through getString, so it is not null here.
        val uri = Uri.parse(link)
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Same body as openBannerLink. It is wired to the random fallback when a server banner item
     * says "NO".
     */
    fun openBannerGameLink(link: String?, view: View) {
        sendInitRequest()
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse(link)
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Same body again. It is wired to the random fallback when the server answers "No Banner".
     */
    fun openFallbackBannerLink(link: String?, view: View) {
        sendInitRequest()
        val customTabsIntent = Intent("android.intent.action.VIEW")
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
        val color: Int? = hostActivity.resources.getColor(R.color.colorPrimaryDark) or -0x1000000
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentUtil.putSessionExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent)
        }
        val extras = IntentUtil.putExtraAndCreateBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        customTabsIntent.putExtras(extras)
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1)
        val uri = Uri.parse(link)
        val packageName = NetworkUtil.getCustomTabsPackageName(hostActivity)
        if (packageName == null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.setPackage("com.android.chrome")
            try {
                hostActivity.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                intent.setPackage(null)
                hostActivity.startActivity(intent)
            }
        } else {
            customTabsIntent.setPackage(packageName)
            customTabsIntent.data = uri
            ContextCompat.startActivity(hostActivity, customTabsIntent, null)
        }
    }

    /**
     * Posts the form field id=1 to the init endpoint on every banner tap. Both the response and
     * the error listeners are empty, so the result is ignored.
     */
    fun sendInitRequest() {
        val stringBannerRequest = object : StringRequest(Request.Method.POST, ApiEndpoints.initUrl,
            Response.Listener<String> { }, { }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["id"] = "1"
                return params
            }
        }
        // Builds the queue only on the first call and reuses it after that. onDestroy stops it.
        if (!::initQueue.isInitialized) initQueue = NetworkUtil.newRequestQueue(hostActivity)
        val requestQueue = initQueue
        requestQueue.cache.clear()
        // Turns caching off and clears the queue cache, so every tap sends a fresh post instead of
        // being answered from cache.
        stringBannerRequest.setShouldCache(false)
        requestQueue.add(stringBannerRequest)
    }

    /**
     * Reinitializes PollFish with only the API key after a configuration change. It relies on
     * hostActivity having been set in onViewCreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val apiKey = getString(R.string.PollFishApiKey)
        val params = PollFish.ParamsBuilder(apiKey)
            .build()
        PollFish.initWith(hostActivity, params)
    }

    /**
     * isReady() with no argument checks the default placement, but show targets the "video"
     * placement that onViewCreated loaded. If no ad is ready, nothing is shown and the caller
     * carries on.
     */
    fun showUnityVideoAd() {
        if (UnityAds.isReady()) {
            UnityAds.show(hostActivity, "video")
        }
    }
}
