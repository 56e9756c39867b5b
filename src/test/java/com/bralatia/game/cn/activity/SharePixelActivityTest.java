/*
 * Drives the share screen the way a user reaches it. setUp drops the cached DbManager so each test
 * opens a fresh database. paintAndSave paints cells in the editor and captures the intent that its
 * save button starts, and openShare builds SharePixelActivity from that intent. The share buttons
 * open a dialog, and shareAs picks its photo or video choice; because video output runs off the
 * main thread, awaitVideo polls the activity's saving flag while idling the looper. Outputs are
 * found on disk by file name prefix and suffix, and replay progress is read by reflection on the
 * animation view's currentIndex.
 */
package com.bralatia.game.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.bralatia.game.cn.AppConfig;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The share screen (issue 6), reached as the user does: a bundled picture painted in the editor, then save.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePixelActivityTest {
    /**
     * Robolectric application context, replaced for each test; used for string resources and the
     * package manager.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static DbManager instance by reflection makes the next getInstance build a
        // helper for this test's application; a stale one would still point at the previous test's
        // data folder.
        Field f = DbManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // Runs before any test opens the editor, so the guide flag is already set when
        // paintAndSave starts.
        AppPreferences.setGuideEditShown(context);
    }

    /** Paints some cells of the first bundled picture, taps save and leaves the editor. */
    private Intent paintAndSave(int cells) throws Exception {
        EditPixelActivity editor = EditPixelActivityTest.open(EditPixelActivityTest.bundled());
        List<DbPixelColorModel> all = EditPixelActivityTest.cells(editor);
        // The loop stops at the end of the list or after `cells` taps, and white cells are
        // skipped. For example, with cells = 5 and entries 0 and 3 white, indices 1, 2, 4, 5 and 6
        // are tapped.
        for (int i = 0, painted = 0; i < all.size() && painted < cells; i++) {
            if (!all.get(i).isWhite()) {
                EditPixelActivityTest.tap(editor, i);
                painted++;
            }
        }
        click(editor.mEditSaveView);
        // The started intent is read from the editor's shadow before back is pressed; it is the
        // only link to the share screen, which openShare builds on its own.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        editor.onBackPressed();
        return intent;
    }

    private SharePixelActivity openShare() throws Exception {
        // The default share screen has five painted cells and no complete_anim extra, so its
        // replay plays once.
        return openShare(paintAndSave(5));
    }

    private SharePixelActivity openShare(Intent intent) throws Exception {
        // setup() runs create, start and resume; the idle afterwards runs whatever those steps
        // posted to the main looper.
        SharePixelActivity share = Robolectric.buildActivity(SharePixelActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return share;
    }

    private static void click(View view) {
        view.performClick();
        // Idling lets handlers posted by the click run before the caller inspects the result.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a share button and picks photo or video in the dialog. */
    private static void shareAs(SharePixelActivity share, int button, boolean photo) {
        click(share.findViewById(button));
        // The dialog is taken as the latest one Robolectric recorded, so this must come straight
        // after the button click.
        click(ShadowDialog.getLatestDialog().findViewById(photo ? R.id.tv_dialog_pic : R.id.tv_dialog_video));
    }

    private static void awaitVideo(SharePixelActivity share) throws InterruptedException {
        // Allows up to 6000 rounds of 10 ms, about a minute, idling each time so that results
        // posted back to the main thread get delivered and clear saving.
        for (int i = 0; i < 6000 && share.saving; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(share.saving);
    }

    private static File[] saved(final String suffix) {
        File[] files = new File(AppConfig.SAVE_DIR).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Only files with the timelapse prefix are counted, so other files in the save
                // folder do not change the counts the tests assert.
                return name.startsWith("poxeldot_timelapse") && name.endsWith(suffix);
            }
        });
        // listFiles returns null when the folder is missing or unreadable; an empty array lets
        // "nothing saved" be asserted as length 0.
        return files == null ? new File[0] : files;
    }

    private static int replayIndex(SharePixelActivity share) throws Exception {
        // currentIndex is private to the animation view's runtime class, so it is read by
        // reflection.
        Field f = share.mAnimView.getClass().getDeclaredField("currentIndex");
        f.setAccessible(true);
        return f.getInt(share.mAnimView);
    }

    /** Follows a replay of 5 cells past its pause of 150 ticks: true if it starts again. */
    private static boolean replayStartsAgain(SharePixelActivity share) throws Exception {
        // The index runs up to 5 while cells play and goes above 5 during the pause; paused
        // records that the pause was reached.
        boolean paused = false;
        for (int i = 0; i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            int index = replayIndex(share);
            // Once the pause has been seen, an index back at 5 or below means playback started
            // over.
            if (paused && index <= 5) return true;
            // An index of 157 or more means the pause of 150 ticks has run out with no restart, so
            // the replay does not loop.
            if (index > 5 + 151) return false;
            paused |= index > 5;
        }
        // Reached only if neither case held within 1000 rounds of 10 ms, that is, the index
        // stopped moving.
        throw new AssertionError("the replay stopped at " + replayIndex(share));
    }

    /** A work's replay plays once; that of a bundled picture just completed loops. */
    @Test
    public void replayLoopsWhenCompleteAndTheBackgroundSwitchIsRemembered() throws Exception {
        // Without complete_anim the replay must not restart.
        assertFalse(replayStartsAgain(openShare()));
        Intent complete = paintAndSave(5);
        // This extra tells the share screen that the picture was just completed, which is what
        // makes its replay loop.
        complete.putExtra("complete_anim", true);
        SharePixelActivity share = openShare(complete);
        assertTrue(replayStartsAgain(share));

        assertEquals(View.INVISIBLE, share.mEditPixelView.getVisibility());
        // Checking the switch shows the edit pixel view immediately.
        share.mSwitchCompat.setChecked(true);
        assertEquals(View.VISIBLE, share.mEditPixelView.getVisibility());
        // The next screen is opened after this one finishes and still shows the switch checked, so
        // its state outlives the activity.
        share.finish();
        SharePixelActivity next = openShare();
        assertTrue(next.mSwitchCompat.isChecked());
        assertEquals(View.VISIBLE, next.mEditPixelView.getVisibility());
    }

    @Test
    public void savePhotoWritesA1000PixelPngAndSaysSo() throws Exception {
        SharePixelActivity share = openShare();
        shareAs(share, R.id.iv_share_save, true);

        File[] photos = saved(".png");
        assertEquals(1, photos.length);
        // Decoding the written file checks the real output size on disk.
        Bitmap photo = BitmapFactory.decodeFile(photos[0].getPath());
        assertEquals(1000, photo.getWidth());
        assertEquals(1000, photo.getHeight());
        assertEquals(context.getString(R.string.share_save_pic), ShadowToast.getTextOfLatestToast());
    }

    /** A work file that no longer reads: the photo save fails and takes its loading dialog down. */
    @Test
    public void aFailedPhotoSaveClosesItsLoadingDialog() throws Exception {
        SharePixelActivity share = openShare();
        // With invalid image data disallowed, the shadow decoder returns null for a missing or
        // unreadable file instead of a placeholder bitmap, so the failure path runs.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        new File(LocalFileCache.getInstance().getWorkFilePath(-10, 1)).delete();
        shareAs(share, R.id.iv_share_save, true);
        // After the failure, both the loading dialog and the saving flag must be back to idle.
        assertFalse(share.isLoadingShowing());
        assertFalse(share.saving);
    }

    @Test
    public void saveVideoWritesAnMp4BehindTheLoadingDialog() throws Exception {
        SharePixelActivity share = openShare();
        shareAs(share, R.id.iv_share_save, false);
        // Checked before awaitVideo lets the background work finish, while the dialog is still up.
        assertTrue(share.isLoadingShowing());
        awaitVideo(share);

        assertFalse(share.isLoadingShowing());
        assertEquals(context.getString(R.string.share_save_video), ShadowToast.getTextOfLatestToast());
        File[] videos = saved(".mp4");
        assertEquals(1, videos.length);
        byte[] head = new byte[8];
        FileInputStream in = new FileInputStream(videos[0]);
        in.read(head);
        in.close();
        // An MP4 file starts with a 4-byte box size followed by the box type "ftyp", so bytes 4 to
        // 7 identify the container.
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
    }

    @Test
    public void sharesPhotoOrVideoToTheAppOrSaysItIsMissing() throws Exception {
        SharePixelActivity share = openShare();
        shareAs(share, R.id.iv_share_ins, true);
        // With no matching app installed, this button shows the missing-app toast and starts no
        // intent.
        assertEquals(context.getString(R.string.m_no_weixin), ShadowToast.getTextOfLatestToast());

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Installing the package in the shadow package manager lets the next share button find its
        // target app.
        shadowOf(context.getPackageManager()).installPackage(weibo);
        shareAs(share, R.id.iv_share_facebook, true);
        Intent photo = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, photo.getAction());
        // The send intent is addressed to the installed package directly rather than going through
        // a chooser.
        assertEquals("com.sina.weibo", photo.getPackage());
        assertEquals("image/*", photo.getType());

        // Video sharing through the more button waits for the video output, then opens a system
        // chooser that wraps the send intent.
        shareAs(share, R.id.iv_share_more, false);
        awaitVideo(share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent video = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", video.getType());
    }

    @Test
    public void anOutputMadeOnceIsReused() throws Exception {
        SharePixelActivity share = openShare();
        // The second photo save reuses the first output, so only one PNG exists.
        shareAs(share, R.id.iv_share_save, true);
        shareAs(share, R.id.iv_share_save, true);
        assertEquals(1, saved(".png").length);

        shareAs(share, R.id.iv_share_save, false);
        awaitVideo(share);
        // Once the video exists, sharing it again shows no loading dialog and writes no second
        // file; the chooser opens straight away.
        shareAs(share, R.id.iv_share_more, false);
        assertFalse(share.isLoadingShowing());
        assertEquals(1, saved(".mp4").length);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}
