/*
 * Binds the eld_list_fragment layout to typed fields: a FrameLayout root holding a back image, a
 * title, a header layout, a SwipeRefreshLayout, a RecyclerView, two BlueStartButton controls, an
 * instruction layout and two MaterialCardView elements. Both inflate overloads end in bind. bind
 * finds each of the twelve children by id in a fixed order and constructs the holder only if every
 * lookup returns a view. The first missing id stops the chain and is reported through a
 * NullPointerException whose message holds its resource name.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EldListFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, exposed only through getRoot; the twelve child fields are
   * public and final for direct access.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final BlueStartButton llDisconnect;

  @NonNull
  public final LinearLayout llEldInstruction;

  @NonNull
  public final BlueStartButton llEldScanDevice;

  /**
   * Typed as MaterialCardView, so the layout must use that class under rl_errorLyt or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView rlErrorLyt;

  /**
   * bind only locates the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvEldList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvAvailableDevices;

  @NonNull
  public final MaterialTextView tvConfirmBtn;

  /**
   * Declared as MaterialCardView even though its name begins with tv; the field type has to match
   * the layout element, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView tvErrTxt;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Parameter order must match the argument list in bind; several parameters share a type, so a
   * swap would still compile but bind the wrong view.
   */
  private EldListFragmentBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView ivBack,
      @NonNull LinearLayout layoutHeader, @NonNull BlueStartButton llDisconnect,
      @NonNull LinearLayout llEldInstruction, @NonNull BlueStartButton llEldScanDevice,
      @NonNull MaterialCardView rlErrorLyt, @NonNull RecyclerView rvEldList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView tvAvailableDevices, @NonNull MaterialTextView tvConfirmBtn,
      @NonNull MaterialCardView tvErrTxt, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.llDisconnect = llDisconnect;
    this.llEldInstruction = llEldInstruction;
    this.llEldScanDevice = llEldScanDevice;
    this.rlErrorLyt = rlErrorLyt;
    this.rvEldList = rvEldList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAvailableDevices = tvAvailableDevices;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvErrTxt = tvErrTxt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, leaving the FrameLayout detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EldListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the check below.
    View root = inflater.inflate(R.layout.eld_list_fragment, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the first child that
    // was not found, and later ids are never searched.
    missingId: {
      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.ll_disconnect;
      BlueStartButton llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_eldInstruction;
      LinearLayout llEldInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llEldInstruction == null) {
        break missingId;
      }

      id = R.id.ll_eld_scanDevice;
      BlueStartButton llEldScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEldScanDevice == null) {
        break missingId;
      }

      id = R.id.rl_errorLyt;
      MaterialCardView rlErrorLyt = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorLyt == null) {
        break missingId;
      }

      id = R.id.rv_eld_list;
      RecyclerView rvEldList = ViewBindings.findChildViewById(rootView, id);
      if (rvEldList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAvailableDevices;
      MaterialTextView tvAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDevices == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      MaterialTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_err_txt;
      MaterialCardView tvErrTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTxt == null) {
        break missingId;
      }

      // For example, if only tv_title were absent, all eleven earlier lookups succeed, id is
      // R.id.tv_title when this check breaks out, and the exception names tv_title.
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new EldListFragmentBinding((FrameLayout) rootView, ivBack, layoutHeader, llDisconnect,
          llEldInstruction, llEldScanDevice, rlErrorLyt, rvEldList, swipeRefreshLayout,
          tvAvailableDevices, tvConfirmBtn, tvErrTxt, tvTitle);
    }
    // Reached only through a break; getResourceName converts the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
