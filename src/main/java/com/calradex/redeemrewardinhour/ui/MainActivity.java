/*
 * Runs a countdown screen that shows a number, starting at 1000000, across seven digit tickers and
 * lowers it by a step on each button press, opening a congratulation screen once it reaches zero.
 * The value is kept in the application's shared counters map under the name key: setValue writes
 * it there, and app.saveCounters writes the map out on pause. Ad rewards change the pace: a
 * completed Vungle video runs applyx5 and apply100x1, and an AdMob rewarded video sets an "inmobi"
 * flag that the next onCreate consumes. Panel taps show a loaded interstitial first, and its close
 * handler then plays the reward ad chosen by the inter field. Two one-minute CountDownTimers grey
 * out the boost and super panels and restore them when they finish.
 */
package com.calradex.redeemrewardinhour.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.calradex.redeemrewardinhour.CounterApplication;
import com.calradex.redeemrewardinhour.R;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Implements the AdMob rewarded-video listener itself, so mAd's callbacks land in the
 * onRewarded... methods below.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {

    private static final String PREF_THEME = "theme";
    private static final String THEME_LIGHT = "light";
    private static final String THEME_DARK = "dark";

    private static final String PREF_KEEP_SCREEN_ON = "keepScreenOn";
    private static final String STATE_IS_NAV_OPEN = "is_nav_open";
    private static final String STATE_TITLE = "title";
    private static final long DEFAULT_VIBRATION_DURATION = 30;
    public static final String STATE_ACTIVE_COUNTER = "activeKey";
    /**
     * DEFAULT_VALUE equals MAX_VALUE, so both a fresh counter and reset start at the top, and
     * setValue shows that value through init rather than countDown.
     */
    public static final int DEFAULT_VALUE = 1000000;
    public static final int MAX_VALUE = 1000000;
    public static final int MIN_VALUE = 0;
    private SharedPreferences sharedPref;
    private CharSequence title;
    private CounterApplication app;
    private Vibrator vibrator;
    private SoundPool soundPool;
    private SparseIntArray soundsMap;
    private SharedPreferences settings;
    private Button decrementButton;
    /**
     * Seven tickers, one per digit, most significant first; countDown and init fill them in that
     * order.
     */
    TickerView n1;
    TickerView n2;
    TickerView n3;
    TickerView n4;
    TickerView n5;
    TickerView n6;
    TickerView n7;
    InterstitialAd mInterstitialAd;
    LinearLayout ln1;
    LinearLayout ln2;
    LinearLayout ln3;
    Button rateButton;
    TextView superTimer;
    TextView boostTimer;
    ImageView boostImg;
    ImageView superImg;
    ImageView multiple;
    /**
     * Kept so onDestroy can cancel the boost and super timers; each stays null until applyx5 or
     * apply100 has run once.
     */
    CountDownTimer boostCountDown;
    CountDownTimer superCountDown;
    String APP_ID = "";

    /**
     * Chooses the reward ad that the interstitial close handler plays next: 1 plays the Vungle ad,
     * 2 shows the AdMob rewarded video.
     */
    int inter = 1;

    /**
     * Key of this screen's entry in app.counters; onCreate sets it to the default counter name,
     * and saveValue writes under it.
     */
    private String name = null;
    RewardedVideoAd mAd;

    int playVungleVideo = 0;
    /**
     * Amount that decrement subtracts: 1 normally, 5 while the boost from applyx5(true, ...) runs,
     * and back to 1 when that timer finishes.
     */
    int step = 1;
    /**
     * Mirror of the stored counter; every change that should persist goes through setValue or the
     * end of the apply100x1 animation.
     */
    private int value = DEFAULT_VALUE;
    private enum Sound {
        INCREMENT_SOUND, DECREMENT_SOUND
    }

    final VunglePub vunglePub = VunglePub.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same default preferences object as settings below; this one is only read for the active
        // counter key.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout);
        app = (CounterApplication) getApplication();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // At most two streams at once, one per sound; soundsMap turns an enum ordinal into the id
        // that load returned, which playSound passes to play.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 1);
        soundsMap = new SparseIntArray(2);
        soundsMap.put(Sound.INCREMENT_SOUND.ordinal(), soundPool.load(this, R.raw.increment_sound, 1));
        soundsMap.put(Sound.DECREMENT_SOUND.ordinal(), soundPool.load(this, R.raw.decrement_sound, 1));

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Handlers touch views and timers, so the reward is posted to the UI thread rather than
        // run in the callback.
        vunglePub.setEventListeners(new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // Reward the user only if the ad was completely viewed
                if(wasSuccessfulView)
                {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Vungle reward: applyx5 with a timer sets step to 5 and starts the
                            // boost countdown; apply100x1(0) only greys the super panel and builds
                            // its timer without starting it, so ln2 stays disabled until the boost
                            // timer's onFinish re-enables all three panels.
                            applyx5(true, 1);
                            apply100x1(0);
                        }
                    });
                }

            }

            @Override
            public void onAdPlayableChanged(boolean arg0) {
            }

            @Override
            public void onAdStart() {
            }

            @Override
            public void onAdUnavailable(String reason) {
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            }
        });

        n1 = (TickerView) findViewById(R.id.n1);
        n2 = (TickerView) findViewById(R.id.n2);
        n3 = (TickerView) findViewById(R.id.n3);
        n4 = (TickerView) findViewById(R.id.n4);
        n5 = (TickerView) findViewById(R.id.n5);
        n6 = (TickerView) findViewById(R.id.n6);
        n7 = (TickerView) findViewById(R.id.n7);
        ln1 = (LinearLayout) findViewById(R.id.ln1);
        ln2 = (LinearLayout) findViewById(R.id.ln2);
        ln3 = (LinearLayout) findViewById(R.id.ln3);
        superTimer = (TextView)findViewById(R.id.superTimer);
        boostTimer = (TextView)findViewById(R.id.boostTimer);
        boostImg = (ImageView) findViewById(R.id.boostImg);
        superImg = (ImageView)findViewById(R.id.superImg);
        multiple = (ImageView)findViewById(R.id.multiple);

        rateButton = (Button) findViewById(R.id.button5);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName();
                try {
                    // Opens the store listing through the market scheme; if no app handles that
                    // scheme, ActivityNotFoundException is caught and the web store page is opened
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        char[] characterList = {TickerUtils.EMPTY_CHAR};
        n1.setCharacterList(characterList);
        n2.setCharacterList(characterList);
        n3.setCharacterList(characterList);
        n4.setCharacterList(characterList);
        n5.setCharacterList(characterList);
        n6.setCharacterList(characterList);
        n7.setCharacterList(characterList);
        Typeface tf = Typeface.createFromAsset(getAssets(), "arial-bold.ttf");
        n1.setTypeface(tf);
        n2.setTypeface(tf);
        n3.setTypeface(tf);
        n4.setTypeface(tf);
        n5.setTypeface(tf);
        n6.setTypeface(tf);
        n7.setTypeface(tf);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        decrementButton = (Button) findViewById(R.id.decrementButton);
        decrementButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                decrement();
            }
        });

       if (name == null)
           name = getString(R.string.default_counter_name);

        // Loads an existing counter under name, or seeds the map with the current value so later
        // reads find an entry.
        if (app.counters.containsKey(name))
            setValue(app.counters.get(name));
        else
            app.counters.put(name, value);


        ln1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // mInterstitialAd is only assigned by requestNewInterstitial at the end of
                // onCreate; clicks can't arrive before onCreate returns, so it is set by then.
                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                    // Records which reward to play after the interstitial closes; the close
                    // handler in requestNewInterstitial reads this.
                    inter = 1;
                } else {
                    if (vunglePub.isAdPlayable())
                        vunglePub.playAd();
                }

            }
        });
        ln2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd.isLoaded()) {

                    mInterstitialAd.show();
                    inter = 2;
                } else {
                    if (mAd.isLoaded())
                        mAd.show();
                }
            }
        });
        Log.i("home","home");
        ln3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calradex.redeemrewardinhour")));
                }catch (android.content.ActivityNotFoundException anfe){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calradex.redeemrewardinhour")));
                }
            }
        });
        // The active key defaults to the same default counter name; when it holds a value,
        // setValue shows it and saveValue stores it under name, not under activeKey.
        String activeKey = sharedPref.getString(STATE_ACTIVE_COUNTER, getString(R.string.default_counter_name));
        Log.i("prev",activeKey);
        if (app.counters.containsKey(activeKey))
            setValue(app.counters.get(activeKey));
        else
            app.counters.put(activeKey, value);

        // A pending AdMob reward from onRewarded is applied once here: apply100x1(1) starts the
        // super timer and a 100-point countdown animation, applyx5(false, 0) greys the boost panel
        // without starting its timer, and removeInmobi clears the flag so the reward isn't applied
        // again.
        if(app.counters.containsKey("inmobi"))
        {
            if(app.counters.get("inmobi") == 1)
            {
                apply100x1(1);
                applyx5(false,0);
                removeInmobi();
            }
        }
        requestNewInterstitial();
    }

    private void loadRewardedVideoAd() {
        mAd.loadAd(getResources().getString(R.string.admob_video_id),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded video can't be replayed, so a fresh instance is fetched, the listener bound
        // again and the next ad requested right away.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only sets a stored flag; the reward takes effect the next time onCreate runs and finds
        // "inmobi" equal to 1.
        saveInmobi();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Requests again at once, with no delay between attempts.
        loadRewardedVideoAd();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putCharSequence(STATE_TITLE, title);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Both flag helpers write the whole counters map through app.saveCounters, so the flag
     * survives the process being killed.
     */
    public void saveInmobi()
    {
        app.counters.put("inmobi",1);
        app.saveCounters();
    }
    public void removeInmobi()
    {
        app.counters.put("inmobi",0);
        app.saveCounters();
    }
    // Pads the value to seven digits and shows one digit per ticker
    public void countDown(final int val)
    {
        // Example: 4523 gives "4523", four characters, so the loop below copies them right-aligned
        // into "0004523"; a seven-character value is used as it is.
        char characters[] = String.valueOf(val).toCharArray();
        char[] all = characters.length < 7 ? new char[7] : characters;

        if(characters.length < 7)
        {
            char[] newArray = new char[7];
            int y = characters.length - 1;
            // Walks both arrays from the right: k moves over the seven slots, y over the source
            // digits, and once y drops below zero the remaining leading slots get '0'.
            for(int k = 6; k >= 0; k--)
            {
                if(y >= 0)
                    newArray[k] = characters[y];
                else
                    newArray[k] = '0';
                y--;
            }
            all[0] = newArray[0];
            all[1] = newArray[1];
            all[2] = newArray[2];
            all[3] = newArray[3];
            all[4] = newArray[4];
            all[5] = newArray[5];
            all[6] = newArray[6];
        }
        int a1 = Character.getNumericValue(all[0]);
        int a2 = Character.getNumericValue(all[1]);
        int a3 = Character.getNumericValue(all[2]);
        int a4 = Character.getNumericValue(all[3]);
        int a5 = Character.getNumericValue(all[4]);
        int a6 = Character.getNumericValue(all[5]);
        int a7 = Character.getNumericValue(all[6]);
        affecter(a1,a2,a3,a4,a5,a6,a7);
        // a1 is 0 for every value below 1000000, so this holds for values 0 to 9 (only the last
        // digit is free) and shows the app dialog on each such call.
        if(a2 == 0 && a3 == 0 && a4 == 0 && a5 == 0 && a6 == 0)
            showAppDialog();
        if(val == 999000)
        {
            showAppDialog();
        }

    }

    public void affecter(int a1,int a2,int a3, int a4, int a5, int a6, int a7)
    {

        n1.setText(String.valueOf(a1));
        n2.setText(String.valueOf(a2));
        n3.setText(String.valueOf(a3));
        n4.setText(String.valueOf(a4));
        n5.setText(String.valueOf(a5));
        n6.setText(String.valueOf(a6));
        n7.setText(String.valueOf(a7));
    }
    /**
     * Shows 1000000 directly; setValue uses this for MAX_VALUE, which has seven digits.
     */
    public void init()
    {
        n1.setText(String.valueOf(1));
        n2.setText(String.valueOf(0));
        n3.setText(String.valueOf(0));
        n4.setText(String.valueOf(0));
        n5.setText(String.valueOf(0));
        n6.setText(String.valueOf(0));
        n7.setText(String.valueOf(0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_reset) {
            showResetConfirmationDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showResetConfirmationDialog() {
        // Not cancelable, so the user must pick reset or cancel; reset puts the counter back to
        // DEFAULT_VALUE through setValue.
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getText(R.string.dialog_reset_title))
                .setCancelable(false)
                .setPositiveButton(getResources().getText(R.string.dialog_button_reset),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                reset();
                            }
                        })
                .setNegativeButton(getResources().getText(R.string.dialog_button_cancel), null)
                .create();

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
    /**
     * Stops at MAX_VALUE and adds 1 whatever step holds.
     */
    public void increment() {
        if (value < MAX_VALUE) {
            value++;
            setValue(value);
            vibrate(DEFAULT_VIBRATION_DURATION);
            playSound(Sound.INCREMENT_SOUND);
        }
    }

    public void decrement() {
        if (value > MIN_VALUE) {
            // With step 5 the result can go below zero, e.g. 3 - 5 = -2; setValue clamps it to
            // MIN_VALUE.
            value = value - step;
            setValue(value);
            // Decrement vibrates for 30 * 2 - 10 = 50 ms, longer than the 30 ms increment.
            vibrate(DEFAULT_VIBRATION_DURATION * 2 - 10);
            playSound(Sound.DECREMENT_SOUND);
        }
    }

    public void reset() {
        setValue(DEFAULT_VALUE);
    }

    /**
     * Every value shown goes through here: clamp to [MIN_VALUE, MAX_VALUE], redraw the digits,
     * open the congratulation screen at zero, then store the value in the map.
     */
    public void setValue(int value) {
        if (value > MAX_VALUE)
            value = MAX_VALUE;
        else if (value < MIN_VALUE)
            value = MIN_VALUE;

        this.value = value;

        if(value == MAX_VALUE)
            init();
        else
            countDown(value);

        checkStateOfButtons();
        saveValue();
    }
    public void showAppDialog()
    {
        // Uses a custom style and a layout without a title; its only button opens the same store
        // listing as ln3.
        final Dialog dialog = new Dialog(this,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_app_dialog);
        Button show = (Button)dialog.findViewById(R.id.finishButton);
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calradex.redeemrewardinhour")));
                }catch (android.content.ActivityNotFoundException anfe){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calradex.redeemrewardinhour")));
                }
            }
        });
        dialog.show();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // Sized after show() so it stays 200 px narrower than the screen and 1000 px tall.
        dialog.getWindow().setLayout(width - 200, 1000);

    }

    private void saveValue() {
        // Updates only the in-memory map; it is written out when app.saveCounters runs in onPause
        // or in the inmobi helpers.
        app.counters.remove(name);
        app.counters.put(name, value);
    }

    public String getName() {
        return name;
    }

    private void checkStateOfButtons() {
        // Fires on every setValue or animation end that leaves value at or below zero, starting
        // the congratulation activity each time.
        if (value <= MIN_VALUE) {
            startActivity(new Intent(this,congratuation.class));
        }
    }

    private void vibrate(long duration) {
        // Both preference flags default to true when never set.
        if (settings.getBoolean("vibrationOn", true))
            vibrator.vibrate(duration);
    }
    private void playSound(Sound sound) {
        if (settings.getBoolean("soundsOn", true)) {
            // Plays at the current music stream volume, the stream onCreate bound to the volume
            // keys.
            float volume = ((AudioManager)getSystemService(AUDIO_SERVICE))
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(soundsMap.get(sound.ordinal()), volume, volume, 1, 0, 1.0f);
        }
    }
    @Override
    public void onResume() {
        vunglePub.onResume();
        mAd.resume(this);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Writes the counters map when the screen leaves the foreground, so values changed by
        // setValue are kept.
        app.saveCounters();
        vunglePub.onPause();
        mAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAd.destroy(this);
        soundPool.release();
        // Timers are created only after a reward, so each is checked for null before it is
        // cancelled.
        if (boostCountDown != null)
            boostCountDown.cancel();
        if (superCountDown != null)
            superCountDown.cancel();
        super.onDestroy();
    }
    public void applyx5(boolean withTimer,int showToast)
    {
        // showToast doubles as the start flag: the toast and timer.start below run only when it is
        // 1, otherwise the panel is greyed with no countdown running.
        if(showToast == 1)
        Toast.makeText(this,"Congratulations, you got x5 step.",Toast.LENGTH_SHORT).show();

        if(withTimer) {
            step = 5;
            multiple.setVisibility(View.VISIBLE);
        }
        enableDisableView(ln1,false);
        boostImg.setColorFilter(getResources().getColor(R.color.dis));
        boostTimer.setTextColor(getResources().getColor(R.color.dis));

        // Sixty seconds with one tick per second; e.g. l = 59000 gives 59 seconds, 0 minutes,
        // shown as "00 : 59".
        CountDownTimer timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {

                int seconds = (int) l / 1000;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String m ="";
                String s = "";
                if(minutes >= 10)
                    m = String.valueOf(minutes);
                else
                    m = "0"+String.valueOf(minutes);

                if(seconds >= 10)
                    s = String.valueOf(seconds);
                else
                    s = "0"+String.valueOf(seconds);
                boostTimer.setText(m+" : "+s);

            }

            @Override
            public void onFinish() {
                // Ends the boost: step goes back to 1 and all three panels and both icons are
                // restored, which also re-enables ln2 if apply100 greyed it without a timer.
                step = 1;
                enableDisableView(ln1,true);
                enableDisableView(ln2,true);
                enableDisableView(ln3,true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                boostTimer.setText(getResources().getString(R.string.boost));
                multiple.setVisibility(View.GONE);
            }
        };
        boostCountDown = timer;
        if(showToast == 1)
            timer.start();

    }
    /**
     * apply100 always greys the super panel; only with showToast 1 is the 100-point reduction
     * animated and stored.
     */
    public void apply100x1(int showToast)
    {
        apply100(showToast);

        if(showToast == 1)
        {
            // Example: value 950 animates 950 to 850; value 60 clamps to 0, so the end handler
            // opens the congratulation screen.
            int desiredValue = value - 100;
            if(desiredValue < MIN_VALUE)
                desiredValue = MIN_VALUE;
            final ValueAnimator animator = ValueAnimator.ofInt(value, desiredValue);
            // Counts down over 7 seconds; the update listener calls countDown only when the
            // integer changes, so each number is drawn once even though frames come faster.
            animator.setDuration(7000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                int shownValue = value;
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animatedValue = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                    if (animatedValue != shownValue)
                        countDown(shownValue = animatedValue);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Recomputed from value, which countDown does not change during the animation,
                    // so it gives the same target as desiredValue unless value changed meanwhile;
                    // this is the only point where the reduced value is stored.
                    int finaldesiredValue = value - 100;
                    if(finaldesiredValue < MIN_VALUE)
                        finaldesiredValue = MIN_VALUE;
                    value = finaldesiredValue;
                    checkStateOfButtons();
                    saveValue();
                }
            });
            animator.start();
        }

    }
    public void apply100(int showToast)
    {
        if(showToast == 1)
        Toast.makeText(this,"Congratulations, you got 100 discount.",Toast.LENGTH_SHORT).show();

        enableDisableView(ln2,false);
        superImg.setColorFilter(getResources().getColor(R.color.dis));
        superTimer.setTextColor(getResources().getColor(R.color.dis));

        // Same one-minute countdown and mm : ss format as the boost timer, written to superTimer.
        CountDownTimer timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {

                int seconds = (int) l / 1000;
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String m ="";
                String s = "";
                if(minutes >= 10)
                    m = String.valueOf(minutes);
                else
                    m = "0"+String.valueOf(minutes);

                if(seconds >= 10)
                    s = String.valueOf(seconds);
                else
                    s = "0"+String.valueOf(seconds);
                 superTimer.setText(m+" : "+s);

            }

            @Override
            public void onFinish() {
                // Re-enables all three panels, including ln1 greyed by applyx5(false, 0) in
                // onCreate, whose own timer never starts.
                enableDisableView(ln2,true);
                enableDisableView(ln1,true);
                enableDisableView(ln3,true);
                superImg.setColorFilter(getResources().getColor(R.color.white));
                superTimer.setTextColor(getResources().getColor(R.color.white));
                boostImg.setColorFilter(getResources().getColor(R.color.white));
                boostTimer.setTextColor(getResources().getColor(R.color.white));
                superTimer.setText(getResources().getString(R.string.superi));
            }
        };
        superCountDown = timer;
        if(showToast == 1)
            timer.start();
    }

    /**
     * Recurses through ViewGroups so the panel's child views are disabled together with it.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if ( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;

            for ( int idx = 0 ; idx < group.getChildCount() ; idx++ ) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }
    private void requestNewInterstitial() {
        // Builds a new InterstitialAd on each call, and the close handler calls this again, so a
        // fresh ad is loading after every showing.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id_egg));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Runs the reward the user tapped for: ln1 set inter to 1 for the Vungle ad, ln2
                // set 2 for the AdMob rewarded video; each plays only if ready.
                switch (inter) {
                    case 1:
                        if (vunglePub.isAdPlayable())
                            vunglePub.playAd();
                        break;
                    case 2:
                        if (mAd.isLoaded())
                            mAd.show();
                        break;
                }
                requestNewInterstitial();
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


}
