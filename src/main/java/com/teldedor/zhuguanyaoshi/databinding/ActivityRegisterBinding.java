/*
 * Binds the activity_register layout: a RelativeLayout root with a SuperButton, three EditTexts
 * for phone, password and repeated password, and an included user-agreement section with its own
 * nested binding. inflate creates the views and passes them to bind. bind checks the five ids one
 * after another and throws a NullPointerException naming the first absent one. On success the
 * registration screen gets every field non-null, so the two password fields can be compared
 * without null checks.
 */
package com.teldedor.zhuguanyaoshi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldedor.zhuguanyaoshi.R;

import top.androidman.SuperButton;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperButton btnRegister;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final EditText etRegisterSurePassword;

  @NonNull
  public final IncludeUserAgreementBinding includeUserAgreementRegister;

  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnRegister, @NonNull EditText etRegisterPassword,
      @NonNull EditText etRegisterPhone, @NonNull EditText etRegisterSurePassword,
      @NonNull IncludeUserAgreementBinding includeUserAgreementRegister) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etRegisterPassword = etRegisterPassword;
    this.etRegisterPhone = etRegisterPhone;
    this.etRegisterSurePassword = etRegisterSurePassword;
    this.includeUserAgreementRegister = includeUserAgreementRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. The explicit addView
    // below attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run button, password, phone, repeat password, then the include, and id is set before
    // each. If etRegisterPhone and etRegisterSurePassword are both missing, the block exits at the
    // phone field and the message names etRegisterPhone only.
    missingId: {
      id = R.id.btnRegister;
      SuperButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etRegisterPassword;
      EditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.etRegisterPhone;
      EditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.etRegisterSurePassword;
      EditText etRegisterSurePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterSurePassword == null) {
        break missingId;
      }

      id = R.id.includeUserAgreementRegister;
      // The include is fetched as a plain View; its nested binding resolves the views inside it.
      View includeUserAgreementRegister = ViewBindings.findChildViewById(rootView, id);
      if (includeUserAgreementRegister == null) {
        break missingId;
      }
      // This runs only after all four direct views were found. An exception thrown while building
      // the nested binding propagates as is, not as a missing-id message.
      IncludeUserAgreementBinding binding_includeUserAgreementRegister = IncludeUserAgreementBinding.bind(includeUserAgreementRegister);

      // The cast requires a RelativeLayout root; another root type throws ClassCastException here.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister, etRegisterPassword, etRegisterPhone, etRegisterSurePassword, binding_includeUserAgreementRegister);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/btnRegister for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
