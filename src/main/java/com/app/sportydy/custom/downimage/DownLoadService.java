/*
 * Retrofit endpoints that GET a full URL as a streamed body, one of them also sending a
 * caller-supplied RANGE header.
 */
package com.app.sportydy.custom.downimage;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String start, @Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadImageUrl(@Url String url);
}
