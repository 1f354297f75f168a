/*
 * Narrows BaseScreenFragment to ViewBinding types without adding any members.
 */
package app.util4

import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding> : BaseScreenFragment<B>()
