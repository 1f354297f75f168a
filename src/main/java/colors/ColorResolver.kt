package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** Resolves resources against a context's theme. */
object ColorResolver {
    fun getColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)
}
