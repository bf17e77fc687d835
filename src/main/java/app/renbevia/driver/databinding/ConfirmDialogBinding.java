/*
 * A view binding for the confirm dialog layout, whose root is a card holding a message text and a
 * button. inflate builds the layout and passes its root to bind. bind looks up both children by id
 * and either returns the binding or throws, naming the missing view.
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

/**
 * Holds the views of confirm_dialog. Instances come only from bind after both views are found,
 * so neither field is ever null.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvDetailMsg;

  @NonNull
  public final BlueStartButton tvOkayBtn;

  private ConfirmDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView tvDetailMsg, @NonNull BlueStartButton tvOkayBtn) {
    this.rootView = rootView;
    this.tvDetailMsg = tvDetailMsg;
    this.tvOkayBtn = tvOkayBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvDetailMsg;
      MaterialTextView tvDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMsg == null) {
        break missingId;
      }

      // Checked after tvDetailMsg, so when both are missing tvDetailMsg is the id reported.
      id = R.id.tvOkayBtn;
      BlueStartButton tvOkayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayBtn == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new ConfirmDialogBinding((MaterialCardView) rootView, tvDetailMsg, tvOkayBtn);
    }
    // getResourceName gives the full name, of the form package:id/entry, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
