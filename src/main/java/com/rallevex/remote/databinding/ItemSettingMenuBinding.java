// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/item_setting_menu.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Keeps typed references to the root LinearLayout of item_setting_menu and three child views found
 * in bind. Once an instance exists, all fields are final and non-null.
 */
public final class ItemSettingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final CheckBox cb;

  private ItemSettingMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView ivGoto, @NonNull CheckBox cb) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.ivGoto = ivGoto;
    this.cb = cb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container until it is added
   * to one.
   */
  @NonNull
  public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only generates layout parameters here; adding the view happens in
    // the separate step below, and only when asked.
    View root = inflater.inflate(R.layout.item_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tv_name, iv_goto, cb. The first one missing is reported, and the rest
   * are not checked.
   */
  @NonNull
  public static ItemSettingMenuBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_goto;
      ImageView ivGoto = rootView.findViewById(id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException rather than the missing-view exception.
      return new ItemSettingMenuBinding((LinearLayout) rootView, tvName, ivGoto, cb);
    }
    // Reached only through a break, with id still holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
