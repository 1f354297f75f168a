/*
 * Adapts a Job-returning lambda to a Unit callback by calling it and discarding the returned Job.
 */
package app.notification

import kotlinx.coroutines.Job

class InvokeJob(val action: () -> Job) : () -> Unit {
	override operator fun invoke() {
		action()
	}
}
