/*
 * Pairs the baseline tool over BLE as a chain of checks. It needs a BLE device, an mpbid, and a
 * password made from fetched tool details. It then reads the ownership key and software version,
 * associates the instance and fetches it back before pairDevice runs. Any failed step stops the
 * chain and reports its own code, and the progress message is hidden at the end.
 */
package app.ui.security

import app.sync.BleDevice
import app.sync.readBatteryLevel
import app.sync.readSoftwareVersion
import app.sync.readToolOwnershipClaimKey
import effects.LoadState
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import util.getMpbid
import values.HexFormat

internal suspend fun EvnoRelViewModel.pairCellClickedCoroutine() {
    val bleDevice = baselineTool as? BleDevice
    if (bleDevice == null) {
        // Codes fall from 7 to 2 as the chain gets further, so each code points to the step that
        // failed.
        reportFailure(7)
    } else {
        val mpbid = getMpbid(bleDevice.getDevice())
        if (mpbid == null) {
            reportFailure(6)
        } else {
            val toolDetails = toolDetailsRepository.fetchToolDetails(mpbid)
            // Missing details and details that give no password both end in code 5.
            val password = toolDetails?.let { HexFormat.toPassword(it) }
            if (password == null) {
                reportFailure(5)
            } else {
                // String resource shown while the tool is being paired
                effect(LoadState.TextMessage(context.getString(R.string.connected_tool_pairing)))
                // The battery read is awaited so it finishes before the password is sent; its
                // value is not used.
                bleDevice.readBatteryLevel().await()
                bleDevice.sendPasswordBle(password, mpbid)
                bleDevice.resendToolPassword()
                val ownershipKey = bleDevice.readToolOwnershipClaimKey().await().payload()?.value
                val softwareVersion = bleDevice.readSoftwareVersion().await().payload()?.value
                if (ownershipKey == null || softwareVersion == null) {
                    reportFailure(4)
                } else {
                    val associateResult = itemInstancesRepository.associate(mpbid, bleDevice.getDevice().mpbid, softwareVersion, ownershipKey)
                    if (associateResult !is app.core.Result.Success<*>) {
                        reportFailure(3)
                    } else {
                        val itemInstanceResult = itemInstancesRepository.fetchItemInstanceAsync(bleDevice.getDevice().mpbid.productId, bleDevice.getDevice().mpbid.serialNumberId).await()
                        if (itemInstanceResult !is app.core.Result.Success<*>) {
                            reportFailure(2)
                        } else {
                            pairDevice(bleDevice, mpbid)
                        }
                    }
                }
            }
        }
    }
    // Runs after every branch, failures included, so the progress message never stays shown.
    effect(LoadState.ProgressMessageType.Hidden)
}
