package nearby.scan

import dates.LiveDateRecord
import devices.Device
import devices.NearbyFilterType
import devicetypes.isTagTool
import devicetypes.isTickTool
import devicetypes.isToolTrackerTool
import app.featureflags.FeatureFlags
import logging.Logger
import app.support.AppUtils
import time.DateProvider

/**
 * Filters scanned devices by type, activity, power and text query.
 */
class NearbyDeviceFilter (
    private val clock : DateProvider,
    private val permissions : FeatureFlags) {

    //applies additional filter for tools/Equipment Trackers
    //Equipment Trackers are shown only when they are Nearby or when the showAllTicksInNearby
    //setting is enabled
    fun matchesEquipmentTracker(device: Device): Boolean {

        // A null toolDetails counts as not nearby, so only the feature flag can admit such a
        // device.
        return device.info.isEquipmentTracker() &&
                (permissions.showAllTicksInNearbyEnabled ||
                        device.toolDetails?.isNearby == true)

    }

    //applies an additional filter for accessories
    //accessories are shown only when they are nearby or when the showAllTrackersNearby
    //setting is enabled
    fun matchesAccessory(device: Device): Boolean {

        return device.isTagTool  &&
                (permissions.showAllTrackersNearbyEnabled ||
                        (device.toolDetails?.isNearby == true))

    }

    //list of filter ottions matchesFilter(device, filterType) will apply to a device
    private fun matchesFilter(device: Device, filterType: NearbyFilterType) : Boolean {
        return when (filterType) {
            // Tool-tracker devices, excluding tick and tag devices.
            NearbyFilterType.ALL_TOOLS -> {
                device.isToolTrackerTool &&
                        !device.isTickTool &&
                        !device.isTagTool
            }
            NearbyFilterType.TICK -> {
                matchesEquipmentTracker(device)
            }
            NearbyFilterType.ACCESSORIES -> {
                matchesAccessory(device)

            }
            // This is the union of the ALL_TOOLS, TICK and ACCESSORIES conditions; it must be kept
            // in step with them.
            NearbyFilterType.ALL_DEVICES -> {

                //accept if ANY of the filters accept this device...
                return ((device.isToolTrackerTool && !device.isTickTool && !device.isTagTool) || (matchesEquipmentTracker(device) || matchesAccessory(
                    device
                )))


            }
            // isAccessible and isNearby must both be exactly false, so a null toolDetails excludes
            // the device. With the earlier checks, the time window that applies is 6000, measured
            // from lastSeen to now.
            NearbyFilterType.NOT_CHECKED_OUT -> {
                //close, accessible, recently seen tools that are not nearby
                return (device.isToolTrackerTool &&
                        !device.isTickTool &&
                        device.isToolTrackerTool &&
                        !device.isTagTool &&
                        device.isClose() &&
                        !device.info.isOpenLinkAdapter() &&
                        device.toolDetails?.isAccessible == false &&
                        (clock.now().time - device.lastSeen) < (
                                if (device.isTickTool) 120000L else (
                                if (device.isClose()) 6000L else 40000L)
                                ) &&
                        device.toolDetails?.isNearby == false)
            }

        }


    }



    fun filterDevices(
        nearbyDevices: ArrayList<Device>,
        filterType: NearbyFilterType,
        query: String?) : ArrayList<Device> {
        // The result keeps the input order; the input list itself is not changed.
        val nonHiddenDevices = ArrayList<Device>()
        for (device in nearbyDevices) {

            if (device.info.isOpenLinkAdapter()) {
                //we don't show the open link adapter in the devices list.
                continue
            }

            when(device.dateRecord) {
                is LiveDateRecord -> {
                    // Only an active flag of exactly false skips the device; a null flow value
                    // keeps it.
                    if ((device.dateRecord as LiveDateRecord).holder.flow.value?.isActive == false) {
                        continue
                    }
                }
                else -> {}
            }

            if (!matchesFilter(device, filterType)) continue

            // Devices with null toolDetails are never added, whatever the filter type.
            device.toolDetails?.let { toolDetails ->
                //exclude devices that are out of power
                val hasPower = if (toolDetails.hasSignal == true) {
                    toolDetails.isPowered == true
                } else true

                if (hasPower) {
                    // A null query matches every device. Otherwise it is a case-insensitive
                    // substring match on the text field or the display name, and a null field
                    // never matches.
                    val matchesFilter = query?.let {
                        val textField = AppUtils.getTextField(device)
                        textField?.contains(query, true) ?: false
                                ||
                                AppUtils.getDisplayName(device)?.contains(query, true) ?: false
                    } ?: true

                    if (matchesFilter) {
                        nonHiddenDevices.add(device)
                    }
                }

            }


        }

        if (Logger.isLoggable(4, null))
            Logger.log(
                4, "sorting nearby devices for type $filterType --> ${nearbyDevices.size}", null
            )

        return nonHiddenDevices
    }


}
