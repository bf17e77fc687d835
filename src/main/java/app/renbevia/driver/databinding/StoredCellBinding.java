/*
 * Binds the stored_cell layout, a MaterialCardView holding two nested cards, a truck image and
 * four text views, to typed fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding with all
 * seven non-null or throws naming the first id it could not find.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class StoredCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewAction;

  @NonNull
  public final MaterialCardView cardViewStatus;

  @NonNull
  public final ShapeableImageView imageViewTruck;

  @NonNull
  public final MaterialTextView textViewAction;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final MaterialTextView textViewTruck;

  /**
   * Private so that bind is the only way in, which is why each field can be marked non-null.
   */
  private StoredCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewAction, @NonNull MaterialCardView cardViewStatus,
      @NonNull ShapeableImageView imageViewTruck, @NonNull MaterialTextView textViewAction,
      @NonNull MaterialTextView textViewDate, @NonNull MaterialTextView textViewStatus,
      @NonNull MaterialTextView textViewTruck) {
    this.rootView = rootView;
    this.cardViewAction = cardViewAction;
    this.cardViewStatus = cardViewStatus;
    this.imageViewTruck = imageViewTruck;
    this.textViewAction = textViewAction;
    this.textViewDate = textViewDate;
    this.textViewStatus = textViewStatus;
    this.textViewTruck = textViewTruck;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stored_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; e.g. if cardViewAction is found but cardViewStatus is not, id ends as
      // R.id.cardViewStatus.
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

      id = R.id.imageViewTruck;
      ShapeableImageView imageViewTruck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTruck == null) {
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

      id = R.id.textViewTruck;
      MaterialTextView textViewTruck = ViewBindings.findChildViewById(rootView, id);
      if (textViewTruck == null) {
        break missingId;
      }

      // The root is cast only once all children are found, so a missing child is reported before a
      // root that is not a MaterialCardView raises ClassCastException.
      return new StoredCellBinding((MaterialCardView) rootView, cardViewAction, cardViewStatus,
          imageViewTruck, textViewAction, textViewDate, textViewStatus, textViewTruck);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
