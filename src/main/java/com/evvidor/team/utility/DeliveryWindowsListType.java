/*
 * Gson TypeToken subclass that keeps the full List<DeliveryWindows> type at runtime, so a JSON
 * array can be parsed into that list.
 */
package com.evvidor.team.utility;

import com.google.gson.reflect.TypeToken;
import com.evvidor.team.pojo.DeliveryWindows;

import java.util.List;

public final class DeliveryWindowsListType extends TypeToken<List<DeliveryWindows>> {
}
