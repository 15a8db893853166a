/*
 * A worker thread that form-encodes a map, POSTs it to a URL, and delivers the whole reply body as
 * a String to a Handler under the given what code. run builds the body first, then opens the
 * connection, writes the body, reads until end of stream and sends one message. Any failure, such
 * as a malformed URL, a network error, a null key or value, or an HTTP error status, is only
 * logged, and then no message is sent, so the handler gets nothing. Call start() rather than
 * run(), because Android forbids network access on the main thread.
 */
package com.elnovex.zpay.thread;

import android.os.Handler;

import com.elnovex.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

// 以表单 POST map，把返回的字符串作为 what 消息发给 handler
public class Thread_Post extends Thread {
	private Handler handler;
	private String url;
	private Map<String, String> map;
	private int what;

	public Thread_Post(Handler handler, String url, Map<String, String> map,
			int what) {
		this.handler = handler;
		this.url = url;
		this.map = map;
		this.what = what;
	}

	@Override
	public void run() {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : map.entrySet()) {
				// Puts '&' only between pairs, so an empty map sends an empty body. The pair order
				// follows the map's iteration order, e.g. uid=u1&val=6.
				if (body.length() > 0)
					body.append('&');
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// HttpURLConnection throws here when the status is 400 or above, so error replies end
			// up in the catch instead of reaching the handler.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream res = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1)
				res.write(buf, 0, n);
			in.close();
			// The reply text goes in Message.obj, and handleMessage runs later on the Handler's
			// thread. An empty reply is still delivered as "".
			handler.sendMessage(handler.obtainMessage(what, res.toString("UTF-8")));
		} catch (Exception e) {
			Utils.Log("Thread_Post", "post " + url + " failed: " + e);
		}
	}
}
