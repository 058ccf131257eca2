/*
 * Wraps Flowable.combineLatest so that the result emits a Pair of each source's latest values.
 */
package io.reactivex.d

import io.reactivex.functions.BiFunction
import io.reactivex.Flowable
import kotlin.Pair

object a_2 {
    private object a : BiFunction<Any, Any, Pair<Any, Any>> {
        override fun apply(t1: Any, t2: Any): Pair<Any, Any> {
            return Pair(t1, t2)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T1, T2> a(source1: Flowable<T1>, source2: Flowable<T2>): Flowable<Pair<T1, T2>> {
        // Generics are erased, so the single untyped pairing object a serves every T1, T2.
        return Flowable.combineLatest(source1, source2, a as BiFunction<T1, T2, Pair<T1, T2>>)!!
    }
}
