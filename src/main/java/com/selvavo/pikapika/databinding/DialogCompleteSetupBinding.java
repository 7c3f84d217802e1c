/*
 * Gives typed access to the nine views of dialog_complete_setup: four step buttons, three check
 * icons, a contact input field and its done button. Static factories either inflate
 * R.layout.dialog_complete_setup or wrap a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil's default component and defers to a deprecated
 * overload that calls the ViewDataBinding helpers. DialogCompleteSetupBindingImpl hands the mapped
 * views to the protected constructor; after that the fields never change.
 */
package com.selvavo.pikapika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvavo.pikapika.R;

/**
 * Binding for dialog_complete_setup.
 */
public abstract class DialogCompleteSetupBinding extends ViewDataBinding {
  /**
   * Buttons and check icons are separate fields, so showing a step as done means updating its icon
   * yourself.
   */
  @NonNull
  public final Button btnCreateProfile;

  @NonNull
  public final Button btnGrantPermissions;

  @NonNull
  public final Button btnPinAndRecovery;

  @NonNull
  public final Button btnProvideContact;

  @NonNull
  public final ImageView checkFirst;

  @NonNull
  public final ImageView checkSecond;

  @NonNull
  public final ImageView checkThird;

  /**
   * Paired with inputFieldContact below; nothing in this class links the two.
   */
  @NonNull
  public final Button doneContact;

  @NonNull
  public final EditText inputFieldContact;

  /**
   * Parameters arrive sorted by field name, which is also the order DialogCompleteSetupBindingImpl
   * must pass its slots in; _localFieldCount is 0 from that subclass.
   */
  protected DialogCompleteSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCreateProfile, Button btnGrantPermissions, Button btnPinAndRecovery, Button btnProvideContact, ImageView checkFirst, ImageView checkSecond, ImageView checkThird, Button doneContact, EditText inputFieldContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateProfile = btnCreateProfile;
    this.btnGrantPermissions = btnGrantPermissions;
    this.btnPinAndRecovery = btnPinAndRecovery;
    this.btnProvideContact = btnProvideContact;
    this.checkFirst = checkFirst;
    this.checkSecond = checkSecond;
    this.checkThird = checkThird;
    this.doneContact = doneContact;
    this.inputFieldContact = inputFieldContact;
  }

  @NonNull
  public static DialogCompleteSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompleteSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to inflateInternal unchanged.
    return ViewDataBinding.<DialogCompleteSetupBinding>inflateInternal(inflater, R.layout.dialog_complete_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCompleteSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, and nothing is attached, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCompleteSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag are fixed here and cannot be chosen by the caller.
    return ViewDataBinding.<DialogCompleteSetupBinding>inflateInternal(inflater, R.layout.dialog_complete_setup, null, false, component);
  }

  public static DialogCompleteSetupBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_complete_setup; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCompleteSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for R.layout.dialog_complete_setup is cast to this type; if the view came
    // from another layout, this cast fails.
    return (DialogCompleteSetupBinding)bind(component, view, R.layout.dialog_complete_setup);
  }
}
