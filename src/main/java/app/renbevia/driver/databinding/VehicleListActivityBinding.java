/*
 * Gives typed access to ten views of the vehicle_list_activity layout under a LinearLayout root: a
 * search field, two image views, four LinearLayouts, a RecyclerView, a SwipeRefreshLayout and a
 * title text. inflate turns the layout into a view tree and hands its root to bind. bind resolves
 * each child by id in a fixed order and builds the binding only when all ten are present. A
 * missing child stops the lookup at once and raises a NullPointerException that names its resource
 * id.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Here the SwipeRefreshLayout is a child found by id, not the root as in
 * VehicleListFragmentBinding.
 */
public final class VehicleListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ShapeableImageView ivSearch;

  @NonNull
  public final LinearLayout layoutNoActiveVehicle;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llViewDriver;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final RecyclerView rvVehiclelist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvTitle;

  private VehicleListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ShapeableImageView ivBack,
      @NonNull ShapeableImageView ivSearch, @NonNull LinearLayout layoutNoActiveVehicle,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llViewDriver,
      @NonNull LinearLayout lytContent, @NonNull RecyclerView rvVehiclelist,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutNoActiveVehicle = layoutNoActiveVehicle;
    this.llHeader = llHeader;
    this.llViewDriver = llViewDriver;
    this.lytContent = lytContent;
    this.rvVehiclelist = rvVehiclelist;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout params and is returned unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout root, which bind needs. Attachment happens in the next
    // lines instead.
    View root = inflater.inflate(R.layout.vehicle_list_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order only shows in the error. If both iv_search and tv_title are absent, only
    // iv_search is reported, because the block exits at the first null.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups returned non-null. The root cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new VehicleListActivityBinding((LinearLayout) rootView, etSearch, ivBack, ivSearch,
          layoutNoActiveVehicle, llHeader, llViewDriver, lytContent, rvVehiclelist,
          swipeRefreshLayout, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a form like app.renbevia.driver:id/et_search rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
