// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.money;
import static stubserver.StubServer.obj;

/**
 * The user's history and reports, computed from the recorded transactions (newest first) in the
 * range of "MM/dd/yyyy" dates the app sends ("" = all). Kinds: "Wallet" (wallet moves; Number = the
 * other party's user name), "PaymentRequest" (a request, no money moved; its form fields in extra),
 * "AEPS"; every other kind on the main wallet is a service transaction (recharge, bill, transfer).
 * The screens show their empty view for an empty report when it carries no Data ({StatusCode,
 * Message, Data} reports) or Status "Failure" with an empty Data ({Status, Remarks, Data} reports).
 */
class ReportRoutes {

    static void register(final StubServer s) {
        s.route("RGUSER/GetLastTransaction", req -> history(s, req, "", req.get("FromDate"), req.get("ToDate")));
        s.route("RGUSER/GetTransactionByMobileNo", req -> history(s, req, req.get("MobileNo"), "", ""));
        s.route("reports/StatementReport", req -> message(s, req, null, false, ReportRoutes::statementRow));
        s.route("Reports/TransactionReport", req -> message(s, req, "", false, ReportRoutes::transactionRow));
        s.route("Reports/AEPSTransactionReport", req -> message(s, req, "AEPS", false, ReportRoutes::transactionRow));
        s.route("Reports/PaymentLoadReport", req -> message(s, req, "Wallet", true, ReportRoutes::walletRow));
        s.route("Reports/PaymentTransferReport", req -> message(s, req, "Wallet", false, ReportRoutes::walletRow));
        s.route("UserService/GetPayRequestHistory", req -> {
            if (s.auth(req) == null) return fail("Invalid user name or password");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Txn t : txns(s, req, "PaymentRequest", req.get("From"), req.get("To"))) {
                rows.add(obj("Id", t.Id.replaceAll("\\D", ""), "Amount", money(t.Amount),
                        "PaymentMode", t.extra.get("PaymentMode"), "RefNo", t.extra.get("RefNo"),
                        "PaymentDate", t.extra.get("PaymentDate"), "BankName", t.extra.get("BankName"),
                        "Status", t.Status, "Remarks", t.extra.get("Remarks")));
            }
            return status(rows);
        });
    }

    /**
     * The user's transactions of a kind in the range, newest first; kind "" = the service
     * transactions, null = every move of the main wallet.
     */
    private static List<Txn> txns(StubServer s, Req req, String kind, String from, String to) {
        List<Txn> list = new ArrayList<>();
        for (Txn t : s.txnsOf(req.get("UserName"), from, to, null)) {
            boolean main = StubServer.MAIN.equals(t.Wallet) && !"PaymentRequest".equals(t.Kind);
            if (kind == null ? main
                    : kind.isEmpty() ? main && !"Wallet".equals(t.Kind) && !"AEPS".equals(t.Kind)
                    : kind.equals(t.Kind)) {
                list.add(t);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Recharge history in the range, or of a customer's mobile number: {Status, Remarks, Data}. */
    private static Object history(StubServer s, Req req, String mobileNo, String from, String to) {
        if (s.auth(req) == null) return fail("Invalid user name or password");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : txns(s, req, "", from, to)) {
            if (!mobileNo.isEmpty() && !mobileNo.equals(t.Number)) continue;
            Map<String, Object> row = obj("Id", t.Id, "OperatorName", name(t), "Number", t.Number,
                    "Amount", money(t.Amount), "RechargeDate", format("MM/dd/yyyy hh:mm:ss a", t),
                    "Status", t.Status, "ChargePer", money(t.Charge), "Cost", money(t.Amount + t.Charge),
                    "OpeningBalance", money(t.OpeningBalance), "Balance", money(t.ClosingBalance));
            for (String key : new String[]{"AccountNo", "BankName", "PayType", "OptID", "RechargeMode", "Image"}) {
                row.put(key, t.extra.get(key));
            }
            rows.add(row);
        }
        return status(rows);
    }

    private static Object status(List<Map<String, Object>> rows) {
        return obj("Status", rows.isEmpty() ? "Failure" : "Success", "Remarks", rows.isEmpty() ? "No record found" : "Success", "Data", rows);
    }

    /** A report of the shape {StatusCode, Message, Data}; credits = only credits, else only debits for "Wallet". */
    static Object message(StubServer s, Req req, String kind, boolean credits, Function<Txn, Map<String, Object>> row) {
        if (s.auth(req) == null) return fail("Invalid user name or password");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : txns(s, req, kind, req.get("FromDate"), req.get("ToDate"))) {
            if (!"Wallet".equals(kind) || credits == credit(t)) rows.add(row.apply(t));
        }
        return report(rows);
    }

    /** {StatusCode, Message, Data}; no Data when empty, so the screens show their empty view. */
    static Object report(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? obj("StatusCode", 0, "Message", "No record found")
                : obj("StatusCode", 1, "Message", "Success", "Data", rows);
    }

    /** One row of the account statement (DisPaymentStatmentData). */
    static Map<String, Object> statementRow(Txn t) {
        double change = Math.abs(t.ClosingBalance - t.OpeningBalance);
        return obj("OrderId", t.Id, "TxnDate", format("MM/dd/yyyy", t), "TxnTime", format("hh:mm:ss a", t),
                "TxnStatus", t.Status, "TxnType", credit(t) ? "Credit" : "Debit", "ServiceType", t.Kind,
                "Credit", money(credit(t) ? change : 0), "Debit", money(credit(t) ? 0 : change),
                "OpeningBal", money(t.OpeningBalance), "ClosingBal", money(t.ClosingBalance),
                "Amount", money(t.Amount), "Provider", name(t), "NarrationText", t.Remarks == null ? "" : t.Remarks);
    }

    /** One row of a transaction report (TransactionReportData). */
    static Map<String, Object> transactionRow(Txn t) {
        return obj("OrderId", t.Id, "ServiceType", t.Kind, "Provider", name(t), "CustomerNumber", t.Number,
                "AccountNo", t.extra.get("AccountNo"), "TxnAmount", money(t.Amount), "Charges", money(t.Charge),
                "OpeningBalance", money(t.OpeningBalance), "ClosingBalance", money(t.ClosingBalance),
                "TxnDate", format("MM/dd/yyyy", t), "TxnTime", format("hh:mm:ss a", t),
                "TxnStatus", t.Status, "Reason", t.Remarks);
    }

    /** One row of the payment load or transfer report (PaymentLoadReportDatum). */
    private static Map<String, Object> walletRow(Txn t) {
        return obj("OrderId", t.Id.replaceAll("\\D", ""), "CreditUser", credit(t) ? t.UserName : t.Number,
                "DebitUser", credit(t) ? t.Number : t.UserName, "Amount", money(t.Amount),
                "OpeningBalance", money(t.OpeningBalance), "ClosingBalnce", money(t.ClosingBalance),
                "TxnDate", format("MM/dd/yyyy", t), "TxnTime", format("hh:mm:ss a", t),
                "TransactionType", credit(t) ? "Credit" : "Debit", "remarks", t.Remarks == null ? "" : t.Remarks);
    }

    private static boolean credit(Txn t) {
        return t.ClosingBalance > t.OpeningBalance;
    }

    private static String name(Txn t) {
        return t.Operator != null ? t.Operator : t.Kind;
    }

    static String format(String pattern, Txn t) {
        return new SimpleDateFormat(pattern, Locale.US).format(t.Date);
    }
}
