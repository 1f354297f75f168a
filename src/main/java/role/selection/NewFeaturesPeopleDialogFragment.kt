/*
 * Shows the roles as swipeable full-screen dialog pages. The ViewModel is stored in this
 * fragment's own store and is built by the injected factory. Once the ViewModel is ready, the
 * roles flow is collected into PeopleListCollector, which fills pagerAdapter and connects the
 * pager to the tabs. Page changes set the button flags on viewState, and updateView turns those
 * flags into visibility. pagerAdapter is lateinit and is assigned in onBindingInitialized, so it
 * must be set before the first roles emission reaches the collector.
 */
package role.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import databinding.NewFeaturesPeopleBinding
import kotlinx.coroutines.launch
import onekey.data.role.RoleOnly
import screen.BaseScreen
import ui.screen.ViewModelHost

class NewFeaturesPeopleDialogFragment(
    factory: RoleSelectionViewModelFactory
) : BaseScreen<NewFeaturesPeopleBinding>(), ViewModelHost<NewFeaturesPeopleBinding, RoleSelectionViewModel, RoleViewState> {

    /**
     * The ViewModel is created lazily on first access, kept in this fragment's ViewModelStore, and
     * built with no extras by the injected factory's create result.
     */
    override val viewModel: RoleSelectionViewModel by createViewModelLazy(
        viewModelClass = RoleSelectionViewModel::class,
        storeProducer = ViewModelStoreProvider(OwnerProvider(this)),
        extrasProducer = DefaultExtrasProvider,
        factoryProducer = ViewModelFactoryProvider(FactoryGetter, factory)
    )

    /**
     * Holds the page fragment list that PeopleListCollector rebuilds on each emission. A new
     * adapter replaces the old one each time onBindingInitialized runs.
     */
    lateinit var pagerAdapter: PeopleTabAdapter


    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean) =
        NewFeaturesPeopleBinding.inflate(layoutInflater, parent, addToParent)

    override fun NewFeaturesPeopleBinding.updateView(
        viewState: RoleViewState
    ) {
        val viewBinding = this

        // isInvisible hides a button but keeps its layout space, so the other buttons do not shift
        // when the state flips.
        viewBinding.nextButton.isInvisible = !viewState.nextButtonVisibleState
        viewBinding.closeButton.isInvisible = !viewState.closeCtaButtonVisibleState

    }

    override fun onViewModelInitialized() {

        coroutineScope.launch {

            viewModel.roles.collect(PeopleListCollector<List<RoleOnly>>(this@NewFeaturesPeopleDialogFragment))
        }
    }

    override fun NewFeaturesPeopleBinding.addViewListeners() {
        val viewBinding = this

        // Closing navigates through the host activity, so the cast throws ClassCastException if
        // this dialog is hosted by anything other than DrawerActivity.
        viewBinding.closeButton.setOnClickListener {

            (requireActivity() as DrawerActivity).navigate(
                prevScreenExit = true,
                activeScreenEntrance = true
            )
        }

        // Back dismisses only this dialog, with no navigation call.
        viewBinding.backButton.setOnClickListener {

            dismiss()
        }

        viewBinding.nextButton.setOnClickListener {

            val currentItem = viewBinding.viewPager.currentItem
            // Moving past the last page is not expected, because the next button is hidden on the
            // last page.
            val itemNext = currentItem + 1

            viewBinding.viewPager.setCurrentItem(itemNext, true)
        }
    }

    override fun onBindingInitialized() {

        pagerAdapter = PeopleTabAdapter(
            fragment = this
        )

        // With a null binding no page callback is registered, so the button flags never change
        // from page swipes.
        newBinding?.let { binding ->

            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                    val pagesCount = pagerAdapter.fragments.size

                    viewModel.viewState.apply {

                        // A position is the last page when position + 1 reaches the page count.
                        // For example, with 4 pages, position 3 gives 4 >= 4, so close is shown
                        // and next is hidden, while position 2 shows next.
                        if (position + 1 >= pagesCount) {

                            closeCtaButtonVisibleState = true
                            nextButtonVisibleState = false
                        } else {
                            closeCtaButtonVisibleState = false
                            nextButtonVisibleState = true
                        }
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full-screen style is set in onCreate so that it is in place before the dialog window
        // is created.
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_FullScreenDialog
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
