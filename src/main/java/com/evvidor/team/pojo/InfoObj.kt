/*
 * Serializable wrapper that nests one non-null InfoObjData under the user property.
 */
package com.evvidor.team.pojo

import java.io.Serializable

data class InfoObj(val user: InfoObjData) : Serializable
