package warranty

/** [app.eservice.EServiceState] under the name that the warranty view state imports. */
typealias WarrantyEstState = app.eservice.EServiceState
