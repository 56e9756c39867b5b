/*
 * Opens another user's profile, checks the name and the counts on both tabs, follows that user,
 * and then checks that the home screen's Mine tab shows the new follow count and the logged-in
 * uid. A second test checks that the Mine tab, with no login, offers a login that opens
 * LoginActivity. Screens are waited on with Ui.until because server answers arrive on the main
 * looper. Fragments are picked by their index in the fragment manager.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.fragment.UploadItemFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void followingAnotherUserShowsOnTheMineTab() throws Exception {
        // uid is the logged-in user's id, which the Mine tab is later expected to show.
        int uid = server.login(context, "小明");
        // The profile opened is user 1, not the logged-in user.
        Intent intent = new Intent(context, UserHomeActivity.class).putExtra(UserHomeActivity.EXTRA_UID, 1);
        final UserHomeActivity user = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        final TextView name = user.findViewById(R.id.tv_user_name);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // contentEquals compares against the view's CharSequence directly, with no
                // toString needed.
                return "像素小熊".contentEquals(name.getText());
            }
        });
        // Fragment 0 is the uploads tab. The test reads its 12 items right after the name appears,
        // without waiting for them separately.
        UploadItemFragment uploads = (UploadItemFragment) user.getSupportFragmentManager().getFragments().get(0);
        assertEquals(12, Ui.items(uploads.mIRecyclerView));
        // Fragment 1 is the posts tab. Its count is waited for on its own, until it reaches 3.
        final UploadItemFragment posts = (UploadItemFragment) user.getSupportFragmentManager().getFragments().get(1);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.items(posts.mIRecyclerView) == 3;
            }
        });

        // A follow succeeds when btn_following becomes visible and btn_follow is hidden.
        user.findViewById(R.id.btn_follow).performClick();
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.findViewById(R.id.btn_following).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, user.findViewById(R.id.btn_follow).getVisibility());

        // A new HomeActivity is built after the follow, so its Mine tab loads the counts that now
        // include the follow.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // Idling finishes the tab switch, so fragment 1 exists and has a view.
        shadowOf(getMainLooper()).idle();
        View mine = home.getSupportFragmentManager().getFragments().get(1).getView();
        final TextView following = mine.findViewById(R.id.tv_following);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the one follow made above, the tab must show exactly one user followed.
                return "关注 1".contentEquals(following.getText());
            }
        });
        // When logged in, the Mine tab shows the user's uid and hides its login entry.
        assertEquals("ID: " + uid, ((TextView) mine.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void loggedOutMineTabAsksForLogin() throws Exception {
        // With no login, the Mine tab must show its login entry.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment mine = home.getSupportFragmentManager().getFragments().get(1);
        View login = mine.getView().findViewById(R.id.tv_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        // ButterKnife takes clicks again once its posted reset has run
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
