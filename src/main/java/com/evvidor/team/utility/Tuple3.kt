/*
 * Immutable serializable triple whose fields Java reads directly as a, b and c.
 */
package com.evvidor.team.utility

import java.io.Serializable

data class Tuple3<T1, T2, T3>(
        @JvmField val a: T1,
        @JvmField val b: T2,
        @JvmField val c: T3
): Serializable
