package onekey.addflow.add.item.params

import onekey.addflow.add.item.AddItemParams

/** The add-item form's params under the names that the tool management's navigator imports. */
typealias InventoryItemDetails = AddItemParams.InventoryItemDetails
typealias AddItemByPositionParams = AddItemParams.AddItemByIdParams
typealias AddItemDefault = AddItemParams.AddItemDefaultParams
