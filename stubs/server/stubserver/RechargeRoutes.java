// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/**
 * Operators, number look-up, plans, recharges, and utility bills (fetch by operator code and
 * consumer number, pay) from recharge.json.
 */
class RechargeRoutes {

    static final JsonObject SEED = StubServer.load("recharge.json");
    /** Each bill: "Keys" (request fields that must all match, e.g. OperatorCode, Number) and "Data". */
    static final JsonArray BILLS = SEED.getAsJsonArray("bills");

    /** The operator with this code, or null. */
    static JsonObject operator(String code) {
        for (JsonElement e : SEED.getAsJsonArray("operators")) {
            if (e.getAsJsonObject().get("OperatorCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Checks user, TPIN, number and amount, then debits and records kind: the Txn, or the refusal. */
    static Object pay(StubServer s, Req req, String tpin, String kind, String number, String operator) {
        User u = s.auth(req);
        if (u == null) return fail("Invalid user name or password");
        if (!s.tpinOk(u, tpin)) return fail("Invalid TPIN");
        if (number.trim().isEmpty()) return fail("Enter number");
        double amount;
        try {
            amount = Double.parseDouble(req.get("Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) return fail("Invalid amount");
        Txn t = s.debit(u, kind, number.trim(), operator, amount, 0, kind + " " + operator + " " + number.trim());
        return t == null ? fail("Insufficient balance") : t;
    }

    static void register(final StubServer s) {
        s.route("operatorServices/GetOperatorName", req -> obj("Status", "Success", "Data", SEED.get("operators")));
        s.route("RechargeplanService/GetCircleOperatorByNum", req -> {
            String number = req.get("number");
            JsonElement series = SEED.getAsJsonObject("series").get(number.length() == 10 ? number.substring(0, 4) : "");
            return series == null ? fail("Operator not found for " + number) : obj("Status", "Success", "Data", series);
        });
        s.route("RechargeplanService/GetRechargePlans", req -> {
            JsonElement plans = SEED.getAsJsonObject("plans").get(req.get("operator") + " " + req.get("circle"));
            return plans == null ? fail("No plans for this operator and circle") : obj("Status", "Success", "Data", plans);
        });
        s.route("Recharge/GetAllRecharge", req -> {
            JsonObject operator = operator(req.get("OPTID"));
            if (operator == null) return fail("Select operator");
            Object paid = pay(s, req, req.get("TPIN"), "Recharge", req.get("MobileNumber"),
                    operator.get("OperatorName").getAsString());
            if (!(paid instanceof Txn)) return paid;
            Txn t = (Txn) paid;
            t.extra.put("OperatorCode", req.get("OPTID"));
            t.extra.put("Circle", req.get("Circle"));
            return obj("Status", "Success", "Remarks", "Success", "Data", "Recharge of Rs " + money(t.Amount)
                    + " to " + t.Number + " (" + t.Operator + ") is successful. Txn id " + t.Id);
        });
        s.route("RGUSER/GetUtilityBillPayValidate", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            for (JsonElement e : BILLS) {
                boolean match = true;
                for (Map.Entry<String, JsonElement> key : e.getAsJsonObject().getAsJsonObject("Keys").entrySet()) {
                    match &= key.getValue().getAsString().equalsIgnoreCase(req.get(key.getKey()).trim());
                }
                if (match) return obj("Status", "Success", "Remarks", "Bill fetched", "Data", e.getAsJsonObject().get("Data"));
            }
            return fail("No bill found for consumer number " + req.get("Number"));
        });
        s.route("Recharge/bbpsbillpay", req -> {
            JsonObject operator = operator(req.get("OperatorCode")), biller = BbpsRoutes.biller(req.get("OperatorCode"));
            Object paid = pay(s, req, req.get("TPin"), "BBPS", req.get("Number"), operator != null
                    ? operator.get("OperatorName").getAsString() : biller != null ? biller.get("Name").getAsString() : req.get("OperatorCode"));
            if (!(paid instanceof Txn)) return paid;
            Txn t = (Txn) paid;
            t.extra.put("OperatorCode", req.get("OperatorCode"));
            t.extra.put("ConsumerName", req.get("ConsumerName"));
            return obj("Status", "Success", "Remarks", "Bill of Rs " + money(t.Amount) + " paid for "
                    + t.Number + " (" + t.Operator + "). Txn id " + t.Id);
        });
    }
}
