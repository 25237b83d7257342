/*
 * Gives typed access to the views of the activity_choose_ke_mu layout: a confirm SuperButton and
 * two RecyclerViews under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which resolves each id in order. The first id not found ends the binding with an exception
 * naming it, so every field of a returned binding is non-null.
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

import top.androidman.SuperButton;

public final class ActivityChooseKeMuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnChooseKeMuSure;

  @NonNull
  public final RecyclerView rvChooseKeMuFirst;

  @NonNull
  public final RecyclerView rvChooseKeMuSecond;

  private ActivityChooseKeMuBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnChooseKeMuSure, @NonNull RecyclerView rvChooseKeMuFirst,
      @NonNull RecyclerView rvChooseKeMuSecond) {
    this.rootView = rootView;
    this.btnChooseKeMuSure = btnChooseKeMuSure;
    this.rvChooseKeMuFirst = rvChooseKeMuFirst;
    this.rvChooseKeMuSecond = rvChooseKeMuSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseKeMuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseKeMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_ke_mu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseKeMuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup leaves this labeled block early, skipping the return and reaching the throw.
    missingId: {
      // id always holds the id of the latest lookup, so after a break it names the missing view.
      id = R.id.btnChooseKeMuSure;
      SuperButton btnChooseKeMuSure = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseKeMuSure == null) {
        break missingId;
      }

      id = R.id.rvChooseKeMuFirst;
      RecyclerView rvChooseKeMuFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseKeMuFirst == null) {
        break missingId;
      }

      id = R.id.rvChooseKeMuSecond;
      RecyclerView rvChooseKeMuSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseKeMuSecond == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException on this cast.
      return new ActivityChooseKeMuBinding((LinearLayout) rootView, btnChooseKeMuSure,
          rvChooseKeMuFirst, rvChooseKeMuSecond);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
