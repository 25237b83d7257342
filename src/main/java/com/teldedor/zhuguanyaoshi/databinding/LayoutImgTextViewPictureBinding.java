/*
 * Binds the picture layout, a LinearLayout root that holds a ViewPager. inflate produces the tree
 * and bind checks for the pager, then wraps both in one object. llMain and the root are the same
 * view under two names. A missing pager makes bind throw rather than return a partial binding.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldedor.zhuguanyaoshi.R;

public final class LayoutImgTextViewPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ViewPager viewPager;

  private LayoutImgTextViewPictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgTextViewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgTextViewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout params fit it, but never attaches here. addView below
    // attaches when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_img_text_view_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgTextViewPictureBinding bind(@NonNull View rootView) {
    // The root itself serves as llMain, so no lookup is needed. A root of any other type fails
    // this cast with ClassCastException.
    LinearLayout llMain = (LinearLayout) rootView;

    // findChildViewById searches below the root, so the pager must be a descendant and cannot be
    // the root itself.
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutImgTextViewPictureBinding((LinearLayout) rootView, llMain, viewPager);
  }
}
