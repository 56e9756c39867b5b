/*
 * Robolectric tests of HomeActivity's template tab, diamond balance and bottom bar, run against
 * the rule's server. openHome() builds the activity and waits until the first category page lists
 * items, so each test begins with a loaded home. The helpers find the template tab as the
 * activity's first fragment and its category pages by the category id in their arguments.
 * requestsInPlace() lets a test send a request now and choose when its answer arrives by idling
 * the main looper, which is how answers are delivered after the home is destroyed or the server
 * has stopped.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralatia.game.cn.activity.EditPixelActivity;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.fragment.MineFragment;
import com.bralatia.game.pixel.cn.fragment.TemplateFragment;
import com.bralatia.game.pixel.cn.fragment.TemplateItemFragment;
import com.bralatia.game.pixel.cn.model.ListRefreshEvent;
import com.bralatia.game.pixel.cn.net.RetrofitUtil;
import com.bralatia.recyclerviewrefresh.IRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can drive the lifecycle of the home it opened, for example destroying it
     * before an answer arrives.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity openHome() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        final HomeActivity home = controller.get();
        // Waiting for the first page's items makes sure the categories and that page's first
        // answer have both arrived.
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.items(firstPage(home).mIRecyclerView) > 0;
            }
        });
        return home;
    }

    /** While on, the app's requests run on this thread, so each answer waits in the main looper. */
    private static void requestsInPlace(boolean on) {
        // Schedulers.immediate() runs the subscription on the calling thread, so the request
        // completes inside the call that sends it; passing null restores the default IO scheduler.
        RxJavaHooks.setOnIOScheduler(on ? new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler io) {
                return Schedulers.immediate();
            }
        } : null);
    }

    private static TemplateFragment templateTab(HomeActivity home) {
        // Index 0 is taken to be the template tab; the bottom-bar test finds MineFragment at index
        // 1.
        return (TemplateFragment) home.getSupportFragmentManager().getFragments().get(0);
    }

    private static TemplateItemFragment firstPage(HomeActivity home) {
        return page(home, 0);
    }

    private static TemplateItemFragment page(HomeActivity home, int categoryId) {
        for (Fragment page : templateTab(home).getChildFragmentManager().getFragments()) {
            // Every category page is expected to carry arguments; category 0 is the first page.
            if (page.getArguments().getInt(TemplateItemFragment.EXTRA_CATEGORY_ID) == categoryId) {
                return (TemplateItemFragment) page;
            }
        }
        // Pages are created only when the ViewPager needs them, so a page not created yet comes
        // back as null; callers that wait for a page check for it.
        return null;
    }

    @Test
    public void homeShowsBannersCategoriesTemplatesAndBalanceThenTheMineTab() throws Exception {
        server.login(context, "小明");
        final HomeActivity home = openHome();
        final TextView diamonds = home.findViewById(R.id.title_diamond);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // contentEquals compares the text with any CharSequence, which String.equals would
                // not match.
                return "100".contentEquals(diamonds.getText());
            }
        });
        View tab = templateTab(home).getView();
        assertEquals(4, ((ViewPager) tab.findViewById(R.id.vp_banner)).getAdapter().getCount());
        assertEquals(4, DiamondManager.getCategories().size());
        // "New" and the server's four categories; the last one has 11 templates
        ViewPager categories = tab.findViewById(R.id.vp_fragment);
        // Five pages are the "New" page plus the server's four categories, so index 4 is the last
        // category.
        assertEquals(5, categories.getAdapter().getCount());
        // false switches pages without a smooth-scroll animation, so the page is selected at once.
        categories.setCurrentItem(4, false);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(home, 4) != null && Ui.items(page(home, 4).mIRecyclerView) == 11;
            }
        });
        categories.setCurrentItem(0, false);
        // Runs the work posted by switching back, so the first page is current before its list is
        // read.
        shadowOf(getMainLooper()).idle();
        IRecyclerView list = firstPage(home).mIRecyclerView;
        // The first page shows 20 templates; one more page from onLoadMore doubles that to 40.
        assertEquals(20, Ui.items(list));
        assertEquals(View.VISIBLE, Ui.cell(list, 0).findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.vg_home_guide).getVisibility());

        // long press: the enlarged preview; finger up: closed
        Ui.cell(list, 1).performLongClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_preview_color).getVisibility());
        // Called directly because no real touch sequence reaches the list to end the long press.
        firstPage(home).onItemTouchUp();
        assertEquals(View.GONE, home.findViewById(R.id.rl_preview_color).getVisibility());

        firstPage(home).onLoadMore();
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.items(firstPage(home).mIRecyclerView) == 40;
            }
        });

        ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment mine = home.getSupportFragmentManager().getFragments().get(1);
        // The tabs are hidden and shown rather than replaced, so the template tab still exists and
        // is only hidden.
        assertTrue(mine instanceof MineFragment && !mine.isHidden());
        assertTrue(templateTab(home).isHidden());
    }

    @Test
    public void lockedTemplateUnlocksWithDiamondsAndOpensTheEditor() throws Exception {
        server.login(context, "小明");
        HomeActivity home = openHome();
        final TextView diamonds = home.findViewById(R.id.title_diamond);
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "100".contentEquals(diamonds.getText());
            }
        });
        // The first template of the first page is locked, which the lock icon confirms.
        View cell = Ui.cell(firstPage(home).mIRecyclerView, 0);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_lock).getVisibility());
        cell.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // the ad stand-in has no reward video: no such button
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The balance falls from 100 to 40, so the unlock cost 60 diamonds.
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "40".contentEquals(diamonds.getText());
            }
        });
        // The editor is opened with the unlocked template: its id 47 and its unlocked flag travel
        // in the intent.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditPixelActivity.class.getName(), editor.getComponent().getClassName());
        DbWorkPixelModel model = (DbWorkPixelModel) editor.getSerializableExtra("pixel_message");
        assertEquals(47, model.getPixelsId());
        assertTrue(model.isUnlocked());
        // The list redraws the cell after the unlock, so its lock icon is gone.
        assertEquals(View.GONE, Ui.cell(firstPage(home).mIRecyclerView, 0).findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void anUnlockAnsweredAfterTheHomeClosedOpensNothing() throws Exception {
        server.login(context, "小明");
        HomeActivity home = openHome();
        DiamondManager.updateDiamonds(100, false);
        Ui.cell(firstPage(home).mIRecyclerView, 0).performClick();
        // the unlock dialog's diamond button, answered only after the home is gone
        requestsInPlace(true);
        // With the scheduler in place, the unlock request finishes inside this call and its answer
        // waits in the main looper; the scheduler is restored right away so later requests run as
        // usual.
        firstPage(home).onUseDiamonds();
        requestsInPlace(false);
        // The home is destroyed before the looper runs, so the unlock answer meets a finished
        // activity.
        controller.pause().stop().destroy();
        // an exception escaping the answer ends the app, as it would on a device
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                throw new AssertionError(e);
            }
        });
        // Idling delivers the pending unlock answer; any exception it raises fails the test
        // through the handler above.
        try {
            shadowOf(getMainLooper()).idle();
        } finally {
            // Reset in finally so later code on this thread keeps the default handler.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // No editor was started for the destroyed home.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aFailedReloadKeepsTheLoadedCategoriesAndBanners() throws Exception {
        HomeActivity home = openHome();
        // Stopping the server after the first load makes the reload below fail.
        server.server.stop();
        requestsInPlace(true);
        // The refresh request runs inside post() and fails at once; the looper idle below delivers
        // the failure.
        EventBus.getDefault().post(new ListRefreshEvent(5));
        requestsInPlace(false);
        shadowOf(getMainLooper()).idle();
        View tab = templateTab(home).getView();
        // The counts are still the five pages and four banners of the first load.
        assertEquals(5, ((ViewPager) tab.findViewById(R.id.vp_fragment)).getAdapter().getCount());
        assertEquals(4, ((ViewPager) tab.findViewById(R.id.vp_banner)).getAdapter().getCount());
    }

    @Test
    public void diamondEntryOpensTheStoreAndClearsTheRedDot() throws Exception {
        server.login(context, "小明");
        HomeActivity home = openHome();
        // The red dot shows until the diamond entry is used.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_red_dot_diamond).getVisibility());
        home.findViewById(R.id.cl_diamond).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(StoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.iv_red_dot_diamond).getVisibility());
        // The flag behind the dot is cleared as well, not just the view.
        assertFalse(home.shouldShowDiamondRedDot());
    }

    @Test
    public void withoutAnAnswerTheBundledPicturesShow() throws Exception {
        // Nothing listens on port 1 of the loopback address, so every request fails fast; the
        // rule's after() clears this property as well.
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, "http://127.0.0.1:1/funnyTuBeWeb/");
        HomeActivity home = openHome();
        // Without any answer, the home shows three bundled pictures in one category under one
        // banner.
        assertEquals(3, Ui.items(firstPage(home).mIRecyclerView));
        View tab = templateTab(home).getView();
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_fragment)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.vp_banner)).getAdapter().getCount());
    }
}
