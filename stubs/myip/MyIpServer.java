/*
 * Stand-in for the myip server behind http://myip.top, which cannot be reached here. It answers
 * every request with JSON: ip is the address the request came from; country, province, city and
 * isp come from the longest matching network in ip-table.tsv beside this file.
 * Start: see README (listens on 127.0.0.1).
 */
package myip;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MyIpServer {

    private static final String[] FIELDS = {"country", "province", "city", "isp"};

    /** The rows of ip-table.tsv: network/prefix, then the four fields. */
    private final List<String[]> table = new ArrayList<>();

    private MyIpServer() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyIpServer.class.getResourceAsStream("ip-table.tsv"), StandardCharsets.UTF_8))) {
            reader.lines().filter(line -> !line.startsWith("#")).forEach(line -> table.add(line.split("\t")));
        }
    }

    /** Starts the server on 127.0.0.1 at the given port (0: any free port). */
    public static HttpServer start(int port) throws IOException {
        MyIpServer lookup = new MyIpServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", lookup::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("myip stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void answer(HttpExchange exchange) throws IOException {
        InetAddress address = exchange.getRemoteAddress().getAddress();
        String[] best = null;
        int bestPrefix = -1;
        for (String[] row : table) {
            String[] network = row[0].split("/");
            int prefix = Integer.parseInt(network[1]);
            if (prefix > bestPrefix && matches(address.getAddress(), InetAddress.getByName(network[0]).getAddress(), prefix)) {
                best = row;
                bestPrefix = prefix;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("ip", address.getHostAddress());
        for (int i = 0; i < FIELDS.length; i++) {
            json.addProperty(FIELDS[i], best == null ? "未知" : best[i + 1]);
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Whether the first prefix bits of address and network agree. */
    private static boolean matches(byte[] address, byte[] network, int prefix) {
        if (address.length != network.length) {
            return false;
        }
        for (int bit = 0; bit < prefix; bit++) {
            if (((address[bit / 8] ^ network[bit / 8]) & (0x80 >> (bit % 8))) != 0) {
                return false;
            }
        }
        return true;
    }
}
