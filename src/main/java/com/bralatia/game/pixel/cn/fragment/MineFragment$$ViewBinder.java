/*
 * Wires a MineFragment to its inflated layout. bind looks up each view by resource id, stores
 * sixteen of them in the fragment's fields, and attaches click listeners to seven views; every
 * listener forwards to the one target.onClick(View), which switches on the view id. unbind clears
 * those same sixteen fields so the fragment stops referencing the old views. bind must run before
 * any fragment code touches the fields, which is why MineFragment.onCreateView calls
 * ButterKnife.bind right after inflating and before initViews.
 */
package com.bralatia.game.pixel.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatia.game.pixel.cn.R;

/**
 * The fields are assigned directly from this class, so the fragment must declare them with at
 * least package access.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast into its field or given a listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredView reports an error that includes the quoted description when the id is
    // absent, so a layout missing any of these ids fails at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ap_header, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.ap_header, "field 'mAppBarLayout'");
    // vTitle is declared as a plain View, so the found view is stored without a castView check.
    view = finder.findRequiredView(source, R.id.cl_title, "field 'vTitle'");
    target.vTitle = view;
    view = finder.findRequiredView(source, R.id.cl_header, "field 'clHeader'");
    target.clHeader = finder.castView(view, R.id.cl_header, "field 'clHeader'");
    view = finder.findRequiredView(source, R.id.vp_fragment, "field 'mVpFragment'");
    target.mVpFragment = finder.castView(view, R.id.vp_fragment, "field 'mVpFragment'");
    view = finder.findRequiredView(source, R.id.mi_indicator, "field 'mMiIndicator'");
    target.mMiIndicator = finder.castView(view, R.id.mi_indicator, "field 'mMiIndicator'");
    view = finder.findRequiredView(source, R.id.title_diamond, "field 'mTitleDiamond'");
    target.mTitleDiamond = finder.castView(view, R.id.title_diamond, "field 'mTitleDiamond'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'mTvUserId'");
    target.mTvUserId = finder.castView(view, R.id.tv_user_id, "field 'mTvUserId'");
    view = finder.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    target.mIvUserPhoto = finder.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'");
    // The description names both the field and onClick because this view is stored and also gets a
    // listener; the listener goes on the same view object that was just cast.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so one double
    // tap produces a single doClick, which simply forwards to the fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.iv_red_dot_diamond, "field 'ivRedDotDiamond'");
    target.ivRedDotDiamond = finder.castView(view, R.id.iv_red_dot_diamond, "field 'ivRedDotDiamond'");
    view = finder.findRequiredView(source, R.id.tv_following, "field 'tvFollowing' and method 'onClick'");
    target.tvFollowing = finder.castView(view, R.id.tv_following, "field 'tvFollowing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_followers, "field 'tvFollowers' and method 'onClick'");
    target.tvFollowers = finder.castView(view, R.id.tv_followers, "field 'tvFollowers'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // iv_setting, cl_diamond and iv_task have no field in the fragment, only a click listener, so
    // nothing is cast or stored and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.cl_diamond, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_task, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Nulls exactly the sixteen fields bind assigned; the click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mAppBarLayout = null;
    target.vTitle = null;
    target.clHeader = null;
    target.mVpFragment = null;
    target.mMiIndicator = null;
    target.mTitleDiamond = null;
    target.mTvUserName = null;
    target.mTvUserId = null;
    target.mIvUserPhoto = null;
    target.tvLogin = null;
    target.ivRedDot = null;
    target.ivRedDotDiamond = null;
    target.tvFollowing = null;
    target.tvFollowers = null;
    target.ivShare = null;
  }
}
