/*
 * Factory whose every get call builds a new CameraFragment.
 */
package app.photos.camera

import app.di.Factory

object CameraFragmentProvider : Factory<Any> {
    override fun get(): Any = CameraFragment()
}
