/*
 * Inflates or wraps the suggested_info_fragment layout and keeps typed references to its
 * LinearLayout root, two card views and a RecyclerView. Both inflate overloads end in bind, which
 * resolves each child by id once so callers read the public fields instead of searching the tree
 * again. bind fails fast, naming the first child it cannot find.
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

public final class SuggestedInfoFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialCardView buttonAccept;

  public final MaterialCardView buttonReject;

  public final RecyclerView recyclerViewSuggested;

  private SuggestedInfoFragmentBinding(LinearLayout rootView, MaterialCardView buttonAccept,
      MaterialCardView buttonReject, RecyclerView recyclerViewSuggested) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.recyclerViewSuggested = recyclerViewSuggested;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, but attach is always false
    // here. Attaching through the inflater would return the parent rather than this layout's root,
    // so attaching is done by addView below.
    View root = inflater.inflate(R.layout.suggested_info_fragment, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent makes this call throw a
      // NullPointerException; a null parent is only usable with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedInfoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonAccept;
      MaterialCardView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonReject;
      MaterialCardView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.recyclerViewSuggested;
      RecyclerView recyclerViewSuggested = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggested == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, because the
      // lookups above never check the root's own type.
      return new SuggestedInfoFragmentBinding((LinearLayout) rootView, buttonAccept, buttonReject,
          recyclerViewSuggested);
    }
    // id still holds the id of the lookup that failed, since each step assigns it before
    // searching; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
