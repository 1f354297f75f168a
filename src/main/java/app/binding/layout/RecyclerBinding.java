/*
 * Holds the frame layout root, a relative layout and a recycler view from one inflated layout.
 * getRoot returns the frame, so callers attach that one view and reach the others through the
 * fields.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final FrameLayout frameRoot;

    public final RelativeLayout relativeContainer;

    public final RecyclerView recyclerView;

    public RecyclerBinding(FrameLayout frameRoot, RelativeLayout relativeContainer, RecyclerView recyclerView) {
        this.frameRoot = frameRoot;
        this.relativeContainer = relativeContainer;
        this.recyclerView = recyclerView;

    }

    @Override
    public final View getRoot() {
        return this.frameRoot;
    }
}
