/*
 * Binds the doc_suggation_cell layout, whose MaterialCardView root doubles as the cardView field,
 * and one MaterialTextView child. inflate builds the view and passes it to bind. bind casts the
 * root, finds the text view by id, and throws a NullPointerException naming it if it is absent.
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

public final class DocSuggationCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView tvPickTxt;

  private DocSuggationCellBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView tvPickTxt) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvPickTxt = tvPickTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSuggationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSuggationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doc_suggation_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocSuggationCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView is the root itself, not a lookup, so it equals getRoot(); the cast throws
      // ClassCastException for any other root type.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // id is assigned only here, before the sole break, so Java sees it as definitely assigned on
      // the path to getResourceName below.
      id = R.id.tv_pick_txt;
      MaterialTextView tvPickTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTxt == null) {
        break missingId;
      }

      return new DocSuggationCellBinding((MaterialCardView) rootView, cardView, tvPickTxt);
    }
    // The only way to reach this line is a missing tv_pick_txt, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
