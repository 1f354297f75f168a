/*
 * Shows a list of inventory items to be transferred and hands the user's selection back to whoever
 * opened the screen. The params and the result key are read lazily from the fragment arguments,
 * and both feed the view model factory. Results returned from screens this one navigates to are
 * forwarded to the view model. Each view state is rendered into the summary, the action bar
 * subtitle, the bulk select button and the cart badge from the options menu. When the view model
 * reports a finished selection, it is sent back under the result key.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.util4.BaseTwoArgFragment

import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentTransferInventoryEntriesBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemAdapter
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsParams

import kotlinx.coroutines.launch

import onekey.base.ui.navigation.results.ResultKey

import app.results.Results

import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

import selection.TransferItemType

import views.setVisible

class TransferInventoryItemsFragment(
    viewModelSource: TransferInventoryItemsViewModel.Source,
    override val results: Results
) : BaseTwoArgFragment<FragmentTransferInventoryEntriesBinding, TransferInventoryItemsParams, ResultKey<TransferItemType>>(),
    ViewModelHost<FragmentTransferInventoryEntriesBinding, TransferInventoryItemsViewModel, TransferInventoryItemsViewState>,
    AcceptsResult<TransferInventoryItemsNavigation.TransferInventoryItemsResults<*>> {
    // Read from the fragment arguments under the base fragment's first bundle key
    private val params: TransferInventoryItemsParams by run {
        // The key is taken once, outside the lazy block, and the bundle is only read on first
        // access.
        val bundleKey = BUNDLE_KEY_1
        lazy {
            val arguments = arguments
            val value: Any? = if (arguments != null) {
                val key = bundleKey.name
                // The class's simple name matches none of the listed type names, so only the else
                // branch runs: the value is read as a Parcelable, falling back to Serializable.
                when (TransferInventoryItemsParams::class.simpleName) {
                    "String" -> arguments.getString(key)
                    "BooleanArray" -> arguments.getBooleanArray(key)
                    "CharArray" -> arguments.getCharArray(key)
                    "ByteArray" -> arguments.getByteArray(key)
                    "Int" -> arguments.getInt(key)
                    "Char" -> arguments.getChar(key)
                    "Long" -> arguments.getLong(key)
                    "DoubleArray" -> arguments.getDoubleArray(key)
                    "Float" -> arguments.getFloat(key)
                    "Short" -> arguments.getShort(key)
                    "IntArray" -> arguments.getIntArray(key)
                    "FloatArray" -> arguments.getFloatArray(key)
                    "Boolean" -> arguments.getBoolean(key)
                    "CharSequence" -> arguments.getCharSequence(key)
                    "Double" -> arguments.getDouble(key)
                    "LongArray" -> arguments.getLongArray(key)
                    else -> arguments.getParcelable<TransferInventoryItemsParams>(key)
                        ?: arguments.getSerializable(key)
                }
            } else {
                // With no arguments the value is null, so the cast below fails and the exception
                // is thrown.
                null
            }
            // An absent or wrongly typed value throws on first access of params, not when the
            // fragment is constructed.
            value as? TransferInventoryItemsParams
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    // Read from the fragment arguments under the base fragment's second bundle key
    private val resultKey: ResultKey<TransferItemType> by run {
        val bundleKey = BUNDLE_KEY_2
        lazy {
            val arguments = arguments
            val value: Any? = if (arguments != null) {
                val key = bundleKey.name
                // The simple name here is "ResultKey", so again only the else branch runs, reading
                // a ResultKey of any type argument.
                when (ResultKey::class.simpleName) {
                    "String" -> arguments.getString(key)
                    "BooleanArray" -> arguments.getBooleanArray(key)
                    "CharArray" -> arguments.getCharArray(key)
                    "ByteArray" -> arguments.getByteArray(key)
                    "Int" -> arguments.getInt(key)
                    "Char" -> arguments.getChar(key)
                    "Long" -> arguments.getLong(key)
                    "DoubleArray" -> arguments.getDoubleArray(key)
                    "Float" -> arguments.getFloat(key)
                    "Short" -> arguments.getShort(key)
                    "IntArray" -> arguments.getIntArray(key)
                    "FloatArray" -> arguments.getFloatArray(key)
                    "Boolean" -> arguments.getBoolean(key)
                    "CharSequence" -> arguments.getCharSequence(key)
                    "Double" -> arguments.getDouble(key)
                    "LongArray" -> arguments.getLongArray(key)
                    else -> arguments.getParcelable<ResultKey<*>>(key)
                        ?: arguments.getSerializable(key)
                }
            } else {
                null
            }
            // Only the ResultKey class is checked at runtime; the TransferItemType argument is
            // erased and cannot be verified.
            @Suppress("UNCHECKED_CAST")
            value as? ResultKey<TransferItemType>
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    /**
     * Assigned in onViewModelInitialized; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: TransferInventoryItemAdapter

    override val title: String
        get() = getString(R.string.transfer)

    /**
     * The factory lambda runs on first access to viewModel and forces both lazy argument reads, so
     * the arguments bundle must already hold both keys by then.
     */
    override val viewModel: TransferInventoryItemsViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty }
    ) {
        viewModelSource.create(
            params,
            resultKey
        )
    }

    /**
     * Each registered result type goes to its own handler: kit selections to
     * onSelectedItemIdsResult, cart selections to onCartSelectedItemIdsResult.
     */
    val resultJob: AcceptsResult.DelegatingJob = collectResults {
        collect(TransferInventoryItemsNavigation.TransferInventoryItemsResults.TransferKitItemsSelectedIds) { selectedIds ->
            viewModel.onSelectedItemIdsResult(selectedIds)
        }
        collect(TransferInventoryItemsNavigation.TransferInventoryItemsResults.TransferCartSelectedItemsResult) { selectedIds ->
            viewModel.onCartSelectedItemIdsResult(selectedIds)
        }
    }

    /**
     * The cart menu is only inflated when the transfer rework flag is off; otherwise the cart
     * views stay unset and the cart updates in updateView are skipped.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (!viewModel.transferReworkEnabled) {
            menuInflater.inflate(R.menu.transfer_inventory_menu, menu)
            val cartMenuItem = menu.findItem(R.id.actionCart)
            cartMenuItem?.let { item ->
                cartActionView = item.actionView
                cartCountView =
                    item.actionView?.findViewById<AppCompatTextView>(R.id.tvCartCount)
                // Seeds the badge with the current count, because updateView only refreshes it on
                // the next state.
                cartCountView?.text = viewModel.viewState.cartCount.toString()
                item.actionView?.setOnClickListener {
                    viewModel.onNavigateShowCartItems()
                }
            }
            // The search action is hidden on this screen.
            menu.findItem(R.id.action_search)?.isVisible = false
        }
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onMenuClosed(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        // Up navigation goes through the view model and is consumed here; every other item falls
        // through to the base class.
        if (id == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A vertical divider matches the LinearLayoutManager's default vertical orientation.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The binding may be null, in which case the list setup is skipped.
        viewBinding.binding?.apply {
            rvInventoryEntries.layoutManager = LinearLayoutManager(context)
            rvInventoryEntries.addItemDecoration(divider)
        }
    }

    override fun onViewModelInitialized() {
        // The adapter receives the view model itself, so it has to be created after the view model
        // is ready, not in onViewCreated.
        adapter = TransferInventoryItemAdapter(
            viewModel,
            requireContext()
        )
        viewBinding.binding?.apply {
            rvInventoryEntries.adapter = adapter
        }
        // Observers are registered inside the fragment's coroutine scope.
        coroutineScope.launch {
            viewModel.addObservers(this@TransferInventoryItemsFragment)
        }
        // A finished selection is published under the caller-supplied result key.
        viewModel.itemsSelectedEvent.observe(this) { selection ->
            setResult(resultKey, selection)
        }
    }

    override fun FragmentTransferInventoryEntriesBinding.addViewListeners() {
        // Tapping the bulk button flips between selecting and deselecting every item.
        btnBulkAction.setOnClickListener {
            viewModel.toggleSelectAll()
        }
    }

    override fun FragmentTransferInventoryEntriesBinding.updateView(
        viewState: TransferInventoryItemsViewState
    ) {
        // Fills the summary string with the selected and total counts, for example 3 and 10.
        tvSummary.text =
            getString(
                R.string.inventory_entries_summary,
                viewState.summary.selected,
                viewState.summary.total
            )

        // The cast requires the host activity to be an AppCompatActivity and throws
        // ClassCastException otherwise.
        val toolbar = activity as AppCompatActivity
        toolbar.supportActionBar?.subtitle =
            getString(
                R.string.inventory_entries_item_count,
                viewState.summary.count
            )
        // totalItems is passed both as the plural quantity and as the format argument, so 1 picks
        // the singular wording and 5 picks the plural with "5".
        when (viewState.useDeselectText) {
            true -> {
                btnBulkAction.text = resources.getQuantityString(R.plurals.deselect_all_x_items, viewState.totalItems, viewState.totalItems)
            }
            false -> {
                btnBulkAction.text = resources.getQuantityString(R.plurals.select_x_items, viewState.totalItems, viewState.totalItems)

            }
        }
        // Visibility comes from a view model query rather than from the view state being rendered.
        btnBulkAction.visibility = when (viewModel.doesHaveSelectAll()) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Both cart views are null unless onCreateMenu found the cart item, and the safe calls
        // then do nothing.
        cartActionView?.setVisible(viewState.cartVisible)
        cartCountView?.text = viewState.cartCount.toString()
    }

    /**
     * Held so that updateView can reach the menu's action view, which is not part of the binding.
     */
    private var cartCountView: AppCompatTextView? = null
    private var cartActionView: View? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentTransferInventoryEntriesBinding {
        // Inflates the binding with the parent and attach flag the base class passes in.
        return FragmentTransferInventoryEntriesBinding.inflate(
            inflater, parent, attachToRoot
        )
    }
}
