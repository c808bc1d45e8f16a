package stubs.signin;

/**
 * Stand-in for the Facebook and Google sign-in SDKs, which are not served here. It signs nobody
 * in: it hands back the token "stub:<email>" for a fixed test identity, or for the one a test
 * sets, and the stand-in API server accepts that token at login/social.json.
 */
public final class SocialSignIn {

    public static final String DEFAULT_EMAIL = "social.tester@example.com";

    private static String sEmail = DEFAULT_EMAIL;

    private SocialSignIn() {
    }

    /** Sets the identity the next tokens stand for. */
    public static void setEmail(String email) {
        sEmail = email;
    }

    /** The token a provider ("facebook" or "google") would hand back after its sign-in. */
    public static String requestToken(String provider) {
        return "stub:" + sEmail;
    }
}
