/*
 * Resumes a suspended call to DataLogToolEventsImpl.DataLogToolEventsImpl.addAll by calling addAll
 * again with this object as its continuation. The file-level suppression lets invokeSuspend read
 * the internal value field of Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onekey.openlink.data.gen4datalogger

import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
	c = "onekey.openlink.data.gen4datalogger.DataLogToolEventsImpl\$DataLogToolEventsImpl",
	f = "DataLogEvents.kt",
	l = [49, 50],
	m = "addAll"
)
class AddAllContinuation(val owner: DataLogToolEventsImpl.DataLogToolEventsImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
	var label = 0
	var impl: DataLogToolEventsImpl.DataLogToolEventsImpl? = null
	var timestamp: Date? = null
	var index = 0
	var result: Any? = null
	
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		// 保存结果，标记为续接后重新进入 addAll
		this.result = result.value
		// Sets the sign bit and keeps the lower bits, so a label of 1 becomes 1 or 0x80000000.
		label = label or Integer.MIN_VALUE
		return owner.addAll(null, this)
	}
}
