/*
 * A pull-to-refresh header that follows the RefreshTrigger callbacks, swapping between an arrow, a
 * spinner and a success icon with matching text. onStart records the threshold height; onMove then
 * compares the pull distance with it and turns the arrow up or down. arrowFlipped remembers which
 * way the arrow points, so each rotation plays once per threshold crossing rather than on every
 * move event. onRefresh shows the spinner, onComplete shows the success icon, and onReset hides
 * all three indicators.
 */
package com.qualarel.recyclerviewrefresh.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualarel.recyclerviewrefresh.R;
import com.qualarel.recyclerviewrefresh.RefreshTrigger;

public class ClassicRefreshHeaderView extends RelativeLayout implements RefreshTrigger {
    private TextView refreshText;
    private ImageView arrowView;
    private Animation rotateUpAnim;
    private Animation rotateDownAnim;
    private ProgressBar progressBar;
    /**
     * True while the arrow is turned up after the pull has passed headerHeight.
     */
    private boolean arrowFlipped = false;
    private ImageView successView;
    /**
     * Pull threshold taken from onStart; until onStart runs it is 0, so any positive pull counts
     * as past it.
     */
    private int headerHeight;

    public ClassicRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout straight into this RelativeLayout, so the findViewById calls below
        // find its children.
        inflate(context, R.layout.layout_irecyclerview_classic_refresh_header_view, this);
        refreshText = (TextView) findViewById(R.id.tvRefresh);
        arrowView = (ImageView) findViewById(R.id.ivArrow);
        successView = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        rotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onStart(boolean hasHeader, int scrollHeight, int pullDownY) {
        headerHeight = scrollHeight;
        // A determinate bar is what onRefresh later shows.
        progressBar.setIndeterminate(false);
    }

    @Override
    public void onMove(boolean hasHeader, boolean reachScrollHeight, int pullDownY) {
        // Indicators and text update only when hasHeader is false; otherwise a move leaves the
        // header as it is.
        if (!hasHeader) {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            // With headerHeight 150, a pull of 120 shows the swipe text, and a pull of 180 shows
            // the release text and turns the arrow up once.
            if (pullDownY <= headerHeight) {
                if (arrowFlipped) {
                    // Clearing first stops a half-finished rotation, so the new one starts
                    // cleanly.
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDownAnim);
                    arrowFlipped = false;
                }
                refreshText.setText(getContext().getResources().getString(R.string.refresh_header_swipe));
            } else {
                refreshText.setText(getContext().getResources().getString(R.string.refresh_header_release));
                if (!arrowFlipped) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnim);
                    arrowFlipped = true;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        successView.setVisibility(View.GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        refreshText.setText(getContext().getResources().getString(R.string.refresh_refreshing));
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        // Resetting the flag means the next pull starts from the down-arrow state without an extra
        // rotate-down.
        arrowFlipped = false;
        successView.setVisibility(View.VISIBLE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        refreshText.setText(getContext().getResources().getString(R.string.refresh_complete));
    }

    @Override
    public void onReset() {
        // onReset leaves the text as it was and only hides the indicators and resets the arrow
        // state.
        arrowFlipped = false;
        successView.setVisibility(View.GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

}
