package app.di.network;

import app.network.api.MasterDataApi;
import app.network.api.MerchantApi;
import app.network.api.NewsApi;
import app.network.api.ProductApi;
import app.network.api.PurchaseApi;
import app.network.api.ReferralApi;
import app.network.api.TransferApi;
import app.network.api.UserApi;
import app.network.interceptor.RequestHeaderInterceptor;
import app.network.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Shared singleton. The generated provider classes below all reach these factory methods through
 * INSTANCE.
 */
public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    /**
     * Each call runs a fresh builder, so every call yields its own client. TokenInterceptor is
     * handed to the builder before RequestHeaderInterceptor.
     */
    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.a builder = new OkHttpClient.a();
        builder.a(new TokenInterceptor());
        // The logging interceptor is configured but never added to the client.
        l.j0.a loggingInterceptor = new l.j0.a(null, 1, null);
        loggingInterceptor.c(l.j0.a.a_2.BODY);
        builder.a(new RequestHeaderInterceptor());
        // Three separate builder settings each get the same one-minute duration.
        builder.L(1L, TimeUnit.MINUTES);
        builder.J(1L, TimeUnit.MINUTES);
        builder.d(1L, TimeUnit.MINUTES);

        return builder.b();
    }

    /**
     * Method names do not follow the returned types. Go by the return type: this one yields
     * MasterDataApi.
     */
    public final MasterDataApi createAssetService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(MasterDataApi.class);
    }

    public final MerchantApi createBalanceService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(MerchantApi.class);
    }

    public final NewsApi createTransactionService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(NewsApi.class);
    }

    public final ProductApi createOrderService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(ProductApi.class);
    }

    public final PurchaseApi createProductService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(PurchaseApi.class);
    }

    public final ReferralApi createUserService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(ReferralApi.class);
    }

    /**
     * Every service method in this class takes an instance of the type returned here.
     */
    public final Retrofit createRetrofit(final OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Every service built from this instance shares this one base URL string.
        Retrofit retrofit = new Retrofit.b().b("https://api.store.example/api/v1/").f(okHttpClient).a(o.y.a.a.f(new f.f.e.e_2().c().b())).d();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026   )\n            .build()");
        return retrofit;
    }

    public final TransferApi createCouponService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(TransferApi.class);
    }

    public final UserApi createNotificationService(final Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.b(UserApi.class);
    }
}
