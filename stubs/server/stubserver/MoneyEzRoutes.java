// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/**
 * Capital money transfer (MoneyEzService/*, form fields): remitters with their monthly limit and
 * beneficiaries, registration with OTP, banks and account holders from money.json, transfers
 * charged by the "Capital Money" slabs and recorded as "DMT-Capital".
 */
class MoneyEzRoutes {

    static final String KIND = "DMT-Capital";

    /** A sender; Used is what was sent this month. */
    static class Remitter {
        String Mobile, Name, VerifyRefId;
        double MonthlyLimit, Used;
        boolean Verified;
        List<Beneficiary> Beneficiaries = new ArrayList<>();
    }

    /** Keys as the app's recipient_listezmoney.Beneficiary reads them. */
    static class Beneficiary {
        String BeneficiaryCode, BeneficiaryName, AccountNumber, IFSC, BankName;
    }

    private final JsonObject data = StubServer.load("money.json");
    private final Map<String, Remitter> remitters = new LinkedHashMap<>();
    private int nextId = 5100;

    private MoneyEzRoutes() {
        for (Remitter r : new Gson().fromJson(data.get("remitters"), Remitter[].class)) remitters.put(r.Mobile, r);
    }

    /** The verified sender of the request's Mobile, or null. */
    private Remitter sender(Req req) {
        Remitter r = remitters.get(req.get("Mobile"));
        return r != null && r.Verified ? r : null;
    }

    /** The "~"-separated record the app splits: mobile~limit~remaining~name. */
    private static String record(Remitter r) {
        return r.Mobile + "~" + money(r.MonthlyLimit) + "~" + money(r.MonthlyLimit - r.Used) + "~" + r.Name;
    }

    /** The name of the bank (of banks) whose master IFSC shares the code's first four letters, or null. */
    static String bank(JsonArray banks, String ifsc) {
        for (JsonElement e : banks) {
            JsonObject bank = e.getAsJsonObject();
            if (ifsc.length() == 11 && bank.get("IfscCode").getAsString().regionMatches(true, 0, ifsc, 0, 4)) {
                return bank.get("BankName").getAsString();
            }
        }
        return null;
    }

    private Beneficiary beneficiary(Remitter r, String code) {
        for (Beneficiary b : r.Beneficiaries) {
            if (b.BeneficiaryCode.equals(code)) return b;
        }
        return null;
    }

    /** A transfer's charge: the Capital slab of each 5000 part, as the split screen shows it. */
    private static double charge(double amount) {
        double charge = 0;
        for (double left = amount; left > 0; left -= 5000) {
            charge += CommissionRoutes.charge("Capital Money", Math.min(left, 5000));
        }
        return charge;
    }

    private static Map<String, Object> transferReply(String status, String remarks) {
        return obj("ResponseStatus", "Success".equals(status) ? "1" : "0", "Status", status, "Remarks", remarks);
    }

    static void register(final StubServer s) {
        final MoneyEzRoutes m = new MoneyEzRoutes();
        s.route("MoneyEzService/CheckCustomervalid", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            return m.sender(req) == null ? fail("Sender Not Exists") : obj("Status", "Success", "Remarks", "Sender Exists");
        });
        s.route("MoneyEzService/CheckCustomerBal", req -> {
            Remitter r = s.auth(req) == null ? null : m.sender(req);
            if (r == null) return fail("Sender not found");
            return obj("Status", "Success", "Remarks", "Remaining wallet balance :" + money(r.MonthlyLimit - r.Used),
                    "Data", record(r));
        });
        s.route("MoneyEzService/GetAddCustomer", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            if (!req.get("Mobile").matches("\\d{10}") || req.get("CustName").trim().isEmpty()) {
                return fail("Enter the sender's name and a 10 digit mobile number");
            }
            if (m.sender(req) != null) return fail("Sender already registered");
            Remitter r = new Remitter();
            r.Mobile = req.get("Mobile");
            r.Name = req.get("CustName").trim();
            r.MonthlyLimit = m.data.get("newRemitterLimit").getAsDouble();
            r.VerifyRefId = "VR" + (++m.nextId);
            m.remitters.put(r.Mobile, r);
            s.newOtp("Capital " + r.Mobile);
            return obj("Status", "Success", "Remarks", "OTP sent to " + r.Mobile, "Data", record(r),
                    "ErrorCode", r.VerifyRefId);
        });
        s.route("MoneyEzService/GetVerifyCustomer", req -> {
            Remitter r = s.auth(req) == null ? null : m.remitters.get(req.get("Mobile"));
            if (r == null || r.Verified || !req.get("VerifyRefId").equals(r.VerifyRefId)) return fail("No registration to verify");
            if (!s.checkOtp("Capital " + r.Mobile, req.get("OTP"))) return fail("Invalid OTP");
            r.Verified = true;
            return obj("Status", "Success", "Remarks", "Sender " + r.Name + " registered");
        });
        s.route("MoneyEzService/GetResendotpCustomer", req -> {
            Remitter r = s.auth(req) == null ? null : m.remitters.get(req.get("Mobile"));
            if (r == null || r.Verified || !req.get("VerifyRefId").equals(r.VerifyRefId)) return fail("No registration to verify");
            s.newOtp("Capital " + r.Mobile);
            return obj("Status", "Success", "Remarks", "OTP sent again to " + r.Mobile);
        });
        s.route("MoneyEzService/GetMasteBankNameList", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            return obj("Status", "Success", "Data", m.data.get("banks"));
        });
        s.route("MoneyEzService/GetAccountVerify", req -> {
            if (s.auth(req) == null || m.sender(req) == null) return fail("Sender not found");
            for (JsonElement e : m.data.getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject();
                if (account.get("AccountNo").getAsString().equals(req.get("AccountNo"))
                        && account.get("IFSC").getAsString().equalsIgnoreCase(req.get("IFSC"))) {
                    return obj("Status", "Success", "Remarks", account.get("Name").getAsString());
                }
            }
            return fail("Account not found");
        });
        s.route("MoneyEzService/GetAddRecipientDetails", req -> {
            Remitter r = s.auth(req) == null ? null : m.sender(req);
            String bank = bank(m.data.getAsJsonArray("banks"), req.get("IFSC"));
            if (r == null || bank == null || req.get("Bank_AcNo").isEmpty() || req.get("recipient_name").isEmpty()) {
                return obj("ResponseStatus", "0", "Remarks", "Failure", "Data", "Invalid sender, account or IFSC code");
            }
            Beneficiary b = new Beneficiary();
            b.BeneficiaryCode = "CB" + (++m.nextId);
            b.BeneficiaryName = req.get("recipient_name");
            b.AccountNumber = req.get("Bank_AcNo");
            b.IFSC = req.get("IFSC").toUpperCase(Locale.ROOT);
            b.BankName = bank;
            r.Beneficiaries.add(b);
            return obj("ResponseStatus", "1", "Remarks", "Success", "Data", "Beneficiary " + b.BeneficiaryName + " added");
        });
        s.route("MoneyEzService/GetAllRecipients", req -> {
            Remitter r = s.auth(req) == null ? null : m.sender(req);
            if (r == null) return fail("Sender not found");
            return obj("Status", "Success", "Remarks", "Success", "Data", obj("Beneficiary", r.Beneficiaries));
        });
        s.route("MoneyEzService/GetDeleteRecipientDetails", req -> {
            Remitter r = s.auth(req) == null ? null : m.sender(req);
            Beneficiary b = r == null ? null : m.beneficiary(r, req.get("recipient_id"));
            if (b == null) return fail("Beneficiary not found");
            r.Beneficiaries.remove(b);
            return obj("Status", "Success", "Remarks", "Beneficiary " + b.BeneficiaryName + " deleted");
        });
        s.route("MoneyEzService/GetSendMoney", req -> {
            User u = s.auth(req);
            if (u == null) return transferReply("Failure", "Invalid user name or password");
            if (!s.tpinOk(u, req.get("TPin"))) return transferReply("Failure", "Invalid TPIN");
            Remitter r = m.sender(req);
            Beneficiary b = r == null ? null : m.beneficiary(r, req.get("Recipient_Id"));
            if (b == null) return transferReply("Failure", "Beneficiary not found");
            double amount;
            try {
                amount = Double.parseDouble(req.get("Amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return transferReply("Failure", "Invalid amount");
            if (amount > r.MonthlyLimit - r.Used) {
                return transferReply("Failure", "Amount is more than the sender's remaining limit of "
                        + money(r.MonthlyLimit - r.Used));
            }
            String type = "58".equals(req.get("Type")) ? "IMPS" : "NEFT";
            Txn t = s.debit(u, KIND, b.AccountNumber, b.BankName, amount, charge(amount),
                    type + " to " + b.BeneficiaryName);
            if (t == null) return transferReply("Failure", "Insufficient wallet balance");
            r.Used += amount;
            t.extra.put("Remitter", r.Mobile);
            t.extra.put("BeneficiaryName", b.BeneficiaryName);
            t.extra.put("IFSC", b.IFSC);
            t.extra.put("Type", type);
            return transferReply("Success", type + " of Rs " + money(amount) + " to " + b.BeneficiaryName + " ("
                    + b.AccountNumber + ") done, charge Rs " + money(t.Charge) + ", Txn Id " + t.Id);
        });
        s.route("MoneyEzService/GetMoneyHistory", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Txn t : s.txnsOf(req.get("UserName"), req.get("FromDate"), req.get("ToDate"), KIND)) {
                if (!t.extra.get("Remitter").equals(req.get("Mobile"))) continue;
                list.add(obj("SessionId", t.Id, "RemitterCode", t.extra.get("Remitter"), "Param5", t.Number,
                        "BeneficiaryName", t.extra.get("BeneficiaryName"), "Amount", money(t.Amount),
                        "Status", t.Status, "TxnDate", date.format(t.Date)));
            }
            return obj("Status", "Success", "Remarks", "Success", "Data", list);
        });
    }
}
