/*
 * Gson-filled banner record; only its title is read, by the pager.
 */
package com.prilano.services.model;

public class Banner {

    private String title;

    public String getTitle() {
        return title;
    }
}
