/*
 * Hosts the serial number scanner as a fragment that publishes a String result under a key taken
 * from its arguments. The arguments bundle must hold "result_key" and "image_uri". Both are read
 * lazily and type-checked on first use, so a missing or mistyped entry throws then, not when the
 * fragment is created. The ui lambda resolves a ScannerViewModel from the nearest view model store
 * owner, picking a factory that passes that owner's arguments along, then renders ScannerScreen
 * with the image uri. On creation it asks for the scan permissions when location settings report
 * disabled.
 */
package serialnumber.scanner

import android.os.Bundle
import alertdialog.ScreenWithContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.common.unsafeLazy
import app.dialogs.BaseFragment
import app.location.LocationSettings
import app.permissions.PermissionAction
import app.results.ResultSource
import app.results.Results
import app.viewmodel.ArgumentsViewModelFactory
import app.viewmodel.compose.obtainViewModel
import app.viewmodel.fragment.findFragment
import onekey.base.ui.navigation.results.ResultKey
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The constructor takes only injected dependencies. Arguments are attached afterwards, so they
 * must be set before resultKey or the ui content is first used.
 */
class ScannerFragment(
    override val results: Results,
    private val locationSettings: LocationSettings,
) : BaseFragment(), ResultSource<String> {

    private val resultKeyLazy = unsafeLazy {
        // requireArguments throws IllegalStateException if no arguments bundle has been set.
        val arguments = requireArguments()
        // A key stored with a null value passes this check but fails the type check below.
        if (!arguments.containsKey("result_key")) {
            throw IllegalArgumentException("Fragment $this's arguments do not contain key: result_key")
        }
        val value = arguments.get("result_key")
        // Only the raw ResultKey type is checked here, not its type argument.
        if (value !is ResultKey<*>) {
            // For a null value actualType is null, so the message reads "null".
            val actualType = value?.let { it::class.qualifiedName }
            throw IllegalArgumentException(
                "expected the argument for key 'result_key' to be of type '${ResultKey::class.qualifiedName}', but it is of type '$actualType'."
            )
        }
        value
    }

    /**
     * Unlike result_key, image_uri may be null; ScannerScreen treats null as having no image. The
     * key itself must still be present.
     */
    private val imageUriLazy: Lazy<String?> = unsafeLazy {
        val arguments = requireArguments()
        if (!arguments.containsKey("image_uri")) {
            throw IllegalArgumentException("Fragment $this's arguments do not contain key: image_uri")
        }
        val value = arguments.get("image_uri")
        if (value != null && value !is String) {
            val actualType = value::class.qualifiedName
            throw IllegalArgumentException(
                "expected the argument for key 'image_uri' to be of type '${String::class.qualifiedName}', but it is of type '$actualType'."
            )
        }
        value as String?
    }

    /**
     * Unchecked cast: the String type argument is not verified at runtime.
     */
    override val resultKey: ResultKey<String>
        get() = resultKeyLazy.value as ResultKey<String>

    /**
     * Picks how to build the view model by owner kind, checked in this order: back stack entry,
     * activity, then any saved-state owner with a default factory. Each case hands its own
     * arguments bundle to ArgumentsViewModelFactory.
     */
    private val uiContent: @Composable () -> Unit = {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val viewModel: ScannerViewModel = when {
            // A back stack entry is also a SavedStateRegistryOwner with a default factory, so this
            // case must come before the generic one below. Its navigation arguments are passed
            // along.
            owner is androidx.navigation.NavBackStackEntry -> {
                val factory = ArgumentsViewModelFactory.create(
                    owner, owner.arguments, owner.defaultViewModelProviderFactory
                )
                obtainViewModel(ScannerViewModel::class.java, owner, factory, owner.defaultViewModelCreationExtras)
            }
            owner is ComponentActivity -> {
                // The activity case uses the launching intent's extras, which may be null.
                val factory = ArgumentsViewModelFactory.create(
                    owner, owner.intent.extras, owner.defaultViewModelProviderFactory
                )
                obtainViewModel(ScannerViewModel::class.java, owner, factory, owner.defaultViewModelCreationExtras)
            }
            owner is SavedStateRegistryOwner && owner is HasDefaultViewModelProviderFactory -> {
                // Fragment arguments become the view model's saved state defaults
                val fragment = findFragment(owner)
                val factory = ArgumentsViewModelFactory.create(
                    owner, fragment?.arguments, owner.defaultViewModelProviderFactory
                )
                obtainViewModel(ScannerViewModel::class.java, owner, factory, owner.defaultViewModelCreationExtras)
            }
            else -> {
                // Fallback: no factory is passed. Creation extras come from the owner only when it
                // offers default ones, otherwise CreationExtras.Empty.
                val currentOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val extras = if (currentOwner is HasDefaultViewModelProviderFactory) {
                    currentOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                obtainViewModel(ScannerViewModel::class.java, currentOwner, null, extras)
            }
        }
        ScreenWithContent(this, viewModel) {
            // imageUriLazy is first read here, during composition, so a bad image_uri argument
            // throws when the screen first draws.
            ScannerScreen(
                viewModel, imageUriLazy.value
            )
        }
    }

    override val ui: @Composable () -> Unit
        get() = uiContent
    /**
     * Runs before any ui composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!locationSettings.isEnabled()) {
            // Request code 1504 identifies this request in the permission result callback. Nothing
            // is requested when location settings are already enabled.
            requestPermissions(PermissionAction.Scan.permissions, 1504)
        }
    }

    /**
     * ScannerFragmentFactoryImpl implements this by storing both values in the arguments under the
     * keys read above.
     */
    interface ScannerFragmentFactory {
        fun create(resultKey: ResultKeyGroup<*>, imageUri: String?): ScannerFragment
    }
}
