package onekey.data

/** The last data-log record that the backend holds for a tool (`app.api.ToolDataApi.getLastReadIdentifier`); types only: nothing in the build reads one yet. */
class ToolDataLastReadRecordResponse
