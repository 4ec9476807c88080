/*
 * Holds the generic type ArrayList of String so that Gson can turn stored JSON back into lists.
 */
package app.handlers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListType extends TypeToken<ArrayList<String>> {}
