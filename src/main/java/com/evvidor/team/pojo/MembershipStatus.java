/*
 * Source-only annotation grouping the membership status strings; the constants stay usable as
 * plain Strings.
 */
package com.evvidor.team.pojo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MembershipStatus {
    String STATUS_VALID = "valid";
    String STATUS_PAUSE_PENDING = "pause-pending";
    String STATUS_PAUSE = "paused";
    String STATUS_FREE_TRIAL = "free-trial";
}
