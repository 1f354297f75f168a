package br

/** The same [databinding.PasswordEntryFieldBinding], under the name the password field imports. */
typealias PasswordEntryFieldBinding = databinding.PasswordEntryFieldBinding
