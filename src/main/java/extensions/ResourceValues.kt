package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The colour whose resource id this is, in [context]'s theme. */
fun Int.toColor(context: Context): Int = ContextCompat.getColor(context, this)

/** The drawable whose resource id this is, in [context]'s theme. */
fun Int.toDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/** Enables or disables the view as the worklight's controls are. */
fun android.view.View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}
