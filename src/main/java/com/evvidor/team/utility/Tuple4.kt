/*
 * Immutable serializable four-value holder; a, c and d are Java fields, while b is read through
 * getB().
 */
package com.evvidor.team.utility

import java.io.Serializable

data class Tuple4<T1, T2, T3, T4>(@JvmField val a: T1, val b: T2, @JvmField val c: T3, @JvmField val d: T4): Serializable
