/*
 * Runs the fixed start-up sequence for a connected tool. First it reads the max packet size and
 * resends the tool password, each retried within a time limit. Then it tries to unlock with a
 * stored key, records whether that worked in the device's authenticated flow, and writes the
 * clock. Last it reads identity, firmware, memory map and lock data in order, awaiting each step
 * before the next.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.initialcommands

import app.coroutines.launchAsync
import app.support.AppUtils
import app.sync.BleDevice
import app.sync.InitialCommands
import app.sync.lockCodeBlock
import app.sync.readMaxPacket
import app.sync.readMemoryMapVersion
import app.sync.readSerialNumber
import app.sync.readToolFirmwareVersion
import app.sync.unlockWithPassword
import app.sync.writeTimeBle
import app.sync.writeTimeTool
import device.connection.LockCode
import result.Result
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import time.DateProvider
import time.delayFor
import time.toDayOfWeekValue

class WakeRequiredInitialCommands(
    private val dateProvider: DateProvider,
) : InitialCommands {

    /**
     * Time limit for each retry helper: both loops stop trying after 2000 ms.
     */
    internal val timeoutMillis: Long = 2000L
    /**
     * Pause between attempts; a 2000 ms window allows at most eight 250 ms pauses.
     */
    internal val retryDelay: Long = 250L

    override suspend fun send(tool: BleDevice) {
        tool.readMaxPacketWithRetry(timeoutMillis, retryDelay)

        tool.sendBestPasswordWithRetry(timeoutMillis, retryDelay)

        // Runs only when keys exist and one password is non-null; otherwise the authenticated flag
        // is left as it is.
        tool.device.toolKeys()?.let { toolKeys ->
            // Prefer the stored password, fall back to the default one
            (toolKeys.preferredPassword ?: toolKeys.fallbackPassword)?.let { unlockCode ->
                val encryptedUnlockCode = tool.securityContextCipher.encrypt(
                    unlockCode,
                    AppUtils.extractMpbid(tool.device)?.hexValue
                        ?: ""
                )

                // Any result other than Result.Success sets the flag to false.
                tool.setBleAuthenticatedFlow(
                    unlockWithPassword(
                        tool,
                        encryptedUnlockCode
                    ).await() is Result.Success
                )

            }
        }

        // The BLE time write depends on the flag; the tool time write below always runs.
        if (tool.bleAuthenticated.first())
            writeTimeBle(
                tool,
                dateProvider.now().toDayOfWeekValue()
            ).await()

        writeTimeTool(tool, dateProvider.now().toDayOfWeekValue()).await()

        readSerialNumber(tool).await()
        readToolFirmwareVersion(tool, LockCode.HIGH).await()

        tool.sendToolSpecificInitialCommands()

        readMemoryMapVersion(tool).await()

        tool.readLock().await()

        // Launched in the device's own scope but awaited, so send waits until it finishes.
        tool.coroutineScope.launchAsync { lockCodeBlock(tool, LockCode.HIGH) }.await()

        readMaxPacket(tool, LockCode.HIGH).await()
    }

    internal suspend fun BleDevice.sendBestPasswordWithRetry(
        timeout: Long,
        delay: Long
    ) {
        // The loop yields Unit, so disconnect runs only on timeout; send then carries on with the
        // next steps.
        withTimeoutOrNull(timeout) {
            while (!resendToolPassword()) {
                delayFor(delay)
            }
        } ?: disconnect()
    }

    internal suspend fun BleDevice.readMaxPacketWithRetry(timeout: Long, delay: Long) {
        withTimeoutOrNull(timeout) {
            while (true) {
                if (readMaxPacket(this@readMaxPacketWithRetry, LockCode.RETRY).await() is Result.Success) break
                delayFor(delay)
            }
        } ?: disconnect()
    }
}
