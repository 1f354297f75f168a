package app.roles

import app.nav.core.NavigationEffects

/** The role screens' navigation: back and finish. */
interface RoleNavigation : NavigationEffects

/** The role screens' navigation, under the name that the role detail view model uses. */
typealias InventoryItemDetails = RoleNavigation
