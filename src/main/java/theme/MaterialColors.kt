package theme

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of the theme's colour resource [id]. */
fun getMaterialColor(id: Int, context: Context): Int = ContextCompat.getColor(context, id)
