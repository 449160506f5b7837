/*
 * Launches AppActivity under Robolectric with the Huawei, Umeng and attribution classes on the
 * classpath and checks its effects through logs. Lines under evalString are JS callbacks, HwAds
 * lines are ads on screen, OaidManager lines are reported actions and SDKWrapper lines are
 * forwarded lifecycle calls. Ads answer through posts to the paused main looper, so every step
 * that asks for an ad is followed by idle(). Static state outlives a test: AppActivity's statics,
 * AdServer.failCode, system properties and the play-time timers each launch starts. For that
 * reason tearDown resets what it can, and the timing tests wait out earlier timers. Counters are
 * seeded through SPUtil before launch, because AppActivity reads them at start.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.hms.ads.AdServer;
import com.meltalix.xyx.hlxcxx.huawei.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import ipserver.IpServer;
import oaidutil.SPUtil;

import org.cocos2dx.javascript.protocol.PrivacyPolicyActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * System.nanoTime() of the latest launch(); waitForEarlierTimers measures from it.
     */
    private static long lastLaunch;

    private static AppActivity launch() {
        // setup() drives the activity through create, start and resume; idle() then runs whatever
        // those steps posted to the main looper.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Taken after setup, so it is no earlier than the moment the timers started and the wait
        // measured from it never falls short.
        lastLaunch = System.nanoTime();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper. Ad load answers posted by
        // AdServer only arrive through this call.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits out the first tick of the play-time timers that earlier tests started, 1 s after each launch, with a margin. */
    private static void waitForEarlierTimers() throws InterruptedException {
        // For example, a launch 300 ms ago gives a 1700 ms sleep. A launch more than 2 s ago gives
        // 0, because max clamps the negative value.
        Thread.sleep(Math.max(0, 2000 - (System.nanoTime() - lastLaunch) / 1000000));
    }

    private static int stored(String key) {
        // -1 means the key was never stored.
        return SPUtil.getValue(RuntimeEnvironment.getApplication(), key, -1);
    }

    /** Runs the call with System.exit turned into an exception; true when the call ended the process. */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable call) {
        // checkPermission is overridden empty so that installing this manager, and everything the
        // call itself does, is allowed; only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            call.run();
            return false;
        } catch (SecurityException e) {
            // Any SecurityException that reaches this point is taken as the exit.
            return true;
        } finally {
            // Removed in finally, so later code runs without the exit check even when the call
            // threw.
            System.setSecurityManager(null);
        }
    }

    @After
    public void tearDown() {
        // These statics outlive the test. A leftover failCode would make every ad load in later
        // tests fail.
        AdServer.failCode = 0;
        AppActivity.canPlayVideo = true;
        // Clears the lookup address that a region test pointed at a local server.
        System.clearProperty("getIp.url");
    }

    @Test
    public void startSetsUpTheGameAndReportsActiveOnTheFirstLaunchOnly() throws InterruptedException {
        // stored before the launch, as a timer that has started may store the play time at any moment
        waitForEarlierTimers();
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "VideoClickNum", 4);
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "GameTime", 12);
        AppActivity first = launch();
        // The stored count is loaded into the static at start.
        assertEquals(4, AppActivity.VideoClickNum);
        assertTrue(logs("关键行为上报=============").contains("初始化，时长time=12"));
        assertTrue(((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(logs("SDKWrapper").contains("setGLSurfaceView"));
        assertNotNull(first.curPlayerData);
        // One UMConfigure init for this launch.
        assertEquals(1, logs("UMConfigure").size());
        assertEquals(1, Collections.frequency(logs("OaidManager"), "YOUR_GAME_ID active"));
        launch();
        // The second launch must not report active again, so the count stays at 1.
        assertEquals(1, Collections.frequency(logs("OaidManager"), "YOUR_GAME_ID active"));
    }

    @Test
    public void playTimeTickReportsTheMarkAndStoresTheNextMinute() throws InterruptedException {
        waitForEarlierTimers();
        // Starting from 5, the first tick reports time5 and stores 6.
        SPUtil.putValue(RuntimeEnvironment.getApplication(), "GameTime", 5);
        launch();
        // Polls for up to 5 s (50 × 100 ms) for the timer thread to store the next minute, and
        // stops early once it has.
        for (int i = 0; i < 50 && stored("GameTime") < 6; i++) {
            Thread.sleep(100);
        }
        assertTrue(stored("GameTime") >= 6);
        assertTrue(logs("OaidManager").contains("YOUR_GAME_ID time5"));
        // The tick reports the minute before it is incremented, so time6 must not appear after a
        // single tick.
        assertFalse(logs("OaidManager").contains("YOUR_GAME_ID time6"));
    }

    /** Launches with the IP lookup pointed at url, waits for it, then asks for an interstitial (111) and a reward ad (1000). */
    private static List<String> adsShownInRegion(String url) throws InterruptedException {
        System.setProperty("getIp.url", url);
        // Cleared so that the get_Area wait and the HwAds result below see only this launch.
        ShadowLog.clear();
        launch();
        // Waits up to 10 s for the lookup to log under get_Area, because the region decision is
        // needed before asking for ads.
        for (int i = 0; i < 100 && logs("get_Area").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Each request is followed by idle() so the load answer, and with it the show, is
        // delivered before the log is read.
        AppActivity.SendMessage(111);
        idle();
        AppActivity.SendMessage(1000);
        idle();
        return logs("HwAds");
    }

    /** A lookup server that answers with body, on this machine. */
    private static String answering(String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from getAddress() to build
        // the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/getIp", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The length is set to the exact byte count, so the client sees the whole body and
                // then its end.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/getIp";
    }

    @Test
    public void regionGateShowsNoAdsInAListedRegionOnly() throws Exception {
        // Both servers use port 0. The first answers with the region where ads are expected to
        // stay off, the second with one where they show.
        HttpServer listed = IpServer.start(0, "广东省", "深圳市");
        HttpServer unlisted = IpServer.start(0, "四川省", "绵阳市");
        try {
            // In the listed region neither request logs anything under HwAds.
            assertEquals(List.of(), adsShownInRegion("http://localhost:" + listed.getAddress().getPort() + "/getIp"));
            List<String> both = List.of("interstitial shown: testb4znbuh3n2", "reward ad shown: testx9dtjwj8hp");
            assertEquals(both, adsShownInRegion("http://localhost:" + unlisted.getAddress().getPort() + "/getIp"));
            // The port is kept before stopping, so the next run's lookup hits a closed port and
            // fails.
            int closed = listed.getAddress().getPort();
            listed.stop(0);
            // A failed lookup shows ads just as an unlisted region does.
            assertEquals(both, adsShownInRegion("http://localhost:" + closed + "/getIp"));
            // an answer without the data field, or not JSON, counts as a failed lookup
            for (String body : List.of("{}", "not json")) {
                System.setProperty("getIp.url", answering(body));
                // isOpenArea is called directly on the last launched activity and answers true,
                // meaning ads are on, for both bodies.
                assertTrue(AppActivity.mActivity.isOpenArea());
            }
        } finally {
            unlisted.stop(0);
        }
    }

    @Test
    public void chaPingShowsAnInterstitialAndPopoutInfoLogsTheName() {
        AppActivity activity = launch();
        // ChaPing loads an interstitial, and idle delivers the load so it shows.
        AppActivity.ChaPing();
        idle();
        // showAD is checked only through its PopoutInfo line; the single HwAds line is ChaPing's
        // interstitial.
        AppActivity.showAD(activity);
        assertEquals(List.of("interstitial shown: testb4znbuh3n2"), logs("HwAds"));
        // Only the first two lines under the tag are compared; any later ones are not checked.
        assertEquals(List.of("PopoutInfo: ChaPing", "PopoutInfo: showAD"), logs(AdsActivity_HuaWei_Cocos.TAG).subList(0, 2));
    }

    @Test
    public void rewardAdCallsBack110ReportsVclickAndGameVideo1WorksAgainAfterEachAd() {
        AppActivity activity = launch();
        // 110 plays a reward ad whose reward calls back onGameCallBack("110") and reports vclick1.
        AppActivity.SendMessage(110);
        idle();
        assertEquals(List.of("onGameCallBack(\"110\");"), logs("evalString"));
        assertTrue(logs("OaidManager").contains("YOUR_GAME_ID vclick1"));
        // The stored count reads 2 after this one ad and grows by one per rewarded ad: 3 and 4
        // after the next two, and 5 after the last.
        assertEquals(2, stored("VideoClickNum"));

        // Two plays in a row both call back, so a finished ad does not block the next one; the
        // total reaches 3 callbacks.
        AppActivity.GameVideo1();
        idle();
        AppActivity.GameVideo1();
        idle();
        assertEquals(3, logs("evalString").size());

        // With failCode set the load fails. It toasts, sends no callback and does not count, so
        // the totals stay at 3 and 4.
        AdServer.failCode = 3;
        AppActivity.GameVideo1();
        idle();
        assertEquals("暂无广告资源", ShadowToast.getTextOfLatestToast());
        AdServer.failCode = 0;
        // Cleared again, GameVideo1 works once more: 4 callbacks and a stored count of 5.
        AppActivity.GameVideo1();
        idle();
        assertEquals(4, logs("evalString").size());
        assertEquals(5, stored("VideoClickNum"));
    }

    @Test
    public void numberedVideoCallsBackItsOwnRequestAndToastsOnAFailedLoad() {
        launch();
        AppActivity.GameVideo3();
        idle();
        // GameVideo3 calls back only its own request, cc.playVideoSuccess3().
        assertEquals(List.of("cc.playVideoSuccess3()"), logs("evalString"));
        AdServer.failCode = 3;
        // The failed load of GameVideo5 toasts, and the callback count stays at 1.
        AppActivity.GameVideo5();
        idle();
        assertEquals("暂无广告资源", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs("evalString").size());
    }

    @Test
    public void callbacksReachTheJsEngine() {
        AppActivity activity = launch();
        AppActivity.SendMessage(10);
        idle();
        AppActivity.RewardCallBack("gift");
        AppActivity.success_back("msg");
        AppActivity.success_back();
        AppActivity.kaiguan("on");
        AppActivity.BuyLevel();
        activity.Video_CallBack();
        AppActivity.playVideoSuccess();
        AppActivity.playVideoUnSuccess();
        AppActivity.playVideoSuccess2();
        AppActivity.playVideoSuccess3();
        AppActivity.playVideoSuccess4();
        AppActivity.playVideoSuccess5();
        // The lines follow the call order. SendMessage(10) sends "1" and success_back() without an
        // argument sends "3". playVideoUnSuccess sends the TopOnSDK line with true.
        assertEquals(List.of("onGameCallBack(\"1\");", "onGameCallBack(\"gift\");", "onGameCallBack(\"msg\");",
                "onGameCallBack(\"3\");", "the_mili_open_Number(\"on\");", "cc.unLockLevel()", "onCallback.success()",
                "adSuccess.success()", "window.TopOnSDK.getInstance().videoAdSucessCallBack(true);", "cc.playVideoSuccess2()",
                "cc.playVideoSuccess3()", "cc.playVideoSuccess4()", "cc.playVideoSuccess5()"), logs("evalString"));
    }

    @Test
    public void privacyPolicyOpensAndShowsThePolicy() {
        AppActivity activity = launch();
        // 500 starts PrivacyPolicyActivity through an intent, which Robolectric records instead of
        // launching.
        AppActivity.SendMessage(500);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, as the system would build it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        // The layout's root is a ScrollView whose first child is the TextView holding the policy
        // text.
        ScrollView scroll = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void accountDeletionCancelKeepsAllAndConfirmDeletesAndEnds() throws Exception {
        final AppActivity activity = launch();
        // The code names the folder relative to the device's root; the test's working directory stands for it.
        File data = new File("data/data/" + activity.getPackageName());
        File saved = new File(data, "shared_prefs/save.xml");
        saved.getParentFile().mkdirs();
        saved.createNewFile();

        // 600 opens a confirm dialog before anything is deleted.
        AppActivity.SendMessage(600);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注销账号", shadowOf(dialog).getTitle().toString());
        // The negative button closes the dialog, keeps the file and sends no callback.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(saved.exists());
        assertEquals(List.of(), logs("evalString"));

        AppActivity.SendMessage(600);
        idle();
        final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button calls back 600, deletes the app folder, starts the home screen and
        // ends the process. exits() turns the exit into a result so the other effects can still be
        // checked.
        assertTrue(exits(new Runnable() {
            @Override
            public void run() {
                confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
            }
        }));
        assertEquals(List.of("onGameCallBack(\"600\");"), logs("evalString"));
        assertFalse(data.exists());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void quitGameFinishesAndEndsTheProcess() {
        AppActivity activity = launch();
        assertTrue(exits(new Runnable() {
            @Override
            public void run() {
                // QuitGame finishes the activity before ending the process, so isFinishing holds
                // after the caught exit.
                AppActivity.QuitGame();
            }
        }));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdkWrapperAndBackDoesNothing() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Each controller step is one lifecycle call. The expected list shows every one forwarded
        // to SDKWrapper in order, and restart brings a second onStart and onResume.
        controller.newIntent(new Intent()).saveInstanceState(new Bundle()).pause().stop().restart()
                .restoreInstanceState(new Bundle()).resume().configurationChange(new Configuration()).pause().stop().destroy();
        assertEquals(List.of("setGLSurfaceView", "onStart", "onResume", "onNewIntent", "onSaveInstanceState", "onPause",
                "onStop", "onRestart", "onStart", "onRestoreInstanceState", "onResume", "onConfigurationChanged",
                "onPause", "onStop", "onDestroy"), logs("SDKWrapper"));
        AppActivity activity = launch();
        // Back is swallowed: the activity stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
