/*
 * Binds the vehicle_change_dialog layout: a MaterialCardView root holding a search field and icon,
 * two titles, two RecyclerViews and four LinearLayouts. inflate creates the tree and passes it to
 * bind. bind looks up all ten children in a fixed order and builds the binding only if each one is
 * present. The public fields therefore never hold null, and getRoot returns the same card that
 * bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class VehicleChangeDialogBinding implements ViewBinding {
  /**
   * The card given to bind; callers add or show this view, not the individual fields.
   */
  private final MaterialCardView rootView;

  public final MaterialTextView allVehicleTitle;

  public final AppCompatEditText etSearch;

  public final ShapeableImageView ivSearch;

  public final LinearLayout layoutNoActiveVehicle;

  public final LinearLayout llViewDriver;

  public final LinearLayout lytContent;

  public final LinearLayout lytDataFound;

  public final MaterialTextView recentVehicleTitle;

  public final RecyclerView rvAllVehicleList;

  public final RecyclerView rvRecentVehicleList;

  /**
   * Private; the ten references come only from bind's lookups, so their order here must match the
   * argument order of the new call in bind.
   */
  private VehicleChangeDialogBinding(MaterialCardView rootView, MaterialTextView allVehicleTitle,
      AppCompatEditText etSearch, ShapeableImageView ivSearch, LinearLayout layoutNoActiveVehicle,
      LinearLayout llViewDriver, LinearLayout lytContent, LinearLayout lytDataFound,
      MaterialTextView recentVehicleTitle, RecyclerView rvAllVehicleList,
      RecyclerView rvRecentVehicleList) {
    this.rootView = rootView;
    this.allVehicleTitle = allVehicleTitle;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutNoActiveVehicle = layoutNoActiveVehicle;
    this.llViewDriver = llViewDriver;
    this.lytContent = lytContent;
    this.lytDataFound = lytDataFound;
    this.recentVehicleTitle = recentVehicleTitle;
    this.rvAllVehicleList = rvAllVehicleList;
    this.rvRecentVehicleList = rvRecentVehicleList;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that root is always the card and not the parent; this is
    // required for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.vehicle_change_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleChangeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ten lookups run in order and stop at the first null. For example, if et_search and
      // rv_allVehicleList are both missing, the break happens with id equal to R.id.et_search, and
      // only that name is reported.
      id = R.id.allVehicleTitle;
      MaterialTextView allVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (allVehicleTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Found after et_search, so a missing icon is reported only when the search field itself
      // exists.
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

      id = R.id.lyt_dataFound;
      LinearLayout lytDataFound = ViewBindings.findChildViewById(rootView, id);
      if (lytDataFound == null) {
        break missingId;
      }

      id = R.id.recentVehicleTitle;
      MaterialTextView recentVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentVehicleTitle == null) {
        break missingId;
      }

      // Both RecyclerViews are required. A layout that drops either list makes bind throw rather
      // than leaving the field null.
      id = R.id.rv_allVehicleList;
      RecyclerView rvAllVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVehicleList == null) {
        break missingId;
      }

      id = R.id.rv_recentVehicleList;
      RecyclerView rvRecentVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentVehicleList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView; no earlier step
      // checks the root's type.
      return new VehicleChangeDialogBinding((MaterialCardView) rootView, allVehicleTitle, etSearch,
          ivSearch, layoutNoActiveVehicle, llViewDriver, lytContent, lytDataFound,
          recentVehicleTitle, rvAllVehicleList, rvRecentVehicleList);
    }
    // getResourceName expands the failing id into package:type/name for the message; only the
    // first missing child is listed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
