/*
 * Binds the toast layout: a ConstraintLayout root plus the TextView with id tv_toast_message. bind
 * looks up only that TextView, because the root itself serves as layoutToast. It throws, naming
 * the id, if the TextView is absent.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final TextView tvToastMessage;

  private LayoutToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutToast, @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.layoutToast = layoutToast;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The optional addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // layoutToast is the root under a second name, so both fields point at one view. A root that
    // is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout layoutToast = (ConstraintLayout) rootView;

    // The search starts below the root, so the message view must be nested inside it.
    TextView tvToastMessage = ViewBindings.findChildViewById(rootView, R.id.tv_toast_message);
    if (tvToastMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_toast_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Every reference is resolved by this point, so the binding is complete.
    return new LayoutToastBinding((ConstraintLayout) rootView, layoutToast, tvToastMessage);
  }
}
