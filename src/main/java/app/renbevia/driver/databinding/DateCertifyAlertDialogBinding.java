/*
 * Binds the date_certify_alert_dialog layout, a MaterialCardView root with two BlueStartButton
 * children plus a title and a body text view, into final typed fields. Both inflate overloads end
 * in bind, which resolves all four children or throws before any binding exists.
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

public final class DateCertifyAlertDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlueStartButton buttonCancel;

  @NonNull
  public final BlueStartButton buttonConfirmation;

  @NonNull
  public final MaterialTextView textViewBody;

  @NonNull
  public final MaterialTextView textViewTitle;

  private DateCertifyAlertDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton buttonCancel, @NonNull BlueStartButton buttonConfirmation,
      @NonNull MaterialTextView textViewBody, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirmation = buttonConfirmation;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCertifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCertifyAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.date_certify_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCertifyAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById is generic, so this assignment casts its result. A view with this id
      // that is not a BlueStartButton throws ClassCastException rather than reaching the
      // missing-view path.
      BlueStartButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirmation;
      BlueStartButton buttonConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmation == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      MaterialTextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only once all four lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new DateCertifyAlertDialogBinding((MaterialCardView) rootView, buttonCancel,
          buttonConfirmation, textViewBody, textViewTitle);
    }
    // id holds the id of the first lookup that returned null, for example R.id.textViewBody when
    // both buttons were found but the body was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
