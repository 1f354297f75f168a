package app.deeplink;

import aa.m_2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import onekey.data.routing.RouteHandler;
import app.core.TransferKitItemsNavigator;

import d4.o_2;

import java.util.Map;

import onekey.data.primitive.Mpbid;
import onekey.data.routing.IntentClassification;

/**
 * Starts link intents, reads a long from a cursor and classifies deep links by their parameters.
 */
public final class DeepLinkRouter implements RouteHandler, o_2.a_2, x5.f_2.a_2 {

    /**
     * Starts the activity for the link's intent.
     *
     * @param context       The context used to start the activity.
     * @param link          Holds the intent builder and the link's URI.
     * @param targetPackage Optional package the intent is limited to.
     * @param onCompletion  Optional callback to run after starting the activity.
     */
    @Override
    public void a(Context context, r.f_2 link, String targetPackage, Runnable onCompletion) {
        // The data URI is set only after the package and extra, so every change lands on this one
        // intent before it is started.
        Intent intent = link.b.a().a;

        // Limit the intent to the given package, if any
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
        }

        // On devices with the ARC feature, ask for the link to open as a trusted web activity
        if (context.getPackageManager().hasSystemFeature("org.chromium.arc")) {
            intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
        }

        // Set the URL as the data for the Intent
        intent.setData(link.a);

        // Start the activity
        Object staticValue = z1.a_2.a;
        // Starts with no options bundle. onCompletion runs only if startActivity returns without
        // throwing.
        context.startActivity(intent, null);
        if (onCompletion != null) {
            onCompletion.run();
        }
    }

    /**
     * Reads the first column of the next row as a long.
     *
     * @param cursor The Cursor object to read from.
     * @return The value, or 0 when there is no next row.
     */
    @Override
    public Object apply(Object cursor) {
        Cursor cur = (Cursor) cursor;
        // Advances the cursor by one row on each call. An empty or exhausted cursor yields 0, so a
        // real 0 value looks the same as no row.
        long result = cur.moveToNext() ? cur.getLong(0) : 0;
        return result;
    }

    /**
     * Classifies a deep link based on its parameters.
     *
     * @param match      The matched link.
     * @param parameters The map of parameters from the deep link.
     * @return The classification of the link.
     */
    @Override
    public Object classify(String match, Map parameters) {
        m_2.f(match, "match");
        Map<String, String> params = (Map<String, String>) parameters;
        TransferKitItemsNavigator<IntentClassification> classifications = ClassificationHolder.classifications;

        IntentClassification classification;
        // Keys are checked in a fixed order: "m", then "a", then "eventName" with "station". The
        // first key present decides the result, even when its value fails validation.
        if (params.containsKey("m")) {
            String mpbidString = params.get("m");
            // A null or invalid "m" value gives Unclassified. It does not fall back to checking
            // "a".
            Mpbid mpbid = (mpbidString != null && IdValidators.mpbidValidator.matches(mpbidString)) ? new Mpbid(mpbidString) : null;
            classification = mpbid != null ? new IntentClassification.TrackerMpbid(mpbid, match) : new IntentClassification.Unclassified(match);
        } else if (params.containsKey("a")) {
            String assetIdString = params.get("a");
            // The asset id is kept as the raw string once the validator accepts it.
            String assetId = (assetIdString != null && IdValidators.assetIdValidator.matches(assetIdString)) ? assetIdString : null;
            classification = assetId != null ? new IntentClassification.TrackerAssetId(assetId, match) : new IntentClassification.Unclassified(match);
        } else if (params.containsKey("eventName") && params.containsKey("station")) {
            String eventName = params.get("eventName");
            String station = params.get("station");
            classification = (eventName != null && station != null) ? new IntentClassification.EventCheckIn(eventName, station, match) : new IntentClassification.Unclassified(match);
        } else {
            // A link with none of the known keys is Unclassified but still keeps the matched link.
            classification = new IntentClassification.Unclassified(match);
        }

        return classification;
    }
}
