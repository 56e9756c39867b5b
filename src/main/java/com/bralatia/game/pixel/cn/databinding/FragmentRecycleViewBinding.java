/*
 * Turns an inflated fragment_recycle_view layout, whose root is a FrameLayout, into an object
 * holding one nested binding for each of its four included sub-layouts. The inflate overloads
 * create the view tree and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind finds each include by id in a fixed order and binds it through its own binding
 * class. It throws a NullPointerException naming the first id it cannot find. The object keeps
 * only the final references set by its private constructor.
 */
package com.bralatia.game.pixel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatia.game.pixel.cn.R;

public final class FragmentRecycleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoLoginBinding includeNoLogin;

  @NonNull
  public final IncludeNoNetworkBinding includeNoNetwork;

  @NonNull
  public final IncludeNoWorksBinding includeNoWorks;

  @NonNull
  public final IncludeRecycleViewBinding includeRecycleView;

  private FragmentRecycleViewBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoLoginBinding includeNoLogin, @NonNull IncludeNoNetworkBinding includeNoNetwork,
      @NonNull IncludeNoWorksBinding includeNoWorks, @NonNull IncludeRecycleViewBinding includeRecycleView) {
    this.rootView = rootView;
    this.includeNoLogin = includeNoLogin;
    this.includeNoNetwork = includeNoNetwork;
    this.includeNoWorks = includeNoWorks;
    this.includeRecycleView = includeRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters, while the attach
    // step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_recycle_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // Children are checked in the order written and the block is left at the first absent one, so
    // only that id is reported even when several are missing.
    missingId: {
      id = R.id.include_no_login;
      View includeNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeNoLogin == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside it throws from its own bind before
      // the later includes are looked up.
      IncludeNoLoginBinding binding_includeNoLogin = IncludeNoLoginBinding.bind(includeNoLogin);

      id = R.id.include_no_network;
      View includeNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (includeNoNetwork == null) {
        break missingId;
      }
      IncludeNoNetworkBinding binding_includeNoNetwork = IncludeNoNetworkBinding.bind(includeNoNetwork);

      id = R.id.include_no_works;
      View includeNoWorks = ViewBindings.findChildViewById(rootView, id);
      if (includeNoWorks == null) {
        break missingId;
      }
      IncludeNoWorksBinding binding_includeNoWorks = IncludeNoWorksBinding.bind(includeNoWorks);

      id = R.id.include_recycle_view;
      View includeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycleView == null) {
        break missingId;
      }
      IncludeRecycleViewBinding binding_includeRecycleView = IncludeRecycleViewBinding.bind(includeRecycleView);

      // The cast throws ClassCastException when the view given to bind is not a FrameLayout.
      return new FragmentRecycleViewBinding((FrameLayout) rootView, binding_includeNoLogin,
          binding_includeNoNetwork, binding_includeNoWorks, binding_includeRecycleView);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
