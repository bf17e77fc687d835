/*
 * Binds the views of the dashboard_motion_fragment layout to typed fields, among them four
 * MainCircularProgress views. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up each child by id below the root and throws on the first required view that
 * is absent, naming it by its resource name. The root must be a ShimmerFrameLayout, which serves
 * both as rootView and as the shimmer field. A few views are optional and stay null when the
 * inflated variant lacks them.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.BlueStartButton;
import app.renbevia.driver.base.components.EldConnectionStatusView;
import app.renbevia.driver.base.components.MainCircularProgress;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DashboardMotionFragmentBinding implements ViewBinding {
  /**
   * The same object as shimmer; getRoot returns it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MainCircularProgress cpBarBreak;

  @NonNull
  public final MainCircularProgress cpBarCycle;

  @NonNull
  public final MainCircularProgress cpBarDrive;

  @NonNull
  public final MainCircularProgress cpBarShift;

  @NonNull
  public final EldConnectionStatusView eldConnectionStatus;

  @NonNull
  public final ShapeableImageView inMotionGreenView;

  /**
   * Null when the layout variant has no view with this id.
   */
  @Nullable
  public final ShapeableImageView iv;

  @NonNull
  public final ShapeableImageView ivEldStatus;

  @NonNull
  public final ShapeableImageView ivMode;

  @NonNull
  public final ShapeableImageView ivSync;

  @NonNull
  public final MaterialCardView layoutOffline;

  /**
   * Null when this layout variant lacks it, as is progressBarRL.
   */
  @Nullable
  public final ProgressBar progressBarImmotion;

  @Nullable
  public final RelativeLayout progressBarRL;

  /**
   * Not looked up by id: bind assigns the root view cast to ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialTextView textViewOffline;

  @NonNull
  public final BlueStartButton tvChangeStatusBtn;

  @NonNull
  public final TextView tvToolInMotionTxt;

  /**
   * Only stores what bind passes in and checks nothing itself.
   */
  private DashboardMotionFragmentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MainCircularProgress cpBarBreak, @NonNull MainCircularProgress cpBarCycle,
      @NonNull MainCircularProgress cpBarDrive, @NonNull MainCircularProgress cpBarShift,
      @NonNull EldConnectionStatusView eldConnectionStatus,
      @NonNull ShapeableImageView inMotionGreenView, @Nullable ShapeableImageView iv,
      @NonNull ShapeableImageView ivEldStatus, @NonNull ShapeableImageView ivMode,
      @NonNull ShapeableImageView ivSync, @NonNull MaterialCardView layoutOffline,
      @Nullable ProgressBar progressBarImmotion, @Nullable RelativeLayout progressBarRL,
      @NonNull ShimmerFrameLayout shimmer, @NonNull MaterialTextView textViewOffline,
      @NonNull BlueStartButton tvChangeStatusBtn, @NonNull TextView tvToolInMotionTxt) {
    this.rootView = rootView;
    this.cpBarBreak = cpBarBreak;
    this.cpBarCycle = cpBarCycle;
    this.cpBarDrive = cpBarDrive;
    this.cpBarShift = cpBarShift;
    this.eldConnectionStatus = eldConnectionStatus;
    this.inMotionGreenView = inMotionGreenView;
    this.iv = iv;
    this.ivEldStatus = ivEldStatus;
    this.ivMode = ivMode;
    this.ivSync = ivSync;
    this.layoutOffline = layoutOffline;
    this.progressBarImmotion = progressBarImmotion;
    this.progressBarRL = progressBarRL;
    this.shimmer = shimmer;
    this.textViewOffline = textViewOffline;
    this.tvChangeStatusBtn = tvChangeStatusBtn;
    this.tvToolInMotionTxt = tvToolInMotionTxt;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is returned detached.
   */
  @NonNull
  public static DashboardMotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout's own root. parent still shapes the
    // root's layout parameters, and the root is attached by hand when asked, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dashboard_motion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMotionFragmentBinding bind(@NonNull View rootView) {
    // Updated before every required lookup so that, after a break, it identifies the missing view.
    int id;
    // Breaking out of this block skips the return and goes to the exception below.
    missingId: {
      id = R.id.cp_bar_break;
      // Returns null rather than throwing when nothing below rootView has this id; a view of
      // another class at this id raises ClassCastException on assignment instead.
      MainCircularProgress cpBarBreak = ViewBindings.findChildViewById(rootView, id);
      if (cpBarBreak == null) {
        // Example: when all four cp_bar views are absent, the first break happens here, so the
        // message names only cp_bar_break.
        break missingId;
      }

      id = R.id.cp_bar_cycle;
      MainCircularProgress cpBarCycle = ViewBindings.findChildViewById(rootView, id);
      if (cpBarCycle == null) {
        break missingId;
      }

      id = R.id.cp_bar_drive;
      MainCircularProgress cpBarDrive = ViewBindings.findChildViewById(rootView, id);
      if (cpBarDrive == null) {
        break missingId;
      }

      id = R.id.cp_bar_shift;
      MainCircularProgress cpBarShift = ViewBindings.findChildViewById(rootView, id);
      if (cpBarShift == null) {
        break missingId;
      }

      id = R.id.eldConnectionStatus;
      EldConnectionStatusView eldConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (eldConnectionStatus == null) {
        break missingId;
      }

      id = R.id.in_motion_green_view;
      ShapeableImageView inMotionGreenView = ViewBindings.findChildViewById(rootView, id);
      if (inMotionGreenView == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);

      // Required lookups resume; the optional lookup above left id unchanged, so it is reassigned
      // before this check.
      id = R.id.iv_eld_status;
      ShapeableImageView ivEldStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEldStatus == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ShapeableImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ShapeableImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.layoutOffline;
      MaterialCardView layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants
      ProgressBar progressBarImmotion = ViewBindings.findChildViewById(rootView,
          R.id.progress_bar_immotion);

      // Optional lookups never set id, so a missing one cannot reach the error path.
      RelativeLayout progressBarRL = ViewBindings.findChildViewById(rootView, R.id.progressBarRL);

      // Casts the root; a root that is not a ShimmerFrameLayout throws ClassCastException here,
      // unless an earlier required lookup already failed.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

      id = R.id.textViewOffline;
      MaterialTextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.tv_change_status_btn;
      BlueStartButton tvChangeStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatusBtn == null) {
        break missingId;
      }

      id = R.id.tv_tool_in_motion_txt;
      TextView tvToolInMotionTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvToolInMotionTxt == null) {
        break missingId;
      }

      // Runs only after every required view was found; the second cast gives rootView the same
      // object as shimmer.
      return new DashboardMotionFragmentBinding((ShimmerFrameLayout) rootView, cpBarBreak,
          cpBarCycle, cpBarDrive, cpBarShift, eldConnectionStatus, inMotionGreenView, iv,
          ivEldStatus, ivMode, ivSync, layoutOffline, progressBarImmotion, progressBarRL, shimmer,
          textViewOffline, tvChangeStatusBtn, tvToolInMotionTxt);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a required field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
