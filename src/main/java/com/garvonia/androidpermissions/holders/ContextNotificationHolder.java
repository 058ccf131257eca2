/*
 * Pairs a Context with the NotificationManager looked up from it at construction, so callers get
 * both from one object. The public constructor does the lookup, and the private one stores both
 * values.
 */
package com.garvonia.androidpermissions.holders;

import android.app.NotificationManager;
import android.content.Context;

public final class ContextNotificationHolder {
	public final Context context;
	public final NotificationManager notificationManager;

	public ContextNotificationHolder(Context context) {
		this(context, (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private ContextNotificationHolder(Context context, NotificationManager notificationManager) {
		this.context = context;
		this.notificationManager = notificationManager;
	}
}
