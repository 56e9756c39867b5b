/*
 * Drives the colouring editor under Robolectric the way a user would. Each test builds the editor
 * with a picture model in its intent, then runs the main looper until loading ends. It then sends
 * synthetic taps, long presses, drags, pinches and palette clicks, and checks the presenter's
 * cells and per-number counts, the rows in DbManager, the saved progress picture and the text and
 * lines the canvas view records. The helpers turn a cell index into view coordinates through the
 * view's current matrix, so taps land on the right cell at any zoom or pan. The downloaded-picture
 * cases fetch their pictures from the ServerRule's base URL.
 */
package com.bralatia.game.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.bralatia.game.cn.bean.ColorsOrderCates;
import com.bralatia.game.cn.bean.DbPixelColorModel;
import com.bralatia.game.cn.bean.DbWorkPixelModel;
import com.bralatia.game.cn.db.DbManager;
import com.bralatia.game.cn.views.ColorItemView;
import com.bralatia.game.cn.views.EditPixelViews;
import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.ServerRule;
import com.bralatia.game.pixel.cn.utils.LocalFileCache;
import com.bralatia.game.pixel.prefs.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The colouring editor (issue 5), driven through touches and taps as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPixelActivityTest {
    /**
     * Serves the pictures that the downloaded-picture tests request through
     * server.server.baseUrl().
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * The running test's application, used for preferences and the vibrator service.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // a fresh application each test: drop the database helper of the last one
        Field f = DbManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Passing null as the target sets the static field itself rather than a field of some
        // instance.
        f.set(null, null);
    }

    /** The first bundled picture: 20 x 20, one colour (red) on white. */
    static DbWorkPixelModel bundled() {
        DbWorkPixelModel model = new DbWorkPixelModel();
        // Id -10 and work type 1 are the keys the tests later use for DbManager lookups, cached
        // files and result extras.
        model.setPixelsId(-10);
        model.setWorkType(1);
        // Marked local, with the path of an asset that HomeTest also opens through getAssets().
        model.setLocal(true);
        model.setPicUrl("pixel_art/pixel_01.png");
        model.setPicMiniUrl("pixel_art/pixel_01.png");
        return model;
    }

    /**
     * Sets the activity up fully, then idles the main looper in 10 ms steps while isLoaded stays
     * true and the activity is not finishing, so work done on other threads can post its result
     * back. The loop gives up after 1000 rounds, about ten seconds. Example: a picture that is
     * ready after 35 ms ends the loop on about the fourth round.
     */
    static EditPixelActivity open(DbWorkPixelModel model) throws InterruptedException {
        // The model travels as the "pixel_message" extra, the same key HomeTest reads from the
        // editor intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPixelActivity.class)
                .putExtra("pixel_message", model);
        EditPixelActivity activity = Robolectric.buildActivity(EditPixelActivity.class, intent).setup().get();
        for (int i = 0; i < 1000 && activity.isLoaded && !activity.isFinishing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever the final round posted before the check.
        shadowOf(getMainLooper()).idle();
        // Fails only when the rounds ran out while the activity was still loading and not
        // finishing.
        assertFalse(activity.isLoaded && !activity.isFinishing());
        return activity;
    }

    /**
     * The presenter's live cell list. The tests read it and even set fields on these objects, and
     * the activity sees the changes.
     */
    static List<DbPixelColorModel> cells(EditPixelActivity activity) {
        return activity.presenter.getWorkModel().getColorModels();
    }

    /** Index of the cell of this number nearest the middle. */
    static int middleCell(EditPixelActivity activity, int type) {
        List<DbPixelColorModel> cells = cells(activity);
        // Stays -1 when no non-white cell has this number.
        int best = -1;
        double bestD = Double.MAX_VALUE;
        // Uses the bitmap width for both centre coordinates, so the picture is treated as square.
        float mid = activity.presenter.getWorkModel().getBitmapWidth() / 2f;
        for (int i = 0; i < cells.size(); i++) {
            DbPixelColorModel c = cells.get(i);
            // Distance from the cell's centre (left + 0.5, top + 0.5) to the picture's centre. In
            // a 20-wide picture the centre is 10, so cell (9, 9) is about 0.71 away.
            double d = Math.hypot(c.getLeft() + 0.5 - mid, c.getTop() + 0.5 - mid);
            // White cells are skipped because they carry no number to paint.
            if (c.getType() == type && !c.isWhite() && d < bestD) {
                best = i;
                bestD = d;
            }
        }
        return best;
    }

    /** Where a cell's middle is on the canvas view now (zoom and pan included). */
    static float[] where(EditPixelActivity activity, int index) {
        EditPixelViews view = activity.mGameTopView;
        // The picture is laid out as a square as wide as the screen, so one cell is widthPixels /
        // bitmapWidth pixels. With 20 cells across a 480-pixel screen a cell is 24 pixels, and
        // cell (9, 9) centres at (228, 228) before the matrix is applied.
        int side = view.getResources().getDisplayMetrics().widthPixels;
        float cell = (float) side / activity.presenter.getWorkModel().getBitmapWidth();
        DbPixelColorModel c = cells(activity).get(index);
        // mapToView applies the current zoom and pan to those unscaled coordinates.
        float[] p = view.mapToView((c.getLeft() + 0.5f) * cell, (c.getTop() + 0.5f) * cell);
        // Adds the offset that centres the square vertically in a taller view, using integer
        // halves. Example: a view height of 800 with a side of 480 gives 400 - 240 = 160.
        p[1] += view.getHeight() / 2 - side / 2;
        return p;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are the same.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Recycled once dispatched, since obtain takes the event from a shared pool.
        event.recycle();
    }

    static void tap(EditPixelActivity activity, int index) {
        float[] p = where(activity, index);
        touch(activity.mGameTopView, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(activity.mGameTopView, MotionEvent.ACTION_UP, p[0], p[1]);
        // Runs the handlers the view posted for the tap before the test checks its result.
        shadowOf(getMainLooper()).idle();
    }

    /** Two fingers about the middle, from one distance apart to another. */
    static void pinch(View view, float from, float to) {
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The first finger goes down alone at the left end of the starting span.
        touch(view, MotionEvent.ACTION_DOWN, cx - from / 2, cy);
        // The index shifted into the action's upper bits makes this the second finger's
        // pointer-down.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, from));
        // Both fingers spread about the centre to the new distance, for example from 40 pixels
        // apart to 200.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, cx, cy, to));
        // The second finger lifts first, and the first finger lifts last at its final spot, so the
        // view sees a complete gesture.
        view.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, to));
        touch(view, MotionEvent.ACTION_UP, cx - to / 2, cy);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Places pointers 0 and 1 distance apart on a horizontal line through (cx, cy). Every event
     * shares the caller's down time, so the events read as one gesture.
     */
    static MotionEvent twoFingers(long down, int action, float cx, float cy, float distance) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx + (i == 0 ? -distance / 2 : distance / 2);
            coords[i].y = cy;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** What the canvas view draws (legacy graphics record the calls). */
    static ShadowLegacyCanvas drawn(View view) {
        // Draws into a fresh bitmap the size of the view. The extracted shadow keeps the text and
        // line calls that the tests read back.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return Shadow.extract(canvas);
    }

    /**
     * Every string drawn, in order, such as the progress label "0%" and the cell numbers.
     */
    static List<String> texts(ShadowLegacyCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void bundledPictureBecomesNumberedCellsWithFirstColourSelected() throws Exception {
        EditPixelActivity activity = open(bundled());

        List<DbPixelColorModel> cells = cells(activity);
        // A 20 x 20 picture gives 400 cells, white ones included.
        assertEquals(400, cells.size());
        int red = 0;
        for (DbPixelColorModel c : cells) {
            if (!c.isWhite()) {
                assertEquals(1, c.getType());
                assertEquals(0xFFE53935, c.getColor());
                red++;
            }
        }
        // 177 red cells. The progress test counts down from this same number.
        assertEquals(177, red);
        // child 0 is the eraser, child 1 number 1
        assertEquals(2, activity.mSelectColorLayout.getChildCount());
        // selectedIndex counts the eraser as 0, so 1 is the first colour, chosen at open.
        assertEquals(1, activity.selectedIndex);
        assertTrue(activity.mSelectColorLayout.getChildAt(1) instanceof ColorItemView);
        assertFalse(activity.isLoadingShowing());
    }

    @Test
    public void serverPictureIsDownloadedWithOnePaletteItemPerColour() throws Exception {
        DbWorkPixelModel model = new DbWorkPixelModel();
        model.setPixelsId(3);
        model.setWorkType(1);
        // A width of 16 gives 16 x 16 = 256 cells.
        model.setWidth(16);
        model.setPicMiniUrl(server.server.baseUrl() + "img/w3_mini.png");
        EditPixelActivity activity = open(model);

        assertEquals(256, cells(activity).size());
        // The eraser plus one item for each of the picture's two colours.
        assertEquals(3, activity.mSelectColorLayout.getChildCount());
        // The downloaded picture is cached as a template under id 3, type 1.
        assertTrue(LocalFileCache.getInstance().hasTemplateFile(3, 1));
    }

    @Test
    public void tapPaintsRightOrTranslucentWrongAndEraserUnpaints() throws Exception {
        EditPixelActivity activity = open(bundled());
        int index = middleCell(activity, 1);
        DbPixelColorModel cell = cells(activity).get(index);

        // The first colour is already selected, so tapping a number-1 cell paints it with the
        // right colour.
        tap(activity, index);
        assertTrue(cell.getIsTintAge());
        assertTrue(cell.isSameColor());
        // getColorOrderAt(0) is number 1's entry, and its right count goes from 0 to 1.
        assertEquals(1, activity.presenter.getColorOrderAt(0).getRightNumber());
        // One stored row per painted cell, keyed by picture id and work type and holding the
        // cell's index.
        List<DbPixelColorModel> stored = DbManager.getInstance().getPixelColors(-10, 1);
        assertEquals(1, stored.size());
        assertEquals(index, stored.get(0).getIndexPosition());

        // the eraser takes the cell back
        activity.mSelectColorLayout.getChildAt(0).performClick();
        tap(activity, index);
        assertFalse(cell.getIsTintAge());
        assertEquals(0, activity.presenter.getColorOrderAt(0).getRightNumber());
        // Erasing removes the stored row as well as the paint.
        assertTrue(DbManager.getInstance().getPixelColors(-10, 1).isEmpty());
    }

    /** A colour that is not the cell's: painted, not counted, shown at alpha 155 in the progress picture. */
    @Test
    public void wrongColourIsTranslucentAndNotCounted() throws Exception {
        DbWorkPixelModel model = new DbWorkPixelModel();
        model.setPixelsId(3);
        model.setWorkType(1);
        model.setWidth(16);
        model.setPicMiniUrl(server.server.baseUrl() + "img/w3_mini.png");
        EditPixelActivity activity = open(model);
        int index = middleCell(activity, 1);
        // Child 2 is the second colour, which is not the colour a number-1 cell asks for.
        activity.mSelectColorLayout.getChildAt(2).performClick();

        tap(activity, index);
        DbPixelColorModel cell = cells(activity).get(index);
        assertTrue(cell.getIsTintAge());
        assertFalse(cell.isSameColor());
        // Neither count moves: the cell belongs to number 1 but was painted with colour 2.
        assertEquals(0, activity.presenter.getColorOrderAt(0).getRightNumber());
        assertEquals(0, activity.presenter.getColorOrderAt(1).getRightNumber());
        // The path returned by getPixelInfo(3, 1) is decoded as the progress picture.
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(activity.mGameTopView.getPixelInfo(3, 1));
        // The progress picture holds one pixel per cell, at the cell's left and top.
        int pixel = saved.getPixel(cell.getLeft(), cell.getTop());
        assertEquals(155, Color.alpha(pixel));
        // OR-ing in 0xFF000000 forces alpha to 255, so the comparison looks only at RGB, which
        // must be the second colour's.
        assertEquals(Color.rgb(Color.red(activity.presenter.getColorAt(1)), Color.green(activity.presenter.getColorAt(1)),
                Color.blue(activity.presenter.getColorAt(1))), pixel | 0xFF000000);
    }

    /** A right cell erased, then painted a wrong colour, comes off the count once. */
    @Test
    public void erasedRightCellPaintedWrongIsUncountedOnce() throws Exception {
        DbWorkPixelModel model = new DbWorkPixelModel();
        model.setPixelsId(3);
        model.setWorkType(1);
        model.setWidth(16);
        model.setPicMiniUrl(server.server.baseUrl() + "img/w3_mini.png");
        EditPixelActivity activity = open(model);
        int index = middleCell(activity, 1);
        // Three right taps: the middle cell and its row neighbours. The count of 3 confirms all
        // three are number-1 cells.
        tap(activity, index);
        tap(activity, index - 1);
        tap(activity, index + 1);
        assertEquals(3, activity.presenter.getColorOrderAt(0).getRightNumber());

        activity.mSelectColorLayout.getChildAt(0).performClick();
        // Erasing one right cell takes the count from 3 to 2.
        tap(activity, index);
        // a moment to pick the colour, so the second tap there is no double tap
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.mSelectColorLayout.getChildAt(2).performClick();
        // Painting the erased cell with the wrong colour must not subtract again, so the count
        // stays at 2.
        tap(activity, index);
        assertEquals(2, activity.presenter.getColorOrderAt(0).getRightNumber());
    }

    @Test
    public void longPressThenDragPaintsOnAndVibratesUnlessTurnedOff() throws Exception {
        EditPixelActivity activity = open(bundled());
        EditPixelViews view = activity.mGameTopView;
        // Zooms in first, so the neighbouring cell's centre is a whole zoomed cell away from the
        // first.
        pinch(view, 40, 200);
        int first = middleCell(activity, 1);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // With long-press vibration turned off, the long press must still paint but leave the
        // vibrator unused.
        AppPreferences.setCloseLongVibrate(context, true);
        float[] p = where(activity, first);
        touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // 800 ms of looper time pass with the finger down, enough for the view's long press to
        // fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
        float[] q = where(activity, first + 1);
        // Moving on after the long press paints the cell under the finger as well.
        touch(view, MotionEvent.ACTION_MOVE, q[0], q[1]);
        touch(view, MotionEvent.ACTION_UP, q[0], q[1]);
        assertTrue(cells(activity).get(first).getIsTintAge());
        assertTrue(cells(activity).get(first + 1).getIsTintAge());
        assertNull(shadowOf(vibrator).getPattern());

        AppPreferences.setCloseLongVibrate(context, false);
        // first + 20 is one row down in the 20-wide picture, a cell this test has not touched.
        p = where(activity, first + 20);
        touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
        touch(view, MotionEvent.ACTION_UP, p[0], p[1]);
        // The recorded pattern is no delay, then 50 ms of vibration.
        assertArrayEquals(new long[]{0, 50}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void pinchShowsNumbersAndHidesButtonsDragPansAndDoubleTapFlies() throws Exception {
        EditPixelActivity activity = open(bundled());
        EditPixelViews view = activity.mGameTopView;

        // Before zooming, only the progress label is drawn and no cell numbers.
        assertEquals(Arrays.asList("0%"), texts(drawn(view)));
        pinch(view, 40, 200);
        // The pinch leaves the content 2.6 times as wide as the view.
        assertEquals(2.6f, view.getMatrixRectF().width() / view.getWidth(), 0.01f);
        assertTrue(texts(drawn(view)).contains("1"));
        // Zooming hides both the back button and the guide light.
        assertEquals(View.GONE, activity.mEditBackView.getVisibility());
        assertEquals(View.GONE, activity.mIvGuideLight.getVisibility());

        float left = view.getMatrixRectF().left;
        float cy = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, 100, cy);
        touch(view, MotionEvent.ACTION_MOVE, 160, cy);
        touch(view, MotionEvent.ACTION_UP, 160, cy);
        // A 60-pixel drag to the right moves the content's left edge by 60.
        assertEquals(left + 60, view.getMatrixRectF().left, 1f);

        // paint the first red cell: the second tap then goes to the next one not yet right
        List<DbPixelColorModel> cells = cells(activity);
        int target = -1;
        // found++ == 1 picks the second non-white cell, because the loop below marks the first one
        // as right.
        for (int i = 0, found = 0; i < cells.size() && target < 0; i++) {
            if (!cells.get(i).isWhite() && found++ == 1) {
                target = i;
            }
        }
        for (DbPixelColorModel c : cells) {
            if (!c.isWhite()) {
                // Sets the state directly on the model, without a tap or a stored row.
                c.setIsTintAge(true);
                c.setSameColor(true);
                break;
            }
        }
        View item = activity.mSelectColorLayout.getChildAt(1);
        item.performClick();
        // A second click on the item that is already selected, right after the first.
        item.performClick();
        // Three seconds of looper time let any movement the view posted finish before the position
        // is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        float[] p = where(activity, target);
        int side = view.getResources().getDisplayMetrics().widthPixels;
        // The target's centre must now lie inside the screen width and the view height.
        assertTrue(p[0] > 0 && p[0] < side && p[1] > 0 && p[1] < view.getHeight());
    }

    @Test
    public void progressBarAndCompletionMarkPaletteAndZoomOut() throws Exception {
        EditPixelActivity activity = open(bundled());
        EditPixelViews view = activity.mGameTopView;
        int last = middleCell(activity, 1);
        List<DbPixelColorModel> cells = cells(activity);
        int painted = 0;
        for (int i = 0; i < cells.size(); i++) {
            // Taps every red cell except the middle one, stopping at 176, which is 177 - 1.
            if (!cells.get(i).isWhite() && i != last && painted < 176) {
                tap(activity, i);
                painted++;
            }
        }
        ShadowLegacyCanvas canvas = drawn(view);
        // Exactly two lines are drawn. The second stops at 176/177 of the width, about 477.3 on a
        // 480-pixel view.
        assertEquals(2, canvas.getLinePaintHistoryCount());
        assertEquals(view.getWidth() * 176f / 177f, canvas.getDrawnLine(1).stopX, 0.5f);
        // 176 / 177 is about 99.4 %, shown as "99%".
        assertTrue(texts(canvas).contains("99%"));
        // The colour is not complete while one of its cells remains.
        assertFalse(((ColorItemView) activity.mSelectColorLayout.getChildAt(1)).isComplete());

        // Zooms in, so the zoom-out on completion can be seen.
        pinch(view, 40, 200);
        tap(activity, last);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        ColorsOrderCates order = activity.presenter.getColorOrderAt(0);
        // The last tap brings the count to 177.
        assertEquals(177, order.getRightNumber());
        assertTrue(((ColorItemView) activity.mSelectColorLayout.getChildAt(1)).isComplete());
        assertTrue(activity.presenter.isAllComplete());
        // On completion the content returns to the view's full width.
        assertEquals(view.getWidth(), view.getMatrixRectF().width(), 1f);
        // The save button's drawable switches to the completion image.
        assertEquals(R.mipmap.edit_complete, shadowOf(activity.mEditSaveView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveOpensShareScreenAndBackStoresTheWorkAndReturnsIt() throws Exception {
        // Marks the guide as seen, so its overlay does not sit over the editor.
        AppPreferences.setGuideEditShown(context);
        EditPixelActivity activity = open(bundled());
        tap(activity, middleCell(activity, 1));

        // Save starts the share screen with the work under "work_model".
        activity.mEditSaveView.performClick();
        shadowOf(getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePixelActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(-10, ((DbWorkPixelModel) share.getSerializableExtra("work_model")).getPixelsId());

        // Back stores the work, returns OK with the id, type and file path, and finishes.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(-10, result.getIntExtra("PixelId", 0));
        assertEquals(1, result.getIntExtra("workType", 0));
        // The returned path is the cached work file for id -10, type 1, and that file must exist.
        assertEquals(LocalFileCache.getInstance().getWorkFilePath(-10, 1), result.getStringExtra("loackPath"));
        assertTrue(LocalFileCache.getInstance().hasWorkFile(-10, 1));
        DbWorkPixelModel stored = DbManager.getInstance().getWorkModel(-10, 1);
        assertNotNull(stored);
        // The first save gives a save number of 1.
        assertEquals(1, stored.getSaveNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopenedWorkHasItsCellsAndCountsBack() throws Exception {
        AppPreferences.setGuideEditShown(context);
        EditPixelActivity first = open(bundled());
        int index = middleCell(first, 1);
        tap(first, index);
        tap(first, index + 1);
        // Back stores the first session's cells.
        first.onBackPressed();

        // Reopens from the stored model rather than from bundled().
        EditPixelActivity again = open(DbManager.getInstance().getWorkModel(-10, 1));
        DbPixelColorModel cell = cells(again).get(index);
        assertTrue(cell.getIsTintAge());
        assertTrue(cell.isSameColor());
        // The reopened cell keeps the colour it was clicked with.
        assertEquals(0xFFE53935, cell.getClickColor());
        // index + 1 may be white, and a white neighbour adds nothing to the right count.
        int right = cells(again).get(index + 1).isWhite() ? 1 : 2;
        assertEquals(right, again.presenter.getColorOrderAt(0).getRightNumber());
    }

    /** A bundled picture whose cached copy no longer reads is taken again from the app's own file. */
    @Test
    public void bundledPictureWithAnUnreadableCacheStillOpens() throws Exception {
        // Opens and finishes once, so the template cache exists before it is overwritten.
        open(bundled()).finish();
        // Makes the shadow decoder reject bytes that are not an image, so the text written below
        // really fails to decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(new File(LocalFileCache.getInstance().getTemplateFilePath(-10, 1)).toPath(), "not a picture".getBytes());
        EditPixelActivity activity = open(bundled());
        // The editor stays open and still builds all 400 cells.
        assertFalse(activity.isFinishing());
        assertEquals(400, cells(activity).size());
    }

    @Test
    public void guideShowsOnceAndTheLightOpensItAgain() throws Exception {
        EditPixelActivity activity = open(bundled());
        // A first open shows the guide, because nothing has marked it as seen yet.
        assertEquals(View.VISIBLE, activity.mGuideGroup.getVisibility());
        View page = activity.mGuideGroup.findViewById(R.id.rl_guide);
        // Three clicks page through the guide and close it.
        page.performClick();
        page.performClick();
        page.performClick();
        assertEquals(View.GONE, activity.mGuideGroup.getVisibility());
        // The light button opens the guide again.
        activity.mIvGuideLight.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.mGuideGroup.getVisibility());
        // Back closes the guide first and leaves the editor open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.mGuideGroup.getVisibility());
        assertFalse(activity.isFinishing());

        // A second open shows no guide, so the first open recorded it as shown.
        assertEquals(View.GONE, open(bundled()).mGuideGroup.getVisibility());
    }
}
