// 替身：游戏门户（计费服务器）。只答下单 /frontend/aigame/addorders.html：
// 由 gameid、uid 和计数生成新订单号，回 {"orderid":"..."}，每单打印一行所收字段。
// 运行：java stubs/portal/PortalServer.java PORT（JVM 的 http.proxyHost/Port 指向它）
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

public class PortalServer {
	private static int count = 0;

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
				Integer.parseInt(args[0])), 0);
		server.createContext("/frontend/aigame/addorders.html", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> form = new TreeMap<String, String>();
				String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
				for (String pair : body.split("&")) {
					String[] kv = pair.split("=", 2);
					if (kv.length == 2)
						form.put(URLDecoder.decode(kv[0], "UTF-8"),
								URLDecoder.decode(kv[1], "UTF-8"));
				}
				String orderid = form.get("gameid") + "-" + form.get("uid") + "-"
						+ (++count);
				System.out.println("order " + orderid + " " + form);
				byte[] res = ("{\"orderid\":\"" + orderid + "\"}").getBytes("UTF-8");
				ex.sendResponseHeaders(200, res.length);
				ex.getResponseBody().write(res);
				ex.close();
			}
		});
		server.start();
	}
}
