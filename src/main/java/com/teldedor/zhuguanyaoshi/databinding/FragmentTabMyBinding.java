/*
 * Maps the fragment_tab_my layout onto a holder of 24 typed child views under a ScrollView root: a
 * SuperButton, a ConstraintLayout and 22 TextViews, grouped by the id prefixes itemView, tvMy and
 * tvTabMy. inflate builds the tree from the layout resource and forwards it to bind. bind looks
 * each id up in the order the fields are declared and calls the private constructor only when
 * every lookup has succeeded. The first missing id ends bind with a NullPointerException naming
 * that id.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class FragmentTabMyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ScrollView; the cast in bind fixes that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public final fields give callers direct view references with no further findViewById calls;
   * each is set once and is never null on a built binding.
   */
  @NonNull
  public final SuperButton btnTabMyLoginOut;

  /**
   * Its static type decides the cast applied to the generic lookup result in bind, so the layout
   * must place a ConstraintLayout under clMyLogin.
   */
  @NonNull
  public final ConstraintLayout clMyLogin;

  @NonNull
  public final TextView itemViewMyAboutUs;

  @NonNull
  public final TextView itemViewMyCloseAccount;

  @NonNull
  public final TextView itemViewMyContactService;

  @NonNull
  public final TextView itemViewMyCourse;

  @NonNull
  public final TextView itemViewMyFeedback;

  @NonNull
  public final TextView itemViewMyOrder;

  @NonNull
  public final TextView itemViewMyVipCenter;

  @NonNull
  public final TextView itemViewMyYhxy;

  @NonNull
  public final TextView itemViewMyYszc;

  @NonNull
  public final TextView itemViewSynchronized;

  @NonNull
  public final TextView tvMyAlreadyQuestionCount;

  @NonNull
  public final TextView tvMyCurrentKeMuName;

  @NonNull
  public final TextView tvMyCurrentStudyMode;

  @NonNull
  public final TextView tvMyRightPercent;

  @NonNull
  public final TextView tvMyRightQuestionCount;

  @NonNull
  public final TextView tvMyTotalQuestionCount;

  @NonNull
  public final TextView tvTabMyCollection;

  @NonNull
  public final TextView tvTabMyMistakes;

  @NonNull
  public final TextView tvTabMyNotes;

  @NonNull
  public final TextView tvTabMyPractiseHistory;

  @NonNull
  public final TextView tvTabMyRemindText;

  @NonNull
  public final TextView tvTabMyUserName;

  /**
   * Private: bind is the only caller, passing views in the same order the fields are declared.
   */
  private FragmentTabMyBinding(@NonNull ScrollView rootView, @NonNull SuperButton btnTabMyLoginOut,
      @NonNull ConstraintLayout clMyLogin, @NonNull TextView itemViewMyAboutUs,
      @NonNull TextView itemViewMyCloseAccount, @NonNull TextView itemViewMyContactService,
      @NonNull TextView itemViewMyCourse, @NonNull TextView itemViewMyFeedback,
      @NonNull TextView itemViewMyOrder, @NonNull TextView itemViewMyVipCenter,
      @NonNull TextView itemViewMyYhxy, @NonNull TextView itemViewMyYszc,
      @NonNull TextView itemViewSynchronized, @NonNull TextView tvMyAlreadyQuestionCount,
      @NonNull TextView tvMyCurrentKeMuName, @NonNull TextView tvMyCurrentStudyMode,
      @NonNull TextView tvMyRightPercent, @NonNull TextView tvMyRightQuestionCount,
      @NonNull TextView tvMyTotalQuestionCount, @NonNull TextView tvTabMyCollection,
      @NonNull TextView tvTabMyMistakes, @NonNull TextView tvTabMyNotes,
      @NonNull TextView tvTabMyPractiseHistory, @NonNull TextView tvTabMyRemindText,
      @NonNull TextView tvTabMyUserName) {
    // Plain one-time stores; since the fields are final, the binding never swaps a view after
    // construction.
    this.rootView = rootView;
    this.btnTabMyLoginOut = btnTabMyLoginOut;
    this.clMyLogin = clMyLogin;
    this.itemViewMyAboutUs = itemViewMyAboutUs;
    this.itemViewMyCloseAccount = itemViewMyCloseAccount;
    this.itemViewMyContactService = itemViewMyContactService;
    this.itemViewMyCourse = itemViewMyCourse;
    this.itemViewMyFeedback = itemViewMyFeedback;
    this.itemViewMyOrder = itemViewMyOrder;
    this.itemViewMyVipCenter = itemViewMyVipCenter;
    this.itemViewMyYhxy = itemViewMyYhxy;
    this.itemViewMyYszc = itemViewMyYszc;
    this.itemViewSynchronized = itemViewSynchronized;
    this.tvMyAlreadyQuestionCount = tvMyAlreadyQuestionCount;
    this.tvMyCurrentKeMuName = tvMyCurrentKeMuName;
    this.tvMyCurrentStudyMode = tvMyCurrentStudyMode;
    this.tvMyRightPercent = tvMyRightPercent;
    this.tvMyRightQuestionCount = tvMyRightQuestionCount;
    this.tvMyTotalQuestionCount = tvMyTotalQuestionCount;
    this.tvTabMyCollection = tvTabMyCollection;
    this.tvTabMyMistakes = tvTabMyMistakes;
    this.tvTabMyNotes = tvTabMyNotes;
    this.tvTabMyPractiseHistory = tvTabMyPractiseHistory;
    this.tvTabMyRemindText = tvTabMyRemindText;
    this.tvTabMyUserName = tvTabMyUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Overrides ViewBinding.getRoot, narrowing its View return type to ScrollView for callers.
    return rootView;
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then carries no LayoutParams derived from
    // its layout attributes, so whoever adds it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the parent shape LayoutParams without attaching yet, so the
    // inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tab_my, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the ScrollView root in both branches, so attaching never changes what the
    // binding wraps.
    return bind(root);
  }

  @NonNull
  public static FragmentTabMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor call and falling through
    // to the throw after it.
    missingId: {
      // id is written before every lookup so that, after a break, it identifies the view that was
      // missing.
      id = R.id.btnTabMyLoginOut;
      SuperButton btnTabMyLoginOut = ViewBindings.findChildViewById(rootView, id);
      // Stops on the first null; later views are not looked up once one is missing.
      if (btnTabMyLoginOut == null) {
        break missingId;
      }

      id = R.id.clMyLogin;
      ConstraintLayout clMyLogin = ViewBindings.findChildViewById(rootView, id);
      if (clMyLogin == null) {
        break missingId;
      }

      id = R.id.itemViewMyAboutUs;
      TextView itemViewMyAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyAboutUs == null) {
        break missingId;
      }

      id = R.id.itemViewMyCloseAccount;
      TextView itemViewMyCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyCloseAccount == null) {
        break missingId;
      }

      id = R.id.itemViewMyContactService;
      TextView itemViewMyContactService = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyContactService == null) {
        break missingId;
      }

      id = R.id.itemViewMyCourse;
      TextView itemViewMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyCourse == null) {
        break missingId;
      }

      id = R.id.itemViewMyFeedback;
      TextView itemViewMyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyFeedback == null) {
        break missingId;
      }

      id = R.id.itemViewMyOrder;
      TextView itemViewMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyOrder == null) {
        break missingId;
      }

      id = R.id.itemViewMyVipCenter;
      TextView itemViewMyVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyVipCenter == null) {
        break missingId;
      }

      id = R.id.itemViewMyYhxy;
      TextView itemViewMyYhxy = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyYhxy == null) {
        break missingId;
      }

      id = R.id.itemViewMyYszc;
      TextView itemViewMyYszc = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMyYszc == null) {
        break missingId;
      }

      id = R.id.itemViewSynchronized;
      TextView itemViewSynchronized = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSynchronized == null) {
        break missingId;
      }

      // Lookups keep field declaration order: were tvMyAlreadyQuestionCount and tvTabMyNotes both
      // missing, the error would name tvMyAlreadyQuestionCount because it is checked first.
      id = R.id.tvMyAlreadyQuestionCount;
      TextView tvMyAlreadyQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAlreadyQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvMyCurrentKeMuName;
      TextView tvMyCurrentKeMuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCurrentKeMuName == null) {
        break missingId;
      }

      id = R.id.tvMyCurrentStudyMode;
      TextView tvMyCurrentStudyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCurrentStudyMode == null) {
        break missingId;
      }

      id = R.id.tvMyRightPercent;
      TextView tvMyRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightPercent == null) {
        break missingId;
      }

      id = R.id.tvMyRightQuestionCount;
      TextView tvMyRightQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvMyTotalQuestionCount;
      TextView tvMyTotalQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTotalQuestionCount == null) {
        break missingId;
      }

      // The tvTabMy group starts here; as with the rest, a view under this id whose class is not a
      // TextView fails with ClassCastException at this assignment.
      id = R.id.tvTabMyCollection;
      TextView tvTabMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyCollection == null) {
        break missingId;
      }

      id = R.id.tvTabMyMistakes;
      TextView tvTabMyMistakes = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyMistakes == null) {
        break missingId;
      }

      id = R.id.tvTabMyNotes;
      TextView tvTabMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyNotes == null) {
        break missingId;
      }

      id = R.id.tvTabMyPractiseHistory;
      TextView tvTabMyPractiseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyPractiseHistory == null) {
        break missingId;
      }

      id = R.id.tvTabMyRemindText;
      TextView tvTabMyRemindText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyRemindText == null) {
        break missingId;
      }

      // Final check; reaching the return below means all 24 lookups found a view.
      id = R.id.tvTabMyUserName;
      TextView tvTabMyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyUserName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which matches the fields;
      // swapping two TextView arguments would still compile but would bind the wrong views.
      return new FragmentTabMyBinding((ScrollView) rootView, btnTabMyLoginOut, clMyLogin,
          itemViewMyAboutUs, itemViewMyCloseAccount, itemViewMyContactService, itemViewMyCourse,
          itemViewMyFeedback, itemViewMyOrder, itemViewMyVipCenter, itemViewMyYhxy, itemViewMyYszc,
          itemViewSynchronized, tvMyAlreadyQuestionCount, tvMyCurrentKeMuName, tvMyCurrentStudyMode,
          tvMyRightPercent, tvMyRightQuestionCount, tvMyTotalQuestionCount, tvTabMyCollection,
          tvTabMyMistakes, tvTabMyNotes, tvTabMyPractiseHistory, tvTabMyRemindText,
          tvTabMyUserName);
    }
    // getResourceName gives a full name such as <package>:id/tvTabMyUserName, so the message shows
    // which id is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout without one of these ids fail at
    // bind time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
