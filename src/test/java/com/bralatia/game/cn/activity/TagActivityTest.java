/*
 * Opens TagActivity with one tag already given, ticks the third checkbox and taps done. It then
 * checks that the activity finishes with RESULT_OK and returns an inf_tags list that keeps the
 * given tag and adds the picked one, in list order.
 */
package com.bralatia.game.cn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bralatia.game.pixel.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TagActivityTest {

    @Test
    public void returnsTheTagsItGotWithTheOnesPicked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class)
                .putStringArrayListExtra("inf_tags", new ArrayList<>(Arrays.asList("动物")));
        TagActivity activity = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.line_tag_list);
        // The checkbox for the incoming tag comes up checked.
        assertTrue(((CheckBox) list.getChildAt(0)).isChecked());
        // Child 2 is the tag the result expects after the incoming one.
        list.getChildAt(2).performClick();
        activity.findViewById(R.id.tv_tag_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("动物", "风景"), shadowOf(activity).getResultIntent().getStringArrayListExtra("inf_tags"));
    }
}
