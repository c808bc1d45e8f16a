/*
 * Maps layout resource ids to binding objects and maps tag strings back to layout ids, serving as
 * the lookup table a data-binding framework consults when it binds an inflated layout.
 * getDataBinder switches on an integer layout id, checks that the root view's tag is exactly
 * "layout/<name>_0" for that layout, and then constructs the matching binding class over that
 * view. getLayoutId goes the other way, turning such a tag string back into its layout id.
 * convertBrIdToString turns a small integer index into a property name from a fixed table held in
 * a private nested class. No instance state is kept, so the methods can be called in any order and
 * on any instance.
 */
package android.databinding;

/**
 * Package-private, so only code in this package can create or reference it. It overrides the
 * lookup methods of DataBinderMapper, and every answer it gives comes from switch statements and
 * one static table.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * There are no instance fields to set up, so every instance behaves the same and one can be
   * created whenever it is needed.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one inflated root view. The layout id picks a case, and the view's tag
   * is then checked in two steps: a null tag throws RuntimeException, and a tag that is not the
   * exact expected string throws IllegalArgumentException naming the layout and the received
   * value. An unknown id skips the switch and returns null without touching the view. For a known
   * id, a null view fails with NullPointerException at getTag.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    // Each R.layout constant used as a case label must be a compile-time constant, and no two
    // labels may share a value, or the switch would not compile. For example, passing act_about's
    // id jumps straight into the first case below.
    switch(layoutId) {
      // For act_about, a view tagged "layout/act_about_0" returns a new ActAboutBinding. A tag of
      // "layout/act_about_1" fails the exact equals and throws IllegalArgumentException.
      case com.onecity1.R.layout.act_about: {
        // The tag is read as Object because a View tag can hold any object. Only a String equal to
        // the expected literal passes the next check, so an Integer tag, for example, passes the
        // null test but then throws IllegalArgumentException.
        final Object tag = view.getTag();
        // The null test comes first so that a missing tag gets its own message. Without it, the
        // equals below would just return false and report "Received: null" as an invalid tag.
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        // equals is called on the literal, not on tag, so the comparison itself cannot throw. The
        // match is case-sensitive and covers the whole string, with no trimming or prefix
        // matching.
        if (!"layout/act_about_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        // A new binding object is constructed on every call and nothing is cached. Calling twice
        // with the same view and id therefore builds two separate bindings over that view.
        return new com.solranex.databinding.ActAboutBinding(bindingComponent, view);
      }
      // act_article_detail accepts only "layout/act_article_detail_0". A view carrying act_about's
      // tag that reaches this case throws IllegalArgumentException instead of being bound to the
      // wrong class.
      case com.onecity1.R.layout.act_article_detail: {
        // Each case sits in its own braces, so this final local `tag` can be declared again
        // without clashing with the variable of the same name in the neighbouring cases.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_article_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_article_detail is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActArticleDetailBinding(bindingComponent, view);
      }
      // act_article_home is a different id from the later article_home case, and the two select
      // different binding classes. The tag "layout/article_home_0" is rejected here.
      case com.onecity1.R.layout.act_article_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_article_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_article_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActArticleHomeBinding(bindingComponent, view);
      }
      // act_blog_detail requires exactly "layout/act_blog_detail_0". On success, the root view and
      // the binding component are passed unchanged to the ActBlogDetailBinding constructor.
      case com.onecity1.R.layout.act_blog_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_blog_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_blog_detail is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActBlogDetailBinding(bindingComponent, view);
      }
      // act_blog_home: a view tagged "layout/act_blog_home_0" yields ActBlogHomeBinding. A
      // trailing space in the tag would fail the exact comparison and throw.
      case com.onecity1.R.layout.act_blog_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_blog_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_blog_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActBlogHomeBinding(bindingComponent, view);
      }
      // act_category: if the view has no tag at all, the RuntimeException below fires before the
      // layout-specific message is ever built.
      case com.onecity1.R.layout.act_category: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_category_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_category is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActCategoryBinding(bindingComponent, view);
      }
      // act_classified_detail returns ActClassifiedDetailBinding only after both tag checks pass.
      // Construction is the last step, so no binding object is created when either check throws.
      case com.onecity1.R.layout.act_classified_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_classified_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_classified_detail is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActClassifiedDetailBinding(bindingComponent, view);
      }
      // act_classified_home: every tag literal in this switch ends in "_0" and starts with
      // "layout/", so only the layout name in the middle tells the cases apart.
      case com.onecity1.R.layout.act_classified_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_classified_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_classified_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActClassifiedHomeBinding(bindingComponent, view);
      }
      // act_deal_detail: the error message joins the received tag with +, so a tag that is not a
      // String is printed through its toString.
      case com.onecity1.R.layout.act_deal_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_deal_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_deal_detail is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActDealDetailBinding(bindingComponent, view);
      }
      // act_deal_home: the tag "layout/act_deal_home_0" gives ActDealHomeBinding. The tag
      // "layout/act_deal_detail_0" throws here, even though the names differ only in the last
      // word.
      case com.onecity1.R.layout.act_deal_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_deal_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_deal_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActDealHomeBinding(bindingComponent, view);
      }
      // act_event_detail: each case block ends in either return or throw, so control never falls
      // through into the next case.
      case com.onecity1.R.layout.act_event_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_event_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_event_detail is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActEventDetailBinding(bindingComponent, view);
      }
      // act_event_home: a null tag gives "view must have a tag". The tag "event_home" throws
      // IllegalArgumentException, because the "layout/" prefix and "_0" suffix are part of the
      // required string.
      case com.onecity1.R.layout.act_event_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_event_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_event_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActEventHomeBinding(bindingComponent, view);
      }
      // act_favorite produces ActFavoriteBinding. Only this one view's own tag is inspected, so
      // the view passed must be the root that carries the layout tag, not a child of it.
      case com.onecity1.R.layout.act_favorite: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_favorite_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_favorite is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActFavoriteBinding(bindingComponent, view);
      }
      // act_filter is separate from filter_section_header and frag_filter_category below, each of
      // which has its own tag and binding class.
      case com.onecity1.R.layout.act_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_filter_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_filter is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActFilterBinding(bindingComponent, view);
      }
      // act_forgot_password accepts "layout/act_forgot_password_0". Anything else throws,
      // including the same text in different letter case.
      case com.onecity1.R.layout.act_forgot_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_forgot_password_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_forgot_password is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActForgotPasswordBinding(bindingComponent, view);
      }
      // act_home is one of three home-like ids, together with empty_home and the bare home case
      // near the end. Each id accepts only its own tag.
      case com.onecity1.R.layout.act_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActHomeBinding(bindingComponent, view);
      }
      // act_listing_detail: the tag "layout/act_listing_detail_0" yields ActListingDetailBinding;
      // any other value throws before construction.
      case com.onecity1.R.layout.act_listing_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_listing_detail_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_listing_detail is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActListingDetailBinding(bindingComponent, view);
      }
      // act_listing_home: the tag is "layout/act_listing_home_0". The separate listing_home case
      // further down rejects this tag.
      case com.onecity1.R.layout.act_listing_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_listing_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_listing_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActListingHomeBinding(bindingComponent, view);
      }
      // act_listing_more_info builds ActListingMoreInfoBinding once the tag matches
      // "layout/act_listing_more_info_0" exactly.
      case com.onecity1.R.layout.act_listing_more_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_listing_more_info_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_listing_more_info is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActListingMoreInfoBinding(bindingComponent, view);
      }
      // act_loading: the IllegalArgumentException message names "act_loading" together with the
      // received tag. This is what separates a mismatch between view and id from a missing tag.
      case com.onecity1.R.layout.act_loading: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_loading_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_loading is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActLoadingBinding(bindingComponent, view);
      }
      // act_map_view: the accepted tag is "layout/act_map_view_0", and the case returns
      // ActMapViewBinding.
      case com.onecity1.R.layout.act_map_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_map_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_map_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActMapViewBinding(bindingComponent, view);
      }
      // act_my_deals uses the plural form. The my_deals_item_view case is a different layout whose
      // tag is "layout/my_deals_item_view_0".
      case com.onecity1.R.layout.act_my_deals: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_my_deals_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_my_deals is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActMyDealsBinding(bindingComponent, view);
      }
      // act_myreviews has no underscore between "my" and "reviews", unlike empty_my_reviews. The
      // tag must match this exact spelling.
      case com.onecity1.R.layout.act_myreviews: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_myreviews_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_myreviews is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActMyreviewsBinding(bindingComponent, view);
      }
      // act_picture_view returns ActPictureViewBinding. picture_item_view further down is a
      // separate id with its own tag.
      case com.onecity1.R.layout.act_picture_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_picture_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_picture_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActPictureViewBinding(bindingComponent, view);
      }
      // act_result and act_results are different ids. A view tagged "layout/act_results_0" but
      // passed with act_result's id lands here and throws, rather than being bound to the other
      // class.
      case com.onecity1.R.layout.act_result: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_result_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_result is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActResultBinding(bindingComponent, view);
      }
      // act_results is the plural counterpart. It accepts only "layout/act_results_0" and builds
      // ActResultsBinding.
      case com.onecity1.R.layout.act_results: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_results_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_results is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActResultsBinding(bindingComponent, view);
      }
      // act_review: the act_review_create tag begins with this name but still fails equals,
      // because the match covers the whole string rather than a prefix.
      case com.onecity1.R.layout.act_review: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_review_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_review is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActReviewBinding(bindingComponent, view);
      }
      // act_review_create builds ActReviewCreateBinding for the tag "layout/act_review_create_0".
      case com.onecity1.R.layout.act_review_create: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_review_create_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_review_create is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActReviewCreateBinding(bindingComponent, view);
      }
      // act_search returns ActSearchBinding. empty_search is a separate id whose tag is rejected
      // here.
      case com.onecity1.R.layout.act_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_search is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActSearchBinding(bindingComponent, view);
      }
      // act_send_email produces ActSendEmailBinding once the tag "layout/act_send_email_0" is
      // confirmed.
      case com.onecity1.R.layout.act_send_email: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/act_send_email_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for act_send_email is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ActSendEmailBinding(bindingComponent, view);
      }
      // article_home is the first name in this switch without the "act_" prefix. The two checks
      // are the same; only the name inside the expected tag changes.
      case com.onecity1.R.layout.article_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/article_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for article_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ArticleHomeBinding(bindingComponent, view);
      }
      // article_home_item_view: the tag "layout/article_home_item_view_0" yields
      // ArticleHomeItemViewBinding.
      case com.onecity1.R.layout.article_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/article_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for article_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ArticleHomeItemViewBinding(bindingComponent, view);
      }
      // blog_home_item_view builds BlogHomeItemViewBinding. The blog_deal_home case near the end
      // is a different id and tag.
      case com.onecity1.R.layout.blog_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/blog_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for blog_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.BlogHomeItemViewBinding(bindingComponent, view);
      }
      // brand_image_view: the accepted tag is "layout/brand_image_view_0", and the case returns
      // BrandImageViewBinding.
      case com.onecity1.R.layout.brand_image_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/brand_image_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for brand_image_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.BrandImageViewBinding(bindingComponent, view);
      }
      // breadcrumb_item_view returns BreadcrumbItemViewBinding only for the exact tag
      // "layout/breadcrumb_item_view_0".
      case com.onecity1.R.layout.breadcrumb_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/breadcrumb_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for breadcrumb_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.BreadcrumbItemViewBinding(bindingComponent, view);
      }
      // category_filter_item_view: the tag is "layout/category_filter_item_view_0". The
      // act_category and category_rounded_item_view cases each expect their own tags.
      case com.onecity1.R.layout.category_filter_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/category_filter_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for category_filter_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.CategoryFilterItemViewBinding(bindingComponent, view);
      }
      // category_rounded_item_view builds CategoryRoundedItemViewBinding after both tag checks
      // pass.
      case com.onecity1.R.layout.category_rounded_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/category_rounded_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for category_rounded_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.CategoryRoundedItemViewBinding(bindingComponent, view);
      }
      // classified_home differs from act_classified_home above only by its prefix. Each id accepts
      // only its own tag, so the two cannot be swapped.
      case com.onecity1.R.layout.classified_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/classified_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for classified_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ClassifiedHomeBinding(bindingComponent, view);
      }
      // classified_home_item_view returns ClassifiedHomeItemViewBinding for
      // "layout/classified_home_item_view_0".
      case com.onecity1.R.layout.classified_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/classified_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for classified_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ClassifiedHomeItemViewBinding(bindingComponent, view);
      }
      // classified_offered_view: the tag must be "layout/classified_offered_view_0".
      // deal_offered_view and listing_offered_view follow the same pattern under their own names.
      case com.onecity1.R.layout.classified_offered_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/classified_offered_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for classified_offered_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ClassifiedOfferedViewBinding(bindingComponent, view);
      }
      // clickable_context_item builds ClickableContextItemBinding. The context_gallery_item_view
      // case that follows is a separate id.
      case com.onecity1.R.layout.clickable_context_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/clickable_context_item_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for clickable_context_item is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ClickableContextItemBinding(bindingComponent, view);
      }
      // context_gallery_item_view: the accepted tag is "layout/context_gallery_item_view_0".
      case com.onecity1.R.layout.context_gallery_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/context_gallery_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for context_gallery_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ContextGalleryItemViewBinding(bindingComponent, view);
      }
      // custom_page rejects the tag "layout/custom_page_image_0", even though that tag begins with
      // this name. custom_page_image has its own case near the end.
      case com.onecity1.R.layout.custom_page: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/custom_page_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for custom_page is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.CustomPageBinding(bindingComponent, view);
      }
      // deal_category_home_item_view builds DealCategoryHomeItemViewBinding for its exact tag.
      case com.onecity1.R.layout.deal_category_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/deal_category_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for deal_category_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.DealCategoryHomeItemViewBinding(bindingComponent, view);
      }
      // deal_home_item_view: the accepted tag is "layout/deal_home_item_view_0", and the case
      // returns DealHomeItemViewBinding.
      case com.onecity1.R.layout.deal_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/deal_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for deal_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.DealHomeItemViewBinding(bindingComponent, view);
      }
      // deal_more_categories_view returns DealMoreCategoriesViewBinding after the tag
      // "layout/deal_more_categories_view_0" is matched.
      case com.onecity1.R.layout.deal_more_categories_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/deal_more_categories_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for deal_more_categories_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.DealMoreCategoriesViewBinding(bindingComponent, view);
      }
      // deal_offered_view: the tag must be exactly "layout/deal_offered_view_0".
      case com.onecity1.R.layout.deal_offered_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/deal_offered_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for deal_offered_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.DealOfferedViewBinding(bindingComponent, view);
      }
      // empty_favorites starts a run of empty_* layouts. Each has a distinct id and tag, so one
      // empty-state view cannot be bound as another.
      case com.onecity1.R.layout.empty_favorites: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_favorites_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_favorites is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyFavoritesBinding(bindingComponent, view);
      }
      // empty_home builds EmptyHomeBinding. Tags for act_home or home throw here.
      case com.onecity1.R.layout.empty_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyHomeBinding(bindingComponent, view);
      }
      // empty_modules: the accepted tag is "layout/empty_modules_0".
      case com.onecity1.R.layout.empty_modules: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_modules_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_modules is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyModulesBinding(bindingComponent, view);
      }
      // empty_my_deals returns EmptyMyDealsBinding for "layout/empty_my_deals_0".
      case com.onecity1.R.layout.empty_my_deals: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_my_deals_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_my_deals is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyMyDealsBinding(bindingComponent, view);
      }
      // empty_my_reviews: the tag "layout/empty_my_reviews_0" contains the underscore that
      // act_myreviews lacks.
      case com.onecity1.R.layout.empty_my_reviews: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_my_reviews_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_my_reviews is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyMyReviewsBinding(bindingComponent, view);
      }
      // empty_reviews is distinct from empty_my_reviews. A tag for one of them throws when it
      // arrives with the other's id.
      case com.onecity1.R.layout.empty_reviews: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_reviews_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_reviews is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyReviewsBinding(bindingComponent, view);
      }
      // empty_search builds EmptySearchBinding once its tag matches.
      case com.onecity1.R.layout.empty_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_search_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_search is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptySearchBinding(bindingComponent, view);
      }
      // empty_view has a generic name but is still checked against its own tag,
      // "layout/empty_view_0".
      case com.onecity1.R.layout.empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/empty_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EmptyViewBinding(bindingComponent, view);
      }
      // error_loading returns ErrorLoadingBinding for "layout/error_loading_0".
      case com.onecity1.R.layout.error_loading: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/error_loading_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for error_loading is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ErrorLoadingBinding(bindingComponent, view);
      }
      // error_view: the tag must be "layout/error_view_0". error_loading's tag is rejected here.
      case com.onecity1.R.layout.error_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/error_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ErrorViewBinding(bindingComponent, view);
      }
      // event_home builds EventHomeBinding. act_event_home is a separate id, and its tag throws
      // here.
      case com.onecity1.R.layout.event_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/event_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for event_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EventHomeBinding(bindingComponent, view);
      }
      // event_home_item_view: the accepted tag is "layout/event_home_item_view_0".
      case com.onecity1.R.layout.event_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/event_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for event_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.EventHomeItemViewBinding(bindingComponent, view);
      }
      // extra_field_item_view returns ExtraFieldItemViewBinding after both checks pass.
      case com.onecity1.R.layout.extra_field_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/extra_field_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for extra_field_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ExtraFieldItemViewBinding(bindingComponent, view);
      }
      // favorite_article_item_view is the first of four favorite_*_item_view cases (article,
      // classified, event, listing). Each is matched only by its own tag.
      case com.onecity1.R.layout.favorite_article_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/favorite_article_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for favorite_article_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FavoriteArticleItemViewBinding(bindingComponent, view);
      }
      // favorite_classified_item_view: the tag must be "layout/favorite_classified_item_view_0".
      case com.onecity1.R.layout.favorite_classified_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/favorite_classified_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for favorite_classified_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FavoriteClassifiedItemViewBinding(bindingComponent, view);
      }
      // favorite_event_item_view builds FavoriteEventItemViewBinding.
      case com.onecity1.R.layout.favorite_event_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/favorite_event_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for favorite_event_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FavoriteEventItemViewBinding(bindingComponent, view);
      }
      // favorite_listing_item_view returns FavoriteListingItemViewBinding for its exact tag.
      case com.onecity1.R.layout.favorite_listing_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/favorite_listing_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for favorite_listing_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FavoriteListingItemViewBinding(bindingComponent, view);
      }
      // featured_article_item_view starts the featured_* item cases. The listing variant appears
      // twice below, with and without "main".
      case com.onecity1.R.layout.featured_article_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/featured_article_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for featured_article_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FeaturedArticleItemViewBinding(bindingComponent, view);
      }
      // featured_classified_item_view: the accepted tag is
      // "layout/featured_classified_item_view_0".
      case com.onecity1.R.layout.featured_classified_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/featured_classified_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for featured_classified_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FeaturedClassifiedItemViewBinding(bindingComponent, view);
      }
      // featured_deal_item_view builds FeaturedDealItemViewBinding.
      case com.onecity1.R.layout.featured_deal_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/featured_deal_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for featured_deal_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FeaturedDealItemViewBinding(bindingComponent, view);
      }
      // featured_event_item_view returns FeaturedEventItemViewBinding for its exact tag.
      case com.onecity1.R.layout.featured_event_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/featured_event_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for featured_event_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FeaturedEventItemViewBinding(bindingComponent, view);
      }
      // featured_listing_item_view and featured_listing_main_item_view are separate ids. The
      // shorter tag fails equals under the longer id, and the reverse is also true.
      case com.onecity1.R.layout.featured_listing_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/featured_listing_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for featured_listing_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FeaturedListingItemViewBinding(bindingComponent, view);
      }
      // featured_listing_main_item_view is distinct from listing_featured_main_view, which puts
      // the first two words the other way round and has its own case.
      case com.onecity1.R.layout.featured_listing_main_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/featured_listing_main_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for featured_listing_main_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FeaturedListingMainItemViewBinding(bindingComponent, view);
      }
      // filter_location_item_view: the tag must be "layout/filter_location_item_view_0". It is not
      // interchangeable with filter_location_title.
      case com.onecity1.R.layout.filter_location_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/filter_location_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for filter_location_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FilterLocationItemViewBinding(bindingComponent, view);
      }
      // filter_location_title builds FilterLocationTitleBinding.
      case com.onecity1.R.layout.filter_location_title: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/filter_location_title_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for filter_location_title is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FilterLocationTitleBinding(bindingComponent, view);
      }
      // filter_module_type_item_view returns FilterModuleTypeItemViewBinding for its exact tag.
      case com.onecity1.R.layout.filter_module_type_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/filter_module_type_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for filter_module_type_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FilterModuleTypeItemViewBinding(bindingComponent, view);
      }
      // filter_section_header: the accepted tag is "layout/filter_section_header_0".
      case com.onecity1.R.layout.filter_section_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/filter_section_header_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for filter_section_header is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FilterSectionHeaderBinding(bindingComponent, view);
      }
      // The frag_* cases use plural names such as "articles", while the featured_*_item_view cases
      // use singular ones. Each tag follows its own layout's spelling exactly.
      case com.onecity1.R.layout.frag_articles_featured: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_articles_featured_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_articles_featured is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragArticlesFeaturedBinding(bindingComponent, view);
      }
      // frag_classifieds_featured builds FragClassifiedsFeaturedBinding.
      case com.onecity1.R.layout.frag_classifieds_featured: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_classifieds_featured_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_classifieds_featured is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragClassifiedsFeaturedBinding(bindingComponent, view);
      }
      // frag_deals_featured: the tag is "layout/frag_deals_featured_0".
      case com.onecity1.R.layout.frag_deals_featured: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_deals_featured_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_deals_featured is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragDealsFeaturedBinding(bindingComponent, view);
      }
      // frag_events_featured returns FragEventsFeaturedBinding.
      case com.onecity1.R.layout.frag_events_featured: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_events_featured_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_events_featured is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragEventsFeaturedBinding(bindingComponent, view);
      }
      // frag_filter_category: the accepted tag is "layout/frag_filter_category_0".
      case com.onecity1.R.layout.frag_filter_category: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_filter_category_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_filter_category is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragFilterCategoryBinding(bindingComponent, view);
      }
      // frag_filter_location is separate from filter_location_item_view and filter_location_title,
      // and its tag is checked only against its own name.
      case com.onecity1.R.layout.frag_filter_location: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_filter_location_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_filter_location is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragFilterLocationBinding(bindingComponent, view);
      }
      // frag_listings_featured builds FragListingsFeaturedBinding.
      case com.onecity1.R.layout.frag_listings_featured: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_listings_featured_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_listings_featured is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragListingsFeaturedBinding(bindingComponent, view);
      }
      // frag_login: the tag is "layout/frag_login_0". frag_signup's tag is rejected here.
      case com.onecity1.R.layout.frag_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_login_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_login is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragLoginBinding(bindingComponent, view);
      }
      // frag_result_view_mode_list and frag_result_view_mode_map differ only in the last word. A
      // map tag passed with the list id throws here.
      case com.onecity1.R.layout.frag_result_view_mode_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_result_view_mode_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_result_view_mode_list is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragResultViewModeListBinding(bindingComponent, view);
      }
      // frag_result_view_mode_map returns FragResultViewModeMapBinding for its exact tag.
      case com.onecity1.R.layout.frag_result_view_mode_map: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_result_view_mode_map_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_result_view_mode_map is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragResultViewModeMapBinding(bindingComponent, view);
      }
      // frag_results_list uses "results" in the plural, unlike the frag_result_view_mode_* cases
      // above.
      case com.onecity1.R.layout.frag_results_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_results_list_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_results_list is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragResultsListBinding(bindingComponent, view);
      }
      // frag_signup builds FragSignupBinding once "layout/frag_signup_0" matches.
      case com.onecity1.R.layout.frag_signup: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/frag_signup_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for frag_signup is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.FragSignupBinding(bindingComponent, view);
      }
      // listing_featured_main_view: the tag is "layout/listing_featured_main_view_0", not the
      // featured_listing_main_item_view tag.
      case com.onecity1.R.layout.listing_featured_main_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/listing_featured_main_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for listing_featured_main_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ListingFeaturedMainViewBinding(bindingComponent, view);
      }
      // listing_home returns ListingHomeBinding. The tag for act_listing_home throws here.
      case com.onecity1.R.layout.listing_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/listing_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for listing_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ListingHomeBinding(bindingComponent, view);
      }
      // listing_home_item_view: the accepted tag is "layout/listing_home_item_view_0".
      case com.onecity1.R.layout.listing_home_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/listing_home_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for listing_home_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ListingHomeItemViewBinding(bindingComponent, view);
      }
      // listing_offered_view builds ListingOfferedViewBinding.
      case com.onecity1.R.layout.listing_offered_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/listing_offered_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for listing_offered_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ListingOfferedViewBinding(bindingComponent, view);
      }
      // my_deals_item_view returns MyDealsItemViewBinding. Its tag is unrelated to act_my_deals.
      case com.onecity1.R.layout.my_deals_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/my_deals_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for my_deals_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.MyDealsItemViewBinding(bindingComponent, view);
      }
      // myreview_item_view is singular and has no underscore after "my". The tag must be exactly
      // "layout/myreview_item_view_0".
      case com.onecity1.R.layout.myreview_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/myreview_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for myreview_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.MyreviewItemViewBinding(bindingComponent, view);
      }
      // nav_header_main builds NavHeaderMainBinding for its exact tag.
      case com.onecity1.R.layout.nav_header_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/nav_header_main_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.NavHeaderMainBinding(bindingComponent, view);
      }
      // picture_item_view: the tag is "layout/picture_item_view_0". act_picture_view's tag throws
      // here.
      case com.onecity1.R.layout.picture_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/picture_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for picture_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.PictureItemViewBinding(bindingComponent, view);
      }
      // rating_any_item_view and rating_filter_item_view are separate ids that share a prefix.
      // Each accepts only its own tag.
      case com.onecity1.R.layout.rating_any_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/rating_any_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for rating_any_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.RatingAnyItemViewBinding(bindingComponent, view);
      }
      // rating_filter_item_view returns RatingFilterItemViewBinding.
      case com.onecity1.R.layout.rating_filter_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/rating_filter_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for rating_filter_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.RatingFilterItemViewBinding(bindingComponent, view);
      }
      // result_article_item_view starts six result_*_item_view cases (article, blog, classified,
      // deal, event, listing), each checked against its own tag.
      case com.onecity1.R.layout.result_article_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/result_article_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for result_article_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ResultArticleItemViewBinding(bindingComponent, view);
      }
      // result_blog_item_view builds ResultBlogItemViewBinding.
      case com.onecity1.R.layout.result_blog_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/result_blog_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for result_blog_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ResultBlogItemViewBinding(bindingComponent, view);
      }
      // result_classified_item_view: the tag is "layout/result_classified_item_view_0".
      case com.onecity1.R.layout.result_classified_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/result_classified_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for result_classified_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ResultClassifiedItemViewBinding(bindingComponent, view);
      }
      // result_deal_item_view returns ResultDealItemViewBinding.
      case com.onecity1.R.layout.result_deal_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/result_deal_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for result_deal_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ResultDealItemViewBinding(bindingComponent, view);
      }
      // result_event_item_view builds ResultEventItemViewBinding for its exact tag.
      case com.onecity1.R.layout.result_event_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/result_event_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for result_event_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ResultEventItemViewBinding(bindingComponent, view);
      }
      // result_listing_item_view: the accepted tag is "layout/result_listing_item_view_0".
      case com.onecity1.R.layout.result_listing_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/result_listing_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for result_listing_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ResultListingItemViewBinding(bindingComponent, view);
      }
      // review_item_view is separate from myreview_item_view. Either tag throws under the other's
      // id.
      case com.onecity1.R.layout.review_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/review_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for review_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ReviewItemViewBinding(bindingComponent, view);
      }
      // rich_text_activity returns RichTextActivityBinding for "layout/rich_text_activity_0".
      case com.onecity1.R.layout.rich_text_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/rich_text_activity_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for rich_text_activity is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.RichTextActivityBinding(bindingComponent, view);
      }
      // slider_item_view and slider_view are separate ids. The shorter "layout/slider_view_0"
      // fails here.
      case com.onecity1.R.layout.slider_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/slider_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for slider_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.SliderItemViewBinding(bindingComponent, view);
      }
      // slider_view builds SliderViewBinding.
      case com.onecity1.R.layout.slider_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/slider_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for slider_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.SliderViewBinding(bindingComponent, view);
      }
      // badge_item_view starts a short run that is out of alphabetical order with the cases above.
      // Position has no effect, because an int switch dispatches by value.
      case com.onecity1.R.layout.badge_item_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/badge_item_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for badge_item_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.BadgeItemViewBinding(bindingComponent, view);
      }
      // blog_deal_home returns BlogDealHomeBinding for "layout/blog_deal_home_0".
      case com.onecity1.R.layout.blog_deal_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/blog_deal_home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for blog_deal_home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.BlogDealHomeBinding(bindingComponent, view);
      }
      // custom_page_image: the tag "layout/custom_page_0" is rejected here, even though it is a
      // prefix of this one.
      case com.onecity1.R.layout.custom_page_image: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/custom_page_image_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for custom_page_image is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.CustomPageImageBinding(bindingComponent, view);
      }
      // home is the bare name, with tag "layout/home_0". "layout/act_home_0" and
      // "layout/empty_home_0" both fail here.
      case com.onecity1.R.layout.home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/home_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.HomeBinding(bindingComponent, view);
      }
      // no_connection_activity builds NoConnectionActivityBinding.
      case com.onecity1.R.layout.no_connection_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/no_connection_activity_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for no_connection_activity is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.NoConnectionActivityBinding(bindingComponent, view);
      }
      // toolbar_header_view is the last case. Any id not listed in this switch continues to the
      // null return below.
      case com.onecity1.R.layout.toolbar_header_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new java.lang.RuntimeException("view must have a tag");
        }
        if (!"layout/toolbar_header_view_0".equals(tag)) {
          throw new java.lang.IllegalArgumentException("The tag for toolbar_header_view is invalid. Received: " + tag);
        }
        return new com.solranex.databinding.ToolbarHeaderViewBinding(bindingComponent, view);
      }
    }
    // Reached only when layoutId matches none of the cases. Null means the id is not handled here
    // rather than an error, and the view is never read on this path.
    return null;
  }

  /**
   * Overload for layouts whose content is given as several views. It returns null for every id and
   * ignores all arguments, so none of the layouts listed above are bound through this form.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from tag string to layout id. A null tag and an unknown string both return 0.
   * For example, "layout/home_0" gives R.layout.home, while "layout/home_1" or "home" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String throws NullPointerException in Java, so this guard turns a null
    // tag into the same 0 result as an unknown one.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so the order of the cases does not
    // change the result. Two identical labels would not compile.
    switch(tag) {
      // "layout/act_result_0" and "layout/act_results_0" are separate labels returning different
      // ids. Matching is exact, so neither captures the other.
      case "layout/act_result_0":
        return com.onecity1.R.layout.act_result;
      case "layout/category_rounded_item_view_0":
        return com.onecity1.R.layout.category_rounded_item_view;
      case "layout/frag_filter_location_0":
        return com.onecity1.R.layout.frag_filter_location;
      case "layout/frag_events_featured_0":
        return com.onecity1.R.layout.frag_events_featured;
      case "layout/filter_location_title_0":
        return com.onecity1.R.layout.filter_location_title;
      case "layout/act_review_0":
        return com.onecity1.R.layout.act_review;
      case "layout/act_picture_view_0":
        return com.onecity1.R.layout.act_picture_view;
      case "layout/classified_offered_view_0":
        return com.onecity1.R.layout.classified_offered_view;
      case "layout/event_home_0":
        return com.onecity1.R.layout.event_home;
      case "layout/frag_deals_featured_0":
        return com.onecity1.R.layout.frag_deals_featured;
      case "layout/empty_my_deals_0":
        return com.onecity1.R.layout.empty_my_deals;
      case "layout/result_deal_item_view_0":
        return com.onecity1.R.layout.result_deal_item_view;
      case "layout/empty_reviews_0":
        return com.onecity1.R.layout.empty_reviews;
      case "layout/act_classified_home_0":
        return com.onecity1.R.layout.act_classified_home;
      case "layout/myreview_item_view_0":
        return com.onecity1.R.layout.myreview_item_view;
      case "layout/frag_login_0":
        return com.onecity1.R.layout.frag_login;
      case "layout/act_loading_0":
        return com.onecity1.R.layout.act_loading;
      case "layout/act_blog_detail_0":
        return com.onecity1.R.layout.act_blog_detail;
      case "layout/rich_text_activity_0":
        return com.onecity1.R.layout.rich_text_activity;
      case "layout/act_my_deals_0":
        return com.onecity1.R.layout.act_my_deals;
      case "layout/act_listing_more_info_0":
        return com.onecity1.R.layout.act_listing_more_info;
      case "layout/no_connection_activity_0":
        return com.onecity1.R.layout.no_connection_activity;
      case "layout/classified_home_0":
        return com.onecity1.R.layout.classified_home;
      case "layout/act_map_view_0":
        return com.onecity1.R.layout.act_map_view;
      case "layout/deal_home_item_view_0":
        return com.onecity1.R.layout.deal_home_item_view;
      case "layout/filter_module_type_item_view_0":
        return com.onecity1.R.layout.filter_module_type_item_view;
      case "layout/act_favorite_0":
        return com.onecity1.R.layout.act_favorite;
      case "layout/act_forgot_password_0":
        return com.onecity1.R.layout.act_forgot_password;
      case "layout/act_event_home_0":
        return com.onecity1.R.layout.act_event_home;
      case "layout/act_search_0":
        return com.onecity1.R.layout.act_search;
      case "layout/act_blog_home_0":
        return com.onecity1.R.layout.act_blog_home;
      case "layout/article_home_0":
        return com.onecity1.R.layout.article_home;
      case "layout/favorite_event_item_view_0":
        return com.onecity1.R.layout.favorite_event_item_view;
      case "layout/badge_item_view_0":
        return com.onecity1.R.layout.badge_item_view;
      case "layout/error_loading_0":
        return com.onecity1.R.layout.error_loading;
      // act_results here pairs with the act_results case in getDataBinder, so a tag read back from
      // a view and passed through this method selects that same binding branch.
      case "layout/act_results_0":
        return com.onecity1.R.layout.act_results;
      case "layout/act_send_email_0":
        return com.onecity1.R.layout.act_send_email;
      case "layout/favorite_classified_item_view_0":
        return com.onecity1.R.layout.favorite_classified_item_view;
      case "layout/custom_page_image_0":
        return com.onecity1.R.layout.custom_page_image;
      case "layout/nav_header_main_0":
        return com.onecity1.R.layout.nav_header_main;
      case "layout/slider_view_0":
        return com.onecity1.R.layout.slider_view;
      case "layout/filter_section_header_0":
        return com.onecity1.R.layout.filter_section_header;
      case "layout/act_deal_detail_0":
        return com.onecity1.R.layout.act_deal_detail;
      case "layout/deal_offered_view_0":
        return com.onecity1.R.layout.deal_offered_view;
      case "layout/listing_featured_main_view_0":
        return com.onecity1.R.layout.listing_featured_main_view;
      case "layout/act_category_0":
        return com.onecity1.R.layout.act_category;
      case "layout/result_blog_item_view_0":
        return com.onecity1.R.layout.result_blog_item_view;
      case "layout/breadcrumb_item_view_0":
        return com.onecity1.R.layout.breadcrumb_item_view;
      case "layout/result_event_item_view_0":
        return com.onecity1.R.layout.result_event_item_view;
      case "layout/rating_any_item_view_0":
        return com.onecity1.R.layout.rating_any_item_view;
      case "layout/act_review_create_0":
        return com.onecity1.R.layout.act_review_create;
      case "layout/extra_field_item_view_0":
        return com.onecity1.R.layout.extra_field_item_view;
      case "layout/act_home_0":
        return com.onecity1.R.layout.act_home;
      case "layout/custom_page_0":
        return com.onecity1.R.layout.custom_page;
      case "layout/act_article_home_0":
        return com.onecity1.R.layout.act_article_home;
      case "layout/frag_signup_0":
        return com.onecity1.R.layout.frag_signup;
      case "layout/frag_result_view_mode_list_0":
        return com.onecity1.R.layout.frag_result_view_mode_list;
      case "layout/deal_more_categories_view_0":
        return com.onecity1.R.layout.deal_more_categories_view;
      case "layout/context_gallery_item_view_0":
        return com.onecity1.R.layout.context_gallery_item_view;
      case "layout/deal_category_home_item_view_0":
        return com.onecity1.R.layout.deal_category_home_item_view;
      case "layout/review_item_view_0":
        return com.onecity1.R.layout.review_item_view;
      case "layout/event_home_item_view_0":
        return com.onecity1.R.layout.event_home_item_view;
      // "layout/home_0" returns R.layout.home. The similar act_home and empty_home tags have their
      // own labels elsewhere in this switch.
      case "layout/home_0":
        return com.onecity1.R.layout.home;
      case "layout/empty_modules_0":
        return com.onecity1.R.layout.empty_modules;
      case "layout/frag_articles_featured_0":
        return com.onecity1.R.layout.frag_articles_featured;
      case "layout/empty_my_reviews_0":
        return com.onecity1.R.layout.empty_my_reviews;
      case "layout/act_about_0":
        return com.onecity1.R.layout.act_about;
      case "layout/frag_listings_featured_0":
        return com.onecity1.R.layout.frag_listings_featured;
      case "layout/listing_home_0":
        return com.onecity1.R.layout.listing_home;
      case "layout/slider_item_view_0":
        return com.onecity1.R.layout.slider_item_view;
      case "layout/featured_classified_item_view_0":
        return com.onecity1.R.layout.featured_classified_item_view;
      case "layout/act_article_detail_0":
        return com.onecity1.R.layout.act_article_detail;
      case "layout/act_deal_home_0":
        return com.onecity1.R.layout.act_deal_home;
      case "layout/listing_home_item_view_0":
        return com.onecity1.R.layout.listing_home_item_view;
      case "layout/featured_listing_main_item_view_0":
        return com.onecity1.R.layout.featured_listing_main_item_view;
      case "layout/empty_favorites_0":
        return com.onecity1.R.layout.empty_favorites;
      case "layout/act_myreviews_0":
        return com.onecity1.R.layout.act_myreviews;
      case "layout/empty_search_0":
        return com.onecity1.R.layout.empty_search;
      case "layout/filter_location_item_view_0":
        return com.onecity1.R.layout.filter_location_item_view;
      case "layout/brand_image_view_0":
        return com.onecity1.R.layout.brand_image_view;
      case "layout/featured_article_item_view_0":
        return com.onecity1.R.layout.featured_article_item_view;
      case "layout/featured_event_item_view_0":
        return com.onecity1.R.layout.featured_event_item_view;
      case "layout/category_filter_item_view_0":
        return com.onecity1.R.layout.category_filter_item_view;
      case "layout/empty_home_0":
        return com.onecity1.R.layout.empty_home;
      case "layout/frag_result_view_mode_map_0":
        return com.onecity1.R.layout.frag_result_view_mode_map;
      case "layout/clickable_context_item_0":
        return com.onecity1.R.layout.clickable_context_item;
      case "layout/featured_listing_item_view_0":
        return com.onecity1.R.layout.featured_listing_item_view;
      case "layout/favorite_article_item_view_0":
        return com.onecity1.R.layout.favorite_article_item_view;
      case "layout/my_deals_item_view_0":
        return com.onecity1.R.layout.my_deals_item_view;
      case "layout/result_article_item_view_0":
        return com.onecity1.R.layout.result_article_item_view;
      case "layout/act_listing_detail_0":
        return com.onecity1.R.layout.act_listing_detail;
      case "layout/act_event_detail_0":
        return com.onecity1.R.layout.act_event_detail;
      case "layout/frag_classifieds_featured_0":
        return com.onecity1.R.layout.frag_classifieds_featured;
      case "layout/blog_home_item_view_0":
        return com.onecity1.R.layout.blog_home_item_view;
      case "layout/toolbar_header_view_0":
        return com.onecity1.R.layout.toolbar_header_view;
      case "layout/favorite_listing_item_view_0":
        return com.onecity1.R.layout.favorite_listing_item_view;
      case "layout/result_listing_item_view_0":
        return com.onecity1.R.layout.result_listing_item_view;
      case "layout/picture_item_view_0":
        return com.onecity1.R.layout.picture_item_view;
      case "layout/act_classified_detail_0":
        return com.onecity1.R.layout.act_classified_detail;
      case "layout/empty_view_0":
        return com.onecity1.R.layout.empty_view;
      case "layout/listing_offered_view_0":
        return com.onecity1.R.layout.listing_offered_view;
      case "layout/act_filter_0":
        return com.onecity1.R.layout.act_filter;
      case "layout/classified_home_item_view_0":
        return com.onecity1.R.layout.classified_home_item_view;
      case "layout/blog_deal_home_0":
        return com.onecity1.R.layout.blog_deal_home;
      case "layout/act_listing_home_0":
        return com.onecity1.R.layout.act_listing_home;
      case "layout/rating_filter_item_view_0":
        return com.onecity1.R.layout.rating_filter_item_view;
      case "layout/article_home_item_view_0":
        return com.onecity1.R.layout.article_home_item_view;
      case "layout/frag_filter_category_0":
        return com.onecity1.R.layout.frag_filter_category;
      case "layout/featured_deal_item_view_0":
        return com.onecity1.R.layout.featured_deal_item_view;
      case "layout/result_classified_item_view_0":
        return com.onecity1.R.layout.result_classified_item_view;
      case "layout/frag_results_list_0":
        return com.onecity1.R.layout.frag_results_list;
      case "layout/error_view_0":
        return com.onecity1.R.layout.error_view;
      // Unmatched strings break out of the switch and share the final return with no other work.
      // Case sensitivity means "LAYOUT/home_0" ends up here.
      default:
        break;
    }
    // Android resource ids are never 0, so 0 can stand for "no such layout" for both the null tag
    // and the unknown tag paths.
    return 0;
  }

  /**
   * Returns the property name stored at position localId in InnerBrLookup.sKeys, or null when the
   * index is outside the array. With the 46 names listed, 0 gives "_all", 3 gives "article" and 45
   * gives "value", while -1 or 46 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing, so an out-of-range id returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * The static nested holder keeps the table apart from the mapper instances. Under normal JVM
   * class initialisation, the array is built when sKeys is first accessed, not when the mapper is
   * created.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its id, and the names are sorted by character code. "_all" comes
     * first because '_' sorts before lowercase letters, and "clickEvent" precedes "clickable"
     * because 'E' sorts before 'a'. Inserting a name mid-list changes the name returned for every
     * later index.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"about"
            ,"address"
            ,"article"
            ,"background"
            ,"badge"
            ,"blog"
            ,"category"
            ,"checked"
            ,"classified"
            ,"clickEvent"
            ,"clickable"
            ,"deal"
            ,"event"
            ,"extraField"
            ,"formatter"
            ,"geo"
            ,"handlers"
            ,"hasMoreCategories"
            ,"html"
            ,"icon"
            ,"icon2"
            ,"imageUrl"
            ,"isFirst"
            ,"isLast"
            ,"item"
            ,"label"
            ,"listing"
            ,"loadingData"
            ,"location"
            ,"model"
            ,"mydeal"
            ,"picture"
            ,"pos"
            ,"presenter"
            ,"profile"
            ,"rating"
            ,"review"
            ,"selected"
            ,"sendEmail"
            ,"summary"
            ,"title"
            ,"userAction"
            ,"userActionListener"
            ,"userLocation"
            ,"value"
    };
  }
}
