/*
 * Declares a screen that has a view binding and is typed by an MVI view model.
 */
package ui.screen

import androidx.viewbinding.ViewBinding
import mvi.MviViewModel

interface BoundScreen<B : ViewBinding, V : MviViewModel<S>, S : Any> : ViewBindingHost<B> {

    fun bindView()
}
