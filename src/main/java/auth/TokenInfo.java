/*
 * Mutable holder of a token response's fields; the strings start empty and expiresIn starts at
 * zero, and toString prints every field in declaration order.
 */
package auth;

/**
 * WeChat OAuth token (u1660_2 kinds 3 and 4).
 */
public final class TokenInfo {
    public String accessToken = "";
    public int expiresIn;
    public String openId = "";
    public String refreshToken = "";
    public String extra = "";

    @Override
    public String toString() {
        return "TokenInfo(accessToken=" + this.accessToken + ", expiresIn=" + this.expiresIn + ", openId=" + this.openId
                + ", refreshToken=" + this.refreshToken + ", extra=" + this.extra + ")";
    }
}
