/*
 * Checks what a login leaves in the shared preferences: a retailer's successful login stores its
 * ids, password, popup flag and both balances, while a wrong password shows the server's message
 * and stores neither the id nor the password.
 */
package com.belnodex.newpay99;


import org.junit.Test;


import static org.junit.Assert.assertEquals;

public class LoginTest extends ServerTest {

    @Test
    public void retailerLoginStoresTheSession() {
        loggedIn("9000000001", "retail@1");
        assertEquals("9000000001", pref("userid"));
        assertEquals("9000000001", pref("username"));
        assertEquals("retail@1", pref("password"));
        assertEquals("True", pref("Popup"));
        assertEquals("5000.00", pref("Wallet_Main_Balance"));
        assertEquals("1500.00", pref("aeps"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        login("9000000001", "wrong");
        assertEquals("Invalid user name or password", dialogMessage());
        assertEquals("", pref("userid"));
        assertEquals("", pref("password"));
    }
}
