package com.app.sportydy.function.shopping.bean;

/**
 * Request body of deleting a delivery address.
 */
public class DeleteAddressParams {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
