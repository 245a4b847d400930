// Stand-in for the maker's SDK and account server.
package com.garveto.baitingsdk.model;

public interface DataCallback<T> {
    void onNext(T data);
}
