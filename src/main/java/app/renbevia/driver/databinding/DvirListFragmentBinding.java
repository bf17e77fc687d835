/*
 * Gives typed access to the start button, the inspection RecyclerView and the SwipeRefreshLayout
 * of the dvir_list_fragment layout, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind. bind checks the three children in order and either returns a fully populated
 * binding or throws, naming the first missing view.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

public final class DvirListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlueStartButton llStartInspection;

  @NonNull
  public final RecyclerView recyclerViewInspection;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private DvirListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BlueStartButton llStartInspection, @NonNull RecyclerView recyclerViewInspection,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llStartInspection = llStartInspection;
    this.recyclerViewInspection = recyclerViewInspection;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvirListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvirListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // that match the parent without adding it to the parent. addView below does the attaching when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dvir_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvirListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order start button, list, refresh layout; the first null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.ll_start_inspection;
      BlueStartButton llStartInspection = ViewBindings.findChildViewById(rootView, id);
      if (llStartInspection == null) {
        break missingId;
      }

      id = R.id.recyclerViewInspection;
      RecyclerView recyclerViewInspection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInspection == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new DvirListFragmentBinding((LinearLayout) rootView, llStartInspection,
          recyclerViewInspection, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
