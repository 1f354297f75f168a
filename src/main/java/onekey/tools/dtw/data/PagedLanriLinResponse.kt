package onekey.tools.dtw.data

/** [PagedDtwEventResponse] under the name that the DTW events' service (`lanrilin.DtwEventService`) answers with. */
typealias PagedLanriLinResponse = PagedDtwEventResponse
