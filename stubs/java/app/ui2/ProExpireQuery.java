// Stand-in for the membership server's expiry query: the real server is outside this project.
// It answers the static answer, null by default, so no membership is ever found unless a test
// sets one.
package app.ui2;

public final class ProExpireQuery {
    public static String answer = null;

    public static String query(String orderNo) {
        return answer;
    }
}
