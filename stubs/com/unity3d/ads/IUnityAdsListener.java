// Stand-in for the ad SDK's listener interface (no ad SDK is served here): the four callbacks
// that MainActivity.UnityAdsListener implements.
package com.unity3d.ads;

public interface IUnityAdsListener {
	void onUnityAdsReady(String placementId);
	void onUnityAdsStart(String placementId);
	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
