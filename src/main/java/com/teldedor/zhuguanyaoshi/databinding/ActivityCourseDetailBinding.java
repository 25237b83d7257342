/*
 * Gives typed access to the views of the activity_course_detail layout, including a nested binding
 * for an included contact-service layout. inflate builds the tree and passes it to bind, which
 * resolves the included root first, then the TabLayout, three TextViews and a ViewPager2 in that
 * order. The first id that is not found ends the binding with a NullPointerException naming it.
 * The finished binding holds the nested binding object in place of the included view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout rather than its root View.
   */
  @NonNull
  public final IncludeContactServiceBinding lyContactService;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView tvImmediateBuy;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvSwitchKemu;

  @NonNull
  public final ViewPager2 vpTab;

  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeContactServiceBinding lyContactService, @NonNull TabLayout tabTitle,
      @NonNull TextView tvImmediateBuy, @NonNull TextView tvLoginTips,
      @NonNull TextView tvSwitchKemu, @NonNull ViewPager2 vpTab) {
    this.rootView = rootView;
    this.lyContactService = lyContactService;
    this.tabTitle = tabTitle;
    this.tvImmediateBuy = tvImmediateBuy;
    this.tvLoginTips = tvLoginTips;
    this.tvSwitchKemu = tvSwitchKemu;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false against parent so the root's layout params are resolved;
    // attaching, if requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and leading to the
    // throw.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.lyContactService;
      // Looked up as a plain View, since it is the root of an included layout and is wrapped only
      // after it has been found.
      View lyContactService = ViewBindings.findChildViewById(rootView, id);
      if (lyContactService == null) {
        break missingId;
      }
      // The found view goes to IncludeContactServiceBinding.bind, and the binding it returns, not
      // the view, is passed to the constructor.
      IncludeContactServiceBinding binding_lyContactService = IncludeContactServiceBinding.bind(lyContactService);

      id = R.id.tabTitle;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tvImmediateBuy;
      TextView tvImmediateBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateBuy == null) {
        break missingId;
      }

      id = R.id.tvLoginTips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tvSwitchKemu;
      TextView tvSwitchKemu = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchKemu == null) {
        break missingId;
      }

      id = R.id.vpTab;
      ViewPager2 vpTab = ViewBindings.findChildViewById(rootView, id);
      if (vpTab == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, binding_lyContactService,
          tabTitle, tvImmediateBuy, tvLoginTips, tvSwitchKemu, vpTab);
    }
    // The failing id is converted to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
