package onekey.kits.change.items

/** Which items the change-items list pages: the kit's selection (Default), or all items (HideSelect). */
enum class ChangeItemsFilterType { Default, HideSelect }
