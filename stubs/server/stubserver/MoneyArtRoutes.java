// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/**
 * Prime money transfer (Domesticrestapi/*, JSON bodies): remitters with their monthly limit and
 * recipients (validated, active), banks and account holders from prime.json, OTPs, transfers.
 */
class MoneyArtRoutes {

    private final StubServer s;
    private final JsonObject data = StubServer.load("prime.json");
    private final JsonArray remitters = data.getAsJsonArray("remitters");
    private int nextId = 3000;

    private MoneyArtRoutes(StubServer s) {
        this.s = s;
    }

    /** The reply shape of every call here: StatusCode (and Status) 1 or 0, with a Message. */
    private static Map<String, Object> reply(int code, String message) {
        return obj("StatusCode", code, "Status", code, "Message", message);
    }

    static void register(final StubServer s) {
        final MoneyArtRoutes m = new MoneyArtRoutes(s);
        s.route("Domesticrestapi/AllBankName", req -> m.data.get("banks"));
        s.route("Domesticrestapi/RemitterValidate", req -> {
            JsonObject remitter = m.remitter(req);
            return remitter == null ? reply(0, "Remitter not registered")
                    : obj("StatusCode", 1, "Message", "Success", "Data", remitter);
        });
        s.route("Domesticrestapi/RemitterSendOtp", req -> {
            if (s.auth(req) == null) return reply(0, "Invalid user name or password");
            s.newOtp("RemitterCreation " + req.get("MobileNumber"));
            return reply(1, "OTP sent to " + req.get("MobileNumber"));
        });
        s.route("Domesticrestapi/RemitterCreation", req -> {
            if (s.auth(req) == null) return reply(0, "Invalid user name or password");
            if (m.remitter(req) != null) return reply(0, "Remitter already registered");
            if (!s.checkOtp("RemitterCreation " + req.get("MobileNumber"), req.get("Otp"))) {
                return reply(0, "Invalid OTP");
            }
            if (!req.get("PinCode").matches("\\d{6}")) return reply(0, "Invalid pincode");
            JsonObject remitter = new JsonObject();
            remitter.addProperty("MobileNo", Long.parseLong(req.get("MobileNumber")));
            remitter.addProperty("Name", req.get("Name"));
            remitter.addProperty("RemitterID", "RM" + (++m.nextId));
            remitter.addProperty("PinCode", Integer.parseInt(req.get("PinCode")));
            remitter.addProperty("MonthlyLimit", 25000);
            remitter.addProperty("AvailableLimit", 25000);
            remitter.add("Recipients", new JsonArray());
            m.remitters.add(remitter);
            return reply(1, "Remitter registered");
        });
        s.route("Domesticrestapi/RecipientVerify", req -> {
            String name = m.remitter(req) == null ? null : m.holder(req.get("AccountNumber"), req.get("IfscCode"));
            return name == null ? reply(0, "Account not found") : obj("StatusCode", 1, "Status", "1",
                    "Message", "Account verified", "Name", name);
        });
        s.route("Domesticrestapi/RecipientCreation", req -> {
            JsonObject remitter = m.remitter(req);
            String bank = MoneyEzRoutes.bank(m.data.getAsJsonArray("banks"), req.get("IfscCode"));
            if (remitter == null || bank == null) return reply(0, "Invalid remitter or IFSC code");
            JsonObject recipient = new JsonObject();
            recipient.addProperty("RPTID", "RP" + (++m.nextId));
            recipient.addProperty("Name", req.get("Name"));
            recipient.addProperty("AccountNo", req.get("AccountNumber"));
            recipient.addProperty("IFSC", req.get("IfscCode"));
            recipient.addProperty("BankName", bank);
            recipient.addProperty("MobileNo", req.get("MobileNumber"));
            recipient.addProperty("Status", "Pending");
            recipient.addProperty("IsValidate", false);
            remitter.getAsJsonArray("Recipients").add(recipient);
            return reply(1, "Beneficiary added; activate it with the OTP");
        });
        s.route("Domesticrestapi/RecipientValidate", req -> {
            JsonObject recipient = m.recipient(req);
            String name = recipient == null ? null
                    : m.holder(recipient.get("AccountNo").getAsString(), recipient.get("IFSC").getAsString());
            if (name == null) return reply(0, "Account not found");
            recipient.addProperty("IsValidate", true);
            return reply(1, "Account verified: " + name);
        });
        s.route("Domesticrestapi/ResendOtpRecipientVerification", req -> m.sendOtp(req, "RecipientVerification"));
        s.route("Domesticrestapi/RemoveRecipient", req -> m.sendOtp(req, "ConfirmRemoveRecipient"));
        s.route("Domesticrestapi/RecipientVerification", req -> {
            JsonObject recipient = m.recipient(req);
            if (recipient == null || !m.otpOk(req, "RecipientVerification")) return reply(0, "Invalid OTP");
            recipient.addProperty("Status", "Active");
            return reply(1, "Beneficiary activated");
        });
        s.route("Domesticrestapi/ConfirmRemoveRecipient", req -> {
            JsonObject recipient = m.recipient(req);
            if (recipient == null || !m.otpOk(req, "ConfirmRemoveRecipient")) return reply(0, "Invalid OTP");
            m.remitter(req).getAsJsonArray("Recipients").remove(recipient);
            return reply(1, "Beneficiary deleted");
        });
        s.route("Domesticrestapi/MoneyTransfer", req -> m.transfer(req));
    }

    /** The request's remitter (MobileNumber) when the user's credentials are right, else null. */
    private JsonObject remitter(Req req) {
        if (s.auth(req) == null) return null;
        for (JsonElement e : remitters) {
            if (e.getAsJsonObject().get("MobileNo").getAsString().equals(req.get("MobileNumber"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The remitter's recipient named by RecipientID, or null. */
    private JsonObject recipient(Req req) {
        JsonObject remitter = remitter(req);
        if (remitter == null) return null;
        for (JsonElement e : remitter.getAsJsonArray("Recipients")) {
            if (e.getAsJsonObject().get("RPTID").getAsString().equals(req.get("RecipientID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An OTP for the recipient, kept under the name of the call that checks it. */
    private Map<String, Object> sendOtp(Req req, String checkedBy) {
        if (recipient(req) == null) return reply(0, "Recipient not found");
        s.newOtp(checkedBy + " " + req.get("RecipientID"));
        return reply(1, "OTP sent to " + req.get("MobileNumber"));
    }

    private boolean otpOk(Req req, String checkedBy) {
        return s.checkOtp(checkedBy + " " + req.get("RecipientID"), req.get("OTP"));
    }

    /** The holder of the account at that bank (IFSC's first four letters), or null. */
    private String holder(String accountNo, String ifsc) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("AccountNo").getAsString().equals(accountNo)
                    && account.get("IFSC").getAsString().regionMatches(true, 0, ifsc, 0, 4)) {
                return account.get("Name").getAsString();
            }
        }
        return null;
    }

    /**
     * Checks TPIN, the recipient's state and the remitter's limit, then debits the amount and the
     * "Prime Money" charge of each part of 5000 and lowers the limit.
     */
    private Map<String, Object> transfer(Req req) {
        User u = s.auth(req);
        JsonObject remitter = remitter(req), recipient = recipient(req);
        if (!s.tpinOk(u, req.get("Tpin"))) return reply(0, "Invalid TPIN");
        if (recipient == null || !"Active".equals(recipient.get("Status").getAsString())) {
            return reply(0, "Recipient not verified");
        }
        int amount = Integer.parseInt(req.get("Amount"));
        int limit = remitter.get("AvailableLimit").getAsInt();
        if (amount > limit) return reply(0, "Amount exceeds the remitter's available limit of " + limit);
        double charge = 0;
        for (int left = amount; left > 0; left -= 5000) {
            charge += CommissionRoutes.charge("Prime Money", Math.min(left, 5000));
        }
        Txn t = s.debit(u, "DMT-Prime", recipient.get("AccountNo").getAsString(),
                recipient.get("BankName").getAsString(), amount, charge, req.get("TransactionType"));
        if (t == null) return reply(0, "Insufficient wallet balance");
        remitter.addProperty("AvailableLimit", limit - amount);
        t.extra.put("RemitterMobile", req.get("MobileNumber"));
        t.extra.put("RecipientName", recipient.get("Name").getAsString());
        t.extra.put("IFSC", recipient.get("IFSC").getAsString());
        return obj("StatusCode", "1", "Status", 1, "TransactionRef", Integer.parseInt(t.Id.substring(3)),
                "Message", "Rs " + money(amount) + " sent to " + recipient.get("Name").getAsString() + ", Ref " + t.Id);
    }
}
