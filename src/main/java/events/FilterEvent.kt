package events

/** What a filter's view model asks its screen to do. */
enum class FilterEvent {
    DISMISS,
    REFRESH,
}
