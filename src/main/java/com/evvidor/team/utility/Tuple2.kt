/*
 * Immutable serializable pair whose fields Java reads directly as a and b.
 */
package com.evvidor.team.utility

import java.io.Serializable

data class Tuple2<T1, T2>(
        @JvmField val a: T1,
        @JvmField val b: T2
): Serializable
