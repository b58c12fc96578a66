/*
 * Static helpers that act on the phone: sending SMS either silently through SmsManager or by
 * opening a composer, placing calls, and answering, ending or querying the current call. The four
 * call-control methods reach the telephony service through reflection on ServiceManager and the
 * ITelephony Stub, then invoke one method by name; most methods log and swallow failures rather
 * than throw. invokeAnswerCall falls back to answerPhoneHeadsethook, whose fake headset plug is
 * governed by the shared static flag bHTCAnswerWorkaround. initApplicationLocale maps a stored
 * language key to a Locale and points RD_Lan_Resource at a matching language-pack package's
 * resources.
 */
package com.selvobex.callerid.theme15;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.KeyEvent;

import com.selvobex.callerid.utils.RD_Lan_Resource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Common utility
 * 
 */
public class Common {
	private final static String TAG = "CallerID.ICS.Common";
	public final static String STORAGE_LAST_CALLED_NUMBER = "STORAGE_LAST_CALLED_NUMBER";

	/**
	 * Broadcast actions carried by the send and delivery PendingIntents in
	 * OP_sendQuickSMSdirectly; the fields are not final, so whatever values they hold at send time
	 * are used.
	 */
	public static String SMS_SEND_ACTIOIN = "SMS_SEND_ACTIOIN";
	public static String SMS_DELIVERED_ACTION = "SMS_DELIVERED_ACTION";
	
	/**
	 * Read by answerPhoneHeadsethook: when true and no wired headset is on, the headset-hook press
	 * is wrapped in a fake plug and unplug broadcast.
	 */
	public static boolean bHTCAnswerWorkaround = true;

