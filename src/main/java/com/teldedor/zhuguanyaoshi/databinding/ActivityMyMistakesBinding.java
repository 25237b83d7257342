/*
 * Binds the activity_my_mistakes layout, a LinearLayout root holding one RecyclerView. inflate
 * produces the tree and bind finds the list by id. If the list is absent, bind throws a
 * NullPointerException naming the id, so a returned binding always has rvMyMistakes set.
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

public final class ActivityMyMistakesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyMistakes;

  private ActivityMyMistakesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyMistakes) {
    this.rootView = rootView;
    this.rvMyMistakes = rvMyMistakes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMistakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMistakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching is done only
    // on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_mistakes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMistakesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so when the list is absent the code after the block reports
    // R.id.rvMyMistakes by its resource name.
    missingId: {
      id = R.id.rvMyMistakes;
      RecyclerView rvMyMistakes = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMistakes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityMyMistakesBinding((LinearLayout) rootView, rvMyMistakes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
