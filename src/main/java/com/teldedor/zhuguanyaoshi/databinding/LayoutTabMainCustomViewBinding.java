/*
 * Binds the custom tab view layout: a ConstraintLayout root with an ImageView and a TextView.
 * inflate creates the tree and always hands it to bind. bind finds both children by id and returns
 * a binding only when both exist. Otherwise it throws a NullPointerException naming the first id
 * it failed to find. Each field is final and is set once in the private constructor.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class LayoutTabMainCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabMainCustomView;

  @NonNull
  public final TextView tvTabMainCustomView;

  private LayoutTabMainCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabMainCustomView, @NonNull TextView tvTabMainCustomView) {
    this.rootView = rootView;
    this.ivTabMainCustomView = ivTabMainCustomView;
    this.tvTabMainCustomView = tvTabMainCustomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabMainCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabMainCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, addView below attaches the
    // view, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_tab_main_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabMainCustomViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // On a miss, break skips the return and leaves id holding the failed lookup's id. The image
    // view is checked first, so if both views are missing, the image view's id is the one
    // reported.
    missingId: {
      id = R.id.iv_tabMainCustomView;
      ImageView ivTabMainCustomView = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMainCustomView == null) {
        break missingId;
      }

      id = R.id.tv_tabMainCustomView;
      TextView tvTabMainCustomView = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMainCustomView == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout. It runs only after both lookups pass,
      // so any other root type fails here with ClassCastException.
      return new LayoutTabMainCustomViewBinding((ConstraintLayout) rootView, ivTabMainCustomView,
          tvTabMainCustomView);
    }
    // Resolves the id saved before the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
