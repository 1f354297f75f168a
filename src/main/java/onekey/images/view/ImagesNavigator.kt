/*
 * Navigator type for the image screen that adds nothing to NavigationEffects.
 */
package onekey.images.view

import app.nav.core.NavigationEffects

interface ImagesNavigator : NavigationEffects
