/*
 * Stand-in for the public "what is my IP" service that the app asks for its external address, which
 * can't be reached here: a small HTTP server on loopback that answers each GET with the caller's
 * address as it sees it, as plain text.
 */
package iplookup;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpLookupServer {

    private final HttpServer server;

    /**
     * Binds to the given loopback port; 0 picks a free one.
     */
    public IpLookupServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    exchange.close();
                    return;
                }
                // Callers reach this only over loopback, so they get a loopback address, not the
                // public address a real lookup service reports.
                byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress()
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    public IpLookupServer start() {
        server.start();
        return this;
    }

    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
