/*
 * Shows and edits the details of a home base place. It draws the view state into the phone field,
 * the division and people list items and the image views, and forwards each tap to the view model.
 * The view model comes from the injected source, and a division picked on another screen comes
 * back through the results collector to onDivisionSelected. The phone text reaches the view model
 * only when its field loses focus, so submit and pause clear the focus before they act.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.homebase

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentHomeBaseDetailsBinding
import extensions.setVisible
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

class HomeBaseDetailsFragment(
	override val results: Results,
	viewModelSource: HomeBaseDetailsViewModel.Source,
) : BaseBindingFragment<FragmentHomeBaseDetailsBinding>(),
	ViewModelHost<FragmentHomeBaseDetailsBinding, HomeBaseDetailsViewModel, HomeBaseDetailsViewState>,
	AcceptsResult<HomeBaseDetailsNavigation.HomeBaseDetailsResults<*>> {

	override val title: String
		get() = getString(R.string.place_add_home_base_title)

	// The view model is built by the injected source and always starts from empty creation extras
	override val viewModel: HomeBaseDetailsViewModel by viewModels(
		extrasProducer = { CreationExtras.Empty },
	) {
		viewModelSource.create()
	}

	/**
	 * Each division ID result delivered under the DivisionId key is passed to the view model as
	 * the selected division.
	 */
	val resultJob = collectResults {
		collect(HomeBaseDetailsNavigation.HomeBaseDetailsResults.DivisionId) {
			viewModel.onDivisionSelected(it)
		}
	}

	override fun onPrepareMenu(menu: Menu) {}

	override fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		attachToRoot: Boolean,
	): FragmentHomeBaseDetailsBinding =
		FragmentHomeBaseDetailsBinding.inflate(inflater, parent, attachToRoot)

	/**
	 * A null phone number or division name leaves what the view already shows, while a null people
	 * description falls back to the "none" string and the count line is always rewritten.
	 */
	override fun FragmentHomeBaseDetailsBinding.updateView(viewState: HomeBaseDetailsViewState) {
		viewState.phoneNumber?.let { phoneNumber.setEntryText(it) }
		viewState.divisionName?.let { divisionName.setMenuListItemText(it) }
		val peopleDescription = viewState.peopleDescription
			?: getString(R.string.place_people_none)
		assignedPeople.setMenuListItemText(peopleDescription)
		assignedPeople.setMenuSecondaryItemTextView(
			getString(
				R.string.place_people_with_number,
				viewState.peopleCount
			)
		)
		addImage.setVisible(viewState.addImageVisible)
		modifyImage.setVisible(viewState.modifyImageVisible)
		// With an image path the file is decoded and shown as a bitmap, and with no path the
		// placeholder drawable is shown.
		viewState.placeImageUrl?.let {
			placeImage.setImageBitmap(BitmapFactory.decodeFile(it))
		} ?: placeImage.setImageResource(R.drawable.ic_otherplaceholder)
	}

	override fun FragmentHomeBaseDetailsBinding.addViewListeners() {
		btnSubmit.setOnClickListener {
			// A tap on the button leaves the focus in the phone: clearing it hands the typed text on first.
			root.clearFocus()
			viewModel.submitClicked()
		}

		btnSetLocation.setOnClickListener {
			viewModel.setLocationClicked()
		}

		btnCancel.setOnClickListener {
			viewModel.navigateBack()
		}

		divisionName.setOnClickListener {
			viewModel.divisionClicked()
		}

		assignedPeople.setOnClickListener {
			viewModel.peopleClicked()
		}

		addImage.setOnClickListener {
			viewModel.addImageClicked()
		}

		placeImageEditButton.setOnClickListener {
			viewModel.editImageClicked()
		}

		// Text is pushed only on focus loss, so edits made while the field keeps focus stay unseen
		// by the view model until the focus moves or is cleared.
		phoneNumber.textField.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus) {
				viewModel.phoneNumberChanged(phoneNumber.textField.text.toString())
			}
		}
	}

	/**
	 * Clearing focus hands a field still being typed to the view model, and the phone is saved
	 * into the request that the resume shows again.
	 */
	override fun onPause() {
		// When the binding is already gone the safe call skips the focus clearing and the pending
		// place is still updated.
		viewBinding.binding?.root?.clearFocus()
		// This runs after clearFocus so the saved place carries the phone text typed up to the
		// pause.
		viewModel.updatePendingPlace()
		super.onPause()
	}

	override fun onViewModelInitialized() {}

	/**
	 * The toolbar up arrow navigates back the same way Cancel does and returns true to consume the
	 * event, and any other item goes to the superclass.
	 */
	override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
		android.R.id.home -> {
			viewModel.navigateBack()
			true
		}
		else -> super.onMenuItemSelected(menuItem)
	}

	override fun onMenuClosed(menu: Menu) {}
}
