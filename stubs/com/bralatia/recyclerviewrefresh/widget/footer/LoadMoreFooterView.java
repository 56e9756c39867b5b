// Stand-in for the refresh list library's load-more footer: a spinner and text while LOADING,
// nothing (no height) while GONE.
package com.bralatia.recyclerviewrefresh.widget.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING
    }

    private final View content;
    private Status status;

    public LoadMoreFooterView(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(pad, pad, pad, pad);
        row.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载…");
        text.setPadding(pad, 0, 0, 0);
        row.addView(text);
        content = row;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        content.setVisibility(status == Status.LOADING ? VISIBLE : View.GONE);
    }

    public Status getStatus() {
        return status;
    }

    /** True while no load is running. */
    public boolean canLoadMore() {
        return status == Status.GONE;
    }
}
