/*
 * Parses a failed response's error body into a list of error entries and offers the first entry's
 * message as a default.
 */
package com.solranex.client;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DirectoryApiErrors {

    private DirectoryApiError[] error;

    /**
     * Reads the body with string(), which consumes the ResponseBody, so it cannot be read again
     * afterwards. Snake_case naming maps keys such as status_code onto statusCode. Malformed JSON
     * surfaces as a Gson exception rather than as an IOException.
     */
    public static DirectoryApiErrors create(ResponseBody response) throws IOException {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
                .fromJson(response.string(), DirectoryApiErrors.class);
    }

    public DirectoryApiError[] getError() {
        return error;
    }

    public static class DirectoryApiError {
        private String status;
        private int statusCode;
        private String statusText;
        private String message;

        public String getStatus() {
            return status;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Returns null when the error array is missing or empty. Otherwise it returns only the first
     * entry's message, which can itself be null.
     */
    public String defaultMessage() {
        if (error != null && error.length > 0) {
            return error[0].getMessage();
        }
        return null;
    }

}
