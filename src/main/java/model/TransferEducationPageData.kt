package model

/** A transfer education page ([app.places.local.RenroRioPage]) under the name that the education screen's state uses. */
typealias TransferEducationPageData = app.places.local.RenroRioPage
