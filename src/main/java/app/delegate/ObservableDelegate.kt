package app.delegate

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that hands the old and the new value to [onChange] after each assignment.
 */
open class ObservableDelegate<T>(initialValue: T, private val onChange: (old: T, new: T) -> Unit) :
    ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(oldValue, newValue)
}
