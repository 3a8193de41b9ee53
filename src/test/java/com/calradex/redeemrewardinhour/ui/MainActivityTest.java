/*
 * Robolectric tests that drive MainActivity through clicks, menu items and looper time. They check
 * the seven-digit display, the counters map in CounterApplication, vibration, sound, dialogs,
 * toasts and the activities it starts. The application object is shared with the activity, so
 * tests pick a start value by writing app.counters before building it. setUp fetches that
 * application and the default counter name. tap idles the main looper after each click, so posted
 * work finishes before assertions run.
 */
package com.calradex.redeemrewardinhour.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.calradex.redeemrewardinhour.CounterApplication;
import com.calradex.redeemrewardinhour.R;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.robinhood.ticker.TickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String MARKET = "market://details?id=com.calradex.redeemrewardinhour";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.calradex.redeemrewardinhour";
    /**
     * Ticker ids in display order, left to right; reading them in this order gives a zero-padded
     * string such as "0999999".
     */
    private static final int[] DIGITS = {R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7};

    private CounterApplication app;
    private String counter;

    @Before
    public void setUp() {
        app = (CounterApplication) RuntimeEnvironment.getApplication();
        // Key under which the main count is stored in app.counters.
        counter = app.getString(R.string.default_counter_name);
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The value must be in the map before the activity is built, because the tests expect it to be
     * read during creation.
     */
    private MainActivity startAt(int value) {
        app.counters.put(counter, value);
        return start();
    }

    private static String digits(MainActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (int id : DIGITS)
            shown.append(((TickerView) activity.findViewById(id)).getText());
        return shown.toString();
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, work the click posts to the main looper would not have run when the
        // assertions read the views.
        shadowOf(getMainLooper()).idle();
    }

    private void assertOpened(MainActivity activity, String uri) {
        // getNextStartedActivity removes the intent it returns, so calling assertOpened after each
        // of two clicks checks each click on its own.
        assertEquals(Uri.parse(uri), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void startShowsTheFullCount() {
        // A fresh start shows 1000000 and also writes that value into the map.
        assertEquals("1000000", digits(start()));
        assertEquals(1000000, (int) app.counters.get(counter));
    }

    @Test
    public void decrementTakesOneVibratesAndPlaysTheSound() {
        MainActivity activity = start();
        tap(activity, R.id.decrementButton);
        assertEquals("0999999", digits(activity));
        assertEquals(999999, (int) app.counters.get(counter));
        // The sound pool is read through its private field soundPool, so renaming that field
        // breaks this test.
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(shadowOf((SoundPool) ReflectionHelpers.getField(activity, "soundPool")).wasResourcePlayed(R.raw.decrement_sound));
    }

    @Test
    public void tapsNeitherVibrateNorSoundWhenTurnedOff() {
        // commit writes synchronously, so both switches are already off when the activity reads
        // them at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("vibrationOn", false).putBoolean("soundsOn", false).commit();
        MainActivity activity = start();
        tap(activity, R.id.decrementButton);
        assertEquals("0999999", digits(activity));
        assertEquals(0, shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertFalse(shadowOf((SoundPool) ReflectionHelpers.getField(activity, "soundPool")).wasResourcePlayed(R.raw.decrement_sound));
    }

    @Test
    public void countIsKeptAcrossStarts() {
        // The same controller is kept so pause runs on the activity that was tapped.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get(), R.id.decrementButton);
        tap(controller.get(), R.id.decrementButton);
        controller.pause();
        // Clearing the map and rerunning onCreate reloads only from preferences. This proves pause
        // wrote the count to disk: 1000000 minus 2 taps gives 999998.
        app.counters.clear();
        app.onCreate();
        assertEquals("0999998", digits(start()));
    }

    @Test
    public void milestoneDialogOpensTheStorePage() {
        // One tap moves 999001 to 999000. The test expects no dialog at start and a dialog after
        // that tap.
        MainActivity activity = startAt(999001);
        assertNull(ShadowDialog.getLatestDialog());
        tap(activity, R.id.decrementButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.finishButton).performClick();
        assertOpened(activity, MARKET);
    }

    @Test
    public void reachingZeroOpensCongratulations() {
        // A single tap takes 1 to 0, which the test expects to start the congratuation screen.
        MainActivity activity = startAt(1);
        tap(activity, R.id.decrementButton);
        assertEquals("0000000", digits(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(congratuation.class.getName(), started.getComponent().getClassName());
        congratuation screen = Robolectric.buildActivity(congratuation.class, started).setup().get();
        assertEquals(screen.getString(R.string.congratulations), ((TextView) screen.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void resetAsksFirstThenRestoresTheFullCount() {
        MainActivity activity = startAt(123456);
        // RoboMenu lets the options menu be inflated and its items selected without an action bar.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_reset));
        // The negative answer leaves 123456 in place; only the positive answer restores 1000000.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("0123456", digits(activity));
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_reset));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1000000", digits(activity));
    }

    @Test
    public void boostGivesFiveStepsForAMinute() {
        MainActivity activity = start();
        // ln1 turns on a x5 step and disables ln2 while it runs. After 1 second the timer reads
        // "00 : 59", and a tap takes 1000000 to 999995.
        tap(activity, R.id.ln1);
        assertEquals("Congratulations, you got x5 step.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.multiple).getVisibility());
        assertFalse(activity.findViewById(R.id.ln2).isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00 : 59", ((TextView) activity.findViewById(R.id.boostTimer)).getText().toString());
        tap(activity, R.id.decrementButton);
        assertEquals("0999995", digits(activity));

        // 1 plus 60 seconds is past the one-minute boost, so both buttons are enabled again and a
        // tap takes off only 1: 999995 to 999994.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.findViewById(R.id.ln1).isEnabled());
        assertTrue(activity.findViewById(R.id.ln2).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.multiple).getVisibility());
        tap(activity, R.id.decrementButton);
        assertEquals("0999994", digits(activity));
    }

    @Test
    public void superVideoTakesOneHundredOffAtTheNextStart() {
        // A watched video from ln2 is not applied at once; it is recorded as one pending reward
        // under the "inmobi" key.
        tap(start(), R.id.ln2);
        assertEquals(1, (int) app.counters.get("inmobi"));

        // The next start spends the reward: 999050 minus 100 gives 998950, and "inmobi" goes back
        // to 0. Idling 7 seconds lets the display settle, and by then exactly one dialog has been
        // shown.
        MainActivity activity = startAt(999050);
        assertEquals("Congratulations, you got 100 discount.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) app.counters.get("inmobi"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("0998950", digits(activity));
        assertEquals(998950, (int) app.counters.get(counter));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // After the discount, taps step by 1 again: 998950 to 998949.
        tap(activity, R.id.decrementButton);
        assertEquals(998949, (int) app.counters.get(counter));

        // a video closed before its end gives nothing, and the next one is loaded
        ReflectionHelpers.setField(ReflectionHelpers.getField(activity, "mAd"), "loaded", false);
        activity.onRewardedVideoAdClosed();
        assertEquals(0, (int) app.counters.get("inmobi"));
        // mAd is read through its private field; isLoaded being true after the close shows a new
        // load was requested.
        assertTrue(((RewardedVideoAd) ReflectionHelpers.getField(activity, "mAd")).isLoaded());
    }

    @Test
    public void rateAndStoreLinksOpenTheMarketPage() {
        MainActivity activity = start();
        // button5 and ln3 are two separate ways to reach the same store page.
        tap(activity, R.id.button5);
        assertOpened(activity, MARKET);
        tap(activity, R.id.ln3);
        assertOpened(activity, MARKET);
    }

    @Test
    public void storeLinksFallBackToTheWebPageWithoutAMarketApp() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address gets a resolving activity. With checkActivities on, starting the
        // market intent throws ActivityNotFoundException, which drives both links to the web
        // fallback.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        shadowOf(app).checkActivities(true);
        MainActivity activity = start();
        tap(activity, R.id.button5);
        assertOpened(activity, WEB);
        tap(activity, R.id.ln3);
        assertOpened(activity, WEB);
    }
}
