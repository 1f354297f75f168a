/*
 * Binding-typed fragment base that only fixes BaseScreenFragment's type parameter to a
 * ViewBinding.
 */
package app.util4

import androidx.viewbinding.ViewBinding

abstract class BindingBaseFragment<B : ViewBinding> : BaseScreenFragment<B>()
