/*
 * Gives the answer-question screen typed, non-null references to 15 views under a ScrollView root:
 * one SuperButton, a ConstraintLayout, a LinearLayout and twelve TextViews. inflate turns
 * R.layout.fragment_answer_question into a view tree and passes it to bind, which resolves each id
 * in a fixed order and only then calls the private constructor. If any id is absent, bind stops at
 * the first gap and throws a NullPointerException naming it, so no half-filled binding can exist.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class FragmentAnswerQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once in the constructor; bind guarantees non-null values,
   * so callers need no null checks.
   */
  @NonNull
  public final SuperButton btnMultipleChooseSure;

  /**
   * The field's declared type must match the layout's view class for this id, since the unchecked
   * generic lookup result is cast to it inside bind.
   */
  @NonNull
  public final ConstraintLayout clQuestionResolveLayout;

  @NonNull
  public final LinearLayout llQuestionOptions;

  @NonNull
  public final TextView tvQuestionAnswerAddNote;

  @NonNull
  public final TextView tvQuestionAnswerFeedback;

  @NonNull
  public final TextView tvQuestionAnswerNoteContent;

  @NonNull
  public final TextView tvQuestionAnswerResolveContent;

  @NonNull
  public final TextView tvQuestionCurrentIndex;

  @NonNull
  public final TextView tvQuestionNoteLabel;

  @NonNull
  public final TextView tvQuestionResolveLabel;

  @NonNull
  public final TextView tvQuestionRightAnswerText;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionTotalCount;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionUserAnswerText;

  /**
   * Private so that bind, after all lookups succeed, is the only way to build an instance; the
   * arguments follow field order.
   */
  private FragmentAnswerQuestionBinding(@NonNull ScrollView rootView,
      @NonNull SuperButton btnMultipleChooseSure, @NonNull ConstraintLayout clQuestionResolveLayout,
      @NonNull LinearLayout llQuestionOptions, @NonNull TextView tvQuestionAnswerAddNote,
      @NonNull TextView tvQuestionAnswerFeedback, @NonNull TextView tvQuestionAnswerNoteContent,
      @NonNull TextView tvQuestionAnswerResolveContent, @NonNull TextView tvQuestionCurrentIndex,
      @NonNull TextView tvQuestionNoteLabel, @NonNull TextView tvQuestionResolveLabel,
      @NonNull TextView tvQuestionRightAnswerText, @NonNull TextView tvQuestionStem,
      @NonNull TextView tvQuestionTotalCount, @NonNull TextView tvQuestionType,
      @NonNull TextView tvQuestionUserAnswerText) {
    // Assignment order mirrors the parameter list; none is null because only bind calls this
    // constructor.
    this.rootView = rootView;
    this.btnMultipleChooseSure = btnMultipleChooseSure;
    this.clQuestionResolveLayout = clQuestionResolveLayout;
    this.llQuestionOptions = llQuestionOptions;
    this.tvQuestionAnswerAddNote = tvQuestionAnswerAddNote;
    this.tvQuestionAnswerFeedback = tvQuestionAnswerFeedback;
    this.tvQuestionAnswerNoteContent = tvQuestionAnswerNoteContent;
    this.tvQuestionAnswerResolveContent = tvQuestionAnswerResolveContent;
    this.tvQuestionCurrentIndex = tvQuestionCurrentIndex;
    this.tvQuestionNoteLabel = tvQuestionNoteLabel;
    this.tvQuestionResolveLabel = tvQuestionResolveLabel;
    this.tvQuestionRightAnswerText = tvQuestionRightAnswerText;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionTotalCount = tvQuestionTotalCount;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionUserAnswerText = tvQuestionUserAnswerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns, on every call, the same ScrollView that was passed into the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root ScrollView gets no LayoutParams from its layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here; attaching waits until
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_answer_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up; a null result breaks out of this labelled
    // block to the throw below, skipping the constructor call.
    missingId: {
      // Lookups run in field order, so with both tvQuestionStem and tvQuestionType missing, the
      // error names tvQuestionStem, the earlier of the two.
      id = R.id.btnMultipleChooseSure;
      SuperButton btnMultipleChooseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleChooseSure == null) {
        break missingId;
      }

      id = R.id.clQuestionResolveLayout;
      ConstraintLayout clQuestionResolveLayout = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionResolveLayout == null) {
        break missingId;
      }

      id = R.id.llQuestionOptions;
      LinearLayout llQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerAddNote;
      TextView tvQuestionAnswerAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerAddNote == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerFeedback;
      TextView tvQuestionAnswerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerFeedback == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerNoteContent;
      TextView tvQuestionAnswerNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerNoteContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerResolveContent;
      TextView tvQuestionAnswerResolveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerResolveContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionCurrentIndex;
      TextView tvQuestionCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestionNoteLabel;
      TextView tvQuestionNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNoteLabel == null) {
        break missingId;
      }

      id = R.id.tvQuestionResolveLabel;
      TextView tvQuestionResolveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionResolveLabel == null) {
        break missingId;
      }

      id = R.id.tvQuestionRightAnswerText;
      TextView tvQuestionRightAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRightAnswerText == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionTotalCount;
      TextView tvQuestionTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTotalCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // Last check; if it passes, every earlier check has passed too, since each failure leaves
      // the block early.
      id = R.id.tvQuestionUserAnswerText;
      TextView tvQuestionUserAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionUserAnswerText == null) {
        break missingId;
      }

      // Reached only after all 15 lookups returned non-null views; the cast needs the layout's
      // root to be a ScrollView, or it throws ClassCastException.
      return new FragmentAnswerQuestionBinding((ScrollView) rootView, btnMultipleChooseSure,
          clQuestionResolveLayout, llQuestionOptions, tvQuestionAnswerAddNote,
          tvQuestionAnswerFeedback, tvQuestionAnswerNoteContent, tvQuestionAnswerResolveContent,
          tvQuestionCurrentIndex, tvQuestionNoteLabel, tvQuestionResolveLabel,
          tvQuestionRightAnswerText, tvQuestionStem, tvQuestionTotalCount, tvQuestionType,
          tvQuestionUserAnswerText);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a full name of the form
    // package:id/entry, for example one ending in id/tvQuestionStem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
