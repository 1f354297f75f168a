/*
 * Declares the navigation effects the audit summary screen can emit. Opening the item list for one
 * SummaryType and building an email picker with an attachment are left to implementers, while the
 * four NavigationEffects members get defaults here.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary

import android.net.Uri
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.SummaryType
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import navigation.SendEmailPicker
import onekey.places.data.PlacesInventoryItemSummary

interface AuditSummaryNavigation : NavigationEffects {

    fun auditSummaryItems(
        items: List<PlacesInventoryItemSummary>,
        summaryType: SummaryType
    ): FragmentEffect

    fun sendEmail(
        subject: String,
        message: String,
        attachmentUri: Uri,
        chooserMessage: String,
        errorMessage: String
    ): SendEmailPicker

    /**
     * Each default getter builds a new effect object on every read instead of sharing one, so an
     * emitted effect is never reused by a later navigation.
     */
    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override val rollupToBase: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val refresh: FragmentEffect
        get() = ResumeVisibleScreens()

}
