package io.reactivex.d

import io.reactivex.b.b_2
import io.reactivex.c_2
import kotlin.Pair

object a_2 {
    /**
     * One shared instance that pairs its two inputs in order, first then second.
     */
    private object a : b_2<Any, Any, Pair<Any, Any>> {
        override fun a(t1: Any, t2: Any): Pair<Any, Any> {
            return Pair(t1, t2)
        }
    }

    /**
     * The cast is unchecked but holds, since the combiner only wraps its arguments without reading
     * their types.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T1, T2> a(source1: c_2<T1>, source2: c_2<T2>): c_2<Pair<T1, T2>> {
        return c_2.a(source1, source2, a as b_2<T1, T2, Pair<T1, T2>>)!!
    }
}
