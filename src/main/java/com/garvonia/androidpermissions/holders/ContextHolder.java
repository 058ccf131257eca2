/*
 * Holds a Context in a final field so it can be passed as one object.
 */
package com.garvonia.androidpermissions.holders;

import android.content.Context;

public final class ContextHolder {
	public final Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
