/*
 * Turns the date_cell layout, rooted at a MaterialCardView, into one object holding typed
 * references to its three image views and five text views. inflate builds the view tree and hands
 * it to bind, and bind can also be called on a tree built elsewhere. bind checks each required
 * child before constructing anything, so a returned binding holds no null field. The first absent
 * id aborts the call with a NullPointerException naming that resource.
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

public final class DateCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageViewCertify;

  @NonNull
  public final ShapeableImageView imageViewForm;

  @NonNull
  public final ShapeableImageView imageViewTime;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same card that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView llMainLayout;

  @NonNull
  public final MaterialTextView textViewCertify;

  @NonNull
  public final MaterialTextView textViewDate;

  @NonNull
  public final MaterialTextView textViewForm;

  @NonNull
  public final MaterialTextView textViewSuggested;

  @NonNull
  public final MaterialTextView textViewTime;

  private DateCellBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageViewCertify, @NonNull ShapeableImageView imageViewForm,
      @NonNull ShapeableImageView imageViewTime, @NonNull MaterialCardView llMainLayout,
      @NonNull MaterialTextView textViewCertify, @NonNull MaterialTextView textViewDate,
      @NonNull MaterialTextView textViewForm, @NonNull MaterialTextView textViewSuggested,
      @NonNull MaterialTextView textViewTime) {
    this.rootView = rootView;
    this.imageViewCertify = imageViewCertify;
    this.imageViewForm = imageViewForm;
    this.imageViewTime = imageViewTime;
    this.llMainLayout = llMainLayout;
    this.textViewCertify = textViewCertify;
    this.textViewDate = textViewDate;
    this.textViewForm = textViewForm;
    this.textViewSuggested = textViewSuggested;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root receives layout params generated by
    // it. Attaching is done by the next lines, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break is the only way to the error path. If imageViewCertify
    // and imageViewForm are found but imageViewTime is not, id still holds R.id.imageViewTime at
    // the break, so that name is reported.
    missingId: {
      id = R.id.imageViewCertify;
      ShapeableImageView imageViewCertify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCertify == null) {
        break missingId;
      }

      id = R.id.imageViewForm;
      ShapeableImageView imageViewForm = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForm == null) {
        break missingId;
      }

      id = R.id.imageViewTime;
      ShapeableImageView imageViewTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTime == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a MaterialCardView throws ClassCastException
      // here, though only after the three image views above were found.
      MaterialCardView llMainLayout = (MaterialCardView) rootView;

      id = R.id.textViewCertify;
      MaterialTextView textViewCertify = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertify == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      MaterialTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewForm;
      MaterialTextView textViewForm = ViewBindings.findChildViewById(rootView, id);
      if (textViewForm == null) {
        break missingId;
      }

      id = R.id.textViewSuggested;
      MaterialTextView textViewSuggested = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuggested == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      MaterialTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new DateCellBinding((MaterialCardView) rootView, imageViewCertify, imageViewForm,
          imageViewTime, llMainLayout, textViewCertify, textViewDate, textViewForm,
          textViewSuggested, textViewTime);
    }
    // Every break follows an assignment to id, so id is always set here, and getResourceName gives
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
