/*
 * Reactive mapper that discards each incoming item and returns SplashAnimScreen.passThrough
 * applied to the Tuple3 captured at construction.
 */
package com.evvidor.team.activity.intro;

import com.evvidor.team.utility.Tuple3;

import io.reactivex.functions.Function;

final class SplashTupleMapper implements Function {

    private final Tuple3 tuple;

    @Override
    public final Object apply(Object obj) throws Exception {
        return SplashAnimScreen.passThrough(this.tuple);
    }

    SplashTupleMapper(Tuple3 tuple3) {
        this.tuple = tuple3;
    }
}
