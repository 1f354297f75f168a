/*
 * Mutable two-receiver property whose setter is a single StartOrderUiState, created lazily on
 * first access and then returned on every later access.
 */
package property

import descriptors.PropertyDescriptor
import kotlin.reflect.KMutableProperty2
import util.createLazy

internal class ContainerProperty<D, E, V>(
    container: PropertyContainer,
    descriptor: PropertyDescriptor
) : PropertyBase<D, E, V>(container, descriptor), KMutableProperty2<D, E, V> {

    val lazyGetter = createLazy(LazyThreadSafetyMode.PUBLICATION) { StartOrderUiState(this) }

    override val setter: KMutableProperty2.Setter<D, E, V>
        get() = lazyGetter.value

    class StartOrderUiState<D, E, V>(
        override val property: ContainerProperty<D, E, V>
    ) : PropertyCallable.Getter<V>(), KMutableProperty2.Setter<D, E, V> {

        /**
         * P1 and P2 are the two receivers and P3 the new value, passed in that order to call.
         */
        override fun invoke(P1: D, P2: E, P3: V) = property.lazyGetter.value.call(P1, P2, P3)
    }
}
