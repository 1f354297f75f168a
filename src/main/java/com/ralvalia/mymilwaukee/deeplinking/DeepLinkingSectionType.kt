package com.ralvalia.mymilwaukee.deeplinking

/** The app's sections that a deep link names in [DeepLinkingParams.section]. */
enum class DeepLinkingSectionType(val section: String) {
    INVENTORY("inventory"),
}
