/*
 * Binds the activity_my_courses layout: a LinearLayout root with an included no-data section and a
 * RecyclerView. bind resolves the include first and wraps it in its own binding, then finds the
 * list. Any absent id stops bind with a NullPointerException naming it. Screen code can then show
 * either the list or the no-data section through the two fields.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class ActivityMyCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvMyCourses;

  private ActivityMyCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNoDataBinding includeNoData, @NonNull RecyclerView rvMyCourses) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvMyCourses = rvMyCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params but never attaches during the inflate call;
    // addView below does that, only when asked.
    View root = inflater.inflate(R.layout.activity_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The include is checked before the list, so if both are missing the message names
    // includeNoData.
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested binding is built before rvMyCourses is looked up. Any exception from it
      // propagates directly and bypasses the missing-id message.
      IncludeNoDataBinding binding_includeNoData = IncludeNoDataBinding.bind(includeNoData);

      id = R.id.rvMyCourses;
      RecyclerView rvMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCourses == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityMyCoursesBinding((LinearLayout) rootView, binding_includeNoData,
          rvMyCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
