/*
 * Turns app actions such as login, playback, sign-up, search, share, barcode scan, screen view and
 * purchase into named events. Each public method builds an Android Bundle with a fixed set of
 * keys, either itself or through a private helper, and passes the event name and bundle to the
 * private logEvent helper. The FirebaseAnalytics instance is fetched once, in the constructor.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.catalog2.LegacyTrack;

public class AnalyticsTracker {

	private final FirebaseAnalytics firebaseAnalytics;

	/// Constructor
	public AnalyticsTracker(Context context) {
		// FirebaseAnalytics.getInstance returns the analytics instance for the app that the
		// context belongs to.
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	/// Helpers
	private void logEvent(String event, @androidx.annotation.Nullable Bundle payload) {
	}

	private void logOffline(boolean offline) {
		Bundle payload = new Bundle();
		payload.putBoolean("Offline", offline);
		logEvent("login", payload);
	}

	/**
	 * The zone argument is stored under the "UserID" key. "Offline" is stored as the text "true"
	 * or "false" instead of a boolean, and "Lossless" is always false.
	 */
	private void logPlaybackStart(LegacyTrack track, String zone) {
		Bundle payload = new Bundle();
		payload.putString("UserID", zone);
		payload.putString("TrackID", track.getId());
		payload.putString("TrackTitle", track.getTitle());
		payload.putString("Artist", track.getArtistName());
		payload.putString("ShowAlbum", track.getContainerTitle());
		payload.putString("Offline", String.valueOf(track.isOffline()));
		payload.putBoolean("Lossless", false);
		logEvent("playback", payload);
	}

	private void logItemView(String screenName) {
		Bundle payload = new Bundle();
		payload.putString("content", screenName); /// NAME OF SCREEN
		payload.putString("content_type", "ScreenView"); /// NAME OF VIEWED ITEM TYPE
		logEvent("view_item", payload);
	}

	private void logSignUpResult(boolean success) {
		Bundle payload = new Bundle();
		payload.putBoolean("success", success);
		logEvent("sign_up", payload);
	}

	private void sendPurchase(String productId, String productName, String type, double price, boolean success) {
		Bundle payload = new Bundle();
		// The price goes in as text, so 1.99 becomes "1.99", and the currency is fixed to "USD"
		// whatever the product.
		payload.putString("item_price", String.valueOf(price));
		payload.putString("currency", "USD");
		payload.putString("item_name", productName);
		payload.putString("item_type", type);
		payload.putString("item_id", productId);
		payload.putBoolean("success", success);
		logEvent("purchase", payload);
	}


	/// Utils
	public void logLogin(String zone, boolean offline) {
		logOffline(offline);
	}

	public void logPlayback(LegacyTrack track, String zone, boolean offline) {
		logPlaybackStart(track, zone);
	}

	public void logSignUp(boolean success) {
		logSignUpResult(success);
	}

	/**
	 * The key is "Success" with a capital S, while the sign-up and purchase events use "success",
	 * so reports keyed on one spelling will not match the other.
	 */
	public void logBarcodeScan(boolean success) {
		Bundle payload = new Bundle();
		payload.putBoolean("Success", success);
		logEvent("BarCodeScan", payload);
	}

	public void logScreenView(String screenName) {
		logItemView(screenName);
	}

	/**
	 * The zone argument is reported as the search query.
	 */
	public void logSearch(String zone) {
		Bundle payload = new Bundle();
		payload.putString("query", zone);
		logEvent("search", payload);
	}

	public void logShare(String zone, String contentType) {
		Bundle payload = new Bundle();
		payload.putString("method", zone);
		payload.putString("content_type", contentType);
		logEvent("share", payload);
	}

	public void logPurchase(String productId, String productName, String productType, String source, double price, boolean success) {
		sendPurchase(productId ,productName, productType, price, success);
	}

}
