/*
 * Declares the operations for loading, transforming and collecting records against a request scope
 * and a data source. The companion supplies one shared default implementation.
 */
package app.batch

import requests.RequestScope
import query.Params
import callbacks.Callback2
import consumers.Consumer
import data.DataSource
import results.Result

interface RecordSource
{
	fun loadItems(scope: RequestScope, source: DataSource): ArrayList<*>

	fun loadChildren(scope: RequestScope, source: DataSource): ArrayList<*>

	fun transform(scope: RequestScope?, source: DataSource, result: Result): Result

	fun collectInto(scope: RequestScope?, source: DataSource, consumer: Consumer, out: ArrayList<*>?)

	fun applyResult(scope: RequestScope?, source: DataSource, consumer: Consumer, out: Callback2)

	fun collectTarget(scope: RequestScope?, params: Params?, consumer: Consumer, out: ArrayList<*>?)

	fun collectAll(scope: RequestScope?, source: DataSource, out: ArrayList<*>?)

	fun readRecords(scope: RequestScope?, params: Params?): ArrayList<*>

	companion object Instances {
		// The companion initializes DEFAULT once, so every caller that reaches it shares the same
		// DefaultRecordSource instance.
		val DEFAULT = DefaultRecordSource()
	}
}
