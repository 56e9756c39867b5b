package com.bralatia.game.pixel.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralatia.game.cn.AppConfig;
import com.bralatia.game.cn.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appStartCreatesTheAppFolder() {
        assertTrue(context instanceof MyApplication);
        assertTrue(new File(AppConfig.rootPath).isDirectory());
        assertTrue(new File(AppConfig.SAVE_DIR).isDirectory());
    }

    @Test
    public void homeAndEditGuidesAreSeparateFlags() {
        AppPreferences.setGuideHomeShown(context);
        assertFalse(AppPreferences.isGuideEditShown(context));
        AppPreferences.setGuideEditShown(context);
        assertTrue(AppPreferences.isGuideEditShown(context));
    }

    @Test
    public void loginIsReadByRequestsAndLogoutClearsIt() {
        AppPreferences.saveUserInfo(context, 42, "tok", "小明", "http://a/b.png");
        assertTrue(AppPreferences.isLoggedIn(context));
        assertEquals(42, AppPreferences.getLoginBundle(context).getInt("uid"));
        assertEquals("tok", AppPreferences.getLoginBundle(context).getString("token"));
        assertEquals("小明", AppPreferences.getUserInfoBundle(context).getString("userName"));

        AppPreferences.clearUserSession(context);
        assertFalse(AppPreferences.isLoggedIn(context));
        assertEquals(-1, AppPreferences.getLoginBundle(context).getInt("uid"));
    }

    @Test
    public void ratePromptOnlyAfterTheFirstShareVisit() {
        assertFalse(AppPreferences.hasShared(context));
        AppPreferences.incrementShareShowCount(context);
        assertTrue(AppPreferences.hasShared(context));
        AppPreferences.incrementShareShowCount(context);
        assertFalse(AppPreferences.hasShared(context));
    }

    @Test
    public void clearingOneTagKeepsTheOther() {
        AppPreferences.saveFilter(context, "#猫", "S");
        AppPreferences.clearFilterTag(context);
        assertEquals("", AppPreferences.getFilterTag(context));
        assertEquals("S", AppPreferences.getFilterGrade(context));
    }
}
