/*
 * Binds the driver remove confirmation dialog, with cancel and confirm buttons plus message and
 * status texts on a MaterialCardView root. inflate builds the card and calls bind, which looks up
 * the four children in order. It throws with the name of the first one missing, or else constructs
 * the binding through the private constructor.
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

public final class DriverRemoveDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  @NonNull
  public final BlueStartButton tvConfirmBtn;

  @NonNull
  public final MaterialTextView tvMessageTxt;

  @NonNull
  public final MaterialTextView tvStatusTxt;

  /**
   * Reachable only from bind, so every field is already checked as non-null.
   */
  private DriverRemoveDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton tvCancelBtn, @NonNull BlueStartButton tvConfirmBtn,
      @NonNull MaterialTextView tvMessageTxt, @NonNull MaterialTextView tvStatusTxt) {
    this.rootView = rootView;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvMessageTxt = tvMessageTxt;
    this.tvStatusTxt = tvStatusTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card's layout_* attributes are ignored when the dialog is built this
    // way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the card matching LayoutParams, but attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_remove_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRemoveDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order is cancel, confirm, message, status. The first absent view in this order is the
      // one named in the exception.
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

      id = R.id.tv_status_txt;
      MaterialTextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws.
      return new DriverRemoveDialogBinding((MaterialCardView) rootView, tvCancelBtn, tvConfirmBtn,
          tvMessageTxt, tvStatusTxt);
    }
    // The id that failed is turned back into its resource name, such as one ending in
    // "id/tv_status_txt", to label the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
