/*
 * Adds no members of its own; subclasses supply the binding type to ViewBindingFragment.
 */
package screen

import androidx.viewbinding.ViewBinding

abstract class BaseScreen<B : ViewBinding> : ViewBindingFragment<B>()
