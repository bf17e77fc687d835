/*
 * Binds the doc_layout layout to a MaterialCardView root, an edit ShapeableImageView and four
 * MaterialTextViews. The inflate overloads build the view tree and pass its root to bind. bind
 * checks the children in order and throws a NullPointerException naming the first one it cannot
 * find. The layoutRoot field is not looked up; it is the root itself, so layoutRoot and getRoot()
 * refer to one object.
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

public final class DocLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageViewEdit;

  /**
   * Holds the same instance as rootView, since bind assigns it from the root instead of searching
   * the children for it.
   */
  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final MaterialTextView textViewShipping;

  @NonNull
  public final MaterialTextView textViewShippingInfo;

  @NonNull
  public final MaterialTextView textViewTrailer;

  @NonNull
  public final MaterialTextView textViewTrailerInfo;

  private DocLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageViewEdit, @NonNull MaterialCardView layoutRoot,
      @NonNull MaterialTextView textViewShipping, @NonNull MaterialTextView textViewShippingInfo,
      @NonNull MaterialTextView textViewTrailer, @NonNull MaterialTextView textViewTrailerInfo) {
    this.rootView = rootView;
    this.imageViewEdit = imageViewEdit;
    this.layoutRoot = layoutRoot;
    this.textViewShipping = textViewShipping;
    this.textViewShippingInfo = textViewShippingInfo;
    this.textViewTrailer = textViewTrailer;
    this.textViewTrailerInfo = textViewTrailerInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the card as the return value; attaching is done afterwards
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.doc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is resolved first, so a layout that lacks both it and a text view reports
      // only imageViewEdit.
      id = R.id.imageViewEdit;
      ShapeableImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      // This step cannot fail and does not update id, so a later break still reports the last id
      // that was searched. The cast throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView layoutRoot = (MaterialCardView) rootView;

      id = R.id.textViewShipping;
      MaterialTextView textViewShipping = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipping == null) {
        break missingId;
      }

      id = R.id.textViewShippingInfo;
      MaterialTextView textViewShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingInfo == null) {
        break missingId;
      }

      id = R.id.textViewTrailer;
      MaterialTextView textViewTrailer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailer == null) {
        break missingId;
      }

      id = R.id.textViewTrailerInfo;
      MaterialTextView textViewTrailerInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailerInfo == null) {
        break missingId;
      }

      return new DocLayoutBinding((MaterialCardView) rootView, imageViewEdit, layoutRoot,
          textViewShipping, textViewShippingInfo, textViewTrailer, textViewTrailerInfo);
    }
    // For example, if textViewTrailer is missing, id holds R.id.textViewTrailer, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
