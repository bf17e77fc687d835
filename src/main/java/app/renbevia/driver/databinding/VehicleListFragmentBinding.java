/*
 * Gives typed access to the vehicle_list_fragment layout, whose root is itself a
 * SwipeRefreshLayout above a search field, a search icon, three LinearLayouts and a RecyclerView.
 * bind resolves those six children by id and reuses the root as the swipeRefreshLayout field, so
 * that field and getRoot return the same object. Any missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class VehicleListFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ShapeableImageView ivSearch;

  @NonNull
  public final LinearLayout layoutNoActiveVehicle;

  @NonNull
  public final LinearLayout llViewDriver;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final RecyclerView rvVehiclelist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private VehicleListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText etSearch, @NonNull ShapeableImageView ivSearch,
      @NonNull LinearLayout layoutNoActiveVehicle, @NonNull LinearLayout llViewDriver,
      @NonNull LinearLayout lytContent, @NonNull RecyclerView rvVehiclelist,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutNoActiveVehicle = layoutNoActiveVehicle;
    this.llViewDriver = llViewDriver;
    this.lytContent = lytContent;
    this.rvVehiclelist = rvVehiclelist;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own SwipeRefreshLayout,
    // which bind casts. Passing parent still gives it layout params built for that parent.
    View root = inflater.inflate(R.layout.vehicle_list_fragment, parent, false);
    // addView on parent requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Six lookups run, not seven. The swipe layout is the root, so it has no id search and never
    // sets id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ShapeableImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoActiveVehicle;
      LinearLayout layoutNoActiveVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoActiveVehicle == null) {
        break missingId;
      }

      id = R.id.ll_viewDriver;
      LinearLayout llViewDriver = ViewBindings.findChildViewById(rootView, id);
      if (llViewDriver == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.rv_vehiclelist;
      RecyclerView rvVehiclelist = ViewBindings.findChildViewById(rootView, id);
      if (rvVehiclelist == null) {
        break missingId;
      }

      // Cast rather than found by id, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // rootView and swipeRefreshLayout end up as the same instance, so a listener set through
      // either reaches the same view.
      return new VehicleListFragmentBinding((SwipeRefreshLayout) rootView, etSearch, ivSearch,
          layoutNoActiveVehicle, llViewDriver, lytContent, rvVehiclelist, swipeRefreshLayout);
    }
    // id holds the last id assigned before the break, for example R.id.lyt_content when that
    // lookup was the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
