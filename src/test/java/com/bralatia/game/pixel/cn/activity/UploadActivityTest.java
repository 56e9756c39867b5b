/*
 * Tests the upload screen against the server in two cases. A paid upload first asks for a
 * category, then charges diamonds and is listed under the chosen category. An upload without a
 * login ends with the login-invalid dialog. photo, tap and awaitAnswer are imported from the test
 * class of the same name in the com.bralatia.game.cn.activity package.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static com.bralatia.game.cn.activity.UploadActivityTest.awaitAnswer;
import static com.bralatia.game.cn.activity.UploadActivityTest.photo;
import static com.bralatia.game.cn.activity.UploadActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.DiamondManager;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.bean.UploadBean;
import com.bralatia.game.pixel.cn.bean.CategoryBean;
import com.bralatia.game.pixel.cn.net.ReqParamsJSONUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the screen with a picture path from photo and the charge flag. It then idles so that
     * work posted during setup finishes before the test taps anything.
     */
    private UploadActivity start(boolean charge) throws Exception {
        Intent intent = new Intent(context, UploadActivity.class)
                .putExtra("load_path", photo(context)).putExtra("extra_is_charge", charge);
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPaidUploadGoesUnderTheChosenCategory() throws Exception {
        int uid = server.login(context, "painter");
        // Two categories are set, with ids 1 and 3, so the spinner's second entry carries id 3.
        DiamondManager.setCategories(Arrays.asList(new CategoryBean(1, "圆形"), new CategoryBean(3, "三角")));
        // Starting from 100 diamonds, the later check for 70 shows a charge of 30.
        DiamondManager.updateDiamonds(100, false);
        UploadActivity activity = start(true);
        // After the first save tap the category spinner must be visible; the second tap further
        // down is the one the test waits to see answered.
        tap(activity, R.id.iv_upload_save);
        Spinner categories = activity.findViewById(R.id.sp_category);
        assertEquals(View.VISIBLE, categories.getVisibility());
        // Index 1 selects the category with id 3. Idling delivers the spinner's selection
        // callback.
        categories.setSelection(1);
        shadowOf(getMainLooper()).idle();

        tap(activity, R.id.iv_upload_save);
        // awaitAnswer waits for the upload's reply before the test checks that the screen is
        // finishing.
        awaitAnswer();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // 100 minus a charge of 30 leaves 70.
        assertEquals(70, DiamondManager.getDiamondCount());

        ServerRule.Reply reply = new ServerRule.Reply();
        // One of the arguments is 3, the id of the category chosen above; the first work listed
        // must belong to the painter account.
        ReqParamsJSONUtils.getmReqParamsInstance().getTemplateAndUploadData(context, 2, 0, 3, 1, reply);
        DbWorkPixelModel uploaded = ((UploadBean) reply.await().result).getList().get(0);
        assertEquals(uid, uploaded.getUid());
    }

    @Test
    public void withoutALoginTheServerAsksForOne() throws Exception {
        // No login is made, so the server has to reply by asking for one.
        UploadActivity activity = start(false);
        tap(activity, R.id.iv_upload_save);
        tap(activity, R.id.iv_upload_save);
        // the answer puts the login dialog over the waiting one
        Ui.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // The wait ends only when the newest dialog is showing and carries the
                // login-invalid message. A newer dialog of another kind keeps the loop waiting.
                return dialog != null && dialog.isShowing()
                        && context.getString(R.string.login_invalid_desc).equals(String.valueOf(shadowOf(dialog).getMessage()));
            }
        });
        // After the refusal the screen must still be open rather than finishing.
        assertFalse(activity.isFinishing());
    }
}
