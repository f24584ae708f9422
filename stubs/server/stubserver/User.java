// Part of the server replacement that stands in for the app's unreachable server.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/** A user account, loaded from seed.json "users"; the balances change as the server works. */
public class User {
    public String UserName, Password, TPin, OwnerName;
    public String UserType; // "Retailer" or "Distributor"
    public String Parent = ""; // the distributor's user name, or ""
    public String MobileNo;
    public int Id;
    public double MainBalance, AEPSBalance;
    public List<String> Services = new ArrayList<>(); // active service names
}
