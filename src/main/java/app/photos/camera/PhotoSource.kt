/*
 * Implementers expose one NavigationFactory, named photoFile.
 */
package app.photos.camera

import navigation3.NavigationFactory

interface PhotoSource {
    val photoFile: NavigationFactory
}
