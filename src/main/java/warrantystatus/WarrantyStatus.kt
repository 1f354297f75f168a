package warrantystatus

/** [app.warranty.WarrantyStatus] under the name that the warranty view state imports. */
typealias WarrantyStatus = app.warranty.WarrantyStatus
