package analytics

/** One mode of a moded tool as the user had it ([LorvoVelAnalytics.EventType.code] says why). */
typealias LorvoVelEvent = onekey.tools.moded.analytics.LorvoVelSummaryRequest
