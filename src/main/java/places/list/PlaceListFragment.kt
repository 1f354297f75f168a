package places.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.api.ApiStatus
import app.core.NetworkMonitor
import app.nav.core.AltFragmentEffect
import app.nav.core.ContextHost
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.places3.PlaceListNavigatorProvider
import app.featureflags.FeatureFlags
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule
import kotlinx.coroutines.launch
import onekey.places.list.PlaceListNavigation
import ui.screen.AcceptsResult

/**
 * The places list, opened from the main screen's Places destination: a search field, the places
 * by name, and a hint when there are none.
 */
class PlaceListFragment(
    private val apiStatus: ApiStatus,
    private val networkMonitor: NetworkMonitor,
    private val featureFlags: FeatureFlags,
    private val filterOptionsProvider: PlaceListViewModel.FilterOptionsProvider,
) : Fragment(R.layout.place_list) {

    val viewModel: PlaceListViewModel by viewModels {
        viewModelFactory {
            initializer {
                PlaceListViewModel(
                    CoreApplication.instance.appComponent.places,
                    filterOptionsProvider,
                    resources,
                    CoroutineScopeModule.provideMainCoroutineScope(),
                    PlaceListNavigatorProvider.instance.get(),
                    CoreApplication.instance.appComponent.screenTracker,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<SearchView>(R.id.placeSearch)!!.setOnQueryTextListener(PlaceSearchListener(this))
        val emptyHint = view.findViewById<TextView>(R.id.emptyHint)!!
        val list = view.findViewById<LinearLayout>(R.id.placeList)!!
        fun draw() {
            val state = viewModel.viewStateLiveData.value ?: return
            emptyHint.visibility = if (state.layoutState.showsEmptyHint()) View.VISIBLE else View.GONE
            list.visibility = if (state.layoutState.showsItems()) View.VISIBLE else View.GONE
            list.removeAllViews()
            // The places that the filter's type and Recently added and the search let through, as the paged query would.
            val shown = viewModel.filteredPlaceIds.orEmpty()
            viewModel.placeList.orEmpty().filterNotNull()
                .filter { it.id in shown }.forEach { place ->
                list.addView(TextView(requireContext()).apply {
                    text = place.name
                    setOnClickListener { viewModel.openPlace(place) }
                })
            }
        }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { draw() }
        // The rows open a place's screens, which the view model sends as navigation effects.
        val host = object : ContextHost {
            override val screenContext get() = requireContext()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            for (effect in viewModel.viewEffects) {
                (effect as? NavigationEffect)?.invoke(host)
                // The filter is a dialog over the main screen, which hosts the screens' fragments.
                (effect as? AltFragmentEffect)?.invoke(requireActivity() as FragmentHost)
            }
        }
        view.findViewById<View>(R.id.btnFilter)!!.setOnClickListener { viewModel.onButtonClicked() }
        // Sort by opens the navigator's sort options.
        view.findViewById<View>(R.id.btnSort)!!.setOnClickListener { viewModel.sendViewEffect(viewModel.navigation.openSortOptions()) }
        // The add button, whose click the click dispatcher hands to onAddClicked (app/ui/listeners2, kind 21).
        view.findViewById<View>(R.id.btnAdd)!!.setOnClickListener { viewModel.onAddClicked() }
        AcceptsResult.ResultCollector(CoreApplication.instance.appComponent.results, viewLifecycleOwner.lifecycleScope)
            .collect(PlaceListNavigation.PlaceListResults.FilterResult) {
                viewModel.onFilterResult()
                draw()
            }
        viewModel.initializeViewState()
    }
}
