/*
 * Maps each JS feature name to the Feature class that implements it, and builds the JavaScript
 * that exposes those features to a page. The static initializer fills sClassMap first, then walks
 * it and creates one FeatureInfo per entry, so featureInfos holds the same keys, each with its
 * generated jsCore, before any static method runs. getInjects joins the bridge asset with every
 * feature's jsCore. getJsCode and getInfo look entries up by name, and getFeatureList reports the
 * registered names as a JSON array. Both maps are static and shared by every caller.
 */
package com.taltevo.android.browser;

import android.content.Context;

import com.taltevo.android.browser.features.Common;
import com.taltevo.android.browser.jssdk.BasicApi;
import com.taltevo.android.browser.jssdk.BluetoothApi;
import com.taltevo.android.browser.jssdk.DeviceApi;
import com.taltevo.android.browser.jssdk.GroupApi;
import com.taltevo.android.browser.jssdk.IDataApi;
import com.taltevo.android.browser.jssdk.ImageApi;
import com.taltevo.android.browser.jssdk.InternalApi;
import com.taltevo.android.browser.jssdk.LauncherAppApi;
import com.taltevo.android.browser.jssdk.LocationApi;
import com.taltevo.android.browser.jssdk.LogApi;
import com.taltevo.android.browser.jssdk.LogonApi;
import com.taltevo.android.browser.jssdk.MessageApi;
import com.taltevo.android.browser.jssdk.PaymentApi;
import com.taltevo.android.browser.jssdk.PosApi;
import com.taltevo.android.browser.jssdk.PrinterApi;
import com.taltevo.android.browser.jssdk.ScanApi;
import com.taltevo.android.browser.jssdk.ShareApi;
import com.taltevo.android.browser.jssdk.SmartCardApi;
import com.taltevo.android.browser.jssdk.TrackApi;
import com.taltevo.android.browser.jssdk.UserApi;
import com.taltevo.android.browser.jssdk.WebViewApi;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.support.json.JSONArray;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class FeatureConfig {
	//Feature,  name,class
	private static Hashtable<String, Class<? extends Feature>> sClassMap = new Hashtable<String, Class<? extends Feature>>();
	/**
	 * Per-feature metadata built once in the static block; getInfo returns null for any name not
	 * registered in sClassMap.
	 */
	private static Hashtable<String, FeatureInfo > featureInfos = new Hashtable<String, FeatureInfo>();
	
	
	static {
		sClassMap.put("android.common", Common.class);
		sClassMap.put("android.api.basic", BasicApi.class);
		sClassMap.put("android.api.device", DeviceApi.class);
		sClassMap.put("android.api.image", ImageApi.class);
		sClassMap.put("android.api.location", LocationApi.class);
		sClassMap.put("android.api.message", MessageApi.class);
		sClassMap.put("android.api.payment", PaymentApi.class);
		sClassMap.put("android.api.printer", PrinterApi.class);
		sClassMap.put("android.api.scan", ScanApi.class);
		sClassMap.put("android.api.user", UserApi.class);
		sClassMap.put("android.api.webview", WebViewApi.class);
		sClassMap.put("android.api.share", ShareApi.class);
		sClassMap.put("android.api.track", TrackApi.class);
		sClassMap.put("android.api.internal", InternalApi.class);
		sClassMap.put("android.api.group", GroupApi.class);
		sClassMap.put("android.api.pos", PosApi.class);
		sClassMap.put("android.api.idata",IDataApi.class);
		sClassMap.put("android.api.bluetooth", BluetoothApi.class);
		sClassMap.put("android.api.launcherapp", LauncherAppApi.class);
		sClassMap.put("android.api.smartcard", SmartCardApi.class);
		sClassMap.put("android.api.logon", LogonApi.class);
		sClassMap.put("android.api.log", LogApi.class);

		StringBuffer logs = new StringBuffer();
		// getConfig() returns sClassMap itself, so this loop must come after all the put calls
		// above, or later features would get no FeatureInfo.
		Iterator<Map.Entry<String, Class<? extends Feature>>> iterator = getConfig().entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Class<? extends Feature>>  entry  = iterator.next();

			FeatureInfo  info = new FeatureInfo();
			info.featureName = entry.getKey();
			info.className = entry.getValue();
			// Every feature's JS is generated against the bridge name "taltevoAndroidBridge".
			info.inject("taltevoAndroidBridge");
			logs.append(info.jsCore);
			
			featureInfos.put(info.featureName, info);
		}
		
	}

	public static Hashtable<String, Class<? extends Feature>> getConfig() {
		return sClassMap;
	}
	
	public static FeatureInfo getInfo(String featureName) {
		return featureInfos.get(featureName);
	}
	
	/**
	 * Builds the script injected into a page: the jsBridge.js asset, then an IIFE that copies
	 * every function found on the feature objects onto window.taltevo.
	 */
	public static String getInjects(Context context) {
		StringBuffer b = new StringBuffer();
		// The asset text is placed ahead of the IIFE, so whatever it defines has already run when
		// the IIFE executes.
		b.append(Utiles.getStringInAssets(context, "www/js/jsBridge.js"));
		
		b.append("(function() {");
		b.append("var feature=");
		
		// Every key here also has a FeatureInfo, so getJsCode never returns null in this loop. The
		// scripts are appended back to back, in Hashtable order, as the value of the single var
		// feature.
		Iterator<String> iterator = sClassMap.keySet().iterator();
		while (iterator.hasNext()) {
			String feature = iterator.next();
			b.append(getJsCode(feature));
		}
		
		b.append(";");
		// The for-in copies only function-typed members onto window.taltevo; other properties of
		// feature are skipped.
		b.append("for (var i in feature) {");
		b.append("if (typeof feature[i] == 'function') {");
		b.append("window.taltevo[i] = feature[i];");
		b.append("}}})();");
		
		return b.toString();
	}
	
	/**
	 * Returns null for an unknown feature name rather than an empty string.
	 */
	public static String getJsCode(String feature) {
		FeatureInfo info = getInfo(feature);
		if (info != null) {
			return info.jsCore;
		}
		return null;
	}

	/**
	 * Built from the sClassMap keys, so the list matches exactly the registered names, in
	 * Hashtable order rather than registration order.
	 */
	public static String getFeatureList() {
		JSONArray array = new JSONArray();
		Iterator<String> iterator = sClassMap.keySet().iterator();
		while (iterator.hasNext()) {
			String feature = iterator.next();
			array.put(feature);
		}
		return array.toString();
	}
}
