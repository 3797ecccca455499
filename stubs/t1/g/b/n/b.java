/* Stand-in for Firebase Realtime Database's error (obfuscated name; not served here): see j. */
package t1.g.b.n;

public class b {
}
