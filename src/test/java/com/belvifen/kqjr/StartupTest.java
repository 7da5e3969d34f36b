/*
 * Robolectric tests that drive the splash, guide and main screens and the update offer against the
 * shared test server from AppTestSupport. Time-based steps, such as the splash countdown and
 * queued callbacks, only advance when the test idles the main looper. Network answers arrive only
 * through AppTestSupport.settle(). The guide check depends on a stored version code that the guide
 * writes and guideShownOnlyWhenVersionRose sets by hand. The update tests save the system
 * parameters first, so MainActivity finds them when it is set up.
 */
package com.belvifen.kqjr;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.WanCe.duodianjinfu.R;
import com.android.baselibrary.widget.viewpagertable.ViewPagerTable;
import com.belvifen.kqjr.activity.GuideActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.SplashActivity;
import com.belvifen.kqjr.activity.controler.UpdateControler;
import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.config.OnLineStringKey;
import com.belvifen.kqjr.event.SelectHomeEvent;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.CacheUtil;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up (splash, guide, main tabs) and the update check. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() {
        // Obtains the shared server before any screen is built, so requests made during setup have
        // somewhere to go.
        AppTestSupport.server();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle(); // no answer of this test may reach the next one
    }

    /** A first launch counts down, opens the guide, whose last page opens the main screen. */
    @Test
    public void firstLaunchRunsSplashThenGuideThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.textView_skip);
        // The countdown starts at 2. After 1000 ms of looper time it shows 1, and after a further
        // 2000 ms (3000 ms in all) it reaches 0 and leads on.
        assertEquals("跳过2", skip.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过1", skip.getText().toString());
        // Lets the splash's requests answer, so the online strings and the splash image path are
        // stored before they are checked.
        AppTestSupport.settle();
        assertFalse(OnLineStringUtil.getString(splash, OnLineStringKey.Android_bank_list).isEmpty());
        // The splash image path returned by the server is cached under SplashActivity.TAG.
        assertEquals("/upload/img/splash.png", CacheUtil.getInstance(splash).getAsString(SplashActivity.TAG));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("跳过0", skip.getText().toString());
        assertFalse(skip.isEnabled());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // No guide version has been stored yet, so the finished countdown opens the guide rather
        // than the main screen.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the fourth and last of the four pages. Jumping there without animation and
        // then idling lets the pager lay that page out.
        pager.setCurrentItem(3, false);
        shadowOf(getMainLooper()).idle();
        // Each laid-out child is scanned instead of one index, because the pager's child order
        // need not follow page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.imageView);
            if (image.hasOnClickListeners()) {
                image.performClick(); // only the last page is clickable
            }
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide stores the current version code as a string under TAG_Guide. The next test
        // compares against that value.
        assertEquals("" + ApkInfoUtil.getAppVersionCode(guide), CacheUtil.getInstance(guide).getAsString(GuideActivity.TAG_Guide));
    }

    /** The guide is skipped while the stored version is current and shown again once the version code rises. */
    @Test
    public void guideShownOnlyWhenVersionRose() {
        // With version code v stored, the skip leads to MainActivity; with v - 1 stored (for
        // example 4 when v is 5), it leads to the guide again.
        int version = ApkInfoUtil.getAppVersionCode(RuntimeEnvironment.getApplication());
        CacheUtil.getInstance(RuntimeEnvironment.getApplication()).put(GuideActivity.TAG_Guide, "" + version);
        assertEquals(MainActivity.class.getName(), afterSkip());
        CacheUtil.getInstance(RuntimeEnvironment.getApplication()).put(GuideActivity.TAG_Guide, "" + (version - 1));
        assertEquals(GuideActivity.class.getName(), afterSkip());
    }

    /** The channel is activated on the first launch only; a logged-in user's push registration id is reported. */
    @Test
    public void splashActivatesChannelOnceAndReportsDeviceToken() {
        // A logged-in user gives the splash a phone number to report the push registration id
        // against.
        String phone = AppTestSupport.loginNewUser();
        String channel = "20171102093924546e18600d95a574";
        // Activations are counted relative to the starting value, because the server is shared and
        // may already hold some.
        int before = AppTestSupport.server().channelActivations(channel);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.settle();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.settle();
        // Two launches add exactly one activation, so the second launch does not activate the
        // channel again.
        assertEquals(before + 1, AppTestSupport.server().channelActivations(channel));
        // The token the server holds for this phone must equal PushAgent's registration id.
        assertEquals(PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId(),
                AppTestSupport.server().deviceToken(phone));
    }

    /** A skip tap leads on once: a second tap and the timer's end start nothing more. */
    @Test
    public void skipLeadsOnOnlyOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.textView_skip).performClick();
        splash.findViewById(R.id.textView_skip).performClick();
        // Four seconds is past the three-second countdown, so the timer's end also gets its chance
        // to start something.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // getNextStartedActivity consumes the start it returns. One non-null result followed by
        // null proves exactly one start happened.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * The "position" extra opens a tab; each tab's selection refreshes its own fragment (More asks a guest to log in);
     * a guest on My returns Home on resume; SelectHomeEvent goes Home.
     */
    @Test
    public void tabsSelectTheirOwnFragments() {
        // The "position" extra of 1 selects the second tab when MainActivity is created.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        ViewPagerTable pager = main.findViewById(R.id.tablehost);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The More fragment is expected at index 2 of the fragment manager's list.
        Fragment more = main.getSupportFragmentManager().getFragments().get(2);
        assertEquals("MoreFragment", more.getClass().getSimpleName());
        pager.setCurrentItem(2);
        // Selecting tab 2 as a guest makes More start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pager.setCurrentItem(3);
        // Selecting tab 3 (My) as a guest starts nothing at selection time.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The redirect back to Home happens on resume, so the test pauses and resumes the activity
        // to reach it.
        controller.pause().resume();
        assertEquals(0, pager.getCurrentItem()); // a guest does not stay on My
        pager.setCurrentItem(1);
        // The check runs straight after post with no looper idle, so the tab change must take
        // place during delivery of the event.
        EventBus.getDefault().post(new SelectHomeEvent());
        assertEquals(0, pager.getCurrentItem());
    }

    /** A logged-in start with a newer version code offers the download; its button opens the address. */
    @Test
    public void newerVersionOffersDownload() {
        AppTestSupport.loginNewUser();
        // A saved newest version one above the installed code makes the start offer the download.
        saveNewestVersion(ApkInfoUtil.getAppVersionCode(RuntimeEnvironment.getApplication()) + 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The dialog is found by CommonDialog.TAG, and only after the looper has run the start-up
        // check.
        CommonDialog dialog = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        assertNotNull(dialog);
        // The update button is taken as the third child of the dialog's root view, so this depends
        // on the dialog layout's child order.
        TextView button = (TextView) ((android.view.ViewGroup) dialog.getView()).getChildAt(2);
        assertEquals("立即更新", button.getText().toString());
        button.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The button starts an ACTION_VIEW intent whose data is the saved download address.
        assertEquals("http://static.lender.example/download/app.apk", view.getDataString());
    }

    /** No offer when the saved version code is not newer. */
    @Test
    public void currentVersionOffersNothing() {
        AppTestSupport.loginNewUser();
        // Saving the installed version code itself, which is not newer, must leave the dialog out.
        saveNewestVersion(ApkInfoUtil.getAppVersionCode(RuntimeEnvironment.getApplication()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG));
    }

    /**
     * Builds a splash, taps skip, and settles the replies. Returns the class name of the screen
     * started next. If nothing was started, getNextStartedActivity returns null and the chained
     * call throws.
     */
    private static String afterSkip() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.textView_skip).performClick();
        AppTestSupport.settle();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** Saves system parameters as the splash does, with the given newest version code. */
    private static void saveNewestVersion(int code) {
        // Gson parses this JSON despite its unquoted keys and single quotes. It yields two system
        // parameters: the newest version code and the download address, keyed by UpdateControler's
        // constants.
        SystemSetting setting = new Gson().fromJson("{sysParamVOs:[{code:'" + UpdateControler.KEY_VERSION_CODE + "',value:'" + code
                + "'},{code:'" + UpdateControler.KEY_DOWNLOAD_URL + "',value:'http://static.lender.example/download/app.apk'}]}", SystemSetting.class);
        // Saving through OnLineStringUtil is what the update check later reads.
        OnLineStringUtil.save(RuntimeEnvironment.getApplication(), setting.getSysParamVOs());
    }
}
