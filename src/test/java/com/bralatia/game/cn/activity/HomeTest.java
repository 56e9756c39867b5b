/*
 * Drives the home screen under Robolectric against the ServerRule's server. Each tab's fragment
 * comes from the view pager's adapter, and its picture list is the second adapter inside the
 * recycler view's ConcatAdapter. Server answers arrive on the main looper, so Until idles it in
 * short steps until a condition holds or fails the test. Tests first set preferences, database
 * rows or a login, then build MainActivity and check list contents, badge and panel visibility,
 * started intents, dialogs and the order in which Back closes overlays.
 */
package com.bralatia.game.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatia.game.cn.adapter.HomeFragmentAdapter;
import com.bralatia.game.cn.adapter.PixelDotAdapter;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.cn.fragments.BaseFragment;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RetrofitUtil;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * The home screen (cn MainActivity) with its three tabs, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Answers the app's requests and offers login() to sign a user in for a test.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * The running test's application, used for preferences, assets and strings.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // each test has a fresh application and data folder: drop the database helper of the last one
        Field f = DbManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Closes the previous test's helper before dropping it, so its database is not left open.
        if (f.get(null) != null) {
            ((DbManager) f.get(null)).close();
        }
        f.set(null, null);
    }

    /** A condition the main looper is run for (server answers arrive there). */
    abstract static class Until {
        abstract boolean done();

        void await() throws InterruptedException {
            // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, for answers
            // coming from other threads. The assert fails the test if the condition never holds.
            for (int i = 0; i < 500 && !done(); i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(done());
        }
    }

    private static BaseFragment tab(MainActivity main, int position) {
        // Position 0 is Pixels, 1 is Users and 2 is My work, as the tests below use them.
        return (BaseFragment) ((HomeFragmentAdapter) main.mViewPager.getAdapter()).getFragment(position);
    }

    private static PixelDotAdapter list(MainActivity main, int position) {
        // The picture list is the second adapter inside the ConcatAdapter.
        return (PixelDotAdapter) ((ConcatAdapter) tab(main, position).mIRecyclerView.getAdapter()).getAdapters().get(1);
    }

    /** The cell of a list item (the refresh header and header rows come first). */
    private static View cell(MainActivity main, int tab, int position) {
        // Adds 2 for the rows ahead of the list, so list position 0 is adapter position 2. Layouts
        // with rl_item_pixel use that child as the clickable cell; otherwise the whole item view
        // is used.
        RecyclerView.ViewHolder holder = tab(main, tab).mIRecyclerView.findViewHolderForAdapterPosition(position + 2);
        return holder.itemView.findViewById(R.id.rl_item_pixel) != null
                ? holder.itemView.findViewById(R.id.rl_item_pixel) : holder.itemView;
    }

    private static View panel(MainActivity main, int tab, int id) {
        return tab(main, tab).getView().findViewById(id);
    }

    /**
     * Builds MainActivity and waits until Pixels holds at least minPixels items. Waiting for 21
     * means a full page of 20 pictures plus the ad item.
     */
    private MainActivity start(final int minPixels) throws InterruptedException {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new Until() {
            boolean done() {
                return list(main, 0).getItemCount() >= minPixels;
            }
        }.await();
        return main;
    }

    /**
     * Stores a saved type-1 work straight in the database, for My work to list without going
     * through the editor.
     */
    private static void saveWork(int pixelsId) {
        DbWorkPixelModel work = new DbWorkPixelModel();
        work.setPixelsId(pixelsId);
        work.setWorkType(1);
        work.setWidth(20);
        work.setSaveNumber(5);
        DbManager.getInstance().saveWorkModel(work);
    }

    @Test
    public void threeTabsShowWorksAndUploadOnlyOnUsers() throws Exception {
        final MainActivity main = start(1);
        assertEquals(3, main.mTabLayout.getTabCount());
        assertEquals("用户", main.mTabLayout.getTabAt(1).getText());
        // The Users list loads by itself, before its tab is ever selected.
        new Until() {
            boolean done() {
                return list(main, 1).getItemCount() > 0;
            }
        }.await();
        // The upload button shows only while tab 1 is current.
        assertEquals(View.GONE, main.mIvHomeUpload.getVisibility());
        main.mViewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, main.mIvHomeUpload.getVisibility());
        main.mViewPager.setCurrentItem(2);
        assertEquals(View.GONE, main.mIvHomeUpload.getVisibility());
    }

    /** Opening the home registers the device (push token and device info); its answer makes the device id. */
    @Test
    public void homeStartRegistersTheDevice() throws Exception {
        start(1);
        new Until() {
            boolean done() {
                // The device id stays empty until the registration answer has been handled.
                return !AppPreferences.getDeviceId(app).isEmpty();
            }
        }.await();
    }

    /** Pages of 20 from the server, the company ad third, load more, a tap opens the editor. */
    @Test
    public void pixelsTabPagesCompanyAdAndOpensEditor() throws Exception {
        final MainActivity main = start(21);
        final PixelDotAdapter pixels = list(main, 0);
        assertEquals(21, pixels.getItemCount());
        // The ad sits at position 2 and pushes the later pictures down one place.
        assertEquals(DbWorkPixelModel.Type.COMPANY_AD, pixels.getItem(2).getType());

        // Loading more adds the next 20 pictures, taking 21 to 41.
        tab(main, 0).onLoadMore();
        new Until() {
            boolean done() {
                return pixels.getItemCount() == 41;
            }
        }.await();

        cell(main, 0, 0).performClick();
        // The editor is started for a result, with the picture as "pixel_message".
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(EditPixelActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(pixels.getItem(0).getPixelsId(),
                ((DbWorkPixelModel) editor.getSerializableExtra("pixel_message")).getPixelsId());

        cell(main, 0, 2).performClick();
        // Tapping the ad removes it, taking 41 to 40, and records that it was shown.
        assertEquals(40, pixels.getItemCount());
        assertTrue(AppPreferences.isNcpiAdShown(app));
    }

    /** A stored tag shows as a chip and filters the list; tapping the chip clears it. */
    @Test
    public void tagChipFiltersAndClears() throws Exception {
        AppPreferences.saveFilter(app, "圆形", "");
        final MainActivity main = start(1);
        // The stored tag filters the first load, so fewer than a full page come back.
        assertTrue(list(main, 0).getItemCount() < 21);
        assertTrue(list(main, 0).getItem(0).getTags().contains("圆形"));
        assertEquals(View.VISIBLE, panel(main, 0, R.id.line_tag_recycler).getVisibility());
        assertEquals("圆形", ((TextView) panel(main, 0, R.id.tv_tag_select1)).getText().toString());

        // Tapping the chip clears the filter and reloads, back to a full page of 21.
        panel(main, 0, R.id.rl_tag1).performClick();
        new Until() {
            boolean done() {
                return list(main, 0).getItemCount() == 21;
            }
        }.await();
        assertEquals(View.GONE, panel(main, 0, R.id.line_tag_recycler).getVisibility());
        assertEquals("", AppPreferences.getFilterTag(app));
    }

    /** No server: the bundled pictures in Pixels, the network-error panel in Users. */
    @Test
    public void withoutServerPixelsShowsBundledPicturesAndUsersAnError() throws Exception {
        // Requests go to port 1 on the local host, so the server rule is never reached.
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        final MainActivity main = start(3);
        // Pixels falls back to the three bundled pictures, the first of them id -10.
        assertEquals(3, list(main, 0).getItemCount());
        assertEquals(-10, list(main, 0).getItem(0).getPixelsId());
        new Until() {
            boolean done() {
                return panel(main, 1, R.id.rl_no_network).getVisibility() == View.VISIBLE;
            }
        }.await();
        assertEquals(0, list(main, 1).getItemCount());
    }

    /** Users: uploads of all users; a tap opens the editor for the upload (request 10003). */
    @Test
    public void usersTabOpensUploadInEditor() throws Exception {
        final MainActivity main = start(1);
        new Until() {
            boolean done() {
                // A page of 20 uploads, with no ad among them.
                return list(main, 1).getItemCount() == 20;
            }
        }.await();
        main.mViewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        cell(main, 1, 0).performClick();
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        DbWorkPixelModel work = (DbWorkPixelModel) editor.getSerializableExtra("pixel_message");
        // An upload opens as work type 2, with its upload id used as the pixel id.
        assertEquals(2, work.getWorkType());
        assertEquals(list(main, 1).getItem(0).getUploadId(), work.getPixelsId());
    }

    /** Outside My work no cell shows an upload badge, uploads in Users included. */
    @Test
    public void pixelsAndUsersCellsShowNoUploadBadge() throws Exception {
        final MainActivity main = start(21);
        new Until() {
            boolean done() {
                return list(main, 1).getItemCount() == 20;
            }
        }.await();
        main.mViewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        // Checks tabs 0 and 1: neither badge shows on their first cell.
        for (int tab = 0; tab < 2; tab++) {
            assertEquals(View.GONE, cell(main, tab, 0).findViewById(R.id.tv_item_uploaded).getVisibility());
            assertEquals(View.GONE, cell(main, tab, 0).findViewById(R.id.tv_item_not_uploaded).getVisibility());
        }
    }

    /** My work: saved works at once (not-uploaded badge); the cell menu's delete removes the work. */
    @Test
    public void myWorkShowsSavedWorksAndDeletesOne() throws Exception {
        saveWork(7);
        saveWork(8);
        // Both works are stored before the activity is built, so My work lists them at creation
        // without waiting for the server.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final PixelDotAdapter mine = list(main, 2);
        assertEquals(2, mine.getItemCount());
        // The later saved work, id 8, comes first.
        assertEquals(8, mine.getItem(0).getPixelsId());
        main.mViewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, cell(main, 2, 0).findViewById(R.id.tv_item_not_uploaded).getVisibility());

        cell(main, 2, 0).findViewById(R.id.tv_item_menu).performClick();
        // Delete in the cell menu's dialog removes the work. The wait polls the database until id
        // 8 is gone, then only id 7 may remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_work_delete).performClick();
        new Until() {
            boolean done() {
                return !DbManager.getInstance().hasWork(8, 1);
            }
        }.await();
        assertEquals(1, mine.getItemCount());
        assertEquals(7, mine.getItem(0).getPixelsId());
    }

    /** Signed in with an upload today: My work shows it as uploaded, and a second upload is refused. */
    @Test
    public void uploadedWorkHasBadgeAndUploadLimitApplies() throws Exception {
        // Signs in on the server and in preferences, and returns the user id used for the upload.
        int uid = server.login(app, "小明");
        File picture = new File(app.getCacheDir(), "up.png");
        InputStream in = app.getAssets().open("pixel_art/pixel_01.png");
        // Copies the bundled asset into the cache folder, because uploadPhoto takes a File.
        FileOutputStream out = new FileOutputStream(picture);
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        out.close();
        in.close();
        ServerRule.Reply reply = new ServerRule.Reply();
        ReqParamsJSONUtils.getmReqParamsInstance().uploadPhoto(false, uid, AppPreferences.getLoginBundle(app).getString("token"),
                picture, 1, 20, 20, 0, 8, "", 0, 20000, reply);
        // reply.await() blocks until the upload answers, and the answer must carry code 20000
        // before the home screen opens.
        assertEquals(20000, reply.await().code);

        final MainActivity main = start(1);
        final PixelDotAdapter mine = list(main, 2);
        new Until() {
            boolean done() {
                return mine.getItemCount() == 1;
            }
        }.await();
        // State 1 is the one shown with the uploaded badge.
        assertEquals(1, mine.getItem(0).getState());
        main.mViewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, cell(main, 2, 0).findViewById(R.id.tv_item_uploaded).getVisibility());
        cell(main, 2, 0).performClick();
        // Tapping an uploaded work starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.mViewPager.setCurrentItem(1);
        // A second upload on the same day gets the limit dialog instead of the tip.
        main.mIvHomeUpload.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.upload_limit_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Upload while signed out: the login overlay, QQ sign-in, server login, name in the drawer. */
    @Test
    public void uploadSignedOutLogsInWithQq() throws Exception {
        final MainActivity main = start(1);
        assertEquals(View.GONE, main.userNameText.getVisibility());
        main.mViewPager.setCurrentItem(1);
        main.mIvHomeUpload.performClick();
        shadowOf(getMainLooper()).idle();
        // While signed out, the upload button shows the login overlay.
        assertEquals(View.VISIBLE, main.mLoginLayout.getVisibility());

        // QQ sign-in, then server login; the test waits until the overlay hides.
        main.findViewById(R.id.login_qq).performClick();
        new Until() {
            boolean done() {
                return main.mLoginLayout.getVisibility() == View.GONE;
            }
        }.await();
        assertTrue(AppPreferences.isLoggedIn(app));
        assertEquals(View.VISIBLE, main.userNameText.getVisibility());
        assertTrue(main.userNameText.getText().toString().startsWith("QQ用户"));
        // The name shown in the drawer is the one stored in the user info bundle.
        assertEquals(main.userNameText.getText().toString(), AppPreferences.getUserInfoBundle(app).getString("userName"));
    }

    /** Signed in, uploads allowed: the upload tip comes first, its OK opens the gallery. */
    @Test
    public void uploadTipOpensGallery() throws Exception {
        server.login(app, "小红");
        final MainActivity main = start(1);
        assertEquals("小红", main.userNameText.getText().toString());
        main.mViewPager.setCurrentItem(1);
        main.mIvHomeUpload.performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        // Signed in and under the limit, the tip dialog comes first.
        assertEquals(app.getString(R.string.upload_tip_message), shadowOf(tip).getMessage().toString());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The tip's OK starts a pick intent for a result.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    /** Guide once, preview while pressed, the drawer's rate and settings; Back closes overlays one by one. */
    @Test
    public void settingsPreviewGuideAndBackOrder() throws Exception {
        final MainActivity main = start(21);
        // The first start shows the home guide and marks it as shown straight away.
        assertEquals(View.VISIBLE, main.mVgGuide.getVisibility());
        assertTrue(AppPreferences.isGuideHomeShown(app));

        cell(main, 0, 0).performLongClick();
        // A long press on a cell shows the preview, and an up event on the list hides it again.
        assertEquals(View.VISIBLE, main.rlPreviewColor.getVisibility());
        long now = SystemClock.uptimeMillis();
        tab(main, 0).mIRecyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, main.rlPreviewColor.getVisibility());

        main.mNavigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        // The rate item shows a dialog carrying the rate message.
        assertEquals(app.getString(R.string.rate_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        main.mNavigation.getMenu().performIdentifierAction(R.id.nav_vibration, 0);
        assertEquals(View.VISIBLE, main.mSettingView.getVisibility());
        // The vibration item opens settings with the switch on, and switching it off stores
        // close-long-vibrate as true.
        assertTrue(main.mSettingSwit.isChecked());
        main.mSettingSwit.setChecked(false);
        assertTrue(AppPreferences.isCloseLongVibrate(app));

        cell(main, 0, 0).performLongClick();
        // Back closes settings first, then the preview, then the guide; only the fourth Back
        // finishes the activity.
        main.onBackPressed();
        assertEquals(View.GONE, main.mSettingView.getVisibility());
        assertEquals(View.VISIBLE, main.rlPreviewColor.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, main.rlPreviewColor.getVisibility());
        main.onBackPressed();
        assertEquals(View.GONE, main.mVgGuide.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A work coloured in the editor comes back: its Pixels cell and My work show the saved picture. */
    @Test
    public void editorResultUpdatesPixelsAndMyWork() throws Exception {
        final MainActivity main = start(21);
        cell(main, 0, 0).performClick();
        Intent editor = shadowOf(main).getNextStartedActivityForResult().intent;
        DbWorkPixelModel work = (DbWorkPixelModel) editor.getSerializableExtra("pixel_message");
        // what the editor does on Back: save the work and hand back its id and picture
        work.setWorkType(1);
        work.setDownloadUrl("/saved/work.png");
        DbManager.getInstance().saveWorkModel(work);
        Intent result = new Intent().putExtra("PixelId", work.getPixelsId()).putExtra("workType", 1)
                .putExtra("loackPath", "/saved/work.png");
        // Delivers the result as if the editor had finished.
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, result);

        // The Pixels cell for the picture now carries the saved picture path.
        assertEquals("/saved/work.png", list(main, 0).getItem(0).getDownloadUrl());
        assertEquals(work.getPixelsId(), list(main, 2).getItem(0).getPixelsId());
        // My work lists the saved work, and only that work.
        assertEquals(1, list(main, 2).getItemCount());
    }
}
