package com.ralvalia.onekey.openlink.connected.refactor.tool.alert

/** A tool's alert in `evnorel.alerts.ActiveAlertsState`'s list; types only: no built file makes or reads one yet. */
class EvnoRelInfoAlert
