// Stand-in for the ad SDK's listener (the ad service is not rebuilt): only what MainActivity uses.
package com.unity3d.ads;

public interface IUnityAdsListener {
	void onUnityAdsReady(String s);

	void onUnityAdsStart(String s);

	void onUnityAdsFinish(String s, UnityAds.FinishState finishState);

	void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s);
}
