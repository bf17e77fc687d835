/*
 * Binds the dvir_cell layout, a MaterialCardView root holding two MaterialTextViews. The inflate
 * overloads inflate the layout, attach it only on request, and pass the card to bind. bind finds
 * both text views by id, in order, and throws a NullPointerException naming the first one that is
 * missing.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DvirCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewStatus;

  /**
   * Private: bind calls it only after both text views are found. The two parameters share a type,
   * so their order must match bind's call.
   */
  private DvirCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewDate, @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself comes back. The parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dvir_cell, parent, false);
    // Needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set first, so after a break it still names the view not found. For example, a
      // missing textViewStatus is reported after textViewDate is found.
      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new DvirCellBinding((MaterialCardView) rootView, textViewDate, textViewStatus);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
