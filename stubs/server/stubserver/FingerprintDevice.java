// A plain stand-in for a fingerprint device's RD service (Morpho or Mantra): no device is rebuilt.
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Turns the PID options an app sends into the PID block (RD 2.0) that an RD service answers with. */
public class FingerprintDevice {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A successful capture. */
    public static String capture(String pidOptions) {
        return capture(pidOptions, "0");
    }

    /** A capture answered with errCode; any code but "0" is the answer to a failed capture. */
    public static String capture(String pidOptions, String errCode) {
        boolean ok = "0".equals(errCode);
        return "<PidData>"
                + "<Resp errCode=\"" + errCode + "\" errInfo=\"" + (ok ? "Success" : "Capture failed")
                + "\" fCount=\"" + option(pidOptions, "fCount", "1") + "\" fType=\"" + option(pidOptions, "fType", "0")
                + "\" nmPoints=\"" + (ok ? "36" : "0") + "\" qScore=\"" + (ok ? "72" : "0") + "\"/>"
                + "<DeviceInfo dpId=\"STANDIN.FP\" rdsId=\"STANDIN.RD.001\" rdsVer=\"1.0.0\" mi=\"FP-1\" mc=\""
                + random(64) + "\" dc=\"" + random(16) + "\"><additional_info>"
                + "<Param name=\"srno\" value=\"SN0001\"/><Param name=\"ts\" value=\"" + new Date().getTime() + "\"/>"
                + "</additional_info></DeviceInfo>"
                + "<Skey ci=\"" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "\">" + random(256) + "</Skey>"
                + "<Hmac>" + random(48) + "</Hmac>"
                + "<Data type=\"" + ("1".equals(option(pidOptions, "format", "0")) ? "P" : "X") + "\">" + random(512) + "</Data>"
                + "</PidData>";
    }

    private static String option(String pidOptions, String name, String otherwise) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(pidOptions);
        return m.find() ? m.group(1) : otherwise;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }
}
