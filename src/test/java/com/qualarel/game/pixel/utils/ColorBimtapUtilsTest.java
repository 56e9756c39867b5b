/*
 * Robolectric tests for ColorBimtapUtils that build a synthetic picture in which every pixel has a
 * distinct colour, run it through the conversions, and check the results. picture() makes the
 * source image. cellColors() reads back a drawn result by sampling the centre of each square cell.
 * The cell size is taken as the drawn width divided by the source width. The first test checks
 * cell geometry, the gray output and null input. The second test checks the colour reduction.
 */
package com.qualarel.game.pixel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ColorBimtapUtilsTest {

    /** A picture whose every pixel has its own colour. */
    private static Bitmap picture(int w, int h) {
        // ARGB_8888 keeps all four 8-bit channels, so getPixel returns exactly the opaque colour
        // that was set.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For example, (7,3) in a 20x10 picture gives rgb(89, 76, 30). Red steps by more
                // than 1 per column and green by more than 1 per row, so no two pixels share a
                // colour.
                b.setPixel(x, y, Color.rgb(x * 255 / w, y * 255 / h, (x + y) * 3 % 256));
            }
        }
        return b;
    }

    /** The colours at the cells' centres of a picture drawn from a w x h grid. */
    private static Set<Integer> cellColors(Bitmap drawn, int w, int h) {
        // Cells are taken as square, so one size serves both axes; sampling the centre keeps clear
        // of cell edges.
        int cell = drawn.getWidth() / w;
        Set<Integer> colors = new HashSet<>();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                colors.add(drawn.getPixel(x * cell + cell / 2, y * cell + cell / 2));
            }
        }
        return colors;
    }

    @Test
    public void everyPixelBecomesOneSquareCell() {
        Bitmap src = picture(20, 10);
        Bitmap drawn = ColorBimtapUtils.toPreviewBitmap(src, false);
        // The cell size comes from the width alone, and the height is expected to be 10 cells of
        // that same size.
        int cell = ColorBimtapUtils.DRAW_SIZE / 20;
        assertNotSame(src, drawn);
        assertEquals(20 * cell, drawn.getWidth());
        assertEquals(10 * cell, drawn.getHeight());
        for (int[] p : new int[][]{{0, 0}, {7, 3}, {19, 9}}) {
            int color = src.getPixel(p[0], p[1]);
            // The top-left and bottom-right corners of each sampled cell must both hold the source
            // colour.
            assertEquals(color, drawn.getPixel(p[0] * cell, p[1] * cell));
            assertEquals(color, drawn.getPixel(p[0] * cell + cell - 1, p[1] * cell + cell - 1));
        }
        Bitmap gray = ColorBimtapUtils.toGrayBitmap(src, false);
        // Cell (7,3) comes from rgb(89, 76, 30) and must come out with equal channels.
        int g = gray.getPixel(7 * cell, 3 * cell);
        assertTrue(Color.red(g) == Color.green(g) && Color.green(g) == Color.blue(g));
        assertNull(ColorBimtapUtils.toColorBitmap(null, false));
    }

    @Test
    public void aPhotoKeepsAtMostTheUploadColourCount() {
        Bitmap photo = picture(40, 40);
        // The preview of a 40x40 picture must keep more than PHOTO_COLORS of its 1600 colours, so
        // any reduction below comes from toPixelBitmap with true.
        assertTrue(cellColors(ColorBimtapUtils.toPreviewBitmap(photo, false), 40, 40).size() > ColorBimtapUtils.PHOTO_COLORS);
        Set<Integer> reduced = cellColors(ColorBimtapUtils.toPixelBitmap(photo, true), 40, 40);
        // More than one colour rules out a result that collapses to a single colour.
        assertTrue(reduced.size() > 1 && reduced.size() <= ColorBimtapUtils.PHOTO_COLORS);
    }
}
