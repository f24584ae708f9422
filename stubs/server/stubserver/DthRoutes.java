// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/** DTH activation: set-top boxes, packages, markup, states and cities (dth.json), the activation and its history. */
class DthRoutes {

    static final JsonObject DTH = StubServer.load("dth.json");

    /** The entry of list whose "Id" is id, or null. */
    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray listOf(String key, String id) {
        JsonArray list = DTH.getAsJsonObject(key).getAsJsonArray(id);
        return list == null ? new JsonArray() : list;
    }

    static void register(final StubServer s) {
        s.route("RechargeplanService/GetActivationService", req -> {
            boolean dth = DTH.get("serviceId").getAsString().equals(req.get("ServiceID"));
            JsonArray boxes = dth ? DTH.getAsJsonArray("services") : new JsonArray();
            return obj("Status", "Success", "Remarks", boxes.size() + " services", "Data", boxes);
        });
        s.route("RechargeplanService/GetActivationOperator", req -> {
            JsonObject box = byId(DTH.getAsJsonArray("services"), req.get("ServiceID"));
            if (box == null) return fail("No package found for this set top box");
            JsonArray packages = new JsonArray();
            for (JsonElement e : listOf("packages", req.get("ServiceID"))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.add("ServiceName", box.get("ServiceName"));
                packages.add(p);
            }
            return obj("Status", "Success", "Remarks", "", "Data", packages);
        });
        s.route("RechargeplanService/GetStatesName", req -> obj("Status", "Success", "Data", DTH.get("states")));
        s.route("RechargeplanService/GetCitiesName",
                req -> obj("Status", "Success", "Data", listOf("cities", req.get("StateId"))));
        s.route("UserCollecation/GetDthMarkup", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            return obj("Status", "Success", "Data", money(DTH.get("markup").getAsDouble()));
        });
        s.route("UserCollecation/GetOperatorActivation", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            String boxId = req.get("Service_Provider");
            JsonObject box = byId(DTH.getAsJsonArray("services"), boxId);
            JsonObject pack = null;
            for (JsonElement e : listOf("packages", boxId)) {
                if (e.getAsJsonObject().get("OurCode").getAsString().equals(req.get("Customer_Plans"))) pack = e.getAsJsonObject();
            }
            JsonObject state = byId(DTH.getAsJsonArray("states"), req.get("Customer_State"));
            JsonObject city = byId(listOf("cities", req.get("Customer_State")), req.get("Customer_City"));
            if (box == null || pack == null) return fail("Invalid set top box or package");
            if (state == null || city == null) return fail("Invalid state or city");
            if (!req.get("Customer_Pincode").matches("\\d{6}")) return fail("Invalid pincode");
            double markup = DTH.get("markup").getAsDouble();
            Txn t = s.debit(u, "DTH", req.get("Customer_Mobile"), pack.get("OperatorName").getAsString(),
                    pack.get("Amount").getAsDouble(), markup, "Activation request accepted");
            if (t == null) return fail("Insufficient balance");
            t.extra.put("ServiceId", boxId);
            t.extra.put("ServiceName", box.get("ServiceName").getAsString());
            t.extra.put("OperatorId", pack.get("Id").getAsString());
            String[] keys = {"First_Name", "Last_Name", "Email_ID", "Customer_State", "Customer_City",
                    "Customer_Pincode", "Address", "FreeTopup", "RechargeMode"};
            for (String key : keys) t.extra.put(key, req.get(key));
            t.extra.put("StateName", state.get("StateName").getAsString());
            t.extra.put("CityName", city.get("CityName").getAsString());
            return obj("Status", "Success", "Remarks", "DTH activation request accepted, ref " + t.Id,
                    "Data", obj("Status", "Success", "Message", t.Remarks, "OptID", t.Id, "Rechargeid", t.Id,
                            "TranID", t.Id, "ErrorWarning", "", "Balance", t.ClosingBalance,
                            "OpeningBalance", t.OpeningBalance, "RechargeCost", t.Amount + t.Charge));
        });
        s.route("UsersReports/GetOperatorActivationHistory", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Txn t : s.txnsOf(u.UserName, req.get("FromDate"), req.get("ToDate"), "DTH")) {
                Map<String, String> x = t.extra;
                double ref = Double.parseDouble(t.Id.replaceAll("\\D", ""));
                list.add(obj("Id", ref, "PayRefid", ref, "UserId", (double) u.Id, "UserName", u.UserName,
                        "Serviceid", Double.valueOf(x.get("ServiceId")), "ServiceName", x.get("ServiceName"),
                        "OperatorId", Double.valueOf(x.get("OperatorId")), "Operator", t.Operator,
                        "FName", x.get("First_Name"), "LName", x.get("Last_Name"), "MobileNo", t.Number,
                        "Email_id", x.get("Email_ID"), "Address", x.get("Address"),
                        "StateId", Double.valueOf(x.get("Customer_State")), "StateName", x.get("StateName"),
                        "CityId", Double.valueOf(x.get("Customer_City")), "CityName", x.get("CityName"),
                        "Pincode", Double.valueOf(x.get("Customer_Pincode")),
                        "Amount", t.Amount, "Charge", t.Charge, "Status", t.Status, "Response", t.Remarks,
                        "Param1", x.get("RechargeMode"), "Param2", x.get("FreeTopup"),
                        "AddDate", f.format(t.Date), "ReplyDate", f.format(t.Date)));
            }
            return obj("Status", "Success", "Remarks", list.size() + " records", "Data", list);
        });
    }
}
