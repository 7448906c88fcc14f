/*
 * Builds the Retrofit service for the server's API lazily and builds it again whenever MyDebug.URL
 * no longer equals the URL it was last built for. The OkHttp client keeps a 10 MiB disk cache
 * under the app's cache directory. Its interceptor adds the member's Authorization header,
 * checking on each request, so a login or logout takes effect without a rebuild. The call adapter
 * wraps RxJava's adapter: each Observable subscribes on the IO scheduler and emits through a
 * Handler on the main looper.
 */
package com.britevo.wifi.api;

import android.os.Handler;
import android.os.Looper;

import com.britevo.wifi.App;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.my.MyDebug;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The server's API on MyDebug.URL. Every call runs on an IO thread and is delivered on the main
 * thread, so subscribers may touch views. The service is built again when MyDebug.URL changes.
 */
public class API {

    /**
     * Appended to the server URL to form the base URL; it ends in "/" because Retrofit rejects a
     * base URL that does not.
     */
    public static final String PATH = "api/v1/";

    /**
     * A scheduler over an executor that posts every action to the main looper, so the work runs
     * later on the UI thread.
     */
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    /**
     * service and url are read and written only inside the synchronized getService, so two threads
     * cannot build the service at the same time.
     */
    private static BriteVoService service;
    private static String url;

    public static synchronized BriteVoService getService() {
        // A changed server URL builds a new client and a new service.
        if (service == null || !MyDebug.URL.equals(url)) {
            url = MyDebug.URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(App.getApp().getCacheDir(), "http"), 10 * 1024 * 1024))
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The login is checked on each request, so a request made before login
                            // goes out without the header.
                            if (Member.hasLogin()) {
                                request = request.newBuilder()
                                        .header("Authorization", Member.getAuthorization())
                                        .build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(url + PATH)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .build()
                    .create(BriteVoService.class);
        }
        return service;
    }

    /**
     * Wraps RxJava's adapter: subscribe on IO, observe on the main thread.
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        /**
         * createWithScheduler makes each Observable this adapter returns subscribe on
         * Schedulers.io().
         */
        private final RxJavaCallAdapterFactory rx = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // RxJava's factory returns null for return types it does not handle, and passing that
            // null on lets Retrofit try its other factories.
            final CallAdapter<Object, ?> adapter = (CallAdapter<Object, ?>) rx.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    // observeOn(MAIN) moves onNext, onError and onCompleted to the main thread.
                    return ((Observable<?>) adapter.adapt(call)).observeOn(MAIN);
                }
            };
        }
    }
}
