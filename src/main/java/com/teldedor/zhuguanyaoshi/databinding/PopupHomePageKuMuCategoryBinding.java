/*
 * Binds the popup category layout: a LinearLayout root that doubles as llHomeKeMuPopup, plus one
 * RecyclerView and two TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * three children by id in a fixed order. It returns a complete binding, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class PopupHomePageKuMuCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHomeKeMuPopup;

  @NonNull
  public final RecyclerView rvHomeKeMuPopup;

  @NonNull
  public final TextView tvKeMuPopupMore;

  @NonNull
  public final TextView tvKeMuPopupSwitch;

  private PopupHomePageKuMuCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHomeKeMuPopup, @NonNull RecyclerView rvHomeKeMuPopup,
      @NonNull TextView tvKeMuPopupMore, @NonNull TextView tvKeMuPopupSwitch) {
    this.rootView = rootView;
    this.llHomeKeMuPopup = llHomeKeMuPopup;
    this.rvHomeKeMuPopup = rvHomeKeMuPopup;
    this.tvKeMuPopupMore = tvKeMuPopupMore;
    this.tvKeMuPopupSwitch = tvKeMuPopupSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomePageKuMuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomePageKuMuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. A true attachToParent is handled by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_home_page_ku_mu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomePageKuMuCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Labelled block: any failed lookup breaks out with id holding that view's id and never
    // reaches the return.
    missingId: {
      // This cast cannot trigger the break. A root of the wrong type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llHomeKeMuPopup = (LinearLayout) rootView;

      // The order matters for the error message. If several views are missing, rvHomeKeMuPopup is
      // checked first and reported first, then tvKeMuPopupMore, then tvKeMuPopupSwitch.
      id = R.id.rvHomeKeMuPopup;
      RecyclerView rvHomeKeMuPopup = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeKeMuPopup == null) {
        break missingId;
      }

      id = R.id.tvKeMuPopupMore;
      TextView tvKeMuPopupMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMuPopupMore == null) {
        break missingId;
      }

      id = R.id.tvKeMuPopupSwitch;
      TextView tvKeMuPopupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvKeMuPopupSwitch == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as llHomeKeMuPopup, both the same object.
      return new PopupHomePageKuMuCategoryBinding((LinearLayout) rootView, llHomeKeMuPopup,
          rvHomeKeMuPopup, tvKeMuPopupMore, tvKeMuPopupSwitch);
    }
    // Converts the saved id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
