package rental

/** The rental rate sheets, under the name that the place edit reads a place's sheet by. */
typealias DivisionNameRepository = rentalrates.RentalRateSheetRepository
