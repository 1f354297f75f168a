package qp

import G9.d_2
import app.preferences.PreferenceStore
import javax.inject.Provider

class InstallRecordFactory(private val storeProvider: Provider<PreferenceStore>) : d_2<InstallRecord> {
    override fun get(): InstallRecord = InstallRecord(storeProvider.get())
}
