/*
 * Binds the activity_practise_history layout: a LinearLayout root with a RecyclerView and a
 * TabLayout. inflate creates the tree and bind resolves both views by id in a fixed order. It
 * returns a binding when both resolve and otherwise throws a NullPointerException naming the first
 * one absent. The final public fields let the screen code reach the list and the tabs directly.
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

public final class ActivityPractiseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPractiseHistory;

  @NonNull
  public final TabLayout tlPractiseHistory;

  private ActivityPractiseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPractiseHistory, @NonNull TabLayout tlPractiseHistory) {
    this.rootView = rootView;
    this.rvPractiseHistory = rvPractiseHistory;
    this.tlPractiseHistory = tlPractiseHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root is not attached anywhere and takes no layout params from a
    // container; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout params. addView below runs only
    // for attachToParent, which must then come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_practise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view currently looked up. If both views are absent, the reported one is
    // rvPractiseHistory, since the list comes first.
    missingId: {
      id = R.id.rvPractiseHistory;
      RecyclerView rvPractiseHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPractiseHistory == null) {
        break missingId;
      }

      id = R.id.tlPractiseHistory;
      TabLayout tlPractiseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlPractiseHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityPractiseHistoryBinding((LinearLayout) rootView, rvPractiseHistory,
          tlPractiseHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
