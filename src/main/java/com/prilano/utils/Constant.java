/*
 * Implementing it lets activities write BASE_URL unqualified, as the prefix of every page and API
 * address.
 */
package com.prilano.utils;

public interface Constant {

    String BASE_URL = "http://library.example/";
}
