/*
 * Wraps a layout whose only referenced view is its constraint-layout root, which getRoot returns
 * as the ViewBinding contract requires.
 */
package app.binding.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;


    public ConstraintRootBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
