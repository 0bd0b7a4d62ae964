// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/item_control.xml.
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
 * Holds the root LinearLayout of item_control and four child views. Each child is found once in
 * bind, so callers read final, non-null fields instead of repeating view lookups.
 */
public final class ItemControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView setTop;

  @NonNull
  public final ImageView icMore;

  /**
   * Private, so instances come only from bind, which has already checked that every child view
   * exists.
   */
  private ItemControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ic,
      @NonNull TextView tvName, @NonNull ImageView setTop, @NonNull ImageView icMore) {
    this.rootView = rootView;
    this.ic = ic;
    this.tvName = tvName;
    this.setTop = setTop;
    this.icMore = icMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but with attachToParent false, so the parent supplies layout
   * parameters without the view being added twice. When attachToParent is true, parent must be
   * non-null because addView is then called on it.
   */
  @NonNull
  public static ItemControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches the root and all its descendants. The root itself must be a
   * LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemControlBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.ic;
      ImageView ic = rootView.findViewById(id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.setTop;
      ImageView setTop = rootView.findViewById(id);
      if (setTop == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = rootView.findViewById(id);
      if (icMore == null) {
        break missingId;
      }

      return new ItemControlBinding((LinearLayout) rootView, ic, tvName, setTop, icMore);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message. For
    // example, a layout without tv_name fails here with that entry in the text, and the lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
