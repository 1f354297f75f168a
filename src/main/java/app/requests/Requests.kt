package app.requests

import effects.ViewEffect

/** The request that opens the crop screen. */
interface CropRequest : ViewEffect

/** The request that saves the picture. */
interface SaveRequest : ViewEffect

/** The catalog's navigation requests, one for each screen that its rows open. */
sealed interface NavigationRequest : ViewEffect {
    interface Education : NavigationRequest
    interface StyleSettings : NavigationRequest
    interface Preview : NavigationRequest
    interface Effect : NavigationRequest
}
