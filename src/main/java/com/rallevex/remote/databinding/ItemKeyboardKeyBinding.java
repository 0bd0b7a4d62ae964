// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/item_keyboard_key.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rallevex.remote.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one item_keyboard_key cell: a single Button btn_key inside a FrameLayout
 * root.
 */
public final class ItemKeyboardKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnKey;

  private ItemKeyboardKeyBinding(@NonNull FrameLayout rootView, @NonNull Button btnKey) {
    this.rootView = rootView;
    this.btnKey = btnKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from that parent without adding
    // it. A RecyclerView must add the view itself, so use false there.
    View root = inflater.inflate(R.layout.item_keyboard_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardKeyBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    missingId: {
      id = R.id.btn_key;
      Button btnKey = rootView.findViewById(id);
      if (btnKey == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemKeyboardKeyBinding((FrameLayout) rootView, btnKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
