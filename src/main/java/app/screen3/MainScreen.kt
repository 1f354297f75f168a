/*
 * Hosts a fragment screen whose view model comes from an injected factory and whose binding is
 * built by hand. createBinding inflates the layout, checks that each required child exists, and
 * wraps the root with its image view and button. addViewListeners then wires those two views to
 * click handlers. The view model is created on the first read of viewModel.
 */
package app.screen3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import databinding.MainScreenBinding
import app.util4.BaseBindingFragment
import javax.inject.Inject
import ui.screen.ViewModelHost

class MainScreen @Inject constructor (
    factory: ScreenViewModel.Factory
) : BaseBindingFragment<MainScreenBinding>(), ViewModelHost<MainScreenBinding, ScreenViewModel, ScreenViewState> {

    /**
     * The factory lambda runs once, on the first read of value, and the resulting model is kept in
     * the fragment's ViewModelStore; no creation extras are passed to it.
     */
    private val viewModelDelegate = viewModels<ScreenViewModel>(extrasProducer = { CreationExtras.Empty }) { factory.create() }
    override val viewModel: ScreenViewModel get() = viewModelDelegate.value
    override fun onViewModelInitialized() = Unit
    override fun MainScreenBinding.updateView(viewState: ScreenViewState) {
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): MainScreenBinding {
        // Inflated with attachToRoot false so the returned view is the layout root itself, and
        // attaching is done by hand. When attachToRoot is true, container must be non-null or the
        // !! throws.
        val view = inflater.inflate(R.layout.main_screen, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Every required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.main_screen_more
        // Each ?: return@run leaves only this block and falls through to the throw below, with id
        // still naming the view just looked up; the return on the final line exits createBinding
        // instead.
        run {
            val imageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.scroll_dialog_close_button
            val button = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@run
            id = R.id.main_screen_image
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.main_screen_content
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.main_screen_row_1
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.main_screen_row_2
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.main_screen_row_3
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.dialog_description
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.main_screen_label_1
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.main_screen_value_1
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.scroll_dialog_text_4
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.main_screen_value_2
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.scroll_dialog_title
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.main_screen_value_3
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.inventoryLoadLabel
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.scroll_dialog_text_5
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.main_screen_value_4
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Only the root, the first image view and the button are kept; the other lookups serve
            // only as presence checks. The cast requires the layout root to be a ConstraintLayout.
            return MainScreenBinding(view as ConstraintLayout, imageView, button)
        }
        // For example, if main_screen_image is absent, id was set to it just before its lookup
        // failed, so its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun MainScreenBinding.addViewListeners() {
        // When the binding is null, the function returns and no listeners are set.
        with (viewBinding.binding ?: return) {
            imageView.setOnClickListener { showMoreMenu() }
            button.setOnClickListener { showFilterSheet() }
        }
    }

    private fun showFilterSheet() = Unit
    private fun showMoreMenu() = Unit

}
