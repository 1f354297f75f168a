package manufacturer

/** The searchable manufacturer list, under the name that the search navigation imports. */
typealias SearchableManufacturerFragment = app.manufacturer.SearchableManufacturerFragment
