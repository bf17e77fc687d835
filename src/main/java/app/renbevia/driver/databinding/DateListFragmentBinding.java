/*
 * Binds the date_list_fragment layout, a RelativeLayout root holding a ProgressBar and a
 * RecyclerView, to final fields. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the first missing child.
 */
package app.renbevia.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renbevia.driver.R;

public final class DateListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvLoglistRecyclerview;

  private DateListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvLoglistRecyclerview) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvLoglistRecyclerview = rvLoglistRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.date_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // progress is checked before rv_loglist_recyclerview, so with both absent the message names
    // progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_loglist_recyclerview;
      RecyclerView rvLoglistRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvLoglistRecyclerview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both children are found, and a different root type
      // throws ClassCastException here.
      return new DateListFragmentBinding((RelativeLayout) rootView, progress,
          rvLoglistRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the package:type/entry name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
