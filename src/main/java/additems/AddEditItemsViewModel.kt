package additems

/** The connected tool's mode library ([modelibrary.ModeLibraryScreen], its home), under the name that the connected tool's navigation imports. */
typealias AddEditItemsViewModel = modelibrary.ModeLibraryScreen
