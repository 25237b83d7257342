/*
 * Binds the activity_my_collection layout, whose LinearLayout root holds one RecyclerView. inflate
 * builds the tree and bind fetches the list by id, returning a binding or throwing a
 * NullPointerException that names the id when the list is absent.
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

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyCollection;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyCollection) {
    this.rootView = rootView;
    this.rvMyCollection = rvMyCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means rvMyCollection was not found under rootView.
    // The code after the block turns that id into its resource name for the message.
    missingId: {
      id = R.id.rvMyCollection;
      RecyclerView rvMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCollection == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, rvMyCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
