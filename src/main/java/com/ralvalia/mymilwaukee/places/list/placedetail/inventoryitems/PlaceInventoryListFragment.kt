/*
 * Shows a place's inventory items as a vertical list, with a date line on each row that depends on
 * the active filter. The fragment reads a filter type integer from its arguments and the active
 * place id from the hosting PlaceActivity, and passes both to the view model when it is created.
 * onCreateView builds the RecyclerView and its adapter. onViewModelInitialized then pushes each
 * emitted item list into that adapter, so it relies on onCreateView having assigned the adapter
 * first. updateView switches between the list and an empty-state view, and each row reads the view
 * model's filter type to pick which date, if any, to show.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.BindingArgsFragment
import base.get
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPlaceInventoryListBinding
import com.ralvalia.mymilwaukee.databinding.PlaceInventoryListItemBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceScreenState
import com.ralvalia.onekey.core.util.extension.DateUtils
import dates.daysUntil
import images.load
import onekey.places.activity.PlaceActivity
import onekey.places.data.PlacesInventoryItem
import ui.screen.ViewModelHost
import states.EmptyStateScreen
import theme.ColorResolver
import time.DateProvider
import observers.ItemListAdapter
import views.setVisible

class PlaceInventoryListFragment(
  viewModelSource: PlaceInventoryListViewModel.Source,
  val dateProvider: DateProvider,
) :
  BindingArgsFragment<FragmentPlaceInventoryListBinding, Int>(),
  ViewModelHost<FragmentPlaceInventoryListBinding, PlaceInventoryListViewModel,
    PlaceInventoryListViewState> {

  /**
   * Bundle.getInt returns 0 when the key is absent, so this check fails only when the fragment has
   * no arguments bundle at all.
   */
  private val placeFilterTypeValue: Int by lazy {
    checkNotNull(arguments?.getInt(BUNDLE_KEY.name)) { "Bundle does not contain key: $BUNDLE_KEY" }
  }

  /**
   * The place id and filter value are read once, when the view model is first created.
   */
  override val viewModel: PlaceInventoryListViewModel by
    get(viewModelSource) { create(getPlaceId(), placeFilterTypeValue) }

  /**
   * Falls back to 0 when the host is not a PlaceActivity or when its view model provider or value
   * is null.
   */
  fun getPlaceId(): Int {
    val placeActivity = activity as? PlaceActivity
    return placeActivity?.viewModelProvider?.value?.activePlaceId ?: 0
  }

  /**
   * Assigned in onCreateView; the items observer writes to it, so touching it earlier throws.
   */
  lateinit var adapter: PlaceInventoryItemAdapter

  override val title: String
    get() = getString(R.string.empty_string)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
    // The method returns null when there is no binding, and then the list setup below is skipped.
    return viewBinding.binding?.run {
      recyclerView.layoutManager = LinearLayoutManager(context)
      recyclerView.addItemDecoration(dividerItemDecoration)
      adapter = PlaceInventoryItemAdapter(viewModel)
      recyclerView.adapter = adapter
      root
    }
  }

  override fun onViewModelInitialized() {
    // Each emission replaces the adapter's whole item list.
    observe(viewModel.exposedItems) { items -> adapter.setItems(items) }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToRoot: Boolean
  ): FragmentPlaceInventoryListBinding =
    FragmentPlaceInventoryListBinding.inflate(inflater, parent, attachToRoot)

  override fun FragmentPlaceInventoryListBinding.updateView(
    viewState: PlaceInventoryListViewState
  ) {
    // The action bar title changes only when a title id is present; the cast throws if the host is
    // not an AppCompatActivity.
    viewState.fragmentTitleId?.let {
      (activity as AppCompatActivity).supportActionBar?.title = getString(it)
    }

    // Each branch sets both views, so only one of the list and the empty-state view stays visible.
    when (val screenState = viewState.screenState) {
      PlaceScreenState.PlaceInventoryList -> {
        emptyStateView.setVisible(false)
        recyclerView.setVisible(true)
      }

      is EmptyStateScreen -> {
        recyclerView.setVisible(false)
        emptyStateView.setVisible(true)
        // The icon, description and title all come from resources carried by the empty-state
        // screen.
        emptyStateView.iconImageDrawable =
          ColorResolver.resolveDrawable(screenState.iconSource, root.context)
        emptyStateView.descriptionText = getString(screenState.descriptionText)
        emptyStateView.titleText = getString(screenState.titleText)
      }
    }
  }

  override fun FragmentPlaceInventoryListBinding.addViewListeners() {}

  override fun onPrepareMenu(menu: Menu) {}

  override fun onMenuClosed(menu: Menu) {}

  /**
   * Returns true for every menu item, but only the home/up item triggers back navigation.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    if (menuItem.itemId == android.R.id.home) {
      viewModel.onNavigateBack()
    }

    return true
  }

  /**
   * Rows read the outer fragment's view model through the view holder, not this constructor
   * parameter.
   */
  inner class PlaceInventoryItemAdapter(val viewModel: PlaceInventoryListViewModel) :
    ItemListAdapter<PlacesInventoryItem>() {
    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      PlaceInventoryListItemViewHolder(
        PlaceInventoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )
  }

  inner class PlaceInventoryListItemViewHolder(viewBinding: PlaceInventoryListItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root), ItemListAdapter.ItemViewHolderContract<PlacesInventoryItem> {
    private val binding = viewBinding
    private val context = viewBinding.root.context

    override fun bind(item: PlacesInventoryItem) {
      val fragment = this@PlaceInventoryListFragment
      var dateString: String
      // The filter type picks which date field the row shows and how it is formatted.
      when (fragment.viewModel.filterType) {
        PlaceFilterType.UNSEEN_ITEMS -> {
          item.lastSeenDate?.let {
            dateString = DateUtils.getFormattedDateLocalString(it)
            binding.dateInformation.text = dateString
            binding.dateInformation.setVisible(true)
          }
            ?: run { binding.dateInformation.text = "" }
        }

        PlaceFilterType.SERVICE_ITEMS -> {
          item.serviceReminderDate?.let {
            binding.dateInformation.setVisible(true)
            dateString = DateUtils.getFormattedDateLocalString(it)
            // Whole days from today to the reminder date. At 1 the row uses the one-day-left text,
            // at 0 the today text, and below 0 the overdue text. At 3, for example, the days-left
            // text is filled with the date and "3".
            val dateDiff = fragment.dateProvider.getCurrentDate().daysUntil(it)
            when {
              dateDiff.toLong() == 1L -> {
                binding.dateInformation.text =
                  context.getString(
                    R.string.place_service_reminder_day_left,
                    dateString,
                  )
              }

              dateDiff.toLong() == 0L -> {
                binding.dateInformation.text =
                  context.getString(
                    R.string.place_service_reminder_today,
                    dateString,
                  )
              }

              dateDiff < 0 -> {
                binding.dateInformation.text =
                  context.getString(
                    R.string.place_service_reminder_overdue,
                    dateString,
                  )
              }

              else -> {
                // The text colour is set only in this branch; the other branches keep whatever
                // colour the view already had.
                binding.dateInformation.setTextColor(
                  ColorResolver.resolveColor(R.color.black, context)
                )
                binding.dateInformation.text =
                  context.getString(
                    R.string.place_service_reminder_days_left,
                    dateString,
                    dateDiff.toString(),
                  )
              }
            }
          }
            ?: run { binding.dateInformation.text = "" }
        }

        // Rows for missing and assigned items show no date line.
        PlaceFilterType.MISSING_ITEMS,
        PlaceFilterType.ASSIGNED_ITEMS -> {
          binding.dateInformation.setVisible(false)
        }

        PlaceFilterType.OUTSIDE_GEOFENCE_ITEMS -> {
          item.outsideGeofenceDate?.let {
            binding.dateInformation.setVisible(true)
            // Geofence rows show a short date and time, unlike the other filters, which show a
            // date only.
            dateString = DateUtils.getFormattedShortDateTimeString(it)
            binding.dateInformation.text =
              context.getString(R.string.place_seen_outside_geofence_at_this_time, dateString)
          }
            ?: run { binding.dateInformation.text = "" }
        }
      }

      val itemModelNumber = item.modelNumber
      val itemToolNumber = item.toolNumber

      // Both numbers present gives the combined label and a model number alone gives the model
      // label. Every other case, including both blank, falls to the tool number label.
      when {
        !itemModelNumber.isNullOrBlank() && !itemToolNumber.isNullOrBlank() -> {
          binding.itemModelNumberLabel.text =
            context.getString(R.string.inventory_has_model_number_tool_number)
        }

        !itemModelNumber.isNullOrBlank() -> {
          binding.itemModelNumberLabel.text =
            context.getString(R.string.inventory_has_just_model_number)
        }

        else -> {
          binding.itemModelNumberLabel.text =
            context.getString(R.string.inventory_has_just_tool_number)
        }
      }
      binding.itemModelNumberTextView.text = item.displayNumber()
      binding.itemDescription.text = item.description
      binding.tvSerialNumber.text = item.serialNumber
      // The serial number and barcode rows are hidden when their value is null or empty.
      binding.tvSerialNumber.setVisible(!item.serialNumber.isNullOrEmpty())
      binding.tvBarcode.text = item.barcode
      binding.tvBarcode.setVisible(!item.barcode.isNullOrEmpty())
      // Kit info is shown only when the item has a kit id; its text is built by the view model
      // from the kit fields.
      binding.tvKitInfo.setVisible(item.kitId != null)
      binding.tvKitInfo.text =
        fragment.viewModel.kitLabelText(item.kitId, item.kitName, item.kitItemCount)

      val imageUrl = item.imageUrl
      // A non-blank URL is loaded. Otherwise the placeholder depends on whether the item is
      // first-party.
      if (!imageUrl.isNullOrBlank()) binding.itemImage.load(imageUrl)
      else if (item.isFirstParty) binding.itemImage.setImageResource(R.drawable.ic_mkeplaceholder)
      else binding.itemImage.setImageResource(R.drawable.ic_otherplaceholder)

      // The listener is replaced on each bind, so a recycled row always reports its current item's
      // id.
      binding.root.setOnClickListener { fragment.viewModel.onInventoryItemIdSelected(item.id) }
    }
  }
}
