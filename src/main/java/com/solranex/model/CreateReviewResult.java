package com.solranex.model;

/**
 * Answer to posting a review: whether it was approved at once, and a message for the user.
 */
public class CreateReviewResult {
    private Data data;
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The "data" object of the answer.
     */
    public static class Data {
        private boolean approved;

        public boolean isApproved() {
            return approved;
        }
    }
}
