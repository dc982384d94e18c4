package com.weldelio.common.base.listener;

/**
 * What a BaseCommand request gives back: the reply's result on success, else the error code and
 * the message to show.
 */
public interface ObserverOnNextListener<T> {
    void onNext(T t);

    void onError(String errorCode, String msg);
}
