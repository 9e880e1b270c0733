/*
 * Loader callbacks for SignInHubActivity. onCreateLoader builds a zbc loader over every registered
 * GoogleApiClient. When the load finishes, the activity's result is set from the values
 * SignInHubActivity.zba and zbb return, and the activity finishes. Reset does nothing.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.LoaderManagerImpl;

final class zbw implements LoaderManagerImpl.LoaderCallbacks {

    public zbw(SignInHubActivity signInHubActivity, zbv marker) {
        this.zba = signInHubActivity;
    }

    final SignInHubActivity zba;

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object object) {
        this.zba.setResult(SignInHubActivity.zba(this.zba), SignInHubActivity.zbb(this.zba));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }

}
