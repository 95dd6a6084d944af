/*
 * Downloads a list of file URLs into the public Pictures directory one after another and hands the
 * resulting files to a listener. Each getInstance call builds a fresh Retrofit client whose
 * DownLoadService fetches full URLs as streamed bodies. downImageUrls skips URLs whose target file
 * already exists and chains the rest with concat on the IO scheduler. It saves each body through
 * saveIo, which re-encodes images, copies other bytes unchanged and passes the result to
 * ImageUtil. The listener runs when the count reaches the number of URLs, or on the first stream
 * error.
 */
package com.app.sportydy.custom.downimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.app.sportydy.utils.FileNameUtil;
import com.miteria.common.utils.FileSaveConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DownLoadImage {
    /**
     * Created in the constructor and used for every download made by this instance.
     */
    protected DownLoadService service;

    private DownLoadImage() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set, to 8 seconds; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(8, TimeUnit.SECONDS);

        // Retrofit requires a base URL, but downloadImageUrl passes each full address through
        // @Url, which replaces it.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://dev-gateway.example/")
                .build();
        if (service == null) {
            service = retrofit.create(DownLoadService.class);
        }
    }

    /**
     * Returns a new instance on every call, so each call builds its own OkHttp client and Retrofit
     * service.
     */
    public static DownLoadImage getInstance() {
        return new DownLoadImage();
    }

    public void downImageUrls(final List<String> images, final DownLoadImageListener listener) {
        final List<File> files = new ArrayList<>();
        List<Observable<Boolean>> downLoadList = new ArrayList<>();

        final String appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/";

        // Tallies finished URLs, both files already on disk and downloads that emitted true; the
        // completion action compares it with images.size().
        final AtomicInteger count = new AtomicInteger();
        for (String images1 : images) {
            String md5 = images1;
            // Takes the text after the last dot, before any query string, as the extension, so
            // "x.jpg?w=1" gives "jpg". A URL with no dot gives the whole URL before any query.
            String path = md5.split("\\?")[0];
            String substring = path.substring(path.lastIndexOf(".") + 1);
            // The name comes from FileNameUtil applied to the full URL plus the extension, so the
            // same URL always maps to the same file and is reused on a later call.
            final String fileName = appDir + FileNameUtil.toFileName(images1) + "." + substring;

            final File fileDir = new File(fileName);

            if (!fileDir.getParentFile().exists()) {
                fileDir.getParentFile().mkdirs();
            }
            if (fileDir.exists()) {
                //暂时不支持断点，下载前先进行检测是否已经下载
                count.addAndGet(1);
                files.add(fileDir);
                continue;
            }

            // Each download is cold, so nothing is requested until concat subscribes to it. saveIo
            // catches its own exceptions, so a failed save still emits true and is counted even
            // though its file is not added to files.
            Observable<Boolean> objects = service.downloadImageUrl(images1)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, Boolean>() {
                        @Override
                        public Boolean apply(ResponseBody responseBody) throws Exception {
                            try {
                                saveIo(responseBody.byteStream(), fileName, files);
                            } finally {
                                responseBody.close();
                            }
                            return true;
                        }
                    });

            downLoadList.add(objects);
        }
        // Reached when every URL already has a file, including an empty list (0 equals 0);
        // onFinish then runs on the calling thread and no request is made.
        if (files.size() == images.size()) {
            listener.onFinish(files);
            return;
        }

        // concat subscribes to each download only after the previous one completes. An error stops
        // the rest and skips the completion action, so the listener is called from the error handler.
        final Observable<Boolean> concat = Observable.concat(downLoadList);
        // Results and the error are delivered on the main thread, so the listener runs there on
        // the download path.
        concat.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    count.addAndGet(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onFinish(files);
            }
        }, new Action() {

            @Override
            public void run() throws Exception {
                // Example: with 4 URLs, one already on disk (count 1) and three downloads each
                // emitting true, count reaches 4, equals the size, and onFinish runs.
                if (images.size() == count.get()) {
                    listener.onFinish(files);
                }
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        });

    }

    /**
     * Images are recognized only by a .gif, .jpg or .png ending in any case, so .jpeg or .webp
     * names take the raw-copy branch.
     */
    private boolean isImage(String fileName) {
        return isGif(fileName) || isJpg(fileName) || isPng(fileName);

    }

    private boolean isGif(String fileName) {
        if (fileName.toLowerCase().endsWith(".gif")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isJpg(String fileName) {
        if (fileName.toLowerCase().endsWith(".jpg")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isPng(String fileName) {
        if (fileName.toLowerCase().endsWith(".png")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Image names are decoded and re-encoded, and any other name is copied byte for byte; each
     * successful save appends its file to files, and failures are printed and swallowed.
     */
    private void saveIo(InputStream inputStream, String fileName, List<File> files) {
        File file;
        if (isImage(fileName)) {
            FileOutputStream out = null;
            try {
                file = new File(fileName);

                // decodeStream returns null for data it cannot decode; the compress call then
                // throws, the catch below handles it, and the file is not added.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                //压缩方式这边根据实际情况来
                out = new FileOutputStream(file);
                // A .png name is written as PNG; any other image name, .jpg or .gif, is written as
                // JPEG at quality 100.
                if (isPng(fileName)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                out.flush();
                out.close();
                // Frees the bitmap's pixel memory right after writing; the second close in finally
                // has no further effect on the already closed stream.
                bitmap.recycle();

                files.add(file);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the try block, whether or not the save succeeded.
            ImageUtil.insertImage(fileName, FileSaveConfig.context);
        } else {
            file = new File(fileName);

            BufferedInputStream bis = null;
            FileOutputStream fos = null;

            try {
                //暂时不支持断点
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(inputStream);

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                files.add(file);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bis != null) {
                        bis.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Non-image files go to ImageUtil.saveVideo, also whether or not the copy succeeded.
            ImageUtil.saveVideo(FileSaveConfig.context, file);
        }
    }

    /**
     * Receives the shared files list: files found on disk come first, followed by those saved in
     * this run in download order.
     */
    public interface DownLoadImageListener {
        void onFinish(List<File> files);
    }
}
