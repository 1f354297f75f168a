/*
 * Derives how the serial number field is displayed from the item's connectivity and current value,
 * the account's label printing permission and two feature flag sources.
 */
package com.ralvalia.mymilwaukee.itemdetail

import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import rolepermissions.RolePermissions

class SerialNumberComponent(
	private val accountPermissions: RolePermissions,
	private val featureToggleWeb: FeatureFlagSource,
	private val featureToggleLocal: FeatureFlags
) {

	data class Config(
		val isEditable: Boolean,
		val textVisible: Boolean,
		val addVisible: Boolean,
		val scanVisible: Boolean
	)

	operator fun get(
		hasValue: Boolean,
		isBluetoothCapable: Boolean,
		isToolIdTool: Boolean,
		isSoloTrackingTag: Boolean
	): Config {
		/**
		 * An item has no connectivity only when it is neither Bluetooth capable nor a tool id
		 * tool.
		 */
		val noConnectivity = !isBluetoothCapable && !isToolIdTool
		val isEditable = accountPermissions.canPrintLabels() && noConnectivity
		/**
		 * Add is shown only for Bluetooth items that lack a value and are not solo tracking tags;
		 * scan additionally requires editability plus either feature flag.
		 */
		return Config(
			isEditable = isEditable,
			textVisible = hasValue || noConnectivity,
			addVisible = (accountPermissions.canPrintLabels()
				&& (isBluetoothCapable && !hasValue && !isSoloTrackingTag)),
			scanVisible = isEditable && (featureToggleWeb.isDebugEnabled || featureToggleLocal.scanSerialEnabled)
		)
	}


}
