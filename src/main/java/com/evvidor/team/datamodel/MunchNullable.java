package com.evvidor.team.datamodel;

/**
 * A marker interface with no members.
 */
public interface MunchNullable {
}
