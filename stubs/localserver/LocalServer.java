// Stands in for the app's own server (reels list, thumbnails, remote-config node, location lookup): serves the files
// of a data folder over HTTP at 127.0.0.1:8765, the address of the server_url setting.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class LocalServer {
    static HttpServer server;

    /**
     * Serves the folder named by the system property server.data (default stubs/data, read per request). Binds the
     * port once per process, and leaves it to another local process that already holds it.
     */
    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        } catch (BindException e) {
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", exchange -> {
            Path base = Path.of(System.getProperty("server.data", "stubs/data")).toAbsolutePath().normalize();
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(base) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            String name = file.toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith("json") ? "application/json; charset=utf-8"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html"
                    : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
