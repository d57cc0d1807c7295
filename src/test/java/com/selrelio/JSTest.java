package com.selrelio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Android start (JS), FeePay and the SDK stand-in, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, shadows = ShadowAndroidGraphics.class,
        instrumentedPackages = "com.badlogic.gdx.backends.android")
public class JSTest {
    private static final String FAILED = "购买失败，服务器处理中，请稍后重试";

    /** Counts the answers a purchase gets. */
    static class Notice implements NoticeInterface {
        int success, cancel, fail;

        public void sendSuccess() { success++; }
        public void sendCancel() { cancel++; }
        public void sendFail() { fail++; }
    }

    private static JS start() {
        return Robolectric.buildActivity(JS.class).setup().get();
    }

    /** The UI thread's posted work, then the work posted for the render thread (no GL thread here). */
    private static void runPosted(JS js) {
        shadowOf(Looper.getMainLooper()).idle();
        Array<Runnable> posted = new Array<Runnable>(js.getRunnables());
        js.getRunnables().clear();
        for (Runnable r : posted) {
            r.run();
        }
    }

    @After
    public void restore() {
        GMessage.isTest = false;
        GMain.isHuaWei = false;
    }

    @Test
    public void onCreateJoinsFeePayGMessageAndGMain() {
        // The manifest's versionName (no manifest is given: JS uses no app resource).
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        GMain.isNosdk = true;
        JS js = start();
        assertEquals("1.0", GMain.version);
        assertSame(js, JS.me);
        assertSame(js, GMessage.getMessage());
        assertSame(js, Gdx.app);
        assertSame(GMain.getGMain(), js.getApplicationListener());
        assertNotNull(JS.blank.getParent());
        // GMessage asks the channel through JS and FeePay of the SDK stand-in.
        assertEquals("qihu", GMessage.channalName());
        assertFalse(GMain.isHuaWei);
        // The channel SDK is there, so the store, packs and revive are offered.
        assertFalse(GMain.isNosdk);
    }

    @Test
    public void purchaseComesBackUnpaidWithToastAndSecondTryOnTwoSdkPack() {
        JS js = start();
        assertFalse(PopUp.isTowMBSDK());
        Notice notice = new Notice();
        GMessage.send(5, notice);
        runPosted(js);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, notice.success);
        assertEquals(1, notice.cancel);

        // Pack 1 on a China Mobile card: a failed purchase is tried once more, and fails again.
        shadowOf((TelephonyManager) js.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        GMessage.isTest = true;
        GMessage.testPackage = 1;
        assertTrue(PopUp.isTowMBSDK());
        ShadowToast.reset();
        notice = new Notice();
        GMessage.send(5, notice);
        runPosted(js);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(0, notice.success);
        assertEquals(2, notice.cancel);
    }

    @Test
    public void lostOrdersAreReadAndDeletedOnHuawei() {
        JS js = start();
        SharedPreferences lost = js.getSharedPreferences("lost_order", Context.MODE_PRIVATE);
        lost.edit().putString("order1", "7").putString("order2", "broken").commit();

        // Not a huawei channel: the orders stay.
        new MainScreen().huaweiBudan();
        assertEquals(2, lost.getAll().size());

        GMain.isHuaWei = true;
        new MainScreen().huaweiBudan();
        assertTrue(lost.getAll().isEmpty());
        // The readable order is granted on the render thread; the broken one is dropped.
        assertEquals(7, GMessage.payId);
        assertEquals(1, js.getRunnables().size);
    }

    @Test
    public void exitGoesThroughSdkExitAndEndsTheProcess() {
        JS js = start();
        SecurityManager old = System.getSecurityManager();
        final int[] status = {-1};
        // System.exit would end the test JVM: it is stopped here and its status kept.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit");
            }
        });
        try {
            GMessage.exit();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(js.isFinishing());
    }
}
