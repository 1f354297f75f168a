/*
 * A single shared function object that returns a ValueEntry's value.
 */
package onekey.openlink.data.gen4datalogger

import kotlin.jvm.internal.Lambda
import values.ValueEntry

object ValueSelector : Lambda<Any?>(1), Function1<ValueEntry, Any?> {
	override fun invoke(item: ValueEntry): Any? = item.value
}
