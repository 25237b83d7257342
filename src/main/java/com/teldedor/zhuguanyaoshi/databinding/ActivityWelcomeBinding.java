/*
 * Binds the activity_welcome layout, whose root is a RelativeLayout rather than a LinearLayout, to
 * typed references for a skip TextView and a startTrip SuperButton. inflate creates the view tree
 * and passes it to bind, which resolves both children and throws if either is missing.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The field is typed as RelativeLayout because bind casts the root to that class, and getRoot
   * narrows the ViewBinding return type to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final SuperButton startTrip;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView skip,
      @NonNull SuperButton startTrip) {
    this.rootView = rootView;
    this.skip = skip;
    this.startTrip = startTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // skip is checked before startTrip, so if both are absent the exception names skip.
    missingId: {
      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.startTrip;
      SuperButton startTrip = ViewBindings.findChildViewById(rootView, id);
      if (startTrip == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException instead of the
      // missing-view NullPointerException below.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, skip, startTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
