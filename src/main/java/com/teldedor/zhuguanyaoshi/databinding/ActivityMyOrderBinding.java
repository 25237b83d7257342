/*
 * Binds the activity_my_order layout: a LinearLayout root holding a RecyclerView and a TabLayout.
 * Either inflate overload creates the tree and delegates to bind. bind finds the list and then the
 * tabs, and returns a binding only when both exist. Otherwise it throws a NullPointerException
 * with the first missing id's resource name.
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

import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyOrder;

  @NonNull
  public final TabLayout tlMyOrder;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyOrder,
      @NonNull TabLayout tlMyOrder) {
    this.rootView = rootView;
    this.rvMyOrder = rvMyOrder;
    this.tlMyOrder = tlMyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list is checked before the tabs. If only tlMyOrder is missing, id ends as R.id.tlMyOrder
    // and that name appears in the message.
    missingId: {
      id = R.id.rvMyOrder;
      RecyclerView rvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrder == null) {
        break missingId;
      }

      id = R.id.tlMyOrder;
      TabLayout tlMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tlMyOrder == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityMyOrderBinding((LinearLayout) rootView, rvMyOrder, tlMyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
