/*
 * Every public conversion goes through drawCells. drawCells reads the source pixels, cuts a photo
 * down to PHOTO_COLORS colours with reduceColors when asked, and turns the pixels grey when asked.
 * It then enlarges each pixel to a square of whole pixels, sized so the picture's longer side
 * comes close to DRAW_SIZE. The preview, colour and pixel variants make the same call; only
 * toGrayBitmap differs. reduceColors works in place on the array read from the source.
 */
package com.qualarel.game.pixel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's pixelation. The caller hands in a picture already scaled to its grid (one pixel a
 * cell); every pixel comes back as a square cell drawn without smoothing, so the cells stay sharp
 * when a view enlarges the picture. A photo (isPhoto, the upload preview) is first brought down
 * to PHOTO_COLORS colours. The source is never changed or returned (callers recycle it); a null
 * source gives null.
 */
public class ColorBimtapUtils {

    /** Colours a photo keeps: the colour count an upload starts with. */
    public static final int PHOTO_COLORS = 24;
    /** Side in pixels a drawn picture comes close to (a cell is a whole number of pixels). */
    public static final int DRAW_SIZE = 400;

    /** Called at start; every picture is drawn from its own pixels, so nothing is kept to set up. */
    public static void init() {
    }

    /** The upload preview. */
    public static Bitmap toPixelBitmap(Bitmap bitmap, boolean isPhoto) {
        return drawCells(bitmap, isPhoto, false);
    }

    public static Bitmap createPixelBitmap(Bitmap bitmap, boolean isPhoto) {
        return toPixelBitmap(bitmap, isPhoto);
    }

    /** A work in its colours, for a list cell. */
    public static Bitmap toPreviewBitmap(Bitmap bitmap, boolean isPhoto) {
        return drawCells(bitmap, isPhoto, false);
    }

    public static Bitmap processBitmap(Bitmap bitmap, boolean isPhoto) {
        return toPreviewBitmap(bitmap, isPhoto);
    }

    /** A finished work in its colours (share screen). */
    public static Bitmap toColorBitmap(Bitmap bitmap, boolean isPhoto) {
        return drawCells(bitmap, isPhoto, false);
    }

    /** A work not coloured yet: its cells in grey. */
    public static Bitmap toGrayBitmap(Bitmap bitmap, boolean isPhoto) {
        return drawCells(bitmap, isPhoto, true);
    }

    private static Bitmap drawCells(Bitmap src, boolean isPhoto, boolean gray) {
        // A recycled source also gives null, since its pixels can no longer be read.
        if (src == null || src.isRecycled()) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        if (isPhoto) {
            reduceColors(pixels, PHOTO_COLORS);
        }
        if (gray) {
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                // Uses the same luminance weights as PixelDataLoader and keeps each pixel's alpha;
                // pure green (0, 255, 0) gives 149.
                int l = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                pixels[i] = Color.argb(Color.alpha(c), l, l, l);
            }
        }
        // Cell side is DRAW_SIZE divided by the longer side, with a minimum of 1. A 40 by 30 grid
        // gives 10 and draws at 400 by 300; a 600-pixel side gives 1 and is drawn at its own size.
        int cell = Math.max(1, DRAW_SIZE / Math.max(w, h));
        int[] cells = new int[w * cell * h * cell];
        for (int i = 0; i < cells.length; i++) {
            // Maps each output index back to its source pixel: with output width 400 and cell 10,
            // index 405 is column 5, row 1, which both fall in source pixel (0, 0).
            int x = i % (w * cell) / cell;
            int y = i / (w * cell) / cell;
            cells[i] = pixels[y * w + x];
        }
        return Bitmap.createBitmap(cells, w * cell, h * cell, Bitmap.Config.ARGB_8888);
    }

    /**
     * Keeps the colours used most (counted in steps of 32 a channel) and moves every pixel to the
     * nearest of them; alpha stays.
     */
    static void reduceColors(int[] pixels, int colors) {
        final Map<Integer, Integer> counts = new HashMap<>();
        for (int c : pixels) {
            // Keeps the top three bits of each channel and sets the bit below them, so 200 becomes
            // 208, near the middle of the 192–223 step. Alpha is left out of the key.
            int key = c & 0xE0E0E0 | 0x101010;
            Integer n = counts.get(key);
            counts.put(key, n == null ? 1 : n + 1);
        }
        List<Integer> palette = new ArrayList<>(counts.keySet());
        Collections.sort(palette, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Most-used buckets come first; the sort is stable, so equal counts keep the map's
                // iteration order.
                return counts.get(b) - counts.get(a);
            }
        });
        // When there are fewer distinct buckets than colours, all of them are kept.
        palette = palette.subList(0, Math.min(colors, palette.size()));
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int best = 0;
            int bestDistance = Integer.MAX_VALUE;
            for (int p : palette) {
                int dr = Color.red(c) - Color.red(p);
                int dg = Color.green(c) - Color.green(p);
                int db = Color.blue(c) - Color.blue(p);
                // Squared RGB distance; only a strictly smaller distance replaces best, so ties go
                // to the earlier, more common colour.
                int d = dr * dr + dg * dg + db * db;
                if (d < bestDistance) {
                    bestDistance = d;
                    best = p;
                }
            }
            // Keeps the pixel's own alpha and takes its RGB from the palette key, which carries no
            // alpha bits.
            pixels[i] = c & 0xFF000000 | best;
        }
    }
}
