package reflection

import kotlin.reflect.KClass

/** A screen's class, as the transfer group screen's navigation names the screen that it pops back to. */
typealias FragmentClassKey<F> = KClass<F>
