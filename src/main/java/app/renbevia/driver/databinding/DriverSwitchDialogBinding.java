/*
 * Binds the driver_switch_dialog layout, whose root is a MaterialCardView holding two
 * BlueStartButtons and three MaterialTextViews. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the result to bind. bind looks up the five children in a
 * fixed order and either builds the binding or throws a NullPointerException that names the first
 * missing id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DriverSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  @NonNull
  public final BlueStartButton tvConfirmBtn;

  @NonNull
  public final MaterialTextView tvMessageTxt;

  @NonNull
  public final MaterialTextView tvNameTxt;

  @NonNull
  public final MaterialTextView tvStatusTxt;

  /**
   * Reached only from bind, with every argument already checked non-null. Keep the parameter order
   * in step with the call in bind, since neighbouring parameters share types.
   */
  private DriverSwitchDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton tvCancelBtn, @NonNull BlueStartButton tvConfirmBtn,
      @NonNull MaterialTextView tvMessageTxt, @NonNull MaterialTextView tvNameTxt,
      @NonNull MaterialTextView tvStatusTxt) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvMessageTxt = tvMessageTxt;
    this.tvNameTxt = tvNameTxt;
    this.tvStatusTxt = tvStatusTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the card itself and not the parent. The
    // parent still supplies layout params for the card.
    View root = inflater.inflate(R.layout.driver_switch_dialog, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSwitchDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the missing view's id. For
      // example, without tv_message_txt, both buttons are found and the exception reports
      // tv_message_txt.
      id = R.id.tv_cancel_btn;
      BlueStartButton tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      BlueStartButton tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_message_txt;
      MaterialTextView tvMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTxt == null) {
        break missingId;
      }

      id = R.id.tv_name_txt;
      MaterialTextView tvNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTxt == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      MaterialTextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      return new DriverSwitchDialogBinding((MaterialCardView) rootView, tvCancelBtn, tvConfirmBtn,
          tvMessageTxt, tvNameTxt, tvStatusTxt);
    }
    // Turns the numeric id into its full resource name so that the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
