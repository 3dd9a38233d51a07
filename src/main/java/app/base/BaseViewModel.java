/*
 * Base view model that exposes one-shot event channels for navigation states, fragments, the
 * loading flag, titles, errors and snackbar messages, and turns AppError values into text for the
 * user. Subclasses post to these channels and the UI observes them through the getters. Every
 * write uses postValue, which delivers through setValue on the main thread, so the SingleLiveEvent
 * pending flag is still raised and the methods can be called from background threads.
 */
package app.base;

import androidx.fragment.app.Fragment;

import com.socialgood_foundation.sg_app_android.R;

import androidx.lifecycle.ViewModel;

import app.common.AppExtensionsKt;
import app.common.SessionStore;
import app.network.AppError;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends ViewModel {
    public BaseViewModel(){}
    private final SingleLiveEvent<UiState> navigation = new SingleLiveEvent<>();
    public final SingleLiveEvent<UiState> getNavigation() { return navigation; }
    private final SingleLiveEvent<Fragment> fragment = new SingleLiveEvent<>();
    public final SingleLiveEvent<Fragment> getFragment() { return fragment; }
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> getLoading() {
        return loading;
    }
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
    private final SingleLiveEvent<String> title = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> getTitle() {
        return title;
    }
    private final SingleLiveEvent<String> subtitle = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> getSubtitle() {
        return subtitle;
    }
    private final SingleLiveEvent<String> snackbarMessage = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> getSnackbarMessage() {
        return snackbarMessage;
    }
    /**
     * Loading is a plain true/false pair, so a show without a matching hide leaves the last value
     * at true.
     */
    public final void showLoading() { loading.postValue(true); }
    public final void hideLoading() {
        loading.postValue(false);
    }
    /**
     * 根据错误类型发布提示信息：401且已登录时发到snackbar，429时忽略，其余发到errorMessage
     * @param domainError 要处理的错误
     */
    public final void handleError(AppError domainError) {
        Intrinsics.checkNotNullParameter(domainError, "domainError");
        // A 401 goes to the snackbar only while a session is logged in; a 401 without a session
        // falls through to the generic handling below.
        if (domainError instanceof AppError.ApiError) {
            AppError.ApiError apiError = (AppError.ApiError)domainError;
            if (apiError.getCode() == 401 && SessionStore.instance.isLoggedIn()) {
                snackbarMessage.postValue(AppExtensionsKt.getAppString(R.string.error_message_unauthorized));
                return;
            }
        }
        // This check runs after the API case, so an error that is dropped here posts nothing on
        // any channel.
        if (domainError instanceof AppError.CaptchaError && ((AppError.CaptchaError)domainError).getCode() == 429) {
            return;
        }
        if (domainError instanceof AppError.NetworkError) {
            // Network errors carry a string resource id, which is resolved to text here rather
            // than reading the error's message.
            errorMessage.postValue(AppExtensionsKt.getAppString(((AppError.NetworkError)domainError).getMessageResId()));
        } else if (domainError.getMessage().length() == 0) {
            errorMessage.postValue(AppExtensionsKt.getAppString(R.string.error_message_generic));
        } else {
            errorMessage.postValue(domainError.getMessageCode());
        }
    }
}
