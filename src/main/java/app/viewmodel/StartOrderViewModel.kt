package app.viewmodel

/** The place edit's factory hands its view model's rental rate sheets ([rental.DivisionNameRepository]) on under this name. */
typealias StartOrderViewModel = rental.DivisionNameRepository
