/*
 * Reads a calibration date as a Long from binary data, returning null unless the first element
 * holds exactly eight bytes.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.core.BinaryData

internal const val CALIBRATION_DATE_INDEX = 0

internal const val DATE_EXPECTED_BYTE_SIZE = 8

internal fun parseCalibrationDate(dataList: List<BinaryData>): Long? {
  // first() throws on an empty list, so callers must check that the list is non-empty before
  // calling.
  return if (dataList.first().size == DATE_EXPECTED_BYTE_SIZE) dataList[CALIBRATION_DATE_INDEX].value else null
}
