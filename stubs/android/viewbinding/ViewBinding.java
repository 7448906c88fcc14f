// Replacement of android.viewbinding.ViewBinding (the viewbinding artifact is not served): the interface data binding 9.5.0 implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
