/*
 * Binds the driver list fragment layout, which holds a search field and icon, the user image, the
 * driver and dropdown containers, a content area with a progress bar, added and removed sections,
 * a RecyclerView for the list, and several texts plus a remove button. inflate builds the tree and
 * passes its root to bind. bind resolves all sixteen children in a fixed order, and one missing
 * child aborts the whole bind with that child's resource name. Only when all are present does it
 * call the private constructor, so each public field is final and non-null.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds views only. It sets no listeners, adapter or text, so the RecyclerView needs its adapter
 * and layout manager from the caller.
 */
public final class DriverListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ShapeableImageView ivForwardEdit;

  @NonNull
  public final ShapeableImageView ivSearch;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final LinearLayout llViewDriver;

  @NonNull
  public final LinearLayout lldropdownView;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlAddedLayout;

  @NonNull
  public final RelativeLayout rlRemoveLayout;

  @NonNull
  public final RecyclerView rvSpinnerList;

  @NonNull
  public final MaterialTextView tvCodriverTxt;

  @NonNull
  public final MaterialTextView tvHeaderTxt;

  @NonNull
  public final BlueStartButton tvRemoveBtn;

  @NonNull
  public final MaterialTextView tvRvuserNameTxt;

  @NonNull
  public final MaterialTextView tvSwitchBtn;

  /**
   * The argument order matches the order of the lookups in bind. Adding a view means updating the
   * fields, the constructor and the return in bind together.
   */
  private DriverListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ShapeableImageView ivForwardEdit, @NonNull ShapeableImageView ivSearch,
      @NonNull ShapeableImageView ivUser, @NonNull LinearLayout llViewDriver,
      @NonNull LinearLayout lldropdownView, @NonNull LinearLayout lytContent,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlAddedLayout,
      @NonNull RelativeLayout rlRemoveLayout, @NonNull RecyclerView rvSpinnerList,
      @NonNull MaterialTextView tvCodriverTxt, @NonNull MaterialTextView tvHeaderTxt,
      @NonNull BlueStartButton tvRemoveBtn, @NonNull MaterialTextView tvRvuserNameTxt,
      @NonNull MaterialTextView tvSwitchBtn) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivForwardEdit = ivForwardEdit;
    this.ivSearch = ivSearch;
    this.ivUser = ivUser;
    this.llViewDriver = llViewDriver;
    this.lldropdownView = lldropdownView;
    this.lytContent = lytContent;
    this.progress = progress;
    this.rlAddedLayout = rlAddedLayout;
    this.rlRemoveLayout = rlRemoveLayout;
    this.rvSpinnerList = rvSpinnerList;
    this.tvCodriverTxt = tvCodriverTxt;
    this.tvHeaderTxt = tvHeaderTxt;
    this.tvRemoveBtn = tvRemoveBtn;
    this.tvRvuserNameTxt = tvRvuserNameTxt;
    this.tvSwitchBtn = tvSwitchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_* attributes from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root, and false defers attaching so that only the
    // addView below does it.
    View root = inflater.inflate(R.layout.driver_list_fragment, parent, false);
    // attachToParent true with a null parent throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The label turns each failed check into a jump past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward_edit;
      ShapeableImageView ivForwardEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardEdit == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ShapeableImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // R.id.iv_user is also used by the driver cell layout, but this search covers only this
      // fragment's tree. A cell image nested in the RecyclerView is not found here unless the list
      // has already been populated.
      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_viewDriver;
      LinearLayout llViewDriver = ViewBindings.findChildViewById(rootView, id);
      if (llViewDriver == null) {
        break missingId;
      }

      id = R.id.lldropdownView;
      LinearLayout lldropdownView = ViewBindings.findChildViewById(rootView, id);
      if (lldropdownView == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      // The shared R.id.progress constant resolves to this layout's own ProgressBar because the
      // lookup is limited to rootView.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_added_layout;
      RelativeLayout rlAddedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAddedLayout == null) {
        break missingId;
      }

      id = R.id.rl_remove_layout;
      RelativeLayout rlRemoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveLayout == null) {
        break missingId;
      }

      // Only the view reference is taken. The adapter and layout manager are set elsewhere, not by
      // bind.
      id = R.id.rv_spinner_list;
      RecyclerView rvSpinnerList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinnerList == null) {
        break missingId;
      }

      id = R.id.tv_codriver_txt;
      MaterialTextView tvCodriverTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCodriverTxt == null) {
        break missingId;
      }

      id = R.id.tv_header_txt;
      MaterialTextView tvHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTxt == null) {
        break missingId;
      }

      id = R.id.tv_remove_btn;
      BlueStartButton tvRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBtn == null) {
        break missingId;
      }

      id = R.id.tv_rvuser_name_txt;
      MaterialTextView tvRvuserNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRvuserNameTxt == null) {
        break missingId;
      }

      id = R.id.tv_switch_btn;
      MaterialTextView tvSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBtn == null) {
        break missingId;
      }

      // Unlike the two fragment bindings that reuse the root as a field, the root here is used
      // only as rootView. The cast throws if the layout's root is not a RelativeLayout.
      return new DriverListFragmentBinding((RelativeLayout) rootView, etSearch, ivForwardEdit,
          ivSearch, ivUser, llViewDriver, lldropdownView, lytContent, progress, rlAddedLayout,
          rlRemoveLayout, rvSpinnerList, tvCodriverTxt, tvHeaderTxt, tvRemoveBtn, tvRvuserNameTxt,
          tvSwitchBtn);
    }
    // Example: if lyt_content were renamed in the layout, bind stops at that step and the message
    // ends with "id/lyt_content", even if views checked later are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
