// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/dialog_more_opt.xml.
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
 * Gives typed access to the title, close icon and three option rows of the dialog_more_opt layout,
 * all found under one LinearLayout root.
 */
public final class DialogMoreOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * An ImageView, while the other four views are TextViews; a view with this id of another class
   * makes the cast in bind throw.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvDelete;

  private DialogMoreOptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivClose, @NonNull TextView tvSetTop, @NonNull TextView tvRename,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tvSetTop = tvSetTop;
    this.tvRename = tvRename;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with a null parent and returns the binding without adding its root anywhere.
   */
  @NonNull
  public static DialogMoreOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the dialog's root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_more_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreOptBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    // Five lookups run in the field order tv_title, iv_close, tv_set_top, tv_rename, tv_delete;
    // the first null ends the block with id set to that view's id. Example: if only tv_rename is
    // missing, three lookups pass and the message names tv_rename.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      TextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Built only after all five views exist; the cast needs the root to be a LinearLayout.
      return new DialogMoreOptBinding((LinearLayout) rootView, tvTitle, ivClose, tvSetTop, tvRename,
          tvDelete);
    }
    // The message names the failed resource as "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
