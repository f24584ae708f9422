/*
 * Maps the PID block's XML with Simple XML annotations. Resp is the only required element;
 * DeviceInfo, Skey, Hmac and Data may be missing and then stay null. Each nested class maps XML
 * attributes to String fields, and Skey and Data also take their element's text. No getters or
 * setters are declared, so the serializer reads and writes the fields directly.
 */
package com.belnodex.newpay99.aeps.pojo.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import java.util.ArrayList;

/**
 * The PID block an RD service returns (RD 2.0), mapped with Simple XML so that it is read and
 * written back whole.
 */
@Root(name = "PidData")
public class PidData {

    /**
     * Required by default, so Simple XML refuses to read a block that has no Resp element.
     */
    @Element(name = "Resp")
    private Resp resp;
    @Element(name = "DeviceInfo", required = false)
    private DeviceInfo deviceInfo;
    @Element(name = "Skey", required = false)
    private Skey skey;
    @Element(name = "Hmac", required = false)
    private String hmac;
    @Element(name = "Data", required = false)
    private Data data;

    public static class Resp {
        /**
         * errCode is the one required attribute of Resp. The counts, types and score are all kept
         * as strings, not parsed as numbers.
         */
        @Attribute(name = "errCode")
        private String errCode;
        @Attribute(name = "errInfo", required = false)
        private String errInfo;
        @Attribute(name = "fCount", required = false)
        private String fCount;
        @Attribute(name = "fType", required = false)
        private String fType;
        @Attribute(name = "iCount", required = false)
        private String iCount;
        @Attribute(name = "iType", required = false)
        private String iType;
        @Attribute(name = "pCount", required = false)
        private String pCount;
        @Attribute(name = "pType", required = false)
        private String pType;
        @Attribute(name = "nmPoints", required = false)
        private String nmPoints;
        @Attribute(name = "qScore", required = false)
        private String qScore;
    }

    public static class DeviceInfo {
        @Attribute(name = "dpId", required = false)
        private String dpId;
        @Attribute(name = "rdsId", required = false)
        private String rdsId;
        @Attribute(name = "rdsVer", required = false)
        private String rdsVer;
        @Attribute(name = "mi", required = false)
        private String mi;
        @Attribute(name = "mc", required = false)
        private String mc;
        @Attribute(name = "dc", required = false)
        private String dc;
        /**
         * Not inline, so the entries are read from inside an additional_info wrapper element, with
         * one Param per entry. The list stays null when that wrapper is absent.
         */
        @ElementList(name = "additional_info", entry = "Param", required = false)
        private ArrayList<Param> additionalInfo;
    }

    public static class Param {
        /**
         * Both attributes are required, so a Param missing either name or value makes the read
         * fail.
         */
        @Attribute(name = "name")
        private String name;
        @Attribute(name = "value")
        private String value;
    }

    public static class Skey {
        @Attribute(name = "ci")
        private String ci;
        @Text
        private String value;
    }

    public static class Data {
        @Attribute(name = "type")
        private String type;
        @Text
        private String value;
    }
}
