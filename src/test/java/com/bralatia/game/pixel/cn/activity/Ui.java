/*
 * Provides helpers for the template-screen tests. until polls a check while idling the main
 * looper. items and cell convert between adapter positions and IRecyclerView rows: items subtracts
 * three rows from the count, and cell adds two to the position.
 */
package com.bralatia.game.pixel.cn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;

/**
 * Test helpers for the template screens: server answers arrive on the main looper, and an
 * IRecyclerView shows its adapter's items after two top rows (refresh header, header views).
 */
class Ui {

    /** Runs the main looper until the check holds, 10 s at most. */
    static void until(Callable<Boolean> check) throws Exception {
        // The check runs before each idle, so a check that already holds returns at once. Idling
        // and then sleeping 10 ms gives reply threads time to post their results.
        for (int i = 0; i < 1000 && !check.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(check.call());
    }

    /** The adapter's item count (the list's rows less the two top rows and the footer). */
    static int items(RecyclerView list) {
        // For example, a list that shows 6 works reports 9 rows, and 9 minus 3 gives 6.
        return list.getAdapter().getItemCount() - 3;
    }

    /** The laid-out view of the adapter's item at position. */
    static View cell(RecyclerView list, int position) {
        // Measuring and laying the list out at a fixed 1080x1920 makes the RecyclerView create
        // holders for the rows on screen; without a layout, findViewHolderForAdapterPosition would
        // find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 maps to row 2, just past the two top rows. A position whose row is not laid
        // out gives a null holder, and reading itemView then throws.
        return list.findViewHolderForAdapterPosition(position + 2).itemView;
    }
}
