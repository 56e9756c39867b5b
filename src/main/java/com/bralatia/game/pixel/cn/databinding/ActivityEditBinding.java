/*
 * Gives the editing screen typed references to the views of R.layout.activity_edit, so it needs no
 * findViewById calls of its own. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by ID, checks it against its declared type and hands
 * all of them to the private constructor in a single call. If any required view is absent, bind
 * throws instead of returning a partly filled binding, so any instance that exists has every field
 * non-null. The references never change once set.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.DrawerView;
import com.bralatia.game.pixel.cn.views.EditGuideViewGroup;
import com.bralatia.game.pixel.cn.views.EditPixelViews;
import com.bralatia.game.pixel.cn.views.PaletteView;

/**
 * The constructor is private, so bind, directly or through inflate, is the only way to get an
 * instance.
 */
public final class ActivityEditBinding implements ViewBinding {
    /**
     * Top-level view of the layout: the same object that was passed to bind, narrowed to
     * ConstraintLayout. It is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final DrawerView dvPalette;

    @NonNull
    public final FrameLayout flBanner;

    /**
     * Declared as the custom EditPixelViews rather than View, so the assignment in bind throws
     * ClassCastException if the view with ID game_top_v is some other class.
     */
    @NonNull
    public final EditPixelViews gameTopV;

    @NonNull
    public final HorizontalScrollView hscroll;

    /**
     * The bomb, brush, bucket, eraser and paint fields come in sets of four that share a name
     * stem: an rl* RelativeLayout plus iv*, iv*Arrow and iv*Bg images. The palette set has no
     * arrow image.
     */
    @NonNull
    public final ImageView ivBomb;

    @NonNull
    public final ImageView ivBombArrow;

    @NonNull
    public final ImageView ivBombBg;

    @NonNull
    public final ImageView ivBrush;

    @NonNull
    public final ImageView ivBrushArrow;

    @NonNull
    public final ImageView ivBrushBg;

    @NonNull
    public final ImageView ivBucket;

    @NonNull
    public final ImageView ivBucketArrow;

    @NonNull
    public final ImageView ivBucketBg;

    @NonNull
    public final ImageView ivEditBack;

    @NonNull
    public final ImageView ivEditSave;

    @NonNull
    public final ImageView ivEraser;

    @NonNull
    public final ImageView ivEraserArrow;

    @NonNull
    public final ImageView ivEraserBg;

    @NonNull
    public final ImageView ivGuideLight;

    @NonNull
    public final ImageView ivPaint;

    @NonNull
    public final ImageView ivPaintArrow;

    @NonNull
    public final ImageView ivPaintBg;

    @NonNull
    public final ImageView ivPalette;

    @NonNull
    public final ImageView ivPaletteBg;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final ImageView ivResetAll;

    @NonNull
    public final LinearLayout lineColorSelect;

    @NonNull
    public final LinearLayout llTools;

    @NonNull
    public final PaletteView pvPalette;

    @NonNull
    public final RelativeLayout rlBomb;

    @NonNull
    public final RelativeLayout rlBrush;

    @NonNull
    public final RelativeLayout rlBucket;

    /**
     * Despite the rl prefix, this field is an EditGuideViewGroup, not a RelativeLayout, and that
     * declared type is what bind's assignment checks.
     */
    @NonNull
    public final EditGuideViewGroup rlEditGuide;

    @NonNull
    public final RelativeLayout rlEraser;

    @NonNull
    public final RelativeLayout rlPaint;

    @NonNull
    public final RelativeLayout rlPalette;

    /**
     * This is the only PercentRelativeLayout here; the other rl* containers are plain
     * RelativeLayouts.
     */
    @NonNull
    public final PercentRelativeLayout rlPaletteContainer;

