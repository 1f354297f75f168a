/*
 * Dagger factory that builds a new LegalAgreementsImpl on every get() call, taking one value from
 * each provider.
 */
package app.legal

import app.core.AppVersion
import app.core.prefs.PreferenceStore
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than instances, so each dependency is resolved only when get() runs.
 */
internal class LegalAgreementsImpl_Factory internal constructor(
    private val contextProvider: Provider<PreferenceStore>, 
    private val applicationVersionProvider: Provider<AppVersion>, 
    private val legalAgreementsEndpointProvider: Provider<LegalAgreementsEndpoint>, 
    
    private val legalAgreementsLegacyEndpointProvider: 
            Provider<LegalAgreementsLegacyEndpoint>, 
    private val coroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<LegalAgreementsImpl> {
    /**
     * Providers are read in the constructor's parameter order; contextProvider supplies the
     * PreferenceStore, and the last factory supplies the ToolCoroutineScope.
     */
    override fun `get`(): LegalAgreementsImpl {
        return LegalAgreementsImpl(
      
       contextProvider.get(),
      
      applicationVersionProvider.get(),
      
        legalAgreementsEndpointProvider.get(),
      
      legalAgreementsLegacyEndpointProvider.get(),
      
      coroutineScopeProvider.get())
    }
}
