/*
 * Connects UserHomeActivity's annotated fields and its click handler to the inflated layout. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it on the
 * target. It then attaches debouncing click listeners that all forward to the target's single
 * onClick. unbind only nulls the stored fields, so the target no longer holds those views; the
 * listeners stay on the views. bind must run after the layout exists, because every lookup is
 * required.
 */
package com.bralatia.game.pixel.cn.activity;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;
import com.bralatia.game.pixel.cn.views.FontTextView;
import com.bralatia.game.cn.views.ShowImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserHomeActivity$$ViewBinder<T extends UserHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is the description used in the failure message when a view
   * is absent or has the wrong type. A layout missing any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_fragment, "field 'mVpFragment'");
    target.mVpFragment = finder.castView(view, R.id.vp_fragment, "field 'mVpFragment'");
    view = finder.findRequiredView(source, R.id.mi_indicator, "field 'mMiIndicator'");
    target.mMiIndicator = finder.castView(view, R.id.mi_indicator, "field 'mMiIndicator'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvUserId'");
    target.mTvUserId = finder.castView(view, R.id.tv_user_id, "field 'mTvUserId'");
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    target.mIvUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_following, "field 'tvFollowing'");
    target.tvFollowing = finder.castView(view, R.id.tv_following, "field 'tvFollowing'");
    view = finder.findRequiredView(source, R.id.tv_followers, "field 'tvFollowers'");
    target.tvFollowers = finder.castView(view, R.id.tv_followers, "field 'tvFollowers'");
    // btn_follow is both a field and a click target. The same view is stored on the target and
    // then given a listener, so the listener has to be attached before the view variable is reused
    // for the next id.
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Every listener here
    // calls the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_following, "field 'btnFollowing' and method 'onClick'");
    target.btnFollowing = finder.castView(view, R.id.btn_following, "field 'btnFollowing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_title, "field 'vTitle'");
    // cl_title needs no cast because its field is declared as a plain View.
    target.vTitle = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ap_header, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.ap_header, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.cl_header, "field 'clHeader'");
    target.clHeader = finder.castView(view, R.id.cl_header, "field 'clHeader'");
    view = finder.findRequiredView(source, R.id.rl_preview_color, "field 'rlPreviewColor'");
    target.rlPreviewColor = finder.castView(view, R.id.rl_preview_color, "field 'rlPreviewColor'");
    view = finder.findRequiredView(source, R.id.iv_preview_color, "field 'ivPreviewColor'");
    target.ivPreviewColor = finder.castView(view, R.id.iv_preview_color, "field 'ivPreviewColor'");
    // iv_back, iv_back_title and iv_share only get listeners and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the same fifteen fields that bind assigned. It does not remove the click listeners or
   * change the views themselves.
   */
  @Override public void unbind(T target) {
    target.mVpFragment = null;
    target.mMiIndicator = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mIvUserPhoto = null;
    target.tvFollowing = null;
    target.tvFollowers = null;
    target.btnFollow = null;
    target.btnFollowing = null;
    target.vTitle = null;
    target.tvTitle = null;
    target.mAppBarLayout = null;
    target.clHeader = null;
    target.rlPreviewColor = null;
    target.ivPreviewColor = null;
  }
}
