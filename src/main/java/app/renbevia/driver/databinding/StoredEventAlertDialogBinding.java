/*
 * Binds the stored_event_alert_dialog layout, a MaterialCardView root with cancel and confirm
 * buttons of the app's BlueStartButton type plus a heading and a message text view. inflate builds
 * the tree and passes it to bind, which finds the four children by id, in order, and throws naming
 * the first one missing.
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

public final class StoredEventAlertDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton btnCancel;

  @NonNull
  public final BlueStartButton btnConfirm;

  @NonNull
  public final MaterialTextView tvDialogHeading;

  @NonNull
  public final MaterialTextView tvMessageTxt;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private StoredEventAlertDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton btnCancel, @NonNull BlueStartButton btnConfirm,
      @NonNull MaterialTextView tvDialogHeading, @NonNull MaterialTextView tvMessageTxt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDialogHeading = tvDialogHeading;
    this.tvMessageTxt = tvMessageTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredEventAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredEventAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.stored_event_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredEventAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The generic lookup result is cast to BlueStartButton at this assignment, so a view of
      // another type under this id throws ClassCastException rather than breaking out.
      id = R.id.btnCancel;
      BlueStartButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      BlueStartButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_heading;
      MaterialTextView tvDialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeading == null) {
        break missingId;
      }

      id = R.id.tv_message_txt;
      MaterialTextView tvMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTxt == null) {
        break missingId;
      }

      return new StoredEventAlertDialogBinding((MaterialCardView) rootView, btnCancel, btnConfirm,
          tvDialogHeading, tvMessageTxt);
    }
    // id holds the last id tried, e.g. R.id.tv_dialog_heading when both buttons were found but the
    // heading was not, and getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
