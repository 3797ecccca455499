/*
 * Builds random strings from 62 letters and digits using SecureRandom.
 */
package app.util;

import java.security.SecureRandom;

public class RandomStringGenerator {
    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    /**
     * Each character is picked uniformly. A length of 0 gives an empty string, and a negative
     * length makes the StringBuilder constructor throw.
     */
    public String generate(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        return builder.toString();
    }
}
