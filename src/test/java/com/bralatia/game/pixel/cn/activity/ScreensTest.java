/*
 * Drives six screens through Robolectric's activity lifecycle and checks what each one does: the
 * views it shows, its toasts and dialogs, the preferences it writes, the diamond count, and the
 * intents it starts. Each test talks to the server held by the ServerRule rule. Server replies
 * land on the main looper, so each test that waits on network results polls with waitFor, which
 * idles that looper between checks. Setup requests go through server.login and ReqParamsJSONUtils
 * calls. Their Reply objects are awaited one at a time, so each request finishes before the next
 * one is sent and before a screen is built.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.bean.TopicDetailsBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * The screens of issue 10, each started as Android starts it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application, used here for preferences, string resources, the cache
     * directory and building intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the main looper (where replies arrive) until the condition holds, 10 s at most. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each idle, so a condition that already holds returns at
        // once. Otherwise each round idles the looper and then sleeps 10 ms, which gives
        // background reply threads time to post.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checking again after the loop turns a timeout into an assertion failure instead of a
        // silent return. The condition can be called up to 1002 times, so it must be fine to call
        // repeatedly.
        assertTrue(condition.call());
    }

    /**
     * The condition holds once the most recent toast has exactly this text. An earlier toast with
     * the same text also satisfies it, as long as no later toast replaced it.
     */
    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    @Test
    public void loginSignsInWithQqAndReturnsTheUser() throws Exception {
        // setup() runs the activity through create, start, resume and visible, so its views are
        // attached and can take clicks.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_qq).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The activity finishing is the sign that login has completed; only then is the
                // result code worth reading.
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppPreferences.isLoggedIn(context));
        // The stored user info must hold a userName that begins with the QQ prefix this test
        // expects.
        assertTrue(AppPreferences.getUserInfoBundle(context).getString("userName").startsWith("QQ用户"));
    }

    @Test
    public void storeShowsBalanceAndRefusesAnUnpaidOrder() throws Exception {
        // The store reads the balance for a logged-in user; for a fresh login this test expects
        // 100 diamonds.
        server.login(context, "buyer");
        final StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        final TextView balance = (TextView) activity.findViewById(R.id.tv_store_diamond);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The check uses contains rather than equals, so text around the number in the
                // balance view does not break it.
                return balance.getText().toString().contains("100");
            }
        });
        // The ad stand-in has no video: no free diamonds offered.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_store_video).getVisibility());

        // Tapping the first product starts an order that the server refuses as unpaid; the refusal
        // shows up as a toast.
        activity.findViewById(R.id.tv_store_product_1).performClick();
        waitFor(toastIs(activity.getString(R.string.store_pay_unpaid)));
        // The balance must still be the 100 loaded earlier, which shows that the refused order
        // charged nothing.
        assertEquals(100, DiamondManager.getDiamondCount());
    }

    @Test
    public void taskRewardIsClaimedOnceAllTasksAreDone() throws Exception {
        // The uid is kept because uploadPhoto takes it as an argument further down.
        int uid = server.login(context, "worker");
        ReqParamsJSONUtils api = ReqParamsJSONUtils.getmReqParamsInstance();
        // Every setup request is awaited, so the server has handled it before the next one is sent
        // and before the task screen loads.
        for (int i = 0; i < 3; i++) {
            ServerRule.Reply done = new ServerRule.Reply();
            // The third argument runs 1, 2 and 3 across the rounds, so no two calls are the same.
            api.addDiamond(context, 1, i + 1, 60, 1, done);
            done.await();
        }
        for (int i = 0; i < 2; i++) {
            ServerRule.Reply tool = new ServerRule.Reply();
            api.setUseProductJson(context, 1, 1, 1, 1, tool);
            tool.await();
        }
        ServerRule.Reply share = new ServerRule.Reply();
        api.submitShare(context, 1, 1, 1, 1, share);
        share.await();
        // The upload needs a real image file. A 20x20 RGB PNG is written to the app cache
        // directory, which matches the 20, 20 size passed to uploadPhoto.
        File picture = new File(context.getCacheDir(), "upload.png");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        ServerRule.Reply upload = new ServerRule.Reply();
        // The token is read from the stored login bundle, which the login above must already have
        // filled.
        api.uploadPhoto(false, uid, AppPreferences.getLoginBundle(context).getString("token"), picture,
                1, 20, 20, 1, 8, "", 0, 1, upload);
        upload.await();

        final TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        final TextView reward = (TextView) activity.findViewById(R.id.tv_task_reward);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reward view stays disabled until the screen has loaded progress that allows
                // a claim.
                return reward.isEnabled();
            }
        });
        // Once loading has finished, the task list must hold exactly four rows.
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.ll_task_list)).getChildCount());
        // The balance is read just before the claim, so the +20 check does not depend on what the
        // setup requests added.
        int before = DiamondManager.getDiamondCount();
        reward.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view being disabled again marks the claim as processed; by then its label
                // must read as rewarded.
                return !reward.isEnabled();
            }
        });
        assertEquals(activity.getString(R.string.task_rewarded), reward.getText().toString());
        assertEquals(before + 20, DiamondManager.getDiamondCount());
    }

    @Test
    public void followersListShowsWhoFollowsAndFollowsBack() throws Exception {
        // me is the uid of the star account, and the fan's follow call below targets it.
        int me = server.login(context, "star");
        // Logging in as fan switches the session, so the follow request is sent as fan.
        server.login(context, "fan");
        ServerRule.Reply follow = new ServerRule.Reply();
        ReqParamsJSONUtils.getmReqParamsInstance().follow(context, 1, me, 1, follow);
        follow.await();
        // Logging back in as star makes the screen load the star's own followers.
        server.login(context, "star");

        // With extra_type 2 the screen lists followers, as the check on the fan row below shows.
        Intent intent = new Intent(context, FollowActivity.class).putExtra("extra_type", 2);
        final FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        final ViewGroup list = (ViewGroup) activity.findViewById(R.id.include_recycle_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A user-name view exists only after the list has bound at least one row.
                return list.findViewById(R.id.tv_user_name) != null;
            }
        });
        assertEquals("fan", ((TextView) list.findViewById(R.id.tv_user_name)).getText().toString());
        // Tapping follow on the fan's row follows them back; success swaps the follow view for the
        // following view.
        list.findViewById(R.id.tv_follow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idling inside the check runs posted UI updates before visibility is read. This
                // also covers the very first check, which waitFor makes before any idle.
                shadowOf(getMainLooper()).idle();
                return list.findViewById(R.id.tv_following).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, list.findViewById(R.id.tv_follow).getVisibility());
    }

    @Test
    public void settingsSwitchVibrationOffAndLogOut() throws Exception {
        server.login(context, "leaver");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The check below runs with no looper idle, so the switch must write the preference at
        // once.
        activity.findViewById(R.id.sc_vibrate).performClick();
        assertTrue(AppPreferences.isCloseLongVibrate(context));

        activity.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any work queued by the confirm button finish before the login state and the
        // logout view are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(AppPreferences.isLoggedIn(context));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void topicListOpensTheTopicTapped() throws Exception {
        // No login is made here: the topic list must load without one.
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class).setup().get();
        final ViewGroup list = (ViewGroup) activity.findViewById(R.id.iRecyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // iv_pic appears once the first topic row has been bound.
                return list.findViewById(R.id.iv_pic) != null;
            }
        });
        ((View) list.findViewById(R.id.iv_pic).getParent()).performClick();
        // getNextStartedActivity returns the intent the click recorded; Robolectric does not start
        // that activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The topic reaches the next screen as a Serializable extra under extra_topic. A positive
        // id shows that a topic loaded from the server was passed along.
        assertTrue(((TopicDetailsBean) started.getSerializableExtra("extra_topic")).getId() > 0);
    }
}
