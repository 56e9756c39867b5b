/*
 * Turns a JSON ad response into an Ad. It reads the top-level code and msg, then the required ad
 * and adext objects, then the optional video object, and copies each tracking-URL array it finds
 * into the matching list on the Ad. Reads happen in a fixed order: top level, ad, video, then
 * adext fields. The first failure is printed and swallowed, so the caller always gets an Ad back,
 * holding only the fields read before the error.
 */
package com.tormevex.video;

import com.tormevex.video.utils.SDKLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdParser extends JsonParser<Ad> {

	@Override
	public Object parseInBackgroud(Object response) {
		SDKLog.e("AdParser", response.toString());
		Ad ad = new Ad();
		try {
			JSONObject json = new JSONObject(String.valueOf(response));

			ad.code = getIntegerValue(json, ParserTags.code);
			ad.msg = getStringValue(json, ParserTags.msg);

			// Both ad and adext are fetched up front with getJSONObject, which throws when a key
			// is absent, so if either is missing nothing past code and msg is filled.
			JSONObject json_ad = json.getJSONObject(ParserTags.ad);
			JSONObject json_ext = json.getJSONObject(ParserTags.adext);

			ad.lpg = getStringValue(json_ad, ParserTags.lpg);
			ad.deep_link = getStringValue(json_ad, ParserTags.deep_link);

			// Each tracking array is optional: when its key is absent the matching list is not
			// touched, and elements are read one by one in array order.
			if (json_ad.has(ParserTags.imp)) {
				JSONArray jsonArray_imp = json_ad.getJSONArray(ParserTags.imp);
				for (int i = 0; i < jsonArray_imp.length(); i++) {
					ad.imp.add(jsonArray_imp.getString(i));
				}
			}

			if (json_ad.has(ParserTags.click)) {
				JSONArray jsonArray_click = json_ad.getJSONArray(ParserTags.click);
				for (int i = 0; i < jsonArray_click.length(); i++) {
					ad.click.add(jsonArray_click.getString(i));
				}
			}

			if (json_ad.has(ParserTags.html)) {
				ad.html = getStringValue(json_ad, ParserTags.html);
			}

			if (json_ad.has(ParserTags.adtype)) {
				ad.adtype = getIntegerValue(json_ad, ParserTags.adtype);
			}

			// The video object is optional; an error inside it also skips every adext field that
			// follows.
			if (json.has(ParserTags.video)) {
				JSONObject json_video = json.getJSONObject(ParserTags.video);
				ad.video_url = getStringValue(json_video, ParserTags.video_url);
				ad.duration = getIntegerValue(json_video, ParserTags.duration);
				// The video's html goes to video_html, kept apart from the ad's own html read
				// above.
				ad.video_html = getStringValue(json_video, ParserTags.html);

				ad.video_hurl = getStringValue(json_video, ParserTags.video_hurl);
				if (json_video.has(ParserTags.video_start)) {
					JSONArray jsonArray_start = json_video.getJSONArray(ParserTags.video_start);
					for (int i = 0; i < jsonArray_start.length(); i++) {
						ad.video_start.add(jsonArray_start.getString(i));
					}
				}

				if (json_video.has(ParserTags.video_imp)) {
					JSONArray jsonArray_imp = json_video.getJSONArray(ParserTags.video_imp);
					for (int i = 0; i < jsonArray_imp.length(); i++) {
						ad.video_imp.add(jsonArray_imp.getString(i));
					}
				}

				if (json_video.has(ParserTags.video_click)) {
					JSONArray jsonArray_click = json_video.getJSONArray(ParserTags.video_click);
					for (int i = 0; i < jsonArray_click.length(); i++) {
						ad.video_click.add(jsonArray_click.getString(i));
					}
				}

				ad.hide_logo = getIntegerValue(json_video, ParserTags.hide_logo);
				ad.is_touch = getIntegerValue(json_video, ParserTags.is_touch);
				ad.notify = getIntegerValue(json_video, ParserTags.notify);
			}

			// These adext reads run only when every earlier section parsed without an exception.
			ad.pkg = getStringValue(json_ext, ParserTags.pkg);
			ad.app_name = getStringValue(json_ext, ParserTags.app_name);

			if (json_ext.has(ParserTags.down_succ)) {
				JSONArray jsonArray_downSucc = json_ext.getJSONArray(ParserTags.down_succ);
				for (int i = 0; i < jsonArray_downSucc.length(); i++) {
					ad.down_succ.add(jsonArray_downSucc.getString(i));
				}
			}

			if (json_ext.has(ParserTags.down_start)) {
				JSONArray jsonArray_downStart = json_ext.getJSONArray(ParserTags.down_start);
				for (int i = 0; i < jsonArray_downStart.length(); i++) {
					ad.down_start.add(jsonArray_downStart.getString(i));
				}
			}

			if (json_ext.has(ParserTags.install_start)) {
				JSONArray jsonArray_installStart = json_ext.getJSONArray(ParserTags.install_start);
				for (int i = 0; i < jsonArray_installStart.length(); i++) {
					ad.install_start.add(jsonArray_installStart.getString(i));
				}
			}

			if (json_ext.has(ParserTags.install_succ)) {
				JSONArray jsonArray_installSucc = json_ext
						.getJSONArray(ParserTags.install_succ);
				for (int i = 0; i < jsonArray_installSucc.length(); i++) {
					ad.install_succ.add(jsonArray_installSucc.getString(i));
				}
			}

			if (json_ext.has(ParserTags.active)) {
				JSONArray jsonArray_active = json_ext.getJSONArray(ParserTags.active);
				for (int i = 0; i < jsonArray_active.length(); i++) {
					ad.active.add(jsonArray_active.getString(i));
				}
			}

		} catch (Throwable e) {
			// Catching Throwable means errors of any kind, not just JSONException, end parsing
			// here and fall through to return the partial Ad.
			e.printStackTrace();
		}
		SDKLog.e("AdParser", " ad "+ad.toString());
		// The result is never null, so a failed parse shows only as unset fields.
		return ad;
	}

}
