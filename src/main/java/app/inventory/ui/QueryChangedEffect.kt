package app.inventory.ui

/** The alert list's [query] changed; a non-null [timeout] is selected with it. */
data class QueryChangedEffect(val query: String, val timeout: Long?)

/** Selects [timeout] for the alert list, keeping its query. */
@Suppress("FunctionName")
internal fun SelectTimeoutEffect(viewModel: EvnoRelViewModel, timeout: Long) =
    viewModel.dispatch(QueryChangedEffect(viewModel.state.value.query, timeout))
