package com.vellenia.bs_lamp1.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
	/**
	 * Metrics come from the system resources and are read once when the class loads. They describe
	 * the whole display, not the app's own configuration.
	 */
	private static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

	/**
	 * dp 转 px
	 * @param value dp
	 * @return px
	 */
	public static int dp2px(float value) {
		// The int cast truncates rather than rounds. For example, 10.5 dp at density 1.5 is 15.75
		// px, which becomes 15.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
	}

	/**
	 * sp 转 px
	 * @param value sp
	 * @return px
	 */
	public static int sp2px(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, displayMetrics);
	}


	/**
	 * px转dp
	 * @param value float
	 * @return int
	 */
	public static int px2dp(float value) {
		// Adding 0.5 before truncating rounds to the nearest dp. For example, 50 px at density 3.0
		// is 16.67, plus 0.5 gives 17.
		return (int) (value/displayMetrics.density + 0.5f);
	}

	public static int getScreenWidth() {return displayMetrics.widthPixels;}

	public static int getScreenHeight() {return displayMetrics.heightPixels;}
}
