/*
 * Holds the views of the fragment_tab_study layout: the title bar RelativeLayout, the list
 * RecyclerView and the title TextView, together with the LinearLayout root. Both inflate overloads
 * build the view tree from the layout and pass its root to bind, which is also the entry point for
 * a view that was already inflated. bind resolves every view by id before building the holder, so
 * callers get either a complete binding or an exception naming the first absent id.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class FragmentTabStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTabStudyTitle;

  @NonNull
  public final RecyclerView rvTabStudy;

  @NonNull
  public final TextView tvTabStudyTitle;

  private FragmentTabStudyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTabStudyTitle, @NonNull RecyclerView rvTabStudy,
      @NonNull TextView tvTabStudyTitle) {
    this.rootView = rootView;
    this.rlTabStudyTitle = rlTabStudyTitle;
    this.rvTabStudy = rvTabStudy;
    this.tvTabStudyTitle = tvTabStudyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so XML layout params on the root are ignored until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that only the explicit addView below attaches the view. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tab_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed. Views
    // are checked in a fixed order: title bar, list, then title text; the first one missing stops
    // the search.
    missingId: {
      id = R.id.rlTabStudyTitle;
      RelativeLayout rlTabStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTabStudyTitle == null) {
        break missingId;
      }

      id = R.id.rvTabStudy;
      RecyclerView rvTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvTabStudy == null) {
        break missingId;
      }

      id = R.id.tvTabStudyTitle;
      TextView tvTabStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabStudyTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTabStudyBinding((LinearLayout) rootView, rlTabStudyTitle, rvTabStudy,
          tvTabStudyTitle);
    }
    // The failed id is turned into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
