package app.util4

import z2.a_2

/**
 * Adds no members of its own and only fixes the binding bound.
 */
abstract class BaseBindingFragment<B : a_2> : BaseScreenFragment<B>()
