/*
 * Saves edits to an inventory item and, when key fields changed and items with the same model
 * number exist, offers to apply those changes to them as well. save is the entry point: it checks
 * connectivity, logs an analytics event, validates the model number and description, optionally
 * uploads a new image and resolves the category, then calls update. update sends the request, then
 * uses hasCriticalChanges and bulkUpdateRequest to choose between popping navigation and showing
 * applyToSimilarModelsDialog. All UI output, including loading messages, dialogs and navigation,
 * goes through the effect callback.
 */
package com.ralvalia.mymilwaukee.itemdetail

import app.core.ImageFileHelper
import app.core.Result
import app.inventory.dao.InventoryItemDetails
import app.nav.core.NavigationEffects
import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.createDialog
import apistatus.ApiStatus
import categoryrepo.CategoryRepo
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.LoadState
import effects.ViewEffect
import firebase.AnalyticsEvent
import firebase.FirebaseLogger
import imagerepo.ImageRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.inventory.bulk.BulkUpdateRequest
import onekey.inventory.bulk.SimilarModelNumberUpdate
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemRequest
import onekey.repos.mobilebulk.MobileBulk
import rolepermissions.RolePermissions

class ItemUpdater(
	val coroutineScope: CoroutineScope,
	val apiStatus: ApiStatus,
	val accountPermissions: RolePermissions,
	private val imageUtil: ImageFileHelper,
	private val images: ImageRepo,
	val navigation: NavigationEffects,
	val firebase: FirebaseLogger,
	val resourceProvider: ResourceProvider,
	val categories: CategoryRepo,
	val mobileBulk: MobileBulk,
	val inventoryItems: InventoryItemDao,
	val effect: (ViewEffect) -> Unit,
) {

	suspend fun save(
		item: InventoryItemDetails,
		request: InventoryItemRequest,
		imageUrl: String?,
	) {
		// When offline, nothing is saved and the screen is popped without showing a loading
		// message.
		if (apiStatus.isOffline) {
			effect(navigation.pop)
			return
		}

		val manufacturer = item.manufacturer

		// Custom takes precedence over preferred brand, and a null manufacturer falls through to
		// Standard.
		val logEvent = if (item.isCustom) {
			AnalyticsEvent.Custom.Saved
		} else if (manufacturer?.isPreferredBrand == true) {
			AnalyticsEvent.PreferredBrand.Saved
		} else {
			AnalyticsEvent.Standard.Saved
		}
		firebase.logEvent(logEvent)

		// The saving message is shown before validation, so the validation failure path must hide
		// it again before returning.
		effect(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))

		val modelNumber = request.modelNumber
		val itemDescription = request.itemDescription

		if (modelNumber.isNullOrEmpty() || itemDescription.isNullOrEmpty()) {
			effect(
				createDialog(
					resourceProvider,
					resourceProvider.getString(R.string.model_number_and_item_description_are_both_required)))
			effect(LoadState.ProgressMessageType.Hidden)
			return
		}

		if (imageUrl != null) {
			// image needs to be uploaded
			val resp = uploadImage(imageUrl)
			// On a failed upload, uploadImage has already shown an error dialog and returned null;
			// the request keeps its existing imageReferenceId and the save continues.
			if (resp != null) {
				request.imageReferenceId = resp
			}
		}

		// A null categoryId is looked up as -1, and if no category comes back the request's
		// categoryId is set to -1L.
		val category = categories
			.fetchCategoryAsync(request.categoryId ?: -1L)
			.await()
		request.categoryId = category?.id ?: -1L

		update(item, request)

		effect(LoadState.ProgressMessageType.Hidden)
	}

	internal suspend fun update(
		item: InventoryItemDetails,
		request: InventoryItemRequest,
	) {
		when (val result = inventoryItems.fetchItemDetails(item.id, request).await()) {
			is Result.Success -> {
				// Null response data counts as zero similar items, which skips the dialog.
				val similarCount = result.data?.similarModelNumberCount ?: 0

				val bulkRequest: BulkUpdateRequest? =
					if (hasCriticalChanges(item, request)) {
						bulkUpdateRequest(item, request)
					} else {
						null
					}

				// The dialog appears only when both conditions hold: for example, 3 similar items
				// with no field changed still just pops.
				effect(
					if (similarCount > 0 && bulkRequest != null) {
						applyToSimilarModelsDialog(similarCount, bulkRequest)
					} else {
						navigation.pop
					}
				)
			}
			is Result.Error -> {
				effect(
					createDialog(
						resourceProvider, result.errorMessage
					)
				)
			}
			is Result.Failure -> {
				effect(
					createDialog(
						resourceProvider, resourceProvider.getString(
							R.string.there_was_an_error_saving_your_inventory_item)
					)
				)
			}
		}
	}

	/**
	 * count is passed both as the plural quantity and as three format arguments.
	 */
	internal fun applyToSimilarModelsDialog(count: Int, bulkUpdateRequest: BulkUpdateRequest): DialogState {
		return DialogState(
			title = resourceProvider.getString(R.string.your_edits_have_been_saved_apply_to_similar_products),
			message = resourceProvider.getQuantityString(
				R.plurals.we_have_successfully_saved_your_changes_for_this_item,
				count, count, count, count),
			buttons = arrayOf(
				DialogButton(
					text = resourceProvider.getString(R.string.maybe_later),
					onClick = { effect(navigation.pop) }
				),
				DialogButton(
					text = resourceProvider.getString(R.string.update_all),
					onClick = {
						coroutineScope.launch {
							// Runs in coroutineScope after the button is clicked; only success
							// pops, while both error cases show a dialog and keep the screen.
							mobileBulk.applyToSimilarModels(bulkUpdateRequest)
								.await()
								.let { waiter ->
									when (waiter) {
										is Result.Success -> {
											effect(navigation.pop)
										}
										is Result.Error -> {
											effect(
												createDialog(
													resourceProvider, waiter.errorMessage
												)
											)
										}
										is Result.Failure -> {
											effect(
												createDialog(
													resourceProvider, waiter.exception.message
												)
											)
										}
									}
								}
						}
					}
				)
			)
		)
	}

	/**
	 * Identifies the item by its original manufacturer and model number, with a null model number
	 * sent as "". Each update field is null when unchanged and carries the new value when changed,
	 * so an edit to only the description sets only itemDescription.
	 */
	internal fun bulkUpdateRequest(item: InventoryItemDetails, request: InventoryItemRequest): BulkUpdateRequest {
		return BulkUpdateRequest(
			SimilarModelNumberUpdate(
				itemId = item.id,
				manufacturerId = item.manufacturerId,
				modelNumber = item.modelNumber ?: ""
			),
			categoryId = if (item.categoryId == request.categoryId) {
				null
			} else {
				request.categoryId
			},
			imageReferenceId = if (item.imageReferenceId == request.imageReferenceId) {
				null
			} else {
				request.imageReferenceId
			},
			itemDescription = if (item.itemDescription == request.itemDescription) {
				null
			} else {
				request.itemDescription
			},
			manufacturerId = if (item.manufacturerId == request.manufacturerId) {
				null
			} else {
				request.manufacturerId
			},
			modelNumber = if (item.modelNumber == request.modelNumber) {
				null
			} else {
				request.modelNumber
			}
		)
	}


	/**
	 * Returns true when any of the five fields compared in bulkUpdateRequest differs between the
	 * stored item and the request.
	 */
	internal fun hasCriticalChanges(item: InventoryItemDetails, request: InventoryItemRequest): Boolean {
		return !((item.categoryId == request.categoryId)
			&& (item.imageReferenceId == request.imageReferenceId)
			&& (item.itemDescription == request.itemDescription)
			&& (item.manufacturerId == request.manufacturerId)
			&& (item.modelNumber == request.modelNumber))
	}

	/**
	 * Returns the uploaded image's reference id; on error or failure it shows a dialog and returns
	 * null.
	 */
	internal suspend fun uploadImage(path: String): String? {
		val imagePart = imageUtil.createImagePart(path)

		when (val waiter = images.upload(imagePart).await()) {
			is Result.Success -> return waiter.data.imageReferenceId
			is Result.Error -> {
				effect(
					createDialog(
						resourceProvider, waiter.errorMessage
					)
				)
			}
			is Result.Failure -> {
				effect(
					createDialog(
						resourceProvider, resourceProvider.getString(
							R.string.there_was_an_error_saving_your_inventory_item)
					)
				)
			}
		}
		return null
	}

}
