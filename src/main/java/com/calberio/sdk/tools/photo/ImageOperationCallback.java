/*
 * Callback contract for an image operation: one success result of type T, or a failure.
 */
package com.calberio.sdk.tools.photo;

public interface ImageOperationCallback<T> {
    void onSuccess(T t);
    void onFailure(Throwable e);
}
