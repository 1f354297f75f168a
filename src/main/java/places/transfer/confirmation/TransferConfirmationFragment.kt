/*
 * Hosts the transfer confirmation screen in a Compose fragment. Its ui lambda resolves a
 * MaterialScreenState view model from the current ViewModelStoreOwner, giving the factory that
 * owner's own arguments. It then renders the confirmation screen with a local download path and a
 * FileProvider URI for that same file. Finally it sends the view model's events to a
 * LoginViewModel observer bound to this fragment.
 */
package places.transfer.confirmation

import alertdialog.ScreenWithContent
import android.content.Context
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryOwner
import app.dialogs.BaseComposeFragment
import app.settings.AppSettingsStore
import compose.fragment.fragmentOf
import onekey.places.transfer.confirmation.TransferConfirmationParams
import util.ColorResolver
import viewmodel.factory.ViewModelFactory
import java.io.File

class TransferConfirmationFragment(
    coroutineScope: AppSettingsStore,
) : BaseComposeFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val ui: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The view model factory gets its default arguments from the hosting activity or fragment
        val viewModel: MaterialScreenState = when {
            // The checks run in order: a back stack entry supplies its navigation arguments and an
            // activity its intent extras. Any other saved-state owner with a default factory
            // supplies the arguments of the fragment that fragmentOf finds, which may be null.
            // Owners matching none fall back to the plain viewModel() call.
            owner is NavBackStackEntry -> {
                val factory = ViewModelFactory.create(owner, owner.arguments, owner.defaultViewModelProviderFactory)
                viewModel(viewModelStoreOwner = owner, factory = factory)
            }
            owner is ComponentActivity -> {
                val factory = ViewModelFactory.create(owner, owner.intent.extras, owner.defaultViewModelProviderFactory)
                viewModel(viewModelStoreOwner = owner, factory = factory)
            }
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                val fragment = fragmentOf(owner)
                val factory = ViewModelFactory.create(owner, fragment?.arguments, owner.defaultViewModelProviderFactory)
                viewModel(viewModelStoreOwner = owner, factory = factory)
            }
            else -> viewModel()
        }

        ScreenWithContent(
            this@TransferConfirmationFragment,
            viewModel,
        ) { _ ->
            context?.let {
                // Content shows only while the fragment has a context; the URI goes through the
                // app's FileProvider authority so the shared file can be handed to another app.
                val downloadFile = getDownloadFile(it)
                val uri = FileProvider.getUriForFile(it, ColorResolver.fileProviderAuthority(it), File(getDownloadFile(it)))
                CameraFilter.TransferConfirmationScreen(viewModel, downloadFile, uri)
            }
        }

        viewModel.events.observe(this@TransferConfirmationFragment,
            LoginViewModel(this@TransferConfirmationFragment, viewModel)
        )
    }

    /**
     * Joins the app's external Downloads directory with a file name from resources, so directory D
     * and name N give D/N; a null directory is written as the text null.
     */
    fun getDownloadFile(context: Context): String {
        val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val downloadPdf = getString(R.string.offline_share_completed_shiplot_for_zip)
        return "$path/$downloadPdf"
    }

    /**
     * Implemented to return a fragment set up for the given params.
     */
    interface TransferConfirmationFragmentFactory {

        fun create(
            params: TransferConfirmationParams,
        ): TransferConfirmationFragment
    }
}
