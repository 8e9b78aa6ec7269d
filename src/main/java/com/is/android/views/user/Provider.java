package com.is.android.views.user;

/**
 * How a user signs in: the server's name of the provider, and the request code of its sign-in
 * screen.
 */
public enum Provider {
    CLASSIC(9000),
    GOOGLE(9001),
    DIVIA(9002),
    GINKO(9003);

    private final int code;

    Provider(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * CLASSIC for a null or unknown name.
     */
    public static Provider fromString(String name) {
        for (Provider provider : values()) {
            if (provider.name().equalsIgnoreCase(name)) {
                return provider;
            }
        }
        return CLASSIC;
    }
}
