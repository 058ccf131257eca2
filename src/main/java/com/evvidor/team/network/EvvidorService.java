/*
 * Declares the backend's HTTP contract as a Retrofit interface. Retrofit turns each method into a
 * request: the annotations give the verb, path and headers, and the arguments fill form fields,
 * query strings, path segments or a body serialized by the Retrofit converter. The reply is parsed
 * into the declared pojo type. Every path starts with a slash, so Retrofit resolves it against the
 * host root of the base URL. The interface holds no state; each returned Flowable or Single sends
 * its request when subscribed, and sends it again on each new subscription.
 */
package com.evvidor.team.network;

import com.evvidor.team.activity.account.ChangeAccountInfo;
import com.evvidor.team.activity.review.ReviewObj;
import com.evvidor.team.datamodel.shipping.ShippingCodeDiscountData;
import com.evvidor.team.fragment.navmenus.CartFragment;
import com.evvidor.team.network.params.ZipcodeObj;
import com.evvidor.team.pojo.AccountNotificationPojo;
import com.evvidor.team.pojo.AccountOverviewPojo;
import com.evvidor.team.pojo.AddAddressPojo;
import com.evvidor.team.pojo.CartInfoPojo;
import com.evvidor.team.pojo.CartSetAddressPojo;
import com.evvidor.team.pojo.ConfirmPojo;
import com.evvidor.team.pojo.CurrentVersionPojo;
import com.evvidor.team.pojo.DeleteAddressPojo;
import com.evvidor.team.pojo.DeliveryAddressObj;
import com.evvidor.team.pojo.ETAPojo;
import com.evvidor.team.pojo.Fulfillment;
import com.evvidor.team.pojo.FulfillmentSimplePojo;
import com.evvidor.team.pojo.FulfillmentTrackPojo;
import com.evvidor.team.pojo.GiftcardPojo;
import com.evvidor.team.pojo.InfoObj;
import com.evvidor.team.pojo.InviteCodeValidationPojo;
import com.evvidor.team.pojo.LoginPojo;
import com.evvidor.team.pojo.LogoutPojo;
import com.evvidor.team.pojo.MakeDefault;
import com.evvidor.team.pojo.NewServiceAddressObjPojo;
import com.evvidor.team.pojo.OrderPojo;
import com.evvidor.team.pojo.PasswordObj;
import com.evvidor.team.pojo.PaymentObj;
import com.evvidor.team.pojo.PaymentPojo;
import com.evvidor.team.pojo.RTEDishesPojo;
import com.evvidor.team.pojo.RefreshSessionPojo;
import com.evvidor.team.pojo.ReminderListPojo;
import com.evvidor.team.pojo.ReviewPendingPojo;
import com.evvidor.team.pojo.ReviewSimplePojo;
import com.evvidor.team.pojo.RewardProgressPojo;
import com.evvidor.team.pojo.ShippingCodePojo;
import com.evvidor.team.pojo.ShippingItemPojo;
import com.evvidor.team.pojo.ShippingOptionsPojo;
import com.evvidor.team.pojo.ShippingOrderObj;
import com.evvidor.team.pojo.ShippingOrderObjRte;
import com.evvidor.team.pojo.ShippingOrderPojo;
import com.evvidor.team.pojo.SimpleSuccessPojo;
import com.evvidor.team.pojo.SupportEmailPojo;
import com.evvidor.team.pojo.SwapSelectionPojo;
import com.evvidor.team.pojo.UpcomingDeliveriesPojo;
import com.evvidor.team.pojo.UpcomingMealPlansPojo;
import com.evvidor.team.pojo.UpdateAddressPojo;
import com.evvidor.team.pojo.UserEntitlementPojo;
import com.evvidor.team.pojo.UserZipcodePojo;
import com.evvidor.team.pojo.ZipServicesPojo;
import com.evvidor.team.pojo.v7.MenuAvailabilityPojo;
import com.evvidor.team.pojo.v7.MenuItemDetailPojo;
import com.evvidor.team.pojo.v7.MenuPojo;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the backend API. Each call returns a Flowable stream, except updateDeviceToken
 * which returns l. Most calls pin the server contract with an "api-version: 6" header; the menu
 * calls at the end use version 7.
 */
