package com.ralvalia.onekey.core.util.extension.view

import onekey.shared.ui.PasswordEntryField

/** Hands the password's whole text to [listener] after each change. */
fun PasswordEntryField.onTextChanged(listener: (String) -> Unit) = addOnTextChangedListener(listener)
