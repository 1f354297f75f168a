package app.sync

import coroutines.launchAsync
import device.connection.LockCode
import device.connection.PayloadBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import memory.MemoryAddress
import onekey.openlink.data.address.ObjectAddress
import result.Result

/** Read serial number. */
fun BleDevice.readSerialNumber() = launchAsync(coroutineScope) {
  // These wrappers always run at LockCode.HIGH. Use the variants that take a priority for other
  // levels.
  readSerialNumberCoroutine(this@readSerialNumber, LockCode.HIGH)
}

/** Read software version. */
fun BaselineTool.readSoftwareVersion() = launchAsync(coroutineScope) {
  readSoftwareVersionCoroutine(this@readSoftwareVersion, LockCode.HIGH)
}

/** Read hardware version. */
fun BaselineTool.readHardwareVersion() = launchAsync(coroutineScope) {
  readHardwareVersionCoroutine(this@readHardwareVersion, LockCode.HIGH)
}

/** Read MAC address. */
fun BaselineTool.readMacAddress() = launchAsync(coroutineScope) {
  // Any failure collapses to null, so callers cannot tell an error from a missing value.
  baselineReadCommands.readMacAddress(LockCode.HIGH).success()?.value
}

/** Read max packet size and store it in [maxPacket]. */
infix fun BaselineTool.readMaxPacket(priority: LockCode) = launchAsync(coroutineScope) {
  // Only a successful read updates maxPacket; a failure leaves the previous value in place. The
  // cast requires maxPacket to be backed by a MutableStateFlow. The whole Result is still returned
  // so callers can inspect errors.
  baselineReadCommands.readMaxPacket(priority).also { res ->
    res.success()?.let { (maxPacket as MutableStateFlow<Int?>).value = it.value }
  }
}

/** Read software part number. */
fun BaselineTool.readSoftwarePartNumber(): Deferred<Int?> = launchAsync(coroutineScope) {
  // As with the MAC address read, a failure yields null rather than the Result.
  baselineReadCommands.readSoftwarePartNumber(LockCode.HIGH).success()?.value
}

/**
 * Read memory address.
 * @param memoryAddress The address to read from.
 * @param length The number of bytes to read.
 * @param payloadExtractor The function to extract the payload from the raw bytes.
 * @param priority The priority of the request.
 * @return The read memory address.
 */
fun <T> BleDevice.readMemoryAddress(
  memoryAddress: MemoryAddress, length: Int, payloadExtractor: PayloadBuilder<T>, priority: LockCode,
) = launchAsync(coroutineScope) {
  rawCommands.fetchItemsPage(
    memoryAddress = memoryAddress, length = length, payloadExtractor = payloadExtractor, priority = priority
  )
}

/**
 * Read memory map version and store it in [memoryMapVersion].
 */
fun BleDevice.readMemoryMapVersion() = launchAsync(coroutineScope) {
  baselineReadCommands.readMemoryMapVersion(LockCode.HIGH).also {
    // memoryMapVersion changes only on Success. On failure it keeps its earlier value, and the
    // caller gets the failed Result.
    if ((it is Result.Success)) {
      memoryMapVersion = it.value
      // This check means the message string is built only when level 2 logging is enabled.
      if (Logger.isLoggable(2, null)) {
        Logger.log(2, "memory map version --> $memoryMapVersion", null)
      }
    }
  }
}

/**
 * Read object.
 * @param address The address of the object to read.
 * @param length The number of bytes to read.
 * @param payloadExtractor The function to extract the payload from the raw bytes.
 * @param priority The priority of the request.
 * @return The read object.
 */
fun <T> BleDevice.readObject(
  address: ObjectAddress.Concrete, length: Int, payloadExtractor: PayloadBuilder<T>, priority: LockCode
) = launchAsync(coroutineScope) {
  rawCommands.fetchAddressItems(
    address = address, length = length, payloadExtractor = payloadExtractor, priority = priority
  )
}

/** Read tool firmware version and post it to [toolFirmwareVersion]. */
fun BaselineTool.readToolFirmwareVersion(priority: LockCode) = launchAsync(coroutineScope) {
  baselineReadCommands.readToolFirmwareVersion(priority).also { res ->
    if (res is Result.Success) {
      // The version is posted only on success. A failed read leaves the last posted value
      // unchanged.
      toolFirmwareVersion.postValue(res.value.toDottedString())
    }
  }
}

/** Read tool ownership claim key. */
fun BaselineTool.readToolOwnershipClaimKey() = launchAsync(coroutineScope) {
  // Unlike the MAC and part-number reads, this returns the whole Result with its error.
  baselineReadCommands.readToolOwnershipClaimKey(LockCode.HIGH)
}

/** Read bootloader version. */
fun BleDevice.readBootloaderVersion() = launchAsync(coroutineScope) {
  readBootloaderVersionCoroutine(this@readBootloaderVersion, LockCode.HIGH)
}

/** Write payload bytes to a memory address. */
fun BaselineTool.writeMemoryAddress(
  memoryAddress: MemoryAddress, payloadBytes: List<Byte>, priority: LockCode
) = launchAsync(coroutineScope) {
  rawCommands.fetchItemsByIds(memoryAddress, payloadBytes, priority)
}

/** Read part number. */
fun BleDevice.readPartNumber() = launchAsync(coroutineScope) {
  readPartNumberCoroutine(this@readPartNumber, LockCode.HIGH)
}

/** Read battery level. */
fun BaselineTool.readBatteryLevel() = launchAsync(coroutineScope) {
  readBatteryLevelCoroutine(this@readBatteryLevel, LockCode.HIGH)
}

/** Unlock with a password. */
fun BaselineTool.unlockWithPassword(password: String) = launchAsync(coroutineScope) {
  unlockWithPasswordCoroutine(this@unlockWithPassword, password, LockCode.HIGH)
}

/** Unlock with a password. */
fun BleDevice.unlockDevice(password: String?) = launchAsync(coroutineScope) {
  unlockDeviceCoroutine(this@unlockDevice, password, LockCode.HIGH)
}

/** Write time. */
fun BleDevice.writeTimeBle(time: Int) = launchAsync(coroutineScope) {
  writeTimeBleCoroutine(this@writeTimeBle, time, LockCode.HIGH)
}

/** Write time. */
fun BleDevice.writeTimeTool(time: Int) = launchAsync(coroutineScope) {
  writeTimeToolCoroutine(this@writeTimeTool, time, LockCode.HIGH)
}