public interface EvvidorService {

    /**
     * Sends the credentials as a form-encoded body under the field names login and password; the
     * reply type LoginPojo is shared with confirmLogin, signup and socialLogin.
     */
    @POST("/mobile/login")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<LoginPojo> login(
            @Field("login") String email,
            @Field("password") String password);

    /**
     * Confirms an account by posting the reset-password token together with first name, last name
     * and password, all as form fields.
     */
    @POST("/mobile/users/confirm")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<LoginPojo> confirmLogin(@Field("reset_password_token") String resetPasswordToken,
                                   @Field("first_name") String firstName,
                                   @Field("last_name") String lastName,
                                   @Field("password") String password);

    @POST("/mobile/signup")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<LoginPojo> signup(
            @Field("user[email]") String email,
            @Field("user[default_zipcode]") String zipcode,
            @Field("invitation[code]") String inviteCode,
            @Field("omniauth[user_info][first_name]") String firstName,
            @Field("omniauth[user_info][last_name]") String lastName,
            @Field("omniauth[user_info][email]") String emailFromFB,
            @Field("omniauth[uid]") String fbUid,
            @Field("omniauth[provider]") String provider,
            @Field("omniauth[credentials][token]") String accessToken);


    /**
     * The reply is parsed as a list of CurrentVersionPojo rather than a single object.
     */
    @GET("/mobile/current_version")
    @Headers("api-version: 6")
    Flowable<List<CurrentVersionPojo>> getCurrentVersion();

    /**
     * The zip code fills the {zipcode} path segment and is URL-encoded by Retrofit; unlike most
     * calls this path has no /api or /mobile prefix.
     */
    @GET("/zip_codes/{zipcode}")
    @Headers("api-version: 6")
    Flowable<ZipServicesPojo> getZipServices(@Path("zipcode") String zipcode);

    /**
     * Both values are appended as query parameters; a null argument drops that parameter instead
     * of sending it empty.
     */
    @GET("/api/eta/zipcode")
    @Headers("api-version: 6")
    Flowable<ETAPojo> getEtaWithZip(@Query("zipcode") String zipcode, @Query("meal_service") String mealService);

    /**
     * Returns the same ETAPojo as getEtaWithZip, but looks it up by a saved address id instead of
     * a zip code.
     */
    @GET("/api/eta/address")
    @Headers("api-version: 6")
    Flowable<ETAPojo> getEtaWithAddress(@Query("address_id") String addressId,
                                      @Query("meal_service") String mealService);

    /**
     * Logout is a GET that passes the login as a query parameter.
     */
    @GET("/mobile/logout")
    @Headers("api-version: 6")
    Flowable<LogoutPojo> logout(@Query("login") String email);

    /**
     * Posts the current auth token as a form field and parses the reply as a RefreshSessionPojo.
     */
    @POST("/mobile/refresh_session")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<RefreshSessionPojo> refreshSession(@Field("auth_token") String authToken);

    /**
     * Uses the same omniauth field names as signup, without the user or invitation fields.
     */
    @POST("/mobile/social_login")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<LoginPojo> socialLogin(@Field("omniauth[user_info][first_name]") String first,
                                  @Field("omniauth[user_info][last_name]") String last,
                                  @Field("omniauth[user_info][email]") String email,
                                  @Field("omniauth[uid]") String uid,
                                  @Field("omniauth[provider]") String provider,
                                  @Field("omniauth[credentials][token]") String token);

    /**
     * The SupportEmailPojo travels as the request body; only a SimpleSuccessPojo comes back.
     */
    @POST("/api/support/case")
    @Headers("api-version: 6")
    Flowable<SimpleSuccessPojo> sendSupportEmail(@Body SupportEmailPojo obj);


    @PUT("/mobile/account/update_login")
    @Headers("api-version: 6")
    Flowable<SimpleSuccessPojo> updatePassword(@Body PasswordObj password);

