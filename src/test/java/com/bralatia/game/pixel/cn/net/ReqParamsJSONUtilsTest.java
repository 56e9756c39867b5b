/*
 * Calls the ReqParamsJSONUtils request methods against the server in the ServerRule rule and
 * checks the decoded replies. The tests cover work-list paging, upload followed by listing, the
 * stat for a call that needs a login, the error path after the server is stopped, and how feedback
 * fields are sent. Each call gets a fresh Reply that the test awaits; the reply holds the decoded
 * result, the request code passed in, and a failed flag.
 */
package com.bralatia.game.pixel.cn.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.ServerRule.Reply;
import com.bralatia.game.pixel.cn.bean.BasePixelDotData;
import com.bralatia.game.pixel.cn.bean.BaseResponseBean;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ReqParamsJSONUtilsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The single shared ReqParamsJSONUtils instance; every test sends its requests through it.
     */
    private final ReqParamsJSONUtils api = ReqParamsJSONUtils.getmReqParamsInstance();

    @Test
    public void workListPagesUntil10004() throws Exception {
        // minId is the paging cursor. It starts at 0 for the first page, and each page's getMinId
        // is passed to the next request.
        int minId = 0, works = 0;
        BasePixelDotData<?> page;
        do {
            Reply reply = new Reply();
            api.setPixelsJson(minId, 7, reply);
            page = (BasePixelDotData<?>) reply.await().result;
            // The request code passed in comes back on the reply, so a caller can match replies to
            // requests.
            assertEquals(7, reply.code);
            // Stat 10000 marks a page of works. Any other stat ends the loop, and the check after
            // the loop requires it to be 10004.
            if (page.getStat() == 10000) {
                assertTrue(page.getList().size() <= 20);
                DbWorkPixelModel first = (DbWorkPixelModel) page.getList().get(0);
                // Picture URLs must point at the base URL of the server under test.
                assertTrue(first.getPicMiniUrl().startsWith(server.server.baseUrl()));
                works += page.getList().size();
                minId = page.getMinId();
            }
        } while (page.getStat() == 10000);
        assertEquals(10004, page.getStat());
        // 45 works in pages of at most 20 means, for example, pages of 20, 20 and 5 before the
        // server returns stat 10004.
        assertEquals(45, works);
    }

    @Test
    public void uploadWithPictureIsListed() throws Exception {
        int uid = server.login(context, "tester");
        File picture = File.createTempFile("upload", ".jpg");
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xE53935);
        ImageIO.write(image, "jpg", picture);

        Reply upload = new Reply();
        // The final 20000 is the request code, which comes back on the reply below.
        api.uploadPhoto(false, uid, AppPreferences.getLoginBundle(context).getString("token"), picture,
                1, 24, 24, 1, 8, "", 2, 20000, upload);
        BasePixelDotData<?> uploaded = (BasePixelDotData<?>) upload.await().result;
        assertEquals(20000, upload.code);
        assertEquals(10000, uploaded.getStat());

        Reply list = new Reply();
        // Listing this uid's uploads must return only the upload above, with the width of 24 that
        // was sent and the same upload id.
        api.getTemplateAndUploadData(context, 3, 0, uid, 9, list);
        List<DbWorkPixelModel> mine = ((com.bralatia.game.pixel.cn.bean.OtherUploadBean) list.await().result).getList();
        assertEquals(1, mine.size());
        assertEquals(24, mine.get(0).getWidth());
        assertEquals(((DbWorkPixelModel) uploaded.getList().get(0)).getUploadId(), mine.get(0).getUploadId());
    }

    @Test
    public void callNeedingLoginWithoutOneGets10006() throws Exception {
        Reply reply = new Reply();
        // follow is called without a login. The reply must carry request code 100001 and a stat of
        // 10006.
        api.follow(context, 1, 1, 100001, reply);
        assertEquals(100001, reply.await().code);
        assertEquals(10006, ((BaseResponseBean) reply.result).getStat());
    }

    @Test
    public void networkErrorReachesOnErrWithTheRequestCode() throws Exception {
        // With the server stopped, the request cannot connect, so the error callback runs instead
        // of a reply.
        server.server.stop();
        Reply reply = new Reply();
        api.setPixelsJson(0, 42, reply);
        // The error path sets failed and still carries the request code 42.
        assertTrue(reply.await().failed);
        assertEquals(42, reply.code);
    }

    @Test
    public void feedbackSendsTextAndEmailInTheirOwnParts() throws Exception {
        Reply reply = new Reply();
        // An empty file list means no attachments are sent; 50 is the request code.
        api.feedback(context, 3, "画面太小", "me@example.com", new ArrayList<File>(), 50, reply);
        assertEquals(10000, ((BasePixelDotData<?>) reply.await().result).getStat());
        // The server records the fields of each feedback request. The first record must hold
        // content and email as separate entries.
        Map<String, Object> sent = server.server.feedback.get(0);
        assertEquals("画面太小", sent.get("content"));
        assertEquals("me@example.com", sent.get("email"));
    }
}
