// Stand-in for the QQ Open SDK (com.tencent.tauth): not on Maven Central. Written from the app's callers.
package com.tencent.tauth;

/** The outcome of a QQ share or login. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
