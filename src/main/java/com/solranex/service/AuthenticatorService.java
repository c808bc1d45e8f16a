/*
 * Bound service that answers every bind with the binder of a new AccountAuthenticator built on
 * this service.
 */
package com.solranex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.solranex.util.AccountAuthenticator;

public class AuthenticatorService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }
}
