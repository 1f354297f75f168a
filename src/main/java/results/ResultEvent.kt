package results

import kits.KitPlace

/** What a screen reports to those that listen for its results. */
sealed interface ResultEvent {
    sealed interface KitEvent : ResultEvent {
        data class KitLoaded(val transferCount: Int, val place: KitPlace?) : KitEvent
    }
}

/** Takes a screen's results. */
fun interface ResultSink {
    fun send(event: ResultEvent)
}
