package colors

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resolves resources against a context's theme. */
object ColorResolver {
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    fun resolveColor(colorRes: Int, context: Context): Int = getColor(colorRes, context)

    fun resolveDrawable(drawableRes: Int, context: Context): Drawable? = drawables.resolveDrawable(drawableRes, context)
}

/** The colour of this colour resource, in [context]'s theme. */
fun Int.resolve(context: Context): Int = ColorResolver.getColor(this, context)
