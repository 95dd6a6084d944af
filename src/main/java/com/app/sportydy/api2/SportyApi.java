/*
 * Declares, as a Retrofit interface, the HTTP endpoints the app uses for its shop, account, match,
 * travel, flight, hotel, invoice and payment features. A Retrofit instance builds a request from
 * each method's annotations: @Query and @QueryMap arguments go into the URL, @Field and @FieldMap
 * into a form body, @Body through the configured converter, and @Part into a multipart body. The
 * interface holds no state. Null @Query and @Field arguments are dropped from the request, while a
 * null map or @Body argument makes Retrofit throw IllegalArgumentException when it builds the
 * request. Primitive int parameters are always sent.
 */
package com.app.sportydy.api2;

import com.app.sportydy.function.home.bean.ActivityInfoData;
import com.app.sportydy.function.home.bean.AdvertInfoData;
import com.app.sportydy.function.home.bean.BannerInfoData;
import com.app.sportydy.function.home.bean.BillDetailsData;
import com.app.sportydy.function.home.bean.ClearFootData;
import com.app.sportydy.function.home.bean.CouponGoodListData;
import com.app.sportydy.function.home.bean.CouponListData;
import com.app.sportydy.function.home.bean.ExpressInfoData;
import com.app.sportydy.function.home.bean.GoodRecommendData;
import com.app.sportydy.function.home.bean.GoodSuggestData;
import com.app.sportydy.function.home.bean.HomeConfigData;
import com.app.sportydy.function.home.bean.HomeGoodData;
import com.app.sportydy.function.home.bean.LuckDrawData;
import com.app.sportydy.function.home.bean.MatchInfoData;
import com.app.sportydy.function.home.bean.MessageListData;
import com.app.sportydy.function.home.bean.ProductItemListData;
import com.app.sportydy.function.home.bean.ReadCountData;
import com.app.sportydy.function.home.bean.SearchGoodData;
import com.app.sportydy.function.home.bean.UserInfoData;
import com.app.sportydy.function.home.bean.UserOrderNumData;
import com.app.sportydy.function.home.bean.VersionCheckData;
import com.app.sportydy.function.hotel.bean.HotelCityData;
import com.app.sportydy.function.hotel.bean.HotelDetailData;
import com.app.sportydy.function.hotel.bean.HotelDetailQueryParams;
import com.app.sportydy.function.hotel.bean.HotelFacilityData;
import com.app.sportydy.function.hotel.bean.HotelInputTipData;
import com.app.sportydy.function.hotel.bean.HotelListData;
import com.app.sportydy.function.hotel.bean.HotelQueryParams;
import com.app.sportydy.function.hotel.bean.OrderCreateParams;
import com.app.sportydy.function.hotel.bean.RecommendHotelData;
import com.app.sportydy.function.hotel.bean.RoomInfoData;
import com.app.sportydy.function.match.bean.AllHomeGoodData;
import com.app.sportydy.function.match.bean.MatchGoodSearchData;
import com.app.sportydy.function.match.bean.MatchHomeData;
import com.app.sportydy.function.match.bean.MatchSearchData;
import com.app.sportydy.function.match.bean.MatchSearchType;
import com.app.sportydy.function.news.bean.FootPrintData;
import com.app.sportydy.function.news.bean.TopicCategoryData;
import com.app.sportydy.function.news.bean.TopicInfoData;
import com.app.sportydy.function.order.bean.ApplyChangeData;
import com.app.sportydy.function.order.bean.ChangeFlightData;
import com.app.sportydy.function.order.bean.FlightOrderDetailsData;
import com.app.sportydy.function.order.bean.FlightOrderListData;
import com.app.sportydy.function.order.bean.FlightOrdersData;
import com.app.sportydy.function.order.bean.HotelOrderCancelResponse;
import com.app.sportydy.function.order.bean.HotelOrderDetailsData;
import com.app.sportydy.function.order.bean.HotelOrderReponse;
import com.app.sportydy.function.order.bean.HotelRefundData;
import com.app.sportydy.function.order.bean.InvoiceInfoData;
import com.app.sportydy.function.order.bean.InvoicePayData;
import com.app.sportydy.function.shopping.bean.AddCartParams;
import com.app.sportydy.function.shopping.bean.AddContestantData;
import com.app.sportydy.function.shopping.bean.AddressParams;
import com.app.sportydy.function.shopping.bean.AddressResponce;
import com.app.sportydy.function.shopping.bean.BrandResponce;
import com.app.sportydy.function.shopping.bean.CartListData;
import com.app.sportydy.function.shopping.bean.CategoryListData;
import com.app.sportydy.function.shopping.bean.CityResponce;
import com.app.sportydy.function.shopping.bean.ContestantDefaultData;
import com.app.sportydy.function.shopping.bean.DeleteAddressParams;
import com.app.sportydy.function.shopping.bean.GolfCityData;
import com.app.sportydy.function.shopping.bean.GolfSearchData;
import com.app.sportydy.function.shopping.bean.GoodBrandData;
import com.app.sportydy.function.shopping.bean.MemberOrderDetails;
import com.app.sportydy.function.shopping.bean.OperationData;
import com.app.sportydy.function.shopping.bean.OrderCommitResponce;
import com.app.sportydy.function.shopping.bean.OrderDetailResponce;
import com.app.sportydy.function.shopping.bean.OrderParam;
import com.app.sportydy.function.shopping.bean.OrderParams;
import com.app.sportydy.function.shopping.bean.OrderPayInfoData;
import com.app.sportydy.function.shopping.bean.ProductDetailBean;
import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData;
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData;
import com.app.sportydy.function.shopping.bean.ShopOrderListData;
import com.app.sportydy.function.shopping.bean.ShopSearchData;
import com.app.sportydy.function.shopping.bean.SimpleResponce;
import com.app.sportydy.function.shopping.bean.ZXRecommend;
import com.app.sportydy.function.ticket.bean.BoarderInfoData;
import com.app.sportydy.function.ticket.bean.BookingTicketData;
import com.app.sportydy.function.ticket.bean.CreateGBOrderData;
import com.app.sportydy.function.ticket.bean.CreateOrderData;
import com.app.sportydy.function.ticket.bean.FlightCityData;
import com.app.sportydy.function.ticket.bean.FlightDetailData;
import com.app.sportydy.function.ticket.bean.FlightRecommendData;
import com.app.sportydy.function.ticket.bean.FlightRefundReason;
import com.app.sportydy.function.ticket.bean.ForthBackDetailData;
import com.app.sportydy.function.ticket.bean.GBBookingTicketData;
import com.app.sportydy.function.ticket.bean.InsuranceData;
import com.app.sportydy.function.ticket.bean.PlaneRuleData;
import com.app.sportydy.function.ticket.bean.PriceCalendarData;
import com.app.sportydy.function.ticket.bean.ResultData;
import com.app.sportydy.function.ticket.bean.ReturnData;
import com.app.sportydy.function.ticket.bean.UserAccountData;
import com.app.sportydy.function.ticket.bean.request.TicketSelectRequest;
import com.app.sportydy.function.ticket.bean.responses.LoginInfoData;
import com.app.sportydy.function.ticket.bean.responses.TicketSelectResponse;
import com.app.sportydy.function.travel.bean.RecommendTravelList;
import com.app.sportydy.function.travel.bean.TravelCityData;
import com.app.sportydy.function.travel.bean.TravelLabelData;
import com.app.sportydy.function.travel.bean.TravelRecommendList;
import com.app.sportydy.function.welfare.bean.WelfareData;
import com.app.sportydy.function.welfare.bean.WelfareDetailData;
import com.app.sportydy.payment.bean.PayInfoData;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the shop, user, match, travel, flight, hotel, invoice and payment
 * endpoints. Each method returns a Flowable of the bean the response body is parsed into. Every method
 * carries the same base_type header value. Paths without a leading slash are resolved against the
 * base URL's path. Paths with one replace that path, so the two forms reach the same place only
 * when the base URL has no path.
 */
