/*
 * Gives typed access to the views of the activity_answer_question layout, rooted at a
 * LinearLayout. inflate builds the view tree and passes it to bind, which finds the two TextViews,
 * the Chronometer and the ViewPager in a fixed order. Whichever of these ids is not found first
 * aborts the binding with an exception naming that id. The fields are final and set once through
 * the private constructor.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldedor.zhuguanyaoshi.R;

public final class ActivityAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswerQuestionCard;

  @NonNull
  public final TextView tvAnswerQuestionCollection;

  /**
   * Holds a Chronometer rather than a plain TextView, so timer calls such as start() and stop()
   * are available on it.
   */
  @NonNull
  public final Chronometer tvAnswerQuestionTime;

  /**
   * An androidx.viewpager ViewPager, not ViewPager2, so it takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager vpAnswerQuestion;

  private ActivityAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswerQuestionCard, @NonNull TextView tvAnswerQuestionCollection,
      @NonNull Chronometer tvAnswerQuestionTime, @NonNull ViewPager vpAnswerQuestion) {
    this.rootView = rootView;
    this.tvAnswerQuestionCard = tvAnswerQuestionCard;
    this.tvAnswerQuestionCollection = tvAnswerQuestionCollection;
    this.tvAnswerQuestionTime = tvAnswerQuestionTime;
    this.vpAnswerQuestion = vpAnswerQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching, if asked for, is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block, skipping the return below and leading to the throw.
    missingId: {
      // Assigned before every lookup so that, after a break, id identifies the view that was not
      // found.
      id = R.id.tvAnswerQuestionCard;
      TextView tvAnswerQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionCard == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionCollection;
      TextView tvAnswerQuestionCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionCollection == null) {
        break missingId;
      }

      id = R.id.tvAnswerQuestionTime;
      Chronometer tvAnswerQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestionTime == null) {
        break missingId;
      }

      id = R.id.vpAnswerQuestion;
      ViewPager vpAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpAnswerQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityAnswerQuestionBinding((LinearLayout) rootView, tvAnswerQuestionCard,
          tvAnswerQuestionCollection, tvAnswerQuestionTime, vpAnswerQuestion);
    }
    // The id is turned into its full resource name, e.g.
    // com.teldedor.zhuguanyaoshi:id/vpAnswerQuestion, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
