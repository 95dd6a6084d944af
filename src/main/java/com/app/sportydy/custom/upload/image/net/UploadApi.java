package com.app.sportydy.custom.upload.image.net;

import com.app.sportydy.custom.upload.image.bean.ImageUploadData;
import com.app.sportydy.function.ticket.bean.ReturnData;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads that go beside the main API: images, and the page-view reports.
 */
public interface UploadApi {

    /**
     * 上传图片，每个文件一个 file 部分
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @Multipart
    @POST("api/storage/upload")
    Flowable<ImageUploadData> uploadImages(@Part List<MultipartBody.Part> files);

    /**
     * 上报访问的页面
     */
    @Headers({"base_type: HTTPS_ADDRESS_SPORT"})
    @FormUrlEncoded
    @POST("api/user/view/upload")
    Flowable<ReturnData> androidViewUpload(@Field("url") String url,
                                           @Field("userId") String userId,
                                           @Field("uuid") String uuid);
}
