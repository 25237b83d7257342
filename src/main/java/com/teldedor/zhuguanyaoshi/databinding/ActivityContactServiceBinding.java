/*
 * Binds the contact-service layout to a holder with its root LinearLayout and the contact content
 * TextView. Both inflate overloads end in bind, which fails with a NullPointerException naming the
 * id when that TextView is missing.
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

public final class ActivityContactServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactServiceContent;

  private ActivityContactServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactServiceContent) {
    this.rootView = rootView;
    this.tvContactServiceContent = tvContactServiceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no LayoutParams, so whoever
    // adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error message after the block can report exactly which
      // view failed.
      id = R.id.tvContactServiceContent;
      TextView tvContactServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactServiceContent == null) {
        break missingId;
      }

      return new ActivityContactServiceBinding((LinearLayout) rootView, tvContactServiceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID:
    // <package>:id/tvContactServiceContent", since getResourceName returns the package, type and
    // entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
