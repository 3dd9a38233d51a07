/*
 * Holds two repositories given at construction and a message LiveData, which setMessage updates
 * and getMessage exposes.
 */
package com.sg.melvono.home.captcha;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.repository.MerchantRepository;
import app.repository.ProductsRepository;

public final class WebViewCaptchaViewModel extends BaseViewModel {

    public final MerchantRepository merchantRepository;

    public final ProductsRepository productsRepository;

    public WebViewCaptchaViewModel(MerchantRepository merchantRepository,ProductsRepository productsRepository) {
        this.merchantRepository = merchantRepository;
        this.productsRepository = productsRepository;
    }

    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final void setMessage(String it) {
        // postValue hands the value to the main thread, so setMessage may be called from any
        // thread; if several posts arrive before dispatch, observers see only the last.
        message.postValue(it);
    }

    public final MutableLiveData<String> getMessage() {
        return message;
    }
}
