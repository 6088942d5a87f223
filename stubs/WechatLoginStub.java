/*
 * Stand-in for the WeChat service, which cannot be had here. It is not the real service: it only
 * answers GET /login with a small JSON body and prints each request it receives.
 * Run with the JDK alone: java stubs/WechatLoginStub.java [port]   (default 8090, as in application.yml)
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class WechatLoginStub {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/login", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " from " + exchange.getRemoteAddress());
            byte[] body = ("{\"code\":0,\"msg\":\"login ok\",\"time\":" + System.currentTimeMillis() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("WeChat login stand-in listening on localhost:" + port);
    }
}
