/*
 * Declares the backend's REST endpoints as Retrofit methods. Each method returns an unexecuted
 * Call that decodes the JSON reply into a model type and must still be run with execute or
 * enqueue. ServiceCreatorImpl turns this interface into a working proxy with retrofit.create and
 * resolves every relative path against the base URL from DirectoryApp. Its interceptor appends the
 * token, location and account_id query parameters to each request, so no method here declares
 * them. Replies are parsed with snake_case field naming, and type selectors pick subclasses, which
 * lets getFavorites and getCustomPage return mixed subclasses in one list.
 */
package com.solranex.client;

import com.solranex.model.Category;
import com.solranex.model.ClassifiedResult;
import com.solranex.model.CreateRedeemResult;
import com.solranex.model.CreateReviewResult;
import com.solranex.model.Favorite;
import com.solranex.model.FeaturedCategoryResult;
import com.solranex.model.Home;
import com.solranex.model.ListingResult;
import com.solranex.model.MyDeals;
import com.solranex.model.PrivacyPolicy;
import com.solranex.model.Result;
import com.solranex.model.Review;
import com.solranex.model.ReviewResult;
import com.solranex.model.SearchResult;
import com.solranex.model.SliderItem;
import com.solranex.model.Suggest;
import com.solranex.model.TermsOfUse;
import com.solranex.model.UserProfile;
import com.solranex.model.conf.Config;
import com.solranex.model.custom.AbstractType;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Version numbers used as ApiVersion values. Most endpoints are marked V1. Only
     * listings(String, int), getCustomPage, suggestionV2 and suggestionLocationV2 are marked V2.
     * Because ApiVersion is kept only in source, these marks change neither the URL nor the
     * request. They only record which backend version each path belongs to.
     */
    interface Versions {
        int V1 = 1;
        /**
         * Marks the newer endpoints. The suggestion lookup exists under both versions: a single
         * suggest.json path in V1, and separate what and where paths in V2.
         */
        int V2 = 2;
    }

    // Home
    @ApiVersion(Versions.V1)
    @GET("home.json")
    Call<Result<Home>> home();

    // Upcoming events
    @ApiVersion(Versions.V1)
    @GET("upcomingevents.json")
    Call<Result<ArrayList<Event>>> upcoming();

    // Terms
    @ApiVersion(Versions.V1)
    @GET("terms.json")
    Call<Result<TermsOfUse>> terms();

    // Privacy
    @ApiVersion(Versions.V1)
    @GET("privacy.json")
    Call<Result<PrivacyPolicy>> privacy();

    // Featured for slider
    @ApiVersion(Versions.V1)
    @GET("sliders.json?area=app_home")
    Call<Result<ArrayList<SliderItem>>> slider();

    // Featured for listings slider
    @ApiVersion(Versions.V1)
    @GET("sliders.json?area=app_listing")
    Call<Result<ArrayList<SliderItem>>> sliderListings();

    // Featured listings
    @ApiVersion(Versions.V1)
    @GET("listing/featured.json?quantity=10")
    Call<Result<ArrayList<Listing>>> featuredListings();

    // Featured events
    @ApiVersion(Versions.V1)
    @GET("event/featured.json?quantity=10")
    Call<Result<ArrayList<Event>>> featuredEvents();

    // Featured classifieds
    @ApiVersion(Versions.V1)
    @GET("classified/featured.json?quantity=10")
    Call<Result<ArrayList<Classified>>> featuredClassifieds();

    // Featured deals
    @ApiVersion(Versions.V1)
    @GET("deal/featured.json?quantity=10")
    Call<Result<ArrayList<Deal>>> featuredDeals();

    // Recent articles
    @ApiVersion(Versions.V1)
    @GET("article/recent.json?quantity=5")
    Call<Result<ArrayList<Article>>> articlesRecent();

    // Listings
    @ApiVersion(Versions.V2)
    @GET("listings")
    Call<Result<ArrayList<Listing>>> listings(@Query("q") String q, @Query("p") int page);

    // Listing
    @ApiVersion(Versions.V1)
    @GET("listings/{id}.json")
    Call<Result<Listing>> getListing(@Path("id") long id);

    // Featured categories
    @ApiVersion(Versions.V1)
    @GET("{module}/categories/featured.json")
    Call<FeaturedCategoryResult> featuredCategories(@Path("module") String module);

    // Categories
    @ApiVersion(Versions.V1)
    @GET("{module}/categories.json")
    Call<Result<ArrayList<Category>>> categories(@Path("module") String module);

    // Config
    @ApiVersion(Versions.V1)
    @GET("config.json")
    Call<Config> getConfig();

    // Classified
    @ApiVersion(Versions.V1)
    @GET("classifieds/{classifiedId}.json")
    Call<Result<Classified>> classified(@Path("classifiedId") long itemId);

    // Search results
    @ApiVersion(Versions.V1)
    @GET("results.json")
    Call<SearchResult> search(@QueryMap Map<String, String> options);

    // Custom page
    @ApiVersion(Versions.V2)
    @GET("custompages/{id}.json")
    Call<Result<ArrayList<AbstractType>>> getCustomPage(@Path("id") long customPageId);

    // Blog
    @ApiVersion(Versions.V1)
    @GET("blogs/{blogId}.json")
    Call<Result<Blog>> blog(@Path("blogId") long itemId);

    // Event
    @ApiVersion(Versions.V1)
    @GET("events/{eventId}.json")
    Call<Result<Event>> event(@Path("eventId") long itemId);

    // Suggestions
    @ApiVersion(Versions.V1)
    @GET("suggest.json")
    Call<Result<ArrayList<Suggest>>> suggestionV1(@Query("q") String query);

    // Suggestions V2 - what
    @ApiVersion(Versions.V2)
    @GET("suggest/what.json")
    Call<Result<ArrayList<Suggest>>> suggestionV2(@Query("q") String q);

    // Suggestions V2 - where
    @ApiVersion(Versions.V2)
    @GET("suggest/where.json")
    Call<Result<ArrayList<Suggest>>> suggestionLocationV2(@Query("q") String q);

    // Login
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("login.json")
    Call<Result<UserProfile>> login(@Field("username") String email, @Field("password") String password);

    /**
     * Posts a provider name and a provider token as form fields and returns the same UserProfile
     * wrapper as the password login. This form field named token is separate from the token query
     * parameter the interceptor adds. The interceptor's body log masks any form field named token
     * or password, so this credential stays out of the debug output.
     */
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("login/social.json")
    Call<Result<UserProfile>> loginSocial(@Field("provider") String provider, @Field("token") String token);

    // Create account
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("accounts.json")
    Call<Result<UserProfile>> createAccount(
            @Field("firstname") String firstName,
            @Field("lastname") String lastName,
            @Field("email") String email,
            @Field("password") String password
    );

    // Forgot password
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("forgotpasswords.json")
    Call<Result<Map<String, String>>> forgotPassword(@Field("username") String username);

    // Classifieds
    @ApiVersion(Versions.V1)
    @GET("results.json?module=classified")
    Call<ClassifiedResult> classifieds(@Query("page") int page);

    // Listings
    @ApiVersion(Versions.V1)
    @GET("results.json?module=listing")
    Call<ListingResult> listings(@Query("page") int page);

    // Reviews
    @ApiVersion(Versions.V1)
    @GET("reviews.json")
    Call<ReviewResult> reviews(@Query("module") String module,
                               @Query("itemId") long itemId,
                               @Query("page") int page);

    // Create review
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("reviews.json")
    Call<CreateReviewResult> review(@Field("name") String name,
                                    @Field("email") String email,
                                    @Field("location") String locationSuggestion,
                                    @Field("title") String title,
                                    @Field("message") String message,
                                    @Field("rating") float rating,
                                    @Field("module") String module,
                                    @Field("itemId") long itemId,
                                    @Field("accountId") long accountId
    );

    // Send email
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("{module}/sendmail.json")
    Call<Object> sendEmail(@Path("module") String module,
                           @Field("name") String name,
                           @Field("email") String email,
                           @Field("subject") String subject,
                           @Field("text") String message,
                           @Field("itemId") long itemId
    );

    // Add to favorite
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("favorites/{accountId}.json")
    Call<Result<Favorite>> addFavorite(@Path("accountId") long accountId,
                                       @Field("module") String module,
                                       @Field("itemId") long itemId);

    // Delete favorite
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "favorites/{accountId}.json", hasBody = true)
    Call<Object> delFavorite(@Path("accountId") long accountId, @Field("favoriteIds") long favoriteId);

    // Delete favorites
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "favorites/{accountId}.json", hasBody = true)
    Call<Object> delFavorites(@Path("accountId") long accountId, @Field("favoriteIds") String favorites);

    // Article
    @ApiVersion(Versions.V1)
    @GET("articles/{id}.json")
    Call<Result<Article>> getArticle(@Path("id") long id);

    // Deal
    @ApiVersion(Versions.V1)
    @GET("deals/{dealId}.json")
    Call<Result<Deal>> getDeal(@Path("dealId") long dealId);

    // My redeems
    @ApiVersion(Versions.V1)
    @GET("deals/{accountId}/redeem.json")
    Call<MyDeals> getMyDeals(@Path("accountId") long accountId);

    // Redeem
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @POST("deals/{accountId}/redeem.json")
    Call<CreateRedeemResult> doRedeem(@Path("accountId") long accountId, @Field("itemId") long itemId);

    // My reviews
    @ApiVersion(Versions.V1)
    @GET("reviews/{accountId}.json")
    Call<Result<ArrayList<Review>>> getMyReviews(@Path("accountId") long accountId);

    // My favorites
    @ApiVersion(Versions.V1)
    @GET("favorites/{accountId}.json")
    Call<Result<ArrayList<com.solranex.model.module.Module>>> getFavorites(@Path("accountId") long accountId);

    // Delete reviews
    @ApiVersion(Versions.V1)
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "reviews/{accountId}.json", hasBody = true)
    Call<Object> delReviews(@Path("accountId") long accountId, @Field("reviewIds") String reviewIds);

}
