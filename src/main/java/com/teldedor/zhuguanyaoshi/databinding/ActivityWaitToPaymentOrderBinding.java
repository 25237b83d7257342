/*
 * Binds the activity_wait_to_payment_order layout and gives typed access to its twelve views.
 * These are a back ImageView, order text fields for number, description, prices and a tooltip, a
 * pay TextView, a RadioGroup, and three RadioButtons for the payment choice. inflate builds the
 * tree from the layout and calls bind. bind resolves the twelve children in a fixed order and
 * builds the instance only when all are found, so no public field is ever null. A missing view
 * ends in a NullPointerException that names its resource, never in a partly filled binding.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

public final class ActivityWaitToPaymentOrderBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton alipayPayment;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton balancePayment;

  @NonNull
  public final TextView orderDescribe;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView paidPrice;

  @NonNull
  public final TextView paidPriceTotal;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final RadioGroup paymentWay;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RadioButton wxPayment;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityWaitToPaymentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton alipayPayment, @NonNull ImageView back,
      @NonNull RadioButton balancePayment, @NonNull TextView orderDescribe,
      @NonNull TextView orderNo, @NonNull TextView paidPrice, @NonNull TextView paidPriceTotal,
      @NonNull TextView payBtn, @NonNull RadioGroup paymentWay, @NonNull TextView tooltip,
      @NonNull TextView totalPrice, @NonNull RadioButton wxPayment) {
    this.rootView = rootView;
    this.alipayPayment = alipayPayment;
    this.back = back;
    this.balancePayment = balancePayment;
    this.orderDescribe = orderDescribe;
    this.orderNo = orderNo;
    this.paidPrice = paidPrice;
    this.paidPriceTotal = paidPriceTotal;
    this.payBtn = payBtn;
    this.paymentWay = paymentWay;
    this.tooltip = tooltip;
    this.totalPrice = totalPrice;
    this.wxPayment = wxPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitToPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater discards the root's layout_ attributes because there is
    // nothing to resolve them against. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitToPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wait_to_payment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitToPaymentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids use the layout's snake_case names, such as alipay_payment and order_no, while the fields
    // are camelCase. Each step sets id first so the error path below can report which lookup
    // failed.
    missingId: {
      id = R.id.alipay_payment;
      RadioButton alipayPayment = ViewBindings.findChildViewById(rootView, id);
      if (alipayPayment == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance_payment;
      RadioButton balancePayment = ViewBindings.findChildViewById(rootView, id);
      if (balancePayment == null) {
        break missingId;
      }

      id = R.id.order_describe;
      TextView orderDescribe = ViewBindings.findChildViewById(rootView, id);
      if (orderDescribe == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.paid_price;
      TextView paidPrice = ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      id = R.id.paid_price_total;
      TextView paidPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (paidPriceTotal == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payment_way;
      // The RadioGroup is looked up like any other child. findChildViewById searches the root's
      // descendants, so each radio button is found by its own id wherever it sits in the tree.
      RadioGroup paymentWay = ViewBindings.findChildViewById(rootView, id);
      if (paymentWay == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.wx_payment;
      RadioButton wxPayment = ViewBindings.findChildViewById(rootView, id);
      if (wxPayment == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by id.
      // Reordering one side without the other would silently swap views of the same type, such as
      // two of the TextViews.
      return new ActivityWaitToPaymentOrderBinding((LinearLayout) rootView, alipayPayment, back,
          balancePayment, orderDescribe, orderNo, paidPrice, paidPriceTotal, payBtn, paymentWay,
          tooltip, totalPrice, wxPayment);
    }
    // getResourceName returns a name of the form package:id/name, so the message shows exactly
    // which layout id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
