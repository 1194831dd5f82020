/*
 * Stand-in for the app's backend, which can't be had here. The app calls fixed addresses
 * (203.0.113.x:8914, :8890, :8864, all under /imp); the JVM's HTTP proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>) sends those requests here. It listens on
 * 127.0.0.1 only, answers each absolute-form request itself, choosing the endpoint by the port in
 * the Host header and the path, and never forwards anything. Records are kept in memory, seeded
 * from the JSON files in stubs/server/data.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.StandInServer [-Dexec.args=8099]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {
    /** One endpoint: returns a String (sent as is), a Call.Raw (bytes) or an object (sent as JSON). */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Store store;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer(File dataDir) throws IOException {
        store = new Store(dataDir);
        LoginApi.register(this);
        SettingApi.register(this);
        DocsApi.register(this);
        FinanceApi.register(this);
        TaskApi.register(this);
        TrainApi.register(this);
        QualityApi.register(this);
        YjptApi.register(this);
        GzznjklcApi.register(this);
        AttendanceApi.register(this);
        MaterialApi.register(this);
        RegisterApi.register(this);
        MixingApi.register(this);
        QueryApi.register(this);
    }

    /** Registers an endpoint for a service port and a path under /imp, e.g. on(8914, "/user/x.do", ...). */
    public void on(int port, String path, Endpoint endpoint) {
        endpoints.put(port + path, endpoint);
    }

    /**
     * Serves the stored file `name` (seeded in data/files or uploaded) on 8914 at path under /imp;
     * an empty reply once it is gone. May be called while requests are served (a new upload).
     */
    public void serveFile(String path, String name) {
        on(8914, path, call -> {
            byte[] bytes = call.store.file(name);
            return bytes == null ? "" : new Call.Raw(bytes, Call.type(name));
        });
    }

    /**
     * Keeps an upload under namePrefix, a fresh number and its name's ending, serves it at path +
     * name (unless path is null) and returns the name.
     */
    public String keep(String path, String namePrefix, Call.Upload upload) {
        String ext = upload.fileName.contains(".") ? upload.fileName.substring(upload.fileName.lastIndexOf('.')) : "";
        String name = namePrefix + System.nanoTime() + ext;
        store.putFile(name, upload.bytes);
        if (path != null) {
            serveFile(path + name, name);
        }
        return name;
    }

    /** A reply {success, msg}; msg is left out when null. */
    static JsonObject success(boolean success, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        if (msg != null) {
            reply.addProperty("msg", msg);
        }
        return reply;
    }

    /** A reply {success: true, data}. */
    static JsonObject ok(JsonElement data) {
        JsonObject reply = success(true, null);
        reply.add("data", data);
        return reply;
    }

    /** A node {id, parentId, type (0 an organisation, 1 a person), name} of the trees the pickers read. */
    static JsonObject treeItem(Object id, Object parentId, int type, Object name) {
        JsonObject item = new JsonObject();
        item.add("id", GSON.toJsonTree(id));
        item.add("parentId", GSON.toJsonTree(parentId));
        item.addProperty("type", type);
        item.add("name", GSON.toJsonTree(name));
        return item;
    }

    public Store getStore() {
        return store;
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        int port = host != null && host.contains(":") ? Integer.parseInt(host.substring(host.indexOf(':') + 1)) : 80;
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object result;
        Endpoint endpoint = path.startsWith("/imp/") ? endpoints.get(port + path.substring(4)) : null;
        try {
            if (endpoint == null) {
                status = 404;
                result = "no stand-in endpoint for " + port + " " + path;
                System.err.println(result);
            } else {
                synchronized (store) {
                    result = endpoint.handle(new Call(exchange, store));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = String.valueOf(e);
        }
        byte[] body;
        String type;
        if (result instanceof Call.Raw) {
            body = ((Call.Raw) result).bytes;
            type = ((Call.Raw) result).type;
        } else if (result instanceof String) {
            body = ((String) result).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StandInServer server = new StandInServer(new File(System.getProperty("standin.data", "stubs/server/data")));
        System.out.println("stand-in backend on 127.0.0.1:" + server.start(port)
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }
}
