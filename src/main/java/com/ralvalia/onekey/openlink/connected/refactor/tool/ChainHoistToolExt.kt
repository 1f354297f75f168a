package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.core.BinaryData

/**
 * Index 0 is always read, so an empty list throws.
 */
const val SERVICE_DATE_INDEX = 0
/**
 * For example, 1,700,000 seconds becomes 1,700,000,000 milliseconds.
 */
const val MILLISECONDS_IN_SECONDS = 1000

/** Converts the stored service date from seconds to milliseconds; values below 1000 are treated as unset. */
fun parseServiceDate(dataList: List<BinaryData>): Long? =
  dataList[SERVICE_DATE_INDEX].value.takeIf { it >= 1000 }?.let { it * MILLISECONDS_IN_SECONDS }
