/*
 * Decides whether the app should attempt network calls. The static disabled flag forces false.
 * Otherwise the active network must be connected, and on Wi-Fi the API host parsed from
 * AppConfig.baseUrl must also be non-null. The private constructor leaves only the static method
 * as the way in. A nested Runnable resolves a host name by DNS.
 */
package com.evvidor.team.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.evvidor.team.AppConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

public class NetworkStatus {
	private static boolean disabled = false;
	private static boolean connectivityChecked = false;
	private static Date lastCheckTime = null;

	private NetworkStatus() {
	}

	public static boolean isNetworkAvailable(Context context) {
		if (disabled)
			return false;

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
						.getSystemService("connectivity");
		NetworkInfo activeNetworkInfo = null;
		String host = null;

		// Any exception while reading the active network or parsing the base URL is treated as no
		// network, so the method returns false.
		try {
			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			host = Uri.parse(AppConfig.baseUrl).getHost();
		}
		catch (Exception e) {
			activeNetworkInfo = null;
		}

		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

			Context appContext = context.getApplicationContext();
			NetworkInfo wifiInfo = null;

			// True unless connected over Wi-Fi and the API host could not be parsed.
			if (!disabled)
				wifiInfo = ((ConnectivityManager) appContext.getSystemService("connectivity"))
							.getActiveNetworkInfo();
			return (wifiInfo == null || !wifiInfo.isConnected() || wifiInfo.getType() != ConnectivityManager.TYPE_WIFI || host != null);
		}
		else
			return false;
	}

	/**
	 * run looks up hostName by DNS and stores the result through a synchronized setter; on
	 * UnknownHostException it only logs.
	 */
	private static class DNSResolver implements Runnable {
		private String hostName;


		private InetAddress address;

		@Override
		public void run() {
			try {
				InetAddress tmpAddress;
				tmpAddress = InetAddress.getByName(hostName);
				setAddress(tmpAddress);
			}
			catch (UnknownHostException e) {
				Log.e(DNSResolver.class.getName(),
					String.format("DNSResolver run exception. For %s - Exception: %s.", this.hostName,
						e.toString()));
			}

		}

		private synchronized void setAddress(InetAddress tmpAddress) {
			this.address = tmpAddress;
		}
	}
}
