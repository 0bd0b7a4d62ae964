// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/dialog_no_available_control_tip.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the single required view of dialog_no_available_control_tip. Only bind builds it, so
 * tvFinish is never null.
 */
public final class DialogNoAvailableControlTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinish;

  private DialogNoAvailableControlTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAvailableControlTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAvailableControlTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_no_available_control_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAvailableControlTipBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      // tv_finish is shared with dialog_show_permission. The search covers only this root, so the
      // other layout does not interfere.
      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException.
      return new DialogNoAvailableControlTipBinding((LinearLayout) rootView, tvFinish);
    }
    // Reports tv_finish in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
