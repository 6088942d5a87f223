/*
 * Points the WeChat service's login URL at a throwaway JDK HTTP server. It checks that the
 * statistics login endpoint calls that server and passes its code 0 back. It then checks that the
 * same call gives code 500 once the server is stopped.
 */
package com.galdelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.galdelio.modules.wechat.service.WechatService;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

class WechatLoginTest extends ApiTestBase {
    @Autowired
    private WechatService wechatService;

    @Test
    void loginGoesToTheConfiguredService() throws Exception {
        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress before the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Each request path is recorded, and the handler always answers 200 with a JSON body whose
        // code is 0.
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().getPath());
            byte[] body = "{\"code\":0}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/login";
        // The bean may be a Spring proxy, so the field is set on the unwrapped target, the
        // instance whose field is read when the login call is made.
        Object target = AopTestUtils.getTargetObject(wechatService);
        ReflectionTestUtils.setField(target, "loginUrl", url);
        MockHttpSession admin = admin();
        try {
            mvc.perform(get("/api/Statistics/login").session(admin)).andExpect(jsonPath("$.code").value(0));
            // Exactly one request, to /login, must have arrived.
            assertEquals(List.of("/login"), received);
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
        // loginUrl still names the stopped server, so the outbound call cannot succeed and the
        // endpoint answers code 500.
        mvc.perform(get("/api/Statistics/login").session(admin)).andExpect(jsonPath("$.code").value(500));
    }
}