    @Multipart
    @PUT("/mobile/users/profile-picture")
    @Headers("api-version: 6")
    Flowable<SimpleSuccessPojo> uploadPicture(@Part MultipartBody.Part file);

    @GET("/mobile/payment_methods")
    @Headers("api-version: 6")
    Flowable<List<PaymentPojo>> getPaymentMethods();

    /**
     * Adding and deleting reply with the same PaymentPojo list type that getPaymentMethods
     * returns.
     */
    @POST("/mobile/payment_methods")
    @Headers("api-version: 6")
    Flowable<List<PaymentPojo>> addPaymentMethod(@Body PaymentObj paymentObj);

    /**
     * The card id fills the {card_id} path segment; the DELETE carries no body.
     */
    @DELETE("/mobile/payment_methods/{card_id}")
    @Headers("api-version: 6")
    Flowable<List<PaymentPojo>> deletePaymentMethod(@Path("card_id") String cardId);

    /**
     * Carries no api-version header, unlike the payment calls around it, and its reply is a
     * MakeDefault rather than the payment list.
     */
    @PUT("/mobile/payment_methods/{card_id}/default")
    Flowable<MakeDefault> makeDefaultPayment(@Path("card_id") String cardId);
    
    /**
     * The add, check, edit and delete address calls are POSTs with a body and all reply with
     * NewServiceAddressObjPojo.
     */
    @POST("/api/multi_service_address_book/add")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> addAddress(@Body AddAddressPojo addressRequest);

    /**
     * Takes the same AddAddressPojo body and returns the same reply type as addAddress, at a
     * different path.
     */
    @POST("/api/multi_service_address_book/check")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> checkAddress(@Body AddAddressPojo addressRequest);

    @POST("/api/multi_service_address_book/edit")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> updateAddress(@Body UpdateAddressPojo updateAddressRequest);

    @POST("/api/multi_service_address_book/delete")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> deleteAddress(@Body DeleteAddressPojo deleteRequest);
    
    /**
     * The only GET in the address-book group; it takes no arguments.
     */
    @GET("/api/multi_service_address_book")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> getAddressBook();
    
    /**
     * Shares /api/cart/set_address with zipcode(), but sends a DeliveryAddressObj and parses the
     * reply as CartSetAddressPojo.
     */
    @POST("/api/cart/set_address")
    @Headers("api-version: 6")
    Flowable<CartSetAddressPojo> setDeliveryAddress(@Body DeliveryAddressObj deliveryAddressObj);

    /**
     * The three set-default calls take the same DeliveryAddressObj and differ only in path; the
     * regulars path uses hyphens where the other two use underscores.
     */
    @POST("/api/multi_service_address_book/set_default_rte_shipping_address")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> setDefaultRteAddress(@Body DeliveryAddressObj deliveryAddressObj);

    @POST("/api/multi_service_address_book/set_default_rtc_shipping_address")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> setDefaultRtcAddress(@Body DeliveryAddressObj deliveryAddressObj);

    @POST("/api/multi_service_address_book/set-default-regulars-address")
    @Headers("api-version: 6")
    Flowable<NewServiceAddressObjPojo> setDefaultAutoScheduleAddress(@Body DeliveryAddressObj deliveryAddressObj);

    /**
     * page is a boxed Integer, so passing null leaves the query parameter out.
     */
    @GET("/mobile/account/orders")
    @Headers("api-version: 6")
    Flowable<OrderPojo> getPastOrders(@Query("page") Integer page);

    @GET("/mobile/account/overview")
    @Headers("api-version: 6")
    Flowable<AccountOverviewPojo> getAccountOverview();

    /**
     * updateAccountInfo and completeAccount both PUT to /mobile/account/overview and differ only
     * in body class: ChangeAccountInfo.InfoObj here, the pojo InfoObj below.
     */
    @PUT("/mobile/account/overview")
    @Headers("api-version: 6")
    Flowable<AccountOverviewPojo> updateAccountInfo(@Body ChangeAccountInfo.InfoObj v7InfoObj);

