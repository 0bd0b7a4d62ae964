/*
 * Stand-in for androidx.viewbinding:viewbinding (the artifact is not served by the registries here; see
 * README). It is the library's whole public contract that the app's binding classes use.
 */
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

/** A type which binds the views in a layout to fields. */
public interface ViewBinding {
    /** Returns the outermost view in the associated layout. */
    @NonNull
    View getRoot();
}
