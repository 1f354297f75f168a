package com.fendetia.feature.item.detail.configuration

import androidx.appcompat.app.AppCompatActivity

/** The item detail's configuration that the settings screen's help starts (SettingsNavigator): only the activity it starts. */
class ItemDetailConfigurationActivity : AppCompatActivity()