    @PUT("/mobile/account/overview")
    @Headers("api-version: 6")
    Flowable<AccountOverviewPojo> completeAccount(@Body InfoObj v7InfoObj);
    
    @GET("/mobile/account/upcoming_fulfillments")
    @Headers("api-version: 6")
    Flowable<List<Fulfillment>> getUpcomingOrders();
    
    /**
     * Form-encoded POST that sends the postBy argument under the field name option.
     */
    @POST("/api/cart/switch_subscription_option")
    @Headers("api-version: 6")
    @FormUrlEncoded
    Flowable<CartInfoPojo> switchSubscriptionOption(@Field("option") String postBy);
    
    /**
     * Overloads the no-argument getFulfillmentTrack below; this form targets one fulfillment by
     * path id and passes items as a query value.
     */
    @GET("/mobile/fulfillments/{fulfillment_id}")
    @Headers("api-version: 6")
    Flowable<FulfillmentTrackPojo> getFulfillmentTrack(@Path("fulfillment_id") String fulfillment_id, @Query("items") String items);

    /**
     * Returns a FulfillmentSimplePojo for the fulfillments endpoint instead of one tracked
     * fulfillment.
     */
    @GET("/mobile/fulfillments")
    @Headers("api-version: 6")
    Flowable<FulfillmentSimplePojo> getFulfillmentTrack();

    @GET("/mobile/confirmation/fulfillment")
    @Headers("api-version: 6")
    Flowable<ConfirmPojo> getFulfillmentWithOrderId(@Query("order_id") String orderId);

    /**
     * The version query value is sent separately from the api-version header.
     */
    @GET("/api/users/entitlement")
    @Headers("api-version: 6")
    Flowable<UserEntitlementPojo> getUserEntitlement(@Query("version") String version);

    @GET("/api/cart")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> getCart();

     /**
      * Posts CartFragment.PlaceOrderObj as the body and replies with the same CartInfoPojo as the
      * other cart calls.
      */
     @POST("/api/cart/checkout")
     @Headers("api-version: 6")
     Flowable<CartInfoPojo> placeAnOrder(@Body CartFragment.PlaceOrderObj placeOrderObj);

    @POST("/api/shipping_code")
    @Headers("api-version: 6")
    Flowable<ShippingCodePojo> shippingDiscountCode(@Body ShippingCodeDiscountData data);

    /**
     * Declared as Flowable<Object>, so the reply is parsed without a specific pojo and callers
     * receive an untyped value.
     */
    @POST("/api/rte_shipping")
    @Headers("api-version: 6")
    Flowable<Object> sendRTEOrder(@Body ShippingOrderObjRte shippingOrderObjRte);

    /**
     * Promo codes and gift card codes share one form field, promo_or_gift_card.
     */
    @FormUrlEncoded
    @POST("/api/cart/discount_code")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> setDiscountCode(@Field("promo_or_gift_card") String code);
    
    /**
     * itemScheduleId is a primitive long, so it is always sent; the Boolean is boxed, so passing
     * null omits dump_on_meal_service_change.
     */
    @FormUrlEncoded
    @POST("/api/cart/add")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> addItemToCart(@Field("item_schedule_id") long itemScheduleId, @Field("qty") String qty,
                                       @Field("dump_on_meal_service_change") Boolean dumpOnMealServiceChange);

    /**
     * Uses the same two fields as removeItemFromCart, with qty sent as a string form value.
     */
    @FormUrlEncoded
    @POST("/api/cart/qty")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> updateQuantity(@Field("item_schedule_id") long itemScheduleId, @Field("qty") String qty);

    @FormUrlEncoded
    @POST("/api/cart/remove")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> removeItemFromCart(@Field("item_schedule_id") long itemScheduleId, @Field("qty") String qty);
    
    /**
     * The tip amount is sent as a string form value.
     */
    @FormUrlEncoded
    @POST("/api/cart/set_tip")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> setDriverTip(@Field("tip_amount") String tipAmount);

    @FormUrlEncoded
    @POST("/api/invitations/validate")
    @Headers("api-version: 6")
    Flowable<InviteCodeValidationPojo> validateInviteCode(@Field("code") String code);

