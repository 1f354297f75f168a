/*
 * Hosts the order image editing screen as a dialog fragment around a view model built from its
 * arguments. The view model's purchaseInfo is the working copy: image results returned under
 * PurchaseInfoResults.ImageView update it in init, and onDestroy publishes it to the caller's
 * result key.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dialogs.BaseDialogFragment
import onekey.base.ui.navigation.results.ResultKey
import app.purchase.details.ImageResultReset
import app.purchase.details.ImageResultUpdate
import ui.screen.AcceptsResult
import app.results.ResultSource
import app.results.Results
import scopes.FragmentCoroutineScope
import screens.ScreenWithOptions
import settings.AppSettingsStore
import app.core.UrlPatterns
import viewmodels.ArgumentsViewModelFactory

class PurchaseInformationFragment(
    appSettingsStore: AppSettingsStore,
    override val results: Results
) : BaseDialogFragment(),
    ResultSource<Set<PurchaseInfoParams>>,
    AcceptsResult<PurchaseInfoResults<*>> {

    override val coroutineScope = FragmentCoroutineScope(lifecycle, appSettingsStore.coroutineContext)

    /**
     * Created lazily without locking, so it must only be touched from one thread; the factory
     * hands the fragment's arguments to the view model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = ArgumentsViewModelFactory(defaultViewModelProviderFactory, this, arguments)
        ViewModelProvider(viewModelStore, factory, CreationExtras.Empty)[PurchaseInformationViewModel::class.java]
    }

    /** The screen's view model, which its content's handlers act on. */
    internal fun viewModel(): PurchaseInformationViewModel = viewModel

    /**
     * requireArguments throws if no arguments are set; a missing key, or a value that is not a
     * ResultKey, throws IllegalArgumentException naming the actual type, which shows as null for a
     * stored null.
     */
    override val resultKey: ResultKey<Set<PurchaseInfoParams>> by lazy {
        val bundle = requireArguments()
        if (!bundle.containsKey("result_key")) {
            throw IllegalArgumentException("Fragment $this's arguments do not contain key: result_key")
        }
        val value = bundle.get("result_key")
        if (value !is ResultKey<*>) {
            val actualType = value?.let { it::class.qualifiedName }
            throw IllegalArgumentException(
                "expected the argument for key 'result_key' to be of type '${ResultKey::class.qualifiedName}', but it is of type '$actualType'."
            )
        }
        // Only the raw ResultKey class is checked, so the type argument is assumed.
        @Suppress("UNCHECKED_CAST")
        value as ResultKey<Set<PurchaseInfoParams>>
    }

    /**
     * Recomposes on view model state changes; the navigation icon emits the router's pop effect.
     */
    override val ui = @Composable {
        val state = viewModel.state.collectAsState().value
        ScreenWithOptions(
            viewModel = viewModel,
            title = stringResource(id = R.string.order_image),
            navigationIcon = { viewModel.effect(viewModel.imageRouter.pop) },
            mainContent = { PurchaseInfoContentLambda(state, this).invoke(PaddingValues()) }
        )
    }

    init {
        collectResults {
            onResult(PurchaseInfoResults.ImageView) { imageResult ->
                val isItemization = imageResult.isItemization
                val imageUrl = imageResult.imageUrl
                val sanitizedUrl = UrlPatterns.normalizeUrl(imageUrl)
                // The raw URL is stored, but the posted message gets the normalized one:
                // itemization images update itemizationUrl with ImageResultUpdate, and all others
                // update orderInfoUrl with ImageResultReset.
                if (isItemization) {
                    viewModel.purchaseInfo = viewModel.purchaseInfo.copy(itemizationUrl = imageUrl)
                    viewModel.postSetStateMessage(ImageResultUpdate(sanitizedUrl))
                } else {
                    viewModel.purchaseInfo = viewModel.purchaseInfo.copy(orderInfoUrl = imageUrl)
                    viewModel.postSetStateMessage(ImageResultReset(sanitizedUrl))
                }
                viewModel.updateState()
            }
        }
    }

    /**
     * Publishes the latest purchaseInfo, including edits made here, under the key from the params.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.results.setResult(viewModel.params.purchaseInfoResultKey, viewModel.purchaseInfo)
    }

    interface Factory {
        fun create(purchaseInfoParams: PurchaseInfoParams): PurchaseInformationFragment
    }
}
