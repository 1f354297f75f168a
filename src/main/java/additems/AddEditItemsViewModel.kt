package additems

/** The add-and-edit-items screen ([onekey.addflow.velreTra.VelreTraScreen]), under the name that the connected tool's navigation imports. */
typealias AddEditItemsViewModel = onekey.addflow.velreTra.VelreTraScreen