    /**
     * Uses the same path as setDeliveryAddress, but the body is a ZipcodeObj and the reply is a
     * UserZipcodePojo.
     */
    @POST("/api/cart/set_address")
    @Headers("api-version: 6")
    Flowable<UserZipcodePojo> zipcode(@Body ZipcodeObj zipcodeObj);

    @POST("/api/cart/delivery_windows")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> setDeliveryWindow(@Body CartFragment.DeliveryWindowObj deliveryWindowObj);
    
    /**
     * Returns a Single, which emits one SimpleSuccessPojo or an error; all four values, including
     * is_sandbox, are sent as string form fields.
     */
    @FormUrlEncoded
    @POST("/mobile/update_device_tokens")
    @Headers("api-version: 6")
    Single<SimpleSuccessPojo> updateDeviceToken(@Field("user_id") String userId,
                                              @Field("token") String token,
                                              @Field("is_sandbox") String isSandbox,
                                              @Field("platform") String platform);

    @GET("/mobile/reviews/pending")
    @Headers("api-version: 6")
    Flowable<ReviewPendingPojo> getPendingReviews();

    /**
     * The parameter named url fills the {review_id} path segment.
     */
    @PUT("/mobile/reviews/{review_id}/skip")
    @Headers("api-version: 6")
    Flowable<ReviewSimplePojo> skipReview(@Path("review_id") String url);
    
    /**
     * Posts the ReviewObj and replies with the same ReviewPendingPojo type as getPendingReviews.
     */
    @POST("/mobile/reviews")
    @Headers("api-version: 6")
    Flowable<ReviewPendingPojo> updateReview(@Body ReviewObj reviewObj);

    /**
     * type is a query parameter here and on the skip, unskip, swap and alternatives calls that
     * follow.
     */
    @GET("/api/meal_plans")
    @Headers("api-version: 6")
    Flowable<UpcomingMealPlansPojo> getUpcomingMealPlans(@Query("type") String type);

    /**
     * Splits its inputs: type goes in the URL query and id goes in the form-encoded PUT body.
     */
    @PUT("/api/meal_plans/skip")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<UpcomingDeliveriesPojo> skipShippingOrder(@Query("type") String type, @Field("id") long id);

    @PUT("/api/meal_plans/unskip")
    @FormUrlEncoded
    @Headers("api-version: 6")
    Flowable<UpcomingDeliveriesPojo> unskipShippingOrder(@Query("type") String type, @Field("id") long id);

    /**
     * Sends type in the query and the SwapSelectionPojo as a converter-serialized body rather than
     * form fields.
     */
    @PUT("/api/meal_plans/swap_selection")
    @Headers("api-version: 6")
    Flowable<UpcomingDeliveriesPojo> updateSwapItem(@Query("type") String type, @Body SwapSelectionPojo object);

    @GET("/api/meal_plans/selection_alternatives")
    @Headers("api-version: 6")
    Flowable<List<ShippingItemPojo>> getSwapAlternatives(@Query("type") String type, @Query("selection_id") String id);

    @POST("/api/rtc_shipping")
    @Headers("api-version: 6")
    Flowable<ShippingOrderPojo> shippingOrderSubscription(@Body ShippingOrderObj shippingOrderObj);

    /**
     * weekday is a primitive int, so the query parameter is always present.
     */
    @GET("/api/rte_shipping_menu_for_date")
    @Headers("api-version: 6")
    Flowable<RTEDishesPojo> getRTEWeeklyItems(@Query("weekday") int day);

    /**
     * The add and remove option paths end in .json, unlike the other cart endpoints.
     */
    @FormUrlEncoded
    @POST("/api/cart/add_option.json")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> addCartOption(@Field("option_type") String option_type);

    @FormUrlEncoded
    @POST("/api/cart/remove_option.json")
    @Headers("api-version: 6")
    Flowable<CartInfoPojo> removeCartOption(@Field("option_type") String option_type);

