/*
 * Empty class with no fields or methods.
 */
package com.evvidor.team.datamodel;

public class GiftcardData {
}
