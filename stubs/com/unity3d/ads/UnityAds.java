// Stand-in for the ad SDK (no ad SDK is served here): only the members the game calls.
// It shows no ad; isReady() answers whether initialize ran.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }
	public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR, INTERNAL_ERROR }

	private static boolean initialized;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		initialized = true;
	}

	public static boolean isReady() {
		return initialized;
	}

	public static void show(Activity activity) {
	}
}