	/**
	 * Sends extradata to phonenumber without any UI, splitting it with divideMessage into parts
	 * that each fit one SMS and sending every part with the same send and delivery PendingIntents.
	 * Each part is also written to the SMS content provider, so a text split into two parts yields
	 * two sent rows. Any exception stops the loop and is logged, so parts already sent stay sent
	 * and stored.
	 */
	public static void OP_sendQuickSMSdirectly(Context context, String phonenumber, String extradata) {
		SmsManager sms = SmsManager.getDefault();
		try {
			Intent itSend = new Intent(SMS_SEND_ACTIOIN);
			Intent itDeliver = new Intent(SMS_DELIVERED_ACTION);
			// Both use request code 0 but different actions, so they are distinct PendingIntents;
			// receivers registered for these actions hear the outcome of every part.
			PendingIntent mSendPI = PendingIntent.getBroadcast(context, 0, itSend, 0);
			PendingIntent mDeliverPI = PendingIntent.getBroadcast(context, 0, itDeliver, 0);
			List<String> texts = sms.divideMessage(extradata);
			for(String text : texts) {
				sms.sendTextMessage(phonenumber, null, text, mSendPI, mDeliverPI);
				
				// store each sent part in the sent box
				ContentValues values = new ContentValues();
				values.put("address", phonenumber);
				values.put("body", text);
				// Timestamp is taken per part, in milliseconds since the epoch.
				values.put("date", new Date().getTime());
				values.put("read", 1);
				values.put("status", Telephony.Sms.STATUS_NONE);
				// A sent type with read = 1 stores the row as an already-read outgoing message.
				values.put("type", Telephony.Sms.MESSAGE_TYPE_SENT);
				// The insert runs right after each sendTextMessage call, so a part is recorded
				// before its send result arrives.
				context.getContentResolver().insert(Uri.parse("content://sms"), values);
			}
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
	}

	/**
	 * Opens a messaging app's composer addressed to phonenumber instead of sending anything
	 * itself; the user writes and sends the text.
	 */
	static public void OP_sendSMSdirectly(Context context, String phonenumber) {
		try {
			Uri uri = Uri.parse("smsto:" + phonenumber);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			// Needed because context may not be an Activity; starting an activity from a
			// non-Activity context without this flag throws, which would only be logged here.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
	}	
	/**
	 * Returns the telephony service's isOffhook result, true while a call is dialling, active or
	 * on hold, through the same reflection path as invokeEndCall. Any failure, a missing Stub
	 * class or a null interface yields false, so false means either no call in progress or an
	 * unknown state.
	 */
	static public boolean CheckIsInCall(Context context) {
		try {
			// ServiceManager is hidden from the public SDK, so it is looked up by name and
			// getService is called statically with the telephony service name to get the raw
			// IBinder.
			Class<?> telephonyClass = Class.forName("android.os.ServiceManager");
			Method getServiceMethod = telephonyClass.getMethod("getService", String.class);
			Object phoneService = getServiceMethod.invoke(null, Context.TELEPHONY_SERVICE);
			Class<?> telephonyInterface = Class.forName("com.android.internal.telephony.ITelephony");
			Class stub = null;
			// The Stub is a nested class of ITelephony; it is found by simple name among the
			// declared classes because it cannot be referenced directly.
			for (Class clazz : telephonyInterface.getDeclaredClasses()) {
				if (clazz.getSimpleName().equals("Stub")) {
					stub = clazz;
					break;
				}
			}
			if (stub != null) {
				Class telClass = Class.forName("android.os.IBinder");
				Method asInterfaceMethod = stub.getDeclaredMethod("asInterface", telClass);
				// asInterface wraps the IBinder in a proxy implementing ITelephony, whose methods
				// are then looked up on the proxy's runtime class.
				Object telInterface = asInterfaceMethod.invoke(null, phoneService);
				if (telInterface != null) {
					Method isInCall = telInterface.getClass().getMethod("isOffhook");
					return (Boolean) isInCall.invoke(telInterface);
				} else {
					LogPrint.LogOut(TAG, "Telephony service is null, can't call cancelMissedCallsNotification");
				}
			} else {
				LogPrint.LogOut(TAG, "Unable to locate ITelephony.Stub class!");
			}
		} catch (ClassNotFoundException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to ClassNotFoundException!" + ex);
		} catch (InvocationTargetException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to InvocationTargetException!" + ex);
		} catch (NoSuchMethodException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to NoSuchMethodException!" + ex);
		} catch (Throwable ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to Throwable!" + ex);
		}

		// Reached after any caught failure or when the Stub or interface is missing.
		return false;
	}	
	/**
	 * Ends the current call by invoking endCall on the reflected telephony interface; its return
	 * value is ignored and every failure is only logged.
	 */
	static public void invokeEndCall(Context context) {
		try {
			Class<?> telephonyClass = Class.forName("android.os.ServiceManager");
			Method getServiceMethod = telephonyClass.getMethod("getService", String.class);
			Object phoneService = getServiceMethod.invoke(null, Context.TELEPHONY_SERVICE);
			Class<?> telephonyInterface = Class.forName("com.android.internal.telephony.ITelephony");
			Class stub = null;
			for (Class clazz : telephonyInterface.getDeclaredClasses()) {
				if (clazz.getSimpleName().equals("Stub")) {
					stub = clazz;
					break;
				}
			}
			if (stub != null) {
				Class telClass = Class.forName("android.os.IBinder");
				Method asInterfaceMethod = stub.getDeclaredMethod("asInterface", telClass);
				Object telInterface = asInterfaceMethod.invoke(null, phoneService);
				if (telInterface != null) {
					Method endCall = telInterface.getClass().getMethod("endCall");
					endCall.invoke(telInterface);
				} else {
					LogPrint.LogOut(TAG, "Telephony service is null, can't call cancelMissedCallsNotification");
				}
			} else {
				LogPrint.LogOut(TAG, "Unable to locate ITelephony.Stub class!");
			}
		} catch (ClassNotFoundException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to ClassNotFoundException!" + ex);
		} catch (InvocationTargetException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to InvocationTargetException!" + ex);
		} catch (NoSuchMethodException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to NoSuchMethodException!" + ex);
		} catch (Throwable ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to Throwable!" + ex);
		}
	}	
	/**
	 * Answers a ringing call by invoking answerRingingCall through reflection, and falls back to
	 * the simulated headset press when that attempt throws.
	 */
	static public void invokeAnswerCall(Context context) {
		boolean bExceptionHappen = true;
		
		
		try {
			Class<?> telephonyClass = Class.forName("android.os.ServiceManager");
			Method getServiceMethod = telephonyClass.getMethod("getService", String.class);
			Object phoneService = getServiceMethod.invoke(null, Context.TELEPHONY_SERVICE);
			Class<?> telephonyInterface = Class.forName("com.android.internal.telephony.ITelephony");
			Class stub = null;
			for (Class clazz : telephonyInterface.getDeclaredClasses()) {
				if (clazz.getSimpleName().equals("Stub")) {
					stub = clazz;
					break;
				}
			}
			if (stub != null) {
				Class telClass = Class.forName("android.os.IBinder");
				Method asInterfaceMethod = stub.getDeclaredMethod("asInterface", telClass);
				Object telInterface = asInterfaceMethod.invoke(null, phoneService);
				if (telInterface != null) {
					Method answerRingingCall = telInterface.getClass().getMethod("answerRingingCall");
					answerRingingCall.invoke(telInterface);
				} else {
					LogPrint.LogOut(TAG, "Telephony service is null, can't call cancelMissedCallsNotification");
				}
			} else {
				LogPrint.LogOut(TAG, "Unable to locate ITelephony.Stub class!");
			}
			// The flag starts true and is cleared only once the try body finishes, so the fallback
			// runs only after a caught exception; a missing Stub or null interface reaches this
			// line too and does not trigger it.
			bExceptionHappen = false;
		} catch (ClassNotFoundException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to ClassNotFoundException!" + ex);
		} catch (InvocationTargetException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to InvocationTargetException!" + ex);
		} catch (NoSuchMethodException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to NoSuchMethodException!" + ex);
		} catch (Throwable ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to Throwable!" + ex);
		}finally{
			// Example: if the invoke throws InvocationTargetException, the catch logs it, the flag
			// is still true and the headset-hook path is tried.
			if (bExceptionHappen) answerPhoneHeadsethook(context);
		}
	}
	
	/**
	 * Answers by broadcasting a press and release of the headset hook key, as a wired headset's
	 * button would. Each of the three stages sits in its own try block, so a failure in one stage
	 * does not skip the next; in particular the fake unplug still goes out after a failed button
	 * broadcast.
	 */
	public static void answerPhoneHeadsethook(Context context) {
		// Simulate a press of the headset button to pick up the call
		
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Read once up front so the plug and unplug stages agree: a real headset is never followed
		// by a fake unplug.
		boolean headseton = audioManager.isWiredHeadsetOn();
		Log.v(TAG, "headseton = " + headseton);
		
		try {
			if (bHTCAnswerWorkaround) {
				if (!headseton) {
					Intent headSetPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);
					// Only receivers registered at runtime get this broadcast; manifest-declared
					// receivers are not started by it.
					headSetPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
					// State 1 reports a headset as connected; the matching state 0 broadcast below
					// reverses it.
					headSetPluggedintent.putExtra("state", 1);
					headSetPluggedintent.putExtra("name", "Headset");
					context.sendOrderedBroadcast(headSetPluggedintent, null);
				}
			}
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
		
		try {
			// Simulate a press and release of the headset hook button
			Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
			buttonDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
			// Ordered broadcast restricted to receivers holding CALL_PRIVILEGED; the down event
			// goes out before the up event so receivers see a complete press.
			context.sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED");
			Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
			buttonUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
			context.sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
		
		try {

			// Same condition as the plug stage, so the unplug is sent only if the fake plug was
			// sent.
			if (bHTCAnswerWorkaround) {
				if (!headseton) {
					Intent headSetUnPluggedintent = new Intent(Intent.ACTION_HEADSET_PLUG);
					headSetUnPluggedintent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
					headSetUnPluggedintent.putExtra("state", 0);
					headSetUnPluggedintent.putExtra("name", "Headset");
					context.sendOrderedBroadcast(headSetUnPluggedintent, null);
				}
			}
		}catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
		
	}

	/**
	 * Chooses the app's display locale from the key mLocale and sets which resources
	 * RD_Lan_Resource serves. Keys other than SYSTEM and ENGLISH, and SYSTEM with a listed device
	 * language, need a language-pack package whose resources are loaded through
	 * createPackageContext. Unknown keys use the device locale without a pack. Any exception,
	 * including a null mLocale, is logged and leaves the resources as reset at the first step.
	 */
	static public void initApplicationLocale(Context context, String mLocale, Context mLanguageContext, Boolean bShowAlertDialg) {
		try {
			// Resets to the app's own resources first, so a failed pack lookup below leaves these
			// in place rather than a previous pack's.
			RD_Lan_Resource.setCurrentResource(context.getResources(), null);
			String strPackagename = null;
			Locale newlocale;
			boolean bNeedExtraLanguagepak;
			// SYSTEM follows the device language: for a language with a pack the device locale is
			// kept as is, country included, while English and any unlisted language fall back to
			// Locale.US. Example: a device set to de_DE keeps newlocale as de_DE and loads the
			// pack package.
			if (mLocale.equals("SYSTEM")) {
				newlocale = Locale.getDefault();
				Locale cur = newlocale;
				if (cur.getLanguage().equals("en")) {
					newlocale = Locale.US;
					bNeedExtraLanguagepak = false;
				} else if (cur.getLanguage().equals("zh")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("ru")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("uk")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("tw")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("fr")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("pt")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("pl")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("nl")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("de")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("hu")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("sv")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("bg")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("it")) {
					bNeedExtraLanguagepak = true;
					strPackagename = "selvobex.rocketdial.language";
				} else if (cur.getLanguage().equals("el")) {
					bNeedExtraLanguagepak = true;
					// Greek is the only language mapped to the second pack package, both here and
					// for the GREEK key.
					strPackagename = "selvobex.rocketdial.language2";
				} else {
					newlocale = Locale.US;
					bNeedExtraLanguagepak = false;
				}
				LogPrint.LogOut(TAG, "SET TO SYSTEM LOCALE");
			} else if (mLocale.equals("ENGLISH")) {
				newlocale = Locale.US;
				bNeedExtraLanguagepak = false;
				LogPrint.LogOut(TAG, "SET TO ENGLISH LOCALE");
			} else if (mLocale.equals("SIMPLIFIEDCHINESE")) {
				newlocale = Locale.SIMPLIFIED_CHINESE;
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
				LogPrint.LogOut(TAG, "SET TO SIMPLIFIEDCHINESE LOCALE");
			} else if (mLocale.equals("TRADITIONALCHINESE")) {
				LogPrint.LogOut(TAG, "SET TO TRADITIONALCHINESE LOCALE");
				newlocale = Locale.TRADITIONAL_CHINESE;
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("RUSSIAN")) {
				LogPrint.LogOut(TAG, "SET TO RUSSIAN LOCALE");
				newlocale = new Locale("ru");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("FRENCH")) {
				LogPrint.LogOut(TAG, "SET TO FRENCH LOCALE");
				newlocale = new Locale("fr");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("UKRAINE")) {
				newlocale = new Locale("uk");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("PORTUGUESE")) {
				newlocale = new Locale("pt");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("POLISH")) {
				newlocale = new Locale("pl");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("DUTCH")) {
				newlocale = new Locale("nl");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("GERMAN")) {
				newlocale = new Locale("de");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("HUNGARIAN")) {
				newlocale = new Locale("hu");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("SWEDISH")) {
				newlocale = new Locale("sv");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("BULGARIAN")) {
				newlocale = new Locale("bg");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("ITALIAN")) {
				newlocale = new Locale("it");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language";
			} else if (mLocale.equals("GREEK")) {
				newlocale = new Locale("el");
				bNeedExtraLanguagepak = true;
				strPackagename = "selvobex.rocketdial.language2";
			} else {
				LogPrint.LogOut(TAG, "DEFAULT SET TO SYSTEM LOCALE");
				bNeedExtraLanguagepak = false;
				newlocale = Locale.getDefault();
			}

			// createPackageContext throws NameNotFoundException when the pack is not installed,
			// the usual path into the catch; CONTEXT_IGNORE_SECURITY lets another package's
			// resources load regardless of security restrictions.
			if (bNeedExtraLanguagepak) {
				try {
					Context context1 = context.createPackageContext(strPackagename, Context.CONTEXT_IGNORE_SECURITY);
					if (context1 != null) {
						// The pack's resources and package name are handed over so later lookups
						// read strings from the pack.
						RD_Lan_Resource.setCurrentResource(context1.getResources(), strPackagename);
					} else {
						if (bShowAlertDialg) {
							showAskForLanguagePackDialog(context, strPackagename);
						}
					}
				} catch (Exception e) {
					if (bShowAlertDialg) {
						showAskForLanguagePackDialog(context, strPackagename);
					}
				}

			} else {
				// Null resources here, unlike the reset at the start, which passes the app's own
				// resources.
				RD_Lan_Resource.setCurrentResource(null, null);
			}
			// Applied whether or not the pack was found, so a missing pack still switches the
			// locale while resources stay as set above.
			RD_Lan_Resource.updateLocale(newlocale);
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
			LogPrint.LogOut(TAG, e.getMessage());
		}
	}
	private static void showAskForLanguagePackDialog(Context context, String strPackagename) {
	}	
	/**
	 * Percent-encodes every '#' so it survives inside a tel: URI, where a raw '#' would start a
	 * fragment; example: "*100#" becomes "*100%23". All other characters are copied unchanged, an
	 * empty string returns an empty string and null returns null.
	 */
	public static String formatphonenumber(String number) {
		StringBuffer temp = new StringBuffer();
		if (null != number) {
			int len = number.length();
			for (int i = 0; i < len; i++) {
				if (number.charAt(i) == '#') {
					temp.append(Uri.encode("#"));
				} else {
					temp.append(number.charAt(i));
				}
			}

			return temp.toString();
		} else {
			return null;
		}
	}	
	
	/**
	 * Integer action codes 1 to 38, each distinct; the private ones are visible only in this
	 * class, the protected ones also in its package and subclasses.
	 */
	public final static int ACTION_PHONE_DIAL = 1;
	public final static int ACTION_PHONE_IP_DIAL = 2;
	public final static int ACTION_PHONE_DIAL_WITH_SKYPE = 3;
	public final static int ACTION_PHONE_DIAL_WITH_GV = 4;
	public final static int ACTION_PHONE_SMS = 5;
	public final static int ACTION_CONTACT_VIEWCONTACT = 6;
	public final static int ACTION_PHONE_ADDPREFIX = 7;
	public final static int ACTION_CONTACT_EDIT_CONTACT = 8;
	public final static int ACTION_CONTACT_VIEW_CONTACT = 9;
	public final static int ACTION_CONTACT_ADD_CONTACT = 10;
	public final static int ACTION_CONTACT_PICK_CONTACT = 11;
	public final static int ACTION_CONTACT_DELETE_CONTACT = 12;
	final static private int ACTION_PHONE_DELETE_PHONE_RECORD_IN_CONTACT = 13;
	public final static int ACTION_GROUP_SMS_GROUP = 14;
	public final static int ACTION_GROUP_EMAIL_GROUP = 15;
	public final static int ACTION_GROUP_SHARE_GROUP_INFO = 16;
	public final static int ACTION_GROUP_DISMISS_GROUP = 17;
	public final static int ACTION_GROUP_ADD_NEW_GROUP = 18;
	public final static int ACTION_GROUP_CHANGE_GROUP_NAME = 19;
	public final static int ACTION_CONTACT_REMOVE_CONTACT_FROM_GROUP = 20;
	public final static int ACTION_GROUP_ADD_NEW_GROUP_PUT_CONTACTS = 21;
	final static protected int ACTION_PHONE_EDIT_THEN_CALL = 22;
	public final static int ACTION_PHONE_FAVORITES_CHANGE = 23;
	public final static int ACTION_PHONE_FAVORITES_ADD = 24;
	final static protected int ACTION_PHONE_ADD_EVENT = 25;
	final static protected int ACTION_PHONE_DIAL_17951 = 26;
	final static protected int ACTION_PHONE_DIAL_12593 = 27;
	public final static int ACTION_PHONE_SPEEDDIAL_CHANGE = 28;
	public final static int ACTION_PHONE_ADDPREFIX_IP1 = 29;
	public final static int ACTION_PHONE_ADDPREFIX_IP2 = 30;
	public final static int ACTION_PHONE_BLACKLIST_CHANGE = 31;
	public final static int ACTION_GROUP_BLACKLIST_GROUP = 32;

	public final static int ACTION_PHONE_QUICK_SMS = 33;
	public final static int ACTION_PHONE_QUICK_SMS_DIALOG = 34;
	public final static int ACTION_PHONE_ADD_SUFFIX = 35;

	public final static int ACTION_VIEW_ADDRESS_IN_MAP = 36;
	public final static int ACTION_VIEW_WEBSITE_IN_BROWSER = 37;
	public final static int ACTION_EMAIL_CONTACT = 38;

	
	/**
	 * Places a call to phonenumber at once with ACTION_CALL, except for emergency numbers, which
	 * are only handed to a stock dialer. The number is formatted first, so the emergency check and
	 * the value passed to ContactData.FLASH_StoreLastPhoneNumber both use the encoded form.
	 */
	public static void OP_dialnumberdirectly(Context context, String phonenumber) {
		LogPrint.LogOut(TAG, "Phonenumber to operate is " + phonenumber);
		try {
			String phonetodial = formatphonenumber(phonenumber);

			if (PhoneNumberUtils.isEmergencyNumber(phonetodial)) {
				LogPrint.LogOut(TAG, "EmergencyNumber detected, use stock dialer to dial ");
				DialEmergencyNumber(context, phonetodial);
			} else {
				try {
					// context must be an Activity for the cast below; otherwise the
					// ClassCastException is caught and logged and no call is placed.
					Intent indial = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonetodial));
					((Activity)context).startActivity(indial);
				} catch (Exception e) {
					LogPrint.LogException(TAG, e);
				}
			}
			// Runs after either path and even when starting the call failed, since the inner catch
			// does not rethrow.
			ContactData.FLASH_StoreLastPhoneNumber(context, phonetodial);

		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
	}
	
	
	/**
	 * Opens a dialer with the number filled in rather than calling it; ACTION_DIAL leaves the
	 * final tap to the user.
	 */
	private static void DialEmergencyNumber(Context context, String phonetodial) {
		try {
			Intent indial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonetodial));
			List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(indial, 0);
			// Added because context is not required to be an Activity here.
			indial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// dial through the first stock dialer found
			for (int i = 0, len = resolveInfos.size(); i < len; i++) {
				ResolveInfo resolveInfo = resolveInfos.get(i);
				String packageName = resolveInfo.activityInfo.packageName;
				String activityName = resolveInfo.activityInfo.name;
				// Only activities from these package prefixes qualify; if none match, the loop
				// ends and nothing is started, with no log.
				if (packageName.startsWith("com.android") || packageName.startsWith("com.sec.android")) {
					indial.setComponent(new ComponentName(packageName, activityName));
					context.startActivity(indial);
					LogPrint.LogOut(TAG, "Found component package name" + packageName + " Name= " + activityName);
					break;
				}
			}
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
	}	
	
	/**
	 * Starts an explicit activity in the given package under a custom action and a fixed class
	 * name, passing the number and a flag asking that activity to dial without its confirmation
	 * step. If the package or class is absent, startActivity throws ActivityNotFoundException,
	 * which is logged.
	 */
	static public void OP_dialnumberdirectly_without_callconfirm(Context context, String packagename, String mphonenumber) {
		try {
			Intent mintent = new Intent("com.selvobex.call_rockerdial");
			mintent.addCategory(Intent.CATEGORY_DEFAULT);

			String className = "intelgeen.rocketdial.pro.RocketDial";

			ComponentName componentName = new ComponentName(packagename, className);
			mintent.setComponent(componentName);
			Bundle b = new Bundle();
			b.putBoolean("COMMAND_DIAL_NUMBER_NO_CALL_CONFIRM", true);
			b.putString("CONTACT_PHONENUMBER", mphonenumber);
			mintent.putExtras(b);
			context.startActivity(mintent);
		} catch (Exception e) {
			LogPrint.LogException(TAG, e);
		}
	}
	
	/**
	 * Asks the telephony service, through the same reflection path, to bring up the in-call screen
	 * by invoking showCallScreen; any failure is only logged.
	 */
	static public void invokeshowCallScreen(Context context){
		try {
			Class<?> telephonyClass = Class.forName( "android.os.ServiceManager");
			Method getServiceMethod = telephonyClass.getMethod("getService", String.class);
			Object phoneService = getServiceMethod.invoke(null, Context.TELEPHONY_SERVICE);
			Class<?> telephonyInterface = Class.forName("com.android.internal.telephony.ITelephony");
			Class stub = null;
			for (Class clazz : telephonyInterface.getDeclaredClasses()) {
				if (clazz.getSimpleName().equals("Stub")) {
					stub = clazz;
					break;
				}
			}
			if (stub != null) {
				Class telClass = Class.forName("android.os.IBinder");
				Method asInterfaceMethod = stub.getDeclaredMethod("asInterface", telClass);
				Object telInterface = asInterfaceMethod.invoke(null, phoneService);
				if (telInterface != null) {
					Method showCallScreen = telInterface.getClass().getMethod("showCallScreen");
					showCallScreen.invoke(telInterface);
				} else {
					LogPrint.LogOut(TAG, "Telephony service is null, can't call cancelMissedCallsNotification");
				}
			} else {
				LogPrint.LogOut(TAG, "Unable to locate ITelephony.Stub class!");
			}
		} catch (ClassNotFoundException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to ClassNotFoundException!" + ex);
		} catch (InvocationTargetException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to InvocationTargetException!" + ex);
		} catch (NoSuchMethodException ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to NoSuchMethodException!" + ex);
		} catch (Throwable ex) {
			LogPrint.LogOut(TAG, "Failed to clear missed calls notification due to Throwable!" + ex);
		}
	}	
}
