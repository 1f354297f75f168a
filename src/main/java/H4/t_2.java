package H4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** androidx's ViewBindings.findChildViewById, under the name that the Java view bindings call. */
public final class t_2 {
    private t_2() {
    }

    public static <T extends View> T j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
