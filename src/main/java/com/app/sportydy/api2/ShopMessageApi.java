package com.app.sportydy.api2;

import com.app.sportydy.function.ticket.bean.ReturnData;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 信息接口
 */
public interface ShopMessageApi {

    /**
     * 标记消息已读
     *
     * @param map 参数
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @FormUrlEncoded
    @POST("api/shop/message/read")
    Flowable<ReturnData> markMessageRead(
            @FieldMap Map<String, Object> map);
}
