// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/layout_title_bar_1.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps the root LinearLayout of layout_title_bar_1 and three children (a title TextView and two
 * ImageViews), each found once in bind.
 */
public final class LayoutTitleBar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView icHelp;

  @NonNull
  public final ImageView icSetting;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private LayoutTitleBar1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView icHelp, @NonNull ImageView icSetting) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.icHelp = icHelp;
    this.icSetting = icSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding to the parent is a separate step after inflation and needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutTitleBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants for tv_title, ic_help and ic_setting in that order,
   * stopping at the first one that is absent.
   */
  @NonNull
  public static LayoutTitleBar1Binding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the exception after the block can name whichever
      // lookup failed.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ic_help;
      ImageView icHelp = rootView.findViewById(id);
      if (icHelp == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = rootView.findViewById(id);
      if (icSetting == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new LayoutTitleBar1Binding((LinearLayout) rootView, tvTitle, icHelp, icSetting);
    }
    // The message carries the resource name of the missing ID, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
