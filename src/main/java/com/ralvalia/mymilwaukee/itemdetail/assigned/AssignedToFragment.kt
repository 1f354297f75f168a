/*
 * Shows three buttons for the place, person and division assignment of an inventory item, sends
 * their clicks and the home and save menu actions to AssignedToViewModel, and redraws the button
 * labels from each AssignedToViewState. The view model is built lazily by viewModelSource from two
 * bundle arguments, the result key and the params, so both must be in the arguments when viewModel
 * is first read. Values returned from the pickers come back through collectResults into the view
 * model's selection handlers. The init block starts collecting inventoryItemFlow in coroutineScope
 * when the fragment is constructed.
 */
package com.ralvalia.mymilwaukee.itemdetail.assigned

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAssignedToBinding
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import app.util4.BaseTwoArgFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.data.InventoryItemRequest
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

class AssignedToFragment(
    override val results: Results,
    viewModelSource: AssignedToViewModel.Source
) :
    BaseTwoArgFragment<FragmentAssignedToBinding, ResultKey<InventoryItemRequest>, InventoryItemViewModelParams>(),
    ViewModelHost<FragmentAssignedToBinding, AssignedToViewModel, AssignedToViewState>,
    AcceptsResult<AssignedToNavigation.AssignedToResults<*>> {
    
    /**
     * Fragment.getString needs an attached context, so this title can only be read while the
     * fragment is attached.
     */
    override val title: String
        get() = getString(R.string.item_detail_assigned_to)

    // Reads the argument stored under BUNDLE_KEY_1, failing when it is absent
    private val resultKey: ResultKey<InventoryItemRequest> by BUNDLE_KEY_1.let { key ->
        lazy {
            // When the fragment has no arguments, value stays null and the cast below throws.
            val args = arguments
            val value: Any? = if (args != null) {
                val name = key.name
                // The branch is chosen by the simple class name of ResultKey. Any name not listed
                // falls to else, which tries getParcelable first and then getSerializable.
                when (ResultKey::class.simpleName) {
                    "String" -> args.getString(name)
                    "BooleanArray" -> args.getBooleanArray(name)
                    "CharArray" -> args.getCharArray(name)
                    "ByteArray" -> args.getByteArray(name)
                    "Int" -> args.getInt(name)
                    "Char" -> args.getChar(name)
                    "Long" -> args.getLong(name)
                    "DoubleArray" -> args.getDoubleArray(name)
                    "Float" -> args.getFloat(name)
                    "Short" -> args.getShort(name)
                    "IntArray" -> args.getIntArray(name)
                    "FloatArray" -> args.getFloatArray(name)
                    "Boolean" -> args.getBoolean(name)
                    "CharSequence" -> args.getCharSequence(name)
                    "Double" -> args.getDouble(name)
                    "LongArray" -> args.getLongArray(name)
                    else -> args.getParcelable<Parcelable>(name) as ResultKey<*>? ?: args.getSerializable(name)
                }
            } else {
                null
            }
            // A value of another type is treated as missing and throws. Because of type erasure,
            // the InventoryItemRequest type argument is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            value as? ResultKey<InventoryItemRequest>
                ?: throw IllegalStateException("Bundle does not contain key: $key")
        }
    }

    // Reads the argument stored under BUNDLE_KEY_2, failing when it is absent
    private val params: InventoryItemViewModelParams by BUNDLE_KEY_2.let { key ->
        lazy {
            val args = arguments
            val value: Any? = if (args != null) {
                val name = key.name
                when (InventoryItemViewModelParams::class.simpleName) {
                    "String" -> args.getString(name)
                    "BooleanArray" -> args.getBooleanArray(name)
                    "CharArray" -> args.getCharArray(name)
                    "ByteArray" -> args.getByteArray(name)
                    "Int" -> args.getInt(name)
                    "Char" -> args.getChar(name)
                    "Long" -> args.getLong(name)
                    "DoubleArray" -> args.getDoubleArray(name)
                    "Float" -> args.getFloat(name)
                    "Short" -> args.getShort(name)
                    "IntArray" -> args.getIntArray(name)
                    "FloatArray" -> args.getFloatArray(name)
                    "Boolean" -> args.getBoolean(name)
                    "CharSequence" -> args.getCharSequence(name)
                    "Double" -> args.getDouble(name)
                    "LongArray" -> args.getLongArray(name)
                    else -> args.getParcelable<Parcelable>(name) as InventoryItemViewModelParams?
                        ?: args.getSerializable(name)
                }
            } else {
                null
            }
            // Like resultKey, a missing params argument or one of the wrong type ends in
            // IllegalStateException on first read.
            value as? InventoryItemViewModelParams
                ?: throw IllegalStateException("Bundle does not contain key: $key")
        }
    }

    /**
     * The owner is this fragment, so the view model is scoped to it and no creation extras are
     * passed. The factory reads resultKey and params, so the first access to viewModel fails when
     * either argument is absent.
     */
    override val viewModel: AssignedToViewModel by viewModels(
        { this },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(resultKey, params) }
    )
    
    /**
     * Each collect call pairs a result key with the view model handler that receives the returned
     * value.
     */
    val resultJob: AcceptsResult.DelegatingJob = collectResults {
        collect(AssignedToNavigation.AssignedToResults.DivisionId) { viewModel.onDivisionSelected(it) }
        collect(AssignedToNavigation.AssignedToResults.PersonId) { viewModel.onPersonSelected(it) }
        collect(AssignedToNavigation.AssignedToResults.PlaceId) { viewModel.onPlaceSelected(it) }
    }

    init {
        // Collects the inventory item flow in the fragment's coroutine scope
        coroutineScope.launch {
            // Calling collect with no action only runs the flow and discards its values, so this
            // keeps inventoryItemFlow active for its side effects.
            viewModel.inventoryItemFlow.collect()
        }
    }
    
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first drops any items already in the menu, so the inflated save menu is not
        // stacked on top of them.
        menu.clear()
        menuInflater.inflate(R.menu.basic_save_menu, menu)
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    /**
     * Home and save return true to mark the event as handled. Any other item is left to the base
     * class.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        android.R.id.home -> {
            viewModel.onHomePressed()
            true
        }

        R.id.action_save -> {
            viewModel.save()
            true
        }

        else ->
            super.onMenuItemSelected(menuItem)
    }

    override fun onMenuClosed(menu: Menu) = Unit

    // ViewModelHost

    override fun onViewModelInitialized() = Unit

    /**
     * Each button only notifies the view model. The button text changes only when the next view
     * state arrives in updateView.
     */
    override fun FragmentAssignedToBinding.addViewListeners() {
        btnPlace.setOnClickListener { viewModel.onPlaceClicked() }
        btnPerson.setOnClickListener { viewModel.onPersonClicked() }
        btnDivision.setOnClickListener { viewModel.onDivisionClicked() }
    }

    /**
     * A null text shows the shared unspecified label. For example, a null personText makes the
     * person button show unspecified_text.
     */
    override fun FragmentAssignedToBinding.updateView(viewState: AssignedToViewState) {
        btnPlace.setButtonValue(viewState.placeText ?: getString(R.string.unspecified_text))
        btnPerson.setButtonValue(viewState.personText ?: getString(R.string.unspecified_text))
        btnDivision.setButtonValue(viewState.divisionText ?: getString(R.string.unspecified_text))
    }

    /**
     * The binding is inflated with the parent and attach flag exactly as the base class passes
     * them.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAssignedToBinding.inflate(inflater, parent, attachToRoot)
}
