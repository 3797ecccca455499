/* Stand-in for the AdGem offer wall SDK's player metadata (an offer-wall service, not served here). */
package t1.b.a;

import java.util.Map;

public class f {
    public f(Map<String, String> playerMetaData, Object extra) {
    }
}
