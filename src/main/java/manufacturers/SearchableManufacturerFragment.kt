package manufacturers

/** The searchable manufacturer list, under the name that the add flow's manufacturer action imports. */
typealias SearchableManufacturerFragment = app.manufacturer.SearchableManufacturerFragment
