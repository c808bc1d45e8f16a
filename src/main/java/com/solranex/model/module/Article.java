/*
 * Carries one article and moves it between Android components as a Parcelable: writeToParcel
 * flattens every field in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Favorite status lives only in favoriteId, which isFavorite
 * tests and setFavoriteId replaces. As a Module it reports a fixed module name and uses its own id
 * as the item id.
 */
package com.solranex.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.model.Category;
import com.solranex.model.Favoritable;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.Date;

/**
 * An article: author, publication date, abstract and content, rating and number of reviews.
 */
public class Article extends Module implements Favoritable {
    private long id;
    private String title;
    private String abstractText;
    private String author;
    private String content;
    private String detailUrl;
    private String imageUrl;
    private Date publicationDate;
    private float rating;
    private int reviews;
    private ArrayList<Picture> gallery;
    private ArrayList<Category> categories;
    private long favoriteId;

    public Article() {
    }

    /**
     * Fields are read back in the order writeToParcel writes them; lists are rebuilt
     * through their element CREATOR.
     */
    protected Article(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.abstractText = in.readString();
        this.author = in.readString();
        this.content = in.readString();
        this.detailUrl = in.readString();
        this.imageUrl = in.readString();
        // A Date travels as its millisecond count, with -1 standing for a missing date; for
        // example 1000 is rebuilt as new Date(1000), while -1 becomes null.
        long tmpPublicationDate = in.readLong();
        this.publicationDate = tmpPublicationDate == -1 ? null : new Date(tmpPublicationDate);
        this.rating = in.readFloat();
        this.reviews = in.readInt();
        // writeTypedList marks a null list with a negative length, so createTypedArrayList gives
        // back null here, not an empty list; gallery is read before categories, matching the write
        // order.
        this.gallery = in.createTypedArrayList(Picture.CREATOR);
        this.categories = in.createTypedArrayList(Category.CREATOR);
        this.favoriteId = in.readLong();
    }

    /**
     * Export the current object in a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write below must match the Parcel constructor's reads one for one in type and
        // position; inserting a field here without the same change there shifts every later read,
        // so rating would be decoded from the wrong bytes.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.abstractText);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeString(this.detailUrl);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.publicationDate != null ? this.publicationDate.getTime() : -1);
        dest.writeFloat(this.rating);
        dest.writeInt(this.reviews);
        dest.writeTypedList(this.gallery);
        dest.writeTypedList(this.categories);
        dest.writeLong(this.favoriteId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public float getRating() {
        return rating;
    }

    public int getReviews() {
        return reviews;
    }

    public ArrayList<Picture> getGallery() {
        return gallery;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    @Override
    public boolean isFavorite() {
        // Zero is the only value meaning not a favorite, so any other id, even a negative one,
        // reports true, and setFavoriteId(0) clears the favorite.
        return favoriteId != 0;
    }

    @Override
    public long getFavoriteId() {
        return favoriteId;
    }

    @Override
    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Always "article".
     */
    @Override
    public String getModule() {
        return "article";
    }

    /**
     * The same as getId().
     */
    @Override
    public long getItemId() {
        return id;
    }

    /**
     * Parcelable creator object*
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        /**
         * create a new object from the Parcel*
         */
        @Override
        public Article createFromParcel(Parcel p) {
            return new Article(p);
        }

        /**
         * create a new array of the Parcelable object.*
         */
        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
