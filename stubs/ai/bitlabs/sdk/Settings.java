/*
 * Stand-in for the BitLabs survey SDK's settings (a survey service, not served here): a the token, b the user id,
 * c whether the user has surveys, d/e/f the dark, light and accent colours, g the tags; see l$c and unnamed.b.
 */
package ai.bitlabs.sdk;

public class Settings {
    public static final Settings current = new Settings();

    public String a;
    public String b;
    public boolean c;
    public String d;
    public String e;
    public String f;
    public String g;
}
