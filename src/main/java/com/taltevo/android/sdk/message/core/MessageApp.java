/*
 * Holds process-wide static providers for app settings and user state, plus a message receiver.
 * The two provider getters lazily install defaults under the class lock: logging off, empty host
 * and prefix, namespace 0, and a user with uid 0, no login and an empty token. Callers therefore
 * get a provider even before one is set.
 */
package com.taltevo.android.sdk.message.core;

public class MessageApp {
    private static IAppInfoProvider mAppInfoProvider;
    private static IUserInfoProvider mUserInfoProvider;

    private static IMessageReceiver mMessageReceiver;

    public synchronized static IAppInfoProvider getAppInfoProvider() {
        if (mAppInfoProvider == null) {
            mAppInfoProvider = new IAppInfoProvider() {
                @Override
                public boolean isLogEnable() {
                    return false;
                }

                @Override
                public String getServerHost() {
                    return "";
                }

                @Override
                public String getServerPrefix() {
                    return "";
                }

                @Override
                public int getNamespaceId() {
                    return 0;
                }
            };
        }
        return mAppInfoProvider;
    }

    /**
     * Not synchronized with the getter. Passing null makes the next get install the default again.
     */
    public static void setAppInfoProvider(IAppInfoProvider provider) {
        mAppInfoProvider = provider;
    }

    public synchronized static IUserInfoProvider getUserInfoProvider() {
        if (mUserInfoProvider == null) {
            mUserInfoProvider = new IUserInfoProvider() {
                @Override
                public long getUid() {
                    return 0;
                }

                @Override
                public boolean isLoggedIn() {
                    return false;
                }

                @Override
                public String getToken() {
                    return "";
                }
            };
        }

        return mUserInfoProvider;
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        mUserInfoProvider = provider;
    }

    public static void setMessageReceiver(IMessageReceiver receiver) {
        mMessageReceiver = receiver;
    }

    /**
     * Has no default and returns null until setMessageReceiver is called.
     */
    public static IMessageReceiver getMessageReceiver() {
        return mMessageReceiver;
    }
}
