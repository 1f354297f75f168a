package extensions

import android.content.Context
import colors.ColorResolver

/** The colour of [colorRes] in [context]'s theme. */
fun resolveColor(colorRes: Int, context: Context): Int = ColorResolver.resolveColor(colorRes, context)
