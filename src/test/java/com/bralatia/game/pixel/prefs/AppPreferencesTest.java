/*
 * Checks two start-up and preference rules. Starting the app creates its root folder and save
 * folder. hasShared is true only after exactly one call to incrementShareShowCount.
 */
package com.bralatia.game.pixel.prefs;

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
        // The Robolectric application is an instance of the app's MyApplication, so its start-up
        // code has run before the folder checks.
        assertTrue(context instanceof MyApplication);
        assertTrue(new File(AppConfig.rootPath).isDirectory());
        assertTrue(new File(AppConfig.SAVE_DIR).isDirectory());
    }

    @Test
    public void ratePromptOnlyAfterTheFirstShareVisit() {
        // hasShared follows the count: it is false at 0, true at 1 and false again at 2.
        assertFalse(AppPreferences.hasShared(context));
        AppPreferences.incrementShareShowCount(context);
        assertTrue(AppPreferences.hasShared(context));
        AppPreferences.incrementShareShowCount(context);
        assertFalse(AppPreferences.hasShared(context));
    }
}
