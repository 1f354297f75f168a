package ui.screen

/** [AcceptsResult.collectResults], under the name that the item type choice calls. */
fun AcceptsResult<*>.resultsFlowCollector(action: suspend AcceptsResult.ResultCollector.() -> Unit) = collectResults(action)
