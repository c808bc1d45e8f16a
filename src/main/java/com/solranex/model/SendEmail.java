/*
 * Holds the four values of a send email form as mutable fields, each written and read through its
 * own accessor pair; setters assign directly with no checks or trimming, so a field stays null
 * until it is set.
 */
package com.solranex.model;

/**
 * The send email form: sender name and email, subject and text.
 */
public class SendEmail {
    private String name;
    private String email;
    private String subject;
    private String text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
