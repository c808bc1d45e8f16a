package com.solranex.model;

/**
 * Common answer of the API: the requested content sits under "data".
 */
public class Result<T> {
    private T data;

    public T getData() {
        return data;
    }
}
