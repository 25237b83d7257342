/*
 * Binds the home exercises layout: inflate builds the view tree and always passes it to bind,
 * which finds four TextViews by id and keeps them in final fields so callers never look them up
 * again. bind either returns a binding with every view found or throws, so no field of a returned
 * binding is null. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class LayoutHomeExercisesBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot to whatever places this layout on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyAlreadyQuestionCount;

  @NonNull
  public final TextView tvMyRightPercent;

  @NonNull
  public final TextView tvMyRightQuestionCount;

  @NonNull
  public final TextView tvMyTotalQuestionCount;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private LayoutHomeExercisesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyAlreadyQuestionCount, @NonNull TextView tvMyRightPercent,
      @NonNull TextView tvMyRightQuestionCount, @NonNull TextView tvMyTotalQuestionCount) {
    this.rootView = rootView;
    this.tvMyAlreadyQuestionCount = tvMyAlreadyQuestionCount;
    this.tvMyRightPercent = tvMyRightPercent;
    this.tvMyRightQuestionCount = tvMyRightQuestionCount;
    this.tvMyTotalQuestionCount = tvMyTotalQuestionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params that suit it, but attach is
    // always false here. Attaching, when asked for, is done by addView below, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_home_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeExercisesBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to that view's id, which skips
    // the return. Lookups run in a fixed order, so if several views are missing, only the first
    // one reached is reported.
    missingId: {
      id = R.id.tvMyAlreadyQuestionCount;
      TextView tvMyAlreadyQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAlreadyQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvMyRightPercent;
      TextView tvMyRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightPercent == null) {
        break missingId;
      }

      id = R.id.tvMyRightQuestionCount;
      TextView tvMyRightQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvMyTotalQuestionCount;
      TextView tvMyTotalQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTotalQuestionCount == null) {
        break missingId;
      }

      return new LayoutHomeExercisesBinding((LinearLayout) rootView, tvMyAlreadyQuestionCount,
          tvMyRightPercent, tvMyRightQuestionCount, tvMyTotalQuestionCount);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
