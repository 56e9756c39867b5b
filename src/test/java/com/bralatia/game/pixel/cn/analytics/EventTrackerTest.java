/*
 * Checks that events logged through EventTracker reach MobclickAgent's recorded events list, in
 * the order they were logged. The share-app helper records the Other category with the share app
 * label; a plain logEvent records its id unchanged.
 */
package com.bralatia.game.pixel.cn.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @Test
    public void eventReachesAnalyticsUnderItsIdAndLabel() {
        Context context = RuntimeEnvironment.getApplication();
        // The events list is static, so it is cleared first; otherwise events from earlier tests
        // would show up in the comparison.
        MobclickAgent.events.clear();
        EventTracker.OtherEvents.logShareApp(context);
        EventTracker.EventLogger.logEvent(context, "lego_click");
        assertEquals("[Other:share app, lego_click]", MobclickAgent.events.toString());
    }
}
