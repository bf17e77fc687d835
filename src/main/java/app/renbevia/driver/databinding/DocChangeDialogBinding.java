/*
 * Binds the doc_change_dialog layout, whose root is a MaterialCardView, to twelve typed child
 * fields: two TextInputEditTexts, two MaterialCardViews, two RecyclerViews and six
 * MaterialTextViews. Callers get an instance only through inflate or bind, because the constructor
 * is private. The inflate overloads create the view tree and hand its root to bind. bind resolves
 * every child by id in declaration order and stops at the first missing one, reporting it by
 * resource name.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DocChangeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextInputEditText etDoc;

  @NonNull
  public final TextInputEditText etTrailer;

  @NonNull
  public final MaterialCardView llCancel;

  @NonNull
  public final MaterialCardView llOkay;

  @NonNull
  public final RecyclerView rvDoc;

  @NonNull
  public final RecyclerView rvTrailer;

  @NonNull
  public final MaterialTextView textViewOkay;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvShippingDoc;

  @NonNull
  public final MaterialTextView tvShippingDocCount;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTrailerDocCount;

  /**
   * Stores the views exactly as bind found them; none of them is null, because bind never reaches
   * this call while a lookup has failed.
   */
  private DocChangeDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputEditText etDoc, @NonNull TextInputEditText etTrailer,
      @NonNull MaterialCardView llCancel, @NonNull MaterialCardView llOkay,
      @NonNull RecyclerView rvDoc, @NonNull RecyclerView rvTrailer,
      @NonNull MaterialTextView textViewOkay, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvShippingDoc, @NonNull MaterialTextView tvShippingDocCount,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTrailerDocCount) {
    this.rootView = rootView;
    this.etDoc = etDoc;
    this.etTrailer = etTrailer;
    this.llCancel = llCancel;
    this.llOkay = llOkay;
    this.rvDoc = rvDoc;
    this.rvTrailer = rvTrailer;
    this.textViewOkay = textViewOkay;
    this.tvMessage = tvMessage;
    this.tvShippingDoc = tvShippingDoc;
    this.tvShippingDocCount = tvShippingDocCount;
    this.tvTitle = tvTitle;
    this.tvTrailerDocCount = tvTrailerDocCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the return value as the inflated card rather
    // than the parent, while the parent still supplies layout parameters during inflation. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.doc_change_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocChangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in a fixed order, and id is reassigned before each one, so a break
    // leaves id naming the first view that was not found. Later views are not searched once one is
    // missing.
    missingId: {
      id = R.id.et_doc;
      TextInputEditText etDoc = ViewBindings.findChildViewById(rootView, id);
      if (etDoc == null) {
        break missingId;
      }

      id = R.id.et_trailer;
      TextInputEditText etTrailer = ViewBindings.findChildViewById(rootView, id);
      if (etTrailer == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      MaterialCardView llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_okay;
      MaterialCardView llOkay = ViewBindings.findChildViewById(rootView, id);
      if (llOkay == null) {
        break missingId;
      }

      id = R.id.rv_doc;
      RecyclerView rvDoc = ViewBindings.findChildViewById(rootView, id);
      if (rvDoc == null) {
        break missingId;
      }

      id = R.id.rv_trailer;
      RecyclerView rvTrailer = ViewBindings.findChildViewById(rootView, id);
      if (rvTrailer == null) {
        break missingId;
      }

      id = R.id.textView_okay;
      MaterialTextView textViewOkay = ViewBindings.findChildViewById(rootView, id);
      if (textViewOkay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_shipping_doc;
      MaterialTextView tvShippingDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDoc == null) {
        break missingId;
      }

      id = R.id.tv_shippingDocCount;
      MaterialTextView tvShippingDocCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDocCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trailerDocCount;
      MaterialTextView tvTrailerDocCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerDocCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // MaterialCardView, even when every child lookup succeeded.
      return new DocChangeDialogBinding((MaterialCardView) rootView, etDoc, etTrailer, llCancel,
          llOkay, rvDoc, rvTrailer, textViewOkay, tvMessage, tvShippingDoc, tvShippingDocCount,
          tvTitle, tvTrailerDocCount);
    }
    // For example, if tv_title is missing but the nine views before it are present, id equals
    // R.id.tv_title here, and getResourceName turns it into the full package:type/entry name used
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
