package observers

import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes

/** The size of the dimension [res] in pixels, in this view's resources. */
fun View.resolveDimension(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

/** Reads [text] out for this view, as it shows it. */
fun TextView.bindContentDescription(text: CharSequence?) {
    contentDescription = text
}
