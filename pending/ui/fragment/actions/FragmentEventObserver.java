/*
 * Reacts to live events on one of three fragments, with kind choosing which. Kind 0 plays the
 * audit barcode fragment's beep and vibration with its screen config. Kind 1 starts the
 * tracking-tag scan fragment's media player and vibrates for 500 ms. Any other kind hides the
 * keyboard from the account profile's edit field. Each branch unboxes the payload as a Boolean
 * without using its value, so a non-Boolean payload throws ClassCastException and a null one
 * throws NullPointerException.
 */
package ui.fragment.actions;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.fragment.app.Fragment;

import addflow.trackingtag.TrackingTagQrScanFragment;

import app.keyboard.KeyboardUtilsKt;

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment;
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

import layouts.LayoutBinding;

import onekey.settings.accountprofile.AccountProfileFragment;

import profilebinding.AccountProfileBinding;

import runtime.ParameterChecks;

public final class FragmentEventObserver implements LiveEventObserver {
	/**
	 * Must match the fragment's concrete type, because each branch casts fragment to the type it
	 * expects.
	 */
	public final int kind;
	public final Fragment fragment;

	public FragmentEventObserver(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object o) {
		switch (kind) {
			case 0:
				AuditBarcodeFragment auditFragment = (AuditBarcodeFragment) fragment;
				boolean b = ((Boolean) o).booleanValue();
				int i = AuditBarcodeFragment.$stable;
				ParameterChecks.checkNotNull(auditFragment, "this$0");
				auditFragment.playBeepAndVibrate(auditFragment.barcodeScreenDelegate.config);
				break;
			case 1:
				TrackingTagQrScanFragment scanFragment = (TrackingTagQrScanFragment) fragment;
				boolean b1 = ((Boolean) o).booleanValue();
				ParameterChecks.checkNotNull(scanFragment, "this$0");
				int stable1 = TrackingTagQrScanFragment.STABLE;
				Context context2 = scanFragment.getContext();
				// getContext returns null for a fragment that is not attached; then neither sound
				// nor vibration happens.
				if (context2 != null) {
					// The lazily held player can be null, in which case only the vibration runs.
					MediaPlayer mediaPlayer = (MediaPlayer) scanFragment.mediaPlayer.getValue();
					if (mediaPlayer != null) {
						mediaPlayer.start();
					}
					Vibrator vibrator;
					// API level 31 added VibratorManager; older versions get the Vibrator service
					// directly, and either path yields null when the service is absent or of
					// another type.
					if (Build.VERSION.SDK_INT >= 31) {
						Object systemService = context2.getSystemService("vibrator_manager");
						VibratorManager vibratorManager = systemService instanceof VibratorManager ? (VibratorManager) systemService : null;
						vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
					} else {
						Object systemService2 = context2.getSystemService("vibrator");
						vibrator = systemService2 instanceof Vibrator ? (Vibrator) systemService2 : null;
					}
					if (vibrator != null) {
						// -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device's default
						// strength is used for the 500 ms pulse.
						vibrator.vibrate(VibrationEffect.createOneShot(500L, -1));
					}
				}
				break;
			default:
				AccountProfileFragment profileFragment = (AccountProfileFragment) fragment;
				boolean b2 = ((Boolean) o).booleanValue();
				int stable2 = AccountProfileFragment.STABLE;
				ParameterChecks.checkNotNull(profileFragment, "this$0");
				LayoutBinding binding = profileFragment.getViewBinding().binding;
				// With no binding, the event is ignored rather than failing.
				if (binding != null) {
					KeyboardUtilsKt.hideKeyboard(((AccountProfileBinding) binding).editField);
				}
			break;
		}
	}
}
