// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/layout_a_c_opt_type_item.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps the root LinearLayout of layout_a_c_opt_type_item together with a MaterialButton and a
 * TextView found once in bind.
 */
public final class LayoutACOptTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ic;

  @NonNull
  public final TextView tvLabel;

  private LayoutACOptTypeItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton ic,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ic = ic;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutACOptTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it. Inflating
   * with attach false and adding afterwards keeps the parent's layout parameters on the root.
   */
  @NonNull
  public static LayoutACOptTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_a_c_opt_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given root and its descendants for each ID in turn and builds the binding only
   * when both views are found.
   */
  @NonNull
  public static LayoutACOptTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      id = R.id.ic;
      // findViewById's generic result is cast on assignment, so a view with ID ic that is not a
      // MaterialButton throws ClassCastException here rather than reaching the break.
      MaterialButton ic = rootView.findViewById(id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutACOptTypeItemBinding((LinearLayout) rootView, ic, tvLabel);
    }
    // Turns the unresolved int ID into its resource name so the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
