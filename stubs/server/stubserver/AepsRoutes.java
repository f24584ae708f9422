// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;

import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/**
 * AEPS: banks with IIN, customers by mobile, PID options, balance enquiry and cash withdrawal on
 * Aadhaar-linked accounts (aeps.json), the AEPS wallet's transfer to the main wallet and its statement.
 */
class AepsRoutes {
    private static final String BAD_LOGIN = "Invalid user name or password";

    static void register(final StubServer s) {
        final JsonObject aeps = StubServer.load("aeps.json");
        final Map<String, JsonObject> accounts = new HashMap<>(); // by Aadhaar number
        for (JsonElement e : aeps.getAsJsonArray("accounts")) {
            accounts.put(e.getAsJsonObject().get("AadharNumber").getAsString(), e.getAsJsonObject());
        }
        final Map<String, String[]> customers = new HashMap<>(); // mobile -> first, last name
        for (JsonElement e : aeps.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            customers.put(c.get("MobileNumber").getAsString(),
                    new String[]{c.get("FirstName").getAsString(), c.get("LastName").getAsString()});
        }

        s.route("DmtWDServices/BankNameList", req -> s.auth(req) == null ? status(0, BAD_LOGIN)
                : obj("StatusCode", 1, "Message", "Success", "Data", aeps.get("banks")));
        s.route("DmtWDServices/CustomerSearch", req -> {
            if (s.auth(req) == null) return resp(401, BAD_LOGIN);
            String[] name = customers.get(req.get("MobileNumber"));
            if (name == null) return resp(300, "Customer not registered");
            return obj("RESP_CODE", 200, "RESP_MSG", "Customer found", "DATA", obj("SEDNER_FNAME", name[0],
                    "SENDER_LNAME", name[1], "SENDER_MOBILENO", req.get("MobileNumber")));
        });
        s.route("DmtWDServices/CustomerRegistration", req -> {
            if (s.auth(req) == null) return resp(401, BAD_LOGIN);
            String mobile = req.get("MobileNumber"), name = req.get("CustomerName").trim();
            if (!mobile.matches("[6-9]\\d{9}") || name.isEmpty()) return resp(300, "Enter a valid mobile number and name");
            if (customers.containsKey(mobile)) return resp(300, "Customer already registered");
            int space = name.indexOf(' ');
            customers.put(mobile, space < 0 ? new String[]{name, ""}
                    : new String[]{name.substring(0, space), name.substring(space + 1)});
            return resp(200, "Customer registered successfully");
        });
        s.route("DmtWDServices/HashGeneration", req -> {
            if (s.auth(req) == null) return resp(401, BAD_LOGIN);
            String pidOpt = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\""
                    + " iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/></PidOptions>";
            return obj("RESP_CODE", 200, "RESP_MSG", "Success", "RESPONSE", req.get("Device"),
                    "DATA", obj("pidOpt", pidOpt, "wadh", "", "reqUrl", ""));
        });
        s.route("DmtWDServices/BalanceInformation", req -> {
            Object refused = refusal(s, req, accounts);
            if (refused != null) return refused;
            double balance = accounts.get(req.get("AadharNumber")).get("Balance").getAsDouble();
            return obj("StatusCode", 1, "Message", "Success", "Data", obj("BalanceAmountActual", money(balance)));
        });
        s.route("DmtWDServices/WithdrawalBalance", req -> {
            Object refused = refusal(s, req, accounts);
            if (refused != null) return refused;
            JsonObject account = accounts.get(req.get("AadharNumber"));
            double amount = Double.parseDouble(req.get("Amount")), balance = account.get("Balance").getAsDouble();
            if (amount > balance) return status(0, "Insufficient balance in the customer's account");
            String aadhaar = req.get("AadharNumber"), masked = "XXXXXXXX" + aadhaar.substring(8);
            Txn t = s.post(s.auth(req), StubServer.AEPS, true, "AEPS", req.get("MobileNumber"), bankName(aeps, req.get("IIN")),
                    amount, 0, "Cash withdrawal, Aadhaar " + masked);
            if (t == null) return status(0, "Enter a valid amount");
            t.extra.put("AccountNo", masked);
            t.extra.put("IIN", req.get("IIN"));
            account.addProperty("Balance", balance - amount);
            return obj("StatusCode", 1, "Message", "Transaction Successful", "Data", obj(
                    "BalanceAmountActual", money(balance - amount), "TxnAmount", money(amount),
                    "TxnDate", new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(t.Date),
                    "RetailerTxnId", t.Id));
        });
        s.route("Userservice/InternalTransfer", req -> {
            User u = s.auth(req);
            if (u == null) return status(0, BAD_LOGIN);
            double amount = Double.parseDouble(req.get("Amount"));
            if (s.post(u, StubServer.AEPS, false, "Internal", u.UserName, "AEPS to Main", amount, 0,
                    "Internal transfer to main wallet") == null) {
                return status(0, "Insufficient AEPS wallet balance");
            }
            s.post(u, StubServer.MAIN, true, "Internal", u.UserName, "AEPS to Main", amount, 0,
                    "Internal transfer from AEPS wallet");
            return status(1, "Rs " + money(amount) + " transferred to the main wallet");
        });
        s.route("Reports/AepsStatement", req -> {
            User u = s.auth(req);
            if (u == null) return status(0, BAD_LOGIN);
            SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Txn t : s.txnsOf(u.UserName, req.get("FromDate"), req.get("ToDate"), null)) {
                if (!StubServer.AEPS.equals(t.Wallet)) continue;
                rows.add(obj("OrderId", Long.parseLong(t.Id.replaceAll("\\D", "")), "OpeningBalance", t.OpeningBalance,
                        "ClosingBalance", t.ClosingBalance, "TransactionDate", date.format(t.Date), "Amount", t.Amount,
                        "TransactionType", t.ClosingBalance > t.OpeningBalance ? "Credit" : "Debit", "Remarks", t.Remarks));
            }
            return obj("StatusCode", 1, "Message", "Success", "Data", rows);
        });
    }

    /**
     * Why a balance enquiry or withdrawal is refused (BalanceInformation shape), or null: the login,
     * the AEPS service, a well-formed PID block with errCode 0, an account for the Aadhaar at the bank.
     */
    private static Object refusal(StubServer s, Req req, Map<String, JsonObject> accounts) {
        User u = s.auth(req);
        if (u == null) return status(0, BAD_LOGIN);
        if (!u.Services.contains("AEPS")) return status(0, "AEPS service is not active");
        Element resp;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element pid = f.newDocumentBuilder().parse(new ByteArrayInputStream(
                    req.get("BiometricData").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            resp = (Element) pid.getElementsByTagName("Resp").item(0);
            Element device = (Element) pid.getElementsByTagName("DeviceInfo").item(0);
            if (!"PidData".equals(pid.getTagName()) || resp == null || device == null || device.getAttribute("mc").isEmpty()) {
                return status(0, "Invalid biometric data");
            }
            for (String part : new String[]{"Skey", "Hmac", "Data"}) { // a missing one throws
                if (pid.getElementsByTagName(part).item(0).getTextContent().trim().isEmpty()) {
                    return status(0, "Invalid biometric data");
                }
            }
        } catch (Exception e) {
            return status(0, "Invalid biometric data");
        }
        if (!"0".equals(resp.getAttribute("errCode"))) {
            return status(0, "Biometric capture failed (" + resp.getAttribute("errCode") + "): " + resp.getAttribute("errInfo"));
        }
        JsonObject account = accounts.get(req.get("AadharNumber"));
        if (account == null || !account.get("IIN").getAsString().equals(req.get("IIN"))) {
            return status(0, "No account linked to this Aadhaar number in the selected bank");
        }
        return null;
    }

    private static String bankName(JsonObject aeps, String iin) {
        for (JsonElement e : aeps.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("IIN").getAsString().equals(iin)) return e.getAsJsonObject().get("BankName").getAsString();
        }
        return iin;
    }

    private static Map<String, Object> status(int code, String message) {
        return obj("StatusCode", code, "Message", message);
    }

    private static Map<String, Object> resp(int code, String message) {
        return obj("RESP_CODE", code, "RESP_MSG", message);
    }
}
