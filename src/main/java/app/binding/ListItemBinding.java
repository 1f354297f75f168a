/*
 * Binds an inflated list-row layout to typed fields for its icon and five text views. inflate
 * creates the layout from its resource without attaching it to the parent, then hands it to bind.
 * bind resolves each child by ID, casting it to the expected widget class. It either returns a
 * binding whose root is the view passed in or throws NullPointerException naming the resource of
 * the first ID not found.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds final references only; when built through bind, every child field is non-null and getRoot
 * returns the inflated root.
 */
public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final AppCompatTextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView valueView;
    public final TextView footerView;

    public ListItemBinding(ConstraintLayout rootView, ImageView iconView, AppCompatTextView titleView, TextView subtitleView, TextView detailView, TextView valueView, TextView footerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ListItemBinding bind(View view) {
        // Each required view is looked up in turn; the first one missing is reported.
        int id = 2131362306;
        // The first two IDs are only checked for presence; the views they find are not kept in the
        // binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362306) != null) {
            id = 2131362784;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362784) != null) {
                // Unlike the other lookups this ID comes from the R class, and the view it finds
                // becomes iconView.
                id = R.id.main_screen_image;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.main_screen_image);
                if (iconView != null) {
                    id = 2131363814;
                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363814);
                    if (titleView != null) {
                        id = 2131363833;
                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131363833);
                        if (subtitleView != null) {
                            id = 2131363851;
                            TextView detailView = (TextView) ViewBindings.findChildViewById(view, 2131363851);
                            if (detailView != null) {
                                id = 2131363852;
                                TextView valueView = (TextView) ViewBindings.findChildViewById(view, 2131363852);
                                if (valueView != null) {
                                    id = 2131363957;
                                    TextView footerView = (TextView) ViewBindings.findChildViewById(view, 2131363957);
                                    if (footerView != null) {
                                        // The root is the view passed in, cast to
                                        // ConstraintLayout, so a root of another class throws
                                        // ClassCastException here.
                                        return new ListItemBinding((ConstraintLayout) view, iconView, titleView, subtitleView, detailView, valueView, footerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried: if, for example, the title lookup fails, the message
        // names resource 2131363814.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, and the caller must add
        // the returned root itself.
        return bind(inflater.inflate(2131558738, parent, false));
    }
}
