package com.app.sportydy.custom.upload.image;

import com.app.sportydy.custom.upload.image.bean.ImageBean;
import com.app.sportydy.custom.upload.image.bean.ImageUploadData;
import com.app.sportydy.custom.upload.image.net.ViewRetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local image files in one request and hands back their server addresses.
 */
public class ImageUpload {

    public interface UpdateCallback {
        /**
         * The uploaded images, in the order of the paths given; on the main thread.
         */
        void onData(List<ImageBean> result);

        /**
         * The server's message, or a fixed one when the request itself failed; on the main thread.
         */
        void onError(String msg);
    }

    public static void uploadImages(List<String> paths, final UpdateCallback callback) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        ViewRetrofitFactory.getInstance().API().uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageUploadData>() {
                    @Override
                    public void accept(ImageUploadData data) {
                        if (data.getErrno() == 0) {
                            callback.onData(data.getData());
                        } else {
                            callback.onError(data.getErrmsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onError("图片上传失败！");
                    }
                });
    }
}
