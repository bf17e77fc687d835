/*
 * Binds the suggested_cell layout, a MaterialCardView root with action and status cards and
 * action, date and status text views. The inflate overloads build the tree and pass it to bind.
 * bind finds the five children by id in a fixed order and throws naming the first missing one, so
 * a returned binding has every field non-null.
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

public final class SuggestedCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewAction;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final MaterialTextView textViewAction;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewStatus;

  /**
   * Private, so instances only come from bind after all five lookups succeed.
   */
  private SuggestedCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewAction, @NonNull MaterialCardView cardViewStatus,
      @NonNull MaterialTextView textViewAction, @NonNull MaterialTextView textViewDate,
      @NonNull MaterialTextView textViewStatus) {
    this.rootView = rootView;
    this.cardViewAction = cardViewAction;
    this.cardViewStatus = cardViewStatus;
    this.textViewAction = textViewAction;
    this.textViewDate = textViewDate;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggested_cell, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failed one; e.g. a missing
      // textViewDate, after the action and status views are found, leaves id at R.id.textViewDate.
      id = R.id.cardViewAction;
      MaterialCardView cardViewAction = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAction == null) {
        break missingId;
      }

      id = R.id.cardViewStatus;
      MaterialCardView cardViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      MaterialTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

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

      // The root is cast to MaterialCardView only after all children are found; any other root
      // type throws ClassCastException.
      return new SuggestedCellBinding((MaterialCardView) rootView, cardViewAction, cardViewStatus,
          textViewAction, textViewDate, textViewStatus);
    }
    // getResourceName gives the package:type/entry name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
