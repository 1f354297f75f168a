/*
 * Dagger factory that builds a new InstallRecord on each get, over the store its provider gives.
 */
package qp

import dagger.internal.Factory
import app.preferences.PreferenceStore
import javax.inject.Provider

class InstallRecordFactory(private val storeProvider: Provider<PreferenceStore>) : Factory<InstallRecord> {
    override fun get(): InstallRecord = InstallRecord(storeProvider.get())
}
