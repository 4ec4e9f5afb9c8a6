/*
 * Stand-in for the app's content server: serves the files of one folder (the catalogue JSON,
 * images, animations, pack files) over HTTP on this machine's loopback address.
 * Run: java ... server.ContentServer <folder> <port>
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ContentServer {
  private ContentServer() {}

  public static HttpServer start(final File folder, int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      File file = new File(folder, exchange.getRequestURI().getPath());
      boolean found = file.isFile();
      exchange.sendResponseHeaders(found ? 200 : 404, found ? file.length() : -1);
      if (found) try (OutputStream out = exchange.getResponseBody()) {
        Files.copy(file.toPath(), out);
      }
      exchange.close();
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    start(new File(args[0]), Integer.parseInt(args[1]));
  }
}
