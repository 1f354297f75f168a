package onekey.openlink.toolcontrol.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import com.ralvalia.onekey.core.CoreApplication
import databinding.ActivityBinding
import kotlinx.parcelize.Parcelize
import observers.BaseActivity
import onekey.data.primitive.Mpbid
import scopes.ViewModelCoroutineScope
import ui.screen.ViewModelHost

/**
 * The connected tool's screen (`EvnoRelFragment`) for the tool that its params name, which the app is connected to:
 * the nearby list and the item detail's navigator start it (evnoRelRoute).
 */
open class ConnectedActivity :
    BaseActivity<ActivityBinding, ConnectedParams>(),
    ViewModelHost<ActivityBinding, ConnectedViewModel, ConnectedViewModel.ViewState> {
    override val bindingFactory: (LayoutInflater) -> ActivityBinding = ActivityBinding::inflate

    private val params: ConnectedParams
        get() = checkNotNull(intent.extras?.getParcelable<ConnectedParams>(BUNDLE_KEY.key)) { "No tool to show" }

    protected val appComponent get() = CoreApplication.instance.appComponent

    /** The tool that this activity shows: the one that its params name. */
    protected open val mpbid: Mpbid
        get() = params.mpbid

    /** The screen that this activity opens first: the connected tool's screen. */
    protected open fun firstScreen(): Fragment = appComponent.evnoRelFragments.create(suppressToolInfo = false)

    /** Holds the connected tool of [params], which the screens of this activity control. */
    override val viewModel: ConnectedViewModel by viewModels {
        viewModelFactory {
            initializer {
                ConnectedViewModel(
                    ViewModelCoroutineScope(),
                    appComponent.connectedTools.getValue(mpbid),
                    FragmentEffect { host -> host.addFragment(firstScreen(), addToBackstack = false) },
                )
            }
        }
    }

    override val initialFragment get() = viewModel.initialFragment

    override fun onViewModelInitialized() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen's view model is made for the tool that this activity shows.
        appComponent.shownTool = mpbid
        super.onCreate(savedInstanceState)
    }
}

/** What the item detail's navigator hands ConnectedActivity, in its order. */
@Parcelize
data class ConnectedParams(val mpbid: Mpbid, val showAppBar: Boolean, val fromItemDetail: Boolean) : Parcelable
