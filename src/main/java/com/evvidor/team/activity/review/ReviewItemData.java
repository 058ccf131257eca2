/*
 * Per-item review payload built by ReviewActivity.submitReviews and sent inside ReviewObj; an
 * unreviewed item carries 0 stars and a null comment and improvements. The JSON keys match the
 * field names.
 */
package com.evvidor.team.activity.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReviewItemData implements Serializable {
    @SerializedName("stars")
    public int stars;
    @Expose
    public List<String> improvements;
    @Expose
    public String comment;
    @Expose
    public int id;
    @Expose
    public boolean is_favorite;
    @Expose
    public boolean is_private;

    public ReviewItemData(int id, int stars, String comment, boolean is_favorite, boolean is_private, List<String> improvements) {
        this.id = id;
        this.stars = stars;
        this.comment = comment;
        this.is_favorite = is_favorite;
        this.is_private = is_private;
        this.improvements = improvements;
    }

}
