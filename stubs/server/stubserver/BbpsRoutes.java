// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/**
 * BBPS reference data from bbps.json: the categories, each category's billers and each biller's
 * parameters. A biller's Id is the operator code that its bill fetch and payment send.
 */
class BbpsRoutes {

    static final JsonObject BBPS = StubServer.load("bbps.json");

    static void register(final StubServer s) {
        s.route("OperatorServices/Categories", req -> obj("Status", "Success", "Data", BBPS.get("categories")));
        s.route("OperatorServices/SubCategories", req -> {
            List<Map<String, Object>> billers = new ArrayList<>();
            for (JsonElement e : BBPS.getAsJsonArray("billers")) {
                JsonObject biller = e.getAsJsonObject();
                if (biller.get("Category").getAsString().equals(req.get("category"))) {
                    billers.add(obj("Id", biller.get("Id"), "Name", biller.get("Name")));
                }
            }
            return obj("Status", "Success", "Data", billers);
        });
        s.route("OperatorServices/GetBillerparams", req -> {
            JsonObject biller = biller(req.get("billerid"));
            if (biller == null) return fail("Unknown biller");
            List<Map<String, Object>> params = new ArrayList<>();
            for (JsonElement name : biller.getAsJsonArray("Params")) params.add(obj("ParamName", name));
            return obj("Status", "Success", "Data", params);
        });
    }

    /** The biller with this Id, or null. */
    static JsonObject biller(String id) {
        for (JsonElement e : BBPS.getAsJsonArray("billers")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
