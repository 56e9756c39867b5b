/*
 * Reads and writes the app's persistent state in Android SharedPreferences through static methods,
 * each opening a named private file and committing synchronously. Most settings share the
 * "login_state" file: the session token and user id, guide, reminder and rating flags, filter
 * choices, the push token with its upload flag, and a generated device id. Palette slot values go
 * into one file per pixelId/workType pair. The "new_status" file holds per-item first-seen times
 * and the first-launch flag, "pic_status" holds one update flag, and "palette_state" holds start
 * and daily-open times. Some answers are derived rather than stored: isLoggedIn,
 * needsFcmTokenUpload, isNewToday and isFirstOpenToday.
 */
package com.bralatia.game.pixel.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class AppPreferences {

	/**
	 * Name of the file that most methods open, so keys of unrelated kinds live side by side and
	 * must stay distinct.
	 */
	private static String loginState = "login_state";
	/**
	 * Same string as paletteStateKey, so the keys read by isPaletteEnabled, such as "2-5", share a
	 * file with "start_time" and "open_time".
	 */
	private static String paletteFileName = "palette_state";
	private static String userId = "uid";
	private static String userName = "userName";
	private static String gcmKey = "gcmKey";
	/**
	 * Works together with gcmKey in needsFcmTokenUpload.
	 */
	private static String fcmTokenUploaded = "fcm_token_is_uploaded";
	private static String authToken = "token";
	private static String serverUrl = "url";
	private static String privacyAgreed = "is_upload_privacy_agreed";
	private static String guideHome = "guide_home";
	private static String guideEdit = "guide_edit";
	private static String ncpiAd = "ncpi_ad";
	private static String filterTag = "filter_tag";
	private static String filterGrade = "filter_grade";
	private static String closeLongVibrate = "close_longvibrate";
	private static String versionDate = "version_date";
	private static String nameAd = "name_ad";
	private static String startCount = "start_count";
	private static String newStatus = "new_status";
	private static String isFirstOpen = "is_first_open";
	private static String picStatus = "pic_status";
	private static String isUpdated ="is_updated";
	
	private static String paletteStateKey = "palette_state";
	private static String startTime = "start_time";
	
	private static String openTime = "open_time";
	
	private static String limitRemind = "limit_remind";
	
	private static String pushDisabled = "push_disabled";
	private static String online = "online";
	private static String deviceId = "device_id";
	
	/**
	 * A null context returns false instead of throwing. Logged in means only that a non-empty
	 * token is stored, so the empty string written by clearUserSession reads as logged out.
	 */
	public static boolean isLoggedIn(Context con) {
		if (con == null)
			return false;

		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		String token = loginSp.getString(authToken, "");
		return !TextUtils.isEmpty(token);
	}

	/**
	 * All four values go into one editor and one commit, so they are applied together; commit
	 * blocks the calling thread until the write finishes.
	 */
	public static void saveUserInfo(Context con, int uid, String token,
			String username, String url) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor loginEdit = loginSp.edit();
		loginEdit.putInt(userId, uid);
		loginEdit.putString(authToken, token);
		loginEdit.putString(userName, username);
		loginEdit.putString(serverUrl, url);
		loginEdit.commit();
	}

	public static void savePaletteValue(Context con, int pixelId, int workType,
			int slot, int value) {
		// Each pixelId/workType pair gets its own preferences file, for example "3-7", with keys
		// such as "3-7-12". clearPaletteFile wipes every slot of that pair at once.
		SharedPreferences paletteSp = con.getSharedPreferences(pixelId + "-"
				+ workType, Context.MODE_PRIVATE);
		Editor paletteEd = paletteSp.edit();
		paletteEd.putInt(pixelId + "-" + workType + "-" + slot, value);
		paletteEd.commit();
	}

	/**
	 * Returns -1 both for a slot never saved and for one cleared by resetPaletteSlot, so a stored
	 * value of -1 cannot be told apart from an empty slot.
	 */
	public static int getPaletteValue(Context con, int pixelId, int workType,
			int slot) {
		SharedPreferences paletteSp = con.getSharedPreferences(pixelId + "-"
				+ workType, Context.MODE_PRIVATE);
		return paletteSp.getInt(pixelId + "-" + workType + "-" + slot, -1);
	}

	/**
	 * Writes -1 instead of removing the key, which gives getPaletteValue the same result as for a
	 * slot that was never set.
	 */
	public static void resetPaletteSlot(Context con, int pixelId, int workType,
			int slot) {
		SharedPreferences paletteSp = con.getSharedPreferences(pixelId + "-"
				+ workType, Context.MODE_PRIVATE);
		Editor paletteEd = paletteSp.edit();
		paletteEd.putInt(pixelId + "-" + workType + "-" + slot, -1);
		paletteEd.commit();
	}

	/**
	 * For pixelId 3 and workType 7 this removes "3-7-0", "3-7-1" and every other slot key in the
	 * "3-7" file in one commit.
	 */
	public static void clearPaletteFile(Context con, int pixelId, int workType) {
		SharedPreferences paletteSp = con.getSharedPreferences(pixelId + "-"
				+ workType, Context.MODE_PRIVATE);
		Editor paletteEd = paletteSp.edit();
		paletteEd.clear();
		paletteEd.commit();
	}

	/**
	 * Both guide flags read false until their setter runs, and no method here sets them back to
	 * false.
	 */
	public static boolean isGuideHomeShown(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getBoolean(guideHome, false);
	}

	public static boolean isGuideEditShown(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getBoolean(guideEdit, false);
	}

	public static void setGuideHomeShown(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(guideHome, true);
		recordEd.commit();
	}

	public static void setGuideEditShown(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(guideEdit, true);
		recordEd.commit();
	}

	/**
	 * Stored as an int: an absent key reads as 0, which means the reminder is still enabled. After
	 * this stores 1, isLimitRemindEnabled returns false, and nothing here resets it.
	 */
	public static void setLimitRemindDone(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putInt(limitRemind, 1);
		recordEd.commit();
	}

	public static boolean isLimitRemindEnabled(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getInt(limitRemind, 0) == 0;
	}

	public static String getGcmKey(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getString(gcmKey, "");
	}

	public static void setGcmKey(Context con, String key) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putString(gcmKey, key);
		recordEd.commit();
	}

	/**
	 * True only when a token is stored and the uploaded flag is false. For example, after
	 * setGcmKey("abc") with no flag saved it returns true, and after setFcmTokenUploaded(true) it
	 * returns false. setGcmKey leaves the flag as it is, so a newly stored token counts as pending
	 * only while the flag is false.
	 */
	public static boolean needsFcmTokenUpload(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		String key = recordSp.getString(gcmKey, "");
		boolean uploaded = recordSp.getBoolean(fcmTokenUploaded, false);
		return !uploaded && !TextUtils.isEmpty(key);
	}

	public static void setFcmTokenUploaded(Context con, boolean uploaded) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(fcmTokenUploaded, uploaded);
		recordEd.commit();
	}

	public static boolean isPrivacyAgreed(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getBoolean(privacyAgreed, false);
	}

	public static void setPrivacyAgreed(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(privacyAgreed, true);
		recordEd.commit();
	}

	/**
	 * Tag and grade are written in one commit. The clear methods below store an empty string,
	 * which matches the default the getters return for a value that was never set.
	 */
	public static void saveFilter(Context con, String tag, String grade) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putString(filterTag, tag);
		recordEd.putString(filterGrade, grade);
		recordEd.commit();
	}

	public static String getFilterTag(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getString(filterTag, "");
	}

	public static String getFilterGrade(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getString(filterGrade, "");
	}

	public static void clearFilterTag(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putString(filterTag, "");
		recordEd.commit();
	}

	public static void clearFilterGrade(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putString(filterGrade, "");
		recordEd.commit();
	}

	public static boolean isNcpiAdShown(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getBoolean(ncpiAd, false);
	}

	public static void markNcpiAdShown(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(ncpiAd, true);
		recordEd.commit();
	}

	/**
	 * The empty token makes isLoggedIn false, and the uid of -1 matches the default used by the
	 * bundle getters. Username and server url are left stored.
	 */
	public static void clearUserSession(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putString(authToken, "");
		recordEd.putInt(userId, -1);
		recordEd.commit();
	}

	public static boolean isPushDisabled(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getBoolean(pushDisabled, false);
	}

	public static void setPushDisabled(Context con, boolean disabled) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(pushDisabled, disabled);
		recordEd.commit();
	}

	public static void setOnline(Context con, boolean isOnline) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(online, isOnline);
		recordEd.commit();
	}

	/**
	 * Returns an empty string until initDeviceId has run.
	 */
	public static String getDeviceId(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getString(deviceId, "");
	}

	public static void initDeviceId(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		// The id is made once; later calls keep the stored one.
		if (TextUtils.isEmpty(recordSp.getString(deviceId, ""))) {
			Editor recordEd = recordSp.edit();
			// A random UUID in its 36-character text form.
			recordEd.putString(deviceId, UUID.randomUUID().toString());
			recordEd.commit();
		}
	}

	public static boolean isCloseLongVibrate(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return recordSp.getBoolean(closeLongVibrate, false);
	}

	public static void setCloseLongVibrate(Context con, boolean closed) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putBoolean(closeLongVibrate, closed);
		recordEd.commit();
	}

	/**
	 * A stored value that is missing reads as 0 ms, which gives the epoch Date, so callers see a
	 * time long before any real version date.
	 */
	public static Date getVersionDate(Context con) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return new Date(recordSp.getLong(versionDate, 0));
	}

	public static void setVersionDate(Context con, long time) {
		SharedPreferences recordSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor recordEd = recordSp.edit();
		recordEd.putLong(versionDate, time);
		recordEd.commit();
	}

	/**
	 * The stored key strings "uid" and "token" are reused as the bundle keys. Missing values come
	 * out as -1 and "".
	 */
	public static Bundle getLoginBundle(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);

		Bundle bundle = new Bundle();
		bundle.putInt(userId, loginSp.getInt(userId, -1));
		bundle.putString(authToken, loginSp.getString(authToken, ""));
		return bundle;
	}

	/**
	 * Bundle keys are "url", "userName" and "uid", with "" and -1 for values that are missing.
	 */
	public static Bundle getUserInfoBundle(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);

		Bundle bundle = new Bundle();
		bundle.putString(serverUrl, loginSp.getString(serverUrl, ""));
		bundle.putString(userName, loginSp.getString(userName, ""));
		bundle.putInt(userId, loginSp.getInt(userId, -1));
		return bundle;
	}

	/**
	 * True only when the count is exactly 1. After two calls to incrementShareShowCount the count
	 * is 2 and this returns false again, until resetShareShowCount sets it to 0.
	 */
	public static boolean hasShared(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return loginSp.getInt("shareShowCount", 0) == 1;
	}

	/**
	 * Reads the current count and adds one, so the first call on an absent key stores 1.
	 */
	public static void incrementShareShowCount(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor loginEdit = loginSp.edit();
		int count = loginSp.getInt("shareShowCount", 0) + 1;
		loginEdit.putInt("shareShowCount", count);
		loginEdit.commit();
	}

	public static void resetShareShowCount(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor loginEdit = loginSp.edit();
		loginEdit.putInt("shareShowCount", 0);
		loginEdit.commit();
	}

	/**
	 * Reads a key such as "2-5" for index 2 and position 5 from the "palette_state" file,
	 * defaulting to false. None of the methods here writes these keys.
	 */
	public static boolean isPaletteEnabled(Context con, int index, int position) {
		SharedPreferences loginSp = con.getSharedPreferences(paletteFileName,
				Context.MODE_PRIVATE);
		return loginSp.getBoolean(index + "-" + position, false);
	}

	public static boolean isRated(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return loginSp.getBoolean("isRated", false);
	}

	public static void setRated(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor loginEdit = loginSp.edit();
		loginEdit.putBoolean("isRated", true);
		loginEdit.commit();
	}

	// An item stays new only on the calendar day it was first seen, unless marked otherwise.
	public static boolean isNewToday(Context con, int pixelId) {
		SharedPreferences newSp = con.getSharedPreferences(newStatus, Context.MODE_PRIVATE);
		// The first check for an item records the current time and reports it as new without
		// comparing days.
		if (!newSp.contains(pixelId + "-SaveTime")) {
			newSp.edit().putLong(pixelId + "-SaveTime", System.currentTimeMillis())
					.commit();
			return true;
		}
		// The flag defaults to true, so only markNotNew can end newness before the day changes.
		boolean isNew = newSp.getBoolean(pixelId + "-IsNew", true);
		if (isNew) {
			long current = System.currentTimeMillis();
			Calendar currentCal = Calendar.getInstance();
			currentCal.setTimeInMillis(current);
			// The fallback to current cannot apply here, because the contains check above has
			// already confirmed that the key exists.
			long save = newSp.getLong(pixelId + "-SaveTime", current);
			Calendar saveCal = Calendar.getInstance();
			saveCal.setTimeInMillis(save);

			// The year, month and day are compared in the default time zone. An item saved at
			// 23:50 and checked at 00:10 the next day returns false.
			return currentCal.get(Calendar.YEAR) == saveCal.get(Calendar.YEAR)
					&& currentCal.get(Calendar.MONTH) == saveCal
							.get(Calendar.MONTH)
					&& currentCal.get(Calendar.DAY_OF_MONTH) == saveCal
							.get(Calendar.DAY_OF_MONTH);
		} else {
			return false;
		}
	}

	// Records when a template was first listed, so isNewToday shows it as new on that day.
	public static void saveTemplateId(Context con, int pixelId) {
		SharedPreferences newSp = con.getSharedPreferences(newStatus, Context.MODE_PRIVATE);
		// An existing time is not overwritten, so the first day an item was listed stays its "new"
		// day.
		if (!newSp.contains(pixelId + "-SaveTime")) {
			newSp.edit().putLong(pixelId + "-SaveTime", System.currentTimeMillis())
					.commit();
		}
	}

	public static void markNotNew(Context con, int pixelId) {
		SharedPreferences newSp = con.getSharedPreferences(newStatus, Context.MODE_PRIVATE);
		newSp.edit().putBoolean(pixelId + "-IsNew", false).commit();
	}

	public static void setShowBoard(Context con, boolean show) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		Editor loginEdit = loginSp.edit();
		loginEdit.putBoolean("showBoard", show);
		loginEdit.commit();
	}

	public static boolean isBoardShown(Context con) {
		SharedPreferences loginSp = con.getSharedPreferences(loginState, Context.MODE_PRIVATE);
		return loginSp.getBoolean("showBoard", false);
	}

	/**
	 * Returns true once: the first call stores false, and every later call reads it back. The flag
	 * lives in the "new_status" file next to the per-item keys.
	 */
	public static boolean consumeFirstOpen(Context con) {
		SharedPreferences newSp = con.getSharedPreferences(newStatus, Context.MODE_PRIVATE);
		boolean firstOpen = newSp.getBoolean(isFirstOpen, true);
		if (firstOpen) {
			SharedPreferences.Editor editor = newSp.edit();
			editor.putBoolean(isFirstOpen, false);
			editor.commit();
		}
		return firstOpen;
	}
	
	public static boolean isPicUpdated(Context con){
		SharedPreferences newSp = con.getSharedPreferences(picStatus, Context.MODE_PRIVATE);
		return newSp.getBoolean(isUpdated, false);
	}
	
	/**
	 * Once set, isPicUpdated returns true, and no method here clears the flag.
	 */
	public static void markPicUpdated(Context con){
		SharedPreferences newSp = con.getSharedPreferences(picStatus, Context.MODE_PRIVATE);
		newSp.edit().putBoolean(isUpdated, true).commit();
	}
	
	public static void saveStartTime(Context con, long time){
		SharedPreferences newSp = con.getSharedPreferences(paletteStateKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = newSp.edit();
		editor.putLong(startTime, time);
		editor.commit();
	}
	
	/**
	 * Returns 0 until saveStartTime has been called.
	 */
	public static long getStartTime(Context con){
		SharedPreferences newSp = con.getSharedPreferences(paletteStateKey, Context.MODE_PRIVATE);
		return newSp.getLong(startTime, 0);
	}
	
	/**
	 * Returns true when no open time is stored yet or when the stored time falls on a different
	 * year or day of year. For example, day 365 of one year against day 1 of the next gives
	 * different years, so it returns true. The time is written only on a true result, so a second
	 * call on the same day returns false.
	 */
	public static boolean isFirstOpenToday(Context con){
		SharedPreferences newSp = con.getSharedPreferences(paletteStateKey, Context.MODE_PRIVATE);
		long time = newSp.getLong(openTime, 0);
		
		boolean isFirst = false;
		Calendar current = Calendar.getInstance();
		long longTime = current.getTimeInMillis();
		// 0 is the default for a missing key, so it stands for no earlier open.
		if (time == 0){
			isFirst = true;
		}else{
			int year = current.get(Calendar.YEAR);
			int day = current.get(Calendar.DAY_OF_YEAR);
			Calendar calenadar = Calendar.getInstance();
			calenadar.setTimeInMillis(time);
			int lastYear = calenadar.get(Calendar.YEAR);
			int lastDay = calenadar.get(Calendar.DAY_OF_YEAR);
			
			isFirst = (year != lastYear || day != lastDay);
		}
		if (isFirst){
			SharedPreferences.Editor editor = newSp.edit();
			editor.putLong(openTime, longTime);
			editor.commit();
		}
		return isFirst;
	}
	
	
}