    /**
     * Both path segments come from the arguments; this path has no /api or /mobile prefix.
     */
    @GET("/menus/{date}/{itemUrl}")
    @Headers("api-version: 6")
    Flowable<ShippingItemPojo> getShippingItemDetails(@Path("date") String date, @Path("itemUrl") String itemUrl);

    /**
     * Reading, updating and checking out gift cards all reply with GiftcardPojo, and the last two
     * also send it as the body.
     */
    @GET("/api/gifts")
    @Headers("api-version: 6")
    Flowable<GiftcardPojo> getGiftCard();

    @POST("/api/gifts")
    @Headers("api-version: 6")
    Flowable<GiftcardPojo> updateGiftcard(@Body GiftcardPojo object);

    @POST("/api/gifts/checkout")
    @Headers("api-version: 6")
    Flowable<GiftcardPojo> placeGiftcardOrder(@Body GiftcardPojo object);

    /**
     * getReminders and removeReminder send no api-version header.
     */
    @GET("/mobile/reviews/reminders")
    Flowable<ReminderListPojo> getReminders(@Query("page") int page);

    /**
     * A POST whose only argument is the item_id query parameter; it declares no form fields or
     * body.
     */
    @POST("/mobile/reviews/remove_reminder")
    Flowable<SimpleSuccessPojo> removeReminder(@Query("item_id") int item_id);

    @GET("/api/rtc_shipping_options")
    @Headers("api-version: 6")
    Flowable<ShippingOptionsPojo> getRtcShippingOptions();

    @GET("/api/rte_shipping_options")
    @Headers("api-version: 6")
    Flowable<ShippingOptionsPojo> getRteShippingOptions();

    /**
     * Reading and updating notification settings share this path and the AccountNotificationPojo
     * reply.
     */
    @GET("/mobile/email-settings")
    @Headers("api-version: 6")
    Flowable<AccountNotificationPojo> getNotificationSetting();

    /**
     * Each setting is sent as an int form field nested under email_setting; all six are
     * primitives, so every field is always sent.
     */
    @PUT("/mobile/email-settings")
    @Headers("api-version: 6")
    @FormUrlEncoded
    Flowable<AccountNotificationPojo> updateNotificationSetting(@Field("email_setting[daily_menu_email]") int dailyMenuEmail,
                                                             @Field("email_setting[general_email]") int generalEmail,
                                                             @Field("email_setting[push_notifications]") int pushNotifications,
                                                             @Field("email_setting[sms_confirmations_enabled]") int smsConfirmationsEnabled,
                                                             @Field("email_setting[sms_transactional_enabled]") int smsTransactionalEnabled,
                                                             @Field("email_setting[sms_marketing_enabled]") int smsMarketingEnabled);

    @GET("/api/users/rewards/membo_monthly_progress")
    @Headers("api-version: 6")
    Flowable<RewardProgressPojo> getMonthlyProgress();

    /**
     * The cart id fills the path and the reward id travels as a form field.
     */
    @POST("/api/cart/{cart_id}/add_user_reward")
    @Headers("api-version: 6")
    @FormUrlEncoded
    Flowable<CartInfoPojo> applyReward(@Path("cart_id") String cartId, @Field("user_reward_id") String userRewardId);

    @HTTP(method = "DELETE", path = "/api/cart/{cart_id}/remove_user_reward", hasBody = true)
    @Headers("api-version: 6")
    @FormUrlEncoded
    Flowable<CartInfoPojo> removeReward(@Path("cart_id") String cartId, @Field("user_reward_id") String userRewardId);

    @GET("/api/menu/availability")
    @Headers("api-version: 7")
    Flowable<MenuAvailabilityPojo> getMenuAvailability();

    /**
     * The date is passed through as a string query value; the caller sets its format.
     */
    @GET("/api/menu/items")
    @Headers("api-version: 7")
    Flowable<MenuPojo> getMenuByDate(@Query("date") String date);

    /**
     * The primitive long id fills the {id} path segment.
     */
    @GET("/api/menu/items/{id}")
    @Headers("api-version: 7")
    Flowable<MenuItemDetailPojo> getMenuItemDetailsById(@Path("id") long id);
}
