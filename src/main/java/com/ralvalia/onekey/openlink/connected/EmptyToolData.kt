/*
 * Defines one shared SettingsBase instance that declares no members of its own.
 */
package com.ralvalia.onekey.openlink.connected

import settings.SettingsBase

object EmptyToolData : SettingsBase
