package com.prilano.utils;

public interface Constant {

    // The library's site. The API lives under "api/", the web pages under the rest.
    String BASE_URL = "http://library.example/";
}
