/*
 * Fetches a URL and returns its whole body decoded as UTF-8, or null when opening or reading fails
 * for any reason.
 */
package com.jalmelia.cutelady;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

public class ConnectServer {
	public ConnectServer(Context context) {
	}

	public String get(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
