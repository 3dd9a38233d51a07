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

import j.t.d.k_2;

import l.a0;

import o.t;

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
    public final a0 createOkHttpClient() {
        a0.a builder = new a0.a();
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
    public final MasterDataApi createAssetService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(MasterDataApi.class);
    }

    public final MerchantApi createBalanceService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(MerchantApi.class);
    }

    public final NewsApi createTransactionService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(NewsApi.class);
    }

    public final ProductApi createOrderService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(ProductApi.class);
    }

    public final PurchaseApi createProductService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(PurchaseApi.class);
    }

    public final ReferralApi createUserService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(ReferralApi.class);
    }

    /**
     * Every service method in this class takes an instance of the type returned here.
     */
    public final t createRetrofit(final a0 okHttpClient) {
        k_2.e(okHttpClient, "okHttpClient");
        // Every service built from this instance shares this one base URL string.
        t retrofit = new t.b().b("https://api.store.example/api/v1/").f(okHttpClient).a(o.y.a.a.f(new f.f.e.e_2().c().b())).d();
        k_2.d(retrofit, "Builder()\n            .b\u2026   )\n            .build()");
        return retrofit;
    }

    public final TransferApi createCouponService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(TransferApi.class);
    }

    public final UserApi createNotificationService(final t retrofit) {
        k_2.e(retrofit, "retrofit");
        return retrofit.b(UserApi.class);
    }
}
