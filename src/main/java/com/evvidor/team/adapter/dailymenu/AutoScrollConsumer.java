/*
 * Advances the promo banner pager on each timer tick from SectionAdapter, reading and bumping the
 * holder's currentPage, and jumps back to the first page once currentPage reaches the banner
 * count.
 */
package com.evvidor.team.adapter.dailymenu;

import io.reactivex.functions.Consumer;

final class AutoScrollConsumer implements Consumer {

    private final PromoBannerHeaderViewHolder holder;

    AutoScrollConsumer(PromoBannerHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object o) {
        if (holder.currentPage >= holder.banners.size()) {
            holder.binding.bannerPager.setCurrentItem(0, true);
        } else {
            holder.binding.bannerPager.setCurrentItem(holder.currentPage++, true);
        }
    }
}
