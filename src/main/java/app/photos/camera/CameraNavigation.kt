/*
 * Camera navigation type adding nothing beyond NavigationEffects.
 */
package app.photos.camera

import app.nav.core.NavigationEffects

interface CameraNavigation: NavigationEffects
