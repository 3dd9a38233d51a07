/*
 * Builds the networking stack as a chain. createOkHttpClient makes the HTTP client, createRetrofit
 * wraps it with a base URL and a lenient Gson converter, and each create…Service method asks a
 * Retrofit for an implementation of one API interface. The factory classes in this package reach
 * these methods through the stateless singleton INSTANCE, so a Retrofit must exist before any
 * service can be made. Each call builds a new object, and nothing is cached here.
 */
package app.di.network;

import app.network.api.MasterDataApi;
import app.network.api.MerchantApi;
import app.network.api.NewsApi;
import app.network.api.ProductApi;
import app.network.api.PurchaseApi;
import app.network.api.ReferralApi;
import app.network.api.TransferApi;
import app.network.api.UserApi;
import app.network2.RequestHeaderInterceptor;
import app.network2.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so TokenInterceptor
        // handles each request before RequestHeaderInterceptor does.
        builder.addInterceptor(new TokenInterceptor());
        // The logging interceptor is configured but never added to the client.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(new RequestHeaderInterceptor());
        // Write, read and connect timeouts are all one minute, so a stalled call can wait up to a
        // minute in each of these phases before failing.
        builder.writeTimeout(1L, TimeUnit.MINUTES);
        builder.readTimeout(1L, TimeUnit.MINUTES);
        builder.connectTimeout(1L, TimeUnit.MINUTES);

        return builder.build();
    }

    public final MasterDataApi createAssetService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // This method and its siblings only null-check the Retrofit and call retrofit.create. The
        // returned interface type, not the method name, decides which API is built: here
        // createAssetService yields MasterDataApi.
        return retrofit.create(MasterDataApi.class);
    }

    public final MerchantApi createBalanceService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(MerchantApi.class);
    }

    public final NewsApi createTransactionService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(NewsApi.class);
    }

    public final ProductApi createOrderService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(ProductApi.class);
    }

    public final PurchaseApi createProductService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(PurchaseApi.class);
    }

    public final ReferralApi createUserService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(ReferralApi.class);
    }

    public final Retrofit createRetrofit(final OkHttpClient okHttpClient) {
        // Retrofit rejects a base URL whose path does not end in "/", so a value given through
        // api.base.url must keep the trailing slash. setLenient lets Gson accept loosely formed
        // JSON instead of failing on it.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Every service built from this instance shares this one base URL string.
        // The system property api.base.url points the app at another server (the stand-in server on this machine).
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://api.store.example/api/v1/")).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026   )\n            .build()");
        return retrofit;
    }

    public final TransferApi createCouponService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(TransferApi.class);
    }

    public final UserApi createNotificationService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(UserApi.class);
    }
}
