package places

/** [googleplaces.GooglePlacesInitializer], under the name that the place location's fragment imports. */
typealias GooglePlacesInitializer = googleplaces.GooglePlacesInitializer
