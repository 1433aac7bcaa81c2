/*
 * Gson type token for ArrayList<AlarmSound>, keeping the element type for fromJson.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class AlarmSoundListType extends TypeToken<ArrayList<AlarmSound>> {
}

