// Stand-in for the ad-attribution library's SPUtil: ints kept in the app's SharedPreferences.
package oaidutil;

import android.content.Context;

public class SPUtil {
    private static final String NAME = "oaidutil";

    public static int getValue(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putValue(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
