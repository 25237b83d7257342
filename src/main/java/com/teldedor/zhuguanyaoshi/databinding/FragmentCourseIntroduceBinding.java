/*
 * Binds the course introduction layout, giving callers its root LinearLayout and the WebView
 * webViewCourseIntroduce. Both inflate forms feed bind, which looks up that WebView by id and
 * throws a NullPointerException naming the id if it is absent, so a built binding always holds
 * both views.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class FragmentCourseIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewCourseIntroduce;

  private FragmentCourseIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewCourseIntroduce) {
    this.rootView = rootView;
    this.webViewCourseIntroduce = webViewCourseIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_introduce, parent, false);
    // The root is added only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.webViewCourseIntroduce;
      WebView webViewCourseIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (webViewCourseIntroduce == null) {
        break missingId;
      }

      // Reached only when the lookup above found the WebView; the cast assumes the layout's root
      // is a LinearLayout.
      return new FragmentCourseIntroduceBinding((LinearLayout) rootView, webViewCourseIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
