package com.velmerex.sort.puzzle.color.liquid.bottle

/** What the rating screen's rules read. */
object RatingSettings {
    /** The lowest rating that goes on to the store. */
    const val minStoreRating = 4
}
