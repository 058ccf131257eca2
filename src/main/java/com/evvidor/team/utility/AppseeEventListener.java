package com.evvidor.team.utility;

import com.appsee.AppseeListener;

/**
 * The app's Appsee session listener; it reacts to no session event.
 */
public final class AppseeEventListener implements AppseeListener {
}
