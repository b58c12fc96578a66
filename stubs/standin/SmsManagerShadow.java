package standin;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * Stand-in for the part of the phone's SMS service that splits a text into SMS-sized parts; on
 * this host SmsManager.divideMessage throws "Sms is not supported". Registered in
 * robolectric.properties; ShadowSmsManager, which it extends, records what is sent.
 * A text of plain ASCII fits 160 characters in one SMS and 153 in each part of a longer one; any
 * other text 70 and 67 (the room a multipart header leaves).
 */
@Implements(SmsManager.class)
public class SmsManagerShadow extends ShadowSmsManager {
    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        // Unlike the phone, which counts GSM 7-bit alphabet characters rather than ASCII.
        boolean ascii = text.chars().allMatch(c -> c < 128);
        int single = ascii ? 160 : 70;
        int part = ascii ? 153 : 67;
        ArrayList<String> parts = new ArrayList<>();
        if (text.length() <= single) {
            parts.add(text);
            return parts;
        }
        for (int start = 0; start < text.length(); start += part) {
            parts.add(text.substring(start, Math.min(text.length(), start + part)));
        }
        return parts;
    }
}
