// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/layout_control_type.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps the root ConstraintLayout of layout_control_type plus an ImageView and a TextView, each
 * found once in bind.
 */
public final class LayoutControlTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView tvContent;

  private LayoutControlTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ic,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ic = ic;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static LayoutControlTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true value calls addView on
   * it. Inflating with attach false and adding afterwards still lets the parent create layout
   * parameters.
   */
  @NonNull
  public static LayoutControlTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_control_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ic, then tv_content. The first missing one ends the block, and the other is not looked
   * up.
   */
  @NonNull
  public static LayoutControlTypeBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      id = R.id.ic;
      ImageView ic = rootView.findViewById(id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutControlTypeBinding((ConstraintLayout) rootView, ic, tvContent);
    }
    // id still holds the ID whose lookup returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
