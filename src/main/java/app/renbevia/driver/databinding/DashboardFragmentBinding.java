/*
 * Binds the views of the dashboard_fragment layout to typed final fields, so callers reach each
 * child without doing their own id lookups. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind can also be used on a tree that was inflated elsewhere.
 * bind looks up each child by id below the root, in a fixed order, and stops at the first required
 * view it cannot find, throwing an exception that carries that view's resource name. Views that
 * exist only in some layout variants are looked up without that check and may be null, so callers
 * must test them before use.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;
import app.renbevia.driver.base.components.DocView;
import app.renbevia.driver.base.components.EldConnectionStatusView;
import app.renbevia.driver.base.components.EventStatusView;
import app.renbevia.driver.base.components.MainCircularProgress;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DashboardFragmentBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, typed as ShimmerFrameLayout because bind casts the root to
   * that type; getRoot returns it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cardViewCertify;

  @NonNull
  public final MaterialCardView cardViewCoDriver;

  @NonNull
  public final MaterialCardView cardViewDotInspection;

  @NonNull
  public final MaterialCardView cardViewLogs;

  @NonNull
  public final MainCircularProgress cpBarBreak;

  @NonNull
  public final MainCircularProgress cpBarCycle;

  @NonNull
  public final MainCircularProgress cpBarDriver;

  @NonNull
  public final MainCircularProgress cpBarShift;

  @NonNull
  public final EldConnectionStatusView eldConnectionStatus;

  @NonNull
  public final ShapeableImageView ivCertifyIcon;

  @NonNull
  public final ShapeableImageView ivCertifyWarningAlert;

  @NonNull
  public final ShapeableImageView ivCoDriverIcon;

  @NonNull
  public final ShapeableImageView ivExa;

  @NonNull
  public final ShapeableImageView ivForwordBtn;

  @NonNull
  public final ShapeableImageView ivInspectionIcon;

  @NonNull
  public final ShapeableImageView ivLogsIcon;

  @NonNull
  public final ShapeableImageView ivLogsWarningAlert;

  @NonNull
  public final MaterialCardView layoutOffline;

  /**
   * Null when the inflated layout variant has no view with this id; bind does not treat that as an
   * error.
   */
  @Nullable
  public final LinearLayout llDriverStatusParam;

  /**
   * May be null for the same reason as llDriverStatusParam.
   */
  @Nullable
  public final LinearLayout lytCircle;

  /**
   * Refers to the same object as rootView, since bind fills both from the root cast to
   * ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout lytShimmer;

  /**
   * May be null when the layout variant lacks it, so check it before use.
   */
  @Nullable
  public final RelativeLayout rlCircle;

  @NonNull
  public final RelativeLayout rlRedLayout;

  @NonNull
  public final MaterialTextView textViewOffline;

  @NonNull
  public final MaterialTextView tvAvailableNextCycle;

  @NonNull
  public final MaterialTextView tvReportedtext;

  @NonNull
  public final DocView viewDoc;

  @NonNull
  public final EventStatusView viewStatus;

  private DashboardFragmentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cardViewCertify, @NonNull MaterialCardView cardViewCoDriver,
      @NonNull MaterialCardView cardViewDotInspection, @NonNull MaterialCardView cardViewLogs,
      @NonNull MainCircularProgress cpBarBreak, @NonNull MainCircularProgress cpBarCycle,
      @NonNull MainCircularProgress cpBarDriver, @NonNull MainCircularProgress cpBarShift,
      @NonNull EldConnectionStatusView eldConnectionStatus,
      @NonNull ShapeableImageView ivCertifyIcon,
      @NonNull ShapeableImageView ivCertifyWarningAlert,
      @NonNull ShapeableImageView ivCoDriverIcon, @NonNull ShapeableImageView ivExa,
      @NonNull ShapeableImageView ivForwordBtn, @NonNull ShapeableImageView ivInspectionIcon,
      @NonNull ShapeableImageView ivLogsIcon, @NonNull ShapeableImageView ivLogsWarningAlert,
      @NonNull MaterialCardView layoutOffline, @Nullable LinearLayout llDriverStatusParam,
      @Nullable LinearLayout lytCircle, @NonNull ShimmerFrameLayout lytShimmer,
      @Nullable RelativeLayout rlCircle, @NonNull RelativeLayout rlRedLayout,
      @NonNull MaterialTextView textViewOffline, @NonNull MaterialTextView tvAvailableNextCycle,
      @NonNull MaterialTextView tvReportedtext, @NonNull DocView viewDoc,
      @NonNull EventStatusView viewStatus) {
    this.rootView = rootView;
    this.cardViewCertify = cardViewCertify;
    this.cardViewCoDriver = cardViewCoDriver;
    this.cardViewDotInspection = cardViewDotInspection;
    this.cardViewLogs = cardViewLogs;
    this.cpBarBreak = cpBarBreak;
    this.cpBarCycle = cpBarCycle;
    this.cpBarDriver = cpBarDriver;
    this.cpBarShift = cpBarShift;
    this.eldConnectionStatus = eldConnectionStatus;
    this.ivCertifyIcon = ivCertifyIcon;
    this.ivCertifyWarningAlert = ivCertifyWarningAlert;
    this.ivCoDriverIcon = ivCoDriverIcon;
    this.ivExa = ivExa;
    this.ivForwordBtn = ivForwordBtn;
    this.ivInspectionIcon = ivInspectionIcon;
    this.ivLogsIcon = ivLogsIcon;
    this.ivLogsWarningAlert = ivLogsWarningAlert;
    this.layoutOffline = layoutOffline;
    this.llDriverStatusParam = llDriverStatusParam;
    this.lytCircle = lytCircle;
    this.lytShimmer = lytShimmer;
    this.rlCircle = rlCircle;
    this.rlRedLayout = rlRedLayout;
    this.textViewOffline = textViewOffline;
    this.tvAvailableNextCycle = tvAvailableNextCycle;
    this.tvReportedtext = tvReportedtext;
    this.viewDoc = viewDoc;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the root that ViewBinding requires, with the narrower ShimmerFrameLayout type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * is returned detached.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is then added to
   * it with addView; false leaves the root detached for the caller to place.
   */
  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that container, but always
    // passes false for attaching, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; addView without an index places it after the parent's
      // existing children.
      parent.addView(root);
    }
    // Binding runs on the fresh tree, so a layout that lacks a required id fails here with the
    // exception from bind.
    return bind(root);
  }

  /**
   * If the root is not a ShimmerFrameLayout, the cast to it throws ClassCastException, provided no
   * required view checked before that cast is missing.
   */
  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so that after a break it names the view
    // that was missing.
    int id;
    // Labeled block: each failed required lookup breaks out of it to the error code below, while a
    // full pass returns from inside and never reaches that code.
    missingId: {
      id = R.id.cardViewCertify;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id. Its generic result takes the declared variable type, so a view of another
      // class at this id fails with ClassCastException.
      MaterialCardView cardViewCertify = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCertify == null) {
        break missingId;
      }

      id = R.id.cardViewCoDriver;
      MaterialCardView cardViewCoDriver = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCoDriver == null) {
        // Example: when the certify card is found but cardViewCoDriver is not, id already holds
        // R.id.cardViewCoDriver at this break, and the thrown message ends with that id's resource
        // name.
        break missingId;
      }

      id = R.id.cardViewDotInspection;
      MaterialCardView cardViewDotInspection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDotInspection == null) {
        break missingId;
      }

      id = R.id.cardViewLogs;
      MaterialCardView cardViewLogs = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLogs == null) {
        break missingId;
      }

      id = R.id.cp_bar_break;
      MainCircularProgress cpBarBreak = ViewBindings.findChildViewById(rootView, id);
      if (cpBarBreak == null) {
        break missingId;
      }

      id = R.id.cp_bar_cycle;
      MainCircularProgress cpBarCycle = ViewBindings.findChildViewById(rootView, id);
      if (cpBarCycle == null) {
        break missingId;
      }

      id = R.id.cp_bar_driver;
      MainCircularProgress cpBarDriver = ViewBindings.findChildViewById(rootView, id);
      if (cpBarDriver == null) {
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

      id = R.id.iv_certifyIcon;
      ShapeableImageView ivCertifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyIcon == null) {
        break missingId;
      }

      id = R.id.iv_certifyWarningAlert;
      ShapeableImageView ivCertifyWarningAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyWarningAlert == null) {
        break missingId;
      }

      id = R.id.iv_coDriverIcon;
      ShapeableImageView ivCoDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoDriverIcon == null) {
        break missingId;
      }

      id = R.id.iv_exa;
      ShapeableImageView ivExa = ViewBindings.findChildViewById(rootView, id);
      if (ivExa == null) {
        break missingId;
      }

      id = R.id.iv_forword_btn;
      ShapeableImageView ivForwordBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivForwordBtn == null) {
        break missingId;
      }

      id = R.id.iv_inspectionIcon;
      ShapeableImageView ivInspectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInspectionIcon == null) {
        break missingId;
      }

      id = R.id.iv_logsIcon;
      ShapeableImageView ivLogsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogsIcon == null) {
        break missingId;
      }

      id = R.id.iv_logsWarningAlert;
      ShapeableImageView ivLogsWarningAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivLogsWarningAlert == null) {
        break missingId;
      }

      id = R.id.layoutOffline;
      MaterialCardView layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      // Optional views: absent in some layout variants
      LinearLayout llDriverStatusParam = ViewBindings.findChildViewById(rootView,
          R.id.ll_driver_status_param);

      // The optional lookups do not update id, so a null here never triggers the error and the
      // field simply stays null.
      LinearLayout lytCircle = ViewBindings.findChildViewById(rootView, R.id.lyt_circle);

      // Not looked up by id: the root itself serves as this shimmer layout, so this cast throws
      // ClassCastException if the root is another type.
      ShimmerFrameLayout lytShimmer = (ShimmerFrameLayout) rootView;

      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, R.id.rl_circle);

      // Required checks resume after the optional ones; the order of the lookups only decides
      // which missing view is reported when several are absent.
      id = R.id.rl_red_layout;
      RelativeLayout rlRedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRedLayout == null) {
        break missingId;
      }

      id = R.id.textViewOffline;
      MaterialTextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.tv_available_next_cycle;
      MaterialTextView tvAvailableNextCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNextCycle == null) {
        break missingId;
      }

      id = R.id.tv_reportedtext;
      MaterialTextView tvReportedtext = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedtext == null) {
        break missingId;
      }

      id = R.id.viewDoc;
      DocView viewDoc = ViewBindings.findChildViewById(rootView, id);
      if (viewDoc == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      EventStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the root is cast again for the rootView
      // field, giving the same object as lytShimmer.
      return new DashboardFragmentBinding((ShimmerFrameLayout) rootView, cardViewCertify,
          cardViewCoDriver, cardViewDotInspection, cardViewLogs, cpBarBreak, cpBarCycle, cpBarDriver,
          cpBarShift, eldConnectionStatus, ivCertifyIcon, ivCertifyWarningAlert, ivCoDriverIcon,
          ivExa, ivForwordBtn, ivInspectionIcon, ivLogsIcon, ivLogsWarningAlert, layoutOffline,
          llDriverStatusParam, lytCircle, lytShimmer, rlCircle, rlRedLayout, textViewOffline,
          tvAvailableNextCycle, tvReportedtext, viewDoc, viewStatus);
    }
    // Turns the last id tried into its full resource name, in package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a required
    // view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
