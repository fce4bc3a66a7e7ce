// Stand-in for the ad SDK (the ad service is not rebuilt): no ad is fetched or drawn.
// It is ready once initialized, and show() tells the listener that the ad started and finished.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

	public enum FinishState { COMPLETED }

	public enum UnityAdsError { } // the stand-in reports no errors

	private static String GameId;
	private static IUnityAdsListener Listener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		GameId = gameId;
		Listener = listener;
		// Ready at once; Unity Ads waits for loading.
		Listener.onUnityAdsReady(GameId);
	}

	public static boolean isReady() {
		return Listener != null;
	}

	public static void show(Activity activity) {
		if (Listener == null) return;
		Listener.onUnityAdsStart(GameId);
		Listener.onUnityAdsFinish(GameId, FinishState.COMPLETED);
	}
}
