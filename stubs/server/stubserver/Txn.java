// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** One recorded transaction; made by StubServer.debit/credit/post. */
public class Txn {
    public String Id, UserName, Kind, Number, Operator;
    public String Wallet; // StubServer.MAIN or StubServer.AEPS
    public double Amount, Charge, OpeningBalance, ClosingBalance;
    public String Status = "Success", Remarks;
    public Date Date = new Date();
    public Map<String, String> extra = new LinkedHashMap<>(); // area-specific values
}
