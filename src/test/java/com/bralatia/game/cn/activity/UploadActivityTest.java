/*
 * Tests the upload screen against the local server that ServerRule provides. start launches
 * UploadActivity on a gallery file path, tap clicks and drains the main looper, and awaitAnswer
 * waits for the network reply to close the latest dialog. The first save tap ends cropping and
 * shows the pixel preview, and the second uploads. The result intent carries the uploaded work,
 * which is then fetched back from the server to check its fields. unreachable changes the base URL
 * and clears the cached request helper, so the next request fails to connect.
 */
package com.bralatia.game.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;
import com.bralatia.game.pixel.cn.net.RetrofitUtil;
import com.bralatia.game.pixel.cn.net.RtRequestHepler;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Context context = RuntimeEnvironment.getApplication();

    /** A photo as the gallery hands it over: a file path. */
    public static String photo(Context context) throws Exception {
        // Builds a 300 by 240 gradient in which red grows with x, green grows with y and blue
        // stays at 90, giving the colour count many distinct colours. For example, pixel (150,
        // 120) gets red 150*255/300 = 127 and green 120*255/240 = 127.
        BufferedImage img = new BufferedImage(300, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 300; x++) {
                img.setRGB(x, y, x * 255 / 300 << 16 | y * 255 / 240 << 8 | 90);
            }
        }
        // The file has a fixed name in the cache folder, so each call overwrites the previous
        // photo.
        File file = new File(context.getCacheDir(), "photo.png");
        ImageIO.write(img, "png", file);
        return file.getPath();
    }

    static <T extends Activity> T start(Class<T> cls, String path) {
        // load_path is the extra carrying the picture's file path to the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("load_path", path);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the upload's answer has closed the waiting dialog. */
    public static void awaitAnswer() throws InterruptedException {
        // Allows up to 1000 rounds of 10 ms; the reply is handled on the main looper, so the
        // looper must be idled while waiting.
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Points the app at a port where no server listens. */
    static void unreachable() throws Exception {
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, "http://127.0.0.1:1/funnyTuBeWeb/");
        // mRequest holds a helper built with the old base URL; clearing it makes the next request
        // build one from the new property.
        Field helper = RtRequestHepler.class.getDeclaredField("mRequest");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    static void touch(View view, int action, float x) {
        // Sends a single-pointer event at the view's vertical middle, with downTime 0 and
        // metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void cropPreviewSizeAndTagsGoWithTheUpload() throws Exception {
        int uid = server.login(context, "painter");
        UploadActivity activity = start(UploadActivity.class, photo(context));

        // The first save tap ends cropping and builds the preview; a later save tap uploads.
        tap(activity, R.id.iv_upload_save);
        assertEquals(View.GONE, activity.findViewById(R.id.cropImageView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_upload_content).getVisibility());
        assertEquals("70X70", ((TextView) activity.findViewById(R.id.tv_upload_pixel_number)).getText().toString());
        assertEquals("24", ((TextView) activity.findViewById(R.id.tv_upload_color_number)).getText().toString());

        View sizeBar = activity.findViewById(R.id.sb_pixel_select);
        // Pressing and releasing at x = 0 sets the size bar to its lowest value, which the label
        // shows as 20X20.
        touch(sizeBar, MotionEvent.ACTION_DOWN, 0);
        touch(sizeBar, MotionEvent.ACTION_UP, 0);
        assertEquals("20X20", ((TextView) activity.findViewById(R.id.tv_upload_pixel_number)).getText().toString());

        tap(activity, R.id.iv_upload_addTag);
        // The tag screen is started for a result, and receiveResult hands back two tags as if that
        // screen had finished.
        Intent tagIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TagActivity.class.getName(), tagIntent.getComponent().getClassName());
        ArrayList<String> tags = new ArrayList<>(Arrays.asList("动物", "风景"));
        shadowOf(activity).receiveResult(tagIntent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("inf_tags", tags));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.line_upload_tags)).getChildCount());

        // With a logged-in user, this second save uploads, and the screen finishes with the work
        // in its result.
        tap(activity, R.id.iv_upload_save);
        awaitAnswer();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getSerializableExtra("uploadWork") instanceof DbWorkPixelModel);

        ServerRule.Reply reply = new ServerRule.Reply();
        // Asks the server for this user's uploads with the login token and blocks on the Reply
        // until it answers.
        ReqParamsJSONUtils.getmReqParamsInstance().setuploadsListDataJson(uid, AppPreferences.getLoginBundle(context).getString("token"), 0, 1, reply);
        DbWorkPixelModel uploaded = (DbWorkPixelModel) ((BasePixelDotData) reply.await().result).getList().get(0);
        assertEquals(uid, uploaded.getUid());
        // The width matches the size picked on the bar, and the tags are stored joined by a comma.
        assertEquals(20, uploaded.getWidth());
        assertEquals("动物,风景", uploaded.getTags());
    }

    @Test
    public void anUnreadablePictureClosesWithItsToast() throws Exception {
        // Makes the shadow decoder return null for bytes that are not an image, so the text file
        // fails to load.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(context.getCacheDir(), "note.jpg");
        Files.write(text.toPath(), "not a picture".getBytes());
        UploadActivity activity = start(UploadActivity.class, text.getPath());
        assertEquals(context.getString(R.string.upload_photo_err), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedOrFailedUploadClosesTheDialogAndAllowsAnotherTry() throws Exception {
        UploadActivity activity = start(UploadActivity.class, photo(context));
        // This tap only crops; the next one tries the upload.
        tap(activity, R.id.iv_upload_save);
        // Not logged in: the server answers 10006; the dialog closes and the screen stays.
        tap(activity, R.id.iv_upload_save);
        awaitAnswer();
        assertFalse(activity.isFinishing());
        // The second failure is no connection at all, reported by the upload failure toast.
        unreachable();
        tap(activity, R.id.iv_upload_save);
        awaitAnswer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(context.getString(R.string.upload_faile), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
