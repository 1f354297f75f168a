package br

/** [databinding.PasswordEntryFieldBinding] under the name that PasswordEntryField imports. */
typealias PasswordEntryFieldBinding = databinding.PasswordEntryFieldBinding
