/*
 * Reads device identifiers from the telephony service, the secure settings and the network
 * interfaces, turning a null answer into "" so callers get a string. The IMEI, IMSI and MAC reads
 * also catch exceptions and return "". getUUIDMD5 joins the Android id and the IMEI and hashes
 * them with MD5Utils.encrypt. Every lookup goes through IndexConfig.getInstance(), so the
 * application instance must exist before any call.
 */
package com.dorrovel.meimi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dorrovel.meimi.IndexConfig;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers for sign-up. Each returns "" when the device does not give it (no
 * permission, no SIM, no Wi-Fi interface).
 */
public class PhoneUtil {

    /** MD5 of the Android id and IMEI together; "" when both are unknown. */
    public static String getUUIDMD5() {
        // The two parts are joined with no separator, so only two empty parts give ""; one known
        // part alone is still hashed.
        String id = getAndroidID() + getIMEI();
        return id.isEmpty() ? "" : MD5Utils.encrypt(id);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            // A null service or a SecurityException without the phone permission both end in the
            // catch and give "".
            return nonNull(telephony().getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI() {
        try {
            return nonNull(telephony().getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        return nonNull(Settings.Secure.getString(IndexConfig.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The wlan0 hardware address as "aa:bb:cc:dd:ee:ff". */
    public static String getAdresseMAC() {
        try {
            // Walks every interface and keeps only one named wlan0, in any case, that reports a
            // hardware address.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // The separator goes before every byte but the first; %02x prints a negative
                    // byte unsigned, e.g. (byte) 0xAB gives "ab".
                    sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtils.e("读取MAC失败：" + e);
        }
        // Reached when no wlan0 interface has an address or the read failed.
        return "";
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) IndexConfig.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
