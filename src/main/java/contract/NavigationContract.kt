package contract

/** A screen's navigation that only pops and finishes: NavigationEffects under the name its implementers import. */
typealias NavigationContract = app.nav.core.NavigationEffects
