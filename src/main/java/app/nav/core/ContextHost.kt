package app.nav.core

import android.content.Context

/**
 * A Fragment or an Activity can implement ContextHost to gain the ability to
 * have their Effects executed with a [Context] ref.
 */
interface ContextHost {
  /**
   * FinishActivityEffect only acts when this context is an Activity.
   */
  val screenContext: Context
}
