package com.ralvalia.mymilwaukee.people.management

import app.results.Results
import javax.inject.Provider

/**
 * The new edit screen's factory, as Tangle's generated module provides it (no build step generates it here):
 * EditPersonFragment_Factory_Impl over the screen's results.
 */
class Tangle_AppScope_FragmentInject_Module_Provide_EditPersonFragment_FactoryFactory(
    private val results: Provider<Results>,
) : Provider<EditPersonFragment.Factory> {
    override fun get(): EditPersonFragment.Factory = EditPersonFragment_Factory_Impl(EditPersonFragment_Factory(results))
}
