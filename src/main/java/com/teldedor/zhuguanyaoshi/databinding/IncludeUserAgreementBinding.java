/*
 * Binds the include_user_agreement layout, a LinearLayout holding a CheckBox and a TextView, so
 * callers reach both through typed fields. inflate builds the tree and calls bind, which finds
 * both children by id and will not build a binding if either is missing.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class IncludeUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  private IncludeUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbUserAgreement, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.cbUserAgreement = cbUserAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is attached by hand after inflation so the method always has the inflated layout
    // root to hand to bind. If LayoutInflater attached it instead, it would return the parent.
    View root = inflater.inflate(R.layout.include_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById looks through the root's descendants, not the root itself. If
    // cbUserAgreement is missing, the lookup of tvUserAgreement never runs.
    missingId: {
      id = R.id.cbUserAgreement;
      CheckBox cbUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new IncludeUserAgreementBinding((LinearLayout) rootView, cbUserAgreement,
          tvUserAgreement);
    }
    // The failing id is turned into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
