/*
 * Binds the dot_email_transfer_dialog layout, whose root is a MaterialCardView, to two
 * BlueStartButtons, an AppCompatEditText and a MaterialTextView. The inflate overloads build the
 * view tree and pass its root to bind, which resolves each child by id in order. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DotEmailTransferDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * btnEmailLogs and tvCancelBtn share the BlueStartButton type, so they are told apart only by
   * the ids bind looked them up with.
   */
  @NonNull
  public final BlueStartButton btnEmailLogs;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final BlueStartButton tvCancelBtn;

  private DotEmailTransferDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull BlueStartButton btnEmailLogs, @NonNull AppCompatEditText etEmail,
      @NonNull MaterialTextView title, @NonNull BlueStartButton tvCancelBtn) {
    this.rootView = rootView;
    this.btnEmailLogs = btnEmailLogs;
    this.etEmail = etEmail;
    this.title = title;
    this.tvCancelBtn = tvCancelBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotEmailTransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotEmailTransferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that bind receives the inflated card rather
    // than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dot_email_transfer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotEmailTransferDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the four lookups, so a break leaves it at the view that
      // was not found.
      id = R.id.btnEmailLogs;
      BlueStartButton btnEmailLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailLogs == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      BlueStartButton tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      return new DotEmailTransferDialogBinding((MaterialCardView) rootView, btnEmailLogs, etEmail,
          title, tvCancelBtn);
    }
    // For example, if et_email is missing, id holds R.id.et_email, and the exception message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