public interface SportyApi {

    /**
     * ==================================== 商城模块 ======================================
     */

    /**
     * 首页広告图片展示
     *
     * @param param
     * @return
     */
    @GET("api/shop/home/adlist")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<BannerInfoData> getBannerAds(@Query("position") Integer param);

    /**
     * 首页推荐商品
     */
    @GET("api/shop/home/indexGoods")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<HomeGoodData> getIndexGoods();

    /**
     * 首页配置
     */
    @GET("api/shop/home/config")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<HomeConfigData> getHomeConfig();

    /**
     * 首页广告栏
     */
    @GET("api/shop/home/adlist")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<AdvertInfoData> getAdverts(@Query("position") Integer positon);

    /**
     * 获取搜索下面的关键字
     *
     * @param position
     * @return
     */
    @GET("api/shop/home/search/recommendWords")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<GoodSuggestData> getSearchRecommendWords(@Query("position") String position);

    /**
     * 获取商品分类品牌
     *
     * @return
     */
    @GET("api/shop/shopHome/goodsBrandList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<GoodBrandData> getGoodsBrands(@Query("categoryId") int categoryId);

    /**
     * 获取足迹
     */
    @GET("api/shop/footprint/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FootPrintData> listFootprints(@Query("page") int page, @Query("size") int size);

    /**
     * 删除足迹
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/footprint/clean")
    Flowable<ClearFootData> cleanFootprints();

    /**
     * 为你推荐
     */
    @GET("api/shop/shopHome/typRecommendList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ShopHomeRecommendData> listTypRecommendations(@Query("page") int page, @Query("limit") int limit);

    /**
     * Takes the same page and limit pair as listTypRecommendations, but calls the newList path and
     * parses the reply into ShopHomeNewRecommendData; both ints are always sent, so a caller
     * cannot leave paging to the server.
     */
    @GET("api/shop/shopHome/newList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ShopHomeNewRecommendData> listNewRecommendations(@Query("page") int page, @Query("limit") int limit);

    /**
     * 购物车  商品列表
     *
     * @return
     */
    @GET("api/shop/cart/index")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CartListData> getCart(@Query("userId") String userId);

    /**
     * Every map entry becomes one query parameter, with its value written as a string; the map's
     * key set decides which filters reach the server, and a null key or value throws
     * IllegalArgumentException when the request is built.
     */
    @GET("api/shop/goods/homeGoodsRecommend")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<AllHomeGoodData> getHomeGoodsRecommendations(@QueryMap Map<String, Object> data);

    /**
     * The int id cannot be null, so a request always carries an id parameter, even 0.
     */
    @GET("api/shop/welfare/detail")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<WelfareDetailData> getWelfareDetail(@Query("id") int id);

    /**
     * The id is a String, so passing null sends the request with no id parameter at all.
     */
    @GET("api/shop/catalog/current")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CategoryListData> getCurrentCategory(@Query("id") String id);


    /**
     * 查询优惠券使用商品列表
     */
    @GET("api/shop/userCoupon/getCouponGoodsList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CouponGoodListData> getCouponGoods(@Query("ucId") String ucId);

    /**
     * Uses the same page and limit query shape as the other shopHome lists, parsed into
     * ZXRecommend.
     */
    @GET("api/shop/shopHome/zxRecommendList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ZXRecommend> listZxRecommend(@Query("page") int page,
                                   @Query("limit") int limit);

    /**
     * 获取推荐的旅行
     */
    @GET("api/shop/travelRecommend/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<TravelRecommendList> listTravelRecommendations(@Query("cityName") String cityName, @Query("location") int location);

    /**
     * 赛事酒店推荐
     */
    @GET("/api/shop/matchHotelRecommend/getMatchHotelRecommendList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<RecommendHotelData> getMatchHotelRecommendations();

    /**
     * Sends the same cityName and location parameters as listTravelRecommendations but calls
     * recommendList and parses into RecommendTravelList; a null cityName is left out while
     * location is always sent.
     */
    @GET("api/shop/travelRecommend/recommendList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<RecommendTravelList> listRecommendedTravel(@Query("cityName") String cityName, @Query("location") int location);

    /**
     * 首页 赛事推荐列表
     */
    @GET("api/shop/home/recommendMatch")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<MatchInfoData> listRecommendedMatches(@Query("page") int page, @Query("limit") int limit);

    /**
     * Takes no arguments, so the server picks the city set with nothing sent from the client.
     */
    @GET("api/shop/travelRecommend/travelCitys")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<TravelCityData> getTravelCities();


    /**
     * Despite the travel bean, the path sits under goods; either String argument may be null, in
     * which case only that parameter is dropped.
     */
    @GET("api/shop/goods/categoryAndLabels")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<TravelLabelData> getTravelLabels(@Query("cityName") String cityName, @Query("category1Id") String category1Id);

    /**
     * Filters and paging all come from the map's entries; an empty map requests the list with no
     * query string.
     */
    @GET("api/shop/goods/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ProductItemListData> listGoods(@QueryMap Map<String, Object> data);

    /**
     * 获取专题页面
     *
     * @return
     */
    @GET("api/shop/topic/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ActivityInfoData> listActivities(@Query("page") int page,
                                       @Query("limit") int limit,
                                       @Query("categoryId") String categoryId);

    /**
     * Pages with size rather than the limit used by listActivities, and takes categoryId first; a
     * null categoryId is dropped while page and size are always sent.
     */
    @GET("api/shop/topicInformation/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<TopicInfoData> listTopicInformation(@Query("categoryId") String categoryId,
                                          @Query("page") int page,
                                          @Query("size") int size);

    /**
     * topicType is sent as given; null omits it.
     */
    @GET("api/shop/topic/categorys")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<TopicCategoryData> getTopicCategories(@Query("topicType") String topicType);

    /**
     * All search criteria come from the map, so its keys must match the server's query names
     * exactly.
     */
    @GET("api/shop/goods/golfSearch")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<GolfSearchData> searchGolf(@QueryMap Map<String, Object> data);

    /**
     * Looks up one brand by its String id on the brand/detail path.
     */
    @GET("api/shop/brand/detail")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<BrandResponce> getBrandDetail(@Query("id") String id);

    /**
     * Posts a form body with mobile and code; the Java name smsCode is sent under the field name
     * code.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/user/mobile_login")
    Flowable<LoginInfoData> loginWithMobile(@Field("mobile") String mobile, @Field("code") String smsCode);

    /**
     * Returns the same LoginInfoData as loginWithMobile, posting only a token field in the form
     * body.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/user/token_login")
    Flowable<LoginInfoData> loginWithToken(@Field("token") String token);

    /**
     * Sends the number as a form field on a POST, whereas sendSmsCode sends mobile as a GET query
     * on a different account path.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/user/send_login_sms")
    Flowable<ResultData> sendLoginSms(@Field("mobile") String mobile);

    /**
     * A POST whose values travel in the query string; with no body parameter, Retrofit sends an
     * empty request body, and the int typ is sent as type.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/user/umeng/token")
    Flowable<ReturnData> uploadPushToken(@Query("token") String token, @Query("type") int typ);

    /**
     * GET request on the useraccount path; a null mobile is omitted rather than sent empty.
     */
    @GET("api/user/useraccount/sms")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ResultData> sendSmsCode(@Query("mobile") String mobile);

    /**
     * The whole map is serialized as the request body by the configured converter, so its keys
     * become the body's field names.
     */
    @POST("api/user/useraccount/updatepwd")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ResultData> updatePassword(@Body Map<String, Object> params);

    /**
     * 消息
     */
    @GET("api/shop/message/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<MessageListData> listMessages(@Query("page") int page, @Query("limit") int size);

    /**
     * The int flag is always present in the query string.
     */
    @GET("api/user/userinfo/select")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<UserInfoData> getUserInfo(@Query("needVipProcess") int needVipProcess);


    /**
     * 修改个人信息
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/user/userinfo/update")
    Flowable<ResultData> updateUserInfo(@FieldMap Map<String, Object> data);

    /**
     * 查询优惠券列表
     */
    @GET("api/shop/userCoupon/getUserCouponList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CouponListData> listUserCoupons(@QueryMap Map<String, Object> data);

    /*apk(最新版本)*/
    @GET("api/shop/version/check")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<VersionCheckData> checkVersion(@Query("versionNo") String versionNo);

    /**
     * 个人中心首页统计
     */
    @GET("api/shop/order/getUserOrderNum")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<UserOrderNumData> getUserOrderCount();

    /**
     * ===================================================购物车========================
     **/

    @POST("api/pay/user/account")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<UserAccountData> getUserAccount(@Query("userId") int userId);

    /**
     * 删除购物车选中商品
     *
     * @return
     */
    @POST("api/shop/cart/delete")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CartListData> deleteCartItems(@Body AddCartParams params);

    /**
     * ==================================== 订单模块 ======================================
     */

    /**
     * 根据 orderIds 查询订单支付信息
     *
     * @return
     */
    @GET("api/shop/order/orderPayInfo")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<OrderPayInfoData> getOrderPayInfo(@Query("orderIds") String ids);

    /**
     * Parameterless count lookup on the message path, alongside listMessages.
     */
    @GET("api/shop/message/getNotReadCount")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReadCountData> getUnreadCount();

    /**
     * 获取订单列表
     *
     * @return
     */
    @GET("api/shop/order/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ShopOrderListData> listShopOrders(@QueryMap Map<String, Object> orderSearch);

    /**
     * 申请退款
     *
     * @return
     */
    @POST("api/shop/order/refund")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> refundOrder(@Body OrderParam orderParam);

    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/order/addRefundMsg")
    Flowable<SimpleResponce> addRefundMessage(@Body Map<String, Object> data);

    /**
     * 删除订单
     *
     * @return
     */
    @POST("api/shop/order/delete")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> deleteOrder(@Body OrderParam orderParam);

    /**
     * 获取物流跟踪信息
     */
    @GET("api/shop/order/expressTrace")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ExpressInfoData> getExpressTrace(@Query("orderId") String orderId);

    /**
     * userId is a String and may be dropped when null, but matchType is an int and always sent.
     */
    @GET("api/shop/contestant/default")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ContestantDefaultData> getDefaultContestant(@Query("userId") String userId, @Query("matchType") int matchType);

    /**
     * Posts the map as the body and parses the reply into AddContestantData, the same type
     * updateContestant returns.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/contestant/add")
    Flowable<AddContestantData> addContestant(@Body Map<String, Object> data);

    /**
     * Same body shape and reply type as addContestant; only the path differs.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/contestant/update")
    Flowable<AddContestantData> updateContestant(@Body Map<String, Object> data);


    /**
     * One of four submit calls that post an OrderParams body and get an OrderCommitResponce back;
     * they differ only in the path segment.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/order/matchSubmit")
    Flowable<OrderCommitResponce> submitMatchOrder(@Body OrderParams orderParams);

    /**
     * Same OrderParams body and reply as submitMatchOrder, posted to calendarSubmit.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/order/calendarSubmit")
    Flowable<OrderCommitResponce> submitCalendarOrder(@Body OrderParams orderParams);

    /**
     * Same OrderParams body and reply, posted to travelSubmit.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/order/travelSubmit")
    Flowable<OrderCommitResponce> submitTravelOrder(@Body OrderParams orderParams);

    /**
     * Plain submit path for the same OrderParams body and OrderCommitResponce reply.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/order/submit")
    Flowable<OrderCommitResponce> submitOrder(@Body OrderParams orderParams);

    /**
     * Only the page number is sent; it is an int and always present.
     */
    @GET("api/shop/matchHome/searchData")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<MatchSearchType> getMatchSearchType(@Query("page") int page);


    /**
     * Unlike the other submit calls, takes a free-form map body and parses the reply into
     * MemberOrderDetails.
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @POST("api/shop/order/addCreditSubmit")
    Flowable<MemberOrderDetails> submitCreditOrder(@Body Map<String, Object> data);

    /**
     * 收货地址管理 地址列表
     */
    @GET("api/shop/address/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<AddressResponce> listAddresses(@Query("userId") String userId);


    /**
     * 收货地址管理 地址保存
     */
    @POST("api/shop/address/save")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> saveAddress(@Body AddressParams params);

    /**
     * 购物车结算
     *
     * @return
     */
    @POST("api/shop/cart/checkout")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<OperationData> checkoutCart(@QueryMap Map<String, String> params);

    /**
     * Sends its map as a body, while checkoutCart sends its map as query parameters on a POST;
     * both parse into OperationData.
     */
    @POST("api/shop/cart/setGoodsCoupon")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<OperationData> setGoodsCoupon(@Body Map<String, Object> params);

    /**
     * 收货地址管理 地址删除
     */
    @POST("api/shop/address/delete")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> deleteAddress(@Body DeleteAddressParams params);

    /**
     * addToCart and fastAddToCart post the same AddCartParams body and both return SimpleResponce,
     * while update, checked and delete return the refreshed CartListData.
     */
    @POST("api/shop/cart/add")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> addToCart(@Body AddCartParams params);

    /**
     * Same body and reply type as addToCart, posted to fastadd.
     */
    @POST("api/shop/cart/fastadd")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> fastAddToCart(@Body AddCartParams params);

    /**
     * Returns CartListData, so the caller gets the cart's new contents in the same reply.
     */
    @POST("api/shop/cart/update")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CartListData> updateCart(@Body AddCartParams params);

    /**
     * Posts the same AddCartParams body as the other cart calls and returns CartListData.
     */
    @POST("api/shop/cart/checked")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CartListData> checkCartItems(@Body AddCartParams params);

    /**
     * Parameterless fetch of the match home page data.
     */
    @GET("api/shop/matchHome/home")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<MatchHomeData> getMatchHome();

    /**
     * Search criteria come entirely from the map; a null value in it throws before any request is
     * sent.
     */
    @GET("api/shop/matchHome/searchMatch")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<MatchSearchData> searchMatches(@QueryMap Map<String, Object> data);

    /**
     * Same map-driven query shape as searchMatches, parsed into MatchGoodSearchData.
     */
    @GET("api/shop/matchHome/searchEquipment")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<MatchGoodSearchData> searchEquipment(@QueryMap Map<String, Object> data);

    /**
     * No parameters; the reply bean carries the answer.
     */
    @GET("api/shop/luckdraw/haveLuckdraw")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<LuckDrawData> hasLuckDraw();

    /**
     * Posts the same OrderParam body type used by refund, delete and cancel.
     */
    @POST("api/shop/order/confirm")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SimpleResponce> confirmOrder(@Body OrderParam orderParam);

    /**
     * ==================================== 查询订单详情 ======================================
     */
    @GET("api/shop/order/detail")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<OrderDetailResponce> getOrderDetail(@Query("orderId") String orderId);


    /**
     * ==================================== 搜索接口 ======================================
     */
    @GET("api/shop/goods/search")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<SearchGoodData> searchGoods(@QueryMap Map<String, Object> data);

    /**
     * Takes no search input, unlike searchGoods.
     */
    @GET("api/shop/goods/searchRecommend")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<GoodRecommendData> getGoodsSearchRecommendations();

    /**
     * Searches the shopHome path instead of goods/search, with all criteria taken from the map.
     */
    @GET("api/shop/shopHome/search")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ShopSearchData> searchShop(@QueryMap Map<String, Object> data);

    /**
     * ==================================== 商品接口 ======================================
     */
    @GET("api/shop/goods/detail")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ProductDetailBean> getProductDetail(@Query("id") String id);

    /**
     * The Java parameter size is sent under the query name limit.
     */
    @GET("api/shop/welfare/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<WelfareData> listWelfare(@Query("page") int page, @Query("limit") int size);


    /**
     * Parameterless list of cities for the golf search.
     */
    @GET("api/shop/goods/golfCitys")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<GolfCityData> getGolfCities();

    /**
     * pid is a String; null drops it, so the request carries no parent filter.
     */
    @GET("api/shop/region/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CityResponce> listRegions(@Query("pid") String pid);


    /**
     * Round-trip counterpart of getFlightDetail, posting a map body to goAndBack/searchPrice.
     */
    @POST("api/flight/goAndBack/searchPrice")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ForthBackDetailData> searchRoundTripPrice(@Body Map<String, Object> data);

    /**
     * The map is the whole JSON body; the reply is parsed into PlaneRuleData.
     */
    @POST("api/flight/baggageRule")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<PlaneRuleData> getBaggageRules(@Body Map<String, Object> data);


    /**
     * Relative path, whereas getFlightRecommendCities below uses a path with a leading slash.
     */
    @GET("api/flight/citys")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FlightCityData> getFlightCities();

    /**
     * Starts with a slash, so its final URL depends on whether the base URL has a path.
     */
    @GET("/api/flight/flightRecommendCityList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FlightRecommendData> getFlightRecommendCities();

    /**
     * Form POST with a single int field, so userId is always in the body.
     */
    @POST("api/flight/passenger/list")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @FormUrlEncoded
    Flowable<BoarderInfoData> listAllBoarders(@Field("userId") int userId);

    /**
     * The typed request object is serialized as the body, unlike the map bodies most flight calls
     * use.
     */
    @POST("api/flight/searchFlight")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<TicketSelectResponse> searchFlightTickets(@Body TicketSelectRequest request);

    /**
     * One-way price search on searchPrice; its round-trip form is searchRoundTripPrice.
     */
    @POST("api/flight/searchPrice")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FlightDetailData> getFlightDetail(@Body Map<String, Object> data);

    /**
     * Round-trip order creation; createOrder is the one-way path.
     */
    @POST("api/flight/goAndBack/createOrder")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CreateGBOrderData> createGBFlightOrder(@Body Map<String, Object> data);

    /**
     * Form POST; a null orderId leaves the form body with no fields.
     */
    @FormUrlEncoded
    @POST("api/flight/refundReason")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FlightRefundReason> getFlightRefundReasons(@Field("orderId") String orderId);

    /**
     * Round-trip booking call, the goAndBack form of bookingTicket.
     */
    @POST("api/flight/goAndBack/booking")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<GBBookingTicketData> bookingGBFlightTicket(@Body Map<String, Object> data);

    /**
     * Posts filters as a body, while listFlightOrderList reads flight orders with a GET and query
     * parameters.
     */
    @POST("api/flight/userOrders")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FlightOrdersData> getFlightOrders(@Body Map<String, Object> data);

    /**
     * Posts the change request map and parses the reply into ApplyChangeData.
     */
    @POST("api/flight/applyChange")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ApplyChangeData> applyChangeFlightTicket(@Body Map<String, Object> data);

    /**
     * Takes the order id as an int, while deleteTicket and cancelTicket take it as a String.
     */
    @GET("api/flight/userOrderDetail")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<FlightOrderDetailsData> getFlightOrderDetail(@Query("orderId") int orderId);

    /**
     * Posts the map body to changeSearch and returns ChangeFlightData.
     */
    @POST("api/flight/changeSearch")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ChangeFlightData> searchChangeFlight(@Body Map<String, Object> data);

    /**
     * Posts to validateChangePay; the outcome is only in the ReturnData reply.
     */
    @POST("api/flight/validateChangePay")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> validateChangePrice(@Body Map<String, Object> data);

    /**
     * Posts to payValidate and returns the same ReturnData type as validateChangePrice.
     */
    @POST("api/flight/payValidate")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> validateBookingData(@Body Map<String, Object> data);

    /**
     * One-way order creation with a free-form map body.
     */
    @POST("api/flight/createOrder")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<CreateOrderData> createOrder(@Body Map<String, Object> request);


    /**
     * One-way booking; the round-trip variant is bookingGBFlightTicket.
     */
    @POST("api/flight/booking")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<BookingTicketData> bookingTicket(@Body Map<String, Object> data);

    /**
     * POST whose orderId travels in the query string, so Retrofit sends an empty body.
     */
    @POST("api/flight/orderDelete")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> deleteTicket(@Query("orderId") String orderId);

    /**
     * Form POST carrying one int passengerId field, which is always present.
     */
    @FormUrlEncoded
    @POST("api/flight/passenger/delete")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> deleteBoarder(@Field("passengerId") int param);

    /**
     * 航班订单取消
     *
     */
    @POST("api/flight/orderCancel")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> cancelTicket(@Query("orderId") String orderId);

    /**
     * Posts the passenger map on the same passenger path as the list and delete calls.
     */
    @POST("api/flight/passenger/add")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> addPassenger(@Body Map<String, Object> data);

    /**
     * Same map body and ReturnData reply as addPassenger, posted to passenger/update.
     */
    @POST("api/flight/passenger/update")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> updatePasenger(@Body Map<String, Object> data);

    /**
     * POST with no parameters, so Retrofit sends an empty body; the path begins with a slash.
     */
    @POST("/api/ticket/hotel/getCityList")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<HotelCityData> getHotelCityList();

    @GET("api/ticket/hotel/inputTips")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelInputTipData> getHotelInputTips(@Query("cityname") String cityname, @Query("keywords") String keywords);

    /**
     * The typed query object is the whole request body.
     */
    @POST("/api/ticket/hotel/search")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelListData> getHotelList(@Body HotelQueryParams queryParams);

    /**
     * Posts a typed HotelDetailQueryParams body and returns HotelDetailData.
     */
    @POST("/api/ticket/hotel/detail")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelDetailData> getHotelDetail(@Body HotelDetailQueryParams queryParams);

    /**
     * GET with hotelId in the query string, unlike the POST-based hotel calls around it.
     */
    @GET("/api/ticket/hotel/facilities")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<HotelFacilityData> getHotelFacilities(@Query("hotelId") String hotelId);

    /**
     * A POST whose two ids travel as query parameters; the body is empty.
     */
    @POST("/api/ticket/hotel/room/detail")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<RoomInfoData> getRoomDetail(@Query("hotelId")String hotelId,@Query("roomId")String roomId);

    /**
     * Returns HotelOrderDetailsData, the same type getHotelOrderDetail returns.
     */
    @POST("/api/ticket/hotel/booking/confirm")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelOrderDetailsData> confirmHotelBooking(@Body OrderCreateParams param);

    /**
     * All four values are Strings sent as query parameters on a POST; any null one is left out,
     * and the Java name page is sent as pageNo.
     */
    @POST("/api/ticket/hotel/booking/search")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelOrderReponse> getHotelOrderList(@Query("status")String status,
                                           @Query("sort")String sort,
                                           @Query("pageNo")String page,
                                           @Query("pageSize")String pageSize);

    /**
     * The Java name orderId is sent under the query name orderNo.
     */
    @POST("/api/ticket/hotel/booking/details")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelOrderDetailsData> getHotelOrderDetail(@Query("orderNo")String orderId);

    /**
     * Identifies the order by hotelOrderSn, while the cancel calls use orderNo.
     */
    @POST("/api/ticket/hotel/booking/delete")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelOrderCancelResponse> deleteHotelOrder(@Query("hotelOrderSn") String hotelOrderSn);

    /**
     * Cancels an unpaid order by orderNo, with an empty POST body.
     */
    @POST("/api/ticket/hotel/booking/notPayCancel")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<HotelOrderCancelResponse> cancalNotPayOrder(@Query("orderNo") String orderNo);

    /**
     * Posts to payCancel and returns HotelRefundData, unlike the other cancel calls, which return
     * HotelOrderCancelResponse.
     */
    @POST("/api/ticket/hotel/booking/payCancel")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<HotelRefundData> refundHotelOrder(@Query("orderNo") String orderNo);


    @FormUrlEncoded
    @POST("/api/ticket/hotel/booking/payConfirmCancel")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<HotelOrderCancelResponse> confirmPayCancel(@FieldMap Map<String ,Object> data);

    @Multipart
    @POST("api/flight/tpUpload")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<ReturnData> uploadFile(@Query("passengerIds") String passengerIds,
                             @Query("qnrOrderNo") String qnrNo,
                             @Part MultipartBody.Part file);

    /**
     * Parameterless fetch on the invoice/last path.
     */
    @GET("api/shop/invoice/last")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<InvoiceInfoData> getInvoiceInfo();

    /**
     * Posts the map to invoice/create and parses the reply into InvoicePayData.
     */
    @POST("api/shop/invoice/create")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    Flowable<InvoicePayData> invoicePay(@Body Map<String, Object> data);


    /**
     * Form POST under api/pay; every map entry becomes a form field, and a null value throws
     * before sending.
     */
    @FormUrlEncoded
    @POST("api/pay/mobile/createOrder")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<PayInfoData> createPayOrder(@FieldMap Map<String, Object> data);


    /**
     * Posts the same OrderParam body type as confirmOrder, refundOrder and deleteOrder.
     */
    @POST("api/shop/order/cancel")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<SimpleResponce> cancelOrder(@Body OrderParam param);

    /**
     * Parameterless GET on the insuranceData path.
     */
    @GET("api/flight/insuranceData")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<InsuranceData> getInsuranceStatics();

    /**
     * Posts the map body and returns the generic ReturnData.
     */
    @POST("api/flight/applyRefund")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<ReturnData> applyRefund(@Body Map<String, Object> data);

    /**
     * POST with both cities in the query string; the Java names depCity and arrCity are sent as
     * depCityName and arrCityName.
     */
    @POST("api/flight/priceCalendar")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<PriceCalendarData> getPriceCalendarData(@Query("depCityName") String depCity, @Query("arrCityName") String arrCity);

    /**
     * GET form of the flight order list, with every filter taken from the map.
     */
    @GET("api/flight/userOrderList")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<FlightOrderListData> listFlightOrderList(@QueryMap Map<String, Object> params);

    /**
     * Form POST under api/pay/user, the same prefix getUserAccount uses, with fields from the map.
     */
    @POST("api/pay/user/record")
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @FormUrlEncoded
    Flowable<BillDetailsData> listBillRecords(@FieldMap Map<String, Object> params);

    /**
     * Posts the map body and returns SimpleResponce, like the other shop order calls.
     */
    @POST("api/shop/order/refundUndo")
    @Headers("base_type: HTTPS_ADDRESS_SPORT")
    Flowable<SimpleResponce> refundUndo(@Body Map<String, Object> data);

}
