package onekey.main.legacy

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.nav.core.ResumeVisibleScreens
import androidx.activity.viewModels
import com.ralvalia.mymilwaukee.databinding.ActivityMainBinding
import com.ralvalia.onekey.core.di.modules.AppComponent
import effects.ViewEffect
import mainscreen.MainViewModelFactory
import observers.BaseActivity
import onekey.main.MainViewModel
import onekey.main.MainViewModelDependencies
import role.selection.DrawerActivity
import slider.ComponentHolder
import ui.screen.ViewModelHost

/**
 * The main screen of a signed-in user, with its destinations; its params arrive in the extras
 * under this class's key.
 */
open class MainActivity :
    BaseActivity<ActivityMainBinding, MainActivityViewModelParams>(),
    ViewModelHost<ActivityMainBinding, MainViewModel, MainViewModel.MainViewState>, DrawerActivity {

    override val bindingFactory: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    override val viewModel: MainViewModel by viewModels {
        MainViewModelFactory(ComponentHolder.components.filterIsInstance<MainViewModelDependencies>().single())
    }

    override val initialFragment: ViewEffect
        get() = viewModel.initialFragment

    override fun onViewModelInitialized() {
        val graph = ComponentHolder.components.filterIsInstance<AppComponent>().single()
        // The navigation that the sign-in hands on after its own screen is gone, such as an invitation.
        graph.navigationEvents.observe(this) { onNewViewEffect(it) }
        // The signed-in user's permissions and the account's data come from the bulk sync.
        graph.mobileBulk.refreshAllData()
        // The signed-in user's account profile (its company name too), which the person screen and the contact form read.
        graph.userProfileSource.refresh()
        with(binding) {
            mainTools.setOnClickListener { viewModel.open { tools } }
            mainFavorites.setOnClickListener { viewModel.open { favorites } }
            mainCategories.setOnClickListener { viewModel.open { categories } }
            mainDivisions.setOnClickListener { viewModel.open { divisions } }
            mainKits.setOnClickListener { viewModel.open { kits } }
            mainManufacturers.setOnClickListener { viewModel.open { manufacturers } }
            mainPlaces.setOnClickListener { viewModel.open { places } }
            mainSettings.setOnClickListener { viewModel.open { settings } }
            mainSearchResults.setOnClickListener { viewModel.open { searchResults } }
            mainRecentItems.setOnClickListener { viewModel.open { recentItems } }
        }
    }

    /** The dialogs shown over the destination close; the destination shows again (the people list's new features close so). */
    override fun navigate(prevScreenExit: Boolean, activeScreenEntrance: Boolean) {
        if (prevScreenExit) supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        if (activeScreenEntrance) ResumeVisibleScreens().invoke(this)
    }
}
