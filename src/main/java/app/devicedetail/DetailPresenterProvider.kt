package app.devicedetail

import app.results.Results
import com.fendetia.feature.item.detail.core.DetailPresenter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory that creates a [DetailPresenter] from the injected [Results].
 */
class DetailPresenterProvider(
    val provider: Provider<Results>,
) : Factory<DetailPresenter> {
    /**
     * Provider.get() is called on every get(), so each presenter is built with a freshly resolved
     * Results.
     */
    override fun get(): DetailPresenter = DetailPresenter(provider.get())
}
