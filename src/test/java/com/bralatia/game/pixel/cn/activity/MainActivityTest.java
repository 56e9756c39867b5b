/*
 * Robolectric tests of the drawer home, MainActivity, run against the rule's server. setUp()
 * clears the database singleton, the static diamond balance and today's update check, so no test
 * inherits them. start() builds the activity and waits until the first tab's list has items; tab()
 * and adapter() reach each ViewPager page and its list adapter. The await helpers idle the main
 * looper until a condition holds, so answers from the worker threads are delivered in order before
 * the assertions. select() and click() stand in for a tap on a drawer item or a view.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.bean.ImageAttr;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.AppState;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.adapter.HomeFragmentAdapter;
import com.bralatia.game.pixel.cn.adapter.PixelDotAdapter;
import com.bralatia.game.pixel.cn.fragments.BaseFragment;
import com.bralatia.game.pixel.cn.fragments.MyWorkFragment;
import com.bralatia.game.pixel.cn.fragments.PixelsFragment;
import com.bralatia.game.pixel.prefs.AppPreferences;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The drawer home (pixel.cn MainActivity) with the server stand-in, as a user meets it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * A condition re-checked by await(), written as an anonymous class in each test.
     */
    interface Check {
        boolean ok();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing the static instance makes getInstance() build a new manager for this test's
        // application, not one left by an earlier test.
        Field f = DbManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // The balance is static, so a value set by one test, such as 20, would otherwise carry
        // into the next.
        AppState.diamondCount = 0;
        // today's update check is done (the server stand-in offers an update)
        AppPreferences.setVersionDate(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
    }

    private static void await(Check check) throws InterruptedException {
        // Up to 1000 rounds of idling and 10 ms sleeps, about 10 s, stopping as soon as the check
        // holds.
        for (int i = 0; i < 1000 && !check.ok(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs what the last answer posted before the final check; the assertion
        // fails the test on timeout.
        shadowOf(getMainLooper()).idle();
        assertTrue(check.ok());
    }

    private void start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        await(new Check() {
            public boolean ok() {
                return adapter(0).getItemCount() > 0;
            }
        });
    }

    private BaseFragment tab(int i) {
        ViewPager pager = activity.findViewById(R.id.view_page);
        return (BaseFragment) ((HomeFragmentAdapter) pager.getAdapter()).getCachedFragment(i);
    }

    private PixelDotAdapter adapter(int i) {
        // The PixelDotAdapter is the second adapter inside each tab's ConcatAdapter, at index 1.
        return (PixelDotAdapter) ((ConcatAdapter) tab(i).mIRecyclerView.getAdapter()).getAdapters().get(1);
    }

    private void select(int menuId) {
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        // Calls the drawer's listener directly, so the drawer does not need to be open.
        activity.onNavigationItemSelected(nav.getMenu().findItem(menuId));
    }

    private static AlertDialog confirmLatest() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idling after the click runs the work that the button's handler posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    /** A click through ButterKnife's debouncing listener, which is enabled again by a post. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The upload-limit answer of onResume has come once the drawer marks its rewards. */
    private void awaitLimit() throws InterruptedException {
        final NavigationView nav = activity.findViewById(R.id.navigation_view);
        await(new Check() {
            public boolean ok() {
                // The reward suffix appears on the drawer item only once the limit answer has
                // arrived.
                return nav.getMenu().findItem(R.id.menu_like).getTitle().toString().endsWith("+10钻石");
            }
        });
    }

    /**
     * The daily sign-in's answer has come once its dialog shows (the balance it sets may be put back by a limit
     * answer made before it, until the next resume).
     */
    private static void awaitSignIn() throws InterruptedException {
        await(new Check() {
            public boolean ok() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // String.valueOf turns a null title into "null", so a dialog without a title never
                // matches.
                return dialog != null && "每日签到".equals(String.valueOf(shadowOf(dialog).getTitle()));
            }
        });
    }

    private String started() {
        // Takes the oldest started intent; it throws if the activity started nothing.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsUploadButtonAndLoginEntry() throws Exception {
        start();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("我的作品", tabs.getTabAt(2).getText().toString());
        View upload = activity.findViewById(R.id.iv_home_upload);
        // The upload button shows only while the second tab, index 1, is current.
        assertEquals(View.GONE, upload.getVisibility());
        ((ViewPager) activity.findViewById(R.id.view_page)).setCurrentItem(1);
        assertEquals(View.VISIBLE, upload.getVisibility());
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        assertEquals(View.VISIBLE, nav.getHeaderView(0).findViewById(R.id.tv_nav_header_login).getVisibility());
        // Signed out, the balance shows the 0 set in setUp().
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_diamond_count)).getText().toString());
    }

    @Test
    public void signedInGetsSignInAndLikeRewardsOnce() throws Exception {
        server.login(RuntimeEnvironment.getApplication(), "小明");
        start();
        awaitSignIn();
        awaitLimit();
        final NavigationView nav = activity.findViewById(R.id.navigation_view);
        assertEquals("小明", ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_nav_header)).getText().toString());

        select(R.id.menu_like);
        // The like item opens a view intent; the reward comes only when the user returns.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Coming back from the opened page is played as pause, stop, restart, start and resume,
        // which makes onResume request the reward.
        controller.pause().stop().restart().start().resume();
        await(new Check() {
            public boolean ok() {
                return "感谢关注！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            }
        });
        // the reward and the upload limit (which also carries the balance) are asked for at once on resume,
        // and may answer in either order; the next resume's answers hold the reward
        controller.pause().resume();
        // After the second resume, the balance reads 120 and the item's title has lost its reward
        // suffix.
        await(new Check() {
            public boolean ok() {
                return "120".equals(((TextView) activity.findViewById(R.id.tv_diamond_count)).getText().toString())
                        && "关注微博".equals(nav.getMenu().findItem(R.id.menu_like).getTitle().toString());
            }
        });
    }

    @Test
    public void ratePromptOncePerScreen() throws Exception {
        // One recorded share is enough for the rate prompt to show at start.
        AppPreferences.incrementShareShowCount(RuntimeEnvironment.getApplication());
        start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("喜欢像素涂色吗？", shadowOf(rate).getTitle().toString());
        rate.dismiss();
        controller.pause().resume();
        // The resume shows no new prompt: the latest dialog is still the dismissed one.
        assertEquals(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsPushSwitchAndLogout() throws Exception {
        server.login(RuntimeEnvironment.getApplication(), "小红");
        start();
        select(R.id.menu_setting);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_setting).getVisibility());
        activity.findViewById(R.id.swit_push_setting).performClick();
        // The switch's click stores the push setting at once.
        assertTrue(AppPreferences.isPushDisabled(activity));

        click(R.id.tv_setting_logout);
        // Logging out signs the user out, shows a toast, closes the settings panel and shows the
        // login entry again.
        confirmLatest();
        assertFalse(AppPreferences.isLoggedIn(activity));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_setting).getVisibility());
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        assertEquals(View.VISIBLE, nav.getHeaderView(0).findViewById(R.id.tv_nav_header_login).getVisibility());
    }

    @Test
    public void diamondCounterOpensLoginThenStore() throws Exception {
        start();
        // A signed-out user who taps the balance is sent to the login screen first.
        click(R.id.tv_diamond_count);
        assertEquals(LoginActivity.class.getName(), started());
        server.login(activity, "小蓝");
        // Idles so work posted after the login is done before the second click.
        shadowOf(getMainLooper()).idle();
        click(R.id.tv_diamond_count);
        assertEquals(StoreActivity.class.getName(), started());
    }

    @Test
    public void uploadFreeThenWithDiamonds() throws Exception {
        server.login(RuntimeEnvironment.getApplication(), "小绿");
        start();
        awaitSignIn();
        awaitLimit();
        ShadowActivity shadow = shadowOf(activity);
        // free today: the tip, then the gallery, then the upload screen
        click(R.id.iv_home_upload);
        // Confirming the tip dialog opens the gallery picker for a result.
        confirmLatest();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked file URI is turned into its path, which reaches the upload screen as
        // load_path.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/cat.png")));
        ShadowActivity.IntentForResult upload = shadow.getNextStartedActivityForResult();
        assertEquals(UploadActivity.class.getName(), upload.intent.getComponent().getClassName());
        assertEquals("/sdcard/cat.png", upload.intent.getStringExtra("load_path"));
        // The default is true, so reading false shows the screen was told the upload is free.
        assertFalse(upload.intent.getBooleanExtra("extra_is_charge", true));
        shadow.receiveResult(upload.intent, Activity.RESULT_OK, new Intent());
        // A successful upload switches to the third tab, index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_page)).getCurrentItem());

        // the next one costs 30 diamonds: enough opens the gallery, too few the store
        click(R.id.iv_home_upload);
        confirmLatest();
        // The second upload costs 30 diamonds; the balance left after sign-in is enough, so the
        // gallery opens.
        assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivityForResult().intent.getAction());
        // 20 is below the cost of 30, so the next tap offers the store.
        AppState.diamondCount = 20;
        click(R.id.iv_home_upload);
        assertEquals("购买钻石", confirmLatest().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(StoreActivity.class.getName(), started());
    }

    @Test
    public void pixelsTagSearchClearsToAllWithCompanyAdThenNextPage() throws Exception {
        AppPreferences.saveFilter(RuntimeEnvironment.getApplication(), "爱心", "");
        start();
        // The tag saved before start opens the first tab with the tag bar shown and the tag
        // selected.
        assertEquals(View.VISIBLE, tab(0).getView().findViewById(R.id.line_tag_recycler).getVisibility());
        assertEquals("爱心", ((TextView) tab(0).getView().findViewById(R.id.tv_tag_select1)).getText().toString());
        final int found = adapter(0).getItemCount();
        // The filtered answer is smaller than a full page of 20 items.
        assertTrue(found > 0 && found < 20);
        // a search answered with an empty list shows the no-results view
        ((PixelsFragment) tab(0)).onDataLoaded(true, new ArrayList<DbWorkPixelModel>());
        assertEquals(View.VISIBLE, tab(0).getView().findViewById(R.id.rl_no_search_noresult).getVisibility());

        // Tapping the tag clears the saved filter and reloads the whole list.
        tab(0).getView().findViewById(R.id.rl_tag1).performClick();
        shadowOf(getMainLooper()).idle();
        await(new Check() {
            public boolean ok() {
                // The unfiltered first page has 21 items, one of which, at index 2, is the ad
                // item.
                return adapter(0).getItemCount() == 21;
            }
        });
        assertEquals(View.GONE, tab(0).getView().findViewById(R.id.line_tag_recycler).getVisibility());
        assertEquals("", AppPreferences.getFilterTag(activity));
        assertEquals(DbWorkPixelModel.Type.COMPANY_AD, adapter(0).getItem(2).getType());

        ((PixelsFragment) tab(0)).onLoadMore();
        await(new Check() {
            public boolean ok() {
                return adapter(0).getItemCount() > 21;
            }
        });
        // After the next page is added, the list shows the adapter's full count.
        assertEquals(adapter(0).getItemCount(), Ui.items(tab(0).mIRecyclerView));
    }

    @Test
    public void bundledPicturesWithoutServer() throws Exception {
        // With the server stopped before start, the first tab falls back to its three local
        // pictures.
        server.server.stop();
        start();
        assertEquals(3, adapter(0).getItemCount());
        assertTrue(adapter(0).getItem(0).isLocal());
    }

    @Test
    public void usersTabListsUploads() throws Exception {
        start();
        await(new Check() {
            public boolean ok() {
                return adapter(1).getItemCount() > 0;
            }
        });
        assertEquals(20, adapter(1).getItemCount());
        // The users' tab lists 20 uploads, the first of work type 2.
        assertEquals(2, adapter(1).getItem(0).getWorkType());
    }

    @Test
    public void myWorkDeletedFromDialog() throws Exception {
        DbWorkPixelModel work = new DbWorkPixelModel();
        work.setPixelsId(7);
        work.setWorkType(1);
        // Saved before start so the "my works" tab loads it from the database.
        DbManager.getInstance().saveWorkModel(work);
        start();
        await(new Check() {
            public boolean ok() {
                return adapter(2).getItemCount() == 1;
            }
        });
        ((MyWorkFragment) tab(2)).onMoreClick(0, new ImageAttr());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        confirmLatest();
        // The list drops the item at once; the database delete finishes later and is awaited
        // below.
        assertEquals(0, adapter(2).getItemCount());
        await(new Check() {
            public boolean ok() {
                return !DbManager.getInstance().hasWork(7, 1);
            }
        });
        assertFalse(DbManager.getInstance().hasWork(7, 1));
    }

    @Test
    public void editorResultUpdatesMyWorks() throws Exception {
        DbWorkPixelModel work = new DbWorkPixelModel();
        work.setPixelsId(8);
        work.setWorkType(1);
        DbManager.getInstance().saveWorkModel(work);
        start();
        await(new Check() {
            public boolean ok() {
                return adapter(2).getItemCount() == 1;
            }
        });
        ((MyWorkFragment) tab(2)).onItemClick(null, 0);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditPixelActivity.class.getName(), edit.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("loackPath", "/w/8.png").putExtra("PixelId", 8).putExtra("workType", 1));
        // The editor's result carries the work's id, type and saved path, and the matching item
        // takes that path as its download URL.
        assertEquals("/w/8.png", adapter(2).getItem(0).getDownloadUrl());
    }

    @Test
    public void updateDialogOnceADay() throws Exception {
        // A stored date of 0 means no update check today, so the start runs one.
        AppPreferences.setVersionDate(RuntimeEnvironment.getApplication(), 0);
        start();
        await(new Check() {
            public boolean ok() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        update.dismiss();
        controller.pause().stop().destroy();
        start();
        // A second start on the same day shows no new update dialog.
        assertEquals(update, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void guideOncePreviewAndBackOrder() throws Exception {
        start();
        // The guide is marked as shown as soon as it appears.
        assertTrue(AppPreferences.isGuideHomeShown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vg_guide).getVisibility());
        activity.showPreview(new ImageAttr(), "", "", 20);
        select(R.id.menu_setting);

        // Back closes the open layers from the top down: settings, then the preview, then the
        // guide, and only then finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_setting).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_preview_color).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.vg_guide).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
