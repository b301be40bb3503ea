package com.tool.myRewardServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tool.myEncrypt.MyAES;
import com.tool.myHttp.MyHttpPath;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game's reward server (not to be had here), on 127.0.0.1 at a free port: it
 * decrypts the request and the device info in the query, and answers the encrypted JSON of what
 * it got, or an error JSON when the access token is missing. It keeps the last request.
 */
public class MyRewardServer {
    private HttpServer _server = null;
    public volatile JsonObject lastRequest = null;
    public volatile JsonObject lastInfo = null;

    /** Starts the server and returns its base address, for MyHttpPath.Path_Base. */
    public String start() throws IOException {
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        _server.createContext(MyHttpPath.Path_Reward_Imp, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String query = exchange.getRequestURI().getRawQuery();
                String info = query.substring(query.indexOf("info=") + 5);
                Gson gson = new Gson();
                lastInfo = gson.fromJson(MyAES.decrypt(info, true), JsonObject.class);
                JsonObject request = gson.fromJson(MyAES.decrypt(body, true), JsonObject.class);
                lastRequest = request;

                String token = exchange.getRequestHeaders().getFirst("accessToken");
                int code = 200;
                String answer;
                if (token == null || token.isEmpty()) {
                    code = 401;
                    answer = "{\"code\":401,\"msg\":\"access token is missing\"}";
                } else {
                    JsonObject reward = new JsonObject();
                    reward.add("adFormat", request.get("adFormat"));
                    reward.add("ecpm", request.get("ecpm"));
                    reward.add("pDur", request.get("pDur"));
                    answer = MyAES.encrypt(reward.toString(), true);
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(code, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        _server.start();
        return "http://127.0.0.1:" + _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }
}
