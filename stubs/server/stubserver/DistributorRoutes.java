// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/**
 * The distributor's jobs: their users (schemes, adding, listing, look-up), fund requests to the
 * company's deposit banks, wallet transfers to a user, and reports on their own and their users'
 * transactions. Schemes and banks are in distributor.json.
 */
class DistributorRoutes {

    static final JsonObject SEED = StubServer.load("distributor.json");

    static void register(final StubServer s) {
        s.route("UserService/GetUserSchemes", req -> list(s, req, "schemes"));
        s.route("UserService/GetBanksList", req -> list(s, req, "banks"));
        s.route("UserService/AddNewUser", req -> {
            User parent = s.users.get(req.get("CurrentUserName"));
            if (parent == null || !"Distributor".equals(parent.UserType)) return fail("Only a distributor can add users");
            if (req.get("UserName").isEmpty() || req.get("Password").isEmpty() || req.get("OwnerName").isEmpty()) {
                return fail("Enter owner name, mobile number and password");
            }
            if (s.users.containsKey(req.get("UserName"))) return fail("User name already taken");
            if (find("schemes", req.get("SchemeId")) == null) return fail("Choose a scheme");
            User u = new User();
            u.UserName = req.get("UserName");
            u.Password = req.get("Password");
            u.OwnerName = req.get("OwnerName");
            u.MobileNo = req.get("MobileNo");
            u.UserType = req.get("UserType");
            u.Parent = parent.UserName;
            for (User other : s.users.values()) u.Id = Math.max(u.Id, other.Id + 1);
            u.TPin = String.format("%04d", new Random().nextInt(10000));
            System.out.println("TPIN for " + u.UserName + ": " + u.TPin);
            s.users.put(u.UserName, u);
            return done("User " + u.OwnerName + " (" + u.UserName + ") added");
        });
        s.route("UserService/GetUserAllChild", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User child : s.users.values()) {
                if (u.UserName.equals(child.Parent)) rows.add(userData(child));
            }
            return obj("Status", "Success", "Remarks", "Success", "Data", rows);
        });
        s.route("RGUSER/GetUserDetailsByUserId", req -> {
            User u = s.users.get(req.get("UserName"));
            if (u == null) return fail("User not found");
            return obj("Status", "Success", "Remarks", "Success", "Data", userData(u));
        });
        s.route("UserService/GetPaymentRequest", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            JsonObject bank = find("banks", req.get("DepositbankId"));
            double amount = amount(req);
            if (bank == null) return fail("Choose a deposit bank");
            if (amount <= 0) return fail("Enter a valid amount");
            Txn t = new Txn();
            t.Id = "PR" + (s.txns.size() + 1);
            t.UserName = u.UserName;
            t.Wallet = StubServer.MAIN;
            t.Kind = "PaymentRequest";
            t.Status = "Pending";
            t.Amount = amount;
            t.OpeningBalance = t.ClosingBalance = u.MainBalance;
            t.Remarks = req.get("Remarks");
            t.extra.put("BankName", bank.get("BankName").getAsString());
            for (String key : new String[]{"DepositbankId", "PaymentMode", "RefNo", "PaymentDate", "ChequeNo", "ChequeDate", "Remarks"}) {
                t.extra.put(key, req.get(key));
            }
            s.txns.add(t);
            return done("Payment request of " + money(amount) + " sent to " + t.extra.get("BankName"));
        });
        s.route("UserService/GetWallettowalletcr", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            User child = s.users.get(req.get("CrUserName"));
            if (child == null || !u.UserName.equals(child.Parent)) return fail("Not one of your users");
            double amount = amount(req);
            if (amount <= 0) return fail("Enter a valid amount");
            if (s.debit(u, "Wallet", child.UserName, null, amount, 0, req.get("Remarks")) == null) {
                return fail("Insufficient balance");
            }
            s.credit(child, "Wallet", u.UserName, null, amount, 0, req.get("Remarks"));
            return done(money(amount) + " transferred to " + child.OwnerName + " (" + child.UserName + ")");
        });
        s.route("Reports/DistStatementReport", req -> ReportRoutes.message(s, req, null, false, ReportRoutes::statementRow));
        s.route("Reports/DistTransactionReport", req -> childReport(s, req, false));
        s.route("Reports/DistAEPSTransactionReport", req -> childReport(s, req, true));
        s.route("Reports/CommissionReport", req -> {
            User u = s.auth(req);
            if (u == null) return fail("Invalid user name or password");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Txn t : childTxns(s, u, req, false)) {
                if (t.ClosingBalance >= t.OpeningBalance) continue; // commission is on what the users spend
                rows.add(obj("Trxnid", Long.parseLong(t.Id.replaceAll("\\D", "")), "RTUsername", t.UserName,
                        "ServiceName", t.Kind, "Number", t.Number, "OperatorName", t.Operator,
                        "RechDate", ReportRoutes.format("MM/dd/yyyy", t), "RechTime", ReportRoutes.format("hh:mm:ss a", t),
                        "Amount", t.Amount, "Commission", Math.round(t.Amount * commPer(t.Operator)) / 100.0,
                        "old_bal", t.OpeningBalance, "new_bal", t.ClosingBalance));
            }
            return ReportRoutes.report(rows);
        });
    }

    /** The seed list's entries, for a logged-in user: {Status, Remarks, Data}. */
    private static Object list(StubServer s, Req req, String name) {
        if (s.auth(req) == null) return fail("Invalid user name or password");
        return obj("Status", "Success", "Remarks", "Success", "Data", SEED.get(name));
    }

    private static JsonObject find(String list, String id) {
        for (JsonElement e : SEED.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double amount(Req req) {
        try {
            return Double.parseDouble(req.get("Amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> done(String data) {
        return obj("Status", "Success", "Remarks", "Success", "Data", data);
    }

    /** A user as the app's LoginCheckData reads it. */
    private static Map<String, Object> userData(User u) {
        return obj("Status", true, "OwnerName", u.OwnerName, "MainBalance", money(u.MainBalance),
                "UserName", u.UserName, "AEPSBalance", money(u.AEPSBalance), "Id", String.valueOf(u.Id),
                "UserType", u.UserType);
    }

    /**
     * The distributor's users' transactions in the range, newest first: AEPS ones, or the service
     * transactions (neither wallet moves, AEPS nor payment requests); ChildUserName picks one user.
     */
    private static List<Txn> childTxns(StubServer s, User u, Req req, boolean aeps) {
        List<Txn> list = new ArrayList<>();
        String child = req.get("ChildUserName");
        for (Txn t : s.txnsOf(null, req.get("FromDate"), req.get("ToDate"), null)) {
            User owner = s.users.get(t.UserName);
            if (!u.UserName.equals(owner.Parent) || !child.isEmpty() && !child.equals(t.UserName)) continue;
            boolean service = StubServer.MAIN.equals(t.Wallet) && !"Wallet".equals(t.Kind) && !"PaymentRequest".equals(t.Kind);
            if (aeps ? "AEPS".equals(t.Kind) : service && !"AEPS".equals(t.Kind)) list.add(t);
        }
        Collections.reverse(list);
        return list;
    }

    private static Object childReport(StubServer s, Req req, boolean aeps) {
        User u = s.auth(req);
        if (u == null) return fail("Invalid user name or password");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : childTxns(s, u, req, aeps)) {
            Map<String, Object> row = ReportRoutes.transactionRow(t);
            row.put("RTUsername", t.UserName);
            row.put("UTRNo", t.extra.getOrDefault("UTRNo", ""));
            rows.add(row);
        }
        return ReportRoutes.report(rows);
    }

    /** The operator's commission percentage from the slabs, or 0. */
    private static double commPer(String operator) {
        for (JsonElement e : CommissionRoutes.SLABS) {
            JsonObject slab = e.getAsJsonObject();
            if (slab.get("OperatorName").getAsString().equalsIgnoreCase(operator)) return slab.get("CommPer").getAsDouble();
        }
        return 0;
    }
}
