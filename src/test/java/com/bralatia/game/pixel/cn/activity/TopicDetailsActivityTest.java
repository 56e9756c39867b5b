/*
 * Follows a banner from the home screen into the topic details screen. It checks the title,
 * description and background colour loaded for the topic, that a locked work ignores taps while an
 * unlocked one opens the pixel editor, and that the topic link leads to the topic list. Both
 * activities are built with Robolectric, and the tests wait with Ui.until because server answers
 * arrive on the main looper.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.recyclerviewrefresh.IRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerOpensTheTopicWithItsWorks() throws Exception {
        // Logging in first lets the home screen load its banners.
        server.login(context, "小明");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewPager banners = home.findViewById(R.id.vp_banner);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits for all four banner pages before tapping the first one.
                return banners.getChildCount() == 4;
            }
        });
        banners.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The intent captured from the banner tap is used to build the details screen, so that
        // screen gets exactly the extras the home screen sent.
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        final IRecyclerView grid = topic.findViewById(R.id.iRecyclerView);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Ui.items removes the list's extra rows from the count, so 6 means six works from
                // the server.
                return Ui.items(grid) == 6;
            }
        });
        assertEquals("春日花园", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("用暖色画一个春天", ((TextView) topic.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(Color.parseColor("#FF8A65"), ((ColorDrawable) topic.findViewById(R.id.cl_root).getBackground()).getColor());

        // the fourth work is locked: a tap does nothing
        Ui.cell(grid, 3).performClick();
        assertNull(shadowOf(topic).getNextStartedActivity());
        Ui.cell(grid, 0).performClick();
        Intent editor = shadowOf(topic).getNextStartedActivity();
        assertEquals(EditPixelActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the tapped work as a Serializable extra under pixel_message, and its
        // work type must be 3.
        assertEquals(3, ((DbWorkPixelModel) editor.getSerializableExtra("pixel_message")).getWorkType());

        topic.findViewById(R.id.tv_topic).performClick();
        // Idling runs the work the click queued before the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(TopicActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }
}
