/*
 * Bridges deferred providers to the database token providers, carrying an executor and a
 * token-change listener into static helpers of AndroidAppCheckTokenProvider and
 * AndroidAuthTokenProvider. One class serves both, chosen through kind. It also receives App Check
 * token changes and forwards them with the same executor and listener.
 */
package unnamed;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class TokenProviderDeferredHandler implements Deferred.DeferredHandler, AppCheckTokenListener {
    public final int kind;
    public final ExecutorService executor;
    public final TokenProvider.TokenChangeListener listener;

    public TokenProviderDeferredHandler(ExecutorService executorService, TokenProvider.TokenChangeListener tokenChangeListener, int j) {
        this.kind = j;
        this.executor = executorService;
        this.listener = tokenChangeListener;
    }

    @Override
    public final void handle(Provider provider) {
        int j = this.kind;
        TokenProvider.TokenChangeListener tokenChangeListener = this.listener;
        ExecutorService executorService = this.executor;
        // kind 0 routes to the App Check provider; every other value, not only 1, routes to the
        // auth provider.
        switch (j) {
            case 0:
                AndroidAppCheckTokenProvider.b(executorService, tokenChangeListener, provider);
                return;
            default:
                AndroidAuthTokenProvider.f(executorService, tokenChangeListener, provider);
                return;
        }
    }

    @Override
    public final void onAppCheckTokenChanged(AppCheckTokenResult appCheckTokenResult) {
        AndroidAppCheckTokenProvider.a(this.executor, this.listener, appCheckTokenResult);
    }
}
