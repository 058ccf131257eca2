/*
 * Stateless function that extracts the section from a SectionHolder, shared as one instance by the
 * section rows' cart-total subscriptions.
 */
package com.evvidor.team.adapter.dailymenu;

import com.evvidor.team.pojo.v7.SectionPojo;

import io.reactivex.functions.Function;

final class SectionItemsMapper implements Function<SectionHolder, SectionPojo> {

    static final Function<SectionHolder, SectionPojo> INSTANCE = new SectionItemsMapper();

    private SectionItemsMapper() {
    }

    @Override
    public SectionPojo apply(SectionHolder o) {
        return o.section;
    }

}
