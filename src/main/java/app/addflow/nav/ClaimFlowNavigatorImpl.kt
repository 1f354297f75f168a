/*
 * Chooses the next screen of the claim flow and returns it as an effect object; the caller applies
 * that effect to a host. chooseClaimAction picks one of four screens from the account-link and
 * sync flags. resolveBriveVex picks a screen from the claim parameters and the format of their tag
 * id. Both methods fall back to the item-type screen and log the add-item start event there. The
 * three fragment factories are public so that the action classes can reach them through this
 * navigator.
 */
package app.addflow.nav

import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import navcore.ActivityEffect
import app.nav.core.Effect
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.PopScreenStackAction
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.selecttracker.AttachTrackerFragment
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult
import app.addflow.routing.ClaimFlowNavigator
import trackingtag.TrackingTagQrScanComposeFragment

class ClaimFlowNavigatorImpl(
    private val featureToggleLocal: FeatureFlags,
    private val featureToggleWeb: FeatureFlagSource,
    private val firebase: FirebaseLogger,
    val attachTrackerFactory: AttachTrackerFragment.Factory,
    val selectTrackerFactory: SelectTrackerFragment.Factory,
    val qrScanComposeFactory: TrackingTagQrScanComposeFragment.Factory
) : ClaimFlowNavigator {
    /**
     * A getter rather than a stored value, so each read builds a new effect instance; the same
     * holds for pop.
     */
    override val finish: ActivityEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = PopScreenStackAction()

    override fun chooseClaimAction(
        itemId: Int?,
        claimParamsResultKey: ResultKeyGroup<ClaimOwnershipParams>,
        selectTrackerResultKey: ResultKeyGroup<ClaimOwnershipResult>?
    ): FragmentEffect {

        // A non-null local override wins over the web flag. For example, an override of false with
        // web sync true gives false; a null override takes the web value.
        val localSyncEnabled = featureToggleLocal.toolIdOverride ?: featureToggleWeb.isSyncEnabled
        // Branch order matters. The first branch needs all three conditions, so it must come
        // before the broader linked-and-synced branch. Example: linked, synced, compose flag false
        // gives ShowTrackerFragmentAction.
        return when {
            featureToggleWeb.isAccountLinked && localSyncEnabled && featureToggleLocal.enableTrackerQrScanCompose -> {
                ShowSelectTrackerAction(this, claimParamsResultKey)
            }
            featureToggleWeb.isAccountLinked && localSyncEnabled ->
                ShowTrackerFragmentAction(claimParamsResultKey)
            // Linked but without sync. This is the only branch that passes selectTrackerResultKey
            // on, and it may pass it as null.
            featureToggleWeb.isAccountLinked -> {
                SelectTrackerAttachAction(this, itemId, selectTrackerResultKey)
            }
            else -> {
                // Only the unlinked fallback logs the start event, and it logs it when the effect
                // is built, not when the effect is applied.
                firebase.logEvent(AnalyticsEvent.AddItemFlow.Started)
                ShowItemTypeAction(itemId)
            }
        }
    }

    override fun resolveBriveVex(
        itemId: Int?,
        claimParams: ClaimOwnershipParams?,
        resultKey: ResultKeyGroup<ClaimOwnershipResult>
    ): Effect<FragmentHost> {
        // The safe call leaves tagId null both when claimParams is null and when it has no tag id.
        // Either case falls through to the item-type screen.
        val tagId = claimParams?.tagId
        return when {
            claimParams != null && tagId != null -> {
                // A non-null local override wins over the web value. The value is computed even
                // when the tag-id check below decides the result alone.
                val isATI = featureToggleLocal.newTrackerATIOverride ?: featureToggleWeb.isRetryScheduled
                // nine alphanumerics, an underscore, then eight alphanumerics
                val hasOwnershipId = """[a-zA-Z\d]{9}_[a-zA-Z\d]{8}""".toPattern()
                    .matcher(tagId).matches()
                // matches() requires the whole string to fit. For example, "ABCDEFGHI_12345678"
                // passes, but the same string with a trailing character fails.
                when {
                    // A well-formed ownership id takes precedence over the ATI flag, and the tag
                    // id is passed on.
                    hasOwnershipId -> ShowBriveVexResultAction(
                        this,
                        resultKey,
                        itemId,
                        tagId,
                        claimParams
                    )
                    // Reached only when the tag id does not have the ownership-id format and the
                    // ATI flag is on.
                    isATI -> ShowBriveVexResultAction(
                        this,
                        resultKey,
                        itemId,
                        null,
                        claimParams
                    )
                    else -> {
                        // Neither check passed. The params are combined with itemId through
                        // withItemId and then shown as a dialog effect instead of a pushed
                        // fragment.
                        val params = ClaimOwnershipParams.withItemId(claimParams, itemId)
                        ShowBriveVexAction(resultKey, params)
                    }
                }
            }
            else -> {
                // Reached when claimParams or its tagId is null; this mirrors the unlinked
                // fallback of chooseClaimAction.
                firebase.logEvent(AnalyticsEvent.AddItemFlow.Started)
                ShowItemTypeAction(itemId)
            }
        }
    }
}
