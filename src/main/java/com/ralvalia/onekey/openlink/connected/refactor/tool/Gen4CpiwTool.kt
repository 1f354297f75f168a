/*
 * Marker interface with no members, typed by a StartOrderUiState subtype.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.StartOrderUiState

interface Gen4CpiwTool<T : StartOrderUiState>
