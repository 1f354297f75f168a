/*
 * Helpers that decide whether a service date request differs from the stored item and whether its
 * date is acceptable.
 */
@file:JvmName("ServiceDateViewModelKt")

package com.ralvalia.mymilwaukee.itemdetail.servicedate

import dates.dayOfMonth
import dates.isInPast
import app.inventory.dao.InventoryItemDetails
import onekey.inventory.data.InventoryItemRequest
import requests.toRequest
import time.DateProvider

const val END_OF_MONTH = 28

fun InventoryItemRequest?.hasChanges(item: InventoryItemDetails) = this != item.toRequest()

fun InventoryItemRequest.hasValidChanges(dateProvider: DateProvider) =
    serviceDate?.let { date ->
        var isValid = true
        // The date is checked only when a frequency is set. A past date fails, and a day above 28
        // fails unless the frequency is 0. For example, day 30 with frequency 3 fails and day 30
        // with frequency 0 passes, while a null frequency or a null date always passes.
        serviceFrequency?.toInt()?.let { freq ->
            if (date.isInPast(dateProvider) || (date.dayOfMonth > END_OF_MONTH && freq != 0)) {
                isValid = false
            }
        }
        isValid
    } ?: true
