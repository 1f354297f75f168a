package modelibrary

/** [ModeLibraryScreen] under the name that the connected tool's navigation factory takes. */
typealias ModeLibrary = ModeLibraryScreen
