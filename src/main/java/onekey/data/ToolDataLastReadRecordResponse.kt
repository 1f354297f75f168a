package onekey.data

/** The last data-log record that the backend holds for a tool (`app.api.ToolDataApi.getLastReadIdentifier`): its event number, none before the first upload. */
class ToolDataLastReadRecordResponse(val lastReadIdentifier: Int? = null)
