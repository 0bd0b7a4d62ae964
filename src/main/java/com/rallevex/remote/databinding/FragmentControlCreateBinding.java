// Written in the form the view binder compiler generates (there is no Android Gradle plugin here);
// keep it in step with res/layout/fragment_control_create.xml.
package com.rallevex.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Gives typed access to the title bar, index label, switch icon, two buttons and ad container of
 * the fragment_control_create layout. Each field is set once by the private constructor after bind
 * has found all six views.
 */
public final class FragmentControlCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutTitleBinding.bind on the included view, so the title bar's own required
   * children must exist as well.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final TextView tvIndex;

  /**
   * An ImageView; a view with id btn_switch of another class makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnSwitch;

  @NonNull
  public final Button btnNotAvailable;

  /**
   * Typed Button here, so in this layout btn_OK must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnOK;

  /**
   * Only located; this binding adds nothing to the container.
   */
  @NonNull
  public final FrameLayout adContainer;

  private FragmentControlCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding titleBar, @NonNull TextView tvIndex, @NonNull ImageView btnSwitch,
      @NonNull Button btnNotAvailable, @NonNull Button btnOK, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvIndex = tvIndex;
    this.btnSwitch = btnSwitch;
    this.btnNotAvailable = btnNotAvailable;
    this.btnOK = btnOK;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and returns the root unattached.
   */
  @NonNull
  public static FragmentControlCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_control_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlCreateBinding bind(@NonNull View rootView) {
    // The body of this method is written the way the generated one is: one exit for a missing view.
    int id;
    // Checks title_bar, tv_index, btn_switch, btn_not_available, btn_OK and ad_container in that
    // order. id is overwritten before each lookup, so if btn_not_available is the first missing
    // view, three lookups pass and the message names it.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the include here means a fault inside the title bar surfaces before tv_index is
      // tried.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      ImageView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_not_available;
      Button btnNotAvailable = rootView.findViewById(id);
      if (btnNotAvailable == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Created only when all six lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new FragmentControlCreateBinding((LinearLayout) rootView, binding_titleBar, tvIndex,
          btnSwitch, btnNotAvailable, btnOK, adContainer);
    }
    // Builds the message from the resource name of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
