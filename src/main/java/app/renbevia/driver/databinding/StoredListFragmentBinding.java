/*
 * Binds the stored_list_fragment layout, a LinearLayout root holding claim-all and reject-all
 * cards, a RecyclerView and a no-data text view. inflate builds the tree and hands it to bind,
 * which finds the four children by id in order and fails on the first that is missing, so a
 * returned binding always has all four.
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

public final class StoredListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewClaimAll;

  @NonNull
  public final MaterialCardView cardViewRejectAll;

  @NonNull
  public final RecyclerView recyclerViewInspection;

  @NonNull
  public final MaterialTextView tvNoDataFound;

  /**
   * Only bind calls this, once every child lookup has returned non-null.
   */
  private StoredListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewClaimAll, @NonNull MaterialCardView cardViewRejectAll,
      @NonNull RecyclerView recyclerViewInspection, @NonNull MaterialTextView tvNoDataFound) {
    this.rootView = rootView;
    this.cardViewClaimAll = cardViewClaimAll;
    this.cardViewRejectAll = cardViewRejectAll;
    this.recyclerViewInspection = recyclerViewInspection;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; addView below does the adding and needs parent non-null.
    View root = inflater.inflate(R.layout.stored_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardViewClaimAll;
      MaterialCardView cardViewClaimAll = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClaimAll == null) {
        break missingId;
      }

      id = R.id.cardViewRejectAll;
      MaterialCardView cardViewRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRejectAll == null) {
        break missingId;
      }

      id = R.id.recyclerViewInspection;
      // Lookup order decides which id is reported: with recyclerViewInspection and tvNoDataFound
      // both absent, id is R.id.recyclerViewInspection at the break.
      RecyclerView recyclerViewInspection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInspection == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      MaterialTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after every child is found.
      return new StoredListFragmentBinding((LinearLayout) rootView, cardViewClaimAll,
          cardViewRejectAll, recyclerViewInspection, tvNoDataFound);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
