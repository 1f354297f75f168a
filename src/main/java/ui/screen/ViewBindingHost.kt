/*
 * Lets a screen expose its binding through a holder that may be empty.
 */
package ui.screen

import androidx.viewbinding.ViewBinding

/**
 * Screens with [ViewBinding]
 */
interface ViewBindingHost<B: ViewBinding> {
    val viewBinding: ViewBindingHolder<B>
}
