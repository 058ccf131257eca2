/*
 * Request body that pairs a review id with one ReviewItemData per ordered item, used both for
 * saving and for sending reviews.
 */
package com.evvidor.team.activity.review;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ReviewObj implements Serializable{
    @Expose public List<ReviewItemData> reviews;
    @Expose public int id;

    public ReviewObj(int id, List<ReviewItemData> items) {
        this.id = id;
        this.reviews = items;
    }
}
