/*
 * Wraps the suggested_list_fragment layout: a LinearLayout root holding a card, a RecyclerView and
 * a text view. Callers reach bind either through inflate or directly with a view they already
 * have. bind resolves each child once into a final field and throws if any child is absent.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SuggestedListFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCardView cardViewClaimAll;

  public final RecyclerView recyclerViewSuggested;

  public final MaterialTextView tvNoDataFound;

  private SuggestedListFragmentBinding(LinearLayout rootView, MaterialCardView cardViewClaimAll,
      RecyclerView recyclerViewSuggested, MaterialTextView tvNoDataFound) {
    this.rootView = rootView;
    this.cardViewClaimAll = cardViewClaimAll;
    this.recyclerViewSuggested = recyclerViewSuggested;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that root is always the layout's own top view,
    // whatever attachToParent says; attaching happens separately below.
    View root = inflater.inflate(R.layout.suggested_list_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in a fixed order: card, list, then text view. If both the card and the text
      // view are missing, only R.id.cardViewClaimAll appears in the exception.
      id = R.id.cardViewClaimAll;
      MaterialCardView cardViewClaimAll = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClaimAll == null) {
        break missingId;
      }

      id = R.id.recyclerViewSuggested;
      RecyclerView recyclerViewSuggested = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggested == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      MaterialTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new SuggestedListFragmentBinding((LinearLayout) rootView, cardViewClaimAll,
          recyclerViewSuggested, tvNoDataFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is reported, so fixing one id can reveal another missing one on
    // the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