    @NonNull
    public final RelativeLayout rlPaletteFrame;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    /**
     * Only stores the references and does no lookups or null checks itself, relying on bind to
     * have verified each argument first. Many neighbouring parameters share a type, such as the
     * long run of ImageViews, so a swapped argument in bind's call would still compile; the order
     * there must match this list exactly.
     */
    private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
            @NonNull DrawerView dvPalette, @NonNull FrameLayout flBanner,
            @NonNull EditPixelViews gameTopV, @NonNull HorizontalScrollView hscroll,
            @NonNull ImageView ivBomb, @NonNull ImageView ivBombArrow, @NonNull ImageView ivBombBg,
            @NonNull ImageView ivBrush, @NonNull ImageView ivBrushArrow,
            @NonNull ImageView ivBrushBg, @NonNull ImageView ivBucket,
            @NonNull ImageView ivBucketArrow, @NonNull ImageView ivBucketBg,
            @NonNull ImageView ivEditBack, @NonNull ImageView ivEditSave, @NonNull ImageView ivEraser,
            @NonNull ImageView ivEraserArrow, @NonNull ImageView ivEraserBg,
            @NonNull ImageView ivGuideLight, @NonNull ImageView ivPaint,
            @NonNull ImageView ivPaintArrow, @NonNull ImageView ivPaintBg,
            @NonNull ImageView ivPalette, @NonNull ImageView ivPaletteBg, @NonNull ImageView ivReset,
            @NonNull ImageView ivResetAll, @NonNull LinearLayout lineColorSelect,
            @NonNull LinearLayout llTools, @NonNull PaletteView pvPalette, @NonNull RelativeLayout rlBomb,
            @NonNull RelativeLayout rlBrush, @NonNull RelativeLayout rlBucket,
            @NonNull EditGuideViewGroup rlEditGuide, @NonNull RelativeLayout rlEraser,
            @NonNull RelativeLayout rlPaint, @NonNull RelativeLayout rlPalette,
            @NonNull PercentRelativeLayout rlPaletteContainer, @NonNull RelativeLayout rlPaletteFrame,
            @NonNull View vLine, @NonNull View vLineBottom, @NonNull View vLineTop) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.dvPalette = dvPalette;
        this.flBanner = flBanner;
        this.gameTopV = gameTopV;
        this.hscroll = hscroll;
        this.ivBomb = ivBomb;
        this.ivBombArrow = ivBombArrow;
        this.ivBombBg = ivBombBg;
        this.ivBrush = ivBrush;
        this.ivBrushArrow = ivBrushArrow;
        this.ivBrushBg = ivBrushBg;
        this.ivBucket = ivBucket;
        this.ivBucketArrow = ivBucketArrow;
        this.ivBucketBg = ivBucketBg;
        this.ivEditBack = ivEditBack;
        this.ivEditSave = ivEditSave;
        this.ivEraser = ivEraser;
        this.ivEraserArrow = ivEraserArrow;
        this.ivEraserBg = ivEraserBg;
        this.ivGuideLight = ivGuideLight;
        this.ivPaint = ivPaint;
        this.ivPaintArrow = ivPaintArrow;
        this.ivPaintBg = ivPaintBg;
        this.ivPalette = ivPalette;
        this.ivPaletteBg = ivPaletteBg;
        this.ivReset = ivReset;
        this.ivResetAll = ivResetAll;
        this.lineColorSelect = lineColorSelect;
        this.llTools = llTools;
        this.pvPalette = pvPalette;
        this.rlBomb = rlBomb;
        this.rlBrush = rlBrush;
        this.rlBucket = rlBucket;
        this.rlEditGuide = rlEditGuide;
        this.rlEraser = rlEraser;
        this.rlPaint = rlPaint;
        this.rlPalette = rlPalette;
        this.rlPaletteContainer = rlPaletteContainer;
        this.rlPaletteFrame = rlPaletteFrame;
        this.vLine = vLine;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
    }

    /**
     * Returns the ConstraintLayout given to bind. This is the view to place in a window or parent
     * when the binding was not attached during inflation.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the layout is inflated with no parent and left
     * unattached, so the caller must put getRoot() into the view hierarchy itself.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater create layout params for
        // the root that suit parent, without adding it. Attaching separately below matters because
        // inflate with attachToRoot true would return parent instead of the inflated view, and
        // bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the 42 required IDs in a fixed order, stopping at the first that cannot be found. The
     * order is alphabetical by ID name, from bottom_view to v_line_top, so when several views are
     * missing only the first in that order is reported. For example, if both iv_bomb and
     * v_line_top were absent, the exception names iv_bomb.
     */
    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        int id;
        // The only normal way out of this block is the return at its end, so the statements after
        // the block run only after a break, that is, only when a view was missing.
        missingId: {
            // id is assigned before each lookup so that a break leaves it holding exactly the ID
            // that failed, which the message after the block then names.
            id = R.id.bottom_view;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when nothing matches. If rootView is not a ViewGroup, nothing can
            // match, so the first ID, bottom_view, is the one reported.
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.dv_palette;
            // The lookup result is generic, so its type is checked at this assignment. A view with
            // this ID that is not a DrawerView causes ClassCastException, not the missing-view
            // exception.
            DrawerView dvPalette = ViewBindings.findChildViewById(rootView, id);
            if (dvPalette == null) {
                break missingId;
            }

            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.game_top_v;
            EditPixelViews gameTopV = ViewBindings.findChildViewById(rootView, id);
            if (gameTopV == null) {
                break missingId;
            }

            id = R.id.hscroll;
            HorizontalScrollView hscroll = ViewBindings.findChildViewById(rootView, id);
            if (hscroll == null) {
                break missingId;
            }

            id = R.id.iv_bomb;
            ImageView ivBomb = ViewBindings.findChildViewById(rootView, id);
            if (ivBomb == null) {
                break missingId;
            }

            id = R.id.iv_bomb_arrow;
            ImageView ivBombArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBombArrow == null) {
                break missingId;
            }

            id = R.id.iv_bomb_bg;
            ImageView ivBombBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBombBg == null) {
                break missingId;
            }

            id = R.id.iv_brush;
            ImageView ivBrush = ViewBindings.findChildViewById(rootView, id);
            if (ivBrush == null) {
                break missingId;
            }

            id = R.id.iv_brush_arrow;
            ImageView ivBrushArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBrushArrow == null) {
                break missingId;
            }

            id = R.id.iv_brush_bg;
            ImageView ivBrushBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBrushBg == null) {
                break missingId;
            }

            id = R.id.iv_bucket;
            ImageView ivBucket = ViewBindings.findChildViewById(rootView, id);
            if (ivBucket == null) {
                break missingId;
            }

            id = R.id.iv_bucket_arrow;
            ImageView ivBucketArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBucketArrow == null) {
                break missingId;
            }

            id = R.id.iv_bucket_bg;
            ImageView ivBucketBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBucketBg == null) {
                break missingId;
            }

            id = R.id.iv_edit_back;
            ImageView ivEditBack = ViewBindings.findChildViewById(rootView, id);
            if (ivEditBack == null) {
                break missingId;
            }

            id = R.id.iv_edit_save;
            ImageView ivEditSave = ViewBindings.findChildViewById(rootView, id);
            if (ivEditSave == null) {
                break missingId;
            }

            id = R.id.iv_eraser;
            ImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
            if (ivEraser == null) {
                break missingId;
            }

            id = R.id.iv_eraser_arrow;
            ImageView ivEraserArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivEraserArrow == null) {
                break missingId;
            }

            id = R.id.iv_eraser_bg;
            ImageView ivEraserBg = ViewBindings.findChildViewById(rootView, id);
            if (ivEraserBg == null) {
                break missingId;
            }

            id = R.id.iv_guide_light;
            ImageView ivGuideLight = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideLight == null) {
                break missingId;
            }

            id = R.id.iv_paint;
            ImageView ivPaint = ViewBindings.findChildViewById(rootView, id);
            if (ivPaint == null) {
                break missingId;
            }

            id = R.id.iv_paint_arrow;
            ImageView ivPaintArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPaintArrow == null) {
                break missingId;
            }

            id = R.id.iv_paint_bg;
            ImageView ivPaintBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPaintBg == null) {
                break missingId;
            }

            id = R.id.iv_palette;
            ImageView ivPalette = ViewBindings.findChildViewById(rootView, id);
            if (ivPalette == null) {
                break missingId;
            }

            id = R.id.iv_palette_bg;
            ImageView ivPaletteBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPaletteBg == null) {
                break missingId;
            }

            id = R.id.iv_reset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.iv_reset_all;
            ImageView ivResetAll = ViewBindings.findChildViewById(rootView, id);
            if (ivResetAll == null) {
                break missingId;
            }

            id = R.id.line_color_select;
            LinearLayout lineColorSelect = ViewBindings.findChildViewById(rootView, id);
            if (lineColorSelect == null) {
                break missingId;
            }

            id = R.id.ll_tools;
            LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
            if (llTools == null) {
                break missingId;
            }

            id = R.id.pv_palette;
            // As with the other custom view types, a pv_palette view that is not a PaletteView
            // fails here with ClassCastException.
            PaletteView pvPalette = ViewBindings.findChildViewById(rootView, id);
            if (pvPalette == null) {
                break missingId;
            }

            id = R.id.rl_bomb;
            RelativeLayout rlBomb = ViewBindings.findChildViewById(rootView, id);
            if (rlBomb == null) {
                break missingId;
            }

            id = R.id.rl_brush;
            RelativeLayout rlBrush = ViewBindings.findChildViewById(rootView, id);
            if (rlBrush == null) {
                break missingId;
            }

            id = R.id.rl_bucket;
            RelativeLayout rlBucket = ViewBindings.findChildViewById(rootView, id);
            if (rlBucket == null) {
                break missingId;
            }

            id = R.id.rl_edit_guide;
            EditGuideViewGroup rlEditGuide = ViewBindings.findChildViewById(rootView, id);
            if (rlEditGuide == null) {
                break missingId;
            }

            id = R.id.rl_eraser;
            RelativeLayout rlEraser = ViewBindings.findChildViewById(rootView, id);
            if (rlEraser == null) {
                break missingId;
            }

            id = R.id.rl_paint;
            RelativeLayout rlPaint = ViewBindings.findChildViewById(rootView, id);
            if (rlPaint == null) {
                break missingId;
            }

            id = R.id.rl_palette;
            RelativeLayout rlPalette = ViewBindings.findChildViewById(rootView, id);
            if (rlPalette == null) {
                break missingId;
            }

            id = R.id.rl_palette_container;
            PercentRelativeLayout rlPaletteContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPaletteContainer == null) {
                break missingId;
            }

            id = R.id.rl_palette_frame;
            RelativeLayout rlPaletteFrame = ViewBindings.findChildViewById(rootView, id);
            if (rlPaletteFrame == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line_bottom;
            View vLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottom == null) {
                break missingId;
            }

            id = R.id.v_line_top;
            View vLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineTop == null) {
                break missingId;
            }

            // Reached only when all 42 lookups returned non-null. The cast requires the layout's
            // root element to be a ConstraintLayout; any other root type throws ClassCastException
            // here, after all of the children were already found.
            return new ActivityEditBinding((ConstraintLayout) rootView, bottomView, dvPalette,
                    flBanner, gameTopV, hscroll, ivBomb, ivBombArrow, ivBombBg, ivBrush,
                    ivBrushArrow, ivBrushBg, ivBucket, ivBucketArrow, ivBucketBg, ivEditBack,
                    ivEditSave, ivEraser, ivEraserArrow, ivEraserBg, ivGuideLight, ivPaint,
                    ivPaintArrow, ivPaintBg, ivPalette, ivPaletteBg, ivReset, ivResetAll,
                    lineColorSelect, llTools, pvPalette, rlBomb, rlBrush, rlBucket, rlEditGuide,
                    rlEraser, rlPaint, rlPalette, rlPaletteContainer, rlPaletteFrame, vLine,
                    vLineBottom, vLineTop);
        }
        // Turns the numeric ID into a readable name in the form "package:type/entry". For example,
        // a missing fl_banner is reported as "Missing required view with ID:
        // com.bralatia.game.pixel.cn:id/fl_banner".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException. It therefore reaches the
        // caller of bind, or of either inflate overload, with no declared exception in any
        // signature.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
