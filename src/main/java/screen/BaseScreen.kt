package screen

import z2.a_2

/**
 * Adds no members; it only fixes the binding type for subclasses.
 */
abstract class BaseScreen<B : a_2> : ViewBindingFragment<B>()
