// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonElement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/** The calls of the start: login, service list, balance, news. */
class AccountRoutes {
    static void register(final StubServer s) {
        s.route("RGUSER/GetLoginDetails", req -> {
            User u = s.auth(req);
            if (u == null) {
                return obj("Status", "Failure", "ResponseStatus", "Failure",
                        "Remarks", "Invalid user name or password", "ErrorCode", "1");
            }
            String lastSeen = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date());
            return obj("Status", "Success", "ResponseStatus", "Success", "Remarks", "Login successful",
                    "ErrorCode", "0", "Data", obj("Status", true, "OwnerName", u.OwnerName,
                            "MainBalance", money(u.MainBalance), "UserName", u.UserName,
                            "AEPSBalance", money(u.AEPSBalance), "Id", String.valueOf(u.Id),
                            "UserType", u.UserType, "LastSeen", lastSeen, "Imgurl", ""));
        });
        s.route("ServiceAuthorization/GetServiceAuth", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement service : s.seed.getAsJsonArray("services")) {
                String name = service.getAsString();
                list.add(obj("IsActive", u.Services.contains(name), "ServiceName", name));
            }
            return obj("Status", "Success", "Data", list);
        });
        s.route("RGUSER/GetUserBalance", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            return obj("Status", "Success", "Data", obj("MainBalance", money(u.MainBalance),
                    "UserName", u.UserName, "AEPSBalance", money(u.AEPSBalance)));
        });
        s.route("UserService/GetUserNews", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            return obj("Status", "Success", "Data", s.seed.get("news").getAsString());
        });
    }
}
