/*
 * Serializable marker type with no fields, members or behaviour.
 */
package com.evvidor.team.pojo

import java.io.Serializable

class AccountChangePWPojo : Serializable
