/*
 * Pairs a menu section with a change stream that SectionAdapter emits on after updating cart
 * quantities.
 */
package com.evvidor.team.adapter.dailymenu;

import com.evvidor.team.pojo.v7.SectionPojo;

import io.reactivex.processors.PublishProcessor;

final class SectionHolder {

    final PublishProcessor<SectionHolder> changes = PublishProcessor.create();
    final SectionPojo section;

    SectionHolder(SectionPojo section) {
        this.section = section;
    }
}
