// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

/** The user's commission and charge slabs, read by the commission screen and both split transfers. */
class CommissionRoutes {

    static final JsonArray SLABS = StubServer.load("commission.json").getAsJsonArray("slabs");

    /** The charge for one part of a transfer, from the slab whose band holds the amount. */
    static double charge(String service, double amount) {
        for (JsonElement e : SLABS) {
            JsonObject slab = e.getAsJsonObject();
            String name = slab.get("OperatorName").getAsString();
            if (!name.startsWith(service + " ")) continue;
            String[] band = name.substring(service.length() + 1).split("-");
            if (amount >= Double.parseDouble(band[0]) && amount <= Double.parseDouble(band[1])) {
                return slab.get("ServiceChargeVal").getAsDouble()
                        + slab.get("ServiceChargePer").getAsDouble() / 100 * amount;
            }
        }
        return 0;
    }

    static void register(final StubServer s) {
        s.route("UserService/MyCommission", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            return obj("Status", "Success", "StatusCode", "1", "Message", "Success", "Data", SLABS);
        });
    }
}
