/*
 * Gson fills these fields from the news response: a result flag and the news items under output.
 */
package com.prilano.services.model;

import java.util.ArrayList;

public class ArrayNews {

    private boolean result;
    private ArrayList<News> output;

    public boolean isResult() {
        return result;
    }

    public ArrayList<News> getOutput() {
        return output;
    }
}
