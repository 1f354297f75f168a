package app.screen

import effects.ViewEffect

/** The request that shows a modal over the screen. */
interface ModalRequest : ViewEffect

/** [actions.ScreenActions] under the name that the catalog's actions extend. */
typealias ScreenActions = actions.ScreenActions
