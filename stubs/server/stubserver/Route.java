// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

/** One server path: takes the parsed request, returns the reply object that Gson turns into JSON. */
public interface Route {
    Object handle(Req req);
}
